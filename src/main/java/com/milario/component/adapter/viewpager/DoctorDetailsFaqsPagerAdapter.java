/*
 * Pages a list of ready-made views in a ViewPager, using each View as both the page content and
 * the page key.
 */
package com.milario.component.adapter.viewpager;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class DoctorDetailsFaqsPagerAdapter extends PagerAdapter {

    private List<View> mDataList;

    public DoctorDetailsFaqsPagerAdapter(List<View> dataList) {
        mDataList = dataList;
    }

    @Override
    public int getCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // An identity match works because instantiateItem returns the very View it added to the
        // container.
        return view == o;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(mDataList.get(position));
        return mDataList.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        // After notifyDataSetChanged, views still in the list report their new index, while
        // removed ones get POSITION_NONE so the pager drops them.
        int index = mDataList.indexOf(object);
        if (index >= 0) {
            return index;
        }
        return POSITION_NONE;
    }
}
