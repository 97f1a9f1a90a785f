/*
 * Shows three invoice tabs, each backed by a fragment in a ViewPager, with a tab strip above the
 * pager. The title list and the fragment list are built in the same order, so index n of one
 * matches index n of the other. Adding or reordering tabs means changing both lists together. The
 * activity has no presenter, and both class getters return null.
 */
package com.milario.component.ui.mine.fix.factorie.inventory;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.common.base.BaseFragment;
import com.milario.component.adapter.ViewPagerAdapter;
import com.milario.component.ui.mine.fix.factorie.adapter.navigator.FactorieMyAllOrderNavigatorAdapter;
import com.milario.component.ui.mine.fix.factorie.fragment.FactorieAlreadyInvoicedFragment;
import com.milario.component.ui.mine.fix.factorie.fragment.FactorieNotInvoicedFragment;
import com.milario.component.widget.magicIndicator.MagicIndicator;
import com.milario.component.widget.magicIndicator.ViewPagerHelper;
import com.milario.component.widget.magicIndicator.buildins.commonnavigator.CommonNavigator;
import com.milario.uistatus.UiStatusController;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe:发票中心
 */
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
        // Switches the screen straight to its content state; this activity makes no request of its
        // own.
        bindUiStatus(UiStatusController.CONTENT);

        List<String> list = new ArrayList<>();
        list.add("未开票");
        list.add("开票中");
        list.add("已开票");

        List<BaseFragment> list1 = new ArrayList<>();
        // Each fragment gets its own pair of int arguments. The first tab uses a different
        // fragment class from the other two.
        list1.add(FactorieNotInvoicedFragment.newInstance(-2, 1));
        list1.add(FactorieAlreadyInvoicedFragment.newInstance(0, 2));
        list1.add(FactorieAlreadyInvoicedFragment.newInstance(1, 3));

        pagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), list1);
        invoiceViewPager.setAdapter(pagerAdapter);

        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setEnablePivotScroll(true);
        FactorieMyAllOrderNavigatorAdapter navigatorAdapter = new FactorieMyAllOrderNavigatorAdapter(list);
        // A tab click jumps to the matching page without animation. The switch is skipped if the
        // pager field is null, as it is after unbind.
        navigatorAdapter.setOnNavigatorAdapterClick((position, fromUser) -> {
            if (invoiceViewPager != null)
                invoiceViewPager.setCurrentItem(position, false);
        });
        commonNavigator.setAdapter(navigatorAdapter);
        invoiceIndicator.setNavigator(commonNavigator);
        // Links the indicator to the pager once both of them have their adapters.
        ViewPagerHelper.bind(invoiceIndicator, invoiceViewPager);
        invoiceViewPager.setCurrentItem(0);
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
