/*
 * Finds the views of a GoodsSearchActivity layout by id, assigns them to the activity's fields and
 * sends clicks on six of them to the activity's click method. The constructor does all lookups in
 * one pass. Later, unbind nulls the activity's fields, detaches the six listeners and clears its
 * own references. Each private View field exists only so unbind can reach a view whose listener it
 * must remove, and an instance can be unbound only once.
 */
package com.milario.component.ui.home.good;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milario.R;
import com.milario.component.widget.LabelLayoutView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GoodsSearchActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; its null value marks the binding as already cleared.
   */
  private GoodsSearchActivity target;

  private View editSearchView;

  private View searchBackView;

  private View searchKeyBtnView;

  private View searchDeleteHistoryView;

  private View searchImgView;

  private View clearEditSearchView;

  /**
   * Searches from the window's decor view, so the content view must be set before this constructor
   * runs, or the first required lookup throws.
   */
  public GoodsSearchActivity_ViewBinding(GoodsSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GoodsSearchActivity_ViewBinding(final GoodsSearchActivity target, View source) {
    this.target = target;

    View view;
    // searchCondition, mRadioTitle, searchBaseLine and mEmptyView are stored as plain View, so no
    // type check is made for them.
    target.searchCondition = Utils.findRequiredView(source, R.id.search_condition, "field 'searchCondition'");
    target.mHistoryLabel = Utils.findRequiredViewAsType(source, R.id.search_history, "field 'mHistoryLabel'", LabelLayoutView.class);
    target.mHotLabel = Utils.findRequiredViewAsType(source, R.id.search_hot, "field 'mHotLabel'", LabelLayoutView.class);
    // Even the EditText sends taps to click; all six clickable views share that one method, which
    // receives the clicked view as its argument.
    view = Utils.findRequiredView(source, R.id.edit_search, "field 'mEtSearch' and method 'click'");
    // castView throws if the view under edit_search is not an EditText, and the description string
    // names the field in that error.
    target.mEtSearch = Utils.castView(view, R.id.edit_search, "field 'mEtSearch'", EditText.class);
    editSearchView = view;
    // DebouncingOnClickListener ignores a click that arrives before the library's shared flag from
    // the previous click is reset on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Calls through the captured final target, not this.target, so clicks still reach the
        // activity until unbind removes the listener.
        target.click(v);
      }
    });
    target.mKeyRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_search_key, "field 'mKeyRecyclerView'", RecyclerView.class);
    target.mRecyclerViewResult = Utils.findRequiredViewAsType(source, R.id.recycler_search_result, "field 'mRecyclerViewResult'", RecyclerView.class);
    target.searchResult = Utils.findRequiredViewAsType(source, R.id.search_result, "field 'searchResult'", LinearLayout.class);
    target.mRadioTitle = Utils.findRequiredView(source, R.id.search_rg_p, "field 'mRadioTitle'");
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.search_rg, "field 'mRadioGroup'", RadioGroup.class);
    target.mRadioCount = Utils.findRequiredViewAsType(source, R.id.search_count, "field 'mRadioCount'", RadioButton.class);
    target.mRadioPrice = Utils.findRequiredViewAsType(source, R.id.search_price, "field 'mRadioPrice'", RadioButton.class);
    target.mRadioTime = Utils.findRequiredViewAsType(source, R.id.search_time, "field 'mRadioTime'", RadioButton.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.search_back, "field 'searchBack' and method 'click'");
    target.searchBack = Utils.castView(view, R.id.search_back, "field 'searchBack'", TextView.class);
    searchBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_key_btn, "field 'searchBtn' and method 'click'");
    target.searchBtn = Utils.castView(view, R.id.search_key_btn, "field 'searchBtn'", TextView.class);
    searchKeyBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.searchBaseLine = Utils.findRequiredView(source, R.id.search_base_line, "field 'searchBaseLine'");
    view = Utils.findRequiredView(source, R.id.search_delete_history, "field 'searchDeleteHistory' and method 'click'");
    target.searchDeleteHistory = Utils.castView(view, R.id.search_delete_history, "field 'searchDeleteHistory'", TextView.class);
    searchDeleteHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.searchAll = Utils.findRequiredViewAsType(source, R.id.search_all, "field 'searchAll'", RadioButton.class);
    // The field searchImgOrder is bound from the search_img id; the field name and the id differ.
    view = Utils.findRequiredView(source, R.id.search_img, "field 'searchImgOrder' and method 'click'");
    target.searchImgOrder = Utils.castView(view, R.id.search_img, "field 'searchImgOrder'", ImageView.class);
    // This lookup sits between the cast and saving searchImgView, which works because the local
    // view variable still holds the search_img view.
    target.searchImgWord = Utils.findRequiredViewAsType(source, R.id.search_img_word, "field 'searchImgWord'", TextView.class);
    searchImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.clear_edit_search, "field 'clearEditSearch' and method 'click'");
    target.clearEditSearch = Utils.castView(view, R.id.clear_edit_search, "field 'clearEditSearch'", TextView.class);
    clearEditSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    // Every id in this constructor is required: if the layout lacks any of them, construction
    // throws at that lookup, and the fields assigned before it stay set.
    target.mEmptyView = Utils.findRequiredView(source, R.id.search_empty_view, "field 'mEmptyView'");
  }

  @Override
  public void unbind() {
    GoodsSearchActivity target = this.target;
    // Guards against a second unbind: target is nulled right after, so only the first call gets
    // past this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchCondition = null;
    target.mHistoryLabel = null;
    target.mHotLabel = null;
    target.mEtSearch = null;
    target.mKeyRecyclerView = null;
    target.mRecyclerViewResult = null;
    target.searchResult = null;
    target.mRadioTitle = null;
    target.mRadioGroup = null;
    target.mRadioCount = null;
    target.mRadioPrice = null;
    target.mRadioTime = null;
    target.mRefreshLayout = null;
    target.searchBack = null;
    target.searchBtn = null;
    target.searchBaseLine = null;
    target.searchDeleteHistory = null;
    target.searchAll = null;
    target.searchImgOrder = null;
    target.searchImgWord = null;
    target.clearEditSearch = null;
    target.mEmptyView = null;

    // Listeners are removed after the activity fields are cleared; removing them releases the
    // anonymous listeners that still reference the activity.
    editSearchView.setOnClickListener(null);
    editSearchView = null;
    searchBackView.setOnClickListener(null);
    searchBackView = null;
    searchKeyBtnView.setOnClickListener(null);
    searchKeyBtnView = null;
    searchDeleteHistoryView.setOnClickListener(null);
    searchDeleteHistoryView = null;
    searchImgView.setOnClickListener(null);
    searchImgView = null;
    clearEditSearchView.setOnClickListener(null);
    clearEditSearchView = null;
  }
}
