/*
 * Adds spacing between grid items in a RecyclerView: every item gets space below, and every item
 * except the last in each row gets space on its right.
 */
package com.milario.component.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 自定义GridView div
 */

public class GridSpaceItemDecoration extends RecyclerView.ItemDecoration {

    private int space;
    /**
     * Items per row; defaults to 3 and must not be zero, since it is used as a modulus.
     */
    private int lineNum=3;

    public GridSpaceItemDecoration(int space) {
        this.space = space;
    }

    public GridSpaceItemDecoration(int space,int lineNum) {
        this.space = space;
        this.lineNum=lineNum;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                               RecyclerView.State state) {
        // item 行距
        outRect.bottom = space;

        // 位置从0开始，+1 后判断是否为每行最后一项
        if ((parent.getChildLayoutPosition(view) + 1) % lineNum == 0) {
            // With lineNum 3, positions 2, 5 and 8 end a row and get 1 pixel instead of the full
            // gap.
            outRect.right = 1;
        } else {
            outRect.right = space;  // item 列间距
        }
    }
}
