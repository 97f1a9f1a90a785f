/*
 * Shows flash-sale time slots as tabs over a pager of list fragments, with an optional banner and
 * a countdown. Each load calls SeckillPresenter.getSeckillList(seckillId) from initViews,
 * onResume, the refresh listener or the end of the countdown. The presenter answers through
 * seckillTime, which rebuilds the fragments and tabs every time but sets up the banner only once.
 * starttime is shared between these steps: it is reset to -1 before a load, then set from the
 * first slot with status 1 and used to start the countdown.
 */
package com.milario.component.ui.home.good.seckill;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.common.base.BaseFragment;
import com.milario.common.entity.ResponseBean;
import com.milario.common.tools.ScreenUtil;
import com.milario.component.adapter.ViewPagerAdapter;
import com.milario.component.adapter.holder.BannerSeckillViewHolder;
import com.milario.component.adapter.navigator.SecondKillTimeAdapter;
import com.milario.component.fragment.SeckillListFragment;
import com.milario.component.widget.CountDownTextView;
import com.milario.component.widget.adsorbent.NestedScrollLayout;
import com.milario.component.widget.banner.MZBannerView;
import com.milario.component.widget.magicIndicator.MagicIndicator;
import com.milario.component.widget.magicIndicator.ViewPagerHelper;
import com.milario.component.widget.magicIndicator.buildins.commonnavigator.CommonNavigator;
import com.milario.model.entity.SeckillList;
import com.milario.model.entity.SeckillTimeListEntity;
import com.milario.presenter.home.good.SeckillPresenter;
import com.milario.utils.ActivityStartUtils;
import com.milario.view.home.good.ISeckillTimeView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class SeckillActivity extends BaseActivity<SeckillPresenter, ISeckillTimeView> implements ISeckillTimeView {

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
    @BindView(R.id.ll_banner)
    LinearLayout llBanner;
    @BindView(R.id.count_down_text_view)
    CountDownTextView countDownTextView;
    ViewPagerAdapter pagerAdapter;
    /**
     * Kept after the first response so the banner is set up once; the page click listener also
     * reads from it.
     */
    private List<SeckillTimeListEntity.BannerBean> banner;
    /**
     * -1 means no slot with status 1 has been found yet. Otherwise it holds a start time in
     * seconds, since it is compared with currentTimeMillis divided by 1000.
     */
    private long starttime = -1;

    @Autowired()
    public String seckillId;

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so the slot list, tabs and countdown are rebuilt when the user
        // returns to the screen.
        loadBaseData();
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
        // Pairs with startCountDown in seckillTime, which runs again after onResume reloads.
        countDownTextView.recycler();
        seckillRefreshLayout.closeHeaderOrFooter();
    }

    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_seckill);
        ButterKnife.bind(this);
        // Injection must come before loadBaseData, because loadBaseData sends seckillId to the
        // presenter.
        ARouter.getInstance().inject(this);
        initRefresh();
        setTitleText(R.string.seckill_all);
        loadBaseData();
        int width = ScreenUtil.getScreenWidth(this);
        // Keeps the banner at a 414:172 ratio. For example, a width of 1080 gives 1080*172/414 =
        // 448 with integer division.
        int height = width * 172 / 414;
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, height);
        llBanner.setLayoutParams(layoutParams);
    }

    @Override
    public void loadBaseData() {
        // Cleared so the next response can pick the active slot again and not keep a stale start
        // time.
        starttime = -1;
        countDownTextView.setBeforeIndex(24)
                .setCountDownClickable(false)
                .setIsShowComplete(true)
                .setShowFormatTime(true)
                .setOnCountDownFinishListener(() -> {
                    // When the countdown ends, starttime is reset and the list reloads, so the
                    // next active slot's countdown can start.
                    starttime = -1;
                    mPresenter.getSeckillList(seckillId);
                });
        // Restarts the banner only when it is visible, which happens only after seckillTime has
        // given it pages.
        if (seckillBanner != null && seckillBanner.getVisibility() == View.VISIBLE) {
            seckillBanner.start();
        }
        // When no presenter exists, no request is sent.
        if (mPresenter != null) {
            mPresenter.getSeckillList(seckillId);
        }
    }

    @Override
    protected Class getPresenterClass() {
        return SeckillPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return ISeckillTimeView.class;
    }

    private void initRefresh() {
        seckillRefreshLayout.setRefreshHeader(new ClassicsHeader(this).setDrawableArrowSize(12)
                .setPrimaryColorId(R.color.common_color_white)
                .setAccentColorId(R.color.common_color_red)
                .setEnableLastTime(false));
        seckillRefreshLayout.setRefreshFooter(new ClassicsFooter(this).setDrawableArrowSize(12)
                .setPrimaryColorId(R.color.common_color_white)
                .setAccentColorId(R.color.common_color_red));
        seckillRefreshLayout.setEnableLoadMore(false);
        // Pull-to-refresh and load-more are both off, so pulling the layout does not reach the
        // listener below.
        seckillRefreshLayout.setEnableRefresh(false);
        seckillRefreshLayout.setEnableOverScrollBounce(true);
        seckillRefreshLayout.setEnableOverScrollDrag(true);
        seckillRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPresenter.getSeckillList(seckillId);
            }
        });
    }

    @Override
    public void seckillTime(SeckillTimeListEntity seckillTimeListEntity) {
        // Ends any running refresh after 30 ms, even when the response is null and nothing else
        // changes.
        seckillRefreshLayout.finishRefresh(30);
        if (seckillTimeListEntity == null) {
            return;
        }
        List<BaseFragment> fragmentList = new ArrayList<>();
        for (int i = 0; i < seckillTimeListEntity.times.size(); i++) {
            // Only the first slot with status 1 sets starttime, because later slots see it is no
            // longer -1. For statuses [2, 1, 1], index 1 wins.
            if (seckillTimeListEntity.times.get(i).status == 1 && starttime == -1) {
                starttime = seckillTimeListEntity.times.get(i).starttime;
            }
            SeckillTimeListEntity.TimesBean item = seckillTimeListEntity.times.get(i);
            // Each slot gets its own list fragment, which is passed the slot's id, the room id,
            // the task id, the start time and the tab index.
            fragmentList.add(SeckillListFragment.newInstance(item.id, seckillTimeListEntity.roomid, item.taskid, item.starttime, i));
        }
        // The adapter is made once; later responses only swap in the new fragment list.
        if (pagerAdapter == null) {
            pagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), fragmentList);
        } else {
            pagerAdapter.setFragments(fragmentList);
        }
        dataViewPager.setAdapter(pagerAdapter);

        CommonNavigator commonNavigator = new CommonNavigator(this);
        // With more than 4 slots the tabs are not stretched to fill the width, so they can scroll.
        // With 4 or fewer they share the width.
        if (seckillTimeListEntity.times.size() > 4) {
            commonNavigator.setAdjustMode(false);
        } else {
            commonNavigator.setAdjustMode(true);
        }
        commonNavigator.setEnablePivotScroll(true);
        SecondKillTimeAdapter adapter = new SecondKillTimeAdapter(seckillTimeListEntity.times,ScreenUtil.getScreenWidth(this));
        adapter.setOnNavigatorAdapterClick(new SecondKillTimeAdapter.OnNavigatorAdapterClick() {
            @Override
            public void navigatorAdapterClick(int position, boolean isSelector) {
                if (dataViewPager != null) {
                    // A tab click jumps straight to its page with no swipe animation.
                    dataViewPager.setCurrentItem(position, false);
                }
            }
        });
        commonNavigator.setAdapter(adapter);
        seckillIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(seckillIndicator, dataViewPager);
        // Opens on the slot index chosen by the server, not on the first tab.
        dataViewPager.setCurrentItem(seckillTimeListEntity.timeindex);

        // The banner is built only from the first response; later reloads leave it as it is.
        if (this.banner == null) {
            this.banner = seckillTimeListEntity.banner;
            if (this.banner == null || this.banner.size() == 0) {
                llBanner.setVisibility(View.GONE);
            } else {
                llBanner.setVisibility(View.VISIBLE);
                // Looping is on only when there are at least two pages.
                if (this.banner.size() <= 1) {
                    seckillBanner.setCanLoop(false);
                } else {
                    seckillBanner.setCanLoop(true);
                }
                seckillBanner.setIndicatorVisible(false);
                seckillBanner.setClickable(true);
                seckillBanner.setBackgroundResource(R.color.transparent);
                seckillBanner.setBannerPageClickListener(new MZBannerView.BannerPageClickListener() {
                    @Override
                    public void onPageClick(View view, int position) {
                        // position indexes the stored banner list, so the pages and this list must
                        // stay in the same order.
                        SeckillTimeListEntity.BannerBean bean = banner.get(position);
                        ActivityStartUtils.startHomeActivityView(SeckillActivity.this, String.valueOf(bean.types), bean.pid, bean.advname, "", bean.link);
                    }
                });
                seckillBanner.setPages(this.banner, () -> new BannerSeckillViewHolder());
                seckillBanner.start();
            }
        }

        if (starttime != -1) {
            // Counts down the seconds left until the active slot starts. For example, starttime
            // 1000 with the clock at 400 seconds gives 600.
            countDownTextView.startCountDown(starttime - System.currentTimeMillis() / 1000);
        }
    }



    @Override
    public void getSeckillListSuccess(SeckillList seckillList) {

    }


    @Override
    public void remindSuccess(ResponseBean responseBean, int position) {

    }
}
