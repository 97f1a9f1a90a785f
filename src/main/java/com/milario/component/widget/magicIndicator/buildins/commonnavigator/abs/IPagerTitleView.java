package com.milario.component.widget.magicIndicator.buildins.commonnavigator.abs;

/**
 * A title of a CommonNavigator. enter/leave percents run from 0 to 1 while the pager scrolls.
 */
public interface IPagerTitleView {

    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

    void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);

    void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);
}
