/*
 * Shows the user's coupons under three tabs: unused, used and expired, with pull-to-refresh and
 * paged loading. Tab clicks, refresh and load-more all share the select and page fields and all
 * call the presenter's loadMyCoupons(select, page). Results come back in bindMyCoupons, which
 * updates the per-tab counts and either replaces or appends the list. last_page and total from the
 * latest response decide whether more pages can load.
 */
package com.milario.component.ui.mine.fix.factorie.mine;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.component.event.BaseEvent;
import com.milario.component.ui.mine.fix.factorie.adapter.FacCouponAdapter;
import com.milario.component.ui.mine.fix.factorie.entity.CouponsList;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieCouponEntity;
import com.milario.component.ui.mine.fix.factorie.presenter.FactoryCouponsPresenter;
import com.milario.component.ui.mine.fix.factorie.view.IFactoryCouponsView;
import com.milario.component.widget.magicIndicator.MagicIndicator;
import com.milario.component.widget.magicIndicator.buildins.commonnavigator.CommonNavigator;
import com.milario.component.widget.magicIndicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.milario.component.widget.magicIndicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.milario.component.widget.magicIndicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.milario.component.widget.magicIndicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import com.milario.component.widget.magicIndicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import com.milario.uistatus.UiStatusController;
import com.milario.utils.FixValues;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Describe：优惠券
 */
public class FactoryCouponsActivity extends BaseActivity<FactoryCouponsPresenter, IFactoryCouponsView> implements IFactoryCouponsView {

    @BindView(R.id.coupon_magic_indicator)
    MagicIndicator mMagicIndicator;
    /**
     * Kept as a field so bindMyCoupons can reach the tab title views later and rewrite them with
     * counts.
     */
    CommonNavigator commonNavigator;
    @BindView(R.id.coupon_refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.coupon_recycler_view)
    RecyclerView mRecyclerView;
    FacCouponAdapter mAdapter;

