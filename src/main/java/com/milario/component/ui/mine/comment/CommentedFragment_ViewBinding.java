/*
 * Connects CommentedFragment's three view fields to the views in its inflated layout and clears
 * them again. The constructor looks up each view by id under the source view and casts it to the
 * field's type. unbind nulls the same fields and may run only once.
 */
package com.milario.component.ui.mine.comment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milario.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CommentedFragment_ViewBinding implements Unbinder {

    private CommentedFragment target;

    public CommentedFragment_ViewBinding(CommentedFragment target, View source) {
        this.target = target;
        // findRequiredViewAsType throws when the id is missing from source, so the layout must
        // contain all three views.
        target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.my_rating_refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.my_rating_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        CommentedFragment target = this.target;
        // A second unbind finds target already null and throws instead of silently doing nothing.
        if (target == null){
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.llItem = null;
        target.mRefreshLayout = null;
        target.mRecyclerView = null;
    }
}
