/*
 * Holds the program details views as final fields for subclasses to fill in. The constructor takes
 * the views in the layout id order given in the class comment, so each field is matched to its id
 * by position, not by name.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the program details sheet. The views come in the order of their layout ids
 * (btnShare, chkReminder, imgBackgroundImage, imgImage, txtChannel, txtDescription, txtDivider01,
 * txtDivider02, txtNewOrLive, txtSeasonAndEpisode, txtTVRating, txtTime, txtTitle,
 * viewBackgroundImageTint, viewCategory).
 */
public abstract class ProgramDetailsLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton shareButton;

  @NonNull
  public final CheckBox reminderSwitch;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final ImageView posterImage;

  @NonNull
  public final TextView channelText;

  @NonNull
  public final TextView descriptionText;

  /**
   * Seventh argument, so it takes the txtDivider01 view.
   */
  @NonNull
  public final TextView badgeBackground;

  /**
   * Eighth argument, so it takes the txtDivider02 view.
   */
  @NonNull
  public final TextView ratingBackground;

  /**
   * Ninth argument, so it takes the txtNewOrLive view.
   */
  @NonNull
  public final TextView badgeText;

  @NonNull
  public final TextView episodeText;

  /**
   * Eleventh argument, so it takes the txtTVRating view.
   */
  @NonNull
  public final TextView ratingText;

  @NonNull
  public final TextView timeText;

  /**
   * Thirteenth argument, so it takes the txtTitle view.
   */
  @NonNull
  public final TextView shortTitleText;

  @NonNull
  public final View backgroundImageTint;

  /**
   * Last argument, so it takes the viewCategory view, typed as a plain View.
   */
  @NonNull
  public final View backgroundLayout;

  /**
   * Arguments must follow the layout id order; swapping two views of the same type still compiles
   * but wires each field to the wrong view.
   */
  public ProgramDetailsLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton shareButton, CheckBox reminderSwitch, ImageView backgroundImage,
      ImageView posterImage, TextView channelText, TextView descriptionText,
      TextView badgeBackground, TextView ratingBackground, TextView badgeText,
      TextView episodeText, TextView ratingText, TextView timeText, TextView shortTitleText,
      View backgroundImageTint, View backgroundLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.shareButton = shareButton;
    this.reminderSwitch = reminderSwitch;
    this.backgroundImage = backgroundImage;
    this.posterImage = posterImage;
    this.channelText = channelText;
    this.descriptionText = descriptionText;
    this.badgeBackground = badgeBackground;
    this.ratingBackground = ratingBackground;
    this.badgeText = badgeText;
    this.episodeText = episodeText;
    this.ratingText = ratingText;
    this.timeText = timeText;
    this.shortTitleText = shortTitleText;
    this.backgroundImageTint = backgroundImageTint;
    this.backgroundLayout = backgroundLayout;
  }
}
