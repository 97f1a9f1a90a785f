/*
 * Shows an order statistics screen with two tabs, service orders and replenishment orders, each
 * one a fragment built from the mid extra. initViews sets the layout, binds the views and injects
 * the extras, then styles the title and builds the pager, so mid and weifu are filled before the
 * fragments are created. The weifu extra picks the tab that opens first.
 */
package com.milario.component.ui.mine.fix.manager.mine;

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
import com.milario.component.ui.mine.fix.manager.fragment.RegionalFactoryReplenishmentOrderFragment;
import com.milario.component.ui.mine.fix.manager.fragment.RegionalFactoryServiceOrderFragment;
import com.milario.component.widget.magicIndicator.MagicIndicator;
import com.milario.component.widget.magicIndicator.ViewPagerHelper;
import com.milario.component.widget.magicIndicator.buildins.commonnavigator.CommonNavigator;
import com.milario.uistatus.UiStatusController;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>Title:RegionalFactoryOrderStatisticsActivity </p>
 * <p>Description: 订单统计</p>
 */
public class RegionalFactoryOrderStatisticsActivity extends BaseActivity {

    @BindView(R.id.good_indicator)
    MagicIndicator goodIndicator;
    @BindView(R.id.order_view_pager)
    ViewPager orderViewPager;


    ViewPagerAdapter pagerAdapter;
    /**
     * Passed unchanged to the newInstance method of both fragments; null if the intent carried no
     * mid extra.
     */
    @Autowired
    String mid;
    /**
     * Chooses the starting tab: 0 opens service orders and any other value opens replenishment
     * orders, so the default of 2 opens the replenishment tab.
     */
    @Autowired
    int weifu=2;


    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_regional_order_statistics);
        // Views must be bound before initFragment, which calls methods on goodIndicator and
        // orderViewPager.
        ButterKnife.bind(this);
        // Injection must come before initFragment, which reads mid and weifu.
        ARouter.getInstance().inject(this);

        initTitleText();

        initFragment();

        bindUiStatus(UiStatusController.CONTENT);

    }
    private void initTitleText() {
        setTitleText("订单统计");
        setTitleTextColor(R.color.common_color_white);
        mTitlebar.setBackgroundResource(R.color.color_225CF0);
        Picasso.with(this).load(R.mipmap.icon_navigation_back_white).into(logoView);


    }

    @Override
    protected void initStatusBar() {
        StatusBarUtil.setColorForSwipeBack(this, getResources().getColor (R.color.color_225CF0), 0);
        QMUIStatusBarHelper.setStatusBarDarkMode (this);
    }


    private void initFragment() {
        // Tab entries in this list and fragments in the list below share an index: position 0 is
        // service orders and position 1 is replenishment orders.
        List<BrokerNavigatorBean> categoryTwoList = new ArrayList<>();
        BrokerNavigatorBean brokerNavigatorBean = new BrokerNavigatorBean();
        brokerNavigatorBean.title = "服务订单";
        brokerNavigatorBean.orderType = 0;
        categoryTwoList.add(brokerNavigatorBean);
        BrokerNavigatorBean  buHuoOrderBean = new BrokerNavigatorBean();
        buHuoOrderBean.title = "补货订单";
        buHuoOrderBean.orderType = 1;
        categoryTwoList.add(buHuoOrderBean);

        List<BaseFragment> fragments = new ArrayList<>();
        fragments.add(RegionalFactoryServiceOrderFragment.newInstance (mid));
        fragments.add(RegionalFactoryReplenishmentOrderFragment.newInstance (mid));


        pagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), new ArrayList<>());
        orderViewPager.setAdapter (pagerAdapter);
        pagerAdapter.setFragments(fragments);

        CommonNavigator navigator = new CommonNavigator(this);
        navigator.setAdjustMode(true);
        navigator.setEnablePivotScroll(true);
        BrokerNavigatorAdapter brokerNavigatorAdapter = new BrokerNavigatorAdapter(categoryTwoList);
        // A tab tap jumps straight to the page at the same index without a smooth scroll; the null
        // check skips the jump if the pager is no longer bound.
        brokerNavigatorAdapter.setOnNavigatorAdapterClick((position, word) -> {
            if (orderViewPager != null) {
                orderViewPager.setCurrentItem(position, false);
            }
        });
        navigator.setAdapter(brokerNavigatorAdapter);
        goodIndicator.setNavigator(navigator);
        ViewPagerHelper.bind (goodIndicator,orderViewPager);
        // Example: weifu 0 selects page 0, while weifu 1 or the default 2 selects page 1.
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
