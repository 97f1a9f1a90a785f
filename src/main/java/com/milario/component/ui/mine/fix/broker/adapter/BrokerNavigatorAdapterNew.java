/*
 * Supplies the tab titles for a common-navigator indicator, one per BrokerNavigatorBean in the
 * list it is given. Each title is a view inflated from a layout, holding a text label and a marker
 * view, and it restyles itself when it becomes selected or deselected. The line indicator is built
 * with zero height, so selection shows only through the title styling. A tap on a title is passed
 * to an optional listener with the tab's index and a fixed true flag.
 */
package com.milario.component.ui.mine.fix.broker.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.milario.R;
import com.milario.component.ui.mine.fix.broker.model.entity.BrokerNavigatorBean;
import com.milario.component.widget.magicIndicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.milario.component.widget.magicIndicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.milario.component.widget.magicIndicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.milario.component.widget.magicIndicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import com.milario.component.widget.magicIndicator.buildins.commonnavigator.titles.CommonPagerTitleView;

import java.util.List;

public class BrokerNavigatorAdapterNew extends CommonNavigatorAdapter {

    /**
     * Held by reference. getCount reads its size on each call, and getTitleView indexes into it,
     * so a null list yields a count of zero.
     */
    private List<BrokerNavigatorBean> tabs;
    /**
     * Optional. While it is null, tapping a title does nothing.
     */
    private OnNavigatorAdapterClick onNavigatorAdapterClick;

    public BrokerNavigatorAdapterNew(List<BrokerNavigatorBean> tabs) {
        this.tabs = tabs;
    }

    @Override
    public int getCount() {
        return tabs == null ? 0 : tabs.size();
    }

    @Override
    public IPagerTitleView getTitleView(Context context, int index) {
        // A fresh title view is built and inflated on every call. The title text is read once
        // here, so later edits to a bean do not reach a title that already exists.
        CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
        commonPagerTitleView.setContentView(R.layout.item_broker_navigator_new);
        TextView tvSelectType = commonPagerTitleView.findViewById(R.id.tv_select_type);
        tvSelectType.setText(tabs.get(index).title);
        View tvSelectStatus = commonPagerTitleView.findViewById(R.id.select_view);
        // Both callbacks set the same white color. The selected and deselected states differ only
        // by text size (16 sp against 14 sp), fake bold text, and whether the marker view is
        // VISIBLE or GONE.
        commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {

            @Override
            public void onSelected(int index, int totalCount) {
                tvSelectType.setTextColor(ContextCompat.getColor(context,R.color.common_color_white));
                tvSelectType.setTextSize(TypedValue.COMPLEX_UNIT_SP,16);
                tvSelectType.getPaint().setFakeBoldText(true);
                tvSelectStatus.setVisibility(View.VISIBLE);
            }

            @Override
            public void onDeselected(int index, int totalCount) {
                tvSelectType.setTextColor(ContextCompat.getColor(context,R.color.common_color_white));
                tvSelectType.setTextSize(TypedValue.COMPLEX_UNIT_SP,14);
                tvSelectType.getPaint().setFakeBoldText(false);
                tvSelectStatus.setVisibility(View.GONE);
            }

            // The leave and enter hooks are left empty, so nothing changes partway through a
            // swipe. The style switches only in onSelected and onDeselected.
            @Override
            public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {

            }

            @Override
            public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {

            }
        });
        // The index passed on is the one given to getTitleView and captured here. The isSearch
        // argument is always true for taps coming from this adapter.
        commonPagerTitleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onNavigatorAdapterClick != null) {
                    onNavigatorAdapterClick.navigatorAdapterClick(index, true);
                }
            }
        });
        return commonPagerTitleView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        // A zero line height means the line indicator draws nothing visible.
        indicator.setLineHeight(0);
        return indicator;
    }

    public OnNavigatorAdapterClick getOnNavigatorAdapterClick() {
        return onNavigatorAdapterClick;
    }

    public void setOnNavigatorAdapterClick(OnNavigatorAdapterClick onNavigatorAdapterClick) {
        this.onNavigatorAdapterClick = onNavigatorAdapterClick;
    }

    /**
     * Callback for title taps. It receives the tab position and a flag that this adapter sets to
     * true.
     */
    public interface OnNavigatorAdapterClick {
        void navigatorAdapterClick(int index, boolean isSearch);
    }
}
