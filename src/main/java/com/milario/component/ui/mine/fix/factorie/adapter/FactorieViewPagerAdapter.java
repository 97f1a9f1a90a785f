/*
 * Supplies a ViewPager with fragments from a list, where the list index is the page position.
 * setFragments replaces the whole set and removes the old fragments from the FragmentManager
 * first.
 */
package com.milario.component.ui.mine.fix.factorie.adapter;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import com.milario.common.base.BaseFragment;

import java.util.List;

public class FactorieViewPagerAdapter extends FragmentPagerAdapter {

    List<BaseFragment> fragmentList;
    /**
     * Kept so setFragments can remove the old fragments.
     */
    FragmentManager fm;

    public FactorieViewPagerAdapter(FragmentManager fm, List<BaseFragment> fragmentList) {
        super(fm);
        this.fragmentList = fragmentList;
        this.fm = fm;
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
        // The old fragments are removed and executed synchronously before the swap.
        // FragmentPagerAdapter looks up fragments it already added by tag, and would reattach
        // those instead of calling getItem for the new list.
        if (this.fragmentList != null) {
            FragmentTransaction ft = fm.beginTransaction();
            for (BaseFragment f : this.fragmentList) {
                ft.remove(f);
            }
            ft.commit();
            fm.executePendingTransactions();
        }

        this.fragmentList = fragments;
        notifyDataSetChanged();
    }
}
