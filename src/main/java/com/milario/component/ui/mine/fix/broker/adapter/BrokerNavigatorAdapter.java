/*
 * Supplies a tab bar with one title view per entry in tabs, plus an indicator with zero line
 * height. Selection is therefore shown only by each title's text colour and its select_view
 * marker. The indicator widget asks getCount for the number of tabs, then getTitleView for each
 * index. Clicks on a title go to the OnNavigatorAdapterClick set through the setter.
 */
package com.milario.component.ui.mine.fix.broker.adapter;

import android.content.Context;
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

public class BrokerNavigatorAdapter extends CommonNavigatorAdapter {

    private OnNavigatorAdapterClick onNavigatorAdapterClick;
    /**
     * Held by reference rather than copied; a null list makes getCount return 0.
     */
    private List<BrokerNavigatorBean> tabs;

    public BrokerNavigatorAdapter(List<BrokerNavigatorBean> tabs) {
        this.tabs = tabs;
    }

    @Override
    public int getCount() {
        if (tabs == null) {
            return 0;
        } else {
            return tabs.size();
        }
    }

    @Override
    public IPagerTitleView getTitleView(final Context context, final int index) {
        CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
        // load custom layout
        commonPagerTitleView.setContentView(R.layout.item_broker_navigator);
        final TextView tvSelectType = (TextView) commonPagerTitleView.findViewById(R.id.tv_select_type);
        // tabs.get assumes index is below the size that getCount reports.
        tvSelectType.setText(tabs.get(index).title);
        final View tvSelectStatus = commonPagerTitleView.findViewById(R.id.select_view);
        // Selection state is drawn only here. A selected title switches to color_225CF0 with its
        // marker visible, and a deselected one reverts to color_333333 with the marker gone. The
        // scroll callbacks are left empty, so there is no gradual transition between the two
        // states.
        commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {

            @Override
            public void onSelected(int index, int totalCount) {
                tvSelectType.setTextColor(ContextCompat.getColor(context, R.color.color_225CF0));
                tvSelectStatus.setVisibility(View.VISIBLE);
            }

            @Override
            public void onDeselected(int index, int totalCount) {
                tvSelectType.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
                tvSelectStatus.setVisibility(View.GONE);
            }

            @Override
            public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
            }

            @Override
            public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
            }
        });

        commonPagerTitleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks that arrive before a listener is set are ignored. The listener receives
                // the tab's index, and isClick is always true.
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
        // A zero line height keeps this indicator from drawing anything visible.
        indicator.setLineHeight(0f);
        return indicator;
    }

    public OnNavigatorAdapterClick getOnNavigatorAdapterClick() {
        return onNavigatorAdapterClick;
    }

    public void setOnNavigatorAdapterClick(OnNavigatorAdapterClick onNavigatorAdapterClick) {
        this.onNavigatorAdapterClick = onNavigatorAdapterClick;
    }

    public interface OnNavigatorAdapterClick {
        void navigatorAdapterClick(int index, boolean isClick);
    }
}
