/*
 * Loads an RSS item's full article into a text view. The poster image is set through Volley. If
 * the item already holds details they are shown at once; otherwise the short description is shown,
 * and a background task downloads the article page with Jsoup, strips unwanted blocks and caches
 * the result on the item. The text view's tag holds an AsyncText that points weakly to the task,
 * so a finished task writes its text only if the view still belongs to it.
 */
package com.mivedex.usatvguide;

import android.os.AsyncTask;
import android.text.Html;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.mivedex.androidcommonlibrary.net.VolleyHelper;
import com.mivedex.framework.AndroidUtil;

import java.lang.ref.WeakReference;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class StoryNewsParser {
	public static final String TAG = StoryNewsParser.class.getSimpleName();
	/**
	 * The application instance supplies the context for the shared Volley image loader.
	 */
	public static final MainApplication mApplication = MainApplication.INSTANCE;
	
	public static void loadNewsDetails(ProgressBar pgbTwitterLoading, com.mivedex.androidcommonlibrary.uicomponent.SuperVolleyNetworkImageView imvFeedFullImage, TextView txtFeedFullDescription, RSSItem pRSSItem){

			loadPoster(imvFeedFullImage, pRSSItem);
			if(pRSSItem.details == null){
				NewsWorkerTask newsTask = new NewsWorkerTask(pgbTwitterLoading, txtFeedFullDescription, pRSSItem);
				AsyncText asyncText = new AsyncText(pRSSItem.description, newsTask);
			    // The tag is set before the task starts, so onPostExecute can check that the view
			    // still points to this task.
			    txtFeedFullDescription.setTag(asyncText);
			    txtFeedFullDescription.setText(Html.fromHtml(asyncText.toString()));
			    // On eligible platforms the task runs on the parallel thread pool; otherwise
			    // execute is used.
			    if(AndroidUtil.isExecutorEligible()){
			    	newsTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
			    }else{
			    	newsTask.execute();
			    }
			}else{
				txtFeedFullDescription.setText(Html.fromHtml(pRSSItem.details));
				pgbTwitterLoading.setVisibility(View.GONE);
			}
	}
	

	/**
	 * The loading drawable serves as both the default and the error image. mediaURL takes priority
	 * over previewURL, and when both are null no URL is requested.
	 */
	private static void loadPoster(com.mivedex.androidcommonlibrary.uicomponent.SuperVolleyNetworkImageView imvFeedImage, RSSItem pRSSItem) {
	    imvFeedImage.setDefaultImageResId(R.drawable.loading);
	    imvFeedImage.setErrorImageResId(R.drawable.loading);
	    if(pRSSItem.mediaURL != null){
	    	imvFeedImage.setImageUrl(pRSSItem.mediaURL, VolleyHelper.getInstance(mApplication).getImageLoader());
	    }else if(pRSSItem.previewURL != null){
	    	imvFeedImage.setImageUrl(pRSSItem.previewURL, VolleyHelper.getInstance(mApplication).getImageLoader());
	    }
	}
	
	
	/*
	 * When the WorkerTask completes, the text view is set with details, and the progress bar is set to GONE
	 */
	private static class NewsWorkerTask extends AsyncTask<Void, Void, String> {
	    /**
	     * Weak references let the views be released while the download is still running.
	     */
	    private final WeakReference<TextView> textViewReference;
	    private final WeakReference<ProgressBar> progressBarReference;
	    private final RSSItem mRssItem;
	    
	    public NewsWorkerTask(ProgressBar pgbTwitterLoading, TextView txtTwitter, RSSItem pRssItem) {
	        // Use a WeakReference to ensure that the views can
	        // be garbage collected
	        textViewReference = new WeakReference<TextView>(txtTwitter);
	        progressBarReference = new WeakReference<ProgressBar>(pgbTwitterLoading);
	        mRssItem = pRssItem;
	    }

	    @Override
	    protected String doInBackground(Void... params) {
	    	String details = null;
	    	try {
	            // The page at the item's link is fetched, and only the first div.article_body is
	            // kept.
	            Document doc = Jsoup.connect(mRssItem.link).get();
	            Element div = doc.select("div.article_body").first();
	            if(div != null){
	            	Elements elems = null;
	    			// Image placeholders, recommended articles, iframes, scripts, objects,
	    			// blockquotes and links are removed from the body before it is turned into
	    			// text.
	    			elems = div.select("div.main_blog_image_placeholder");
	    			if(elems != null)
	    				elems.remove();
	    			elems = div.select("div.recommended_articles");
	    			if(elems != null)
	    				elems.remove();
	    			elems = div.select("iframe");
	    			if(elems != null)
	    				elems.remove();
	    			elems = div.select("script");
	    			if(elems != null)
	    				elems.remove();
	    			elems = div.select("object");
	    			if(elems != null)
	    				elems.remove();
	    			elems = div.select("blockquote");
	    			if(elems != null)
	    				elems.remove();
	    			elems = div.select("a");
	    			if(elems != null)
	    				elems.remove();
	            }
	            // Paragraphs that mention Email:, E-mail: or Twitter: on one line are dropped; for
	            // example, "<p>Email: x</p>" is removed.
	            details = div.toString().replaceAll("<p>.*?Email:.*?</p>", "").replaceAll("<p>.*?E-mail:.*?</p>", "").replaceAll("<p>.*?Twitter:.*?</p>", "");
    		} catch (Exception e) {
    			// Any failure is logged, and details stays null, so onPostExecute changes nothing.
    			AndroidUtil.logException(e);
    		}
	        return details;
	    }

	    // Once complete, see if a view still exists and if so,
	    // set details
	    @Override
	    protected void onPostExecute(String details) {
	        if (isCancelled()) {
	        	// A cancelled task is treated like a failed one and changes nothing.
	        	details = null;
	        }
	        if (details != null) {
	            if(mRssItem != null){
	            	// Caching the details on the item lets the next loadNewsDetails call skip the
	            	// download.
	            	mRssItem.details = details;
	            }
	            if (textViewReference != null) {
	                final TextView textView = textViewReference.get();
	                final NewsWorkerTask newsWorkerTask = getNewsWorkerTask(textView);
	                // Change details on view if this worker task is associated with
	                // newsWorkerTask as an original newsWorkerTask might
	                // not be associated with any views as the Views might have been recycled
	                if (this == newsWorkerTask && textView != null) {
	                    textView.setText(Html.fromHtml(details));
	                }
	            }
	            if (progressBarReference != null) {
	                final ProgressBar progressBar = progressBarReference.get();
	                if(progressBar != null){
	                	// The progress bar is hidden even when the text view now belongs to
	                	// another task.
	                	progressBar.setVisibility(View.GONE);
	                }
	            }
	        }   
	    }
	    
	    /**
	     * This returns null when the view is gone or its tag is not an AsyncText.
	     */
	    private NewsWorkerTask getNewsWorkerTask(TextView textView) {
	        if (textView != null) {
	            final Object tag = textView.getTag();
	            if (tag instanceof AsyncText) {
	                final AsyncText asyncText = (AsyncText) tag;
	                return asyncText.getNewsWorkerTask();
	            }
	        }
	        return null;
	    }
	}


	/**
	 * AsyncText is the text view's tag: it holds the placeholder text and a weak link to the task
	 * loading the real details.
	 */
	private static class AsyncText {
	    private final String mHolderString;
	    private final WeakReference<NewsWorkerTask> newsWorkerTaskReference;

	    public AsyncText(String pTestString, NewsWorkerTask pNewsWorkerTask) {
	    	mHolderString = pTestString;
	        newsWorkerTaskReference = new WeakReference<NewsWorkerTask>(pNewsWorkerTask);
	    }

	    public NewsWorkerTask getNewsWorkerTask() {
	        return newsWorkerTaskReference.get();//this returns null sometime
	    }
	    
	    @Override
		public String toString(){
	    	return mHolderString;
	    }
	}
}
