/*
 * Adds no behaviour of its own; rows and holders still follow each item's layout id.
 */
package app.adapters;

import app.common.list.GuideItem;

import java.util.List;

/**
 * Checkable channel rows of the displayed-channels sheet.
 */
public class ChannelAdapter extends GuideItemAdapter {
    public ChannelAdapter(List<GuideItem> items) {
        super(items);
    }
}
