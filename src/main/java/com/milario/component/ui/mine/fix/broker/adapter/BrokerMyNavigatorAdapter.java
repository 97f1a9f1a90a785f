/*
 * Builds the tab strip for a pager indicator from a list of tab names. Each title view inflates
 * its own layout and shows a triangle image only while its tab is selected. Clicks are forwarded
 * through the OnNavigatorAdapterClick callback with the tab index, so the host decides what a
 * click does. The indicator line is given zero height, which leaves the triangle as the only
 * selection mark.
 */
package com.milario.component.ui.mine.fix.broker.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.milario.R;
import com.milario.component.widget.magicIndicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.milario.component.widget.magicIndicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.milario.component.widget.magicIndicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.milario.component.widget.magicIndicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import com.milario.component.widget.magicIndicator.buildins.commonnavigator.titles.CommonPagerTitleView;

import java.util.List;

public class BrokerMyNavigatorAdapter extends CommonNavigatorAdapter {
    private List<String> tabs;

    public BrokerMyNavigatorAdapter(List<String> tabs) {
        this.tabs = tabs;
    }


    @Override
    public int getCount() {
        // A null list counts as zero tabs.
        return null == tabs ? 0 : tabs.size();
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int index) {
        CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
        commonPagerTitleView.setContentView(R.layout.item_broker_my_navigator);

        // Declared final so the listener below can toggle the triangle for this one tab.
        final ImageView tvSelectStatus = (ImageView) commonPagerTitleView.findViewById(R.id.white_triangle);

        commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {

            @Override
            public void onSelected(int index, int totalCount) {
                tvSelectStatus.setVisibility(View.VISIBLE);
            }

            @Override
            public void onDeselected(int index, int totalCount) {
                tvSelectStatus.setVisibility(View.GONE);
            }

            // Scroll progress is ignored. The triangle changes only on a full select or deselect.
            @Override
            public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {

            }

            @Override
            public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {

            }
        });
        commonPagerTitleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no callback set, a click does nothing. From this path isClick is always
                // true.
                if(onNavigatorAdapterClick!=null){
                    onNavigatorAdapterClick.navigatorAdapterClick(index,true);
                }
            }
        });
        return commonPagerTitleView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        // Zero height hides the line while still supplying the indicator the navigator asks for.
        indicator.setLineHeight(0);
        return indicator;
    }

    /**
     * Receives tab clicks. It is set through setOnNavigatorAdapterClick and may stay null.
     */
    private OnNavigatorAdapterClick onNavigatorAdapterClick;

    public OnNavigatorAdapterClick getOnNavigatorAdapterClick() {
        return onNavigatorAdapterClick;
    }

    public interface OnNavigatorAdapterClick{
        void navigatorAdapterClick(int index, boolean isClick);
    }

    public void setOnNavigatorAdapterClick(OnNavigatorAdapterClick onNavigatorAdapterClick) {
        this.onNavigatorAdapterClick = onNavigatorAdapterClick;
    }
}
