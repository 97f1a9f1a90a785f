/*
 * Shows a product's review replies as a paged list, with the same rating header and filter tabs as
 * EvaluateActivity but served by getListReply. initViews binds the views, injects the route
 * argument, styles the refresh layout, asks for page 1 and builds the list. The presenter answers
 * through showListReply, which replaces or appends rows depending on pageIndex. pageIndex, total
 * and evaluateType are the shared state: refresh and filter clicks reset the page to 1, load-more
 * advances it, and the total from the latest reply decides whether another page exists. Tapping
 * media opens a popup viewer built from converted image entries.
 */
package com.milario.component.ui.good.evaluate;

import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.component.adapter.EvaluateReplyAdapter;
import com.milario.component.widget.SpaceItemDecoration;
import com.milario.component.widget.video.artplayer.ArtPlayerManager;
import com.milario.component.widget.xpop.ImageViewerPopup;
import com.milario.component.widget.xpop.PopupImageLoader;
import com.milario.component.widget.xpop.core.ImageVideoViewerPopupView;
import com.milario.model.entity.EvaluateList;
import com.milario.model.entity.IGDListReplyEntity;
import com.milario.model.entity.ImagesEntity;
import com.milario.presenter.good.EvaluatePresenter;
import com.milario.common.tools.ScreenUtil;
import com.milario.view.good.IEvaluateView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.a.j;
import com.scwang.smartrefresh.layout.c.d;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.List;

/**
 * 全部筛选用于获得全部评论
 * 有图可见用于获得带图的评论（包含视频）
 * 使用参数type参数确定评论筛选类型
 * 评论列表，默认放出页面时刷新一次，并可以下拉刷新评论列表，这一过程需要按下拉加载的规律记录当前页的值，上拉加载时，下载下一页，并将两页数据合并展示
 */
@Route(path = "/good/evaluate/ReplyEvaluateActivity")
public class ReplyEvaluateActivity extends BaseActivity<EvaluatePresenter, IEvaluateView> implements IEvaluateView {

