package app.imageload.fragment;

import android.graphics.Bitmap;

/**
 * Overrides each chained option method to narrow the return type, so chains keep
 * FragmentRequestOptions without casts by the caller.
 */
public final class FragmentRequestOptions extends f.b.a.t.g_2 implements Cloneable {

    @Override
    public final FragmentRequestOptions a0(float value) {
        return (FragmentRequestOptions)super.a0(value);
    }

    @Override
    public final FragmentRequestOptions b0(boolean enabled) {
        return (FragmentRequestOptions)super.b0(enabled);
    }

    @Override
    public final FragmentRequestOptions c0(f.b.a.p.l_2<Bitmap> transformation) {
        return (FragmentRequestOptions)super.c0(transformation);
    }

    @Override
    public final FragmentRequestOptions i0(boolean flag) {
        return (FragmentRequestOptions)super.i0(flag);
    }

    @Override
    public final FragmentRequestOptions a(f.b.a.t.g_2 options) {
        // Merges the given options into this instance; the result is cast to this subclass.
        return (FragmentRequestOptions)super.a(options);
    }

    @Override
    public final FragmentRequestOptions b() {
        return (FragmentRequestOptions)super.b();
    }

    /**
     * The cast relies on super.clone() returning an object of this runtime class.
     */
    @Override
    public final FragmentRequestOptions clone() {
        return (FragmentRequestOptions)super.clone();
    }

    @Override
    public final FragmentRequestOptions d(Class<?> resourceClass) {
        return (FragmentRequestOptions)super.d(resourceClass);
    }

    @Override
    public final FragmentRequestOptions f(f.b.a.p.n.i_2 strategy) {
        return (FragmentRequestOptions)super.f(strategy);
    }

    @Override
    public final FragmentRequestOptions h(f.b.a.p.p.c.j_2 transform) {
        return (FragmentRequestOptions)super.h(transform);
    }

    @Override
    public final FragmentRequestOptions i(f.b.a.p.b format) {
        return (FragmentRequestOptions)super.i(format);
    }

    /**
     * Returns this, not the result of super.M(), so the chain stays on this same instance.
     */
    @Override
    public final FragmentRequestOptions M() {
        super.M();
        return this;
    }

    @Override
    public final FragmentRequestOptions N() {
        return (FragmentRequestOptions)super.N();
    }

    @Override
    public final FragmentRequestOptions O() {
        return (FragmentRequestOptions)super.O();
    }

    @Override
    public final FragmentRequestOptions P() {
        return (FragmentRequestOptions)super.P();
    }

    /**
     * Width and height are passed through unchanged to the superclass.
     */
    @Override
    public final FragmentRequestOptions S(int width, int height) {
        return (FragmentRequestOptions)super.S(width, height);
    }

    @Override
    public final FragmentRequestOptions T(f.b.a.i_2 priority) {
        return (FragmentRequestOptions)super.T(priority);
    }

    @Override
    public final <Y> FragmentRequestOptions X(f.b.a.p.h_2<Y> option, Y value) {
        return (FragmentRequestOptions)super.X(option, value);
    }

    @Override
    public final FragmentRequestOptions Y(f.b.a.p.g_2 strategy) {
        return (FragmentRequestOptions)super.Y(strategy);
    }
}
