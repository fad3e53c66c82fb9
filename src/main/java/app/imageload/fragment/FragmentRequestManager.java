package app.imageload.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

public class FragmentRequestManager extends f.b.a.k_2 {

    public FragmentRequestManager(f.b.a.e_2 $glide, f.b.a.q.h_2 $lifecycle, f.b.a.q.m_2 $treeNode, Context $context) {
        super($glide, $lifecycle, $treeNode, $context);
    }

    @Override
    public void r(f.b.a.t.g_2 toSet) {

        // Stored options are always FragmentRequestOptions: other types are copied into a new
        // instance before being passed on.
        if (toSet instanceof FragmentRequestOptions) {
            super.r(toSet);
        }
        else {
            FragmentRequestOptions options = new FragmentRequestOptions().a(toSet);
            super.r(options);
        }
    }

    @Override
    public <ResourceType> FragmentRequestBuilder<ResourceType> d(Class<ResourceType> resourceClass) {
        // Every builder this manager creates is a FragmentRequestBuilder, which is what makes the
        // casts in e(), g() and loadDrawableFromString hold.
        return new FragmentRequestBuilder<>(e, this, resourceClass, f_4);
    }

    @Override
    public FragmentRequestBuilder<Bitmap> e() {
        return (FragmentRequestBuilder)super.e();
    }

    @Override
    public FragmentRequestBuilder<Drawable> g() {
        return (FragmentRequestBuilder)super.g();
    }


    public FragmentRequestBuilder<Drawable> loadDrawableFromString(String string) {
        // Cast holds because d() always builds FragmentRequestBuilder instances.
        return (FragmentRequestBuilder) super.o(string);
    }

}
