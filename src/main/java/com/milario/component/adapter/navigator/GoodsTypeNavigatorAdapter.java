/*
 * Supplies tab titles and a rounded sliding-line indicator for a navigator over CateGoodsEntity
 * list entries. Each title reuses the find-goods layout. When selected it turns its text deep red
 * and gives its bar a drawable background; when deselected it turns the text grey and the bar
 * transparent. Taps pass the tab index to an optional listener. Unlike the find-goods adapter, no
 * width is divided here, so tabs keep the layout's own size.
 */
package com.milario.component.adapter.navigator;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.milario.R;
import com.milario.common.tools.ScreenUtil;
import com.milario.component.widget.magicIndicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.milario.component.widget.magicIndicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.milario.component.widget.magicIndicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.milario.component.widget.magicIndicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import com.milario.component.widget.magicIndicator.buildins.commonnavigator.titles.CommonPagerTitleView;
import com.milario.model.entity.CateGoodsEntity;

import java.util.List;

/**
 *  商品分类导航栏
 */
public class GoodsTypeNavigatorAdapter extends CommonNavigatorAdapter {
    /**
     * Held by reference; getCount reports zero tabs when it is null.
     */
    private List<CateGoodsEntity.ListBean> tabs;
    private OnNavigatorAdapterClick onNavigatorAdapterClick;

    public GoodsTypeNavigatorAdapter(List<CateGoodsEntity.ListBean> tabs) {
        this.tabs = tabs;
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
        // No layout params are set, so each tab keeps the width defined in the layout file.
        itemGoods.setGravity(Gravity.CENTER);
        final TextView tvGoodTitle = (TextView) commonPagerTitleView.findViewById(R.id.tv_good_title);
        tvGoodTitle.setText(tabs.get(index).getName());
        final TextView tvSelectStatus = (TextView) commonPagerTitleView.findViewById(R.id.tv_goods_line);
        commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {

            @Override
            public void onSelected(int index, int totalCount) {
                // Selection sets the bar to a drawable, while deselection replaces it with a plain
                // transparent colour.
                tvSelectStatus.setBackgroundResource(R.drawable.bg_home_to_login);
                tvGoodTitle.setTextColor(context.getResources().getColor(R.color.common_color_deep_red));
            }

            @Override
            public void onDeselected(int index, int totalCount) {
                tvGoodTitle.setTextColor(context.getResources().getColor(R.color.integral_grey_shore));
                tvSelectStatus.setBackgroundColor(context.getResources().getColor(R.color.transparent));
            }

            // Swipe progress is ignored, so colours change only when selection settles.
            @Override
            public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
            }

            @Override
            public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
            }
        });

        commonPagerTitleView.setOnClickListener((View view) -> {
                // With no listener set, taps do nothing; the second argument is always true.
                if (onNavigatorAdapterClick != null) {
                    onNavigatorAdapterClick.navigatorAdapterClick(index, true);
                }
        });

        return commonPagerTitleView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
        // MODE_EXACTLY draws the line at the fixed width set below, 24 dp converted to pixels,
        // rather than matching the title's width.
        linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
        linePagerIndicator.setColors(context.getResources().getColor(R.color.common_color_deep_red));
        // The radius equals the 2 dp line height, which rounds both ends of the line.
        linePagerIndicator.setRoundRadius(ScreenUtil.dip2px(context, 2));
        linePagerIndicator.setLineHeight(ScreenUtil.dip2px(context, 2));
        linePagerIndicator.setLineWidth(ScreenUtil.dip2px(context, 24));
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
         * Same shape as the find-goods listener but a separate type, so a listener written for one
         * cannot be passed to the other.
         */
        void navigatorAdapterClick(int position, boolean isRledicaterror);
    }
}
