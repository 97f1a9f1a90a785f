/*
 * Shows a paged list of videos under a banner carousel, with a search shortcut and a back button.
 * initViews builds the refresh layout, the list and the right-hand search icon, binds the status
 * controller and asks the presenter for page 1. The presenter answers through
 * getVideoSuccess/getVideoFail and getBannerSuccess/getBannerFail. Paging is driven by the
 * NestedScrollView reaching its bottom, with ten items assumed per page. pagesize, total and
 * mLoadingMore are shared between that scroll listener and the callbacks. Banner clicks read the
 * list the presenter stored via setBanners.
 */
package com.milario.component.ui.home;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.common.tools.ScreenUtil;
import com.milario.common.tools.StatusBarUtil;
import com.milario.component.adapter.IntroduceAdapter;
import com.milario.component.adapter.holder.BannerIntroEffect;
import com.milario.component.adapter.holder.BannerIntroNormal;
import com.milario.component.widget.SpaceItemDecoration;
import com.milario.component.widget.banner.MZBannerView;
import com.milario.model.entity.SeckillTimeListEntity;
import com.milario.model.entity.VideoEntity;
import com.milario.model.entity.VideoList;
import com.milario.presenter.home.VideoListPresenter;
import com.milario.uistatus.UiStatusController;
import com.milario.utils.ActivityStartUtils;
import com.milario.utils.FixValues;
import com.milario.view.home.IVideoListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class VideoListActivity extends BaseActivity<VideoListPresenter, IVideoListView> implements IVideoListView {

    @BindView(R.id.introduce_banner)
    MZBannerView mMZBanner;

    @BindView(R.id.intro_refresh)
    SmartRefreshLayout mRefreshLayout;

    @BindView(R.id.intro_scrollView)
    NestedScrollView mNestedScrollView;

    @BindView(R.id.fragment_intro_bg)
    View mTopImgBg;

    /**
     * Search icon inside the base class's right-hand layout; it is looked up in initRight rather
     * than bound by ButterKnife.
     */
    ImageView mRight;

    @BindView(R.id.mine_introduce_recycler_view)
    RecyclerView mRecyclerView;

    IntroduceAdapter mAdapter;

    //当前页码
    int pagesize = 1;
    /**
     * Total item count from the last successful response. While it is 0, the bottom-of-scroll
     * check (0 <= 10) treats everything as loaded and requests nothing.
     */
    int total = 0;
    /**
     * True while a request for the next page is pending.
     */
    boolean mLoadingMore = false;

    @Override
    public void onResume() {
        super.onResume();
        // Restarts banner auto-scrolling when the screen comes back.
        if(mMZBanner != null){
            mMZBanner.start();
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        mMZBanner.pause();
    }

    @Override
    protected void initViews() {
        // The layout must be set before ButterKnife.bind. initRecyclerView must run before
        // loadBaseData because the result callbacks write into mAdapter.
        setContentView(R.layout.activity_video_list);
        ButterKnife.bind(this);
        setTopLineGone();

        initRefresh();
        initRecyclerView();
        initRight();
        initUiStatusSingle(mRefreshLayout);
        loadBaseData();
    }

    @OnClick(R.id.fragment_intro_search)
    void toSearch(){
        ARouter.getInstance().build("/good/GoodsSearchActivity").navigation();
    }

    @OnClick(R.id.video_detail_base_back)
    void click(){
        finish();
    }

    @Override
    public void loadBaseData() {
        // Requests whatever page pagesize currently holds, so the retry listeners below reload
        // that same page rather than going back to page 1.
        mPresenter.getVideo(pagesize,"");
    }

    protected void initUiStatusSingle(View statusView) {
        try {
            // Binds the loading, error and empty states to the refresh layout, and every state's
            // retry calls loadBaseData again. An exception during setup is printed and swallowed.
            mUiStatusController = UiStatusController.get()
                    .bind(statusView);

            mUiStatusController.setListener(UiStatusController.NETWORK_ERROR, (view, controller, listener) -> {
                loadBaseData();
            })
                    .setOnCompatRetryListener((code, target, controller, listener) -> {
                        loadBaseData();
                    })
                    .setListener(UiStatusController.LOAD_ERROR, (view, controller, listener) -> {
                        loadBaseData();
                    })
                    .setListener(UiStatusController.EMPTY_DATA, (view, controller, listener) -> {
                        loadBaseData();
                    });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    protected void initStatusBar() {
        StatusBarUtil.setColorNoTranslucent(this,getResources().getColor(R.color.common_color_light_red));
    }

    private void initRight() {
        // rightLayout comes from BaseActivity; this button is made visible and given the search
        // icon.
        mRight = (ImageView) rightLayout.findViewById(R.id.base_right_button);
        mRight.setVisibility(View.VISIBLE);
        Picasso.with(this).load(R.mipmap.icon_search).into(mRight);
    }


    @Override
    protected Class getPresenterClass() {
        return VideoListPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IVideoListView.class;
    }

    @Override
    public void getBannerSuccess(List<SeckillTimeListEntity.BannerBean> results) {
        // A null or empty banner list is replaced by one blank BannerBean so the carousel still
        // shows a single page.
        if (results == null || results.size() == 0) {
            SeckillTimeListEntity.BannerBean d = new SeckillTimeListEntity.BannerBean();
            results = new ArrayList<>();
            results.add(d);
        }


        // Looping is enabled only with two or more pages.
        if (results.size() <= 1) {
            mMZBanner.setCanLoop(false);
        } else {
            mMZBanner.setCanLoop(true);
        }
        mMZBanner.setIndicatorVisible(false);
        mMZBanner.setClickable(true);
        mMZBanner.setBackgroundResource(R.color.transparent);

        // Looks the clicked page up in the list the presenter holds, which setBanners below fills
        // with these same results. A failed lookup or launch is printed and ignored.
        mMZBanner.setBannerPageClickListener((application, position) -> {
            try {
                SeckillTimeListEntity.BannerBean bannerBean = mPresenter.getBanners().get(position);
                ActivityStartUtils.startActivityView(bannerBean.types, bannerBean.pid, bannerBean.advname, "",bannerBean.link);
            }catch (Exception e){
                e.printStackTrace();
            }
        });

        // One or two pages use the plain holder; three or more use the effect holder.
        if (results.size() < 3) {
            mMZBanner.setPages(results,
                    () -> new BannerIntroNormal());
        }else {
            mMZBanner.setPages(results,
                    () -> new BannerIntroEffect());
        }

        mMZBanner.start();
        mPresenter.setBanners(results);
    }

    @Override
    public void getVideoSuccess(VideoList videoEntities) {
        // The in-flight flag is cleared first so the next bottom-of-scroll can request again.
        mLoadingMore = false;
        // An empty list or missing total ends the request. On page 1 the list is cleared and the
        // refresh spinner stopped; otherwise only the load-more footer is reset.
        if(videoEntities == null || videoEntities.list == null || videoEntities.list.size() == 0 || TextUtils.isEmpty(videoEntities.total)){
            if(pagesize == 1){
                mAdapter.setNewData(null);
                mRefreshLayout.finishRefresh();
            }else {
                mAdapter.loadMoreComplete();
            }
        }else {
            // With ten items per page: total 25 at page 2 gives 25 > 20, so more remains. At page
            // 3, 25 <= 30, so load-more is ended.
            total = Integer.parseInt(FixValues.fixStr2(videoEntities.total));
            if(total <= pagesize * 10){
                mAdapter.loadMoreEnd();
            }else {
                mAdapter.setEnableLoadMore(true);
            }

            // Page 1 replaces the adapter data; later pages append to it.
            if(pagesize  == 1){
                mAdapter.setNewData(videoEntities.list);
            }else {
                mAdapter.addData(videoEntities.list);
            }
            mAdapter.loadMoreComplete();
        }
    }

    @Override
    public void getVideoFail() {
        // A failed next-page request rolls pagesize back, so the same page is asked for again on
        // the next bottom-of-scroll.
        if (mLoadingMore) {
            pagesize--;
            mLoadingMore = false;
        }
        mRefreshLayout.finishRefresh();
        mAdapter.loadMoreComplete();
        mAdapter.loadMoreEnd();
    }


    @Override
    public void getBannerFail() {
        // Shows one blank, non-clickable page in place of the banner. The presenter's banner list
        // is left as it was.
        SeckillTimeListEntity.BannerBean d = new SeckillTimeListEntity.BannerBean();
        List<SeckillTimeListEntity.BannerBean> results = new ArrayList<>();
        results.add(d);


        if (results.size() <= 1) {
            mMZBanner.setCanLoop(false);
        } else {
            mMZBanner.setCanLoop(true);
        }
        mMZBanner.setIndicatorVisible(false);
        mMZBanner.setClickable(true);
        mMZBanner.setBackgroundResource(R.color.transparent);

        mMZBanner.setBannerPageClickListener((application, position) -> {
        });

        mMZBanner.setPages(results,
                () -> new BannerIntroNormal());

        mMZBanner.start();
    }

    /**
     * Pull-to-refresh and the layout's own load-more are both off. The layout supplies only
     * over-scroll bounce and drag, the header styling and the finishRefresh calls.
     */
    private void initRefresh() {
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(this)
                        .setDrawableArrowSize(12)
                        .setPrimaryColorId(R.color.common_color_light_red)
                        .setAccentColorId(R.color.common_color_white)
                .setEnableLastTime(false));
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setEnableOverScrollBounce(true);
        mRefreshLayout.setEnableOverScrollDrag(true);
    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);

        SpaceItemDecoration itemDecoration = new SpaceItemDecoration(ScreenUtil.dip2px(this, 8), false,SpaceItemDecoration.TYPE_LIST);
        mRecyclerView.addItemDecoration(itemDecoration);

        mAdapter = new IntroduceAdapter(this,null);
        mRecyclerView.setAdapter(mAdapter);

        // Nested scrolling is off so the outer NestedScrollView scrolls the banner and the list
        // together. That is why paging is detected from the scroll view rather than from the
        // adapter.
        mRecyclerView.setNestedScrollingEnabled(false);
        mMZBanner.setFocusable(true);
        mRecyclerView.setFocusable(false);


        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);

        mAdapter.isFirstOnly(true);

        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            ARouter.getInstance().build("/home/VideoDetailActivity").navigation();
        });

        // The adapter's load-more callback only ends loading when everything is already shown.
        // Fetching the next page happens in the scroll listener below.
        mAdapter.setOnLoadMoreListener(() -> {
            if (total <= pagesize * 10) {
                mAdapter.loadMoreEnd();
            }
        },mRecyclerView);

        mNestedScrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener)(v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // Fires only at exactly the bottom: content 3000px tall in a 1200px viewport reaches
            // it at scrollY 1800. mLoadingMore stops repeated scroll events there from requesting
            // several pages at once.
            if (scrollY == mNestedScrollView.getChildAt(0).getMeasuredHeight() - mNestedScrollView.getMeasuredHeight()) {
                //滑到底部时加载下一页
                if (total <= pagesize * 10) {
                    mAdapter.loadMoreEnd();
                } else if (!mLoadingMore) {
                    mLoadingMore = true;
                    pagesize ++;
                    mPresenter.getVideo(pagesize,"");
                }
            }
        });


        // Opens the detail screen with the tapped video's id and url; a null entry does nothing.
        mAdapter.setOnItemClickListener((adapter, view, position) ->{
            VideoEntity videoEntity = mAdapter.getData().get(position);
            if(videoEntity != null){
                ARouter.getInstance().build("/home/VideoDetailActivity")
                        .withString("id",videoEntity.id)
                        .withString("url",videoEntity.video_url)
                        .navigation();
            }

        });
    }

}
