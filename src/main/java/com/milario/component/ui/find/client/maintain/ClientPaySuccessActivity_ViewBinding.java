/*
 * Wires ClientPaySuccessActivity's view fields and its click handler; ButterKnife.bind(this)
 * creates this class for the activity. The constructor finds each bound view in the source
 * hierarchy and casts it to its field type. It also attaches debouncing click listeners to the
 * three buttons, and all of them forward to the activity's onClick. unbind reverses this by
 * nulling the fields and detaching the listeners.
 */
package com.milario.component.ui.find.client.maintain;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milario.R;
import com.milario.component.widget.CountDownTextView;

public class ClientPaySuccessActivity_ViewBinding implements Unbinder {
    private ClientPaySuccessActivity target;

    /**
     * The three clickable views are kept only so unbind can remove their listeners.
     */
    private View view7f090fe5;
    private View view7f090f39;
    private View view7f090f56;

    public ClientPaySuccessActivity_ViewBinding(ClientPaySuccessActivity target) {
        // When only the activity is given, the window's decor view becomes the root that is
        // searched for views.
        this(target, target.getWindow().getDecorView());
    }

    public ClientPaySuccessActivity_ViewBinding(final ClientPaySuccessActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws, naming the field, when the id is missing or the view has
        // the wrong type, so the layout must contain every one of these ids.
        target.rvServiceRecommend = Utils.findRequiredViewAsType(source, R.id.rv_service_recommend, "field 'rvServiceRecommend'", RecyclerView.class);
        target.ivSuccess = Utils.findRequiredViewAsType(source, R.id.iv_success, "field 'ivSuccess'", ImageView.class);
        target.tvSuccess = Utils.findRequiredViewAsType(source, R.id.tv_success, "field 'tvSuccess'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_repayments, "field 'tvRepayments' and method 'onClick'");
        target.tvRepayments = Utils.castView(view, R.id.tv_repayments, "field 'tvRepayments'", TextView.class);
        view7f090fe5 = view;
        // The debouncing listener suppresses rapid repeat clicks, so a double tap cannot run
        // onClick's navigation twice in a row.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_keep_going, "field 'tvKeepGoing' and method 'onClick'");
        target.tvKeepGoing = Utils.castView(view, R.id.tv_keep_going, "field 'tvKeepGoing'", TextView.class);
        view7f090f39 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_make_appointment_now, "field 'tvMakeAppointmentNow' and method 'onClick'");
        target.tvMakeAppointmentNow = Utils.castView(view, R.id.tv_make_appointment_now, "field 'tvMakeAppointmentNow'", TextView.class);
        view7f090f56 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", CountDownTextView.class);
    }

    @Override
    public void unbind() {
        ClientPaySuccessActivity target = this.target;
        // Clearing target first makes a second call to unbind throw instead of touching fields
        // that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvServiceRecommend = null;
        target.ivSuccess = null;
        target.tvSuccess = null;
        target.tvPrice = null;
        target.tvContent = null;
        target.tvRepayments = null;
        target.tvKeepGoing = null;
        target.tvMakeAppointmentNow = null;
        target.tvOrderTime = null;

        // Detaching the listeners means the views no longer hold a reference back to the activity.
        view7f090fe5.setOnClickListener(null);
        view7f090fe5 = null;
        view7f090f39.setOnClickListener(null);
        view7f090f39 = null;
        view7f090f56.setOnClickListener(null);
        view7f090f56 = null;
    }
}
