/*
 * Base binding for a channel item that holds four views from the subclass's lookup: a check box, a
 * nested RecyclerView, a colored drawable text view and a plain view. Each is assigned once and
 * stays final.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanmefen.androidbaselibrary.ui.ColoredSizedDrawableTextView;

public abstract class ChannelItemBindingBase extends ViewDataBinding {
  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ColoredSizedDrawableTextView coloredTextView;

  /**
   * Typed as a plain View, so any view class found under that id can fill it.
   */
  @NonNull
  public final View contentView;

  public ChannelItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkBox, RecyclerView recyclerView, ColoredSizedDrawableTextView coloredTextView,
      View contentView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.recyclerView = recyclerView;
    this.coloredTextView = coloredTextView;
    this.contentView = contentView;
  }
}
