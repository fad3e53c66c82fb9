/*
 * Adds no behaviour of its own; holders still come from each item's layout id.
 */
package app.adapters;

import app.common.list.GuideItem;

import java.util.List;

/**
 * Grid of channel cells and program cells (listings grid and search results).
 */
public class MatrixAdapter extends GuideItemAdapter {
    public MatrixAdapter(List<GuideItem> items) {
        super(items);
    }
}
