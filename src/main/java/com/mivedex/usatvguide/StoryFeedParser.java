package com.mivedex.usatvguide;

import android.sax.Element;
import android.sax.EndElementListener;
import android.sax.EndTextElementListener;
import android.sax.RootElement;

import com.mivedex.framework.AndroidUtil;
import f.c.a.request.HttpClientManager;

import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.Locale;

import javax.xml.parsers.SAXParserFactory;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;
import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;

public class StoryFeedParser {
	// constants
	public static String DATE_FORMAT = "EEE, dd MMM yyyy HH:mm:ss Z";
	static public Locale LOCALE = Locale.US;
	static final String RSS 				= "rss";
	static final String ITEM 				= "item";
	static final String PUB_DATE 			= "pubDate";
	static final String DESCRIPTION 		= "description";
	static final String LINK 				= "link";
	static final String TITLE 				= "title";
	static final String CHANNEL 			= "channel";
	static final String ENCLOSURE 			= "enclosure";
	
	// RSS feed url
	private static final String FEED_URL = "http://feeds.feedburner.com/thr/news";

	/**
	 * This returns null when the connection fails. parse then fails inside the SAX parser, logs the
	 * error, and returns an empty feed.
	 */
	protected InputStream getInputStream() {
		InputStream result = null;

	    try {
	        URL url = new URL(HttpClientManager.resolveUrl(FEED_URL));
	        URLConnection conn = url.openConnection();
	        result = conn.getInputStream();
	    } catch (Exception e) {
	    	AndroidUtil.logException(e);
	    }
	    return result;
	}
	
	
	public RSSFeed parse() {
		// define the current item
		final RSSItem currentItem = new RSSItem();
		// create RootElement
		RootElement root 	= new RootElement(RSS);
		final RSSFeed feeds	= new RSSFeed();
		
		// get a reference to the <item> element inside <channel> and listen for the end of it.
		// when this happens we know that we have all the data for a new <item>.
		Element item = root.getChild(CHANNEL).getChild(ITEM);
		item.setEndElementListener(new EndElementListener(){
			public void end() {
				currentItem.setId();
				feeds.add(currentItem.copy());
			}
		});
		
		// title
		item.getChild(TITLE).setEndTextElementListener(new EndTextElementListener(){
			public void end(String body) {
				currentItem.title = body;
			}
		});
		
		// link
		item.getChild(LINK).setEndTextElementListener(new EndTextElementListener(){
			public void end(String body) {
				currentItem.link = body;
			}
		});
		
		// description
		item.getChild(DESCRIPTION).setEndTextElementListener(new EndTextElementListener(){
			public void end(String body) {
				// Div blocks are removed before the first image is read, so images inside divs are
				// never picked as the preview.
				Document doc = Jsoup.parse(body);
				Elements div = doc.select("div");
				if(div != null){
					div.remove();
				}	
				org.jsoup.nodes.Element previewImage = doc.select("img").first();
				if(previewImage != null){
					currentItem.previewURL = previewImage.attr("src");
					// Only images hosted on that domain are kept. For any other image both URLs
					// end up null.
					if(!currentItem.previewURL.contains("www.hollywoodreporter.com"))
						currentItem.previewURL = null;
						
					currentItem.mediaURL = currentItem.previewURL;
				}else{
					currentItem.previewURL = null;
					currentItem.mediaURL = null;
				}
				// Images and links are stripped so the description shows plain text only.
				Elements img = doc.select("img");
				if(img != null)
					img.remove();
				Elements a = doc.select("a");
				if(a != null)
					a.remove();
				body = doc.html();
				currentItem.description = body;
			}
		});
		
		// publish date
		item.getChild(PUB_DATE).setEndTextElementListener(new EndTextElementListener(){
			public void end(String body) {				
				currentItem.date = com.mivedex.framework.DateFormatUtil.parse(body, null, null, DATE_FORMAT, LOCALE);
			}
		});


		// Call parse to get the input stream, turn it into a connection and parse it
		try {
			// Parse errors are logged rather than thrown, so the items parsed before an error are
			// still returned.
			// The platform SAX parser rather than android.util.Xml.parse, whose native Expat parser
			// does not load on the JVM host; both read the stream as UTF-8 with namespaces on.
			SAXParserFactory factory = SAXParserFactory.newInstance();
			factory.setNamespaceAware(true);
			XMLReader reader = factory.newSAXParser().getXMLReader();
			reader.setContentHandler(root.getContentHandler());
			InputSource source = new InputSource(this.getInputStream());
			source.setEncoding("UTF-8");
			reader.parse(source);
		} catch (Exception e) {
			AndroidUtil.logException(e);
		}
			
		return feeds;
	}
}
