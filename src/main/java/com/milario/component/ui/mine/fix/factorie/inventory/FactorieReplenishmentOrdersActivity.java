/*
 * Shows a factory's replenishment orders as six tabbed pages, one fragment per order state, with a
 * tab indicator kept in step with a ViewPager. initViews sets the layout, binds the views, then
 * injects the orderType and come extras, and those must be in place before its final block reads
 * them to choose the opening tab. Users whose stored userType is "1" also see a text view that
 * opens the invoice center screen through ARouter, with taps throttled. A back logo closes the
 * screen.
 */
package com.milario.component.ui.mine.fix.factorie.inventory;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.common.base.BaseFragment;
import com.milario.common.tools.StatusBarUtil;
import com.milario.common.widget.bar.QMUIStatusBarHelper;
import com.milario.component.ui.mine.fix.factorie.adapter.FactorieViewPagerAdapter;
import com.milario.component.ui.mine.fix.factorie.adapter.navigator.FactorieMyAllOrderNavigatorAdapter;
import com.milario.component.ui.mine.fix.factorie.fragment.FactorieReplenishmentOrdersFragment;
import com.milario.component.widget.magicIndicator.MagicIndicator;
import com.milario.component.widget.magicIndicator.ViewPagerHelper;
import com.milario.component.widget.magicIndicator.buildins.commonnavigator.CommonNavigator;
import com.milario.utils.SharedPreferencesHelper;
import com.jakewharton.rxbinding2.view.RxView;
import com.milario.uistatus.UiStatusController;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 工厂订单补货列表
 */
public class FactorieReplenishmentOrdersActivity extends BaseActivity {

    @BindView(R.id.good_indicator)
    MagicIndicator goodIndicator;
    @BindView(R.id.order_view_pager)
    ViewPager orderViewPager;

    private FactorieViewPagerAdapter pagerAdapter;
    /**
     * Injected from the intent extra of the same name; together with come it picks the starting
     * tab, and it stays 0 when the extra is missing.
     */
    int orderType;
    /**
     * Injected from the intent; 1 and 2 select different orderType-to-tab mappings, and any other
     * value, including the default 0, leaves the first tab selected.
     */
    int come;

    @BindView(R.id.to_voice)
    TextView textView;

    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_factorie_replenishment_orders);
        // Must follow setAbContentView so every bound id can be found in the content view; a
        // missing required view fails here.
        ButterKnife.bind(this);
        // Sets orderType and come from the intent; the tab choice at the end of this method relies
        // on this having run first.
        ARouter.getInstance().inject(this);
        setTitleBarVisiable(false);
        setTopLineGone();

        // The literal is on the left, so a null stored userType hides the view instead of
        // throwing.
        if ("1".equalsIgnoreCase(SharedPreferencesHelper.getInstance().getString("userType"))) {
            textView.setVisibility(View.VISIBLE);
        } else {
            textView.setVisibility(View.GONE);
        }

        setOnClick();

        bindUiStatus(UiStatusController.CONTENT);
        // Labels read All, Pending payment, Pending shipment, Pending receipt, Completed,
        // Cancelled; their order must match the fragment list below, index for index.
        List<String> tabList = new ArrayList<>();
        tabList.add("全部");
        tabList.add("待付款");
        tabList.add("待发货");

        tabList.add("待收货");
        tabList.add("已完成");
        tabList.add("已取消");
        List<BaseFragment> allFragment = new ArrayList<>();
        // The first argument differs per page (-1, 0, 1, 2, 5, 6), while the second is the page's
        // own position, 0 through 5.
        allFragment.add(FactorieReplenishmentOrdersFragment.newInstance(-1, 0));
        allFragment.add(FactorieReplenishmentOrdersFragment.newInstance(0, 1));
        allFragment.add(FactorieReplenishmentOrdersFragment.newInstance(1, 2));
        allFragment.add(FactorieReplenishmentOrdersFragment.newInstance(2, 3));
        allFragment.add(FactorieReplenishmentOrdersFragment.newInstance(5, 4));
        allFragment.add(FactorieReplenishmentOrdersFragment.newInstance(6, 5));
        pagerAdapter = new FactorieViewPagerAdapter(getSupportFragmentManager(), allFragment);
        orderViewPager.setAdapter(pagerAdapter);

        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setEnablePivotScroll(true);
        FactorieMyAllOrderNavigatorAdapter allHomeNavigatorAdapter = new FactorieMyAllOrderNavigatorAdapter(tabList);
        // Tab taps jump straight to the page without a scroll animation; the null check guards
        // against the field having been cleared.
        allHomeNavigatorAdapter.setOnNavigatorAdapterClick((position, clickView) -> {
            if (orderViewPager != null) {
                orderViewPager.setCurrentItem(position, false);
            }
        });
        commonNavigator.setAdapter(allHomeNavigatorAdapter);
        goodIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(goodIndicator, orderViewPager);

        // The opening tab is set on both the pager and the indicator so that both show the same
        // position.
        if (come == 1) {
            //已完成做特殊处理
            if (orderType == 2) {
                // Example: orderType 2 opens tab 4 rather than 3; other values are shifted by one,
                // so orderType 0 opens tab 1 and orderType 1 opens tab 2.
                orderViewPager.setCurrentItem(4, false);
                goodIndicator.onPageSelected(4);
            } else {
                orderViewPager.setCurrentItem(orderType + 1, false);
                goodIndicator.onPageSelected(orderType + 1);
            }
        } else if (come == 2) {
            // orderType 0 stays on the first tab
            if (orderType == 1) {
                // When come is 2, orderType 1 through 5 each open the tab of the same index, and
                // any other value leaves tab 0 selected.
                orderViewPager.setCurrentItem(1, false);
                goodIndicator.onPageSelected(1);
            } else if (orderType == 2) {
                orderViewPager.setCurrentItem(2, false);
                goodIndicator.onPageSelected(2);
            } else if (orderType == 3) {
                orderViewPager.setCurrentItem(3, false);
                goodIndicator.onPageSelected(3);
            } else if (orderType == 4) {
                orderViewPager.setCurrentItem(4, false);
                goodIndicator.onPageSelected(4);
            } else if (orderType == 5) {
                orderViewPager.setCurrentItem(5, false);
                goodIndicator.onPageSelected(5);
            }
        }
    }

    @Override
    protected void initStatusBar() {
        StatusBarUtil.setColorForSwipeBack(this, getResources().getColor(R.color.color_225CF0), 0);
        QMUIStatusBarHelper.setStatusBarDarkMode(this);
    }

    @Override
    protected Class getPresenterClass() {
        return null;
    }

    @Override
    protected Class getViewClass() {
        return null;
    }

    @OnClick(R.id.broker_reigster_back_logo)
    void back(View view) {
        finish();
    }


    private void setOnClick() {
        // open the invoice center, ignoring repeated taps within two seconds
        addDisposable(RxView.clicks(textView).throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(o -> ARouter.getInstance().build("/factorie/profit/FactorieInvoiceCenterActivity").navigation()));

    }
}
