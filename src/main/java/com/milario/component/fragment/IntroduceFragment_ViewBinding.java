/*
 * Connects IntroduceFragment's view fields and search click to the inflated layout, and releases
 * them again. The constructor looks up each id in source and assigns the typed result straight
 * into the fragment's package-private fields, then wires the search view to toSearch. unbind
 * clears the same fields and the listener. Only the views listed here are set, so fields such as
 * mAdapter stay under the fragment's own control.
 */
package com.milario.component.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milario.R;
import com.milario.component.widget.banner.MZBannerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class IntroduceFragment_ViewBinding implements Unbinder {
    private IntroduceFragment target;

    private View viewIntroSearch;

    public IntroduceFragment_ViewBinding(final IntroduceFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type, and
        // uses the quoted text to name the field in the error.
        target.mMZBanner = Utils.findRequiredViewAsType(source, R.id.introduce_banner, "field 'mMZBanner'", MZBannerView.class);
        target.llBanner = Utils.findRequiredViewAsType(source,R.id.ll_banner,"field 'llBanner'", LinearLayout.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.intro_refresh, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.mLayoutTitle = Utils.findRequiredView(source, R.id.layout_introduce_title, "field 'mLayoutTitle'");
        target.mLayoutTitle1 = Utils.findRequiredView(source, R.id.layout_introduce_title1, "field 'mLayoutTitle1'");
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_intro_recycler, "field 'mRecyclerView'", RecyclerView.class);

        viewIntroSearch = Utils.findRequiredView(source, R.id.fragment_intro_search, "method 'toSearch'");
        // The debouncing listener drops taps that follow too closely on the previous one before
        // calling toSearch.
        viewIntroSearch.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.toSearch();
            }

        });

    }

    @Override
    public void unbind() {
        IntroduceFragment target = this.target;
        // A second call to unbind throws, because the first call clears the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mMZBanner = null;
        target.llBanner = null;
        target.mRefreshLayout = null;
        target.mLayoutTitle = null;
        target.mLayoutTitle1 = null;
        target.mRecyclerView = null;

        viewIntroSearch.setOnClickListener(null);
        viewIntroSearch = null;
    }
}
