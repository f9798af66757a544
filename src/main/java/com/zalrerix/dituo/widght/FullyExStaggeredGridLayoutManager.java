package com.zalrerix.dituo.widght;

import android.support.v7.widget.StaggeredGridLayoutManager;

/**
 * For a photo grid inside a scrolling form. Auto-measure is on by default, so when the
 * RecyclerView's height is not fixed (wrap_content, or any height inside a ScrollView)
 * RecyclerView.onMeasure lays out and measures every item and takes the height of the tallest column.
 */
public class FullyExStaggeredGridLayoutManager extends StaggeredGridLayoutManager {

    public FullyExStaggeredGridLayoutManager(int spanCount, int orientation) {
        super(spanCount, orientation);
    }
}
