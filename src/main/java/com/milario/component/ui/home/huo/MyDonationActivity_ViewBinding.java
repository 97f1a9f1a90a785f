/*
 * Binds MyDonationActivity's views from a root view and routes clicks on both the "to donate"
 * button and the back arrow to the activity's single clickTitleBar(View), which tells them apart
 * by id. The one-argument constructor searches the window decor view, so the content view must
 * already be set. unbind() releases the six fields and both listeners and can run only once.
 */
package com.milario.component.ui.home.huo;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milario.R;
import com.milario.component.widget.magicIndicator.MagicIndicator;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyDonationActivity_ViewBinding implements Unbinder {
    private MyDonationActivity target;

    /**
     * These two are the only click sources, so they are the only views whose listeners unbind()
     * has to detach.
     */
    private View submitView;
    private View backView;

    public MyDonationActivity_ViewBinding(MyDonationActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MyDonationActivity_ViewBinding(final MyDonationActivity target, View source) {
        this.target = target;

        target.mTxtMoney = Utils.findRequiredViewAsType(source, R.id.my_donation_money, "field 'mTxtMoney'", TextView.class);
        target.mTxtThing = Utils.findRequiredViewAsType(source, R.id.my_donation_thing, "field 'mTxtThing'", TextView.class);
        target.mIndicator = Utils.findRequiredViewAsType(source, R.id.my_donation_magic_indicator, "field 'mIndicator'", MagicIndicator.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.my_donation_refresh, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.my_donation_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        // The donate button is looked up once as a View, then cast to fill mSubmit, so the field
        // and the click listener share one instance.
        View view = Utils.findRequiredView(source, R.id.my_donation_btn_to_donate, "field 'mSubmit' and method 'clickTitleBar'");
        target.mSubmit = Utils.castView(view, R.id.my_donation_btn_to_donate, "field 'mSubmit'", TextView.class);
        submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickTitleBar(p0);
            }
        });
        // The back arrow has no field in the activity; this binding holds its only reference.
        view = Utils.findRequiredView(source, R.id.my_donation_base_back, "method 'clickTitleBar'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickTitleBar(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MyDonationActivity target = this.target;
        // target is nulled first, so a second call fails fast instead of reaching the listener
        // views, whose references are cleared further down.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTxtMoney = null;
        target.mTxtThing = null;
        target.mIndicator = null;
        target.mRefreshLayout = null;
        target.mRecyclerView = null;
        target.mSubmit = null;

        // The anonymous listeners capture the activity, so removing them releases its reference
        // from the views.
        submitView.setOnClickListener(null);
        submitView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
