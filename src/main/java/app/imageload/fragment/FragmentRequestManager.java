/*
 * A Glide RequestManager whose builders and default options use the Fragment subclasses in this
 * package. as() creates each builder, so the narrowed return types of asBitmap, asDrawable and
 * load(String) rest on real FragmentRequestBuilder instances. setRequestOptions converts any other
 * options into FragmentRequestOptions before storing them.
 */
package app.imageload.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

public class FragmentRequestManager extends RequestManager {

    public FragmentRequestManager(Glide $glide, Lifecycle $lifecycle, RequestManagerTreeNode $treeNode, Context $context) {
        super($glide, $lifecycle, $treeNode, $context);
    }

    @Override
    public void setRequestOptions(RequestOptions toSet) {

        if (toSet instanceof FragmentRequestOptions) {
            super.setRequestOptions(toSet);
        }
        else {
            // Plain RequestOptions are copied into a fresh FragmentRequestOptions through apply,
            // so the stored default has the subclass type with the same settings.
            FragmentRequestOptions options = new FragmentRequestOptions().apply(toSet);
            super.setRequestOptions(options);
        }
    }

    @Override
    public <ResourceType> FragmentRequestBuilder<ResourceType> as(Class<ResourceType> resourceClass) {
        // Every builder this manager creates is a FragmentRequestBuilder, which is what makes the
        // casts in asBitmap(), asDrawable() and load(String) hold.
        return new FragmentRequestBuilder<>(glide, this, resourceClass, context);
    }

    @Override
    public FragmentRequestBuilder<Bitmap> asBitmap() {
        return (FragmentRequestBuilder)super.asBitmap();
    }

    @Override
    public FragmentRequestBuilder<Drawable> asDrawable() {
        return (FragmentRequestBuilder)super.asDrawable();
    }


    @Override
    public FragmentRequestBuilder<Drawable> load(String string) {
        // Cast holds because as() always builds FragmentRequestBuilder instances.
        return (FragmentRequestBuilder) super.load(string);
    }

}
