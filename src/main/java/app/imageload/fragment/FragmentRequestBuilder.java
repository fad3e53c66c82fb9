/*
 * Narrows Glide's RequestBuilder so that apply, clone and load return FragmentRequestBuilder,
 * letting calls chain without casts. diskCacheStrategy first makes sure the builder's options
 * object is a FragmentRequestOptions and then sets the strategy on it.
 */
package app.imageload.fragment;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

public class FragmentRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {

    public FragmentRequestBuilder(Glide glide, RequestManager requestManager, Class<TranscodeType> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @Override
    public FragmentRequestBuilder<TranscodeType> apply(RequestOptions requestOptions) {
        super.apply(requestOptions);
        return this;
    }

    @Override
    public FragmentRequestBuilder<TranscodeType> clone() {
        // The cast relies on super.clone() keeping this builder's runtime class.
        return (FragmentRequestBuilder)super.clone();
    }

    public FragmentRequestBuilder<TranscodeType> diskCacheStrategy(DiskCacheStrategy strategy) {

        if (getMutableOptions() instanceof FragmentRequestOptions) {

            requestOptions = ((FragmentRequestOptions)getMutableOptions()).diskCacheStrategy(strategy);
        }
        else {

            // Copies the current options onto a new FragmentRequestOptions, so earlier settings
            // survive the change of type and only the disk cache strategy differs.
            requestOptions = new FragmentRequestOptions().apply(requestOptions).diskCacheStrategy(strategy);
        }

        return this;
    }

    @Override
    public FragmentRequestBuilder<TranscodeType> load(Object model) {
        super.load(model);
        return this;
    }

    @Override
    public FragmentRequestBuilder<TranscodeType> load(String url) {
        super.load(url);
        return this;
    }
}
