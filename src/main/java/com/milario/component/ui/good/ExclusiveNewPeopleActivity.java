/*
 * Shows the new-user exclusive page: a banner, a horizontal row of recommended goods and a paged
 * vertical list of exclusive goods, all filled from one SaleNewSalesEntity. initView sizes the
 * banner, wires both lists so taps open the goods detail route, then calls loadData, which resets
 * pageNo to 1 and requests that page through CreditRepository.saleNewSales. showSaleNewSales
 * replaces or appends the exclusive list depending on pageNo, switches load-more by comparing
 * total with pageNo * 10, sets section and empty-view visibility, keeps the share data and
 * rebuilds the banner. The share button opens a login-gated share dialog only after share data has
 * arrived.
 */
package com.milario.component.ui.good;

import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.milario.R;
import com.milario.presenter.good.ExclusiveNewPeoplePresenter;
import com.milario.view.good.ExclusiveNewPeopleView;
import com.milario.common.base.BaseActivity;
import com.milario.component.adapter.NewPeopleExclusiveAdapter;
import com.milario.component.adapter.NewPeopleRecommendAdapter;
import com.milario.component.adapter.holder.LargeBannerHolder;
import com.milario.component.adapter.holder.SmallBannerHolder;
import com.milario.component.third.share.ShareHelper;
import com.milario.component.widget.SelectPickerDialog;
import com.milario.component.widget.SpaceItemDecoration;
import com.milario.component.widget.banner.MZBannerView;
import com.milario.model.manager.UserManager;
import com.milario.model.entity.SaleNewSalesEntity;
import com.milario.model.entity.SeckillTimeListEntity;
import com.milario.utils.ActivityStartUtils;
import com.milario.common.tools.ScreenUtil;
import com.jakewharton.rxbinding2.view.RxView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * @说明 新人专享
 */
@Route(path = "/good/ExclusiveNewPeopleActivity")
public class ExclusiveNewPeopleActivity extends BaseActivity<ExclusiveNewPeoplePresenter, ExclusiveNewPeopleView> implements ExclusiveNewPeopleView {

