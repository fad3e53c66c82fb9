/*
 * Base binding holding a check box and a ColoredSizedDrawableTextView for a channel row, each set
 * once from the subclass constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.lanmefen.androidbaselibrary.ui.ColoredSizedDrawableTextView;

public abstract class ChannelCheckBindingBase extends ViewDataBinding {
  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ColoredSizedDrawableTextView channelText;

  public ChannelCheckBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkBox, ColoredSizedDrawableTextView channelText) {
    // Java requires the super call first, so the view fields are assigned only after
    // ViewDataBinding is set up.
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.channelText = channelText;
  }
}
