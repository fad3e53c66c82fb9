/*
 * Base binding that keeps one CenterColoredSizedDrawableTextView reference, supplied by a subclass
 * constructor after its view lookup.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.lanmefen.androidbaselibrary.ui.CenterColoredSizedDrawableTextView;

public abstract class CenterColoredBindingBase extends ViewDataBinding {
  @NonNull
  public final CenterColoredSizedDrawableTextView centerTextView;

  public CenterColoredBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      CenterColoredSizedDrawableTextView centerTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    // Stored as given and final afterwards.
    this.centerTextView = centerTextView;
  }
}
