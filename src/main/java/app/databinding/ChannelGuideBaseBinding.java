/*
 * Abstract holder of the channel guide's views as final public fields: a guideline, a recycler
 * view, a day label, four time-slot labels, a header background view and a time line. A subclass
 * resolves these views from its layout and passes them to the constructor. The constructor hands
 * component, root and the local field count to ViewDataBinding and then stores each view.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ChannelGuideBaseBinding extends ViewDataBinding {

    public final Guideline guideline;

    public final RecyclerView recyclerView;

    public final TextView dayText;

    public final View headBackground;

    public final TextView timeSlot0Text;

    public final TextView timeSlot1Text;

    public final TextView timeSlot2Text;

    public final TextView timeSlot3Text;

    public final View timeLine;

    /**
     * Argument order differs from field order: headBackground and timeLine come after the four
     * time-slot labels, so callers must pass those two last.
     */
    public ChannelGuideBaseBinding(Object component, View rootView, int j, Guideline guideline, RecyclerView recyclerView, TextView dayText, TextView timeSlot0Text, TextView timeSlot1Text, TextView timeSlot2Text, TextView timeSlot3Text, View headBackground, View timeLine) {
        super(component, rootView, j);
        this.guideline = guideline;
        this.recyclerView = recyclerView;
        this.dayText = dayText;
        this.timeSlot0Text = timeSlot0Text;
        this.timeSlot1Text = timeSlot1Text;
        this.timeSlot2Text = timeSlot2Text;
        this.timeSlot3Text = timeSlot3Text;
        this.headBackground = headBackground;
        this.timeLine = timeLine;
    }
}
