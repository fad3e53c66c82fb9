/*
 * Shows a progress bar while guide data loads. onStart resets the counter to 1 and starts
 * GuideWidgetController's loading on a new background thread. Each ProviderLoadedEvent or
 * ScheduleRequestEvent, delivered on the main thread, raises the shared progress field by one and
 * pushes it to the bar. Because the reset happens in onStart, every restart begins again at 1 and
 * launches another load.
 */
package app.fragments;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import app.databinding.ProgressBaseBinding;
import app.events.ProviderLoadedEvent;
import app.events.ScheduleRequestEvent;
import app.guide.widget.GuideWidgetController;
import app.imageload.fragment.RequestManager;
import com.mivedex.usatvguide.R;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoadingFragment extends RequestManager {

    public ProgressBaseBinding binding;

    /**
     * Number of loading steps reported so far; every write happens on the main thread, in onStart
     * or in a MAIN-mode subscriber.
     */
    public int progress;

    public LoadingFragment() {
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
        return inflater.inflate(R.layout.fragment_loading, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        bindViews(view);
    }

    @Override
    public void onStart() {
        super.onStart();

        startLoading();
    }

    //region EventBus

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final ProviderLoadedEvent event) {
        // The pre-increment sends the new count to the bar: after startLoading shows 1, the first
        // event shows 2.
        updateProgress(++progress);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final ScheduleRequestEvent event) {
        updateProgress(++progress);
    }

    //endregion

    //region Private methods

    public final void bindViews(View view) {
        // View Binding.
        binding = (ProgressBaseBinding) DataBindingUtil.bind(view);
    }

    public final void restoreArguments(Bundle args) {
    }

    public final void startLoading() {
        // Resetting before the first update means a restarted fragment counts from 1 again instead
        // of continuing from the old total.
        progress = 0;

        updateProgress(++progress);

        // Loading runs off the main thread so the UI keeps drawing; progress comes back only
        // through the two event handlers above.
        new Thread(new Runnable() {
            @Override
            public void run() {
                GuideWidgetController.getShared().startLoading();
            }
        }).start();
    }

    public final void updateProgress(int progress) {
        // The animated setProgress(int, boolean) exists from API 24; older devices use the plain
        // setter. binding must already be set, which onViewCreated does before onStart.
        if (Build.VERSION.SDK_INT >= 24) {
            binding.progressBar.setProgress(progress, true);
        } else {
            binding.progressBar.setProgress(progress);
        }
    }

    //endregion
}
