/*
 * Presents broker order statistics as two swipeable tabs: service orders and replenishment orders.
 * Each tab is a fragment built with the id received through routing. initViews binds views,
 * injects the extras, builds the tab beans and fragments, attaches them to a ViewPager, and links
 * a MagicIndicator to that pager so taps and swipes stay in step. The weifu extra chooses which
 * tab opens first. loadBaseData and factoryDataSuccess do nothing here.
 */
package com.milario.component.ui.mine.fix.broker;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.common.base.BaseFragment;
import com.milario.component.adapter.ViewPagerAdapter;
import com.milario.component.ui.mine.fix.broker.adapter.BrokerNavigatorAdapter;
import com.milario.component.ui.mine.fix.broker.fragment.BrokerReplenishmentOrderFragment;
import com.milario.component.ui.mine.fix.broker.fragment.BrokerServiceOrderFragment;
import com.milario.component.ui.mine.fix.broker.model.entity.BrokerFactoryDataEntity;
import com.milario.component.ui.mine.fix.broker.model.entity.BrokerNavigatorBean;
import com.milario.component.ui.mine.fix.broker.presenter.BrokerDataStatisticsPresenter;
import com.milario.component.ui.mine.fix.broker.view.IBrokerDataStatisticsView;
import com.milario.component.widget.magicIndicator.MagicIndicator;
import com.milario.component.widget.magicIndicator.ViewPagerHelper;
import com.milario.component.widget.magicIndicator.buildins.commonnavigator.CommonNavigator;
import com.milario.uistatus.UiStatusController;

import java.util.ArrayList;
import java.util.List;

public class BrokerDataStatisticsActivity extends BaseActivity<BrokerDataStatisticsPresenter, IBrokerDataStatisticsView> implements IBrokerDataStatisticsView {

    @BindView(R.id.good_indicator)
    MagicIndicator goodIndicator;
    @BindView(R.id.order_view_pager)
    ViewPager orderViewPager;
    private ViewPagerAdapter pagerAdapter;

    @Autowired(name = "id")
    int id;
    @Autowired(name = "weifu")
    int weifu;//0显示服务订单 其他显示补货订单

    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_broker_data_statistics);
        ButterKnife.bind(this);
        // Injection must come before the fragments are created, because they read id; until then
        // id and weifu are still 0.
        ARouter.getInstance().inject(this);
        setTitleText("数据统计");
        bindUiStatus(UiStatusController.CONTENT);
        loadBaseData();

        // Tab order here must match fragment order below, because a tapped tab's position is used
        // directly as the pager index.
        List<BrokerNavigatorBean> navigatorBeans = new ArrayList<>();
        BrokerNavigatorBean bean = new BrokerNavigatorBean();
        bean.title = "服务订单";
        bean.orderType = 0;
        navigatorBeans.add(bean);

        bean = new BrokerNavigatorBean();
        bean.title = "补货订单";
        bean.orderType = 1;
        navigatorBeans.add(bean);

        List<BaseFragment> fragments = new ArrayList<>();
        fragments.add(BrokerServiceOrderFragment.newInstance(1,id,0));
        fragments.add(BrokerReplenishmentOrderFragment.newInstance(2,id,1));

        pagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), new ArrayList<>());
        orderViewPager.setAdapter(pagerAdapter);
        pagerAdapter.setFragments(fragments);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setEnablePivotScroll(true);
        BrokerNavigatorAdapter navigatorAdapter = new BrokerNavigatorAdapter(navigatorBeans);
        navigatorAdapter.setOnNavigatorAdapterClick(new BrokerNavigatorAdapter.OnNavigatorAdapterClick() {
            @Override
            public void navigatorAdapterClick(int position, boolean isCache) {
                // The pager field is checked for null because the view binding sets it to null on
                // unbind.
                if (orderViewPager != null) {
                    orderViewPager.setCurrentItem(position, false);
                }
            }
        });
        commonNavigator.setAdapter(navigatorAdapter);
        goodIndicator.setNavigator(commonNavigator);
        // Keeps the indicator following swipes. Taps on tabs reach the pager through navigatorAdapterClick
        // above.
        ViewPagerHelper.bind(goodIndicator, orderViewPager);

        // A weifu of 0 opens service orders at index 0. Any other value, such as 2 or -1, opens
        // replenishment orders at index 1.
        if (weifu == 0){
            orderViewPager.setCurrentItem(0);
        }else {
            orderViewPager.setCurrentItem(1);
        }
    }

    @Override
    protected Class getPresenterClass() {
        return BrokerDataStatisticsPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IBrokerDataStatisticsView.class;
    }

    @Override
    public void loadBaseData() {
    }

    @Override
    public void factoryDataSuccess(BrokerFactoryDataEntity entity) {
    }

}
