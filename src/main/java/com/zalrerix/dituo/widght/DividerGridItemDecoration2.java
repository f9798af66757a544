/*
 * Spaces the cells of a GridLayoutManager by a gap about 1dp wide and paints the gaps white.
 * getItemOffsets splits each gap between the two neighbouring columns and adds a top gap to every
 * row but the first. onDraw then paints the offset area of each child.
 */
package com.zalrerix.dituo.widght;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Dividers go only between cells, not at the edges. With n columns every cell loses
 * (n - 1) dividers / n of width, which is how FPJiejueFanganAdapter_new sizes its tiles.
 */
public class DividerGridItemDecoration2 extends RecyclerView.ItemDecoration {

    private final int divider;
    private final Paint paint = new Paint();
    private final Rect bounds = new Rect();

    public DividerGridItemDecoration2(Context context) {
        // Same rounding as UIUtils.dip2px(1).
        divider = (int) (context.getResources().getDisplayMetrics().density + 0.5f);
        paint.setColor(Color.WHITE);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Views without an adapter position and non-grid layout managers keep zero offsets.
        if (position == RecyclerView.NO_POSITION || !(parent.getLayoutManager() instanceof GridLayoutManager)) {
            return;
        }
        GridLayoutManager grid = (GridLayoutManager) parent.getLayoutManager();
        int spanCount = grid.getSpanCount();
        int column = grid.getSpanSizeLookup().getSpanIndex(position, spanCount);
        // Example with 3 columns and a 3 px divider: column 0 gets left 0, right 3 - 3/3 = 2;
        // column 1 gets left 1, right 3 - 6/3 = 1; column 2 gets left 2, right 0. Each cell loses
        // 2 px, and each gap is 2 + 1 = 3 px.
        outRect.left = column * divider / spanCount;
        outRect.right = divider - (column + 1) * divider / spanCount;
        // The span group index is the row number, so row 0 gets no top gap.
        if (grid.getSpanSizeLookup().getSpanGroupIndex(position, spanCount) > 0) {
            outRect.top = divider;
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager == null) {
            return;
        }
        // Fills the offset strips around each child.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // ItemDecoration.onDraw runs before the children are drawn, so the white shows only in
            // the strips between these bounds and each child's edges.
            layoutManager.getDecoratedBoundsWithMargins(child, bounds);
            c.drawRect(bounds.left, bounds.top, child.getLeft(), bounds.bottom, paint);
            c.drawRect(child.getRight(), bounds.top, bounds.right, bounds.bottom, paint);
            c.drawRect(bounds.left, bounds.top, bounds.right, child.getTop(), paint);
            c.drawRect(bounds.left, child.getBottom(), bounds.right, bounds.bottom, paint);
        }
    }
}