    @BindView(R.id.rv_evaluate_list)
    RecyclerView rvEvaluateList;
    @BindView(R.id.evaluate_refresh_layout)
    SmartRefreshLayout evaluateRefreshLayout;
    @BindView(R.id.rb_score)
    RatingBar rbScore;
    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.tv_new)
    TextView tvNew;
    @BindView(R.id.tv_image_video)
    TextView tvImageVideo;

    /**
     * Filled only by ARouter.inject from the route extra "goodsId". initViews injects before the
     * first getListReply call, and every request passes this value.
     */
    @Autowired(name = "goodsId")
    String goodsId;

    private EvaluateReplyAdapter adapter;

    /**
     * One-based number of the last requested page. Every request asks for 10 rows, so page 2
     * covers rows 11 to 20.
     */
    private int pageIndex = 1;

    /**
     * Row count from the latest reply. While it is still 0, any load-more check finds 0 <=
     * pageIndex * 10 and stops.
     */
    private int total = 0;

    /**
     * Filter sent with every request: "all", "news" or "pic", set by OnClick.
     */
    private String evaluateType = "all";

    @Override
    public void onStop() {
        super.onStop();
        evaluateRefreshLayout.e();
    }

    /**
     * Pauses the shared ArtPlayerManager instance whenever this screen leaves the foreground.
     */
    @Override
    protected void onPause() {
        super.onPause();
        ArtPlayerManager.getInstance().pause();
    }

    /**
     * Hands this activity to the shared player manager's release during destruction.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        ArtPlayerManager.getInstance().release(this);
    }

    /**
     * setContentLayout must precede ButterKnife.bind so the bound ids exist. ARouter.inject must
     * precede loadEvaluateList, or the first request carries a null goodsId.
     */
    @Override
    protected void initViews() {
        setContentLayout(R.layout.activity_evaluate_list);

        ButterKnife.bind(this);

        setTitleText(R.string.evaluate);

        ARouter.getInstance().inject(this);

        initTitleBar();

        initRefreshLayout();

        loadEvaluateList();

        initRecyclerView();
    }

    /**
     * Requests page pageIndex (1 at start-up) of 10 reply rows for the current filter.
     */
    private void loadEvaluateList() {
        presenter.getListReply(goodsId, pageIndex, 10, evaluateType);
    }

    /**
     * One column in a staggered grid gives one reply per row. The decoration's first argument is 5
     * dp converted to pixels.
     */
    private void initRecyclerView() {
        StaggeredGridLayoutManager gridLayoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        rvEvaluateList.setLayoutManager(gridLayoutManager);
        SpaceItemDecoration itemDecoration = new SpaceItemDecoration(ScreenUtil.dip2px(ReplyEvaluateActivity.this, 5.0F), 0, true, 2);
        rvEvaluateList.addItemDecoration(itemDecoration);
        rvEvaluateList.setItemAnimator(new DefaultItemAnimator());
        // Media width for the adapter: screen width minus 40 dp. On a 720-px screen where 40 dp
        // converts to 80 px, the adapter receives 640.
        int imageWith = ScreenUtil.getScreenWidth(ReplyEvaluateActivity.this) - ScreenUtil.dip2px(this, 40.0F);
        adapter = new EvaluateReplyAdapter(ReplyEvaluateActivity.this, imageWith);
        rvEvaluateList.setAdapter(adapter);
        // Load-more is tied to rvEvaluateList. With total 31 at pageIndex 3, 31 > 30, so page 4 is
        // fetched. At pageIndex 4, 31 <= 40, so the footer ends.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                if (total <= pageIndex * 10) {
                    adapter.loadMoreEnd();
                    return;
                }
                // loadMore() advances the page itself
                loadMore();
            }
        }, rvEvaluateList);
        // Copies each reply image bean's img, isimg flag and videourl into an ImagesEntity in
        // order, so position still selects the tapped item. The iv_video_image inside the tapped
        // view anchors the popup. Exceptions are printed rather than thrown.
        adapter.setOnImageClickListener(new EvaluateReplyAdapter.OnImageClickListener() {
            @Override
            public void onImageClick(View view, int position, List<IGDListReplyEntity.ListBean.ImagesBean> dataList) {
                try {
                    List<ImagesEntity> dataList2 = new ArrayList<>();
                    for (int i = 0; i < dataList.size(); i++) {
                        ImagesEntity imagesEntity = new ImagesEntity();
                        imagesEntity.img = dataList.get(i).getImg();
                        imagesEntity.isimg = dataList.get(i).isIsimg();
                        imagesEntity.videourl = dataList.get(i).getVideourl();
                        dataList2.add(imagesEntity);
                    }
                    ImageView ivImageInfo = view.findViewById(R.id.iv_video_image);
                    new ImageViewerPopup.Builder(ReplyEvaluateActivity.this)
                            .hasShadowBg((Boolean) true)
                            .asImageViewer(
                                    ivImageInfo,
                                    position,
                                    dataList2,
                                    false,
                                    false,
                                    -1,
                                    -1,
                                    -1,
                                    false,
                                    new ImageVideoViewerPopupView.OnImageVideoSwitchListener() {
                                        @Override
                                        public void onSwitch(ImageVideoViewerPopupView imageVideoViewerPopupView, int position) {
                                        }
                                    },
                                    new PopupImageLoader()
                            ).show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * BaseActivity supplies the presenter field; this method and getViewClass are what this
     * activity reports to it.
     */
    @Override
    protected Class getPresenterClass() {
        return EvaluatePresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IEvaluateView.class;
    }

    /**
     * The header and footer use a 12 text size with the bg_color and common_color_red resources.
     */
    private void initRefreshLayout() {
        evaluateRefreshLayout.a(new ClassicsHeader(ReplyEvaluateActivity.this)
                .a(12.0F)
                .d(R.color.bg_color)
                .e(R.color.common_color_red)
                .b(false));
        evaluateRefreshLayout.a(new ClassicsFooter(ReplyEvaluateActivity.this)
                .a(12.0F)
                .d(R.color.bg_color)
                .e(R.color.common_color_red));
        evaluateRefreshLayout.b(false);
        evaluateRefreshLayout.e(true);
        evaluateRefreshLayout.f(true);
        // The lambda, typed as d, sends every refresh event to onRefresh.
        evaluateRefreshLayout.a((d) refreshLayout -> onRefresh(refreshLayout));
    }

    /**
     * Ignores its argument; the page reset and the request both happen in reload.
     */
    private void onRefresh(j refreshLayout) {
        pageIndex = 1;
        reload();
    }

    /**
     * Always requests page 1 with the current filter, so showListReply replaces the rows instead
     * of appending.
     */
    void reload() {
        pageIndex = 1;
        presenter.getListReply(goodsId, pageIndex, 10, evaluateType);
    }

    /**
     * Advances the page only while rows remain. With total 12 at pageIndex 1, 12 > 10, so page 2
     * is requested. A later call finds 12 <= 20 and stops.
     */
    void loadMore() {
        if (total <= pageIndex * 10) {
            evaluateRefreshLayout.b(false);
            adapter.loadMoreEnd();
            return;
        }
        pageIndex++;
        presenter.getListReply(goodsId, pageIndex, 10, evaluateType);
    }

    /**
     * Resets every tab to black on bg_evaluate_type, then highlights the tapped one in white on
     * bg_seckill_old_price and sets its filter. Clicking the active tab again still reloads page
     * 1.
     */
    @OnClick({R.id.tv_all, R.id.tv_new, R.id.tv_image_video})
    public void OnClick(View view) {
        tvAll.setTextColor(getResources().getColor(R.color.common_color_black));
        tvAll.setBackgroundResource(R.drawable.bg_evaluate_type);
        tvNew.setTextColor(getResources().getColor(R.color.common_color_black));
        tvNew.setBackgroundResource(R.drawable.bg_evaluate_type);
        tvImageVideo.setTextColor(getResources().getColor(R.color.common_color_black));
        tvImageVideo.setBackgroundResource(R.drawable.bg_evaluate_type);
        switch (view.getId()) {
            case R.id.tv_all:
                evaluateType = "all";
                tvAll.setTextColor(getResources().getColor(R.color.common_color_white));
                tvAll.setBackgroundResource(R.drawable.bg_seckill_old_price);
                break;
            case R.id.tv_new:
                evaluateType = "news";
                tvNew.setTextColor(getResources().getColor(R.color.common_color_white));
                tvNew.setBackgroundResource(R.drawable.bg_seckill_old_price);
                break;
            case R.id.tv_image_video:
                evaluateType = "pic";
                tvImageVideo.setTextColor(getResources().getColor(R.color.common_color_white));
                tvImageVideo.setBackgroundResource(R.drawable.bg_seckill_old_price);
                break;
        }
        reload();
    }

    /**
     * Completes and then ends load-more, so no further page is offered until showListReply reaches
     * setEnableLoadMore(true).
     */
    @Override
    public void finishRefresh() {
        evaluateRefreshLayout.b();
        adapter.loadMoreComplete();
        adapter.loadMoreEnd();
    }

    /**
     * Recomputes total on every reply. With total 12 on page 1, 12 > 10 enables load-more and
     * setNewData shows 10 rows. Page 2 finds 12 <= 20, ends load-more and appends 2 rows.
     */
    @Override
    public void showListReply(IGDListReplyEntity entity) {
        List<IGDListReplyEntity.ListBean> listBeanList = entity.getList();
        total = entity.getTotal();
        if (total <= pageIndex * 10) {
            evaluateRefreshLayout.b(false);
            adapter.loadMoreEnd();
        } else {
            adapter.setEnableLoadMore(true);
        }
        if (pageIndex == 1) {
            adapter.setNewData(listBeanList);
            evaluateRefreshLayout.b();
        } else {
            adapter.addData(listBeanList);
            adapter.notifyDataSetChanged();
            adapter.loadMoreComplete();
        }
        // The header is refreshed from every reply. The score text is the praise value followed by
        // "%", and tvNew shows the count's newX value.
        rbScore.setRating(entity.getStar());
        tvScore.setText(getString(R.string.score_num, entity.getPraise() + "%"));
        tvAll.setText(getString(R.string.evaluate_all, String.valueOf(entity.getCount().getAll())));
        tvNew.setText(getString(R.string.evaluate_new, String.valueOf(entity.getCount().getNewX())));
        tvImageVideo.setText(getString(R.string.evaluate_images, String.valueOf(entity.getCount().getPic())));
    }

    /**
     * Left empty; this screen only consumes showListReply.
     */
    @Override
    public void showEvaluateList(EvaluateList evaluateList) {

    }
}
