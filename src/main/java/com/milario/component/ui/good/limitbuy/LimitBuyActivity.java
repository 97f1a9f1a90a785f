/*
 * Shows a limited-time purchase screen: a banner carousel sized to the screen width above a paged
 * list of goods, with pull-to-refresh and load-more. initView sets up the refresh layout and the
 * list, then loadData asks creditRepository for the first page and for the banner. The
 * LimitBuyView callbacks showLimitBuyList, showLoadError and showBanner then fill the views.
 * pageIndex and totalCount are shared by the load-more listener, the refresh handler and these
 * callbacks, and they decide whether a response replaces or appends the list.
 */
package com.milario.component.ui.good.limitbuy;

import android.content.Context;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.a.a.t;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.milario.R;
import com.milario.presenter.limitbuy.LimitBuyPresenter;
import com.milario.view.limitbuy.LimitBuyView;
import com.milario.common.base.BaseActivity;
import com.milario.component.adapter.LimitBuyAdapter;
import com.milario.component.widget.SpaceItemDecoration;
import com.milario.component.widget.banner.MZBannerView;
import com.milario.component.widget.banner.holder.BannerHolder;
import com.milario.model.entity.LimitBuyBannerEntity;
import com.milario.model.entity.LimitBuyEntity;
import com.milario.model.entity.LimitBuyList;
import com.milario.utils.ActivityStartUtils;
import com.milario.common.tools.ScreenUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.a.j;
import com.scwang.smartrefresh.layout.c.d;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.List;

@Route(path = "/good/limitbuy/limitBuyActivity")
public class LimitBuyActivity extends BaseActivity<LimitBuyPresenter, LimitBuyView> implements LimitBuyView {
    @BindView(R.id.rv_limit_buy_list)
    RecyclerView rvLimitBuyList;
    @BindView(R.id.limit_buy_banner)
    MZBannerView limitBuyBanner;
    @BindView(R.id.limit_buy_refresh_layout)
    SmartRefreshLayout limitBuyRefreshLayout;
    @BindView(R.id.ll_banner)
    LinearLayout llanner;
    LimitBuyAdapter limitBuyAdapter;
    Context context;
    /**
     * 列表数据当前起始页
     */
    private int pageIndex = 1;

    /**
     * Total item count from the latest list response, kept so the load-more listener can decide
     * whether another page exists without waiting for a new response.
     */
    private int totalCount = 0;

    @Override
    public void onStop() {
        super.onStop();
        limitBuyRefreshLayout.e();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (limitBuyBanner != null) {
            limitBuyBanner.start();//开始轮播
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        limitBuyBanner.pause();
    }

    @Override
    protected void initView() {
        setContentLayout(R.layout.activity_limit_buy);
        ButterKnife.bind(this);
        setTitleText(R.string.limit_buy);
        com.alibaba.android.arouter.d.a.a().a(this);
        initRefresh();
        initRecyclerView();//初始化列表
        // Banner height keeps a 414:172 width-to-height ratio with integer division; for a
        // 1080-pixel-wide screen it is 1080 * 172 / 414 = 448 pixels.
        int screenWidth = ScreenUtil.getScreenWidth(this);

        //设置Banner高度
        int i = screenWidth * 172 / 414;
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(screenWidth, i);
        llanner.setLayoutParams(params);
        loadData();
    }

    /**
     * Requests the list page at the current pageIndex and the banner together; pull-to-refresh
     * re-requests only the list, so in this class the banner is fetched only here.
     */
    @Override
    public void loadData() {
        creditRepository.getLimitBuyList(pageIndex);//加载列表数据
        creditRepository.getXlbuy();
    }

    /**
     * 初始化列表
     */
    private void initRecyclerView() {
        StaggeredGridLayoutManager gridLayoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        rvLimitBuyList.setLayoutManager(gridLayoutManager);
        rvLimitBuyList.setItemAnimator(new DefaultItemAnimator());
        SpaceItemDecoration itemDecoration = new SpaceItemDecoration(ScreenUtil.dip2px(this, 5.0F),
                0, true, 2);
        rvLimitBuyList.addItemDecoration(itemDecoration);
        limitBuyAdapter = new LimitBuyAdapter(context);
        rvLimitBuyList.setAdapter(limitBuyAdapter);

        // Tapping a row opens the goods detail screen with the item's id and isLimitBuy set to 1;
        // the child-click handler below does the same, so child views in a row lead to the same
        // place.
        limitBuyAdapter.setOnItemClickListener((adapter, view, position) -> {
            //跳转
            LimitBuyEntity limitBuyEntity = limitBuyAdapter.getItem(position);
            com.alibaba.android.arouter.d.a
                    .a()
                    .a("/good/goodsDetailsActivity")
                    .withString("goodsId", limitBuyEntity.getId())
                    .withInt("isLimitBuy", 1)
                    .navigation();
        });

        limitBuyAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            //跳转
            LimitBuyEntity limitBuyEntity = limitBuyAdapter.getItem(position);
            com.alibaba.android.arouter.d.a
                    .a()
                    .a("/good/goodsDetailsActivity")
                    .withString("goodsId", limitBuyEntity.getId())
                    .withInt("isLimitBuy", 1)
                    .navigation();
        });

