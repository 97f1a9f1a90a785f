/*
 * Connects a FactorieMessageCenterActivity to its layout. The constructor looks up each required
 * view by id, stores typed references in the activity's fields and attaches debounced click
 * listeners, and unbind undoes all of this. The back icon and the three row containers send taps
 * to the activity's onClick, and the title text sends them to click. The three icon views, the
 * list and the refresh layout are only assigned. The constructor must run after the layout is set,
 * and unbind works once per binding.
 */
package com.milario.component.ui.mine.fix.factorie;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milario.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FactorieMessageCenterActivity_ViewBinding implements Unbinder {
    private FactorieMessageCenterActivity target;

    /**
     * These fields exist only so unbind can remove each listener. The three row containers have no
     * matching activity field, so these are the only references to them here.
     */
    private View ivBaseBackView;
    private View tvMessageTitleView;
    private View rlWonderfulActivitiesView;
    private View rlTransactionInformationView;
    private View rlSystemNotificationView;

    public FactorieMessageCenterActivity_ViewBinding(FactorieMessageCenterActivity target) {
        // The window's decor view is the search root, so the activity's content must already be
        // set, or the first required lookup fails.
        this(target, target.getWindow().getDecorView());
    }

    public FactorieMessageCenterActivity_ViewBinding(final FactorieMessageCenterActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_base_back, "field 'ivbaseBack' and method 'onClick'");
        target.ivbaseBack = Utils.castView(view, R.id.iv_base_back, "field 'ivbaseBack'", ImageView.class);
        ivBaseBackView = view;
        // DebouncingOnClickListener ignores further taps until the current one has been handled,
        // so a quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The title sends its taps to a different activity method, click, not onClick.
        view = Utils.findRequiredView(source, R.id.tv_message_title, "field 'tvMessageTitle' and method 'click'");
        target.tvMessageTitle = Utils.castView(view, R.id.tv_message_title, "field 'tvMessageTitle'", TextView.class);
        tvMessageTitleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        // These views are only stored in fields and get no listener, so unbind only nulls them.
        target.ivWonderfulActivities = Utils.findRequiredViewAsType(source, R.id.tv_activities_img_num, "field 'ivWonderfulActivities'", ImageView.class);
        target.ivTransactionInformation = Utils.findRequiredViewAsType(source, R.id.tv_transaction_information_img_num, "field 'ivTransactionInformation'", ImageView.class);
        target.ivSystemNotification = Utils.findRequiredViewAsType(source, R.id.tv_system_notification_img_num, "field 'ivSystemNotification'", ImageView.class);
        target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        // The three row containers share the same onClick handler, which gets the tapped view as
        // its argument and has to tell the rows apart from that.
        view = Utils.findRequiredView(source, R.id.rl_wonderful_activities, "method 'onClick'");
        rlWonderfulActivitiesView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_transaction_information, "method 'onClick'");
        rlTransactionInformationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_system_notification, "method 'onClick'");
        rlSystemNotificationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        FactorieMessageCenterActivity target = this.target;
        // A second call finds target already null and throws, so each binding can be unbound only
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's fields stops it from holding views that belong to a layout being
        // torn down.
        target.ivbaseBack = null;
        target.tvMessageTitle = null;
        target.ivWonderfulActivities = null;
        target.ivTransactionInformation = null;
        target.ivSystemNotification = null;
        target.rvData = null;
        target.refreshLayout = null;

        // Listeners are removed before the references are dropped, because each anonymous listener
        // holds the activity as target.
        ivBaseBackView.setOnClickListener(null);
        ivBaseBackView = null;
        tvMessageTitleView.setOnClickListener(null);
        tvMessageTitleView = null;
        rlWonderfulActivitiesView.setOnClickListener(null);
        rlWonderfulActivitiesView = null;
        rlTransactionInformationView.setOnClickListener(null);
        rlTransactionInformationView = null;
        rlSystemNotificationView.setOnClickListener(null);
        rlSystemNotificationView = null;
    }
}
