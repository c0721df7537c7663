package com.garvorix.sixian.view;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/** Gaps in a grid: space between the columns, rowSpace under every row but the last. */
public class GridItemDecoration extends RecyclerView.ItemDecoration {
    private final int spanCount;
    private final int space;
    private final int rowSpace;

    public GridItemDecoration(int spanCount, int space, int rowSpace) {
        this.spanCount = spanCount;
        this.space = space;
        this.rowSpace = rowSpace;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int pos = parent.getChildAdapterPosition(view);
        int column = pos % spanCount;
        // each column gives up the same width: the first keeps its left edge, the last its right
        outRect.left = column * space / spanCount;
        outRect.right = space - (column + 1) * space / spanCount;
        outRect.bottom = pos / spanCount < (state.getItemCount() - 1) / spanCount ? rowSpace : 0;
    }
}
