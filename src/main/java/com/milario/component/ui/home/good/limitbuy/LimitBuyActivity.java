/*
 * Shows a paged, single-column list of limit-buy goods under an image banner, with both filled by
 * the presenter. initViews binds the views, sets up pull-to-refresh and the list, sizes the banner
 * and calls loadBaseData, which requests the first list page and the banner entries. The presenter
 * answers through getLimitBuySuccess, getLimitBuyFail and setLimitBuyBanner. The shared page and
 * total fields are read and changed by these callbacks, the load-more listener and
 * pull-to-refresh, and they decide whether more pages exist, assuming ten items per page. Tapping
 * a row or a banner page opens another screen.
 */
package com.milario.component.ui.home.good.limitbuy;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.common.tools.ScreenUtil;
import com.milario.component.adapter.LimitBuyAdapter;
import com.milario.component.widget.banner.MZBannerView;
import com.milario.component.widget.banner.holder.MZViewHolder;
import com.milario.model.entity.LimitBuyBannerEntity;
import com.milario.model.entity.LimitBuyEntity;
import com.milario.model.entity.LimitBuyList;
import com.milario.presenter.home.LimitBuyPresenter;
import com.milario.utils.ActivityStartUtils;
import com.milario.view.home.ILimitBuyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.squareup.picasso.Picasso;

import java.util.List;

public class LimitBuyActivity extends BaseActivity<LimitBuyPresenter, ILimitBuyView> implements ILimitBuyView {

    @BindView(R.id.rv_limit_buy_list)
    RecyclerView rvLimitBuyList;
    @BindView(R.id.limit_buy_banner)
    MZBannerView limitBuyBanner;
    @BindView(R.id.limit_buy_refresh_layout)
    SmartRefreshLayout limitBuyRefreshLayout;
    @BindView(R.id.ll_banner)
    LinearLayout llanner;

    Context mContext;
    LimitBuyAdapter mAdapter;

