/*
 * Assigns MainListFragment's rvData and llItem from the inflated layout and clears them on unbind;
 * nothing is wired for clicks. Calling unbind twice throws, because the first call clears the
 * target.
 */
package com.milario.component.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milario.R;

public class MainListFragment_ViewBinding implements Unbinder {
    private MainListFragment target;

    public MainListFragment_ViewBinding(MainListFragment target, View source) {
        this.target = target;

        target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
        target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        MainListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvData = null;
        target.llItem = null;
    }
}
