/*
 * Items also compare to T, so lists of them can be sorted.
 */
package app.common.list;

/**
 * An item shown in a RecyclerView; its view type is the layout id the adapter inflates for it.
 */
public interface GuideItem<T> extends Comparable<T> {
    int getViewType();
}
