/*
 * Supplies a ViewPager with fragments from a list, and lets setFragments swap the whole list.
 */
package com.milario.component.adapter;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import com.milario.common.base.BaseFragment;

import java.util.List;

public class ViewPagerAdapter extends FragmentPagerAdapter {
    List<BaseFragment> fragmentList;
    FragmentManager fm;

    public ViewPagerAdapter(FragmentManager fm, List<BaseFragment> fragmentList) {
        super(fm);
        this.fragmentList = fragmentList;
        this.fm=fm;
    }

    @Override
    public BaseFragment getItem(int i) {
        return fragmentList.get(i);
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }

    public void setFragments(List<BaseFragment> fragments) {
        // FragmentPagerAdapter finds fragments already attached to the FragmentManager by position
        // and reuses them. The old fragments are removed first; otherwise the pager would keep
        // showing them instead of the new list.
        if(this.fragmentList != null) {
            FragmentTransaction ft = fm.beginTransaction();
            for(BaseFragment f:this.fragmentList){
                ft.remove(f);
            }

            ft.commit();
            // Runs the removal immediately, before notifyDataSetChanged causes the new items to be
            // instantiated.
            fm.executePendingTransactions();

        }
        this.fragmentList = fragments;
        notifyDataSetChanged();
    }

}
