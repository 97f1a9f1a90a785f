/*
 * Connects the three view fields of HelpCenterActivity to their views by id and clears them again.
 * The one-argument constructor searches the activity's decor view; a view that is missing or of
 * the wrong type makes ButterKnife throw while binding.
 */
package com.milario.component.ui.mine.tools;

import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milario.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HelpCenterActivity_ViewBinding implements Unbinder {
    private HelpCenterActivity target;

    public HelpCenterActivity_ViewBinding(HelpCenterActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public HelpCenterActivity_ViewBinding(HelpCenterActivity target, View source) {
        this.target = target;

        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.help_refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.help_center_scrollview, "field 'mNestedScrollView'", NestedScrollView.class);
        target.mFaqRecyclerView = Utils.findRequiredViewAsType(source, R.id.help_recycler_view, "field 'mFaqRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        HelpCenterActivity target = this.target;
        // A second unbind throws, since the first one already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the activity drop its view references once unbound.
        target.mRefreshLayout = null;
        target.mNestedScrollView = null;
        target.mFaqRecyclerView = null;
    }
}
