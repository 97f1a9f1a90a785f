/*
 * Supplies tab titles and an invisible indicator for a navigator over FindGoodsEntity list
 * entries, splitting a given total width among the tabs. Each title view bolds its text and
 * colours its bar when selected, and reverts both when deselected. Taps pass the tab index to an
 * optional click listener. The indicator line has zero height, so only the title views show which
 * tab is selected.
 */
package com.milario.component.adapter.navigator;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.milario.R;
import com.milario.component.widget.magicIndicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.milario.component.widget.magicIndicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.milario.component.widget.magicIndicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.milario.component.widget.magicIndicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import com.milario.component.widget.magicIndicator.buildins.commonnavigator.titles.CommonPagerTitleView;
import com.milario.model.entity.FindGoodsEntity;

import java.util.List;

/**
 *  发现商品导航栏
 */
public class FindGoodsNavigatorAdapter extends CommonNavigatorAdapter {
    /**
     * Held by reference; getCount reports zero tabs when it is null.
     */
    private List<FindGoodsEntity.ListBean>  tabs;
    private OnNavigatorAdapterClick onNavigatorAdapterClick;

    /**
     * Total width in pixels shared among the tabs. With more than four tabs each gets a fifth of
     * it; otherwise each gets an equal share.
     */
    private int width = 0;

    public FindGoodsNavigatorAdapter(List<FindGoodsEntity.ListBean>  tabs, int width) {
        this.tabs = tabs;
        this.width = width;
    }

    @Override
    public int getCount() {
        return tabs == null ? 0 : tabs.size();
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int index) {
        CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
        commonPagerTitleView.setContentView(R.layout.layout_find_goods_navigator);
        final LinearLayout itemGoods = (LinearLayout) commonPagerTitleView.findViewById(R.id.item_find_goods);
        // With width 1080, five or more tabs each get 216 px, while three tabs each get 360 px.
        if (tabs.size() > 4) {
            itemGoods.setLayoutParams(new FrameLayout.LayoutParams(this.width / 5, ViewGroup.LayoutParams.MATCH_PARENT));
        }else{
            itemGoods.setLayoutParams(new FrameLayout.LayoutParams(this.width / tabs.size(), ViewGroup.LayoutParams.MATCH_PARENT));
        }
        itemGoods.setGravity(Gravity.CENTER);
        final TextView tvGoodTitle = (TextView) commonPagerTitleView.findViewById(R.id.tv_good_title);
        tvGoodTitle.setText(tabs.get(index).getName());
        final TextView tvSelectStatus = (TextView) commonPagerTitleView.findViewById(R.id.tv_goods_line);
        commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {

            @Override
            public void onSelected(int index, int totalCount) {
                // Selected and deselected use the same text size, so only the weight and the bar
                // colour change between states.
                tvGoodTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX,context.getResources().getDimension(R.dimen.text_size_26px));
                tvGoodTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tvSelectStatus.setBackgroundColor(context.getResources().getColor(R.color.color_56eaf3));
            }

            @Override
            public void onDeselected(int index, int totalCount) {
                tvGoodTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX,context.getResources().getDimension(R.dimen.text_size_26px));
                tvGoodTitle.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tvSelectStatus.setBackgroundColor(context.getResources().getColor(R.color.transparent));
            }

            // Swipe progress is ignored, so the title changes only when selection settles.
            @Override
            public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
            }

            @Override
            public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
            }
        });

        commonPagerTitleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The second argument is always true for taps from this adapter.
                if (onNavigatorAdapterClick != null) {
                    onNavigatorAdapterClick.navigatorAdapterClick(index, true);
                }
            }
        });

        return commonPagerTitleView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
        // Zero height hides the sliding line entirely.
        linePagerIndicator.setLineHeight(0);
        return linePagerIndicator;
    }

    public OnNavigatorAdapterClick getOnNavigatorAdapterClick() {
        return onNavigatorAdapterClick;
    }

    public void setOnNavigatorAdapterClick(OnNavigatorAdapterClick onNavigatorAdapterClick) {
        this.onNavigatorAdapterClick = onNavigatorAdapterClick;
    }

    public interface OnNavigatorAdapterClick {
        /**
         * Receives the tapped tab index; this adapter always passes true as the second argument.
         */
        void navigatorAdapterClick(int position, boolean isRledicaterror);
    }
}
