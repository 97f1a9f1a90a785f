/*
 * Category screen that shows the LOADING status and asks MarketFourPresenter for categories. The
 * presenter calls setGoodTypeSuccess, which builds one JdGoodsFragment per category in a
 * ViewPager, a tab indicator bound to that pager, and a dropdown column listing the same
 * categories. Tabs and dropdown are kept in step through the shared row list and selectIndex.
 * Picking either one updates the dropdown's selected id and moves the pager without animation. The
 * right title button opens the search route.
 */
package com.milario.component.ui.home.market.four;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.common.base.BaseFragment;
import com.milario.common.tools.ScreenUtil;
import com.milario.common.widget.dropmenu.concat.DropdownI;
import com.milario.common.widget.dropmenu.ion.ViewInject;
import com.milario.common.widget.dropmenu.ion.ViewUtils;
import com.milario.common.widget.dropmenu.pojo.DropdownItemObject;
import com.milario.common.widget.dropmenu.utils.DropdownUtils;
import com.milario.common.widget.dropmenu.view.DropdownButton;
import com.milario.common.widget.dropmenu.view.DropdownColumnView;
import com.milario.component.adapter.ViewPagerAdapter;
import com.milario.component.adapter.navigator.JDGoodsTypeNavigatorAdapter;
import com.milario.component.ui.home.market.four.fragment.JdGoodsFragment;
import com.milario.component.widget.magicIndicator.MagicIndicator;
import com.milario.component.widget.magicIndicator.ViewPagerHelper;
import com.milario.component.widget.magicIndicator.buildins.commonnavigator.CommonNavigator;
import com.milario.model.entity.JdType;
import com.milario.model.entity.JdTypeEntity;
import com.jakewharton.rxbinding2.view.RxView;
import com.milario.uistatus.UiStatusController;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 甄选
 */
public class MarketingFourActivity extends BaseActivity<MarketFourPresenter, IMarketFourView> implements IMarketFourView, DropdownI.SingleRow{


    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.data_view_pager)
    ViewPager dataViewPager;
    private ViewPagerAdapter pagerAdapter;

    // Filled from the intent extras by the generated ARouter injector
    String title;
    String id;
    String color;
    @BindView(R.id.btn_choose_type_pre)
    TextView mTitleView;
    @BindView(R.id.mask)
    View mask;
    @BindView(R.id.btn_choose_type)
    @ViewInject(R.id.btn_choose_type)
    DropdownButton mDropdownButton;
    @BindView(R.id.dcv_down)
    @ViewInject(R.id.dcv_down)
    DropdownColumnView mDropdownColumnView;
    /**
     * Category list from the last successful load; the tab click handler and onSingleChanged both
     * index into it.
     */
    List<JdType> row;
    /**
     * Position of the current category. initDropdown reads it to pick the initially selected grid
     * item, so it must be a valid index into row.
     */
    int selectIndex = 0;

    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_market_four);
        // Runs before the title check so the title extra is available.
        ARouter.getInstance().inject(this);
        ButterKnife.bind(this);
        setTitleText(TextUtils.isEmpty(title) ? "甄选商品" : title);
        setRightButton(R.mipmap.icon_search, "搜索");
        // Stays in LOADING until the presenter calls bindBaseView or sets LOAD_ERROR.
        bindUiStatus(UiStatusController.LOADING);
        addListener();
        loadBaseData();
    }

    private void initDropdown(List<JdType> booksEntities) {
        // Wires the mask, title view and button into the dropdown, then fills the @ViewInject
        // fields relative to mask.
        DropdownUtils.init(this, mask, mTitleView, "分类", mDropdownButton);
        ViewUtils.injectViews(this, mask);
        mTitleView.setOnClickListener(v -> {

        });
        mDropdownButton.setText("分类");
        List<DropdownItemObject> categrayList = new ArrayList<>();
        for (int i = 0; i < booksEntities.size(); i++) {
            JdType entity = booksEntities.get(i);
            categrayList.add(new DropdownItemObject(entity.catId, entity.name, entity.name));
        }
        // categrayList.get(selectIndex) needs a non-empty list. setGoodTypeSuccess only calls this
        // after returning early on empty rows.
        mDropdownColumnView.
                setSingleRow(this)
                .setGridList(categrayList, categrayList.get(selectIndex).id)
                .setButton(mDropdownButton, mTitleView, "分类")
                .show();
    }

    @Override
    public void loadBaseData() {
        mPresenter.getGoods();
    }

    private void addListener() {
        // throttleFirst drops further clicks for two seconds, so rapid taps open the search screen
        // once.
        addDisposable(RxView.clicks(rightButton).throttleFirst(2, TimeUnit.SECONDS).subscribe((Object o) -> {
            ARouter.getInstance().build("/good/JdSearchActivity").navigation();
        }));
    }

    @Override
    protected Class getPresenterClass() {
        return MarketFourPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IMarketFourView.class;
    }

    @Override
    public void setGoodTypeSuccess(JdTypeEntity jdTypeEntity) {
        // A null entity, null rows or empty rows hides the indicator and builds no pager or
        // dropdown.
        if (jdTypeEntity == null || jdTypeEntity.rows == null || jdTypeEntity.rows.size() == 0) {
            magicIndicator.setVisibility(View.GONE);
            return;
        }
        magicIndicator.setVisibility(View.VISIBLE);
        List<BaseFragment> list = new ArrayList<>();
        for (int i = 0; i < jdTypeEntity.rows.size(); i++) {
            // The fragment's position in the list matches its category's index in rows, so a tab
            // index is also a pager page.
            list.add(JdGoodsFragment.newInstance(jdTypeEntity.rows.get(i).catId, i));
        }
        pagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), list);
        dataViewPager.setAdapter(pagerAdapter);

        final CommonNavigator commonNavigator = new CommonNavigator(this);
        // More than four categories turns off adjust mode so the tabs can scroll; four or fewer
        // share the width, e.g. three tabs fill the screen.
        if (jdTypeEntity.rows.size() > 4) {
            commonNavigator.setAdjustMode(false);
        }else {
            commonNavigator.setAdjustMode(true);
        }
        commonNavigator.setEnablePivotScroll(true);//设置自动滚动
        JDGoodsTypeNavigatorAdapter adapter = new JDGoodsTypeNavigatorAdapter(jdTypeEntity.rows, ScreenUtil.getScreenWidth(this));
        adapter.setOnNavigatorAdapterClick((index, total) -> {
            if (dataViewPager != null) {
                selectIndex = index;
                // Reads row, which is assigned further down in this method. Clicks arrive only
                // after the method returns, so row is already set by then.
                mDropdownColumnView.setSelectedId(row.get(index).catId);
                dataViewPager.setCurrentItem(index, false);
            }
        });
        commonNavigator.setAdapter(adapter);
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, dataViewPager);
        row = jdTypeEntity.rows;
        initDropdown(jdTypeEntity.rows);
    }

    @Override
    public void onSingleChanged(DropdownItemObject object) {
        // The loop does not stop at the first match; if two entries share a catId, the last one
        // wins.
        for (int i = 0; i < row.size(); i++) {
            JdType entity = row.get(i);
            if (object.id == entity.catId) {
                selectIndex = i;
                mDropdownColumnView.setSelectedId(row.get(i).catId);
                dataViewPager.setCurrentItem(i, false);
            }
        }
    }
}
