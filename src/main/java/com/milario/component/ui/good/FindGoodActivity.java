/*
 * Shows goods by category as swipeable tabs, each tab a FindGoodsFragment, with a back button, a
 * search button and pull-to-refresh. initView hides the shared title bar, lets ARouter fill
 * categoryId from the intent, sets up refresh and calls loadData; both loadData and refresh
 * request CreditRepository.getFindGoodsList with categoryId. showFindGoods then rebuilds the pager
 * adapter, the tab navigator and their link from the returned category list, and opens the first
 * tab. Tab taps and pager swipes are kept in step through ViewPagerHelper and
 * onIndicatorItemSelected.
 */
package com.milario.component.ui.good;

import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.milario.R;
import com.milario.presenter.good.FindGoodPresenter;
import com.milario.view.good.FindGoodView;
import com.milario.common.base.BaseActivity;
import com.milario.common.base.BaseFragment;
import com.milario.component.adapter.ViewPagerAdapter;
import com.milario.component.adapter.navigator.MagicTitleAdapter;
import com.milario.component.fragment.FindGoodsFragment;
import com.milario.component.widget.magicIndicator.MagicIndicator;
import com.milario.component.widget.magicIndicator.ViewPagerHelper;
import com.milario.component.widget.magicIndicator.buildins.commonnavigator.CommonNavigator;
import com.milario.model.entity.FindGoodsEntity;
import com.milario.common.tools.ScreenUtil;
import com.milario.common.tools.StatusBarUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.List;

/**
 * @说明 发现好货
 */
@Route(path = "/good/findGoodActivity")
public class FindGoodActivity extends BaseActivity<FindGoodPresenter, FindGoodView> implements FindGoodView {

    @BindView(R.id.iv_back) ImageView ivBack;
    @BindView(R.id.iv_search) ImageView ivSearch;
    @BindView(R.id.good_indicator) MagicIndicator goodIndicator;
    @BindView(R.id.good_view_pager) ViewPager goodViewPager;
    @BindView(R.id.refresh_layout) SmartRefreshLayout refreshLayout;
    private ViewPagerAdapter pagerAdapter;
    /**
     * Filled by ARouter injection from the "id" extra; since getStringExtra returns null when the
     * extra is absent, "0" survives only when injection does not run.
     */
    @Autowired(name = "id") String categoryId = "0";

    @Override
    protected void initView() {
        setContentLayout(R.layout.activity_find_good);
        ButterKnife.bind(this);
        titleBar.setVisibility(View.GONE);
        setTitleBarEnabled(false);
        // Must run before loadData so the request uses the injected categoryId rather than the
        // default.
        ARouter.getInstance().inject(this);
        initRefreshLayout();
        loadData();
    }

    @Override public void loadData() {
        CreditRepository.getFindGoodsList(categoryId);
    }

    private void initRefreshLayout() {
        refreshLayout.setRefreshHeader(new ClassicsHeader(this).a(12.0F).d(R.color.common_color_white).e(R.color.common_color_red).b(false));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this).a(12.0F).d(R.color.common_color_white).e(R.color.common_color_red));
        refreshLayout.b(false);
        refreshLayout.e(true);
        refreshLayout.f(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override public void onRefresh(@NonNull RefreshLayout layout) {
                CreditRepository.getFindGoodsList(categoryId);
            }
        });
    }

    @Override protected void initStatusBar() {
        StatusBarUtil.setColorNoTranslucent(this, getResources().getColor(R.color.common_color_light_red));
    }

    @Override protected Class getPresenterClass() {
        return FindGoodPresenter.class;
    }

    @Override protected Class getViewClass() {
        return FindGoodView.class;
    }

    @OnClick({R.id.iv_back, R.id.iv_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_search:
                ARouter.getInstance().build("/good/GoodsSearchActivity").navigation();
                break;
        }
    }

    @Override public void showFindGoods(FindGoodsEntity entity) {
        // A null category list leaves the current tabs and pager untouched.
        if (entity.getList() != null) {
            refreshLayout.b(30);
            List<BaseFragment> fragments = new ArrayList<BaseFragment>();

            for (int i = 0; i < entity.getList().size(); i++) {
                // One fragment per category, given its id, name and index, so pager positions
                // match list positions.
                fragments.add(FindGoodsFragment.newInstance(entity.getList().get(i).getId(), entity.getList().get(i).getName(), i));
            }
            // A new adapter on each response discards the old set of fragments, so a refresh
            // rebuilds all tabs.
            pagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), fragments);
            goodViewPager.setAdapter(pagerAdapter);

            CommonNavigator commonNavigator1 = new CommonNavigator(this);
            // Four or fewer tabs use adjust mode and share the width; five or more keep their own
            // widths and scroll, e.g. 3 categories fill the bar while 6 scroll.
            if (entity.getList().size() > 4) {
                commonNavigator1.setAdjustMode(false);
            } else {
                commonNavigator1.setAdjustMode(true);
            }
            commonNavigator1.setEnablePivotScroll(true);
            MagicTitleAdapter magicTitleAdapter = new MagicTitleAdapter(entity.getList(), ScreenUtil.getScreenWidth(this));
            magicTitleAdapter.setOnItemSelectListener((index, isClick) -> onIndicatorItemSelected(index, isClick));
            commonNavigator1.setAdapter(magicTitleAdapter);
            goodIndicator.setNavigator(commonNavigator1);
            ViewPagerHelper.bind(goodIndicator, goodViewPager);
            goodViewPager.setCurrentItem(0);
        }
    }

    /**
     * Moves both the indicator and the pager to the chosen index, so a tap on a tab shows its
     * fragment.
     */
    private void onIndicatorItemSelected(int index, boolean isClick) {
        goodIndicator.a(index);
        goodIndicator.setSelected(true);
        goodViewPager.setCurrentItem(index);
    }
}
