/*
 * Shows a paged list of replies for one goods id, filtered by one of three tabs, with a summary of
 * star rating, praise percentage and per-filter counts. initViews binds views, injects goodsId,
 * sets up pull-to-refresh and requests page 1 from the presenter, which answers through
 * getEvaluateReplySuccess or getEvaluateFail. Paging state (page, mTotal, loadWhere) is shared by
 * the refresh, load-more and tab handlers: refresh and tab clicks restart at page 1, while
 * load-more moves on only while mTotal exceeds page * 10. Tapping a reply's media opens a
 * full-screen image/video viewer, and the shared media player is paused and released with the
 * activity's lifecycle.
 */
package com.milario.component.ui.home.good.evaluate;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.common.tools.ScreenUtil;
import com.milario.common.widget.rating.AndRatingBar;
import com.milario.component.adapter.EvaluateReplyAdapterNew;
import com.milario.component.widget.video.artplayer.MediaPlayerManager;
import com.milario.component.widget.xpop.GlideImageLoader;
import com.milario.component.widget.xpop.XPopup;
import com.milario.component.widget.xpop.core.ImageVideoViewerPopupView;
import com.milario.model.entity.EvaluateList;
import com.milario.model.entity.IGDListReplyEntity;
import com.milario.model.entity.ImagesEntity;
import com.milario.presenter.home.EvaluatePresenter;
import com.milario.view.home.IEvaluateListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.List;

public class ReplyEvaluateActivity extends BaseActivity<EvaluatePresenter, IEvaluateListView> implements IEvaluateListView {

