/*
 * Renders one program as a grid cell with its title, its start and end time, and a NEW or LIVE
 * tag, on a background chosen by category. The constructor resolves labels and colors once per
 * holder, and every bind reuses them. When the item asks for progress, the background is a layered
 * drawable whose clip layer is set to the program's progress. A tap becomes a
 * ChannelProgramSelectedEvent carrying the item's channel and program.
 */
package app.ui.rows;

import android.content.Context;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.mivedex.usatvguide.R;
import com.mivedex.usatvguide.model.domain.TelevisionProgram;
import com.mivedex.usatvguide.model.view.VMTelevisionProgram;

import app.common.event.ItemEvent;
import app.common.list.GuideItem;
import app.common.list.ItemViewHolder;
import app.databinding.LabelBaseBinding;
import app.events.ChannelProgramSelectedEvent;
import app.imageload.fragment.AppConstants;
import app.util.DateFormatter;

public class ProgramCellHolder extends ItemViewHolder {
    public LabelBaseBinding binding;
    public String newLabel;
    public int newColor;
    public String liveLabel;
    public int liveColor;
    public int greyColor;
    public int transparentColor;

    public ProgramCellHolder(ViewGroup parent) {
        super(parent, R.layout.view_television_program_cell, true);
        this.binding = (LabelBaseBinding) DataBindingUtil.bind(view);
        Context context = parent.getContext();
        // Upper-cased once here with the app's default locale, so binds do not repeat it.
        this.newLabel = context.getString(R.string.shiNew).toUpperCase(AppConstants.defaultLocale);
        this.liveLabel = context.getString(R.string.shiLive).toUpperCase(AppConstants.defaultLocale);
        this.newColor = ContextCompat.getColor(context, R.color.shiNew);
        this.liveColor = ContextCompat.getColor(context, R.color.shiLive);
        this.greyColor = ContextCompat.getColor(context, R.color.grey_500);
        this.transparentColor = ContextCompat.getColor(context, R.color.transparent);
    }

    @Override
    public void bind(GuideItem itemInList) {
        super.bind(itemInList);
        int color;
        String labelText;
        Context context = view.getContext();
        VMTelevisionProgram programItem = (VMTelevisionProgram) getItem();
        TelevisionProgram televisionProgram = programItem.televisionProgram;
        // Placeholder programs get blank text and the plain background, and skip all the text and
        // category styling.
        if (televisionProgram.shiDummy()) {
            this.binding.label.setText("");
            this.binding.label.setBackgroundResource(R.drawable.program_bg_other);
            return;
        }
        // New takes precedence, so a program that is both new and live is tagged only as new.
        if (televisionProgram.shiNew()) {
            color = this.newColor;
            labelText = this.newLabel;
        } else if (televisionProgram.shiLive()) {
            color = this.liveColor;
            labelText = this.liveLabel;
        } else {
            labelText = "";
            // With no tag, the tag span later covers zero characters, so the transparent color
            // paints nothing.
            color = this.transparentColor;
        }
        // startTime and endTime hold epoch seconds. The cast to long comes before the
        // multiplication by 1000 because, for example, 1,700,000,000 * 1000 overflows an int.
        String dateText = context.getString(R.string.start_time_end_time, DateFormatter.getInstance().formatTime(((long) televisionProgram.startTime) * 1000), DateFormatter.getInstance().formatTime(((long) televisionProgram.endTime) * 1000));
        StringBuilder sb = new StringBuilder();
        sb.append(televisionProgram.title);
        sb.append("\n");
        sb.append(dateText);
        sb.append(" ");
        sb.append(labelText);
        String title = sb.toString();
        SpannableString spannableString = new SpannableString(title);
        // With title "News" and a 17-character time range, the text is "News\n", the range, a
        // space and the tag. This grey span covers characters 4 to 22, the line break and the time
        // range.
        spannableString.setSpan(new ForegroundColorSpan(this.greyColor), televisionProgram.title.length(), (televisionProgram.title + "\n" + dateText).length(), 17);
        // The tag span covers exactly the last labelText.length() characters; with a three-letter
        // tag in the example above it runs from 23 to 26.
        spannableString.setSpan(new ForegroundColorSpan(color), title.length() - labelText.length(), title.length(), 17);
        this.binding.label.setText(spannableString);
        // catId 1 to 4 select the movies, sports, family and news backgrounds, and any other value
        // uses the general one. showProgress picks the progress variant of each.
        switch (televisionProgram.catId) {
            case 1:
                if (programItem.showProgress) {
                    this.binding.label.setBackground(buildProgressBackground(context, R.drawable.program_bg_movies_progress, televisionProgram.getProgress()));
                    return;
                } else {
                    this.binding.label.setBackgroundResource(R.drawable.program_bg_movies);
                    return;
                }
            case 2:
                if (programItem.showProgress) {
                    this.binding.label.setBackground(buildProgressBackground(context, R.drawable.program_bg_sports_progress, televisionProgram.getProgress()));
                    return;
                } else {
                    this.binding.label.setBackgroundResource(R.drawable.program_bg_sports);
                    return;
                }
            case 3:
                if (programItem.showProgress) {
                    this.binding.label.setBackground(buildProgressBackground(context, R.drawable.program_bg_family_progress, televisionProgram.getProgress()));
                    return;
                } else {
                    this.binding.label.setBackgroundResource(R.drawable.program_bg_family);
                    return;
                }
            case 4:
                if (programItem.showProgress) {
                    this.binding.label.setBackground(buildProgressBackground(context, R.drawable.program_bg_news_progress, televisionProgram.getProgress()));
                    return;
                } else {
                    this.binding.label.setBackgroundResource(R.drawable.program_bg_news);
                    return;
                }
            default:
                if (programItem.showProgress) {
                    this.binding.label.setBackground(buildProgressBackground(context, R.drawable.program_bg_other_progress, televisionProgram.getProgress()));
                    return;
                } else {
                    this.binding.label.setBackgroundResource(R.drawable.program_bg_other);
                    return;
                }
        }
    }

    @Override
    public ItemEvent createEvent() {
        VMTelevisionProgram programItem = (VMTelevisionProgram) getItem();
        return ChannelProgramSelectedEvent.create(programItem.televisionChannel, programItem.televisionProgram);
    }

    /**
     * drawableRes must be a LayerDrawable holding a ClipDrawable layer with id programProgress, or
     * the casts fail.
     */
    public final Drawable buildProgressBackground(Context context, int drawableRes, int progress) {
        // mutate gives this cell its own drawable state, so the level set here does not change the
        // same drawable in other cells. ClipDrawable levels run from 0 to 10000, so a progress of
        // 5000 draws half of the progress layer.
        LayerDrawable layerDrawable = (LayerDrawable) ContextCompat.getDrawable(context, drawableRes).mutate();
        ((ClipDrawable) layerDrawable.findDrawableByLayerId(R.id.programProgress)).setLevel(progress);
        return layerDrawable;
    }
}
