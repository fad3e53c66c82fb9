/*
 * Applies fonts from the app's assets "fonts/" folder to text views, keeping each loaded Typeface
 * in a static table keyed by asset name. The public XML entry point reads the font name from a
 * styled attribute and passes it to the private overload. That overload loads the font through
 * getFont, sets it on the view, and logs any exception instead of throwing. The table holds soft
 * references and is locked during lookup and loading, so fonts freed under memory pressure are
 * loaded again on the next request.
 */
package com.mivedex.androidcommonlibrary.uicomponent;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.mivedex.androidcommonlibrary.log.LogUtil;

import java.lang.ref.SoftReference;
import java.util.Hashtable;

/**
 * use on árbitrary fonts on ours widgets
 * 
 */
public class FontUtil {

	private static final String TAG = FontUtil.class.getSimpleName();

	private final static Hashtable<String, SoftReference<Typeface>> fontCache = new Hashtable<String, SoftReference<Typeface>>();

	/**
	 * Use on XMLs des interfaces
	 * 
	 * @param textViewOrButton
	 * @param ctx
	 * @param attrs
	 * @param attributeSet
	 * @param fontId
	 */
	public static void setCustomFont(View textViewOrButton, Context ctx, AttributeSet attrs, int[] attributeSet, int fontId) {

		TypedArray a = ctx.obtainStyledAttributes(attrs, attributeSet);

		// getString gives null when the attribute is absent, and the overload then does nothing
		// because it checks for an empty name.
		setCustomFont(textViewOrButton, ctx, a.getString(fontId));

		// The TypedArray is recycled only after the name has been read, and it must not be used
		// after this line.
		a.recycle();
	}

	private static boolean setCustomFont(View textViewOrButton, Context context, String asset) {

		boolean isSet = false;

		// A null or empty name skips loading and returns false.
		if (!TextUtils.isEmpty(asset)) {

			try {

				Typeface tf = getFont(context, asset);

				// Button is a TextView subclass, so buttons take this branch; any other view type
				// makes the cast throw, which the catch logs, leaving isSet false.
				if (textViewOrButton instanceof TextView) {
					((TextView) textViewOrButton).setTypeface(tf);
				} else {
					((Button) textViewOrButton).setTypeface(tf);
				}

				isSet = true;

			} catch (Exception e) {
				LogUtil.logException(e);
			}
		}

		return isSet;
	}

	/**
	 * get and cache a custom font
	 * 
	 * @param context
	 * @param asset
	 *            (inside folder assets/fonts)
	 * @return fonte
	 */
	public static Typeface getFont(Context context, String asset) {

		synchronized (fontCache) {

			Typeface font;

			if (fontCache.get(asset) != null) {
				SoftReference<Typeface> ref = fontCache.get(asset);

				// The entry can exist while the garbage collector has cleared its font, so such a
				// hit falls through to a reload.
				if (ref.get() != null) {

					font = ref.get();
					return font;

				}
			}

			// For example, an asset name "A.ttf" loads "fonts/A.ttf" and replaces any cleared
			// entry under the same key.
			font = Typeface.createFromAsset(context.getAssets(), "fonts/" + asset);
			fontCache.put(asset, new SoftReference<Typeface>(font));

			return font;

		}
	}

}
