/*
 * Shows the goods of one category as swipeable pages, one fragment per sub-category, with a tab
 * strip and a dropdown grid that both choose the page. initViews binds views, pulls the intent
 * extras, shows a loading status and asks the presenter for the sub-categories of cateId. The list
 * arrives in setCateGoods, which builds the pager, tabs and dropdown, then hands the list back to
 * the presenter as titles. selectIndex is the current position that the pager listener, tab clicks
 * and dropdown choices all update, which keeps the three in step.
 */
package com.milario.component.ui.home.good;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.common.base.BaseFragment;
import com.milario.common.widget.dropmenu.concat.DropdownI;
import com.milario.common.widget.dropmenu.ion.ViewInject;
import com.milario.common.widget.dropmenu.ion.ViewUtils;
import com.milario.common.widget.dropmenu.pojo.DropdownItemObject;
import com.milario.common.widget.dropmenu.utils.DropdownUtils;
import com.milario.common.widget.dropmenu.view.DropdownButton;
import com.milario.common.widget.dropmenu.view.DropdownColumnView;
import com.milario.component.adapter.ViewPagerAdapter;
import com.milario.component.adapter.navigator.GoodsTypeNavigatorAdapter;
import com.milario.component.fragment.GoodsTypeListFragment;
import com.milario.component.widget.magicIndicator.MagicIndicator;
import com.milario.component.widget.magicIndicator.ViewPagerHelper;
import com.milario.component.widget.magicIndicator.buildins.commonnavigator.CommonNavigator;
import com.milario.model.entity.CateGoodsEntity;
import com.milario.presenter.home.good.GoodsTypeListPresenter;
import com.milario.view.home.good.IGoodsTypeListView;
import com.jakewharton.rxbinding2.view.RxView;
import com.milario.uistatus.UiStatusController;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class GoodsTypeListActivity extends BaseActivity<GoodsTypeListPresenter, IGoodsTypeListView> implements IGoodsTypeListView, DropdownI.SingleRow {

    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;

    @BindView(R.id.data_view_pager)
    ViewPager dataViewPager;

    @BindView(R.id.btn_choose_type_pre)
    TextView mTitleView;//标题

    @BindView(R.id.btn_choose_type_p)
    View mViewChooseType;//标题点击区域
    @BindView(R.id.mask)
    View mask;

    @BindView(R.id.btn_choose_type)
    @ViewInject(R.id.btn_choose_type)
    DropdownButton mDropdownButton;//标题

    @BindView(R.id.dcv_down)
    @ViewInject(R.id.dcv_down)
    DropdownColumnView mDropdownColumnView;

    String searchKey;

    String cateId;

    String merchid;

    /**
     * Position of the page currently shown; the tab and dropdown handlers compare against it to
     * ignore a choice of the page already selected.
     */
    int selectIndex = 0;
    ViewPagerAdapter pagerAdapter;

    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_goods_type_list);
        // Views must be bound before addListener and setCateGoods touch dataViewPager,
        // magicIndicator and the dropdown views.
        ButterKnife.bind(this);
        // Fills searchKey, cateId and merchid from the intent; it has to run before setTitleText
        // and loadBaseData read them.
        ARouter.getInstance().inject(this);
        setTopLineGone();
        setTitleText(searchKey);
        setRightButton(R.mipmap.icon_search, "搜索");
        bindUiStatus(UiStatusController.LOADING);

        addListener();

        loadBaseData();
    }

    @Override
    public void loadBaseData() {
        mPresenter.getCateGoods(cateId);
    }

    private void addListener() {
        // throttleFirst passes the first click and drops the rest for two seconds, so a quick
        // double tap opens the search screen once.
        addDisposable(RxView.clicks(rightButton).throttleFirst(2, TimeUnit.SECONDS).subscribe((o) -> {
            ARouter.getInstance().build("/good/GoodsSearchActivity").navigation();
        }));
        dataViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectIndex = position;
                // Keeps the dropdown highlight in step with a swipe; this depends on the presenter
                // titles being in pager order, which setCateGoods sets up.
                mDropdownColumnView.setSelectedId(mPresenter.getTitles().get(position).getId());
            }
        });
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
    public void setCateGoods(CateGoodsEntity data) {
        // With no data or no sub-categories the tab strip is hidden and no pager, tabs or dropdown
        // are built.
        if (data == null || data.getList() == null || data.getList().size() == 0) {
            magicIndicator.setVisibility(View.GONE);
            return;
        }
        magicIndicator.setVisibility(View.VISIBLE);

        List<BaseFragment> list = new ArrayList<>();
        for (int i = 0; i < data.getList().size(); i++) {
            // Each fragment gets its sub-category id and its position i, so page i, tab i and
            // dropdown entry i all refer to the same sub-category.
            GoodsTypeListFragment newInstance = GoodsTypeListFragment.newInstance(data.getList().get(i).getId(), i);
            list.add(newInstance);
        }
        pagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), list);
        dataViewPager.setAdapter(pagerAdapter);

        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Four or fewer tabs use adjust mode and share the width; for example 3 tabs give true,
        // while 5 give false and the tabs keep their own widths.
        commonNavigator.setAdjustMode(data.getList().size() <= 4);
        commonNavigator.setEnablePivotScroll(true);
        GoodsTypeNavigatorAdapter navigatorAdapter = new GoodsTypeNavigatorAdapter(data.getList());
        navigatorAdapter.setOnNavigatorAdapterClick((position, l) -> {
            if (null != dataViewPager) {
                // Clicking the tab already shown returns early, so no page change or dropdown
                // update happens.
                if (selectIndex == position) {
                    return;
                }
                selectIndex = position;
                dataViewPager.setCurrentItem(position, false);
                mDropdownColumnView.setSelectedId(mPresenter.getTitles().get(position).getId());
            }

        });
        commonNavigator.setAdapter(navigatorAdapter);
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, dataViewPager);

        // Reset to 0 before initDropdown, which reads it to choose the entry highlighted first.
        selectIndex = 0;
        initDropdown(data.getList());
        // Titles are stored last, so the swipe and dropdown handlers that read getTitles depend on
        // this call having run.
        mPresenter.setTitles(data.getList());
    }

    private void initDropdown(List<CateGoodsEntity.ListBean> list) {
        DropdownUtils.init(this, mask, mTitleView, "", mDropdownButton);
        ViewUtils.injectViews(this, mask);
        mTitleView.setOnClickListener(v -> {

        });
        mDropdownButton.setText("");

        // Each dropdown item reuses the sub-category id and name, which lets onSingleChanged match
        // a chosen item back to a presenter title by id.
        List<DropdownItemObject> titles = new ArrayList<>();
        CateGoodsEntity.ListBean obj;
        for (int i = 0; i < list.size(); i++) {
            obj = list.get(i);
            titles.add(new DropdownItemObject(obj.getId(), obj.getName(), obj.getName()));

        }

        // titles has at least one entry here because setCateGoods returns early on an empty list,
        // so titles.get(selectIndex) with selectIndex 0 finds an element.
        mDropdownColumnView.setSingleRow(this).setGridList(titles, titles.get(selectIndex).id)
                .setButton(mDropdownButton, mTitleView, "").show();
    }

    @Override
    public void onSingleChanged(DropdownItemObject obj) {
        // Walks the presenter titles to find the position with the chosen id, then moves the pager
        // there without animation; choosing the current page does nothing.
        for (int i = 0; i < mPresenter.getTitles().size(); i++) {
            if (obj.id == mPresenter.getTitles().get(i).getId()) {
                if (selectIndex == i) {
                    return;
                }
                selectIndex = i;
                mDropdownColumnView.setSelectedId(mPresenter.getTitles().get(i).getId());
                dataViewPager.setCurrentItem(selectIndex, false);
            }
        }


    }
}
