/*
 * Links ClientKeywordSearchActivity's eight view fields to views found under a root view, and
 * routes taps on search_back, search_cancel and search_delete_history to the activity's single
 * onClick method. The one-argument constructor uses the window's decor view as the root. Each
 * lookup fails right away with an exception naming the field when the view is missing or has the
 * wrong type. unbind clears every field and detaches the three listeners, and it can only run
 * once.
 */
package com.milario.component.ui.find.client.home;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milario.R;
import com.milario.component.widget.LabelLayoutView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ClientKeywordSearchActivity_ViewBinding implements Unbinder {
  private ClientKeywordSearchActivity target;

  /**
   * The three clickable views are kept here so that unbind can remove their listeners later.
   */
  private View searchBackView;

  private View searchCancelView;

  private View searchDeleteHistoryView;

  @UiThread
  public ClientKeywordSearchActivity_ViewBinding(ClientKeywordSearchActivity target) {
    // Searching from the decor view covers the whole window, so this form needs the content view
    // to be set already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClientKeywordSearchActivity_ViewBinding(final ClientKeywordSearchActivity target,
      View source) {
    this.target = target;

    View view;
    // The three clickable views are looked up first as plain Views for the listener, then cast for
    // the typed field; all three share onClick, which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.search_back, "field 'searchBack' and method 'onClick'");
    target.searchBack = Utils.castView(view, R.id.search_back, "field 'searchBack'", TextView.class);
    searchBackView = view;
    // Each listener is a debouncing wrapper, so a quick second tap on the same view is dropped
    // before it reaches onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining fields have no click handler and are found and cast in a single step.
    target.editSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'editSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.search_cancel, "field 'searchCancel' and method 'onClick'");
    target.searchCancel = Utils.castView(view, R.id.search_cancel, "field 'searchCancel'", TextView.class);
    searchCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_delete_history, "field 'searchDeleteHistory' and method 'onClick'");
    target.searchDeleteHistory = Utils.castView(view, R.id.search_delete_history, "field 'searchDeleteHistory'", TextView.class);
    searchDeleteHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.searchHistory = Utils.findRequiredViewAsType(source, R.id.search_history, "field 'searchHistory'", LabelLayoutView.class);
    target.searchCondition = Utils.findRequiredViewAsType(source, R.id.search_condition, "field 'searchCondition'", LinearLayout.class);
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClientKeywordSearchActivity target = this.target;
    // The target is read and set to null before the fields are cleared, so a repeated call fails
    // here instead of clearing things twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchBack = null;
    target.editSearch = null;
    target.searchCancel = null;
    target.searchDeleteHistory = null;
    target.searchHistory = null;
    target.searchCondition = null;
    target.rvData = null;
    target.refreshLayout = null;

    // Detaching the three listeners drops their references to the activity, so the views no longer
    // keep it reachable after unbind.
    searchBackView.setOnClickListener(null);
    searchBackView = null;
    searchCancelView.setOnClickListener(null);
    searchCancelView = null;
    searchDeleteHistoryView.setOnClickListener(null);
    searchDeleteHistoryView = null;
  }
}