    /**
     * page is the 1-based page last requested. last_page and total come from the most recent
     * non-empty response. select is the tab index: 0 for unused, 1 for used, 2 for expired.
     */
    int page = 1;
    int last_page = 0;
    int total = 0;
    int select = 0;

    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_factory_coupons);
        ButterKnife.bind(this);
        setTopLineGone();
        setTitleText("优惠券");
        initIndicator();
        initRefresh();
        initRecyclerView();
        loadBaseData();
    }

    @Override
    protected Class getPresenterClass() {
        return FactoryCouponsPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IFactoryCouponsView.class;
    }

    /**
     * Builds three equal-width tabs with a short line indicator under the chosen one. The tabs are
     * driven only by clicks here.
     */
    private void initIndicator() {
        final List<String> titles = new ArrayList<>();
        titles.add("未使用");
        titles.add("已使用");
        titles.add("已过期");
        commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setEnablePivotScroll(false);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.common_color_black));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.color_225CF0));
                simplePagerTitleView.setText(titles.get(index));
                simplePagerTitleView.setPadding(dip2px(4f),dip2px(2f),dip2px(4f),dip2px(2f));
                simplePagerTitleView.setTextSize(13);
                simplePagerTitleView.getPaint().setFakeBoldText(true);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping the tab that is already selected does nothing, so no duplicate
                        // request is sent.
                        if (select == index) {
                            return;
                        }
                        // No pager is attached in this class, so the click moves the indicator
                        // itself. It then restarts from page 1 for the new tab.
                        mMagicIndicator.onPageSelected(index);
                        mMagicIndicator.onPageScrolled(index, 0, 0);
                        mMagicIndicator.setSelected(true);
                        select = index;
                        page = 1;
                        mPresenter.loadMyCoupons(select, page);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setColors(getResources().getColor(R.color.color_225CF0));
                indicator.setRoundRadius(dip2px(3f));
                indicator.setLineHeight(dip2px(2.5f));
                indicator.setLineWidth(dip2px(15f));
                return indicator;
            }
        });
        mMagicIndicator.setNavigator(commonNavigator);
    }


    @Override
    public void loadBaseData() {
        // Uses the current tab and page, which start at 0 and 1 when the screen opens.
        mPresenter.loadMyCoupons(select, page);
    }


    /**
     * Pull-to-refresh reloads page 1 of the current tab. The refresh layout's own load-more is
     * switched off, so paging goes only through the adapter's listener.
     */
    void initRefresh() {
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(this).setDrawableArrowSize(12).setPrimaryColorId(R.color.color_F6F9FB).setAccentColorId(R.color.color_225CF0).setEnableLastTime(false));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(this).setDrawableArrowSize(12).setPrimaryColorId(R.color.color_F6F9FB).setAccentColorId(R.color.color_225CF0));
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setEnableOverScrollBounce(true);
        mRefreshLayout.setEnableOverScrollDrag(true);
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            page = 1;
            mPresenter.loadMyCoupons(select, page);
        });
    }

    void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setHasFixedSize(true);
        // The adapter starts with no data. The load animation plays only the first time each row
        // appears.
        mAdapter = new FacCouponAdapter(this, null);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        mAdapter.isFirstOnly(true);
        View emptyView = LayoutInflater.from(this).inflate(R.layout.layout_view_empty_factory_with_btn, null);
        TextView tvEmptyBtn = emptyView.findViewById(R.id.view_empty_no_data_btn);
        TextView tvEmptyTxt = emptyView.findViewById(R.id.view_empty_no_data_txt);
        ImageView ivEmptyImg = emptyView.findViewById(R.id.view_empty_no_data_img);
        ivEmptyImg.setImageResource(R.drawable.factory_no_coupon_list);
        // The empty view's button is hidden, so only the image and the no-coupon text show.
        tvEmptyBtn.setVisibility(View.GONE);
        tvEmptyTxt.setText("暂无优惠券");
        mAdapter.setEmptyView(emptyView);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()){
                case R.id.item_fac_coupon_btn://去使用
                    FactorieCouponEntity item = mAdapter.getData().get(position);
                    // The button only acts on a coupon with status 0 and can_use 1. It posts an
                    // event asking the home screen to show its first tab, then closes this screen.
                    if(item.status == 0 && item.can_use == 1){
                        EventBus.getDefault().post(new BaseEvent.toFactoryHomeEvent("factorie_home_fragment_tag",0));
                        finish();
                    }
                    break;
            }
        });
        mAdapter.setOnLoadMoreListener(() -> {
            // Stops once page * 10 reaches total. For example, with total 25, page 2 gives 20, so
            // page 3 is requested; at page 3, 30 >= 25 ends loading.
            if (total <= page * 10) {
                mAdapter.loadMoreEnd(true);
            } else {
                page += 1;
                mPresenter.loadMyCoupons(select, page);
            }
        }, mRecyclerView);
    }

    @Override
    public void bindMyCoupons(CouponsList bean) {
        // A null response stops both spinners. If this was a load-more, page is stepped back (3 to
        // 2, for example) so the next try asks for the same page again, and the adapter shows a
        // failure. It returns before the tab counts are touched.
        if(bean == null){
            mRefreshLayout.finishRefresh();
            mRefreshLayout.finishLoadMore();
            if (page > 1) {
                page -= 1;
                mAdapter.loadMoreFail();
            }
            return;
        }
        ((ColorTransitionPagerTitleView)commonNavigator.getPagerTitleView(0)).setText("未使用(" + FixValues.fixStr2(bean.unuse) + ")");
        ((ColorTransitionPagerTitleView)commonNavigator.getPagerTitleView(1)).setText("已使用(" + FixValues.fixStr2(bean.use) + ")");
        ((ColorTransitionPagerTitleView)commonNavigator.getPagerTitleView(2)).setText("已过期(" + FixValues.fixStr2(bean.untime) + ")");
        // An empty result on page 1 clears the list, so the empty view appears. On a later page it
        // marks the end of loading instead. last_page and total are left unchanged in both cases.
        if (bean == null || bean.data == null || bean.last_page == 0 || bean.data.size() == 0) {
            //next no data--->show empty
            if (page == 1) {
                mRefreshLayout.finishRefresh();
                mAdapter.setNewData(new ArrayList<>());
            } else {
                mRefreshLayout.finishLoadMore();
                mAdapter.loadMoreEnd();
            }
            bindUiStatus(UiStatusController.CONTENT);
            return;
        }
        last_page = bean.last_page;
        total = bean.getTotalDataSize();
        // Load-more stays on only while pages remain. For example, with last_page 3, page 1
        // enables it and page 3 disables it.
        if (last_page <= page) {
            mAdapter.setEnableLoadMore(false);
        } else {
            mAdapter.setEnableLoadMore(true);
        }
        // Page 1 replaces the rows and ends the refresh. Later pages append their rows and finish
        // the load-more spinner.
        if (page == 1) {
            mRefreshLayout.finishRefresh();
            mAdapter.setNewData(bean.data);
        } else {
            mAdapter.addData(bean.data);
            mAdapter.loadMoreComplete();
        }
    }
}
