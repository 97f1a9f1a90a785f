/*
 * Shows the income overview for one category, taken from the router extra. initViews binds views,
 * injects category, picks the title, adds a "record" action and requests data. bindEntireView
 * shows the total and builds one fragment page per title entry, with a tab strip linked to the
 * pager. The same category value drives the title, the record link, the data request and every
 * page fragment.
 */
package com.milario.component.ui.mine.profit;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.common.base.BaseFragment;
import com.milario.component.adapter.ViewPagerAdapter;
import com.milario.component.fragment.ProfitEntireFragment;
import com.milario.component.widget.WrapContentHeightViewPager;
import com.milario.component.widget.magicIndicator.MagicIndicator;
import com.milario.component.widget.magicIndicator.ViewPagerHelper;
import com.milario.component.widget.magicIndicator.buildins.commonnavigator.CommonNavigator;
import com.milario.component.widget.magicIndicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.milario.component.widget.magicIndicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.milario.component.widget.magicIndicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.milario.component.widget.magicIndicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import com.milario.component.widget.magicIndicator.buildins.commonnavigator.titles.SimplePagerTitleView;
import com.milario.model.entity.EntireEntity;
import com.milario.model.entity.ProfitTitleEntity;
import com.milario.presenter.mine.profit.ProfitEntirePresenter;
import com.milario.utils.FixValues;
import com.milario.view.mine.profit.IProfitEntireView;

import java.util.ArrayList;
import java.util.List;

public class ProfitEntireActivity extends BaseActivity<ProfitEntirePresenter, IProfitEntireView> implements IProfitEntireView {
    @BindView(R.id.entire_all_money)
    TextView mTxtAllMoney;
    int category;//1 货 2 车

    @BindView(R.id.profit_entire_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.profit_entire_viewpager)
    WrapContentHeightViewPager mViewPager;
    /**
     * Created on the first data load and reused afterwards; later loads only replace its fragment
     * list.
     */
    ViewPagerAdapter mViewPagerAdapter;

    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_profit_entire);
        ButterKnife.bind(this);
        // Injection must come before the title check; otherwise category is still 0 and the non-2
        // title is always shown.
        ARouter.getInstance().inject(this);
        if (category == 2) setTitleText("养车收益总览");
        else setTitleText("优选收益总览");
        initRight();
        loadBaseData();
    }

    private void initRight() {
        // The action button lives in rightLayout, which this class does not create itself.
        TextView base_right = rightLayout.findViewById(R.id.base_right_word);
        base_right.setPadding(0, dip2px(11), dip2px(15), dip2px(11));
        base_right.setVisibility(View.VISIBLE);
        base_right.setText("记录");
        base_right.setTextColor(getResources().getColor(R.color.common_color_black));
        // The record screen gets the current category, so it lists records for the same category
        // as this overview.
        base_right.setOnClickListener(c -> {
            //收益记录
            ARouter.getInstance().build("/mine/ProfitRecordActivity")
                    .withInt("category", category)
                    .navigation();
        });
    }

    private void initIndicator(final List<ProfitTitleEntity> titles) {
        // A null or empty list returns early, leaving any pages from an earlier load in place.
        if (titles == null || titles.size() == 0) return;
        List<BaseFragment> mFragments = new ArrayList<>();
        for (ProfitTitleEntity entity : titles) {
            mFragments.add(ProfitEntireFragment.newInstance(entity, category));
        }
        // Reusing the adapter keeps one adapter for the pager across reloads instead of creating a
        // new one each time.
        if (mViewPagerAdapter != null) {
            mViewPagerAdapter.setFragments(mFragments);
        } else {
            mViewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), mFragments);
        }
        mViewPager.setAdapter(mViewPagerAdapter);
        // Keeps one page on each side of the current page alive while swiping.
        mViewPager.setOffscreenPageLimit(1);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // With three or fewer titles the tabs share the full width; with more they keep their
        // natural width and the strip scrolls. For example, four titles make a scrolling strip.
        if (titles != null && titles.size() <= 3) commonNavigator.setAdjustMode(true);
        else commonNavigator.setAdjustMode(false);
        commonNavigator.setEnablePivotScroll(true);
        commonNavigator.setLeftPadding(dip2px(4));
        commonNavigator.setRightPadding(dip2px(4));
        // The adapter's count and titles come straight from the titles list captured here, in the
        // same order as mFragments, so tab i always matches page i.
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Text colour blends between the two colours set below, and the background
                // drawable is swapped as a tab gains or loses selection.
                SimplePagerTitleView cSimplePagerTitleView = new ColorTransitionPagerTitleView(context) {
                    @Override
                    public void onSelected(int index, int totalCount) {
                        super.onSelected(index, totalCount);
                        setBackgroundResource(R.drawable.bg_home_to_login);
                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        super.onDeselected(index, totalCount);
                        setBackgroundResource(R.drawable.bg_client_grey_big);
                    }
                };
                cSimplePagerTitleView.setText(titles.get(index).name);
                cSimplePagerTitleView.setTextSize(14);
                // Short strips use tighter padding (4/2 dp) than scrolling ones (8/4 dp).
                if (titles != null && titles.size() <= 3) {
                    cSimplePagerTitleView.setPadding(dip2px(4), dip2px(2), dip2px(4), dip2px(2));
                } else {
                    cSimplePagerTitleView.setPadding(dip2px(8), dip2px(4), dip2px(8), dip2px(4));
                }
                cSimplePagerTitleView.setNormalColor(Color.parseColor("#999999"));
                cSimplePagerTitleView.setSelectedColor(Color.parseColor("#FFFFFF"));
                // A tap jumps to the page with no animation, then updates the indicator directly
                // so the tab state changes at once.
                cSimplePagerTitleView.setOnClickListener(v -> {
                    mViewPager.setCurrentItem(index, false);
                    magicIndicator.onPageSelected(index);
                    magicIndicator.onPageScrolled(index, 0, 0);
                    magicIndicator.setSelected(true);
                });
                return cSimplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // With no indicator returned, there is no underline; selection shows only through
                // the tab colours and backgrounds.
                return null;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        LinearLayout titleContainer = commonNavigator.getTitleContainer();
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        // This drawable exists only for its 10 dp intrinsic width; used as a divider, it puts a 10
        // dp gap between neighbouring tabs.
        titleContainer.setDividerDrawable(new ColorDrawable() {
            @Override
            public int getIntrinsicWidth() {
                return dip2px(10);
            }
        });
        // Linking the indicator to the pager keeps the tab selection in step when the user swipes
        // pages.
        ViewPagerHelper.bind(magicIndicator, mViewPager);
    }

    @Override
    public void loadBaseData() {
        // The current category goes with the request, so the data matches the title already shown.
        mPresenter.getMyEntire(category);
    }

    @Override
    protected Class getPresenterClass() {
        return ProfitEntirePresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IProfitEntireView.class;
    }

    @Override
    public void bindEntireView(EntireEntity entity) {
        // The total is written before the pages are built, so it stays on screen even if page
        // setup fails.
        mTxtAllMoney.setText("¥" + FixValues.formatDouble2(entity.data.total_income));
        // Any exception thrown while building pages or tabs is caught here and goes no further.
        try {
            initIndicator(entity.typelist);
        } catch (Exception e) {
        }
    }
}
