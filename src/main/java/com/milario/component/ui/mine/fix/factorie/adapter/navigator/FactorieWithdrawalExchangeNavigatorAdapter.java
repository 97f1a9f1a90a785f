/*
 * Builds tab titles for a common navigator from a list of beans, using each bean's title text.
 * Selection only changes the label color between two color resources, with no marker view. A tap
 * reports the tab index to an optional callback, which must change the page itself. The indicator
 * is given zero line height, so the label color is the only sign of the current tab.
 */
package com.milario.component.ui.mine.fix.factorie.adapter.navigator;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.milario.R;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieWithdrawalExchangeNavigatorBean;
import com.milario.component.widget.magicIndicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.milario.component.widget.magicIndicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.milario.component.widget.magicIndicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.milario.component.widget.magicIndicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import com.milario.component.widget.magicIndicator.buildins.commonnavigator.titles.CommonPagerTitleView;

import java.util.List;

public class FactorieWithdrawalExchangeNavigatorAdapter extends CommonNavigatorAdapter {
	/**
	 * Beans in tab order; only their title field is read here, and a null list means no tabs.
	 */
	private       List<FactorieWithdrawalExchangeNavigatorBean> tabs;
	private       OnNavigatorAdapterClick onNavigatorAdapterClick;

	public FactorieWithdrawalExchangeNavigatorAdapter(List<FactorieWithdrawalExchangeNavigatorBean> tabs) {
        this.tabs = tabs;
    }

    @Override
	public int getCount() {
		// Returns zero rather than failing when no list was supplied.
		return tabs == null ? 0 : tabs.size();
	}

    @Override
    public IPagerTitleView getTitleView(final Context context, final int index) {
        CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
        // load custom layout
        commonPagerTitleView.setContentView(R.layout.item_factorie_withdrawal_exchange_navigator);
        // The title layout is inflated once per tab, and the listeners below capture this label
        // for that tab only.
        final TextView tvSelectType = (TextView) commonPagerTitleView.findViewById(R.id.tv_title);
        // The index must be within the list, since the navigator asks only for indices below
        // getCount.
        tvSelectType.setText(tabs.get(index).title);

        // Only selection and deselection recolor the label, so the change happens at once instead
        // of fading while swiping.
        commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {

            @Override
            public void onSelected(int index, int totalCount) {
                tvSelectType.setTextColor(ContextCompat.getColor(context, R.color.color_225CF0));
            }

            @Override
            public void onDeselected(int index, int totalCount) {
                tvSelectType.setTextColor(ContextCompat.getColor(context, R.color.color_212121));
            }

            @Override
            public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {

            }

            @Override
            public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {

            }
        });
        // Forwards the tapped index with isChange set to true; if no callback has been set, the
        // tap is ignored.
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
        // A zero-height line keeps the shared indicator invisible, so only the label color marks
        // the selected tab.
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
     * Lets the hosting screen respond when a title is tapped.
     */
    public interface OnNavigatorAdapterClick{
        void navigatorAdapterClick(int position, boolean isChange);
    }
}
