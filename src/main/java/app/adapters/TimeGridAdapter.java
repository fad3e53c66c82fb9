/*
 * Adds no behaviour of its own; the parent picks DateHeaderHolder or TimeCellHolder by view type.
 */
package app.adapters;

import app.common.list.GuideItem;

import java.util.List;

/**
 * Date headers and start-time cells of the time selector.
 */
public class TimeGridAdapter extends GuideItemAdapter {
    public TimeGridAdapter(List<GuideItem> items) {
        super(items);
    }
}
