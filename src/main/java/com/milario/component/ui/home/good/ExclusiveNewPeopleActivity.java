/*
 * Shows a paged list of new-user goods under a banner carousel, with pull-to-refresh, load-more
 * paging and a share button. initViews sizes the banner box, sets up refresh and the list, wires
 * clicks that open goods detail, and loads page 1. The presenter's reply arrives in
 * setSaleNewSales, which updates paging state, the list, the header image, and the banner (the
 * banner only once). page and mTotal are shared between the load-more listener and
 * setSaleNewSales, and both treat each page as 10 items. shareBean from the latest reply decides
 * whether the share button does anything.
 */
package com.milario.component.ui.home.good;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.common.tools.ScreenUtil;
import com.milario.component.adapter.NewPeopleExclusiveAdapter;
import com.milario.component.adapter.holder.BannerNewPeople;
import com.milario.component.libs.wxpay.Wxpay;
import com.milario.component.widget.CommonDialogs;
import com.milario.component.widget.banner.MZBannerView;
import com.milario.model.entity.SaleNewSalesEntity;
import com.milario.model.entity.SeckillTimeListEntity;
import com.milario.model.helper.UserInfoManager;
import com.milario.presenter.home.good.ExclusiveNewPeoplePresenter;
import com.milario.utils.ActivityStartUtils;
import com.milario.view.home.good.IExclusiveNewPeopleView;
import com.jakewharton.rxbinding2.view.RxView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 功能描述：新人专享Activity
 **/
