/*
 * Presents order statistics for one mid as two tabs, service orders and replenishment orders, each
 * a fragment in a ViewPager under a MagicIndicator tab strip. initViews binds the views, injects
 * mid and weifu, styles the title bar and then builds the pages. Injection must come first because
 * both fragments are created with mid. The weifu extra picks the starting tab, and the content
 * status is shown only after setup.
 */
package com.milario.component.ui.mine.fix.manager.main;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.common.base.BaseFragment;
import com.milario.common.tools.StatusBarUtil;
import com.milario.common.widget.bar.QMUIStatusBarHelper;
import com.milario.component.adapter.ViewPagerAdapter;
import com.milario.component.ui.mine.fix.broker.adapter.BrokerNavigatorAdapter;
import com.milario.component.ui.mine.fix.broker.model.entity.BrokerNavigatorBean;
import com.milario.component.ui.mine.fix.manager.fragment.RegionalReplenishmentOrderFragment;
import com.milario.component.ui.mine.fix.manager.fragment.RegionalServiceOrderFragment;
import com.milario.component.widget.magicIndicator.MagicIndicator;
import com.milario.component.widget.magicIndicator.ViewPagerHelper;
import com.milario.component.widget.magicIndicator.buildins.commonnavigator.CommonNavigator;
import com.milario.uistatus.UiStatusController;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class RegionalOrderStatisticsActivity extends BaseActivity {

    @BindView(R.id.good_indicator)
    MagicIndicator goodIndicator;

    @BindView(R.id.order_view_pager)
    ViewPager orderViewPager;

    /**
     * Holds the two order fragments; it is created empty and filled in initFragment.
     */
    ViewPagerAdapter pagerAdapter;


    @Autowired(name = "mid")
    String mid;

    /**
     * Defaults to 1, which opens the replenishment tab when the extra is absent.
     */
    @Autowired(name = "weifu")
    int weifu=1;

    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_regional_order_statistics);
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        initTitleText();
        initFragment();
        bindUiStatus(UiStatusController.CONTENT);
    }

    private void initTitleText(){
        setTitleText("订单统计");
        setTitleTextColor(R.color.common_color_white);
        mTitlebar.setBackgroundResource(R.color.color_225CF0);
        Picasso.with(RegionalOrderStatisticsActivity.this).load(R.mipmap.icon_navigation_back_white).into(logoView);
    }

    @Override
    protected void initStatusBar() {
        StatusBarUtil.setColorForSwipeBack(this, getResources().getColor(R.color.color_225CF0), 0);
        QMUIStatusBarHelper.setStatusBarDarkMode(RegionalOrderStatisticsActivity.this);
    }

    private void initFragment() {
        // Tab beans and fragments are added in the same order, index 0 for service and index 1 for
        // replenishment, so a tab's position equals its pager page.
        List<BrokerNavigatorBean> indicatorBeans = new ArrayList<>();
        BrokerNavigatorBean brokerNavigatorBean1 = new BrokerNavigatorBean();
        brokerNavigatorBean1.title = "服务订单";
        brokerNavigatorBean1.orderType = 0; //0-服务，1-补货
        indicatorBeans.add(brokerNavigatorBean1);

        BrokerNavigatorBean brokerNavigatorBean2 = new BrokerNavigatorBean();
        brokerNavigatorBean2.title = "补货订单";
        brokerNavigatorBean2.orderType = 1; //0-服务，1-补货
        indicatorBeans.add(brokerNavigatorBean2);

        List<BaseFragment> fragments = new ArrayList<>();
        fragments.add(RegionalServiceOrderFragment.newInstance(mid));
        fragments.add(RegionalReplenishmentOrderFragment.newInstance(mid));
        // The adapter is created empty, attached, and then given the fragments. The pager has its
        // adapter before the indicator is bound to it and before setCurrentItem runs.
        pagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), new ArrayList<>());
        orderViewPager.setAdapter(pagerAdapter);
        pagerAdapter.setFragments(fragments);
        CommonNavigator commonIndicator = new CommonNavigator(this);
        // Adjust mode spreads the two tabs across the strip's width rather than scrolling them.
        commonIndicator.setAdjustMode(true);
        commonIndicator.setEnablePivotScroll(true);
        BrokerNavigatorAdapter navigatorAdapter = new BrokerNavigatorAdapter(indicatorBeans);
        // Tapping a tab jumps to its page without animation; the null check skips the jump once
        // the pager field has been cleared by unbinding.
        navigatorAdapter.setOnNavigatorAdapterClick((position, view) -> {
            if (orderViewPager != null) {
                orderViewPager.setCurrentItem(position,false);
            }
        });
        commonIndicator.setAdapter(navigatorAdapter);
        goodIndicator.setNavigator(commonIndicator);
        // This keeps the indicator in step with swipes, while the click listener above drives the
        // pager from tab taps.
        ViewPagerHelper.bind(goodIndicator, orderViewPager);
        // Only weifu 0 opens service orders; any other value, such as the default 1, opens
        // replenishment orders.
        if (weifu==0){
            orderViewPager.setCurrentItem(0);
        }else {
            orderViewPager.setCurrentItem(1);
        }
    }

    @Override
    protected Class getPresenterClass() {
        return null;
    }

    @Override
    protected Class getViewClass() {
        return null;
    }
}
