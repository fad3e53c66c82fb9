/*
 * Abstract base that keeps the root FrameLayout of the program guide as rootLayout. A subclass
 * supplies the guide's views to the constructor. The constructor passes component, root and the
 * local field count to ViewDataBinding and stores the FrameLayout given as its last argument.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ProgramGuideBaseBinding extends ViewDataBinding {
  public final FrameLayout rootLayout;

  public ProgramGuideBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout containerLoading, LinearLayout hintContainer, ImageView imgChannelIcon, ProgressBar pgbTime, TextView txtChannel, TextView txtLaunch, TextView txtLoadingReason, TextView txtNext, TextView txtPrevious, TextView txtProgramCurrent, TextView txtProgramNext, FrameLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
  }
}