public class ExclusiveNewPeopleActivity extends BaseActivity<ExclusiveNewPeoplePresenter, IExclusiveNewPeopleView> implements IExclusiveNewPeopleView {
    @BindView(R.id.iv_exclusive)
    ImageView ivExclusive;
    @BindView(R.id.rv_exclusive)
    RecyclerView rvExclusive;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.introduce_banner)
    MZBannerView mMZBanner; // 轮播图

    @BindView(R.id.ll_banner)
    LinearLayout llBanner;
    private NewPeopleExclusiveAdapter exclusiveAdapter;
    /**
     * Page numbers start at 1; the page is reset to 1 on load and refresh and is raised only by
     * load-more.
     */
    private int page;
    /**
     * Total item count reported by the last reply, used to decide whether more pages exist.
     */
    private int mTotal;
    /**
     * Stays null until a reply arrives, and while it is null the share button's clicks are
     * ignored.
     */
    private SaleNewSalesEntity.ShareBean shareBean;

    @Override
    public void onResume() {
        super.onResume();
        // start 开始轮播
        if (mMZBanner != null) {
            // The carousel runs only while the activity is in the foreground; onPause stops it.
            mMZBanner.start();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // pause 暂停轮播
        if (mMZBanner != null) {
            mMZBanner.pause();
        }
    }

    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_exclusive_new_people);
        ButterKnife.bind(this);
        setTitleText("新人专享");

        ARouter.getInstance().inject(this);

        // 初始化头部
        int h = (ScreenUtil.getScreenWidthPix(this) - dip2px(50)) * 133 / 325;
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, h);
        params.bottomMargin = dip2px(10);
        params.topMargin = dip2px(10);
        params.leftMargin = dip2px(10);
        params.rightMargin = dip2px(10);
        llBanner.setLayoutParams(params);
        llBanner.setPadding(dip2px(10), dip2px(10), dip2px(10), dip2px(10));

        refreshLayout.setRefreshHeader(new ClassicsHeader(this).setDrawableArrowSize(12.0F)
                .setPrimaryColorId(R.color.common_color_light_grey1).setAccentColorId(R.color.common_color_red).setEnableLastTime(false));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this).setDrawableArrowSize(12.0F)
                .setPrimaryColorId(R.color.common_color_light_grey1).setAccentColorId(R.color.common_color_red));
        // Paging is handled by the adapter's load-more listener below, so the layout's own
        // load-more is off.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableOverScrollBounce(true);
        refreshLayout.setEnableOverScrollDrag(true);
        // Resetting page to 1 makes setSaleNewSales replace the list instead of appending to it.
        refreshLayout.setOnRefreshListener(refreshlayout -> {
            page = 1;
            mPresenter.saleNewSales(page);
        });

        exclusiveAdapter = new NewPeopleExclusiveAdapter(this);
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        rvExclusive.setLayoutManager(layoutManager);
        rvExclusive.setItemAnimator(new DefaultItemAnimator());
        rvExclusive.setAdapter(exclusiveAdapter);

        // Item clicks and child clicks both open goods detail with the item's id and groupstype.
        exclusiveAdapter.setOnItemClickListener((adapter, view, position) -> {
            SaleNewSalesEntity.ListBean listBean = exclusiveAdapter.getItem(position);
            ActivityStartUtils.startToGoodsDetail(listBean.getId(), listBean.groupstype);
        });

        exclusiveAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            SaleNewSalesEntity.ListBean listBean = exclusiveAdapter.getItem(position);
            ActivityStartUtils.startToGoodsDetail(listBean.getId(), listBean.groupstype);
        });

        // For example, with a total of 25: after page 1, 25 > 10 so page 2 is requested; after
        // page 2, 25 > 20 so page 3 is requested; after page 3, 25 <= 30 so load-more ends.
        exclusiveAdapter.setOnLoadMoreListener(() -> {
            if (mTotal <= page * 10) {
                exclusiveAdapter.loadMoreEnd(true);
            } else {
                page++;
                mPresenter.saleNewSales(page);
            }
        }, rvExclusive);

        addListener();
        loadBaseData();
    }

    @Override
    public void loadBaseData() {
        page = 1;
        mPresenter.saleNewSales(page);
    }

    private void addListener() {
        // Only the first click in any 2-second window gets through, and the subscription is handed
        // to addDisposable.
        addDisposable(RxView.clicks(rightButton).throttleFirst(2, TimeUnit.SECONDS).subscribe(o -> {
            if (shareBean != null) {
                shareMessageDialog();
            }
        }));
    }

    @Override
    protected Class getPresenterClass() {
        return ExclusiveNewPeoplePresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IExclusiveNewPeopleView.class;
    }

    @Override
    public void setSaleNewSales(SaleNewSalesEntity saleNewSalesEntity) {

        // A null reply returns here, before the refresh is finished and before the load-more state
        // changes.
        if (saleNewSalesEntity == null) {
            return;
        }

        shareBean = saleNewSalesEntity.getShare();

        mTotal = saleNewSalesEntity.getTotal();
        // Load-more stays on only while items exist beyond the current page. For example, a total
        // of 10 on page 1 turns it off.
        if (mTotal <= page * 10) {
            exclusiveAdapter.setEnableLoadMore(false);
        } else {
            exclusiveAdapter.setEnableLoadMore(true);
        }

        // Page 1 replaces the list; later pages are appended to it.
        if (page == 1) { // 刷新
            exclusiveAdapter.setNewData(saleNewSalesEntity.getList());
        } else {
            exclusiveAdapter.addData(saleNewSalesEntity.getList());
        }

        refreshLayout.finishRefresh();
        exclusiveAdapter.notifyDataSetChanged();
        exclusiveAdapter.loadMoreComplete();

        // The header image is hidden when the total is 0.
        if (mTotal == 0) {
            ivExclusive.setVisibility(View.GONE);
        } else {
            ivExclusive.setVisibility(View.VISIBLE);
        }

        // The banner is built only while the presenter holds no banners, so later replies and
        // refreshes do not rebuild it.
        if (mPresenter.getBanners() == null || mPresenter.getBanners().size() <= 0) {
            initBanner(saleNewSalesEntity.banner);
        }

    }

    /*****
     * 初始化轮播图
     */
    private void initBanner(List<SeckillTimeListEntity.BannerBean> data) {

        List<SeckillTimeListEntity.BannerBean> bannerBeans;

        // With no banner data, one empty BannerBean is shown. The carousel then always has a page,
        // and the stored list is never empty.
        if (data == null || data.size() == 0) {
            bannerBeans = new ArrayList<>();
            SeckillTimeListEntity.BannerBean mBannerBean = new SeckillTimeListEntity.BannerBean();
            bannerBeans.add(mBannerBean);
        } else {
            bannerBeans = data;
        }
        // Looping is turned on only with two or more pages.
        if (bannerBeans.size() <= 1) {
            mMZBanner.setCanLoop(false);
        } else {
            mMZBanner.setCanLoop(true);
        }
        mMZBanner.setIndicatorVisible(false);
        mMZBanner.setClickable(true);
        mMZBanner.setBackgroundResource(R.color.transparent);

        mMZBanner.setBannerPageClickListener((view, position) -> {

            try {
                // A click reads from the banners stored in the presenter at the clicked position;
                // any exception there is caught and printed.
                SeckillTimeListEntity.BannerBean bannerBean = mPresenter.getBanners().get(position);
                ActivityStartUtils.startHomeActivityView(ExclusiveNewPeopleActivity.this, bannerBean.types, bannerBean.pid, bannerBean.advname, bannerBean.merchid, bannerBean.link);
            } catch (Exception e) {
                e.printStackTrace();
            }

        });
        // Every page is drawn by a new BannerNewPeople holder.
        mMZBanner.setPages(bannerBeans, () -> new BannerNewPeople());
        mMZBanner.start();
        // The check in setSaleNewSales reads these stored banners to skip a rebuild.
        mPresenter.setBanners(bannerBeans);
    }

    /**
     * Opens the login route with custom open and close animations.
     */
    public void toLogin() {
        ARouter.getInstance()
                .build("/account/LoginOnlyActivity")
                .withTransition(R.anim.activity_open,R.anim.activity_out)
                .navigation(this);
    }

    /**
     * A user who is not logged in is sent to login instead of seeing the share dialog.
     */
    public void shareMessageDialog() {
        if (!UserInfoManager.isLogin()) {
            toLogin();
        } else {
            // dialog推广推荐相关
            CommonDialogs.showShareDialog(this, true, true, false, false, new CommonDialogs.DialogShareClickListener() {
                @Override
                public void cancel() {
                }

                @Override
                public void share(int sharePosition) {
                    //微信好友、朋友圈
                    if (sharePosition == 1) {
                        // Position 1 passes 0 and position 2 passes 1 as the first argument of
                        // shareWebToWx, with the title, image and url taken from shareBean at that
                        // moment. The call runs on a new thread, and any other position does
                        // nothing.
                        new Thread() {
                            @Override
                            public void run() {
                                Wxpay.getInstance().shareWebToWx(0, "青禾好物—为您精挑细选", shareBean.getTitle(), shareBean.getImg(), shareBean.getUrl());
                            }
                        }.start();
                    } else if (sharePosition == 2) {
                        new Thread() {
                            @Override
                            public void run() {
                                Wxpay.getInstance().shareWebToWx(1, "青禾好物—为您精挑细选", shareBean.getTitle(), shareBean.getImg(), shareBean.getUrl());
                            }
                        }.start();
                    }
                }
            });
        }
    }

}
