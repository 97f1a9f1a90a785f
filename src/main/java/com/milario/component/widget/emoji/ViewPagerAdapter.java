/*
 * Supplies a fixed list of prebuilt page views to a ViewPager, adding a page's view when it is
 * instantiated and removing it when it is destroyed.
 */
package com.milario.component.widget.emoji;

import android.view.View;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.List;

/**
 * 表情视图页面适配器
 * 
 * 
 */
public class ViewPagerAdapter extends PagerAdapter {

	private List<View> pageViews; // 每页的表情视图

	public ViewPagerAdapter(List<View> pageViews) {
		this.pageViews = pageViews;
	}

	@Override
	public int getCount() {
		return pageViews.size();
	}

	@Override
	public int getItemPosition(Object object) {
		return super.getItemPosition(object);
	}

	@Override
	public void destroyItem(View container, int position, Object object) {
		ViewPager viewPager = (ViewPager) container;
		viewPager.removeView(pageViews.get(position));
	}

	@Override
	public Object instantiateItem(View container, int position) {
		ViewPager viewPager = (ViewPager) container;
		viewPager.addView(pageViews.get(position));
		// The view itself serves as the page key, which is why isViewFromObject compares by
		// identity.
		return pageViews.get(position);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return (view == object);
	}

}
