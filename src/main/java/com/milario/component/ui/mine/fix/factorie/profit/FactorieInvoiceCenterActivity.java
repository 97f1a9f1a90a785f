/*
 * Hosts the invoice centre as four tabs, each a FactorieInvoiceCenterFragment, with a tab
 * indicator above a ViewPager and a button that opens the invoice management route. initViews
 * builds a title list and a fragment list in the same order, gives the fragments to the pager and
 * the titles to the navigator adapter, and then links indicator and pager. The screen has no
 * presenter of its own.
 */
package com.milario.component.ui.mine.fix.factorie.profit;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.common.base.BaseFragment;
import com.milario.component.adapter.ViewPagerAdapter;
import com.milario.component.ui.mine.fix.factorie.adapter.navigator.FactorieMyAllOrderNavigatorAdapter;
import com.milario.component.ui.mine.fix.factorie.fragment.FactorieInvoiceCenterFragment;
import com.milario.component.widget.magicIndicator.MagicIndicator;
import com.milario.component.widget.magicIndicator.ViewPagerHelper;
import com.milario.component.widget.magicIndicator.buildins.commonnavigator.CommonNavigator;

import java.util.ArrayList;
import java.util.List;

public class FactorieInvoiceCenterActivity extends BaseActivity {

    @BindView(R.id.invoice_indicator)
    MagicIndicator invoiceIndicator;
    @BindView(R.id.invoice_view_pager)
    ViewPager invoiceViewPager;

    private ViewPagerAdapter pagerAdapter;

    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_factorie_invoice_center);
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        setTitleText("发票中心");
        bindUiStatus(6);

        // Titles and fragments pair by index, so tab i shows fragmentList.get(i); adding a tab
        // means adding to both lists at the same position.
        List<String> mTitles = new ArrayList<>();
        mTitles.add("全部");
        mTitles.add("未开票");
        mTitles.add("开票中");
        mTitles.add("已开票");
        List<BaseFragment> fragmentList = new ArrayList<>();
        // The second argument equals the tab's position, 0 to 3; the first differs per tab and is
        // passed through unchanged.
        fragmentList.add(FactorieInvoiceCenterFragment.newInstance(-1,0));
        fragmentList.add(FactorieInvoiceCenterFragment.newInstance(-2,1));
        fragmentList.add(FactorieInvoiceCenterFragment.newInstance(0,2));
        fragmentList.add(FactorieInvoiceCenterFragment.newInstance(1,3));

        pagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), fragmentList);
        invoiceViewPager.setAdapter(pagerAdapter);

        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setEnablePivotScroll(true);
        FactorieMyAllOrderNavigatorAdapter supAffirmAdapter = new FactorieMyAllOrderNavigatorAdapter(mTitles);
        supAffirmAdapter.setOnNavigatorAdapterClick((index, changeIndex) -> {
            // The null check covers a tap arriving after unbind has cleared invoiceViewPager;
            // passing false jumps straight to the page without a scroll animation.
            if (invoiceViewPager != null) {
                invoiceViewPager.setCurrentItem(index, false);
            }
        });
        commonNavigator.setAdapter(supAffirmAdapter);
        invoiceIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(invoiceIndicator, invoiceViewPager);
        invoiceViewPager.setCurrentItem(0);
    }

    @OnClick(R.id.fb_invoice_add_manage)
    public void onClick(View view) {
        ARouter.getInstance().build("/factorie/profit/FactorieInvoiceAddManageActivity").navigation();
    }

    @Override
    protected Class getPresenterClass() {
        return null;
    }

    @Override
    protected Class getViewClass() {
        return null;
    }

    @Override
    public void goLogin() {

    }
}
