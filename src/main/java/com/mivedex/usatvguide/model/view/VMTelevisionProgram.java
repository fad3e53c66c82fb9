/*
 * Wraps a program, optionally together with its channel, as a guide cell. It sorts by channel and
 * then by program, and it uses the program cell layout unless the caller supplied another one.
 */
package com.mivedex.usatvguide.model.view;

import com.mivedex.usatvguide.R;
import com.mivedex.usatvguide.model.domain.TelevisionChannel;
import com.mivedex.usatvguide.model.domain.TelevisionProgram;

import app.common.list.GuideItem;

import java.io.Serializable;

public class VMTelevisionProgram implements GuideItem<VMTelevisionProgram>, Serializable
{
    public TelevisionChannel televisionChannel;
    public TelevisionProgram televisionProgram;

    /**
     * Carried for the view only; it plays no part in ordering or in choosing the layout.
     */
    public boolean showProgress;

    private int viewType;

    public static VMTelevisionProgram create(TelevisionChannel televisionChannel, TelevisionProgram televisionProgram, boolean showProgress, int viewType)
    {
        VMTelevisionProgram item = new VMTelevisionProgram();

        item.televisionChannel = televisionChannel;
        item.televisionProgram = televisionProgram;
        item.showProgress = showProgress;
        item.viewType = viewType;

        return item;
    }

    @Override
    public int getViewType()
    {
        // Zero means no layout was given, since Android resource ids are never zero; any other
        // value is returned unchanged as the layout.
        if(viewType == 0)
        {
            return R.layout.view_television_program_cell;
        }
        else
        {
            return viewType;
        }
    }

    @Override
    public int compareTo(VMTelevisionProgram source)
    {
        int i = 0;
        // If this item has no channel, the channel step is skipped and only the programs are
        // compared.
        if(televisionChannel != null)
        {
            i = televisionChannel.compareTo(source.televisionChannel);
        }

        if(i == 0)
        {
            i = televisionProgram.compareTo(source.televisionProgram);
        }

        return i;
    }
}
