/*
 * Runs the flash-sale screen: a collapsing header with a banner carousel, a row of time-slot tabs
 * with a countdown, and a paged list of goods for the chosen slot. Each onResume calls
 * loadBaseData, which asks SeckillPresenter for the slots of seckillId. The answer comes back in
 * seckillTime, which builds the tabs and banner, selects data.timeindex, stores timeid, taskid and
 * roomid, binds the countdown and calls refresh. Pages of goods are requested by refresh and by
 * the adapter's load-more listener, and they arrive in getSeckillListSuccess, which replaces the
 * list on page 1 and appends otherwise. The shared isOpen flag, taken from each slot response,
 * picks the route an item tap opens and is handed to the list adapter.
 */
package com.milario.component.ui.home.good.seckill;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.common.entity.ResponseBean;
import com.milario.common.tools.ScreenUtil;
import com.milario.component.adapter.SeckillListAdapter;
import com.milario.component.adapter.holder.BannerSeckillViewHolder;
import com.milario.component.adapter.navigator.SecondKillTimeAdapter;
import com.milario.component.widget.CountDownTextView;
import com.milario.component.widget.CustomLoadMoreView;
import com.milario.component.widget.banner.MZBannerView;
import com.milario.component.widget.magicIndicator.MagicIndicator;
import com.milario.component.widget.magicIndicator.buildins.commonnavigator.CommonNavigator;
import com.milario.model.entity.SeckillList;
import com.milario.model.entity.SeckillTimeListEntity;
import com.milario.presenter.home.good.SeckillPresenter;
import com.milario.uistatus.UiStatusController;
import com.milario.utils.ActivityStartUtils;
import com.milario.view.home.good.ISeckillTimeView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.math.BigDecimal;
import java.util.List;

/**
 * The presenter and view types given here are the ones getPresenterClass and getViewClass return
 * to BaseActivity.
 */
