package app.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.databinding.FrameHostBindingBase;
import app.events.ChannelSelectedEvent;
import app.imageload.fragment.FragmentTransitions;
import app.imageload.fragment.RequestManager;
import com.mivedex.usatvguide.R;
import com.mivedex.usatvguide.model.domain.TelevisionChannel;

import org.greenrobot.eventbus.ThreadMode;

/**
 * This fragment hosts the matrix and the channel listing in one container.
 */
public class ListingsHubFragment extends RequestManager {

    public ListingsHubFragment() {
        super();
    }

    @Override
    public void e0(Bundle savedInstanceState) {
        super.e0(savedInstanceState);

        i1(false);

        final Bundle args = o();
        restoreArguments(args);
    }

    @Override
    public View i0(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_listings_hub, container, false);
    }

    @Override
    public void C0(View view, Bundle savedInstanceState) {
        super.C0(view, savedInstanceState);

        bindViews(view);
    }

    @Override
    public void onStart() {
        super.onStart();

        // Show matrix.
        if (p().d(MatrixFragment.class.getSimpleName()) == null) {
            showMatrix();
        }
    }

    //region EventBus

    @m.a.a.l_2(threadMode = ThreadMode.MAIN)
    public void onEvent(final ChannelSelectedEvent event) {
        showProgramDetails(event.channel);
    }

    //endregion

    //region Private methods

    public final void bindViews(View view) {
        // View Binding.
        final FrameHostBindingBase binding = (FrameHostBindingBase) e.k.e_2.a(view);
    }

    public final void restoreArguments(Bundle args) {
    }

    public final void showMatrix() {
        // The matrix is the root page and is not put on the back stack.
        showFragment(MatrixFragment.class, null, R.id.containerListingsHub, FragmentTransitions.AnimationSpec.NONE, false);
    }

    public final void showProgramDetails(TelevisionChannel channel) {
        final Bundle args = new Bundle();
        args.putSerializable("ARG_CHANNEL", channel);

        // This page is added to the back stack, so Back returns to the matrix.
        showFragment(ChannelListingFragment.class, args, R.id.containerListingsHub, FragmentTransitions.AnimationSpec.NONE, true);
    }

    //endregion
}
