/*
 * Holds one feed entry whose identity is an id derived from date, description, link and title
 * through hashCode; setId must store it before equals or RSSFeed's id map are used. Items sort by
 * date.
 */
package com.mivedex.usatvguide;

import java.util.GregorianCalendar;

public class RSSItem implements Comparable<RSSItem> {
	public String title, description, link;
	public GregorianCalendar date;
	public String previewURL, mediaURL, details;
	public int id;

	/**
	 * Must be called after the hashed fields are set; later changes to them don't update id.
	 */
	public void setId() {
		this.id = hashCode();
	}

	@Override
	public int hashCode() {
		int result = 1;
		result = 31 * result + ((date == null) ? 0 : date.hashCode());
		result = 31 * result + ((description == null) ? 0 : description.hashCode());
		result = 31 * result + ((link == null) ? 0 : link.hashCode());
		result = 31 * result + ((title == null) ? 0 : title.hashCode());
		return result;
	}
	
	public RSSItem copy() {
		RSSItem newItem = new RSSItem();
		newItem.id = id;
		newItem.title = title;
		newItem.description = description;
		newItem.link = link;
		newItem.date = date;
		newItem.previewURL = previewURL;
		newItem.mediaURL = mediaURL;
		newItem.details = details;

		return newItem;
	}

	@Override
	public boolean equals(Object obj) {
		if (obj != this) {
			if (obj == null) {
				return false;
			} else if (obj instanceof RSSItem) {
				RSSItem other = (RSSItem) obj;
				// Only id is compared, so items differing just in URLs or details are equal, and
				// items whose id was never set all share 0.
				if (other.id != id)
					return false;

			} else
				return false;
		}
		return true;
	}

	@Override
	public int compareTo(RSSItem another) {
		// Both items need a non-null date.
		return date.compareTo(another.date);
	}
}