    @BindView(R.id.rv_evaluate_list)
    RecyclerView rvEvaluateList;
    @BindView(R.id.evaluate_refresh_layout)
    SmartRefreshLayout evaluateRefreshLayout;
    @BindView(R.id.rb_star)
    AndRatingBar rbScore;
    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.tv_new)
    TextView tvNew;
    @BindView(R.id.tv_image_video)
    TextView tvImageVideo;
    private EvaluateReplyAdapterNew mAdapter;

    /**
     * One-based number of the last requested page; with a fixed page size of 10, page * 10 is the
     * highest item count covered so far.
     */
    private int page = 1;
    /**
     * Total reported by the last successful response; it stays 0 until then, so an early load-more
     * check (0 <= 10) ends paging.
     */
    private int mTotal = 0;
    /**
     * Filter sent with every request, set to "all", "pic" or "news" by the tab clicks.
     */
    private String loadWhere = "all";
    /**
     * Left non-private so the ARouter injector can assign it from the "goodsId" extra; every
     * request sends it.
     */
    String goodsId;


    @Override
    public void onStop() {
        super.onStop();
        // Collapses a refresh header or footer that is still open when the screen stops being
        // visible.
        evaluateRefreshLayout.closeHeaderOrFooter();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses the app-wide player so a video does not keep playing in the background.
        MediaPlayerManager.instance().pause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the player and the views it holds for this activity, so none of them outlive
        // it.
        MediaPlayerManager.instance().releasePlayerAndView(this);
    }

    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_evaluate_list);
        ButterKnife.bind(this);
        setTitleText(R.string.evaluate);
        // Must run before initData, because the first request reads goodsId.
        ARouter.getInstance().inject(this);
        bindBaseView();
        initRefresh();
        initData();
        initRecyclerView();
    }

    private void initData() {
        mPresenter.getListReply(goodsId, page, 10, loadWhere);
    }

    private void initRecyclerView() {
        // A one-column staggered grid lays the items out as a plain vertical list.
        StaggeredGridLayoutManager staggeredGridLayoutManager =
                        new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        rvEvaluateList.setLayoutManager(staggeredGridLayoutManager);
        DividerItemDecoration divider = new DividerItemDecoration(this,
                        DividerItemDecoration.VERTICAL);
        divider.setDrawable(getResources().getDrawable(R.drawable.default_list_divider));
        rvEvaluateList.addItemDecoration(divider);
        rvEvaluateList.setItemAnimator(new DefaultItemAnimator());

        // Item width is the screen width minus a fixed margin, truncated to int; for example, a
        // 1080px screen with the dimension resolving to 80px gives 1000.
        int itemWidth = (int) (ScreenUtil.getScreenWidth(this) - getResources().getDimension(R.dimen.mar_pad_len_80px));
        mAdapter = new EvaluateReplyAdapterNew(this, itemWidth);
        rvEvaluateList.setAdapter(mAdapter);
        // Paging runs through the adapter's load-more callback, not the refresh layout's footer,
        // which initRefresh disables.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Example: with mTotal 25 and page 2, 25 <= 20 is false, so loadMore requests page
                // 3; after that, 25 <= 30 ends paging.
                if (mTotal <= page * 10) {
                    mAdapter.loadMoreEnd();
                } else {
                    loadMore();
                }
            }
        }, rvEvaluateList);

        mAdapter.setOnEvaluateAdapterClick(new EvaluateReplyAdapterNew.OnEvaluateAdapterClick() {
            @Override
            public void OnEvaluateAdapterClick(View view, int position, List<IGDListReplyEntity.ListBean.ImagesBean> entityList) {
                try {
                    // Copies each tapped reply's media (image url, image flag, video url) into the
                    // ImagesEntity form the viewer takes, keeping list order so position still
                    // indexes the tapped item.
                    List<ImagesEntity> imagesBeans = new ArrayList<>();
                    for (int i = 0; i < entityList.size(); i++) {
                        ImagesEntity imagesBean = new ImagesEntity();
                        imagesBean.img = entityList.get(i).getImg();
                        imagesBean.isimg = entityList.get(i).isIsimg();
                        imagesBean.videourl = entityList.get(i).getVideourl();
                        imagesBeans.add(imagesBean);
                    }
                    // The tapped item's image view is handed to the viewer as its source view.
                    ImageView iv_video_image = view.findViewById(R.id.iv_video_image);
                    // Opens the viewer at the tapped index, closable with the back key; the
                    // source-view update callback does nothing.
                    new XPopup.Builder(ReplyEvaluateActivity.this)
                                    .dismissOnBackPressed(true)
                                    .asImageVideoViewer(iv_video_image, position, imagesBeans, false, false, -1, -1, -1, false,
                                    new ImageVideoViewerPopupView.OnSrcViewUpdateListener() {
                                        @Override
                                        public void onSrcViewUpdate(ImageVideoViewerPopupView popupView, int position) {
                                        }
                                    }, new GlideImageLoader())
                                    .show();
                } catch (Exception err) {
                    // Any exception while building or showing the viewer is only printed, so a
                    // failed tap leaves the screen as it was.
                    err.printStackTrace();
                }
            }
        });
    }

    @Override
    protected Class getPresenterClass() {
        return EvaluatePresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IEvaluateListView.class;
    }


    private void initRefresh() {
        // Header and footer use an arrow size of 12, white primary and red accent colors, and the
        // header hides its last-refresh time.
        evaluateRefreshLayout.setRefreshHeader(new ClassicsHeader(this).setDrawableArrowSize(12).setPrimaryColorId(R.color.common_color_white).setAccentColorId(R.color.common_color_red).setEnableLastTime(false));
        evaluateRefreshLayout.setRefreshFooter(new ClassicsFooter(this).setDrawableArrowSize(12).setPrimaryColorId(R.color.common_color_white).setAccentColorId(R.color.common_color_red));
        //上拉加载关闭
        evaluateRefreshLayout.setEnableLoadMore(false);
        evaluateRefreshLayout.setEnableOverScrollBounce(true);     //是否启用越界回弹
        evaluateRefreshLayout.setEnableOverScrollDrag(true);
        // Pull-to-refresh restarts at page 1 with the current filter; the response then replaces
        // the list.
        evaluateRefreshLayout.setOnRefreshListener(refreshLayout -> {
            page = 1;
            refresh();
        });
    }


    /**
     * Reloads the first page for the current goodsId and filter; getEvaluateReplySuccess sees page
     * == 1 and replaces the adapter data.
     */
    void refresh() {
        page = 1;
        mPresenter.getListReply(goodsId, page, 10, loadWhere);
    }

    void loadMore() {
        // Same end-of-data test as the response handler: once page * 10 reaches mTotal, no further
        // request is made and the footer shows the end state.
        if (mTotal <= page * 10) {
            evaluateRefreshLayout.setEnableLoadMore(false);
            mAdapter.loadMoreEnd();
        } else {
            // The page is incremented before the request so the response handler appends rather
            // than replaces.
            page++;
            mPresenter.getListReply(goodsId, page, 10, loadWhere);
        }
    }


    @OnClick({R.id.tv_all, R.id.tv_image_video, R.id.tv_new})
    public void OnClick(View view) {
        // All three tabs are first reset to the unselected style, so exactly one tab is
        // highlighted after the switch below.
        tvAll.setTextColor(getResources().getColor(R.color.common_color_black));
        tvAll.setBackgroundResource(R.drawable.bg_evaluate_type);
        tvNew.setTextColor(getResources().getColor(R.color.common_color_black));
        tvNew.setBackgroundResource(R.drawable.bg_evaluate_type);
        tvImageVideo.setTextColor(getResources().getColor(R.color.common_color_black));
        tvImageVideo.setBackgroundResource(R.drawable.bg_evaluate_type);
        // The tapped tab gets the white-on-highlight style and sets the filter value sent to the
        // presenter.
        switch (view.getId()) {
            case R.id.tv_all:
                loadWhere = "all";
                tvAll.setTextColor(getResources().getColor(R.color.common_color_white));
                tvAll.setBackgroundResource(R.drawable.bg_seckill_old_price);
                break;
            case R.id.tv_image_video:
                loadWhere = "pic";
                tvImageVideo.setTextColor(getResources().getColor(R.color.common_color_white));
                tvImageVideo.setBackgroundResource(R.drawable.bg_seckill_old_price);
                break;
            case R.id.tv_new:
                loadWhere = "news";
                tvNew.setTextColor(getResources().getColor(R.color.common_color_white));
                tvNew.setBackgroundResource(R.drawable.bg_seckill_old_price);
                break;
        }
        // Any tab change reloads from page 1 under the new filter.
        refresh();
    }

    @Override
    public void getEvaluateSuccess(EvaluateList data) {

    }

    @Override
    public void getEvaluateFail() {
        // Stops the refresh spinner and ends load-more, so a failed page does not trigger repeated
        // automatic requests.
        evaluateRefreshLayout.finishRefresh();
        mAdapter.loadMoreComplete();
        mAdapter.loadMoreEnd();
    }

    @Override
    public void getEvaluateReplySuccess(IGDListReplyEntity entity) {
        List<IGDListReplyEntity.ListBean> list = entity.getList();
        // The total drives every later paging decision, so it is stored before the end-of-data
        // test below.
        mTotal = entity.getTotal();
        // Example: total 8 on page 1 gives 8 <= 10, so paging ends at once; total 35 on page 1
        // keeps load-more enabled.
        if (mTotal <= page * 10) {
            evaluateRefreshLayout.setEnableLoadMore(false);
            mAdapter.loadMoreEnd();
        } else {
            mAdapter.setEnableLoadMore(true);
        }
        // Page 1 replaces the list and ends the pull-to-refresh; later pages append and finish the
        // load-more footer.
        if (page == 1) {
            mAdapter.setNewData(list);
            evaluateRefreshLayout.finishRefresh();
        } else {
            mAdapter.addData(list);
            mAdapter.notifyDataSetChanged();
            mAdapter.loadMoreComplete();
        }
        // The summary header is refreshed from every response, including appended pages.
        rbScore.setRating(entity.getStar());
        // The praise value gets a percent sign before formatting, so a praise of 95 is shown as
        // "95%" inside the score string.
        tvScore.setText(getString(R.string.score_num, entity.getPraise() + "%"));
        // Each tab label is formatted with its count from the response, for all, newest and
        // image/video replies.
        tvAll.setText(getString(R.string.evaluate_all, String.valueOf(entity.getCount().getAll())));
        tvNew.setText(getString(R.string.evaluate_new, String.valueOf(entity.getCount().getNewX())));
        tvImageVideo.setText(getString(R.string.evaluate_images, String.valueOf(entity.getCount().getPic())));
    }
}
