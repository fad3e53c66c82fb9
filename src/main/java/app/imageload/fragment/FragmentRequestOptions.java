/*
 * Subclass of Glide's RequestOptions in which every overridden setter calls the parent and narrows
 * the result to FragmentRequestOptions. Chains such as new
 * FragmentRequestOptions().apply(x).diskCacheStrategy(s) therefore keep the subclass type. The
 * class holds no state of its own; all settings live in the parent. FragmentRequestManager and
 * FragmentRequestBuilder call apply on a fresh instance to copy plain options into this type.
 */
package app.imageload.fragment;

import android.graphics.Bitmap;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.RequestOptions;

/**
 * Final, so the casts only have to cover this one class; each cast holds as long as the parent
 * returns this instance or a clone of it.
 */
public final class FragmentRequestOptions extends RequestOptions implements Cloneable {

    @Override
    public final FragmentRequestOptions sizeMultiplier(float value) {
        return (FragmentRequestOptions)super.sizeMultiplier(value);
    }

    @Override
    public final FragmentRequestOptions skipMemoryCache(boolean enabled) {
        return (FragmentRequestOptions)super.skipMemoryCache(enabled);
    }

    @Override
    public final FragmentRequestOptions transform(Transformation<Bitmap> transformation) {
        return (FragmentRequestOptions)super.transform(transformation);
    }

    @Override
    public final FragmentRequestOptions useUnlimitedSourceGeneratorsPool(boolean flag) {
        return (FragmentRequestOptions)super.useUnlimitedSourceGeneratorsPool(flag);
    }

    @Override
    public final FragmentRequestOptions apply(RequestOptions options) {
        // Merges the settings of the given options into this object;
        // FragmentRequestManager.setRequestOptions and FragmentRequestBuilder.diskCacheStrategy
        // both rely on it to convert plain options.
        return (FragmentRequestOptions)super.apply(options);
    }

    @Override
    public final FragmentRequestOptions autoClone() {
        return (FragmentRequestOptions)super.autoClone();
    }

    @Override
    public final FragmentRequestOptions clone() {
        // Relies on the parent's clone keeping the runtime class, so the copy is again a
        // FragmentRequestOptions carrying every setting made so far.
        return (FragmentRequestOptions)super.clone();
    }

    @Override
    public final FragmentRequestOptions decode(Class<?> resourceClass) {
        return (FragmentRequestOptions)super.decode(resourceClass);
    }

    @Override
    public final FragmentRequestOptions diskCacheStrategy(DiskCacheStrategy strategy) {
        // FragmentRequestBuilder.diskCacheStrategy stores the returned object as the builder's
        // options, so the returned object, not only this one, must carry the strategy.
        return (FragmentRequestOptions)super.diskCacheStrategy(strategy);
    }

    @Override
    public final FragmentRequestOptions downsample(DownsampleStrategy transform) {
        return (FragmentRequestOptions)super.downsample(transform);
    }

    @Override
    public final FragmentRequestOptions format(DecodeFormat format) {
        return (FragmentRequestOptions)super.format(format);
    }

    /**
     * Returns this, not the result of super.lock(), so the chain stays on this same instance.
     */
    @Override
    public final FragmentRequestOptions lock() {
        super.lock();
        return this;
    }

    @Override
    public final FragmentRequestOptions optionalCenterCrop() {
        return (FragmentRequestOptions)super.optionalCenterCrop();
    }

    @Override
    public final FragmentRequestOptions optionalCenterInside() {
        return (FragmentRequestOptions)super.optionalCenterInside();
    }

    @Override
    public final FragmentRequestOptions optionalFitCenter() {
        return (FragmentRequestOptions)super.optionalFitCenter();
    }

    @Override
    public final FragmentRequestOptions override(int width, int height) {
        return (FragmentRequestOptions)super.override(width, height);
    }

    @Override
    public final FragmentRequestOptions priority(Priority priority) {
        return (FragmentRequestOptions)super.priority(priority);
    }

    @Override
    public final <Y> FragmentRequestOptions set(Option<Y> option, Y value) {
        return (FragmentRequestOptions)super.set(option, value);
    }

    @Override
    public final FragmentRequestOptions signature(Key strategy) {
        return (FragmentRequestOptions)super.signature(strategy);
    }
}
