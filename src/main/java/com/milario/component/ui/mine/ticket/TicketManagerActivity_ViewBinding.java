/*
 * Wires a TicketManagerActivity's views. The constructor finds four required views under the decor
 * view, or under a given root, assigns them to the activity's fields and puts a debounced click
 * listener on the time text that forwards to click. unbind clears those fields and removes the
 * listener; a second call throws because target is already null.
 */
package com.milario.component.ui.mine.ticket;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milario.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TicketManagerActivity_ViewBinding implements Unbinder {
    private TicketManagerActivity target;

    /**
     * Kept here so unbind can remove the click listener after the activity's field has been
     * cleared.
     */
    private View mTxtTimeView;

    public TicketManagerActivity_ViewBinding(TicketManagerActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public TicketManagerActivity_ViewBinding(TicketManagerActivity target, View source) {
        this.target = target;

        View view;
        // One lookup serves both the field and the click handler; the description string names
        // both for the error raised when the view is missing.
        view = Utils.findRequiredView(source, R.id.ticket_manager_time, "field 'mTxtTime' and method 'click'");
        target.mTxtTime = Utils.castView(view, R.id.ticket_manager_time, "field 'mTxtTime'", TextView.class);
        mTxtTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.click(clicked);
            }
        });

        target.imageView = Utils.findRequiredViewAsType(source, R.id.ticket_manager_down, "field 'imageView'", ImageView.class);

        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.ticket_manager_refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.ticket_manager_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        TicketManagerActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTxtTime = null;

        target.imageView = null;

        target.mRefreshLayout = null;
        target.mRecyclerView = null;

        // Removing the listener stops the view from calling click on the activity after unbinding.
        mTxtTimeView.setOnClickListener(null);
        mTxtTimeView = null;
    }
}
