/*
 * Shows a timed flash-sale screen: time-slot tabs bound to a pager with one list fragment per
 * slot, a banner carousel, and a countdown for the slot whose status is 1. loadData resets the
 * countdown and asks creditRepository for the slot list of seckillId; showSeckillTimes then
 * rebuilds the pages, tabs, banner and countdown from the response. Pull-to-refresh and the end of
 * the countdown both call refreshList, which repeats the request. startTime is shared state: it is
 * reset to -1 before each request and set by the first live slot in the next response.
 */
package com.milario.component.ui.good.seckill;

import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.d.a;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.milario.R;
import com.milario.presenter.seckill.SeckillPresenter;
import com.milario.view.seckill.SeckillView;
import com.milario.common.base.BaseActivity;
import com.milario.common.base.BaseFragment;
import com.milario.component.adapter.ViewPagerAdapter;
import com.milario.component.adapter.holder.SeckillBannerHolder;
import com.milario.component.adapter.navigator.SeckillTimeAdapter;
import com.milario.component.fragment.SeckillListFragment;
import com.milario.component.widget.CountDownTextView;
import com.milario.component.widget.adsorbent.NestedScrollLayout;
import com.milario.component.widget.banner.MZBannerView;
import com.milario.component.widget.magicIndicator.MagicIndicator;
import com.milario.component.widget.magicIndicator.buildins.commonnavigator.CommonNavigator;
import com.milario.component.widget.magicIndicator.IndicatorPagerBinder;
import com.milario.model.entity.SeckillTimeListEntity;
import com.milario.utils.ActivityStartUtils;
import com.milario.common.tools.ScreenUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.a.j;
import com.scwang.smartrefresh.layout.c.d;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.List;

/**
 * 限时秒杀界面
 */
@Route(path = "/good/seckill/seckillActivity")
public class SeckillActivity extends BaseActivity<SeckillPresenter, SeckillView> implements SeckillView {
    @BindView(R.id.seckill_refresh_layout)
    SmartRefreshLayout seckillRefreshLayout;
    @BindView(R.id.seckill_indicator)
    MagicIndicator seckillIndicator;
    @BindView(R.id.data_view_pager)
    ViewPager dataViewPager;
    @BindView(R.id.seckill_scrollView)
    NestedScrollLayout seckillScrollView;
    @BindView(R.id.seckill_banner)
    MZBannerView seckillBanner;
    @BindView(R.id.count_down_text_view)
    CountDownTextView countDownTextView;
    @BindView(R.id.ll_banner)
    LinearLayout llBanner;
    /**
     * Public so the injector can write the "seckillId" intent extra into it directly; it is the
     * key for every list request.
     */
    @Autowired(name = "seckillId")
    public String seckillId;
    //适配器
    ViewPagerAdapter pagerAdapter;

    /**
     * Read by the banner click handler at click time, so a click indexes the banners of the most
     * recent response.
     */
    private List<SeckillTimeListEntity.BannerBean> bannerList;

    // 正在秒杀的时间
    private long startTime = -1;


    @Override
    public void onResume() {
        super.onResume();
        // Reloads every time the screen returns to the foreground, so slot states and the
        // countdown are computed again.
        loadData();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (seckillBanner != null) {
            seckillBanner.pause();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        //关闭计时器
        countDownTextView.cancel();
        seckillRefreshLayout.e();
    }

    @Override
    protected void initView() {
        setContentLayout(R.layout.activity_seckill);
        ButterKnife.bind(this);
        a.a().a(this);
        initRefresh();
        setTitleText(R.string.seckill_all);
        loadData();

        int screenWidth = ScreenUtil.getScreenWidth(this);
        int i = screenWidth * 172 / 414;
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(screenWidth, i);
        llBanner.setLayoutParams(params);

    }

    @Override
    public void loadData() {

        //重置倒计时一些参数
        startTime = -1;
        // When the countdown reaches zero the finish listener requests the list again through
        // refreshList, so the next live slot is picked up; these settings are applied again on
        // every loadData.
        countDownTextView.setMaxHour(24)
                .setShowDay(false)
                .setShowHour(true)
                .setShowSecond(true)
                .setOnFinishListener(() -> refreshList());

        // Restarts the carousel only while the banner view itself is visible.
        if (seckillBanner != null && seckillBanner.getVisibility() == View.VISIBLE) {
            seckillBanner.start();
        }
        if (creditRepository != null) {
            creditRepository.getSeckillList(seckillId);
        }

    }

    /**
     * Same request as loadData without touching the countdown settings; startTime is cleared so
     * the coming response can choose a live slot again.
     */
    private void refreshList() {
        //倒计时结束，重新获取列表
        startTime = -1;
        creditRepository.getSeckillList(seckillId);
    }

    @Override
    protected Class getPresenterClass() {
        return SeckillPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return SeckillView.class;
    }

    private void initRefresh() {
        seckillRefreshLayout.a(((ClassicsHeader) ((ClassicsHeader) ((ClassicsHeader) new ClassicsHeader(this).a(12.0F))
                .d(R.color.common_color_white)).e(R.color.common_color_red)).b(false));
        seckillRefreshLayout.a(new ClassicsFooter(this).a(12.0F).d(R.color.common_color_white).e(R.color.common_color_red));

        seckillRefreshLayout.b(false);
        seckillRefreshLayout.e(true);
        seckillRefreshLayout.f(true);
        seckillRefreshLayout.a(new d() {
            @Override
            public void onRefresh(@NonNull j refreshLayout) {
                //refresh
                refreshList();
            }
        });
    }

    @Override
    public void showSeckillTimes(SeckillTimeListEntity timeListEntity) {
        // Runs before the null check, so it also happens when the response is null.
        seckillRefreshLayout.b(30);
        if (timeListEntity == null) return;

        List<BaseFragment> list = new ArrayList<>();
        for (int i = 0; i < timeListEntity.times.size(); i++) {
            // Only the first slot with status 1 sets startTime, because later ones find it no
            // longer -1; for statuses 0, 1, 1 the second slot's starttime is kept.
            if (timeListEntity.times.get(i).status == 1 && startTime == -1) {
                startTime = timeListEntity.times.get(i).starttime;
            }
            SeckillTimeListEntity.TimesBean timesBean = timeListEntity.times.get(i);
            // Each slot gets its own fragment built from its ids, its start time and index i,
            // which matches its pager position.
            list.add(SeckillListFragment.newInstance(timesBean.id, timeListEntity.roomid, timesBean.taskid, timesBean.starttime, i));
        }

        // The adapter is created once; later responses only swap its fragment list.
        if (pagerAdapter == null) {
            pagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), list);
        } else {
            pagerAdapter.setFragments(list);
        }

