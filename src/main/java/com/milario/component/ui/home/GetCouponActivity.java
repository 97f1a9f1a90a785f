/*
 * Lists coupons that can be claimed, in a banner, a "today" grid and a paged "introduce" grid,
 * each grid three columns wide. The presenter's getCouponList(page) answers through
 * bindCouponList, which fills the banner and today list and replaces or appends the intro list
 * depending on page. Tapping an item either opens a goods search for a held coupon or asks the
 * presenter to claim it, and couponIndexPaySuccess then marks that item as held. page and mTotal
 * are shared by the load-more listener and bindCouponList to decide when paging stops.
 */
package com.milario.component.ui.home;

import android.view.View;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.common.tools.ScreenUtil;
import com.milario.component.adapter.GetCouponAdapter;
import com.milario.component.adapter.holder.BannerViewGetCouponHolder;
import com.milario.component.widget.SpaceItemDecoration;
import com.milario.component.widget.banner.MZBannerView;
import com.milario.model.entity.CouponEntity;
import com.milario.presenter.home.GetCouponPresenter;
import com.milario.utils.ActivityStartUtils;
import com.milario.view.home.IGetCouponView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.Collections;
import java.util.List;

public class GetCouponActivity extends BaseActivity<GetCouponPresenter, IGetCouponView> implements IGetCouponView {


