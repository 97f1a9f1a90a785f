/*
 * Supplies the tab titles for a pager navigator, one per entry in the tabs list passed to the
 * constructor. Each title view switches color and text size when the navigator reports it as
 * selected or deselected. Taps are reported to the optional OnNavigatorAdapterClick callback. The
 * indicator is given zero line height, so only the title styling marks the current tab.
 */
package com.milario.component.ui.find.client.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.milario.R;
import com.milario.component.ui.find.client.model.entity.ClientMySubscribeNavigatorBean;
import com.milario.component.widget.magicIndicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.milario.component.widget.magicIndicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.milario.component.widget.magicIndicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.milario.component.widget.magicIndicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import com.milario.component.widget.magicIndicator.buildins.commonnavigator.titles.CommonPagerTitleView;
import com.socks.library.KLog;

import java.util.List;

public class ClientMySubscribeNavigatorAdapter extends CommonNavigatorAdapter {
    private List<ClientMySubscribeNavigatorBean> tabs;
    private OnNavigatorAdapterClick onNavigatorAdapterClick;
    public interface OnNavigatorAdapterClick {
        /**
         * onUser reports whether a real tap caused the change. This adapter always passes true.
         */
        void navigatorAdapterClick(int position, boolean onUser);
    }

    public ClientMySubscribeNavigatorAdapter(List<ClientMySubscribeNavigatorBean> tabs) {
        this.tabs = tabs;
    }

    @Override
    public int getCount() {
        KLog.e(tabs == null ? 0 : tabs.size());
        // A null tab list counts as empty, so the navigator builds no titles.
        return tabs == null ? 0 : tabs.size();
    }

    @Override
    public IPagerTitleView getTitleView(Context context, int index) {
        final CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
        commonPagerTitleView.setContentView(R.layout.item_client_my_subscribe_navigator);

        final TextView tvSelectType = (TextView) commonPagerTitleView.findViewById(R.id.tv_select_type);
        tvSelectType.setText(tabs.get(index).title);
        final View selectView = commonPagerTitleView.findViewById(R.id.select_view);

        commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
            @Override
            public void onSelected(int index, int totalCount) {
                // The selected tab uses white text at the 30px dimension, and a deselected tab
                // uses grey text at the 26px dimension. Both sizes are applied in raw pixels.
                tvSelectType.setTextColor(ContextCompat.getColor(context, R.color.common_color_white));
                tvSelectType.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.mar_pad_len_30px));
            }

            @Override
            public void onDeselected(int index, int totalCount) {
                tvSelectType.setTextColor(ContextCompat.getColor(context, R.color.color_999999));
                tvSelectType.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.mar_pad_len_26px));
            }

            @Override
            public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
            }

            @Override
            public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
            }
        });
        // The captured index is the tab's position at creation. A tap only notifies the callback
        // and does not select the tab itself.
        commonPagerTitleView.setOnClickListener(v -> {
            if (null != onNavigatorAdapterClick) {
                onNavigatorAdapterClick.navigatorAdapterClick(index, true);
            }
        });
        return commonPagerTitleView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
        // A zero line height keeps the indicator in place but draws no visible line.
        linePagerIndicator.setLineHeight(0f);
        return  linePagerIndicator;
    }

    public OnNavigatorAdapterClick getOnNavigatorAdapterClick() {
        return onNavigatorAdapterClick;
    }

    /**
     * The callback can be replaced at any time. Taps read it when they happen, and a null callback
     * makes taps do nothing.
     */
    public void setOnNavigatorAdapterClick(OnNavigatorAdapterClick onNavigatorAdapterClick) {
        this.onNavigatorAdapterClick = onNavigatorAdapterClick;
    }
}
