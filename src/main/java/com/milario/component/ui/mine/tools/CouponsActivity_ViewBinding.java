/*
 * Connects CouponsActivity's five @BindView fields and its @OnClick handler to the layout for
 * ButterKnife.bind. The constructor looks up each view under the given source and fails if a
 * required view is missing or has the wrong type. It also gives each of the three tab views a
 * DebouncingOnClickListener that forwards the click to clickTitle. unbind sets the fields to null,
 * removes those listeners, and throws if it is called a second time.
 */
package com.milario.component.ui.mine.tools;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milario.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CouponsActivity_ViewBinding implements Unbinder {
  private CouponsActivity target;

  /**
   * view7f090220, view7f090221 and view7f090222 keep the three tab views so unbind can detach
   * their listeners.
   */
  private View view7f090220;

  private View view7f090221;

  private View view7f090222;

  public CouponsActivity_ViewBinding(CouponsActivity target) {
    // Uses the window's decor view as the lookup root, so binding must happen after the content
    // view is set.
    this(target, target.getWindow().getDecorView());
  }

  public CouponsActivity_ViewBinding(final CouponsActivity target, View source) {
    this.target = target;

    View view;
    target.mEtCode = Utils.findRequiredViewAsType(source, R.id.coupons_code, "field 'mEtCode'", EditText.class);
    target.mTxtVerify = Utils.findRequiredViewAsType(source, R.id.coupons_verify, "field 'mTxtVerify'", TextView.class);
    target.mLayoutTitle = Utils.findRequiredViewAsType(source, R.id.coupons_title, "field 'mLayoutTitle'", LinearLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.coupons_refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.coupons_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    // The description string names the bound method in the error raised when the view is missing.
    view = Utils.findRequiredView(source, R.id.coupons_title1, "method 'clickTitle'");
    view7f090220 = view;
    // The debouncing listener drops rapid repeat clicks before forwarding to clickTitle, which
    // itself ignores a click on the active tab.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickTitle(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.coupons_title2, "method 'clickTitle'");
    view7f090221 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickTitle(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.coupons_title3, "method 'clickTitle'");
    view7f090222 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickTitle(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    CouponsActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtCode = null;
    target.mTxtVerify = null;
    target.mLayoutTitle = null;
    target.mRefreshLayout = null;
    target.mRecyclerView = null;

    // Removing the listeners stops the tab views from keeping a reference to the activity.
    view7f090220.setOnClickListener(null);
    view7f090220 = null;
    view7f090221.setOnClickListener(null);
    view7f090221 = null;
    view7f090222.setOnClickListener(null);
    view7f090222 = null;
  }
}