        //滑动到底部的时候回调
        limitBuyAdapter.setOnLoadMoreListener(() -> {
            // Each page counts as ten items. With totalCount 25 at pageIndex 2, 25 > 20, so page 3
            // is requested; when that response arrives, showLimitBuyList sees 25 <= 30 and ends
            // load-more.
            if (totalCount <= pageIndex * 10) {
                //全部加载完成
                limitBuyRefreshLayout.b(false);
                limitBuyAdapter.loadMoreEnd();
            } else {
                //继续加载
                pageIndex++;
                // pageIndex is raised before the request so showLimitBuyList treats the response
                // as an appended page; showLoadError lowers it again on failure.
                creditRepository.getLimitBuyList(pageIndex);
            }
        }, rvLimitBuyList);
    }

    //列表数据
    @Override
    public void showLimitBuyList(LimitBuyList buyList) {
        totalCount = buyList.total;

        //首先判断是否还有数据
        if (buyList.total <= pageIndex * 10) {
            //全部加载完成
            limitBuyRefreshLayout.b(false);
            limitBuyAdapter.loadMoreEnd();
        } else {
            limitBuyAdapter.setEnableLoadMore(true);
        }

        //分为加载更多成功和刷新成功两种情况处理
        if (pageIndex == 1) {
            // pageIndex 1 means a first load or a pull-to-refresh, so the data replaces the list;
            // any higher page is appended and that load-more round is closed.
            limitBuyAdapter.setNewData(buyList.list);  //刷新适配器的数据
            limitBuyRefreshLayout.b();

        } else {
            limitBuyAdapter.addData(buyList.list);  //追加数据
            limitBuyAdapter.loadMoreComplete();  //完成本次加载更多
        }
        limitBuyAdapter.notifyDataSetChanged();
    }

    @Override
    public void showLoadError() {
        toast("请求数据异常");
        // A failed first page only ends the refresh, while a failed later page undoes the
        // increment so the next load-more asks for the same page again.
        if (pageIndex == 1) {
            limitBuyRefreshLayout.b();  //结束刷新
        } else {
            pageIndex--;  //回退到上一页
            limitBuyAdapter.loadMoreFail();  //本次加载更多失败
        }
    }

    /**
     * 显示轮播
     */
    @Override
    public void showBanner(List<LimitBuyBannerEntity> data) {

        // A null result leaves the banner untouched; an empty list still reaches setPages, with
        // looping turned off.
        if (data == null) return;
        if (data.size() <= 1) {
            //只有一页的时候,不开启轮播,
            limitBuyBanner.setCanLoop(false);
        } else {
            limitBuyBanner.setCanLoop(true);
        }

        limitBuyBanner.setIndicatorVisible(false);//去除小圆点
        limitBuyBanner.setClickable(true);
        limitBuyBanner.setBackgroundResource(R.color.transparent);
        // The handler indexes the list passed to this call, so position must follow the order
        // given to setPages.
        limitBuyBanner.setBannerPageClickListener((view, position) -> {
            //直接跳转
            LimitBuyBannerEntity bannerEntity = data.get(position);
            ActivityStartUtils.startHomeActivityView(String.valueOf(bannerEntity.types),
                    bannerEntity.pid,
                    bannerEntity.advname, "", bannerEntity.link);
        });

        limitBuyBanner.setPages(data, LimitBuyActivity::createBannerHolder);

        limitBuyBanner.start();//开始轮播
    }

    /**
     * Passed to setPages as a method reference; each call returns a new holder, so every holder
     * keeps its own imageView.
     */
    private static LimitBuyBannerHolder createBannerHolder() {
        return new LimitBuyBannerHolder();
    }

    private void initRefresh() {
        limitBuyRefreshLayout.a(((ClassicsHeader) ((ClassicsHeader) ((ClassicsHeader) new ClassicsHeader(this).a(12.0F))
                .d(R.color.bg_color)).e(R.color.common_color_red)).b(false));
        limitBuyRefreshLayout.a(new ClassicsFooter(this).a(12.0F).d(R.color.bg_color).e(R.color.common_color_red));
        limitBuyRefreshLayout.b(false);
        limitBuyRefreshLayout.e(true);
        limitBuyRefreshLayout.f(true);
        // The cast to d selects the listener type for the lambda; each pull-to-refresh goes to
        // onRefresh.
        limitBuyRefreshLayout.a((d) (refreshLayout) -> onRefresh(refreshLayout));//下拉刷新

    }


    /**
     * Resets to the first page so the response replaces the list instead of appending to it; the
     * banner is not reloaded here.
     */
    private void onRefresh(j refreshLayout) {
        pageIndex = 1;
        creditRepository.getLimitBuyList(pageIndex);
    }


    @Override
    protected Class getPresenterClass() {
        return LimitBuyPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return LimitBuyView.class;
    }


    /**
     * 轮播图的布局
     */
    public static class LimitBuyBannerHolder implements BannerHolder<LimitBuyBannerEntity> {
        /**
         * Set by createView and read by updateView, so createView must run on the same holder
         * first.
         */
        private ImageView imageView;

        @Override
        public View createView(Context context) {
            //返回页面布局
            View view = LayoutInflater.from(context).inflate(R.layout.item_limit_buy_banner, null);
            imageView = (ImageView) view.findViewById(R.id.banner_image);
            return view;
        }

        @Override
        public void updateView(Context context, int position, LimitBuyBannerEntity data) {
            // TextUtils.isEmpty is true for a null or empty thumb; that branch passes only
            // R.mipmap.err_img_long to the chain, while the other passes data.thumb followed by
            // that same resource twice.
            if (TextUtils.isEmpty(data.thumb)) {
                t.a(context)
                        .a(R.mipmap.err_img_long)
                        .a(imageView);
            } else {
                t.a(context)
                        .a(data.thumb)
                        .b(R.mipmap.err_img_long)
                        .a(R.mipmap.err_img_long)
                        .a(imageView);
            }
        }
    }
}
