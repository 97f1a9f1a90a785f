/*
 * Connects FactorieTabMyFragment to its inflated layout. The constructor looks up each view by id
 * in the source root and stores the display views in the fragment's fields. It also attaches a
 * listener to every clickable view, and each listener forwards the click to the fragment's single
 * onClick(View) method. The binding keeps its own references to the fragment and to each clickable
 * view, so unbind() can later null the fragment's fields and detach every listener. Call the
 * constructor once after the layout exists and unbind() once afterwards; a second unbind() throws.
 */
package com.milario.component.ui.mine.fix.factorie.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milario.R;
import com.milario.component.widget.CircleImageView;
import com.milario.component.widget.SwitchButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FactorieTabMyFragment_ViewBinding implements Unbinder {
    /**
     * Fragment whose fields get filled. unbind() sets this to null, and that null is how a
     * repeated unbind() is detected.
     */
    private FactorieTabMyFragment target;

    /**
     * Each field below holds one view that got a click listener, kept only so unbind() can remove
     * that listener. All eighteen are set in the constructor and cleared in unbind().
     */
    private View tvNotEvaluated;
    private View llMyCoupon;
    private View ivHeadImg1;
    private View llMySubAccountManagement;
    private View llMyExtension;
    private View llMyServer;
    private View llMyCommonProblem;
    private View llMyBusinessHoursManagement;
    private View tvMyNotUsed;
    private View rlCumulativeIncome;
    private View tvMyUsed;
    private View tvEvaluated;
    private View tvOrderAll;
    private View tvSubmitLogin;
    private View factorieMyMobile;
    private View llMyCommonContract;
    private View factoryFragmentMoreOrder;
    private View fragmentFactoryHomeShare;

    /**
     * Throws if any listed id is missing from source or if a view has the wrong type, because
     * every lookup uses the required variants. The quoted field and method names only feed the
     * error message. Lookups run in order, so a failure leaves the earlier fields already assigned
     * on the fragment.
     */
    public FactorieTabMyFragment_ViewBinding(FactorieTabMyFragment target, View source) {
        this.target = target;

        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
        target.openSwitch = Utils.findRequiredViewAsType(source, R.id.open_switch, "field 'openSwitch'", SwitchButton.class);
        target.ivHeadImg = Utils.findRequiredViewAsType(source, R.id.iv_head_img, "field 'ivHeadImg'", CircleImageView.class);
        target.tvCumulativeIncome = Utils.findRequiredViewAsType(source, R.id.tv_cumulative_income, "field 'tvCumulativeIncome'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.one = Utils.findRequiredViewAsType(source, R.id.one, "field 'one'", TextView.class);
        target.oneTxt = Utils.findRequiredViewAsType(source, R.id.one_txt, "field 'oneTxt'", TextView.class);
        target.two = Utils.findRequiredViewAsType(source, R.id.two, "field 'two'", TextView.class);
        target.twoTxt = Utils.findRequiredViewAsType(source, R.id.two_txt, "field 'twoTxt'", TextView.class);
        target.twoImg = Utils.findRequiredViewAsType(source, R.id.two_img, "field 'twoImg'", ImageView.class);
        target.three = Utils.findRequiredViewAsType(source, R.id.three, "field 'three'", TextView.class);
        target.four = Utils.findRequiredViewAsType(source, R.id.four, "field 'four'", TextView.class);
        target.fourTxt = Utils.findRequiredViewAsType(source, R.id.four_txt, "field 'fourTxt'", TextView.class);
        target.five = Utils.findRequiredViewAsType(source, R.id.five, "field 'five'", TextView.class);
        target.fiveTxt = Utils.findRequiredViewAsType(source, R.id.five_txt, "field 'fiveTxt'", TextView.class);
        target.myCoupons = Utils.findRequiredViewAsType(source, R.id.my_coupons, "field 'myCoupons'", TextView.class);
        target.tvMyOpen = Utils.findRequiredViewAsType(source, R.id.tv_my_open, "field 'tvMyOpen'", TextView.class);
        // One reusable local. Each block below finds a view, optionally stores it on the fragment,
        // records it in the matching binding field and attaches the forwarding listener.
        View view;
        // The id here is tv_not_evaluated, but the fragment receives it as threeView, typed as
        // plain View, so no cast is applied.
        view = Utils.findRequiredView(source, R.id.tv_not_evaluated, "field 'threeView' and method 'onClick'");
        target.threeView = view;
        tvNotEvaluated = view;
        // DebouncingOnClickListener drops a click that arrives before an earlier click from any
        // such listener has been re-enabled, then calls doClick. Every doClick passes the clicked
        // view to target.onClick, which must tell the sources apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // target is the constructor parameter captured by this anonymous class, not the
                // field. The listener therefore keeps the fragment reachable until unbind()
                // removes it.
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_my_coupon, "field 'mCouponView' and method 'onClick'");
        target.mCouponView = view;
        llMyCoupon = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Looked up without a click listener, so it has no binding field, and unbind() only nulls
        // the fragment's reference to it.
        target.mCouponViewLine = Utils.findRequiredView(source, R.id.ll_my_coupon_line, "field 'mCouponViewLine'");
        view = Utils.findRequiredView(source, R.id.iv_head_img1, "field 'mHeadImgProfit' and method 'onClick'");
        // castView checks that iv_head_img1 is a TextView before assigning it. The listener goes
        // on the uncast view, which is the same object.
        target.mHeadImgProfit = Utils.castView(view, R.id.iv_head_img1, "field 'mHeadImgProfit'", TextView.class);
        ivHeadImg1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_my_sub_account_management, "field 'mChildView' and method 'onClick'");
        // Stored on the fragment as a LinearLayout. A view of another type at this id fails here,
        // at bind time, rather than at first use.
        target.mChildView = Utils.castView(view, R.id.ll_my_sub_account_management, "field 'mChildView'", LinearLayout.class);
        llMySubAccountManagement = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // From here on, each view is only wired to onClick and never exposed to the fragment, so
        // the fragment has no field through which to reach these views.
        view = Utils.findRequiredView(source, R.id.ll_my_extension, "method 'onClick'");
        llMyExtension = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_my_server, "method 'onClick'");
        llMyServer = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_my_common_problem, "method 'onClick'");
        llMyCommonProblem = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_my_business_hours_management, "method 'onClick'");
        llMyBusinessHoursManagement = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_my_not_used, "method 'onClick'");
        tvMyNotUsed = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_cumulative_income, "method 'onClick'");
        rlCumulativeIncome = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_my_used, "method 'onClick'");
        tvMyUsed = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_evaluated, "method 'onClick'");
        tvEvaluated = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_order_all, "method 'onClick'");
        tvOrderAll = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_submit_login, "method 'onClick'");
        tvSubmitLogin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.factorie_my_mobile, "method 'onClick'");
        factorieMyMobile = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_my_common_contract, "method 'onClick'");
        llMyCommonContract = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.factory_fragment_more_order, "method 'onClick'");
        factoryFragmentMoreOrder = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.fragment_factory_home_share, "method 'onClick'");
        fragmentFactoryHomeShare = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Must follow the constructor. Afterwards the fragment's bound fields are null, so fragment
     * code that touches them must not run.
     */
    @Override
    public void unbind() {
        FactorieTabMyFragment target = this.target;
        // A null target means unbind() already ran. Throwing here makes a second call fail with a
        // clear message instead of calling setOnClickListener on already nulled fields.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before anything else, so the guard above trips on any later call even if a step
        // below throws.
        this.target = null;

        // Only the fragment fields assigned in the constructor are nulled; the fragment's other
        // fields are left as they are.
        target.scrollView = null;
        target.refreshLayout = null;
        target.llItem = null;
        target.openSwitch = null;
        target.ivHeadImg = null;
        target.tvCumulativeIncome = null;
        target.tvPhone = null;
        target.one = null;
        target.oneTxt = null;
        target.two = null;
        target.twoTxt = null;
        target.twoImg = null;
        target.three = null;
        target.four = null;
        target.fourTxt = null;
        target.five = null;
        target.fiveTxt = null;
        target.myCoupons = null;
        target.tvMyOpen = null;
        target.threeView = null;
        target.mCouponView = null;
        target.mCouponViewLine = null;
        target.mHeadImgProfit = null;
        target.mChildView = null;

        // Removing each listener drops the anonymous listener and the fragment it captured. A view
        // that outlives this binding then no longer holds the fragment, and the binding field is
        // nulled next.
        tvNotEvaluated.setOnClickListener(null);
        tvNotEvaluated = null;
        llMyCoupon.setOnClickListener(null);
        llMyCoupon = null;
        ivHeadImg1.setOnClickListener(null);
        ivHeadImg1 = null;
        llMySubAccountManagement.setOnClickListener(null);
        llMySubAccountManagement = null;
        llMyExtension.setOnClickListener(null);
        llMyExtension = null;
        llMyServer.setOnClickListener(null);
        llMyServer = null;
        llMyCommonProblem.setOnClickListener(null);
        llMyCommonProblem = null;
        llMyBusinessHoursManagement.setOnClickListener(null);
        llMyBusinessHoursManagement = null;
        tvMyNotUsed.setOnClickListener(null);
        tvMyNotUsed = null;
        rlCumulativeIncome.setOnClickListener(null);
        rlCumulativeIncome = null;
        tvMyUsed.setOnClickListener(null);
        tvMyUsed = null;
        tvEvaluated.setOnClickListener(null);
        tvEvaluated = null;
        tvOrderAll.setOnClickListener(null);
        tvOrderAll = null;
        tvSubmitLogin.setOnClickListener(null);
        tvSubmitLogin = null;
        factorieMyMobile.setOnClickListener(null);
        factorieMyMobile = null;
        llMyCommonContract.setOnClickListener(null);
        llMyCommonContract = null;
        factoryFragmentMoreOrder.setOnClickListener(null);
        factoryFragmentMoreOrder = null;
        // Last of the eighteen; after this the binding holds no view or fragment reference.
        fragmentFactoryHomeShare.setOnClickListener(null);
        fragmentFactoryHomeShare = null;
    }
}
