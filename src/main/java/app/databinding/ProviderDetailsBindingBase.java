/*
 * Holds the settings overview views as final fields, matched to layout ids by constructor
 * position. Each of the four settings has a cover view, a label and a value text, with the app
 * version text among the texts.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the settings overview: four clickable row covers, their four labels, the four
 * value texts and the app version text. The views come in the order of their layout ids
 * (coverCalendar, coverDisplayedChannels, coverOrientation, coverProvider, lblCalendar, ...).
 */
public abstract class ProviderDetailsBindingBase extends ViewDataBinding {
  @NonNull
  public final View calendarRow;

  /**
   * Second cover, taken from coverDisplayedChannels by position; its label is
   * lblDisplayedChannels.
   */
  @NonNull
  public final View channelCountRow;

  @NonNull
  public final View orientationRow;

  @NonNull
  public final View providerRow;

  @NonNull
  public final TextView lblCalendar;

  @NonNull
  public final TextView lblDisplayedChannels;

  @NonNull
  public final TextView lblOrientation;

  @NonNull
  public final TextView lblProvider;

  /**
   * Sits between the labels and the value texts in the argument order, so adding a view before it
   * shifts every later argument.
   */
  @NonNull
  public final TextView appVersionText;

  @NonNull
  public final TextView calendarText;

  @NonNull
  public final TextView channelCountText;

  @NonNull
  public final TextView orientationText;

  @NonNull
  public final TextView providerText;

  /**
   * Thirteen views in the order of the field declarations; views of the same type can be swapped
   * without a compile error, which binds the wrong text.
   */
  public ProviderDetailsBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      View calendarRow, View channelCountRow, View orientationRow, View providerRow,
      TextView lblCalendar, TextView lblDisplayedChannels, TextView lblOrientation,
      TextView lblProvider, TextView appVersionText, TextView calendarText,
      TextView channelCountText, TextView orientationText, TextView providerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.calendarRow = calendarRow;
    this.channelCountRow = channelCountRow;
    this.orientationRow = orientationRow;
    this.providerRow = providerRow;
    this.lblCalendar = lblCalendar;
    this.lblDisplayedChannels = lblDisplayedChannels;
    this.lblOrientation = lblOrientation;
    this.lblProvider = lblProvider;
    this.appVersionText = appVersionText;
    this.calendarText = calendarText;
    this.channelCountText = channelCountText;
    this.orientationText = orientationText;
    this.providerText = providerText;
  }
}
