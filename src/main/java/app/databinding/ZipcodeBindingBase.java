/*
 * Base binding for zip code entry, keeping final references to the edit field and the provider
 * list, both passed in by the subclass constructor.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class ZipcodeBindingBase extends ViewDataBinding {
  @NonNull
  public final TextInputEditText zipcodeField;

  @NonNull
  public final RecyclerView providerList;

  /**
   * Parameter order is field, list, input layout; the subclass must match it because its casts
   * pick views by slot.
   */
  public ZipcodeBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText zipcodeField, RecyclerView providerList, TextInputLayout tilZipcode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.zipcodeField = zipcodeField;
    this.providerList = providerList;
  }
}