    @BindView(R.id.get_coupon_banner)
    MZBannerView mMZBanner;
    @BindView(R.id.get_coupon_smart)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.get_coupons_today_rv)
    RecyclerView mTodayRecyclerView;
    GetCouponAdapter mTodayAdapter;
    @BindView(R.id.get_coupons_introduce_rv)
    RecyclerView mIntroRecyclerView;
    GetCouponAdapter mIntroAdapter;
    @BindView(R.id.get_coupons_top)
    LinearLayout getCouponsTop;

    /**
     * Current intro page, 1-based; each page is taken to hold 10 items.
     */
    int page = 1;
    /**
     * Total item count reported by the last response; compared with page * 10.
     */
    private int mTotal;
    @BindView(R.id.get_coupon_scroll)
    NestedScrollView mScrollView;


    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_get_coupon);
        ButterKnife.bind(this);
        setTitleText("优惠券");
        bindBaseView();
        initRefresh();
        initRecyclerView();
        int sWidth = ScreenUtil.getScreenWidth(this);
        // Keeps a 414:172 width-to-height ratio. A 1080-pixel screen gives 1080 * 172 / 414 = 448
        // after integer division.
        int sHeight = sWidth * 172 / 414;
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(sWidth, sHeight);
        getCouponsTop.setLayoutParams(layoutParams);

    }


    @Override
    public void loadBaseData() {
        mPresenter.getCouponList(page);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads from page 1 on every resume, so bindCouponList replaces the list instead of
        // appending to it.
        page = 1;
        mPresenter.getCouponList(page);
    }


    private void initRefresh() {
        refreshLayout.setRefreshHeader(new ClassicsHeader(this).setDrawableArrowSize(12).setPrimaryColorId(R.color.common_color_red).setAccentColorId(R.color.common_color_white).setEnableLastTime(false));
        // Both pull refresh and load more on the outer layout are off; paging comes from the intro
        // adapter's own load-more listener.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableOverScrollBounce(true);
        refreshLayout.setEnableOverScrollDrag(true);
        refreshLayout.setOnRefreshListener((RefreshLayout r) -> {
            page = 1;
            mPresenter.getCouponList(page);

        });
    }

    private void initRecyclerView() {
        // The grid never scrolls by itself, so it lays out all rows and moves with the enclosing
        // scroll view.
        GridLayoutManager mManager = new GridLayoutManager(this, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };

        SpaceItemDecoration spaceItemDecoration = new SpaceItemDecoration(dip2px(8), false, SpaceItemDecoration.TYPE_GRID);
        mTodayRecyclerView.addItemDecoration(spaceItemDecoration);
        mTodayRecyclerView.setLayoutManager(mManager);
        mTodayAdapter = new GetCouponAdapter();
        mTodayRecyclerView.setAdapter(mTodayAdapter);
        mTodayAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Type 0 marks the today list and 1 the intro list. couponIndexPaySuccess uses it
                // to pick which adapter to update.
                userCoupon(mTodayAdapter.getItem(position), 0, position);
            }
        });

        GridLayoutManager mManagerIntro = new GridLayoutManager(this, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };

        SpaceItemDecoration spaceItemDecorationIntro = new SpaceItemDecoration(dip2px(8), false, SpaceItemDecoration.TYPE_GRID);
        mIntroRecyclerView.addItemDecoration(spaceItemDecorationIntro);
        mIntroRecyclerView.setLayoutManager(mManagerIntro);
        mIntroAdapter = new GetCouponAdapter();
        mIntroRecyclerView.setAdapter(mIntroAdapter);
        mIntroRecyclerView.setNestedScrollingEnabled(false);

        mIntroAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        mIntroAdapter.isFirstOnly(true);
        mIntroAdapter.setOnLoadMoreListener(() -> {
            // With mTotal 25, page 2 gives 25 <= 20 false, so page 3 is fetched. At page 3, 25 <=
            // 30 ends loading.
            if (mTotal <= page * 10) {
                mIntroAdapter.loadMoreEnd();
            } else {
                page = page + 1;
                mPresenter.getCouponList(page);
            }
        }, mIntroRecyclerView);
        mIntroAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                userCoupon(mIntroAdapter.getItem(position), 1, position);

            }
        });

    }


    @Override
    protected Class getPresenterClass() {
        return GetCouponPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IGetCouponView.class;
    }

    List<CouponEntity.ListBean> fixData(List<CouponEntity.ListBean> data) {
        // Removes every null entry in place, so the caller's list is changed and returned.
        data.removeAll(Collections.singleton(null));
        return data;
    }

    @Override
    public void bindCouponList(CouponEntity body) {
        // A null body leaves all lists, refresh state and load-more state untouched.
        if (body != null) {
            initBanner(body.getBanner());
            mTodayAdapter.setNewData(fixData(body.getMust_today()));
            mTodayAdapter.notifyDataSetChanged();

            mTotal = body.getTotal();
            // Same page-size rule as the load-more listener: more pages are offered only while
            // mTotal exceeds page * 10.
            if (mTotal <= page * 10) {
                mIntroAdapter.setEnableLoadMore(false);
            } else {
                mIntroAdapter.setEnableLoadMore(true);
            }

            // Page 1 replaces the intro list, which is what onResume and a refresh rely on. Later
            // pages append.
            if (page == 1) {
                mIntroAdapter.setNewData(body.getList());
            } else {
                mIntroAdapter.addData(body.getList());
            }
            refreshLayout.finishRefresh();
            mIntroAdapter.notifyDataSetChanged();
            mIntroAdapter.loadMoreComplete();
        }
    }

    @Override
    public void couponIndexPaySuccess(int type, int position) {
        toast("领取成功");
        if (type == 0) {
            mTodayAdapter.getItem(position).setIs_have(1);
            mTodayAdapter.notifyItemChanged(position);
        } else {
            mIntroAdapter.getItem(position).setIs_have(1);
            mIntroAdapter.notifyItemChanged(position);
        }
    }

    private void initBanner(List<CouponEntity.BannerBean> listBanner) {
        // A null or empty banner list hides the whole top container. Looping is enabled only for
        // two or more pages.
        if (listBanner != null && listBanner.size() != 0) {
            getCouponsTop.setVisibility(View.VISIBLE);

            if (listBanner.size() <= 1) {
                mMZBanner.setCanLoop(false);
            } else {
                mMZBanner.setCanLoop(true);
            }
            mMZBanner.setIndicatorVisible(false);
            mMZBanner.setClickable(true);
            mMZBanner.setBackgroundResource(R.color.transparent);
            mMZBanner.setBannerPageClickListener((v, position) -> {
                // The click position indexes the same list passed to setPages.
                CouponEntity.BannerBean bannerBean = listBanner.get(position);
                ActivityStartUtils.startHomeActivityView(this, String.valueOf(bannerBean.types), bannerBean.pid, bannerBean.advname, "", bannerBean.link);
            });
            mMZBanner.setPages(listBanner, () -> new BannerViewGetCouponHolder());

            mMZBanner.start();
        } else {
            getCouponsTop.setVisibility(View.GONE);
        }

    }


    /**
     * A held coupon (is_have == 1) opens goods search filtered by its id. Otherwise a claim is
     * sent only when ActivityStartUtils.isLoginActivity returns true.
     */
    private void userCoupon(CouponEntity.ListBean data, int type, int position) {
        if (1 == data.getIs_have()) {
            ARouter.getInstance().build("/good/GoodsSearchActivity")
                    .withString("couponid", data.getId())
                    .navigation();
        } else {
            if (ActivityStartUtils.isLoginActivity(this)) {
                mPresenter.saleCouponIndexPay(data.getId(), type, position);
            }
        }
    }
}
