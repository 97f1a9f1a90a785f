/*
 * Pages a list of ready-made views in a ViewPager, and each page object is the View itself. A
 * page's view is added to the container when the page is created and removed when it is destroyed.
 * A null list gives zero pages.
 */
package com.milario.component.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class GoodsDetailsFaqsPagerAdapter extends PagerAdapter {

    private List<View> mDataList;
    public GoodsDetailsFaqsPagerAdapter(List<View> list) {
        this.mDataList = list;
    }

    @Override
    public int getCount() {
        return null == mDataList ? 0 : mDataList.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = mDataList.get(position);
        container.addView(view);
        return mDataList.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        return arg0 == arg1;
    }

    /**
     * The list is held by reference, so after a caller changes it, a view still present keeps its
     * page at its new index, and a removed view gets POSITION_NONE, which makes the pager destroy
     * that page.
     */
    @Override
    public int getItemPosition(Object object) {
        int index = mDataList.indexOf(object);
        if (index >= 0) {
            return index;
        } else {
            return POSITION_NONE;
        }
    }

}
