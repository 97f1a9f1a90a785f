/*
 * Lists the reviews of one product page by page, with a star rating, a percentage and counts for
 * three filters shown above the list. The presenter is asked for pages of 10 with the current
 * filter, and results come back through getEvaluateSuccess, which replaces the list on page 1 and
 * appends on later pages. page, mTotal and loadWhere are the shared state: pull-to-refresh and
 * filter taps reset page to 1, while the adapter's load-more callback advances it until page times
 * 10 reaches the total. Tapping an item's media opens a full-screen image and video viewer.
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
import com.milario.component.adapter.EvaluateAdapter;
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

public class EvaluateActivity extends BaseActivity<EvaluatePresenter, IEvaluateListView> implements IEvaluateListView {

    @BindView(R.id.evaluate_refresh_layout)
    SmartRefreshLayout evaluateRefreshLayout;

    @BindView(R.id.rv_evaluate_list)
    RecyclerView rvEvaluateList;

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

    String goodsId;

    /**
     * 1-based number of the last page requested; with 10 per page, page n covers items (n-1)*10+1
     * to n*10.
     */
    private int page = 1;
    /**
     * Total review count from the last response; compared with page*10 to decide whether more
     * pages exist.
     */
    private int mTotal = 0;

    private EvaluateAdapter mAdapter;
    /**
     * Filter sent with every request; OnClick sets it to all, news or pic, and it is kept across
     * refresh and load-more.
     */
    private String loadWhere = "all";

    @Override
    public void onStop() {
        super.onStop();
        // Ends any refresh or load animation still running once the screen is no longer visible.
        evaluateRefreshLayout.closeHeaderOrFooter();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // MediaPlayerManager is a shared instance, so playback is paused here and the player tied
        // to this activity is released in onDestroy.
        MediaPlayerManager.instance().pause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MediaPlayerManager.instance().releasePlayerAndView(this);
    }

    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_evaluate_list);
        ButterKnife.bind(this);

        setTitleText(R.string.evaluate);
        // Must run before initData, which sends goodsId.
        ARouter.getInstance().inject(this);
        bindBaseView();

        initRefresh();
        // The first request goes out before initRecyclerView creates mAdapter, so
        // getEvaluateSuccess relies on the answer arriving after initViews finishes.
        initData();
        initRecyclerView();

    }

    private void initData() {
        mPresenter.getEvaluateList(goodsId, page, 10, loadWhere);
    }

    private void initRecyclerView() {

        // One column with orientation 1 (vertical), so the staggered grid acts as a plain vertical
        // list.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(1, 1);
        rvEvaluateList.setLayoutManager(staggeredGridLayoutManager);

        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(getResources().getDrawable(R.drawable.default_list_divider));//添加每条分割线
        rvEvaluateList.addItemDecoration(itemDecoration);
        rvEvaluateList.setItemAnimator(new DefaultItemAnimator());

        // Item width is the screen width less a fixed margin dimension, passed to the adapter.
        int screenWidth = (int) (ScreenUtil.getScreenWidth(this) - getResources().getDimension(R.dimen.mar_pad_len_80px));
        mAdapter = new EvaluateAdapter(this, screenWidth);
        rvEvaluateList.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Ends paging when the loaded pages already cover the total: with mTotal 25, page
                // 2 gives 20 < 25 so page 3 is fetched, and then 25 <= 30 ends it.
                if (mTotal <= page * 10) {
                    mAdapter.loadMoreEnd();
                } else {
                    // loadMore() advances the page itself
                    loadMore();
                }
            }
        }, rvEvaluateList);

        mAdapter.setOnEvaluateAdapterClick(new EvaluateAdapter.OnEvaluateAdapterClick() {
            @Override
            public void OnEvaluateAdapterClick(View view, int postion, List<EvaluateList.ListBean.ImagesBean> images) {
                // Any exception while building or showing the viewer is printed and ignored, so
                // the list stays usable.
                try {
                    // Copies each media item into an ImagesEntity, the form the viewer takes,
                    // keeping the image url, the image flag and the video url.
                    List<ImagesEntity> data = new ArrayList<>();
                    for (int i = 0; i < images.size(); i++) {
                        ImagesEntity entity = new ImagesEntity();
                        entity.img = images.get(i).getImg();
                        entity.isimg = images.get(i).isIsimg();
                        entity.videourl = images.get(i).getVideourl();
                        data.add(entity);
                    }
                    // The tapped item's iv_video_image is the source view the viewer opens from,
                    // with postion as the starting item.
                    ImageView imageView = view.findViewById(R.id.iv_video_image);
                    new XPopup.Builder(EvaluateActivity.this).dismissOnBackPressed(true)
                            .asImageVideoViewer(imageView, postion, data, false, false, -1, -1, -1, false, new ImageVideoViewerPopupView.OnSrcViewUpdateListener() {

                                @Override
                                public void onSrcViewUpdate(ImageVideoViewerPopupView popupView, int position) {

                                }
                            }, new GlideImageLoader()).show();
                } catch (Exception e) {
                    e.printStackTrace();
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
        evaluateRefreshLayout.setRefreshHeader(new ClassicsHeader(this)
                .setDrawableArrowSize(12)
                .setPrimaryColorId(R.color.common_color_white)
                .setAccentColorId(R.color.common_color_red)
                .setEnableLastTime(false));
        evaluateRefreshLayout.setRefreshFooter(new ClassicsFooter(this)
                .setDrawableArrowSize(12)
                .setPrimaryColorId(R.color.common_color_white)
                .setAccentColorId(R.color.common_color_red));
        // The refresh layout's own footer load-more stays off; paging runs through the adapter's
        // load-more and pull-down only refreshes.
        evaluateRefreshLayout.setEnableLoadMore(false);
        evaluateRefreshLayout.setEnableOverScrollBounce(true);
        evaluateRefreshLayout.setEnableOverScrollDrag(true);
        evaluateRefreshLayout.setOnRefreshListener((refreshLayout -> {
            page = 1;
            refresh();
        }));
    }

    void refresh() {
        // Restarting at page 1 makes getEvaluateSuccess replace the list instead of appending.
        page = 1;
        mPresenter.getEvaluateList(goodsId, page, 10, loadWhere);
    }

    void loadMore() {
        // Repeats the listener's end check so a direct call cannot request a page past the total.
        if (mTotal <= page * 10) {
            evaluateRefreshLayout.setEnableLoadMore(false);
            mAdapter.loadMoreEnd();
            return;
        }
        // page is advanced before the request, so the response is treated as an append.
        page++;
        mPresenter.getEvaluateList(goodsId, page, 10, loadWhere);
    }

    @Override
    public void getEvaluateSuccess(EvaluateList data) {
        List<EvaluateList.ListBean> list = data.getList();
        mTotal = data.getTotal();
        // Checked against the page just received: total 10 on page 1 gives 10 <= 10, so load-more
        // ends at once.
        if (mTotal <= page * 10) {
            evaluateRefreshLayout.setEnableLoadMore(false);
            mAdapter.loadMoreEnd();
        } else {
            mAdapter.setEnableLoadMore(true);
        }

        // Page 1 replaces the adapter data and ends the pull-to-refresh; later pages append and
        // end the load-more spinner.
        if (page == 1) {
            mAdapter.setNewData(list);
            evaluateRefreshLayout.finishRefresh();
        } else {
            mAdapter.addData(list);
            mAdapter.notifyDataSetChanged();
            mAdapter.loadMoreComplete();
        }
        // The summary header is rewritten from every response, appended pages included.
        rbScore.setRating(data.getStar());
        tvScore.setText(getString(R.string.score_num, data.getPercent()+"%"));
        tvAll.setText(getString(R.string.evaluate_all, String.valueOf(data.getCount().getAll())));
        tvNew.setText(getString(R.string.evaluate_new, String.valueOf(data.getCount().getGood())));
        tvImageVideo.setText(getString(R.string.evaluate_images, String.valueOf(data.getCount().getPic())));
    }

    @Override
    public void getEvaluateReplySuccess(IGDListReplyEntity data) {

    }

    @Override
    public void getEvaluateFail() {
        // Both indicators are stopped and load-more is marked ended, so no further page is
        // requested until a later success re-enables it.
        evaluateRefreshLayout.finishRefresh();
        mAdapter.loadMoreComplete();
        mAdapter.loadMoreEnd();
    }

    @OnClick({R.id.tv_all, R.id.tv_new, R.id.tv_image_video})
    public void OnClick(View v) {
        // All three filter texts are reset to the unselected style first, then the tapped one is
        // highlighted, so exactly one looks selected.
        tvAll.setTextColor(getResources().getColor(R.color.common_color_black));
        tvAll.setBackgroundResource(R.drawable.bg_evaluate_type);
        tvNew.setTextColor(getResources().getColor(R.color.common_color_black));
        tvNew.setBackgroundResource(R.drawable.bg_evaluate_type);
        tvImageVideo.setTextColor(getResources().getColor(R.color.common_color_black));
        tvImageVideo.setBackgroundResource(R.drawable.bg_evaluate_type);
        switch (v.getId()) {
            case R.id.tv_all:
                loadWhere = "all";
                tvAll.setTextColor(getResources().getColor(R.color.common_color_white));
                tvAll.setBackgroundResource(R.drawable.bg_seckill_old_price);
                break;
            case R.id.tv_new:
                loadWhere = "news";
                tvNew.setTextColor(getResources().getColor(R.color.common_color_white));
                tvNew.setBackgroundResource(R.drawable.bg_seckill_old_price);
                break;
            case R.id.tv_image_video:
                loadWhere = "pic";
                tvImageVideo.setTextColor(getResources().getColor(R.color.common_color_white));
                tvImageVideo.setBackgroundResource(R.drawable.bg_seckill_old_price);
                break;
        }
        // Any filter tap, the already active one included, reloads from page 1 with the new
        // loadWhere.
        refresh();
    }
}
