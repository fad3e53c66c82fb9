package app.imageload.fragment;

import android.content.Context;

public class FragmentRequestBuilder<TranscodeType> extends f.b.a.j_2<TranscodeType> implements Cloneable {

    public FragmentRequestBuilder(f.b.a.e_2 glide, f.b.a.k_2 requestManager, Class<TranscodeType> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @Override
    public FragmentRequestBuilder<TranscodeType> a(f.b.a.t.g_2 requestOptions) {
        super.a(requestOptions);
        return this;
    }

    @Override
    public FragmentRequestBuilder<TranscodeType> clone() {
        // Cast relies on super.clone() keeping this runtime class.
        return (FragmentRequestBuilder)super.clone();
    }

    public FragmentRequestBuilder<TranscodeType> applyRequestOptions(f.b.a.p.n.i_2 strategy) {

        // Reuses the current options when they are already this subclass, so the strategy is
        // applied in place of a wrap.
        if (f() instanceof FragmentRequestOptions) {

            j = ((FragmentRequestOptions)f()).f(strategy);
        }
        else {

            // Otherwise copies the existing options into a new FragmentRequestOptions first, so
            // earlier settings survive when the strategy is applied.
            j = new FragmentRequestOptions().a(j).f(strategy);
        }

        return this;
    }

    @Override
    public FragmentRequestBuilder<TranscodeType> m(Object model) {
        super.m(model);
        return this;
    }

    @Override
    public FragmentRequestBuilder<TranscodeType> o(String url) {
        super.o(url);
        return this;
    }
}
