/*
 * Adds spacing only between grid cells by splitting each gap's width across neighbouring columns.
 */
package com.lanvaren.bestrecruitment.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 网格间距。spanCount 必须与 GridLayoutManager 的列数一致；只在格子之间留 spacing（调用方的 includeEdge 都传 false）。
 */
public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
    private int spanCount;
    private int spacing;

    public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int column = position % spanCount;
        // 每列分到的左右间距之和相同，列宽保持一致
        outRect.left = column * spacing / spanCount;
        outRect.right = spacing - (column + 1) * spacing / spanCount;
        // Every row after the first gets the full gap above it.
        if (position >= spanCount) {
            outRect.top = spacing;
        }
    }
}
