/*
 * Shows a product's reviews as a paged list, with a star rating, a percentage score and a count
 * for each filter above it. initViews binds the views, injects the route argument, styles the
 * refresh layout, asks the presenter for page 1 and builds the list. The presenter answers through
 * showEvaluateList, which replaces or appends rows depending on pageIndex. pageIndex, total and
 * evaluateType are the shared state: pull-to-refresh and filter clicks reset the page to 1,
 * load-more advances it, and the total from the latest response decides whether another page
 * exists. Tapping a review's media opens a popup viewer built from converted image entries.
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
import com.milario.component.adapter.EvaluateAdapter;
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
@Route(path = "/good/evaluate/EvaluateActivity")
public class EvaluateActivity extends BaseActivity<EvaluatePresenter, IEvaluateView> implements IEvaluateView {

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
     * Filled only by ARouter.inject from the route extra "goodsId". initViews injects before
     * sending the first request, and every request passes this value.
     */
    @Autowired(name = "goodsId")
    String goodsId;

    private EvaluateAdapter adapter;

    /**
     * One-based number of the last requested page. Every request asks for 10 rows, so page 3
     * covers rows 21 to 30.
     */
    private int pageIndex = 1;

    /**
     * Row count reported by the latest response. Before any response it is 0, so a check of 0 <= 1
     * * 10 treats the list as complete.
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
     * Pauses the shared ArtPlayerManager instance whenever this screen leaves the foreground, so
     * list or popup media stops playing.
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
     * setContentLayout must run before ButterKnife.bind so the bound ids exist. ARouter.inject
     * must run before loadEvaluateList, or the first request is sent with a null goodsId.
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
     * Requests page pageIndex (1 at start-up) of 10 rows for the current filter.
     */
    private void loadEvaluateList() {
        presenter.getEvaluateList(goodsId, pageIndex, 10, evaluateType);
    }

    /**
     * One column in a staggered grid gives one review per row. The decoration's first argument is
     * 5 dp converted to pixels.
     */
    private void initRecyclerView() {
        StaggeredGridLayoutManager gridLayoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        rvEvaluateList.setLayoutManager(gridLayoutManager);
        SpaceItemDecoration itemDecoration = new SpaceItemDecoration(ScreenUtil.dip2px(EvaluateActivity.this, 5.0F), 0, true, 2);
        rvEvaluateList.addItemDecoration(itemDecoration);
        rvEvaluateList.setItemAnimator(new DefaultItemAnimator());
        // Width handed to the adapter for media: screen width minus 40 dp. On a 1080-px screen
        // where 40 dp converts to 120 px, the adapter receives 960.
        int imageWith = ScreenUtil.getScreenWidth(EvaluateActivity.this) - ScreenUtil.dip2px(this, 40.0F);
        adapter = new EvaluateAdapter(EvaluateActivity.this, imageWith);
        rvEvaluateList.setAdapter(adapter);
        // Load-more is tied to rvEvaluateList. With total 25 at pageIndex 2, 25 > 20, so page 3 is
        // fetched. At pageIndex 3, 25 <= 30, so the footer is ended instead.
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
        // Copies each image bean's img, isimg flag and videourl into an ImagesEntity, keeping the
        // order so that position still points at the tapped item. The iv_video_image inside the
        // tapped view is the popup's anchor. Any exception during conversion or popup creation is
        // printed rather than thrown, so a bad tap does not crash the screen.
        adapter.setOnEvaluateImageClickListener(new EvaluateAdapter.OnEvaluateImageClickListener() {
            @Override
            public void onImageClick(View view, int position, List<EvaluateList.ListBean.ImagesBean> dataList) {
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
                    new ImageViewerPopup.Builder(EvaluateActivity.this)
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
     * BaseActivity supplies the presenter field used throughout; this method and getViewClass are
     * what this activity reports to it.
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
     * The header and footer both use a 12 text size and the bg_color and common_color_red
     * resources.
     */
    private void initRefreshLayout() {
        evaluateRefreshLayout.a(new ClassicsHeader(EvaluateActivity.this)
                .a(12.0F)
                .d(R.color.bg_color)
                .e(R.color.common_color_red)
                .b(false));
        evaluateRefreshLayout.a(new ClassicsFooter(EvaluateActivity.this)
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
     * Always asks for page 1 with the current filter, so showEvaluateList replaces the rows
     * instead of appending. Both pull-to-refresh and the filter tabs use it.
     */
    void reload() {
        pageIndex = 1;
        presenter.getEvaluateList(goodsId, pageIndex, 10, evaluateType);
    }

    /**
     * Advances the page only while rows remain. With total 14 at pageIndex 1, 14 > 10, so page 2
     * is requested. A later call then finds 14 <= 20 and ends the footer without a request.
     */
    void loadMore() {
        if (total <= pageIndex * 10) {
            evaluateRefreshLayout.b(false);
            adapter.loadMoreEnd();
            return;
        }
        pageIndex++;
        presenter.getEvaluateList(goodsId, pageIndex, 10, evaluateType);
    }


    /**
     * Recomputes total on every response. With total 14 on page 1, 14 > 10 enables load-more and
     * setNewData shows 10 rows. Page 2 then finds 14 <= 20, ends load-more and appends the last 4
     * rows.
     */
    @Override
    public void showEvaluateList(EvaluateList evaluateList) {
        List<EvaluateList.ListBean> listBeanList = evaluateList.getList();
        total = evaluateList.getTotal();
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
        // The header is refreshed from every response, including appended pages. The score text is
        // the percent followed by "%", and tvNew shows the count's good value.
        rbScore.setRating(evaluateList.getStar());
        tvScore.setText(getString(R.string.score_num, evaluateList.getPercent() + "%"));
        tvAll.setText(getString(R.string.evaluate_all, String.valueOf(evaluateList.getCount().getAll())));
        tvNew.setText(getString(R.string.evaluate_new, String.valueOf(evaluateList.getCount().getGood())));
        tvImageVideo.setText(getString(R.string.evaluate_images, String.valueOf(evaluateList.getCount().getPic())));
    }

    /**
     * Left empty; this screen only consumes showEvaluateList.
     */
    @Override
    public void showListReply(IGDListReplyEntity entity) {

    }

    /**
     * Resets all three tabs to black text on bg_evaluate_type, then highlights the tapped tab in
     * white on bg_seckill_old_price and sets its filter. Clicking the tab that is already active
     * still reloads page 1.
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
     * Completes and then ends load-more. The footer then offers no further page until a later
     * showEvaluateList reaches setEnableLoadMore(true).
     */
    @Override
    public void finishRefresh() {
        evaluateRefreshLayout.b();
        adapter.loadMoreComplete();
        adapter.loadMoreEnd();
    }
}
