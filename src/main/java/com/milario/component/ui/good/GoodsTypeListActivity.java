/*
 * Shows one category's goods as a row of tabs over a ViewPager, with one GoodsTypeListFragment per
 * list entry. initView sets up the screen and pull-to-refresh, then loadData asks the presenter
 * for the category named by cateId; pull-to-refresh repeats that same request. showCateGoods turns
 * the returned list into fragments, a tab navigator and the link between them and the pager,
 * replacing whatever an earlier load built. The title's right-hand icon opens the search route,
 * throttled to one navigation per two seconds.
 */
package com.milario.component.ui.good;

import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.d.a;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.milario.R;
import com.milario.presenter.good.GoodsTypeListPresenter;
import com.milario.common.base.BaseActivity;
import com.milario.common.base.BaseFragment;
import com.milario.component.adapter.ViewPagerAdapter;
import com.milario.component.adapter.navigator.GoodsCateNavigatorAdapter;
import com.milario.component.fragment.GoodsTypeListFragment;
import com.milario.component.widget.magicIndicator.MagicIndicator;
import com.milario.component.widget.magicIndicator.buildins.commonnavigator.CommonNavigator;
import com.milario.component.widget.magicIndicator.ViewPagerHelper;
import com.milario.model.entity.CateGoodsEntity;
import com.milario.common.tools.ScreenUtil;
import com.milario.view.good.IGoodsTypeListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.c.d;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

@Route(path = "/good/GoodsTypeListActivity")
public class GoodsTypeListActivity extends BaseActivity<GoodsTypeListPresenter, IGoodsTypeListView> implements IGoodsTypeListView {
    /**
     * Taken from the launching Intent's extra of the same name (merchid for merchId). searchKey
     * becomes the title and cateId keys every data request.
     */
    @Autowired(name = "searchKey")
    String searchKey;
    @Autowired(name = "cateId")
    String cateId;
    @Autowired(name = "merchid")
    String merchId;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.data_view_pager)
    ViewPager dataViewPager;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    private com.milario.component.adapter.ViewPagerAdapter viewPagerAdapter;

    @Override
    protected void initView() {
        setContentLayout(R.layout.activity_goods_type_list);
        // Must come before any use of refreshLayout, magicIndicator or dataViewPager, which stay
        // null until binding.
        ButterKnife.bind(this);
        a.a().a(this);
        setTitleText(searchKey);
        setTitleRightIcon(R.mipmap.icon_search);
        //设置刷新头布局
        refreshLayout.a(new ClassicsHeader(this).a(12.0F).d(R.color.common_color_white).e(R.color.common_color_red).b(false));
        //设置加载更多底部局
        refreshLayout.a(new ClassicsFooter(this).a(12.0F).d(R.color.common_color_white).e(R.color.common_color_red));
        refreshLayout.b(false);
        refreshLayout.e(true);
        refreshLayout.f(true);
        //设置下拉刷新监听
        refreshLayout.a(new d() {
            @Override
            public void onRefresh(@NonNull com.scwang.smartrefresh.layout.a.j refreshLayout) {
                presenter.getCateGoods(cateId);

            }
        });

        showLoading(1);

        bindSearchClick();
        loadData();
    }

    @Override
    public void loadData() {
        // Shared by the initial load and the refresh listener, so both always ask for the same
        // category.
        presenter.getCateGoods(cateId);
    }

    private void bindSearchClick() {
        // throttleFirst passes the first click and drops the rest within each two-second window:
        // taps at 0 s, 1 s and 2.5 s open search twice, at 0 s and 2.5 s.
        addDisposable(com.jakewharton.rxbinding2.b.a.a(titleRightView).throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(GoodsTypeListActivity::navigateToSearch));
    }

    /**
     * Ignores the emitted click item. It is declared to throw Exception so it fits the RxJava
     * Consumer that subscribe takes.
     */
    private static void navigateToSearch(Object ignored) throws Exception {
        a.a().a("/good/GoodsSearchActivity").navigation();
    }

    @Override
    protected Class getPresenterClass() {
        return GoodsTypeListPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IGoodsTypeListView.class;
    }

    @Override
    public void showCateGoods(CateGoodsEntity data) {
        refreshLayout.b(30);
        // Null or empty data returns after the call above, leaving any tabs and pages from an
        // earlier load on screen.
        if (data==null||data.getList()==null || data.getList().size()==0){
            return;
        }
        // A list of three entries yields fragments built with (id0, 0), (id1, 1) and (id2, 2), so
        // each fragment's index matches its tab position.
        List<BaseFragment> fragments = new ArrayList<>();
        for (int i = 0; i < data.getList().size(); i++) {
            fragments.add(GoodsTypeListFragment.newInstance(data.getList().get(i).getId(),i));
        }
        // A new adapter is created on every load, so a refresh replaces the whole set of pages
        // instead of updating it.
        viewPagerAdapter = new com.milario.component.adapter.ViewPagerAdapter(getSupportFragmentManager(), fragments);
        dataViewPager.setAdapter(viewPagerAdapter);

        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Four entries keep adjust mode on; five or more turn it off.
        if (data.getList().size()>4) {
            commonNavigator.setAdjustMode(false);
        } else {
            commonNavigator.setAdjustMode(true);
        }
        commonNavigator.setEnablePivotScroll(true);
        GoodsCateNavigatorAdapter navigatorAdapter = new GoodsCateNavigatorAdapter(data.getList(), ScreenUtil.getScreenWidth(this));
        // A tab click moves the indicator and the pager to the same index, so both show one page.
        navigatorAdapter.setOnTabClickListener(new GoodsCateNavigatorAdapter.OnTabClickListener() {
            @Override
            public void onTabClick(int index, boolean isCurrentView) {
                magicIndicator.a(index);
                magicIndicator.setSelected(true);
                dataViewPager.setCurrentItem(index);
            }
        });
        commonNavigator.setAdapter(navigatorAdapter);
        magicIndicator.setNavigator(commonNavigator);
        // Ties pager swipes to the indicator as well, the reverse direction of the tab click
        // listener above.
        ViewPagerHelper.bind(magicIndicator, dataViewPager);
        // Every load, including one after a refresh, starts again on the first tab.
        dataViewPager.setCurrentItem(0);
    }
}
