/*
 * Hosts the listings tab. On start it puts a MatrixFragment into containerListingsHub unless one
 * is already attached under that class's simple name. When a ChannelSelectedEvent arrives on the
 * main thread, it shows a ChannelListingFragment for the chosen channel in the same container.
 * Arguments and the view binding are read here but keep no state in this class.
 */
package app.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import app.databinding.FrameHostBindingBase;
import app.events.ChannelSelectedEvent;
import app.imageload.fragment.FragmentTransitions;
import app.imageload.fragment.RequestManager;
import com.mivedex.usatvguide.R;
import com.mivedex.usatvguide.model.domain.TelevisionChannel;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ListingsHubFragment extends RequestManager {

    public ListingsHubFragment() {
        super();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setHasOptionsMenu(false);

        final Bundle args = getArguments();
        restoreArguments(args);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_listings_hub, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        bindViews(view);
    }

    @Override
    public void onStart() {
        super.onStart();

        // Show matrix.
        if (getChildFragmentManager().findFragmentByTag(MatrixFragment.class.getSimpleName()) == null) {
            // The tag lookup makes onStart, which runs again each time the fragment comes back to
            // the foreground, add the matrix only once; it matches only if the matrix was added
            // under its simple class name.
            showMatrix();
        }
    }

    //region EventBus

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final ChannelSelectedEvent event) {
        // ThreadMode.MAIN lets the child fragment transaction run on the UI thread even if the
        // event was posted from a background thread.
        showProgramDetails(event.channel);
    }

    //endregion

    //region Private methods

    public final void bindViews(View view) {
        // View Binding.
        final FrameHostBindingBase binding = (FrameHostBindingBase) DataBindingUtil.bind(view);
    }

    public final void restoreArguments(Bundle args) {
    }

    public final void showMatrix() {
        createChildFragment(MatrixFragment.class, null, R.id.containerListingsHub, FragmentTransitions.AnimationSpec.NONE, false);
    }

    public final void showProgramDetails(TelevisionChannel channel) {
        final Bundle args = new Bundle();
        // ChannelListingFragment must read the channel back under this same "ARG_CHANNEL" key;
        // putSerializable requires TelevisionChannel to be Serializable.
        args.putSerializable("ARG_CHANNEL", channel);

        // The call differs from showMatrix only in the channel arguments and in passing true
        // instead of false as the last argument.
        createChildFragment(ChannelListingFragment.class, args, R.id.containerListingsHub, FragmentTransitions.AnimationSpec.NONE, true);
    }

    //endregion
}
