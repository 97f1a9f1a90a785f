/*
 * Hosts two tabs, withdrawal records and exchange records, each a
 * FactorieWithdrawalExchangeDetailsFragment in a ViewPager under a MagicIndicator title strip.
 * initViews builds the title list and the fragment list in the same order and attaches the
 * fragments through a ViewPagerAdapter. It then links the strip to the pager: a title click
 * selects the page, and ViewPagerHelper.bind ties the indicator to the pager. The presenter and
 * view classes are handed to BaseActivity.
 */
package com.milario.component.ui.mine.fix.factorie.profit;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.common.base.BaseFragment;
import com.milario.component.adapter.ViewPagerAdapter;
import com.milario.component.ui.mine.fix.factorie.adapter.navigator.FactorieWithdrawalExchangeNavigatorAdapter;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieWithdrawalExchangeNavigatorBean;
import com.milario.component.ui.mine.fix.factorie.fragment.FactorieWithdrawalExchangeDetailsFragment;
import com.milario.component.ui.mine.fix.factorie.presenter.FactorieWithdrawalExchangeDetailsPresenter;
import com.milario.component.ui.mine.fix.factorie.view.IFactorieWithdrawalExchangeDetailsView;
import com.milario.component.widget.magicIndicator.MagicIndicator;
import com.milario.component.widget.magicIndicator.ViewPagerHelper;
import com.milario.component.widget.magicIndicator.buildins.commonnavigator.CommonNavigator;
import com.milario.uistatus.UiStatusController;

import java.util.ArrayList;
import java.util.List;

public class FactorieWithdrawalExchangeDetailsActivity extends BaseActivity<FactorieWithdrawalExchangeDetailsPresenter, IFactorieWithdrawalExchangeDetailsView> implements IFactorieWithdrawalExchangeDetailsView {
    @BindView(R.id.withdrawal_indicator)
    MagicIndicator withdrawalIndicator;
    @BindView(R.id.withdrawal_view_pager)
    ViewPager withdrawalViewPager;
    private ViewPagerAdapter pagerAdapter;

    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_factorie_withdrawal_exchange_details);
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        setTitleText("提现/兑换明细");
        bindUiStatus(UiStatusController.CONTENT);
        // Titles sit at positions 0 and 1. The navigator's click position is used directly as the
        // pager index, so this list and the fragment list must keep the same order and length.
        List<FactorieWithdrawalExchangeNavigatorBean> list = new ArrayList<>();
        FactorieWithdrawalExchangeNavigatorBean entity = new FactorieWithdrawalExchangeNavigatorBean();
        entity.title = "提现记录";
        entity.type = 1;
        list.add(entity);

        FactorieWithdrawalExchangeNavigatorBean entity02 = new FactorieWithdrawalExchangeNavigatorBean();
        entity02.title = "兑换记录";
        entity02.type = 2;
        list.add(entity02);
        List<BaseFragment> fragments = new ArrayList<>();
        // The first arguments match the tab types 1 and 2 set above; the second arguments are 0
        // and 1, in the same order as the titles.
        fragments.add(FactorieWithdrawalExchangeDetailsFragment.newInstance(1,0));
        fragments.add(FactorieWithdrawalExchangeDetailsFragment.newInstance(2,1));
        pagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), fragments);
        withdrawalViewPager.setAdapter(pagerAdapter);

        CommonNavigator navigator = new CommonNavigator(this);
        navigator.setAdjustMode(true);
        navigator.setEnablePivotScroll(true);
        FactorieWithdrawalExchangeNavigatorAdapter pagerTitleAdapter = new FactorieWithdrawalExchangeNavigatorAdapter(list);
        // Switches pages without smooth scrolling; the null check skips the switch if the bound
        // pager field has been cleared.
        pagerTitleAdapter.setOnNavigatorAdapterClick((position, totalCount) -> {
            if (withdrawalViewPager != null) {
                withdrawalViewPager.setCurrentItem(position, false);
            }
        });
        navigator.setAdapter(pagerTitleAdapter);
        withdrawalIndicator.setNavigator(navigator);
        // Called last, once the pager has its adapter and the indicator has its navigator with the
        // title adapter.
        ViewPagerHelper.bind(withdrawalIndicator, withdrawalViewPager);
    }

    @Override
    protected Class getPresenterClass() {
        return FactorieWithdrawalExchangeDetailsPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IFactorieWithdrawalExchangeDetailsView.class;
    }
}
