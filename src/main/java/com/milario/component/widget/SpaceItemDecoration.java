/*
 * Item decoration that turns a column gap and a row gap into per-item offsets. It finds the item's
 * adapter position and, for grids, its span count and column. It then splits the column gap so
 * each pair of neighbouring cells shares one full gap, while plain lists only get gaps above or
 * below.
 */
package com.milario.component.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * Even gaps between the items of a list (type 0), a grid (type 1) or a staggered grid (type 2);
 * with includeEdge the outer edges get the same gap.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    public static final int TYPE_LIST = 0;
    public static final int TYPE_GRID = 1;
    public static final int TYPE_STAGGERED = 2;

    private final int space;
    private final int verticalSpace;
    private final boolean includeEdge;
    private final int type;

    public SpaceItemDecoration(int space, boolean includeEdge, int type) {
        this(space, space, includeEdge, type);
    }

    /**
     * space between columns, verticalSpace between rows.
     */
    public SpaceItemDecoration(int space, int verticalSpace, boolean includeEdge, int type) {
        this.space = space;
        this.verticalSpace = verticalSpace;
        this.includeEdge = includeEdge;
        this.type = type;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Items with no adapter position keep the empty offsets they were given.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int spanCount = 1;
        int column = 0;
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        // A grid type whose layout manager is not the matching kind skips both branches and keeps
        // span count 1 and column 0, so it is spaced as a single column.
        if (type == TYPE_GRID && manager instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) manager).getSpanCount();
            column = position % spanCount;
        } else if (type == TYPE_STAGGERED && manager instanceof StaggeredGridLayoutManager) {
            spanCount = ((StaggeredGridLayoutManager) manager).getSpanCount();
            column = position % spanCount;
            // Once laid out, the staggered grid tells which column it put the item in.
            if (view.getLayoutParams() instanceof StaggeredGridLayoutManager.LayoutParams
                    && ((StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex() >= 0) {
                column = ((StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex();
            }
        } else if (type != TYPE_GRID && type != TYPE_STAGGERED) {
            // A plain list: a gap below every item but the last.
            if (includeEdge && position == 0) {
                outRect.top = verticalSpace;
            }
            // Without includeEdge the last item gets no bottom gap; with it every item gets one,
            // and the first also gets one on top.
            if (includeEdge || position < state.getItemCount() - 1) {
                outRect.bottom = verticalSpace;
            }
            return;
        }
        if (includeEdge) {
            // With space 30 and 3 columns, columns 0, 1 and 2 get left/right 30/10, 20/20 and
            // 10/30. The outer edges get 30 and each inner pair adds up to 30. Only the first row
            // gets a top gap, and every row a bottom gap.
            outRect.left = space - column * space / spanCount;
            outRect.right = (column + 1) * space / spanCount;
            if (position < spanCount) {
                outRect.top = verticalSpace;
            }
            outRect.bottom = verticalSpace;
        } else {
            // Without edges the same grid gets 0/20, 10/10 and 20/0, so the outer edges are flush
            // and inner pairs still add up to 30. Rows after the first get the row gap on top.
            outRect.left = column * space / spanCount;
            outRect.right = space - (column + 1) * space / spanCount;
            if (position >= spanCount) {
                outRect.top = verticalSpace;
            }
        }
    }
}
