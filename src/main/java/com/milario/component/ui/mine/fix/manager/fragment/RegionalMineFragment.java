/*
 * Shows a regional manager's own profile page. On every resume it asks RegionalMinePresenter for
 * detail data, and centerDetailSuccess copies the returned RegionalDetailEntity into the bound
 * views, hiding each count badge that is empty or zero. initView binds the views with ButterKnife
 * before anything else touches them, then sizes a spacer to the status bar height. Click handlers
 * finish the host activity or open other screens through ARouter paths, passing order filters as
 * extras.
 */
package com.milario.component.ui.mine.fix.manager.fragment;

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
import com.milario.component.ui.mine.fix.manager.model.entity.RegionalDetailEntity;
import com.milario.component.ui.mine.fix.manager.presenter.RegionalMinePresenter;
import com.milario.component.ui.mine.fix.manager.view.IRegionalMineView;
import com.milario.component.widget.CircleImageView;
import com.milario.utils.FixValues;
import com.milario.utils.StringUtils;

public class RegionalMineFragment extends BaseFragment<RegionalMinePresenter,IRegionalMineView> implements IRegionalMineView {

    /**
     * Spacer view that initStatusHeight sizes at runtime to the status bar height.
     */
    @BindView(R.id.regional_status_bar_height)
    View statusBar;
    @BindView(R.id.ll_item)
    LinearLayout llItem;
    @BindView(R.id.iv_head_img)
    CircleImageView ivHeadImg;
    @BindView(R.id.tv_phone_number)
    TextView tvPhoneNumber;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_regional)
    TextView tvRegional;
    @BindView(R.id.tv_factory)
    TextView tvFactory;
    @BindView(R.id.tv_order)
    TextView tvOrder;
    /**
     * Count badges; centerDetailSuccess fills one to four.
     */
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


    public static BaseFragment newInstance() {
        return new RegionalMineFragment();
    }

    @Override
    protected void initView() {

        // Binding must come first, because initUiStatus and initStatusHeight read llItem and
        // statusBar, which stay null until ButterKnife sets them.
        ButterKnife.bind(this, mRootView);
        initUiStatus(llItem);
        initStatusHeight();
    }

    /**
     * Gives the spacer the screen width in pixels and the status bar height from
     * QMUIStatusBarHelper, so the content below it starts under the system bar; e.g. a 1080 px
     * wide screen with a 72 px bar yields a 1080x72 spacer.
     */
    private void initStatusHeight() {
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        int statusBarHeight = QMUIStatusBarHelper.getStatusbarHeight(getActivity());
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(screenWidth, statusBarHeight);
        statusBar.setLayoutParams(lp);
    }

    @Override
    protected void initData() {

    }

    @OnClick(R.id.iv_mine_base_back)
    void clickBack(View v) {

        // Closes the whole host activity, not just this fragment.
        getActivity().finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetching on each resume refreshes the figures after the user comes back from a screen
        // opened here; the null check skips the request when no presenter has been set.
        if (mPresenter != null) {
            mPresenter.centerDetail();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_regional_mine;
    }

    /**
     * These overrides tell BaseFragment which presenter class and which view interface to pair
     * with this fragment.
     */
    @Override
    protected Class getPresenterClass() {
        return RegionalMinePresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IRegionalMineView.class;
    }

    /**
     * Fills the profile from the fetched entity: avatar, name, phone, region line and three
     * totals, then the four badges.
     */
    @Override
    public void centerDetailSuccess(RegionalDetailEntity entity) {
        // Any exception from loading the avatar is caught here, so the text fields below are still
        // filled.
        try {
            HImageLoader.loadHeadImage(getContext(), FixValues.fixPath(entity.avatarUrl), ivHeadImg);
        } catch (Exception e) {
        }
        tvUserName.setText(entity.top_name);
        // The phone goes through StringUtils.turn2Star before display rather than being shown raw.
        tvPhoneNumber.setText(StringUtils.turn2Star(entity.phone));
        // The format string puts the province after a fixed label.
        tvAddress.setText(String.format("负责地区：%s", entity.province));
        tvRegional.setText(FixValues.fixStr2(entity.agents));
        tvFactory.setText(FixValues.fixStr2(entity.factories));
        tvOrder.setText(FixValues.fixStr2(entity.count));
        // A badge is hidden when its raw value is null or empty, or when its FixValues.fixStr form
        // equals "0"; otherwise it is shown with that form. E.g. daizhifu "5" shows one with text
        // 5, while "0" hides it. The next three blocks apply the same rule to two, three and four.
        if (TextUtils.isEmpty(entity.daizhifu) || "0".equalsIgnoreCase(FixValues.fixStr(entity.daizhifu))) {
            one.setVisibility(View.GONE);
        } else {
            one.setVisibility(View.VISIBLE);
            one.setText(FixValues.fixStr(entity.daizhifu));
        }

        if (TextUtils.isEmpty(entity.daifahuo)|| "0".equalsIgnoreCase(FixValues.fixStr(entity.daifahuo))) {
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

    }

    /**
     * Each of the three row ids opens its own child screen by ARouter path; navigation() starts it
     * with no extras.
     */
    @OnClick({R.id.tv_exit_login, R.id.ll_regional, R.id.ll_factory, R.id.ll_order})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_regional:
                ARouter
                        .getInstance()
                        .build("/component/ui/mine/fix/manager/mine/RegionalChildManagerActivity")
                        .navigation();
                break;
            case R.id.ll_factory:
                ARouter
                        .getInstance()
                        .build("/component/ui/mine/fix/manager/mine/RegionalChildFactoryActivity")
                        .navigation();
                break;
            case R.id.ll_order:
                ARouter
                        .getInstance()
                        .build("/component/ui/mine/fix/manager/mine/RegionalChildOrderActivity")
                        .navigation();
                break;
        }
    }


    /**
     * All five order tabs open the same replenishment orders screen and differ only in the
     * orderType extra: tv_order_all 0, tv_my_not_used 1, tv_my_used 2, tv_not_evaluated 3,
     * tv_evaluated 4; come is 2 in every case.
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
