/*
 * Shows the broker "mine" tab: a header with avatar, name, phone and area, some counters,
 * order-state badges, and links to other screens. The int passed to newInstance is stored in the
 * arguments and read back in initView into userType. That value decides which panel is visible,
 * which area text is shown and which merchant screen opens. Each onResume asks the presenter for
 * centerdetail, and centerDetailSuccess, the ITabBrokerMyView callback, copies the returned entity
 * into the bound views and switches the status area to content. Clicks are routed through ARouter
 * paths that carry int extras.
 */
package com.milario.component.ui.mine.fix.broker.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.milario.HImageLoader;
import com.milario.R;
import com.milario.common.base.BaseFragment;
import com.milario.common.widget.bar.QMUIStatusBarHelper;
import com.milario.component.ui.mine.fix.broker.model.entity.BrokerCenterDetailEntity;
import com.milario.component.ui.mine.fix.broker.presenter.TabBrokerMyPresenter;
import com.milario.component.ui.mine.fix.broker.view.ITabBrokerMyView;
import com.milario.component.widget.CircleImageView;
import com.milario.uistatus.UiStatusController;
import com.milario.utils.FixValues;
import com.milario.utils.StringUtils;

public class TabBrokerMyFragment extends BaseFragment<TabBrokerMyPresenter, ITabBrokerMyView> implements ITabBrokerMyView {

