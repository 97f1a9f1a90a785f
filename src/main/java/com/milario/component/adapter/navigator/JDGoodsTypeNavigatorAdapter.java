/*
 * Supplies colour-changing text tabs and a red sliding-line indicator for a navigator over JdType
 * entries. Each tab is a ColorTransitionPagerTitleView coloured black when normal and red when
 * selected. Its overridden selection callbacks also switch the text between bold 14 and normal 13.
 * Taps pass the tab index to an optional listener.
 */
package com.milario.component.adapter.navigator;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;

import com.milario.R;
import com.milario.common.tools.ScreenUtil;
import com.milario.component.widget.magicIndicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.milario.component.widget.magicIndicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.milario.component.widget.magicIndicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.milario.component.widget.magicIndicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import com.milario.component.widget.magicIndicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import com.milario.model.entity.JdType;

import java.util.List;

/**
 * 商品分类导航栏
 */
public class JDGoodsTypeNavigatorAdapter extends CommonNavigatorAdapter {
    private List<JdType> tabs;
    private OnNavigatorAdapterClick onNavigatorAdapterClick;

    private int width = 0;

    public JDGoodsTypeNavigatorAdapter(List<JdType> tabs, int width) {
        this.tabs = tabs;
        this.width = width;
    }

    @Override
    public int getCount() {
        return tabs == null ? 0 : tabs.size();
    }

    @Override
    public IPagerTitleView getTitleView(Context context, int index) {
        ColorTransitionPagerTitleView titleView = new ColorTransitionPagerTitleView(context) {

            @Override
            public void onSelected(int index, int totalCount) {
                // The single-argument setTextSize uses sp, so the selected tab grows from 13 sp to
                // 14 sp.
                setTextSize(14.0f);
                setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            }

            @Override
            public void onDeselected(int index, int totalCount) {
                setTextSize(13.0f);
                setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }
        };

        titleView.setNormalColor(context.getResources().getColor(R.color.common_color_black));

        titleView.setSelectedColor(context.getResources().getColor(R.color.common_color_red));
        titleView.setPadding(ScreenUtil.dip2px(context, 10), ScreenUtil.dip2px(context, 2),
                ScreenUtil.dip2px(context, 10), ScreenUtil.dip2px(context, 2));
        // Starts at the deselected size, so an unselected tab looks the same before and after its
        // first deselection.
        titleView.setTextSize(13);
        // Caps the title width at 40 ems.
        titleView.setMaxEms(40);
        titleView.setText(tabs.get(index).name);
        // index is effectively final, so the lambda can capture it without the final keyword; with
        // no listener set, taps do nothing.
        titleView.setOnClickListener((View view) -> {
            if (onNavigatorAdapterClick != null) {
                onNavigatorAdapterClick.navigatorAdapterClick(index, true);
            }
        });

        return titleView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
        // Fixed 18 dp line, narrower than the category adapter's 24 dp, in the same red as the
        // selected text.
        linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
        linePagerIndicator.setColors(context.getResources().getColor(R.color.common_color_red));
        linePagerIndicator.setRoundRadius(ScreenUtil.dip2px(context, 2));
        linePagerIndicator.setLineHeight(ScreenUtil.dip2px(context, 2));
        linePagerIndicator.setLineWidth(ScreenUtil.dip2px(context, 18));
        return linePagerIndicator;
    }

    public void setOnNavigatorAdapterClick(OnNavigatorAdapterClick onNavigatorAdapterClick) {
        this.onNavigatorAdapterClick = onNavigatorAdapterClick;
    }

    public interface OnNavigatorAdapterClick {
        void navigatorAdapterClick(int position, boolean isRledicaterror);
    }
}
