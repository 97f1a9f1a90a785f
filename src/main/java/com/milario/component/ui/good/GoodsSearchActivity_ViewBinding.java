/*
 * Connects GoodsSearchActivity's view fields to views found by id under a given root, and sends
 * taps on six of them to the activity's single click(View) method through ButterKnife's debouncing
 * listener. The constructor does every lookup and all wiring in one pass. unbind undoes it once:
 * it clears the activity's fields and then detaches each listener. The six clickable views are
 * also kept in this object, because unbind must still reach them after the activity's own
 * references are gone.
 */
package com.milario.component.ui.good;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milario.R;
import com.milario.component.widget.LabelLayoutView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GoodsSearchActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here to detect a second call.
   */
  private GoodsSearchActivity target;

  /**
   * Kept only so unbind can detach this view's listener; the five View fields below do the same
   * for their views.
   */
  private View editSearchView;

  private View searchBackView;

  private View searchCancelView;

  private View searchDeleteHistoryView;

  private View searchImgView;

  private View clearEditSearchView;

  @UiThread
  public GoodsSearchActivity_ViewBinding(final GoodsSearchActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it holds the raw lookup so the same instance is cast into
    // the activity field, stored here and given the listener.
    View view;
    target.searchCondition = Utils.findRequiredView(source, R.id.search_condition, "field 'searchCondition'");
    target.mHistoryLabel = Utils.findRequiredViewAsType(source, R.id.search_history, "field 'mHistoryLabel'", LabelLayoutView.class);
    target.mHotLabel = Utils.findRequiredViewAsType(source, R.id.search_hot, "field 'mHotLabel'", LabelLayoutView.class);
    view = Utils.findRequiredView(source, R.id.edit_search, "field 'mEtSearch' and method 'click'");
    target.mEtSearch = Utils.castView(view, R.id.edit_search, "field 'mEtSearch'", EditText.class);
    editSearchView = view;
    // All six clickable views call the same target.click and pass the tapped view, so click has to
    // tell them apart by that view. The debouncing listener suppresses taps that arrive in quick
    // succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_search_key, "field 'mRecyclerView'", RecyclerView.class);
    target.mRecyclerViewResult = Utils.findRequiredViewAsType(source, R.id.recycler_search_result, "field 'mRecyclerViewResult'", RecyclerView.class);
    target.searchResult = Utils.findRequiredViewAsType(source, R.id.search_result, "field 'searchResult'", LinearLayout.class);
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.search_rg, "field 'mRadioGroup'", RadioGroup.class);
    target.mRadioCount = Utils.findRequiredViewAsType(source, R.id.search_count, "field 'mRadioCount'", RadioButton.class);
    target.mRadioPrice = Utils.findRequiredViewAsType(source, R.id.search_price, "field 'mRadioPrice'", RadioButton.class);
    target.mRadioTime = Utils.findRequiredViewAsType(source, R.id.search_time, "field 'mRadioTime'", RadioButton.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.search_back, "field 'searchBack' and method 'click'");
    target.searchBack = Utils.castView(view, R.id.search_back, "field 'searchBack'", ImageView.class);
    searchBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_cancel, "field 'searchCancel' and method 'click'");
    target.searchCancel = Utils.castView(view, R.id.search_cancel, "field 'searchCancel'", TextView.class);
    searchCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.searchBaseLine = Utils.findRequiredView(source, R.id.search_base_line, "field 'searchBaseLine'");
    view = Utils.findRequiredView(source, R.id.search_delete_history, "field 'searchDeleteHistory' and method 'click'");
    target.searchDeleteHistory = Utils.castView(view, R.id.search_delete_history, "field 'searchDeleteHistory'", ImageView.class);
    searchDeleteHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.searchAll = Utils.findRequiredViewAsType(source, R.id.search_all, "field 'searchAll'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.search_img, "field 'searchImg' and method 'click'");
    target.searchImg = Utils.castView(view, R.id.search_img, "field 'searchImg'", ImageView.class);
    searchImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.clear_edit_search, "field 'clearEditSearch' and method 'click'");
    target.clearEditSearch = Utils.castView(view, R.id.clear_edit_search, "field 'clearEditSearch'", ImageView.class);
    clearEditSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsSearchActivity target = this.target;
    // A second unbind throws rather than passing silently, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this every bound field is null, so activity code that runs after unbind must not touch
    // these views.
    target.searchCondition = null;
    target.mHistoryLabel = null;
    target.mHotLabel = null;
    target.mEtSearch = null;
    target.mRecyclerView = null;
    target.mRecyclerViewResult = null;
    target.searchResult = null;
    target.mRadioGroup = null;
    target.mRadioCount = null;
    target.mRadioPrice = null;
    target.mRadioTime = null;
    target.mRefreshLayout = null;
    target.searchBack = null;
    target.searchCancel = null;
    target.searchBaseLine = null;
    target.searchDeleteHistory = null;
    target.searchAll = null;
    target.searchImg = null;
    target.clearEditSearch = null;

    // Listeners are removed after the activity fields are cleared. Each anonymous listener holds
    // the activity, so detaching it keeps the views from keeping the activity reachable.
    editSearchView.setOnClickListener(null);
    editSearchView = null;
    searchBackView.setOnClickListener(null);
    searchBackView = null;
    searchCancelView.setOnClickListener(null);
    searchCancelView = null;
    searchDeleteHistoryView.setOnClickListener(null);
    searchDeleteHistoryView = null;
    searchImgView.setOnClickListener(null);
    searchImgView = null;
    clearEditSearchView.setOnClickListener(null);
    clearEditSearchView = null;
  }
}
