/*
 * Adds a fixed pixel gap around RecyclerView items: in a grid it splits the gap between each
 * item's left and right sides by column and gives only the first row a top gap; in any other
 * layout only position 0 gets one. Every placed item gets a bottom gap.
 */
package com.zalrerix.dituo.widght;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;

    /**
     * @param space the gap in pixels
     */
    public SpaceItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            // Equal gaps between the columns and at both edges: every column loses the same width.
            GridLayoutManager grid = (GridLayoutManager) layoutManager;
            int spanCount = grid.getSpanCount();
            int column = grid.getSpanSizeLookup().getSpanIndex(position, spanCount);
            // With 3 spans and space 30, columns 0, 1, 2 get left 30, 20, 10 and right 10, 20, 30,
            // so each inner gap is 10 + 20 = 30.
            outRect.left = space - column * space / spanCount;
            outRect.right = (column + 1) * space / spanCount;
            if (grid.getSpanSizeLookup().getSpanGroupIndex(position, spanCount) == 0) {
                outRect.top = space;
            }
        } else if (position == 0) {
            outRect.top = space;
        }
        outRect.bottom = space;
    }
}
