/*
 * Builds the two-line category title views, with a title and a subtitle, for the home category
 * bar, plus a short rounded red underline indicator. Each title view's listener turns both lines
 * deep red and enlarges the title from 14 to 16 sp when selected, and reverts both when
 * deselected. Taps go to the registered OnNavigatorAdapterClick.
 */
package com.milario.component.adapter.navigator;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.milario.R;
import com.milario.common.tools.ScreenUtil;
import com.milario.component.widget.magicIndicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.milario.component.widget.magicIndicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.milario.component.widget.magicIndicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.milario.component.widget.magicIndicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import com.milario.component.widget.magicIndicator.buildins.commonnavigator.titles.CommonPagerTitleView;
import com.milario.model.entity.HomeCateEntity;

import java.util.List;

/**
 * 首页分类列表适配器
 */
public class NavigatorAdapter extends CommonNavigatorAdapter {
    private List<HomeCateEntity> tabs;
    private OnNavigatorAdapterClick onNavigatorAdapterClick;
    private Context context;

    public NavigatorAdapter(Context context, List<HomeCateEntity> tabs) {
        this.tabs = tabs;
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null list gives zero tabs.
        return tabs == null ? 0 : tabs.size();
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int index) {
        CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
        commonPagerTitleView.setContentView(R.layout.layout_home_indicator);
        final TextView titleText = commonPagerTitleView.findViewById(R.id.title_text);
        titleText.setText(tabs.get(index).title);
        // Starts at the unselected 14 sp so that selection visibly enlarges it.
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP,14f);
        final TextView subTitleText = commonPagerTitleView.findViewById(R.id.sub_title_text);
        subTitleText.setText(tabs.get(index).sec_title);
        // Only the selected and deselected states change the style; onEnter and onLeave are empty,
        // so no gradual blending happens during a swipe.
        commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
            @Override
            public void onSelected(int index, int totalCount) {
                // context here is the getTitleView parameter, which shadows the field.
                titleText.setTextColor(context.getResources().getColor(R.color.common_color_deep_red));
                subTitleText.setTextColor(context.getResources().getColor(R.color.common_color_deep_red));
                titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP,16f);
            }

            @Override
            public void onDeselected(int index, int totalCount) {
                titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP,14f);
                titleText.setTextColor(context.getResources().getColor(R.color.common_color_black));
                subTitleText.setTextColor(context.getResources().getColor(R.color.common_color_black));
            }

            @Override
            public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {

            }

            @Override
            public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {

            }
        });
        commonPagerTitleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onNavigatorAdapterClick != null) {
                    // index is the getTitleView argument captured at build time, not the
                    // onSelected parameter of the same name.
                    onNavigatorAdapterClick.navigatorAdapterClick(index, true);
                }
            }
        });
        return commonPagerTitleView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        // The exact mode pairs with setLineWidth below for a fixed 20 dp bar, 2.5 dp tall with 3
        // dp rounded corners, each converted from dp to pixels for the screen density.
        indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
        indicator.setColors(context.getResources().getColor(R.color.common_color_deep_red));
        indicator.setRoundRadius(ScreenUtil.dip2px(context,3));
        indicator.setLineHeight(ScreenUtil.dip2px(context,2.5f));
        indicator.setLineWidth(ScreenUtil.dip2px(context,20));
        return indicator;
    }

    public interface OnNavigatorAdapterClick {
        /**
         * needSmoothScroll is always true when called from this adapter.
         */
        void navigatorAdapterClick(int position, boolean needSmoothScroll);
    }

    public OnNavigatorAdapterClick getOnNavigatorAdapterClick() {
        return onNavigatorAdapterClick;
    }

    public void setOnNavigatorAdapterClick(OnNavigatorAdapterClick onNavigatorAdapterClick) {
        this.onNavigatorAdapterClick = onNavigatorAdapterClick;
    }
}
