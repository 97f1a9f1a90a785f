/*
 * Connects a BrokerSelectSpecActivity to its layout. The constructor looks up each required view
 * by id, stores it in the activity's fields, and attaches debounced click listeners to the cancel,
 * reduce and add views, all of which forward to the activity's single onClick. unbind then clears
 * those fields and listeners, so the constructor must run first, and unbind may run only once.
 */
package com.milario.component.ui.mine.fix.broker;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milario.R;

public class BrokerSelectSpecActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, so a null value also marks the binding as already cleared.
     */
    private BrokerSelectSpecActivity target;

    /**
     * Raw references to the three clickable views, kept only so unbind can detach their listeners.
     */
    private View ivCancleSpecificationsView;
    private View tvGoodReduceView;
    private View tvGoodAddView;

    public BrokerSelectSpecActivity_ViewBinding(BrokerSelectSpecActivity target) {
        // Searches from the window decor view, so the activity's content view must already be set
        // or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    public BrokerSelectSpecActivity_ViewBinding(final BrokerSelectSpecActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view has another type, and the
        // quoted text names the field in that error.
        target.ivGoodsImg = Utils.findRequiredViewAsType(source, R.id.iv_goods_img, "field 'ivGoodsImg'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_sub_title, "field 'tvSubTitle'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.rvSpecifications = Utils.findRequiredViewAsType(source, R.id.rv_specifications, "field 'rvSpecifications'", RecyclerView.class);
        // Each clickable view is fetched once as a View and then cast, so the same instance fills
        // the field and receives the listener.
        View view = Utils.findRequiredView(source, R.id.iv_cancle_specifications, "field 'ivCancleSpecifications' and method 'onClick'");
        target.ivCancleSpecifications = Utils.castView(view, R.id.iv_cancle_specifications, "field 'ivCancleSpecifications'", TextView.class);
        ivCancleSpecificationsView = view;
        // DebouncingOnClickListener filters rapid repeated clicks before calling doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All three listeners call the same onClick, so the activity must tell the views
                // apart by the view it is passed.
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_good_reduce, "field 'tvGoodReduce' and method 'onClick'");
        target.tvGoodReduce = Utils.castView(view, R.id.tv_good_reduce, "field 'tvGoodReduce'", TextView.class);
        tvGoodReduceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvGoodNum = Utils.findRequiredViewAsType(source, R.id.tv_good_num, "field 'tvGoodNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_good_add, "field 'tvGoodAdd' and method 'onClick'");
        target.tvGoodAdd = Utils.castView(view, R.id.tv_good_add, "field 'tvGoodAdd'", TextView.class);
        tvGoodAddView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
        target.tvStock = Utils.findRequiredViewAsType(source, R.id.tv_stock, "field 'tvStock'", TextView.class);
    }

    @Override
    public void unbind() {
        BrokerSelectSpecActivity target = this.target;
        // A second unbind fails here instead of writing to the cleared state.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivGoodsImg = null;
        target.tvTitle = null;
        target.tvSubTitle = null;
        target.tvPrice = null;
        target.rvSpecifications = null;
        target.ivCancleSpecifications = null;
        target.tvGoodReduce = null;
        target.tvGoodNum = null;
        target.tvGoodAdd = null;
        target.tvSubmit = null;
        target.tvStock = null;

        // Removing the listeners stops the views from holding the activity through the anonymous
        // classes, which capture target.
        ivCancleSpecificationsView.setOnClickListener(null);
        ivCancleSpecificationsView = null;
        tvGoodReduceView.setOnClickListener(null);
        tvGoodReduceView = null;
        tvGoodAddView.setOnClickListener(null);
        tvGoodAddView = null;
    }
}
