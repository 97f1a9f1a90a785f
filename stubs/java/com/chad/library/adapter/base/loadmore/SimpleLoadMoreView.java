// Stand-in for BaseRecyclerViewAdapterHelper 2.x: SimpleLoadMoreView, the default load-more footer, built in code.
package com.chad.library.adapter.base.loadmore;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public class SimpleLoadMoreView extends LoadMoreView {
    private final int mLoadingId = View.generateViewId();
    private final int mFailId = View.generateViewId();
    private final int mEndId = View.generateViewId();

    @Override
    public View createView(ViewGroup parent) {
        Context context = parent.getContext();
        FrameLayout layout = new FrameLayout(context);
        layout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        layout.addView(label(context, mLoadingId, "正在加载中..."));
        layout.addView(label(context, mFailId, "加载失败"));
        layout.addView(label(context, mEndId, "没有更多数据"));
        return layout;
    }

    private static TextView label(Context context, int id, String text) {
        TextView view = new TextView(context);
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        view.setId(id);
        view.setText(text);
        view.setTextColor(Color.DKGRAY);
        view.setGravity(Gravity.CENTER);
        view.setPadding(0, padding, 0, padding);
        view.setVisibility(View.GONE);
        view.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    /**
     * This stub returns 0 and has no layout resource, unlike the library's SimpleLoadMoreView,
     * which returns its own footer layout; here the footer is built in code by createView.
     */
    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    protected int getLoadingViewId() {
        return mLoadingId;
    }

    @Override
    protected int getLoadFailViewId() {
        return mFailId;
    }

    @Override
    protected int getLoadEndViewId() {
        return mEndId;
    }
}