public class SecondKillActivity extends BaseActivity<SeckillPresenter, ISeckillTimeView> implements
        ISeckillTimeView {

    @BindView(R.id.second_kill_top_img)
    ImageView mStatusImg;
    @BindView(R.id.trends_title_bar)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.trends_coll)
    CollapsingToolbarLayout mCollapsingToolbarLayout;

    @BindView(R.id.seckill_banner)
    MZBannerView seckillBanner;
    @BindView(R.id.ll_banner)
    LinearLayout llBanner;

    @BindView(R.id.second_kill_top_view)
    View mParentTop;
    @BindView(R.id.second_kill_indicator)
    MagicIndicator mIndicator;
    @BindView(R.id.count_down_text_view)
    CountDownTextView countDownTextView;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.second_kill_recycler)
    RecyclerView mRecyclerView;

    private SeckillListAdapter mAdapter;
    /**
     * Banner height in pixels, set by initBannerHeight; initAppBar uses it for the header height
     * and for the offset at which the carousel pauses.
     */
    int bannerHeight;
    /**
     * Index of the tab now shown; a tap on this same tab is ignored.
     */
    int selectedIndex;

    /**
     * 1-based page of the goods list; refresh puts it back to 1.
     */
    private int pageNum = 1;//当前页
    /**
     * Total goods count from the last list response; load-more compares it with pageNum * 10.
     */
    private int totalSize;//总个数

    /**
     * Identify the selected slot for list and remind requests; both seckillTime and a tab tap
     * overwrite them before calling refresh.
     */
    String timeid, roomid, taskid;
    /**
     * Starts true and is replaced by open_seckill on each slot response.
     */
    private boolean isOpen=true;

    /**
     * Holds the first non-empty banner list; once it is set, initBanner ignores later lists.
     */
    private List<SeckillTimeListEntity.BannerBean> banners;

    /**
     * Filled from the Intent extra "seckillId" by ARouter injection and sent by loadBaseData.
     */
    public String seckillId;

    @Override
    protected void initViews() {
        // Views are bound before any init step touches them, and initBannerHeight must run before
        // initAppBar, which reads bannerHeight; in the other order the header would be only 8dp
        // tall.
        setAbContentView(R.layout.activity_second_kill);
        ButterKnife.bind(this);
        // Fills seckillId from the launching Intent so loadBaseData has an id to send.
        ARouter.getInstance().inject(this);
        setTitleText("限时秒杀");
        initRefreshLayout();
        initRecyclerView();
        initBannerHeight();
        initAppBar();
    }

    @OnClick(R.id.second_kill_base_back)
    void click() {
        finish();
    }

    private void initRefreshLayout() {
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(this).
                setDrawableArrowSize(12f).setPrimaryColorId(R.color.common_color_light_grey1).setAccentColorId(R.color.common_color_red).
                setEnableLastTime(false));
        // With refresh and load-more switched off here, pulling does not reach the listener below;
        // list paging goes through the adapter's own load-more.
        mRefreshLayout.setEnableLoadMore(false);//是否启用加载
        mRefreshLayout.setEnableRefresh(false);//是否启用刷新
        mRefreshLayout.setEnableOverScrollBounce(false);//是否启用越界回弹
        mRefreshLayout.setEnableOverScrollDrag(false);//是否启用越界拖动
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            refresh();
        });
    }

    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setHasFixedSize(true);

        mAdapter = new SeckillListAdapter(this);
        mRecyclerView.setAdapter(mAdapter);

        // Rows fade in, and only the first time each row appears.
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        mAdapter.isFirstOnly(true);
        // This footer text shows once loadMoreEnd is called.
        mAdapter.setLoadMoreView(new CustomLoadMoreView.Builder(this).
                setLoadEndTextSizeResource(R.dimen.text_size_26px).
                setLoadEndText("暂无更多秒杀商品了").
                build());

        // When the sale is open, a tap opens the seckill-soon screen with the goods id, remind
        // flag, seckill id and time status; otherwise it opens plain goods details. Any exception
        // while building the route is caught, so the tap then does nothing.
        mAdapter.setOnItemClickListener((adapter, view, i) -> {
            try {
                SeckillList.GoodsBean bean = mAdapter.getItem(i);
                if(isOpen){
                    ARouter.getInstance()
                            .build("/good/seckill/seckillSoonActivity")
                            .withString("goodsId", bean.getGoodsid())
                            .withBoolean("is_remind", bean.isIs_remind())
                            .withString("seckill_id", bean.getId())
                            .withInt("timestatus",bean.getTimestatus())
                            .navigation();
                }else {
                    ARouter.getInstance().build("/good/goodsDetailsActivity")
                            .withString("goodsId", bean.getGoodsid())
                            .navigation();
                }
            } catch (Exception e) {
            }
        });

        // Child clicks on either buy button route the same way as a row tap, but they have no
        // try/catch.
        mAdapter.setOnItemChildClickListener((adapter, view, i) -> {
            SeckillList.GoodsBean bean = mAdapter.getItem(i);
            switch (view.getId()) {
                case R.id.second_kill_in:
                case R.id.second_kill_old_price_buy:
                  if(isOpen){
                      ARouter.getInstance()
                              .build("/good/seckill/seckillSoonActivity")
                              .withString("goodsId", bean.getGoodsid())
                              .withBoolean("is_remind", bean.isIs_remind())
                              .withString("seckill_id", bean.getId())
                              .withInt("timestatus",bean.getTimestatus())
                              .navigation();
                  }else {
                      ARouter.getInstance().build("/good/goodsDetailsActivity")
                              .withString("goodsId", bean.getGoodsid())
                              .navigation();
                  }
                    break;
                case R.id.tv_remind:
                    // The remind request is sent only when isLoginActivity returns true. The row
                    // index i goes along so that remindSuccess can mark that row.
                    if (ActivityStartUtils.isLoginActivity(this)) {//是否登录
                        mPresenter.setSeckillRemind(
                                String.valueOf(taskid),
                                timeid,roomid,bean.getGoodsid(),
                                bean.getId(),
                                i
                        );
                    }
                    break;
            }
        });

        mAdapter.setOnLoadMoreListener(() -> {
            // Stops when the pages loaded so far already cover the total. Example: total 25 at
            // pageNum 2 gives 25 <= 20 false, so page 3 is requested; at pageNum 3, 25 <= 30 ends
            // loading.
            if (totalSize <= pageNum * 10) {
                mAdapter.loadMoreComplete();
                mAdapter.loadMoreEnd();
            } else {
                pageNum++;
                mPresenter.getSeckillList(pageNum, taskid, timeid, String.valueOf(roomid));
            }
        }, mRecyclerView);
    }

    private void initAppBar() {
        AppBarLayout.LayoutParams layoutParams = (AppBarLayout.LayoutParams) mCollapsingToolbarLayout.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // The extra 8dp matches the top padding that initBannerHeight gives the banner container,
        // so the header holds the whole banner.
        layoutParams.height = bannerHeight + dip2px(8);
        mCollapsingToolbarLayout.setLayoutParams(layoutParams);

        //允许拖动 AppBarLayout
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) mAppBarLayout.getLayoutParams();
        AppBarLayout.Behavior behavior = (AppBarLayout.Behavior) params.getBehavior();
        // Returning true lets the user drag the app bar directly, not only by scrolling the list.
        behavior.setDragCallback(new AppBarLayout.Behavior.DragCallback() {
            @Override
            public boolean canDrag(@NonNull AppBarLayout appBarLayout) {
                return true;
            }
        });
        // Pauses the carousel once the bar has scrolled past the banner height and restarts it
        // when the bar comes back within it. Example: with bannerHeight 300, an offset of -320
        // pauses and -100 starts. An offset of 0 (fully expanded) changes nothing.
        mAppBarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> {
            if (verticalOffset != 0) {
                try {
                    if (Math.abs(verticalOffset) > bannerHeight) {
                        if (seckillBanner != null && seckillBanner.isPlaying()) {
                            seckillBanner.pause();
                        }
                    } else {
                        if (seckillBanner != null && !seckillBanner.isPlaying())
                            seckillBanner.start();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        });

    }

    @Override
    public void loadBaseData() {
        // Requests the slot list for seckillId; the result arrives in seckillTime.
        if (mPresenter != null)
            mPresenter.getSecondKillList(seckillId);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads slots on every resume, so coming back from a detail screen rebuilds the tabs and
        // reloads page 1.
        loadBaseData();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Resets the countdown while the screen is hidden; the reload that onResume starts ends in
        // bindStatus, which binds the countdown again.
        countDownTextView.recycler();

    }

    private void initBannerHeight() {
        // The banner spans the screen minus 8dp margins on each side and keeps a 375:180 ratio,
        // with integer division. Example: 1080px wide at density 3 gives 1032px wide and
        // 1032*180/375 = 495px high.
        int widthPix = ScreenUtil.getScreenWidthPix(this) - dip2px(16);
        bannerHeight = widthPix * 180 / 375;

        //第一个是水平大小，第二个是垂直大小。
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(widthPix, bannerHeight);
        layoutParams.leftMargin = dip2px(8);
        layoutParams.rightMargin = dip2px(8);
        llBanner.setPadding(0, dip2px(8), 0, 0);
        llBanner.setLayoutParams(layoutParams);

        // The top image's height is the sum of two dimension resources; adding 0.5 before the int
        // cast rounds it to the nearest pixel.
        double gg = getResources().getDimension(R.dimen.mar_pad_len_88px) + getResources().getDimension(R.dimen.mar_pad_len_52px);
        RelativeLayout.LayoutParams ll = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (gg + 0.5));
        mStatusImg.setLayoutParams(ll);

    }

    @Override
    protected void initStatusBar() {
        super.initStatusBar();

    }

    @Override
    protected Class getPresenterClass() {
        return SeckillPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return ISeckillTimeView.class;
    }

    /**
     * Binds a status controller to the given view so that network error, load error, empty data
     * and compat retry all retry by calling loadBaseData; any failure while binding is only
     * printed.
     */
    @Deprecated
    protected void initUiStatusSingle(View view) {
        try {
            mUiStatusController = UiStatusController.get().bind(view);
            mUiStatusController
                    .setListener(UiStatusController.NETWORK_ERROR, (tag, controller, __view) -> loadBaseData())
                    .setOnCompatRetryListener(((code, tag, controller, __view) -> loadBaseData()))
                    .setListener(UiStatusController.LOAD_ERROR, (tag, controller, __view) -> loadBaseData())
                    .setListener(UiStatusController.EMPTY_DATA, (tag, controller, __view) -> loadBaseData());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //顶部Indicator
    private void initIndicator(SeckillTimeListEntity bean,boolean isOpen) {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // With more than four slots, adjust mode is off so the tabs keep their own width and
        // scroll; with four or fewer they stretch to fill the bar.
        if (bean.times.size() > 4) {
            commonNavigator.setAdjustMode(false);
        } else {
            commonNavigator.setAdjustMode(true);
        }
        commonNavigator.setEnablePivotScroll(true);

        // The adapter gets the slot list, the screen width and the open flag, so tab styling
        // follows the same isOpen as the list.
        SecondKillTimeAdapter adapter = new SecondKillTimeAdapter(bean.times, ScreenUtil.getScreenWidth(this),isOpen);
        adapter.setOnNavigatorAdapterClick((position, ispre) -> {
            // A repeated tap on the selected tab is ignored and sends no request.
            if(selectedIndex==position){
                return;
            }
            // Ids are stored before refresh because refresh reads timeid, taskid and roomid;
            // roomid comes from the whole response, not from the slot.
            SeckillTimeListEntity.TimesBean itemBean = bean.times.get(position);
            timeid = itemBean.id;
            taskid = itemBean.taskid;
            roomid = bean.roomid;
            bindStatus(itemBean,isOpen);
            refresh();
            mIndicator.onPageSelected(position);
            mIndicator.setSelected(true);
            selectedIndex=position;
        });
        commonNavigator.setAdapter(adapter);
        mIndicator.setNavigator(commonNavigator);
    }

    /**
     * Builds the carousel only while no banner list is stored. A null or empty list hides the
     * container and stores nothing usable, so a later response can still build it; once a
     * non-empty list is stored, later calls do nothing.
     */
    private void initBanner(List<SeckillTimeListEntity.BannerBean> banner) {
        if (this.banners == null || this.banners.size() == 0) {
            this.banners = banner;
            if (banner == null || banner.size() == 0) {
                llBanner.setVisibility(View.GONE);
                return;
            }
            llBanner.setVisibility(View.VISIBLE);
            //设置是否可以循环播放


            if (banner.size() <= 1) {
                seckillBanner.setCanLoop(false);
            } else {
                seckillBanner.setCanLoop(true);
            }
            //设置轮播图下方指示器点是否显示
            seckillBanner.setIndicatorVisible(false);
            //设置是否可以点击
            seckillBanner.setClickable(true);
            //设置背景颜色
            seckillBanner.setBackgroundResource(R.color.transparent);
            //添加监听器
            seckillBanner.setBannerPageClickListener((view, position) -> {
                // Looks up the tapped page in the stored list, which is the same list handed to
                // setPages.
                SeckillTimeListEntity.BannerBean bean = this.banners.get(position);
                ActivityStartUtils.startHomeActivityView(this, String.valueOf(bean.types), bean.pid, bean.advname, "", bean.link);
            });
            //绑定图片资源
            seckillBanner.setPages(banners, BannerSeckillViewHolder::new);

            //设置轮播
            seckillBanner.start();
        }
    }

    @Override
    public void seckillTime(SeckillTimeListEntity data) {
        // A null response is ignored, leaving the tabs, list and countdown as they were.
        if (data == null){
            return;
        }
        isOpen=data.open_seckill;
        if(data.open_seckill){
            mCollapsingToolbarLayout.setBackgroundResource(R.mipmap.second_top_img);
            mIndicator.setBackgroundResource(R.drawable.bg_second_starting);
        }else {
            mCollapsingToolbarLayout.setBackgroundResource(R.mipmap.second_top_img_end);
            mIndicator.setBackgroundResource(R.drawable.bg_second_no_data);
        }
        // The indicator and its adapter are rebuilt on every response, including each resume.
        initIndicator(data,data.open_seckill);
        initBanner(data.banner);
        //初始化第一个
        selectedIndex=data.timeindex;
        mIndicator.onPageSelected(data.timeindex);
        mIndicator.setSelected(true);
        SeckillTimeListEntity.TimesBean itemData = data.times.get(data.timeindex);

        timeid = itemData.id;
        taskid = itemData.taskid;
        roomid = data.roomid;

        // The countdown is bound before refresh sends the list request for the newly stored ids.
        bindStatus(itemData,data.open_seckill);


        refresh();
    }

  //tab 对应状态 ，1. 本场尚未开始  2.本场已开始3.本场已结束（倒计时结束后）
    void bindStatus(SeckillTimeListEntity.TimesBean timeBean,boolean isOpen ) {
        // Resets the countdown view before the new slot's state is bound, the same call onStop
        // makes.
        countDownTextView.recycler();
        if(isOpen){
            // Status -1 means the slot has ended, 0 means it is running and counts down to
            // endtime, and any other value counts down to starttime.
            if (timeBean.status == -1) {
                countDownTextView.setText("本场已结束");
                countDownTextView.setTextColor(getResources().getColor(R.color.common_color_grey));
                return;
            }
            if (timeBean.status == 0) {//进行中
                if(timeBean.endtime>0){
                    BigDecimal endBigDecimal=new BigDecimal(timeBean.endtime);
                    // Times are epoch seconds, so the current time in milliseconds is divided by
                    // 1000. Example: endtime 3600 seconds after now gives gapEnd 3600, which goes
                    // to startCountDown. A running slot with endtime of 0 or less gets no text
                    // here.
                    long gapEnd = endBigDecimal.longValue() - System.currentTimeMillis() / 1000;

                    if (gapEnd <= 0) {
                        countDownTextView.setText("本场已结束");
                        countDownTextView.setTextColor(getResources().getColor(R.color.common_color_grey));
                        return;
                    }
                    countDownTextView.setTextColor(getResources().getColor(R.color.common_color_deep_red));
                    //开始倒计时
                    countDownTextView.setNormalText("")
                            .setBeforeIndex(12)
                            .setCountDownClickable(false)
                            .setIsShowComplete(false)
                            .setShowFormatTime(true)
                            .setIsShowLastTime(true)
                            .setOnCountDownTickListener((millisUntilFinished, timeStr, view) -> {
                                // Each tick rewrites the view with the formatted remaining time,
                                // and the finish listener switches it to the ended text.
                                view.setText("本场将于 " + timeStr + " 后结束");
                            })
                            .setOnCountDownFinishListener(() -> {
                                countDownTextView.setText("本场已结束");
                                countDownTextView.setTextColor(getResources().getColor(R.color.common_color_grey));
                            });
                    countDownTextView.startCountDown(gapEnd);

                }



            } else {
                if (timeBean.starttime>0){
                    BigDecimal startBigDecimal=new BigDecimal(timeBean.starttime);
                    // A start time already past shows the started text right away and starts no
                    // timer.
                    long gapOn = startBigDecimal.longValue() - System.currentTimeMillis() / 1000;
                    if (gapOn <= 0) {
                        countDownTextView.setText("本场已开始");
                        countDownTextView.setTextColor(getResources().getColor(R.color.common_color_grey));
                        return;
                    }
                    countDownTextView.setTextColor(getResources().getColor(R.color.common_color_deep_red));
                    countDownTextView.setNormalText("")
                            .setBeforeIndex(12)
                            .setCountDownClickable(false)
                            .setIsShowComplete(false)
                            .setShowFormatTime(true)
                            .setIsShowLastTime(true)
                            .setOnCountDownTickListener((millisUntilFinished, timeStr, view) -> {
                                view.setText("本场将于 " + timeStr + " 后开始");
                            })
                            .setOnCountDownFinishListener(() -> {
                                countDownTextView.setText("本场已开始");
                                countDownTextView.setTextColor(getResources().getColor(R.color.common_color_deep_red));
                            });
                    countDownTextView.startCountDown(gapOn);
                }
            }
        }else {
            // When the sale is closed, every tab shows the no-sale text whatever its status.
            countDownTextView.setText("暂无秒杀");
            countDownTextView.setTextColor(getResources().getColor(R.color.common_color_grey));
        }

    }

    private void refresh() {
        // Going back to page 1 makes getSeckillListSuccess replace the list instead of appending.
        pageNum = 1;
        mPresenter.getSeckillList(pageNum, taskid, timeid, String.valueOf(roomid));
    }

    @Override
    public void getSeckillListSuccess(SeckillList seckillList) {
        // Load-more stays on only while the total exceeds the pages loaded so far. Example: total
        // 8 on page 1 gives 8 > 10 false, so load-more is disabled and ended.
        totalSize = seckillList.getTotal();
        if (totalSize > pageNum * 10) {
            mAdapter.setEnableLoadMore(true);
        } else {
            mAdapter.setEnableLoadMore(false);
            mAdapter.loadMoreEnd();
        }
        // The open flag is set before the data so that rows render in the current mode.
        mAdapter.setOpen(isOpen);
        if (pageNum == 1) {
            // Page 1 replaces the data and later pages are appended.
            mAdapter.setNewData(seckillList.getGoods());
        } else {
            mAdapter.addData(seckillList.getGoods());
        }
        mAdapter.notifyDataSetChanged();
        mAdapter.loadMoreComplete();
    }

    @Override
    public void remindSuccess(ResponseBean bean, int position) {
        // position is the adapter index that the tv_remind click passed to setSeckillRemind.
        mAdapter.setSelectRemind(position);
    }

}
