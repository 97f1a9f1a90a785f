/*
 * Shows a content string, passed in at creation, in a GoodsDetailsWebView, loading it at most once
 * per fragment instance. newInstance stores the content under "content", and initData hands it to
 * the web view the first time the view is bound.
 */
package com.milario.component.fragment;

import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.milario.R;
import com.milario.common.base.BaseFragment;
import com.milario.component.widget.web.GoodsDetailsWebView;

public class DoctorFragment extends BaseFragment {
    @BindView(R.id.fragment_doctor_web)
    GoodsDetailsWebView mGoodsDetailsWebView;
    /**
     * Set only after a successful load, so a call made while the web view is still null is retried
     * by the next initData.
     */
    boolean isLoadData = false;
    public static DoctorFragment newInstance(String content) {
        DoctorFragment fragment = new DoctorFragment();
        Bundle bundle = new Bundle();
        bundle.putString("content", content);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_doctor_main;
    }

    @Override
    protected Class getPresenterClass() {
        // No presenter or view interface is used here.
        return null;
    }

    @Override
    protected Class getViewClass() {
        return null;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this, mRootView);

    }

    @Override
    protected void initData() {
        if(isLoadData){
            return;
        }
        String content = getArguments().getString("content");
        if (mGoodsDetailsWebView != null) {
            mGoodsDetailsWebView.loadData(content);
            isLoadData=true;
        }
    }

    @Override
    protected void initVisibleData() {

    }



}