    /**
     * Current 1-based page: reset to 1 on refresh, raised before each load-more request, and
     * lowered again if that request fails.
     */
    private int page = 1;
    /**
     * Item count from the last successful response; while it is still 0, any load-more request
     * ends the list.
     */
    private int total = 0;
    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_limit_buy);
        // Must run before initRefresh and initRecyclerView, because they use the bound view
        // fields.
        ButterKnife.bind(this);
        setTitleText("爆款专区");
        ARouter.getInstance().inject(this);

        initRefresh();
        initRecyclerView();

        int width = ScreenUtil.getScreenWidth(LimitBuyActivity.this);
        // Keeps the banner at a 414:172 ratio to the screen width, for example 1080 * 172 / 414 =
        // 448 after integer division.
        int height =width*172/414;
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(width, height);
        llanner.setLayoutParams(linearParams);
        loadBaseData();
    }

    @Override
    public void loadBaseData() {
        //请求数据
        mPresenter.getLimitBuyList(page);
        mPresenter.getXlbuy();
    }

    private void initRecyclerView() {
        // A span count of 1 lays the grid out as a single vertical column.
        StaggeredGridLayoutManager mLayoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        rvLimitBuyList.setLayoutManager(mLayoutManager);
        rvLimitBuyList.setItemAnimator(new DefaultItemAnimator());
        mAdapter = new LimitBuyAdapter(mContext);
        rvLimitBuyList.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Row clicks and child-view clicks both open the same detail route, passing the
                // goods id and isLimitBuy set to 1.
                LimitBuyEntity goodInfoEntity = mAdapter.getItem(position);
                ARouter.getInstance().build("/good/goodsDetailsActivity")
                        .withString("goodsId", goodInfoEntity.getId())
                        .withInt("isLimitBuy", 1)
                        .navigation();
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                LimitBuyEntity goodInfoEntity = mAdapter.getItem(position);
                ARouter.getInstance().build("/good/goodsDetailsActivity")
                        .withString("goodsId", goodInfoEntity.getId())
                        .withInt("isLimitBuy", 1)
                        .navigation();
            }
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                //上拉加载更多业务
                if (total <= page * 10){
                    limitBuyRefreshLayout.setEnableLoadMore(false);
                    mAdapter.loadMoreEnd();
                    return;
                }
                // Raised before the request, so a failure must step it back.
                page++;
                mPresenter.getLimitBuyList(page);
            }
        }, rvLimitBuyList);
    }

    @Override
    public void getLimitBuySuccess(LimitBuyList datas) {
        // Saved so the load-more listener can test for further pages without a new response.
        total = datas.total;
        // Applies the same ten-per-page test to the page just received, so the list shows its end
        // without another scroll.
        if (datas.total <= page * 10){
            limitBuyRefreshLayout.setEnableLoadMore(false);
            mAdapter.loadMoreEnd();
        }else {
            mAdapter.setEnableLoadMore(true);
        }
        // A page-1 result (first load or pull-to-refresh) replaces the list and ends the refresh
        // animation; later pages are appended and end the load-more spinner.
        if(page ==1){
            mAdapter.setNewData(datas.list);
            limitBuyRefreshLayout.finishRefresh();
        }else {
            mAdapter.addData(datas.list);
            mAdapter.loadMoreComplete();
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void getLimitBuyFail() {
        toast("请求数据异常");
        // A failed first page stops the refresh as failed; a failed later page steps page back, so
        // the next load-more asks for the same page again.
        if (page == 1){
            limitBuyRefreshLayout.finishRefresh(false);
        }else {
            page--;
            mAdapter.loadMoreFail();
        }
    }

    @Override
    public void setLimitBuyBanner(List<LimitBuyBannerEntity> advNavList) {
        // A null list leaves the banner as it is; an empty list is still configured.
        if (advNavList == null){
            return;
        }
        // Looping is only turned on when there are at least two pages.
        if (advNavList.size()<=1){
            limitBuyBanner.setCanLoop(false);
        }else{
            limitBuyBanner.setCanLoop(true);
        }
        limitBuyBanner.setIndicatorVisible(false);
        limitBuyBanner.setClickable(true);
        limitBuyBanner.setBackgroundResource(R.color.transparent);

        // The listener indexes the list passed in this call, so clicks always refer to the latest
        // banner data.
        limitBuyBanner.setBannerPageClickListener((v, position1) -> {
            LimitBuyBannerEntity bean = advNavList.get(position1);
            ActivityStartUtils.startHomeActivityView(LimitBuyActivity.this,
                    String.valueOf(bean.types),
                    bean.pid,
                    bean.advname,
                    "",
                    bean.link);
        });
        limitBuyBanner.setPages(advNavList,() -> new LimitBuyActivity.BannerViewHolder());
        limitBuyBanner.start();
    }

    /**
     * createView inflates the page and keeps its ImageView, and onBind loads into that view, so
     * createView must run first on each holder.
     */
    public static class BannerViewHolder implements MZViewHolder<LimitBuyBannerEntity> {
        private ImageView mImageView;
        @Override
        public View createView(Context context) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_limit_buy_banner, null);
            mImageView = view.findViewById(R.id.banner_image);
            return view;
        }
        @Override
        public void onBind(Context context, int position, LimitBuyBannerEntity data) {
            // An empty thumb shows the fallback image directly; otherwise the same image is shown
            // while loading and on error.
            if (TextUtils.isEmpty(data.thumb)){
                Picasso.with(context).load(R.mipmap.err_img_long).into(mImageView);
            }else{
                Picasso.with(context).load(data.thumb).error(R.mipmap.err_img_long).placeholder(R.mipmap.err_img_long).into(mImageView);
            }
        }
    }

    private void initRefresh() {
        limitBuyRefreshLayout.setRefreshHeader(new ClassicsHeader(this).setDrawableArrowSize(12).setPrimaryColorId(R.color.common_color_light_grey1).setAccentColorId(R.color.common_color_red).setEnableLastTime(false));
        limitBuyRefreshLayout.setRefreshFooter(new ClassicsFooter(this).setDrawableArrowSize(12).setPrimaryColorId(R.color.common_color_light_grey1).setAccentColorId(R.color.common_color_red));
        // Footer load-more stays off here; paging is driven by the adapter's load-more listener.
        limitBuyRefreshLayout.setEnableLoadMore(false);
        limitBuyRefreshLayout.setEnableOverScrollBounce(true);
        limitBuyRefreshLayout.setEnableOverScrollDrag(true);
        // Refresh resets to page 1 and refetches only the list; the banner is not reloaded.
        limitBuyRefreshLayout.setOnRefreshListener(refreshLayout -> {
            page = 1;
            mPresenter.getLimitBuyList(page);
        });
    }

    @Override
    protected Class getPresenterClass() {
        return LimitBuyPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return ILimitBuyView.class;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts the banner scrolling that onPause stopped.
        if (limitBuyBanner!=null){
            limitBuyBanner.start();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        limitBuyBanner.pause();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Closes any header or footer animation still open when the screen stops.
        limitBuyRefreshLayout.closeHeaderOrFooter();
    }
}