        dataViewPager.setAdapter(pagerAdapter);

        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode is off for more than four slots and on for four or fewer; with 5 slots it is
        // false.
        if (timeListEntity.times.size() > 4) {
            commonNavigator.setAdjustMode(false);
        } else {
            commonNavigator.setAdjustMode(true);
        }
        commonNavigator.setEnablePivotScroll(true);
        SeckillTimeAdapter timeAdapter = new SeckillTimeAdapter(timeListEntity.times, ScreenUtil.getScreenWidth(this));
        // A tab tap updates the indicator and moves the pager to the same position.
        timeAdapter.setOnTabClickListener(new SeckillTimeAdapter.TimeTabClickListener() {
            @Override
            public void onTabClick(int position, boolean isClick) {
                seckillIndicator.onPageSelected(position);
                seckillIndicator.setSelected(true);

                dataViewPager.setCurrentItem(position);
            }
        });

        commonNavigator.setAdapter(timeAdapter);
        seckillIndicator.setNavigator(commonNavigator);
        IndicatorPagerBinder.bind(seckillIndicator, dataViewPager);
        // The opening page comes from the response's timeindex, not from the status check above.
        dataViewPager.setCurrentItem(timeListEntity.timeindex);


        bannerList = timeListEntity.banner;
        // With no banners the whole banner container is hidden and the carousel is left
        // unconfigured.
        if (bannerList == null || bannerList.size() == 0) {
            llBanner.setVisibility(View.GONE);
        } else {
            llBanner.setVisibility(View.VISIBLE);
            if (bannerList.size() <= 1) {
                //只有一页的时候,不开启轮播,
                seckillBanner.setCanLoop(false);
            } else {
                seckillBanner.setCanLoop(true);
            }
            seckillBanner.setIndicatorVisible(false);//去除小圆点
            seckillBanner.setClickable(true);
            seckillBanner.setBackgroundResource(R.color.transparent);
            seckillBanner.setBannerPageClickListener(new MZBannerView.PageClickListener() {
                @Override
                public void onPageClick(View view, int position) {
                    //直接跳转
                    SeckillTimeListEntity.BannerBean uiColumn = bannerList.get(position);
                    ActivityStartUtils.startHomeActivityView(String.valueOf(uiColumn.types)
                            , uiColumn.pid, uiColumn.advname,
                            "", uiColumn.link);
                }
            });

            // SeckillBannerHolder supplies the page views; the factory returns a new holder on
            // each call.
            seckillBanner.setPages(bannerList, SeckillActivity::createBannerHolder);

            //开始轮播
            seckillBanner.start();
        }
        // starttime is treated as seconds: with starttime 1000 and a clock of 400000 ms, 1000 -
        // 400 = 600 is passed to start. When no slot has status 1, the countdown is not started.
        if (startTime != -1) {
            //如果是正在倒计时的时间
            countDownTextView.start(startTime - System.currentTimeMillis() / 1000);
        }
    }


    private static SeckillBannerHolder createBannerHolder() {
        return new SeckillBannerHolder();
    }
}
