/*
 * Shows a fragment built from the fragment_child_data layout; every setup hook is empty and no
 * presenter or view class is returned, so only that layout appears.
 */
package com.milario.component.ui.mine.fix.manager.fragment;

import com.milario.R;
import com.milario.common.base.BaseFragment;

public class RegionalChildDataFragment extends BaseFragment {


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_child_data;
    }

    public static BaseFragment newInstance() {
        return new RegionalChildDataFragment();
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected Class getPresenterClass() {
        return null;
    }

    @Override
    protected Class getViewClass() {
        return null;
    }


}
