/*
 * Passes spanCount and space on to GridSpacingItemDecoration in that class's argument order,
 * always with false as the third argument.
 */
package com.lanvaren.bestrecruitment.utils;

/**
 * 格子之间留 space 的网格间距（四周不留），spanCount 必须与 GridLayoutManager 的列数一致。
 */
public class SpaceItemDecoration extends GridSpacingItemDecoration {

    public SpaceItemDecoration(int space, int spanCount) {
        super(spanCount, space, false);
    }
}
