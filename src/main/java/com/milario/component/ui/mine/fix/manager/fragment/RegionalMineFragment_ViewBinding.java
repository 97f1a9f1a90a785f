/*
 * Binds RegionalMineFragment's fields to views in its inflated layout and routes clicks on ten
 * views to its handlers, then undoes all of it in unbind. The constructor looks up every view by
 * id, and each lookup fails if the view is absent. It wraps each handler in a
 * DebouncingOnClickListener. It keeps its own references to the clickable views, so unbind can
 * detach their listeners after nulling the fragment's fields, and unbind must follow the
 * constructor and may run only once.
 */
package com.milario.component.ui.mine.fix.manager.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milario.R;
import com.milario.component.widget.CircleImageView;

public class RegionalMineFragment_ViewBinding implements Unbinder {
    /**
     * unbind sets this to null, which is how a repeated unbind is detected.
     */
    private RegionalMineFragment target;

    /**
     * The anonymous listeners capture this final target and call the fragment directly, so they
     * keep working until unbind removes them.
     */
    public RegionalMineFragment_ViewBinding(final RegionalMineFragment target, View source) {
        this.target = target;

        // statusBar is declared as a plain View, so the untyped lookup needs no class check.
        target.statusBar = Utils.findRequiredView(source, R.id.regional_status_bar_height, "field 'statusBar'");
        target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
        target.ivHeadImg = Utils.findRequiredViewAsType(source, R.id.iv_head_img, "field 'ivHeadImg'", CircleImageView.class);
        target.tvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_phone_number, "field 'tvPhoneNumber'", TextView.class);
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.tvRegional = Utils.findRequiredViewAsType(source, R.id.tv_regional, "field 'tvRegional'", TextView.class);
        target.tvFactory = Utils.findRequiredViewAsType(source, R.id.tv_factory, "field 'tvFactory'", TextView.class);
        target.tvOrder = Utils.findRequiredViewAsType(source, R.id.tv_order, "field 'tvOrder'", TextView.class);
        target.one = Utils.findRequiredViewAsType(source, R.id.one, "field 'one'", TextView.class);
        target.two = Utils.findRequiredViewAsType(source, R.id.two, "field 'two'", TextView.class);
        target.three = Utils.findRequiredViewAsType(source, R.id.three, "field 'three'", TextView.class);
        target.four = Utils.findRequiredViewAsType(source, R.id.four, "field 'four'", TextView.class);
        target.five = Utils.findRequiredViewAsType(source, R.id.five, "field 'five'", TextView.class);
        // One local is reused for each clickable view, and each view is also stored in a field
        // below so that unbind can reach it.
        View view;
        view = Utils.findRequiredView(source, R.id.iv_mine_base_back, "method 'clickBack'");
        ivMineBaseBack = view;
        // DebouncingOnClickListener drops clicks that arrive too soon after one it has accepted,
        // so a double tap on back finishes the activity only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.clickBack(clicked);
            }
        });
        // Four views share onClick, and the fragment tells them apart by view id.
        view = Utils.findRequiredView(source, R.id.tv_exit_login, "method 'onClick'");
        tvExitLogin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_regional, "method 'onClick'");
        llRegional = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_factory, "method 'onClick'");
        llFactory = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_order, "method 'onClick'");
        llOrder = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // Five order tabs share onClickOrder, which picks the orderType extra by view id.
        view = Utils.findRequiredView(source, R.id.tv_order_all, "method 'onClickOrder'");
        tvOrderAll = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickOrder(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_evaluated, "method 'onClickOrder'");
        tvEvaluated = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickOrder(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_not_evaluated, "method 'onClickOrder'");
        tvNotEvaluated = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickOrder(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_my_used, "method 'onClickOrder'");
        tvMyUsed = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickOrder(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_my_not_used, "method 'onClickOrder'");
        tvMyNotUsed = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickOrder(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        // Reading and clearing target before nulling anything makes a second call throw instead of
        // touching views that were already released.
        RegionalMineFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fragment's fields drops its references to this layout's views.
        target.statusBar = null;
        target.llItem = null;
        target.ivHeadImg = null;
        target.tvPhoneNumber = null;
        target.tvUserName = null;
        target.tvAddress = null;
        target.tvRegional = null;
        target.tvFactory = null;
        target.tvOrder = null;
        target.one = null;
        target.two = null;
        target.three = null;
        target.four = null;
        target.five = null;

        // Each listener is removed before its reference is dropped, so the views no longer hold
        // anonymous classes that capture the fragment.
        ivMineBaseBack.setOnClickListener(null);
        ivMineBaseBack = null;
        tvExitLogin.setOnClickListener(null);
        tvExitLogin = null;
        llRegional.setOnClickListener(null);
        llRegional = null;
        llFactory.setOnClickListener(null);
        llFactory = null;
        llOrder.setOnClickListener(null);
        llOrder = null;
        tvOrderAll.setOnClickListener(null);
        tvOrderAll = null;
        tvEvaluated.setOnClickListener(null);
        tvEvaluated = null;
        tvNotEvaluated.setOnClickListener(null);
        tvNotEvaluated = null;
        tvMyUsed.setOnClickListener(null);
        tvMyUsed = null;
        tvMyNotUsed.setOnClickListener(null);
        tvMyNotUsed = null;
    }

    /**
     * Set only by the constructor and read only by unbind, so none is null between those two
     * calls.
     */
    private View ivMineBaseBack;
    private View tvExitLogin;
    private View llRegional;
    private View llFactory;
    private View llOrder;
    private View tvOrderAll;
    private View tvEvaluated;
    private View tvNotEvaluated;
    private View tvMyUsed;
    private View tvMyNotUsed;
}