    @BindView(R.id.broker_status_bar_height)
    View brokerStatusBarHeight;
    @BindView(R.id.broker_ll_item)
    LinearLayout brokerLlItem;
    @BindView(R.id.tv_tab_my)
    TextView tvTabMy;
    @BindView(R.id.iv_head_img)
    CircleImageView ivHeadImg;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_phone_number)
    TextView tvPhoneNumber;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_exit_login)
    TextView tvExitLogin;
    @BindView(R.id.ll_coo)
    View vCoo;
    @BindView(R.id.tv_merchant)
    TextView tvMerchant;
    @BindView(R.id.tv_merchant_pre)
    TextView tvMerchantPre;
    @BindView(R.id.tv_coo_pre)
    TextView tvCooPre;
    @BindView(R.id.tv_coo)
    TextView tvCoo;
    @BindView(R.id.tv_sales_month)
    TextView tvSalesMonth;
    @BindView(R.id.tv_sales_month_pre)
    TextView tvSalesMonthPre;
    @BindView(R.id.tv_purchase_month)
    TextView tvPurchaseMonth;
    @BindView(R.id.tv_purchase_month_pre)
    TextView tvPurchaseMonthPre;
    @BindView(R.id.one)
    TextView one;
    @BindView(R.id.two)
    TextView two;
    @BindView(R.id.three)
    TextView three;
    @BindView(R.id.four)
    TextView four;
    @BindView(R.id.five)
    TextView five;

    /**
     * Role flag read from the "userType" argument. It stays 0 when no arguments are set, and only
     * the value 2 turns on the partner panel, the region text and the BrokerMyMerchantActivity
     * route.
     */
    int userType;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_broker_my;
    }

    /**
     * The value travels in the arguments Bundle under "userType", which is the same key initView
     * reads back, so renaming one side alone silently yields the default 0.
     */
    public static BaseFragment newInstance(int value) {
        TabBrokerMyFragment tabBrokerMyFragment = new TabBrokerMyFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("userType", value);
        tabBrokerMyFragment.setArguments(bundle);
        return tabBrokerMyFragment;
    }

    /**
     * Gives the spacer view new layout params: the full screen width in pixels and the status bar
     * height reported by QMUIStatusBarHelper for the hosting activity.
     */
    private void initStatusBarHeight() {
        int width = getResources().getDisplayMetrics().widthPixels;
        int height = QMUIStatusBarHelper.getStatusbarHeight(getActivity());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height);
        brokerStatusBarHeight.setLayoutParams(params);
    }


    @Override
    protected void initView() {
        // ButterKnife.bind must run first, because initUiStatus and the visibility switch below
        // use the bound fields.
        ButterKnife.bind(this, mRootView);
        initUiStatus(brokerLlItem);
        if (getArguments() != null) {
            userType = getArguments().getInt("userType", 0);
        }
        // userType is read before the vCoo check so the panel matches the role. For example,
        // newInstance(2) leaves the partner entry visible, while any other value hides it with
        // GONE.
        initStatusBarHeight();
        if (userType == 2) {
            vCoo.setVisibility(View.VISIBLE);
        } else {
            vCoo.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initData() {

    }

    /**
     * Requests fresh data each time the fragment returns to the foreground, so the figures refresh
     * after coming back from the screens opened by the click handlers. The null check skips the
     * call when no presenter exists.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (mPresenter != null) {
            mPresenter.centerdetail();
        }
    }

    @Override
    protected Class getPresenterClass() {
        return TabBrokerMyPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return ITabBrokerMyView.class;
    }


    /**
     * Fills the header, counters and badges from one response, then shows the content state.
     * entity.user must be non-null, because every text field below reads from it.
     */
    @Override
    public void centerDetailSuccess(BrokerCenterDetailEntity entity) {

        // Any exception from the avatar path lookup or the image load is caught and dropped, so a
        // missing wxuser still lets the rest of the screen be filled.
        try {
            HImageLoader.loadHeadImage(getContext(), FixValues.fixPath(entity.user.wxuser.avatarUrl),
                    ivHeadImg);
        } catch (Exception e) {
        }
        // String.valueOf turns a null nickname into the text "null" instead of throwing.
        tvUserName.setText(String.valueOf(entity.user.nickname));
        tvPhoneNumber.setText(StringUtils.turn2Star(entity.user.phone));
        tvMerchant.setText(String.valueOf(entity.count));
        tvSalesMonth.setText(String.valueOf(entity.yuyue));
        tvPurchaseMonth.setText(String.valueOf(entity.jinhuo));
        // For userType 2, the area line joins province, city and county, and drops the city when
        // it equals the province. Province "A", city "A", county "C" gives "AC"; province "P",
        // city "Q" with an empty county gives "PQ". Other roles show sale_area under a different
        // label, and tvCoo is only set on this branch.
        if (userType == 2) {
            tvCoo.setText(FixValues.fixStr2(entity.partner));
            tvAddress.setText(String.format("负责地区：%s", TextUtils.equals(entity.user.province, entity.user.city) ?
                    String.valueOf(entity.user.province) + (!TextUtils.isEmpty(entity.user.county) ? entity.user.county : "") :
                    String.valueOf(entity.user.province) + (TextUtils.isEmpty(entity.user.city) ? "" : entity.user.city)
                            + (!TextUtils.isEmpty(entity.user.county) ? entity.user.county : "")));
        } else {
            tvAddress.setText(String.format("销售区域：%s", entity.user.sale_area));
        }


        // The same rule drives all four badges. An empty value, or one whose FixValues.fixStr form
        // equals "0", hides the badge; otherwise the badge is shown with that text, so "3" shows 3
        // and "0" hides it. Visibility is set on both branches, so a badge hidden by one refresh
        // reappears after a later one.
        if (TextUtils.isEmpty(entity.daizhifu) || "0".equalsIgnoreCase(FixValues.fixStr(entity.daizhifu))) {
            one.setVisibility(View.GONE);
        } else {
            one.setVisibility(View.VISIBLE);
            one.setText(FixValues.fixStr(entity.daizhifu));
        }

        if (TextUtils.isEmpty(entity.daifahuo) || "0".equalsIgnoreCase(FixValues.fixStr(entity.daifahuo))) {
            two.setVisibility(View.GONE);
        } else {
            two.setVisibility(View.VISIBLE);
            two.setText(FixValues.fixStr(entity.daifahuo));
        }

        if (TextUtils.isEmpty(entity.daishouhuo) || "0".equalsIgnoreCase(FixValues.fixStr(entity.daishouhuo))) {
            three.setVisibility(View.GONE);
        } else {
            three.setVisibility(View.VISIBLE);
            three.setText(FixValues.fixStr(entity.daishouhuo));
        }

        if (TextUtils.isEmpty(entity.yiwancheng) || "0".equalsIgnoreCase(FixValues.fixStr(entity.yiwancheng))) {
            four.setVisibility(View.GONE);
        } else {
            four.setVisibility(View.VISIBLE);
            four.setText(FixValues.fixStr(entity.yiwancheng));
        }
        // Switches the status region registered in initView to its content state, but only after
        // every field above is set.
        bindUiStatus(UiStatusController.CONTENT);
    }

    /**
     * Routes the header and panel clicks. The merchant entry depends on userType. Sales and
     * purchase open the same pie chart screen, told apart by orderType 1 or 2. The contract screen
     * always gets userType 1, whatever this fragment's role.
     */
    @OnClick({R.id.tv_exit_login, R.id.ll_merchant, R.id.ll_coo, R.id.ll_sales, R.id.ll_purchase, R.id.broker_my_contract})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_merchant:
                if (userType == 2) {
                    ARouter.getInstance().build("/component/ui/mine/fix/broker/mine/BrokerMyMerchantActivity").navigation();
                } else {
                    //我的合伙人的商户
                    ARouter.getInstance().build("/component/ui/mine/fix/broker/mine/BrokerMyCooMerchantActivity").navigation();
                }
                break;
            case R.id.ll_coo:
                //我的合伙人
                ARouter.getInstance().build("/component/ui/mine/fix/broker/mine/BrokerMyCooActivity").navigation();
                break;
            case R.id.ll_sales:
                ARouter.getInstance().build("/component/ui/mine/fix/broker/mine/BrokerMyPieChartActivity").withInt("orderType", 1).navigation();
                break;
            case R.id.ll_purchase:
                ARouter.getInstance().build("/component/ui/mine/fix/broker/mine/BrokerMyPieChartActivity").withInt("orderType", 2).navigation();
                break;
            case R.id.broker_my_contract:
                //经纪端自己的合同
                ARouter.getInstance().build("/factorie/mine/CommonContractActivity").withInt("userType", 1).navigation();
                break;
        }
    }

    /**
     * Each order-state entry opens FactorieReplenishmentOrdersActivity with come 2 and its own
     * orderType: tv_order_all 0, tv_my_not_used 1, tv_my_used 2, tv_not_evaluated 3, tv_evaluated
     * 4.
     */
    @OnClick({R.id.tv_order_all, R.id.tv_evaluated, R.id.tv_not_evaluated, R.id.tv_my_used, R.id.tv_my_not_used})
    public void onClickOrder(View view) {
        switch (view.getId()) {
            case R.id.tv_order_all:
                ARouter.getInstance().build("/factorie/inventory/FactorieReplenishmentOrdersActivity").withInt("orderType", 0).withInt("come", 2).navigation();
                break;
            case R.id.tv_evaluated:
                ARouter.getInstance().build("/factorie/inventory/FactorieReplenishmentOrdersActivity").withInt("orderType", 4).withInt("come", 2).navigation();
                break;
            case R.id.tv_not_evaluated:
                ARouter.getInstance().build("/factorie/inventory/FactorieReplenishmentOrdersActivity").withInt("orderType", 3).withInt("come", 2).navigation();
                break;
            case R.id.tv_my_used:
                ARouter.getInstance().build("/factorie/inventory/FactorieReplenishmentOrdersActivity").withInt("orderType", 2).withInt("come", 2).navigation();
                break;
            case R.id.tv_my_not_used:
                ARouter.getInstance().build("/factorie/inventory/FactorieReplenishmentOrdersActivity").withInt("orderType", 1).withInt("come", 2).navigation();
                break;
        }
    }
}
