/*
 * Receives the pager's scroll, selection and state events, plus the bounds of every title through
 * onPositionDataProvide, which it needs in order to place its mark.
 */
package com.milario.component.widget.magicIndicator.buildins.commonnavigator.abs;

import com.milario.component.widget.magicIndicator.buildins.commonnavigator.model.PositionData;

import java.util.List;

/**
 * The mark under the titles of a CommonNavigator.
 */
public interface IPagerIndicator {

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    void onPositionDataProvide(List<PositionData> dataList);
}
