/*
 * Hosts the review centre: a ViewPager with CommentFragment for items awaiting review and
 * CommentedFragment for reviewed ones, under a MagicIndicator tab strip. initViews sets the
 * content view, binds the fields and then builds the tabs, so the pager and indicator exist before
 * initIndicator uses them. Titles and fragments are added in the same order, so tab index i shows
 * fragment i.
 */
package com.milario.component.ui.mine.comment;

import android.content.Context;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.common.base.BaseFragment;
import com.milario.component.adapter.ViewPagerAdapter;
import com.milario.component.widget.magicIndicator.MagicIndicator;
import com.milario.component.widget.magicIndicator.ViewPagerHelper;
import com.milario.component.widget.magicIndicator.buildins.commonnavigator.CommonNavigator;
import com.milario.component.widget.magicIndicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.milario.component.widget.magicIndicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.milario.component.widget.magicIndicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.milario.component.widget.magicIndicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import com.milario.component.widget.magicIndicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

import java.util.ArrayList;
import java.util.List;

/**
 * - description       我的评价
 */
public class MyCommentActivity extends BaseActivity {
    @BindView(R.id.magic_indicator)
    MagicIndicator mIndicator;
    @BindView(R.id.data_view_pager)
    ViewPager dataViewPager;
    ViewPagerAdapter pagerAdapter;

    @Override
    protected void initViews() {
        // The layout must be set before ButterKnife.bind, which looks up the bound views in the
        // activity's window.
        setAbContentView(R.layout.activity_my_comment);
        ButterKnife.bind(this);

        setTitleText("评价中心");
        setTopLineGone();

        initIndicator();
        loadBaseData();
    }

    private void initIndicator() {
        //初始化顶部导航
        final List<String> titles = new ArrayList<>();
        titles.add("待评价");
        titles.add("已评价");

        // The order must match titles: index 0 is 待评价 (awaiting review) and index 1 is 已评价
        // (reviewed).
        List<BaseFragment> fragments = new ArrayList<>();
        fragments.add(CommentFragment.newInstance());
        fragments.add(CommentedFragment.newInstance());

        pagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), fragments);
        dataViewPager.setAdapter(pagerAdapter);

        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the two titles across the full width instead of letting them scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setEnablePivotScroll(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context) {
                    @Override
                    public void onSelected(int index, int totalCount) {
                        // The selected title is drawn with fake bold and deselected titles return
                        // to normal weight, on top of the black-to-deep-red color change.
                        getPaint().setFakeBoldText(true);
                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        getPaint().setFakeBoldText(false);
                    }
                };
                colorTransitionPagerTitleView.setNormalColor(getResources().getColor(R.color.common_color_black));
                colorTransitionPagerTitleView.setSelectedColor(getResources().getColor(R.color.common_color_deep_red));
                colorTransitionPagerTitleView.setText(titles.get(index));
                colorTransitionPagerTitleView.setPadding(dip2px(8), dip2px(2), dip2px(8), dip2px(2));
                colorTransitionPagerTitleView.setTextSize(13);
                // Clicking a title jumps straight to its page with no scroll animation; index is
                // final so the listener can capture it.
                colorTransitionPagerTitleView.setOnClickListener(v -> dataViewPager.setCurrentItem(index, false));
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                // fixed line width mode
                linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                linePagerIndicator.setLineWidth(dip2px(24));
                linePagerIndicator.setColors(getResources().getColor(R.color.common_color_deep_red));
                linePagerIndicator.setRoundRadius(dip2px(3));
                linePagerIndicator.setLineHeight(dip2px(3));
                return linePagerIndicator;
            }
        });

        mIndicator.setNavigator(commonNavigator);
        // Binding forwards pager scroll and selection events to the indicator, so the line and the
        // title colors follow swipes.
        ViewPagerHelper.bind(mIndicator, dataViewPager);
        // Marks the first tab as selected right away, so its title is bold and red before any
        // swipe happens.
        mIndicator.onPageSelected(0);
    }

    @Override
    protected Class getPresenterClass() {
        // No presenter or view interface is supplied for this activity; both class getters return
        // null.
        return null;
    }

    @Override
    protected Class getViewClass() {
        return null;
    }

    @Override
    public void loadBaseData() {
        bindBaseView();
    }
}