    @BindView(R.id.tv_recommend) TextView tvRecommend;
    @BindView(R.id.rv_recommend) RecyclerView rvRecommend;
    @BindView(R.id.tv_exclusive) TextView tvExclusive;
    @BindView(R.id.rv_exclusive) RecyclerView rvExclusive;
    @BindView(R.id.refreshLayout) SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_recommend) LinearLayout llRecommend;
    @BindView(R.id.ll_empty) LinearLayout llEmpty;
    @BindView(R.id.empty_tv) TextView tvEmpty;
    @BindView(R.id.introduce_banner) MZBannerView mMZBanner;
    @BindView(R.id.ll_banner) LinearLayout llBanner;

    private NewPeopleRecommendAdapter recommendAdapter;
    private NewPeopleExclusiveAdapter exclusiveAdapter;
    /**
     * Page last requested, starting at 1. loadData and pull-to-refresh reset it to 1 and only the
     * load-more listener raises it, so showSaleNewSales uses it both to choose replace versus
     * append and in the pageNo * 10 end check.
     */
    private int pageNo;
    /**
     * Item count reported by the latest response; together with pageNo it decides whether another
     * page of 10 exists.
     */
    private int total;
    /**
     * Share content from the latest response; it stays null until the first response arrives, and
     * share taps are ignored while it is null.
     */
    private SaleNewSalesEntity.ShareBean shareInfo;

    @Override public void onResume() {
        super.onResume();
        // Guarded because the view binding's unbind sets this field to null.
        if (mMZBanner != null) {
            mMZBanner.a();
        }
    }

    @Override public void onPause() {
        super.onPause();
        if (mMZBanner != null) {
            mMZBanner.b();
        }
    }

    @Override protected void initView() {
        setContentLayout(R.layout.activity_exclusive_new_people);
        ButterKnife.bind(this);
        setTitleText("新人专享");
        ARouter.getInstance().inject(this);

        //大图
        int screenWidth      = ScreenUtil.getScreenWidth(this);
        // Keeps the banner at a 394:154 width-to-height ratio with integer division, e.g. a 1080px
        // screen gives 1080 * 154 / 394 = 422px.
        int height           = screenWidth * 154 / 394;
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(screenWidth, height);
        llBanner.setLayoutParams(lp);
        refreshLayout.setRefreshHeader(new ClassicsHeader(this).a(12.0F).d(R.color.bg_color).e(R.color.common_color_red).b(false));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this).a(12.0F).d(R.color.bg_color).e(R.color.common_color_red));
        refreshLayout.b(false);
        refreshLayout.e(true);
        refreshLayout.f(true);
        // Pull-to-refresh restarts at page 1, so the next response replaces the exclusive list
        // instead of appending to it.
        refreshLayout.setOnRefreshListener(layout -> loadFirstPage(layout));

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvRecommend.setLayoutManager(manager);
        int itemWidth = ScreenUtil.getScreenWidth(this) - ScreenUtil.dip2px(this, 25);
        // Each recommended item gets a third of the screen width minus 25dp, so about three fit
        // across; e.g. 1080px minus 75px (if 25dp is 75px) leaves 1005, giving 335px per item.
        recommendAdapter = new NewPeopleRecommendAdapter(this, itemWidth / 3);
        rvRecommend.setAdapter(recommendAdapter);
        //新人推荐点击
        recommendAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                SaleNewSalesEntity.RecommendBean bean = recommendAdapter.getItem(position);
                ARouter.getInstance().build("/good/goodsDetailsActivity").withString("goodsId", bean.getGoodsid()).navigation();
            }
        });

        exclusiveAdapter = new NewPeopleExclusiveAdapter(this);
        // A one-column staggered grid, so exclusive items stack one per row.
        StaggeredGridLayoutManager manager_exclusive = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        rvExclusive.setLayoutManager(manager_exclusive);
        rvExclusive.setItemAnimator(new DefaultItemAnimator());
        SpaceItemDecoration itemDecoration = new SpaceItemDecoration(ScreenUtil.dip2px(this, 5), 0, true, 2);
        rvExclusive.addItemDecoration(itemDecoration);
        rvExclusive.setAdapter(exclusiveAdapter);
        //新人专享点击
        exclusiveAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                SaleNewSalesEntity.ListBean bean = exclusiveAdapter.getItem(position);
                //跳商品详情
                ARouter.getInstance().build("/good/goodsDetailsActivity").withString("goodsId", bean.getId()).navigation();
            }
        });
        // A tap on a child view inside an item opens the same goods detail page as a tap on the
        // whole item.
        exclusiveAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                SaleNewSalesEntity.ListBean bean = exclusiveAdapter.getItem(position);
                ARouter.getInstance().build("/good/goodsDetailsActivity").withString("goodsId", bean.getId()).navigation();
            }
        });
        exclusiveAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override public void onLoadMoreRequested() {
                // Ten items per page: with total 25, page 2 covers 20 so page 3 is requested, and
                // at page 3 25 <= 30 ends loading.
                if (total <= pageNo * 10) {
                    exclusiveAdapter.loadMoreEnd();
                } else {
                    // Incremented before the request so showSaleNewSales sees a page other than 1
                    // and appends the results.
                    pageNo++;
                    CreditRepository.saleNewSales(pageNo);
                }
            }
        }, rvExclusive);
        tvEmpty.setText("暂无新人专享商品");
        bindShareClicks();
        loadData();
    }

    /**
     * Same reset as loadData, used by the refresh header; the layout argument is not needed to
     * restart at page 1.
     */
    private void loadFirstPage(RefreshLayout layout) {
        pageNo = 1;
        CreditRepository.saleNewSales(pageNo);
    }

    @Override public void loadData() {
        pageNo = 1;
        CreditRepository.saleNewSales(pageNo);
    }

    // 分享按钮点击，2秒内只响应一次
    private void bindShareClicks() {
        // throttleFirst passes the first tap and drops any others within the next 2 seconds, so a
        // double tap cannot open two dialogs.
        addDisposable(RxView.a(titleRightView)
            .throttleFirst(2, TimeUnit.SECONDS)
            .subscribe(this::onShareClicked));
    }

    private void onShareClicked(Object o) throws Exception {
        if (shareInfo != null) {
            showShareDialog();
        }
    }

    @Override protected Class getPresenterClass() {
        return ExclusiveNewPeoplePresenter.class;
    }

    @Override protected Class getViewClass() {
        return ExclusiveNewPeopleView.class;
    }

    //商品数据回调
    @Override public void showSaleNewSales(SaleNewSalesEntity entity) {
        // A null entity leaves lists, flags and visibility exactly as they were.
        if (entity == null) {
            return;
        }
        shareInfo = entity.getShare();

        entity.getCoupon();
        //新人推荐数据
        if (entity.getRecommend() != null && entity.getRecommend().size() > 0) {
            llRecommend.setVisibility(View.VISIBLE);
            recommendAdapter.setNewData(entity.getRecommend());
            recommendAdapter.notifyDataSetChanged();
        } else {
            llRecommend.setVisibility(View.GONE);
        }

        total = entity.getTotal();
        // Same page-size check as the load-more listener; e.g. total 10 on page 1 turns load-more
        // off, total 11 keeps it on.
        if (total <= pageNo * 10) {
            exclusiveAdapter.setEnableLoadMore(false);
        } else {
            exclusiveAdapter.setEnableLoadMore(true);
        }
        //新人专享列表数据
        if (pageNo == 1) {
            exclusiveAdapter.setNewData(entity.getList());
        } else {
            exclusiveAdapter.addData(entity.getList());
        }

        refreshLayout.b();
        exclusiveAdapter.notifyDataSetChanged();
        exclusiveAdapter.loadMoreComplete();

        // The exclusive header is hidden when the server reports no exclusive items, even if
        // recommendations are shown.
        if (total == 0) {
            tvExclusive.setVisibility(View.GONE);
        } else {
            tvExclusive.setVisibility(View.VISIBLE);
        }

        // The empty view shows only if both sections have nothing: no exclusive items and no
        // recommendations.
        if (total == 0 && (entity.getRecommend() == null || entity.getRecommend().size() <= 0)) {
            llEmpty.setVisibility(View.VISIBLE);
        } else {
            llEmpty.setVisibility(View.GONE);
        }
        setupBanner(entity.banner);
    }

    /**
     * @说明 初始化轮播图
     */
    private void setupBanner(List<SeckillTimeListEntity.BannerBean> banners) {
        // A null or empty banner list is replaced by one default bean, so the banner always has at
        // least one page to show.
        if (banners == null || banners.size() == 0) {
            SeckillTimeListEntity.BannerBean defaultBean = new SeckillTimeListEntity.BannerBean();
            List<SeckillTimeListEntity.BannerBean> list = new ArrayList<>();
            list.add(defaultBean);
            banners = list;
        }
        // Looping only makes sense with two or more pages; a single page stays fixed.
        if (banners.size() <= 1) {
            mMZBanner.setCanLoop(false);
        } else {
            mMZBanner.setCanLoop(true);
        }
        mMZBanner.setIndicatorVisible(false);
        mMZBanner.setClickable(true);
        mMZBanner.setBackgroundResource(R.color.transparent);
        mMZBanner.setBannerPageClickListener((view, position) -> onBannerItemClick(view, position));
        // Fewer than three banners use the small holder and three or more use the large one; e.g.
        // 2 banners loop with small pages, 4 loop with large pages.
        if (banners.size() < 3) {
            // 设置小图数据
            mMZBanner.setPages(banners, () -> createSmallBannerHolder());
        } else {
            // 设置大图数据
            mMZBanner.setPages(banners, () -> createLargeBannerHolder());
        }
        mMZBanner.a();
        // Stored so onBannerItemClick can map a page position back to the bean that was actually
        // shown.
        CreditRepository.setBanners(banners);
    }

    private void onBannerItemClick(View view, int position) {
        try {
            // Any failure here, such as a position outside the stored list, is caught and printed
            // so a banner tap cannot crash the page.
            SeckillTimeListEntity.BannerBean bannerBean = CreditRepository.getBanners().get(position);
            ActivityStartUtils.startHomeActivityView(bannerBean.types, bannerBean.pid, bannerBean.advname, bannerBean.merchid, bannerBean.link);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static SmallBannerHolder createSmallBannerHolder() {
        return new SmallBannerHolder();
    }

    private static LargeBannerHolder createLargeBannerHolder() {
        return new LargeBannerHolder();
    }

    public void goToLogin() {
        ARouter.getInstance().build("/account/LoginOnlyActivity").withTransition(R.anim.activity_open, R.anim.activity_out).navigation(this);
    }

    public void showShareDialog() {
        // Users who are not logged in are sent to the login route and no dialog is shown.
        if (!UserManager.isLogin()) {
            goToLogin();
            return;
        }
        SelectPickerDialog.show(this, true, true, false, false, new SelectPickerDialog.ShareChannelCallback() {
            @Override public void onChannelSelected(int channelType) {
                // Channel 1 calls shareWebPage with 0 and channel 2 with 1; any other value does
                // nothing. Each share runs on a new background thread rather than the UI thread.
                switch (channelType) {
                    case 1:
                        new Thread() {
                            @Override public void run() {
                                ShareHelper.getInstance().shareWebPage(0, "臻品商城—为您精挑细选", shareInfo.getTitle(), shareInfo.getImg(), shareInfo.getUrl());
                            }
                        }.start();

                        break;
                    case 2:
                        new Thread() {
                            @Override public void run() {
                                ShareHelper.getInstance().shareWebPage(1, "臻品商城—为您精挑细选", shareInfo.getTitle(), shareInfo.getImg(), shareInfo.getUrl());
                            }
                        }.start();
                        break;
                }
            }
        });
    }
}
