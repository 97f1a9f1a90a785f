/*
 * Pages through a fixed list of prebuilt views in a ViewPager. Each view is added to the container
 * when its page is created and removed when the page is destroyed, and the view itself serves as
 * the page key.
 */
package com.milario.component.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * @Description: GuidePageAdapter
 */


public class GuidePageAdapter extends PagerAdapter{

    private List<View> viewList;

    public GuidePageAdapter(List<View> viewList){
        this.viewList = viewList;
    }

    @Override
    public int getCount() {
        // A null list gives zero pages instead of throwing.
        return viewList != null ? viewList.size() : 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Comparing by identity works because instantiateItem returns the page view itself as the
        // key.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        container.addView(viewList.get(position));
        return viewList.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(viewList.get(position));
    }

}
