/*
 * Adds equal gaps between grid cells. Each cell that doesn't span the whole row gets left and
 * right insets worked out from its column, so every column gives up the same total width. Each
 * such cell also gets spacing below it.
 */
package com.belnetec.betterman.util;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 网格列表的格子间距：列之间、行之间都是 spacing
 */
public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
    private final int spacing;

    public GridSpacingItemDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The casts require the RecyclerView to use a GridLayoutManager.
        GridLayoutManager.LayoutParams lp = (GridLayoutManager.LayoutParams) view.getLayoutParams();
        int span = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
        // Items spanning every column, such as headers, get no offsets at all.
        if (lp.getSpanSize() == span) return;
        int column = lp.getSpanIndex();
        // With spacing 30 and 3 columns: column 0 gets left 0 and right 20, column 1 gets 10 and
        // 10, column 2 gets 20 and 0. Each gap between neighbours adds up to 30, and every cell
        // gives up 20.
        outRect.left = column * spacing / span;
        outRect.right = spacing - (column + 1) * spacing / span;
        outRect.bottom = spacing;
    }
}
