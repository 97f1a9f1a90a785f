/*
 * Assigns CommentFragment's three view fields by looking up their ids in the given root view, and
 * unbind clears them again. Each lookup throws if the view is missing or has the wrong type. No
 * listeners are attached here; all click handling is wired inside the fragment.
 */
package com.milario.component.ui.mine.comment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milario.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CommentFragment_ViewBinding implements Unbinder
{
    private CommentFragment target;

    @UiThread
    public CommentFragment_ViewBinding(CommentFragment target, View source)
    {
        this.target = target;

        target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.my_rating_refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.my_rating_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind()
    {
        CommentFragment target = this.target;
        // target is cleared on the first unbind, so a second call throws instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llItem = null;
        target.mRefreshLayout = null;
        target.mRecyclerView = null;
    }
}
