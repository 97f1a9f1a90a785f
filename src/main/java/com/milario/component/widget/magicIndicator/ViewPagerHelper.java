/*
 * Adds a listener to the pager that passes every page change on to the indicator, then selects the
 * pager's current page right away.
 */
package com.milario.component.widget.magicIndicator;

import androidx.viewpager.widget.ViewPager;

/**
 * Forwards a ViewPager's page changes to a MagicIndicator.
 */
public class ViewPagerHelper {

    /**
     * Call this after the indicator's navigator is set, since the immediate selection is dropped
     * when there is no navigator.
     */
    public static void bind(final MagicIndicator magicIndicator, ViewPager viewPager) {
        // The listener is never removed, so binding the same pair twice forwards every event
        // twice.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                magicIndicator.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                magicIndicator.onPageScrollStateChanged(state);
            }
        });
        // The indicator starts on the pager's current page.
        magicIndicator.onPageSelected(viewPager.getCurrentItem());
    }
}
