/*
 * Base binding for the filter screen. It receives the views the subclass resolved and keeps final
 * references to the clear button, loading bar, search field, result list, category group and
 * divider view. The constructor runs the ViewDataBinding setup first, then assigns those fields
 * once.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class FilterBindingBase extends ViewDataBinding {
  @NonNull
  public final ImageButton clearButton;

  @NonNull
  public final ContentLoadingProgressBar loadingBar;

  @NonNull
  public final TextInputEditText searchField;

  @NonNull
  public final RecyclerView resultList;

  @NonNull
  public final RadioGroup categoryGroup;

  /**
   * A plain View, so any view class under that id fits.
   */
  @NonNull
  public final View categoryDivider;

  /**
   * The five radio buttons arrive in alphabetical order of category (all, family, movies, news,
   * sports), not in their slot order 2 to 6.
   */
  public FilterBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton clearButton, ContentLoadingProgressBar loadingBar,
      TextInputEditText searchField, RadioButton categoryAllButton,
      RadioButton categoryFamilyButton, RadioButton categoryMoviesButton,
      RadioButton categoryNewsButton, RadioButton categorySportsButton, RecyclerView resultList,
      RadioGroup categoryGroup, TextInputLayout tilSearch, View categoryDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clearButton = clearButton;
    this.loadingBar = loadingBar;
    this.searchField = searchField;
    this.resultList = resultList;
    this.categoryGroup = categoryGroup;
    this.categoryDivider = categoryDivider;
  }
}
