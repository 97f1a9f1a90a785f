/*
 * Receives the pager events a MagicIndicator forwards, the attach and detach calls from
 * setNavigator, and data refresh requests.
 */
package com.milario.component.widget.magicIndicator.abs;

/**
 * What a MagicIndicator hands its pager callbacks to.
 */
public interface IPagerNavigator {

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    void onAttachToMagicIndicator();

    void onDetachFromMagicIndicator();

    void notifyDataSetChanged();
}
