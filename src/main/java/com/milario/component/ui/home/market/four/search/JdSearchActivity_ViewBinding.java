/*
 * Binds the search screen's views into fields of a JdSearchActivity and sends clicks on six of
 * them to the activity's click method, and unbind later undoes both. The constructor finds each
 * view by id under a source view, casts it to the field's type and stores it on the target. The
 * six clickable views are also kept in this object's own fields so that unbind can detach their
 * listeners. unbind may run only once, and it leaves every bound field on the target null.
 */
package com.milario.component.ui.home.market.four.search;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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

public class JdSearchActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the bound views. unbind sets this to null, and that is how a second
   * unbind call is detected.
   */
  private JdSearchActivity target;

  /**
   * Kept only so unbind can remove the click listener on the search box; the other View fields
   * below do the same for their views.
   */
  private View editSearchView;

  private View searchBackView;

  private View searchDeleteHistoryView;

  private View clearEditSearchView;

  private View searchBtnView;

  private View searchImgOrderView;

  @UiThread
  public JdSearchActivity_ViewBinding(JdSearchActivity target) {
    // Uses the window's decor view as the search root, so every id must be somewhere in the
    // activity's full view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JdSearchActivity_ViewBinding(final JdSearchActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is not found under source, and the quoted text names
    // the field in the error. A layout missing any of these ids fails here rather than leaving a
    // null field.
    target.searchCondition = Utils.findRequiredView(source, R.id.search_condition, "field 'searchCondition'");
    target.mHistoryLabel = Utils.findRequiredViewAsType(source, R.id.search_history, "field 'mHistoryLabel'", LabelLayoutView.class);
    target.mHotLabel = Utils.findRequiredViewAsType(source, R.id.search_hot, "field 'mHotLabel'", LabelLayoutView.class);
    view = Utils.findRequiredView(source, R.id.edit_search, "field 'mEtSearch' and method 'click'");
    // castView checks that the found view is an EditText. The uncast view is the one that gets the
    // listener and is kept for unbind.
    target.mEtSearch = Utils.castView(view, R.id.edit_search, "field 'mEtSearch'", EditText.class);
    editSearchView = view;
    // The debouncing listener filters out rapid repeat clicks. All six clickable views share
    // target.click, which has to tell them apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.mKeyRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_search_key, "field 'mKeyRecyclerView'", RecyclerView.class);
    target.mRecyclerViewResult = Utils.findRequiredViewAsType(source, R.id.recycler_search_result, "field 'mRecyclerViewResult'", RecyclerView.class);
    target.searchResult = Utils.findRequiredViewAsType(source, R.id.search_result, "field 'searchResult'", LinearLayout.class);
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
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.searchBaseLine = Utils.findRequiredView(source, R.id.search_base_line, "field 'searchBaseLine'");
    view = Utils.findRequiredView(source, R.id.search_delete_history, "field 'searchDeleteHistory' and method 'click'");
    target.searchDeleteHistory = Utils.castView(view, R.id.search_delete_history, "field 'searchDeleteHistory'", TextView.class);
    searchDeleteHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.searchAll = Utils.findRequiredViewAsType(source, R.id.search_all, "field 'searchAll'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.clear_edit_search, "field 'clearEditSearch' and method 'click'");
    target.clearEditSearch = Utils.castView(view, R.id.clear_edit_search, "field 'clearEditSearch'", TextView.class);
    clearEditSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.mEmptyView = Utils.findRequiredView(source, R.id.search_empty_view, "field 'mEmptyView'");
    view = Utils.findRequiredView(source, R.id.search_key_btn, "field 'searchBtn' and method 'click'");
    target.searchBtn = Utils.castView(view, R.id.search_key_btn, "field 'searchBtn'", TextView.class);
    searchBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // searchImgWord is looked up between the cast and the listener setup; only view is used below,
    // so this order does not matter.
    view = Utils.findRequiredView(source, R.id.search_img, "field 'searchImgOrder' and method 'click'");
    target.searchImgOrder = Utils.castView(view, R.id.search_img, "field 'searchImgOrder'", ImageView.class);
    target.searchImgWord = Utils.findRequiredViewAsType(source, R.id.search_img_word, "field 'searchImgWord'", TextView.class);
    searchImgOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    JdSearchActivity target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so this binder no longer refers to the activity.
    this.target = null;

    // Nulling every bound field lets the views be released even if the activity object lives on.
    target.searchCondition = null;
    target.mHistoryLabel = null;
    target.mHotLabel = null;
    target.mEtSearch = null;
    target.mKeyRecyclerView = null;
    target.mRecyclerViewResult = null;
    target.searchResult = null;
    target.mRadioGroup = null;
    target.mRadioCount = null;
    target.mRadioPrice = null;
    target.mRadioTime = null;
    target.mRefreshLayout = null;
    target.searchBack = null;
    target.searchBaseLine = null;
    target.searchDeleteHistory = null;
    target.searchAll = null;
    target.clearEditSearch = null;
    target.mEmptyView = null;
    target.searchBtn = null;
    target.searchImgOrder = null;
    target.searchImgWord = null;

    // Each anonymous listener captured the activity, so leaving them in place would keep it
    // reachable through the views.
    editSearchView.setOnClickListener(null);
    editSearchView = null;
    searchBackView.setOnClickListener(null);
    searchBackView = null;
    searchDeleteHistoryView.setOnClickListener(null);
    searchDeleteHistoryView = null;
    clearEditSearchView.setOnClickListener(null);
    clearEditSearchView = null;
    searchBtnView.setOnClickListener(null);
    searchBtnView = null;
    searchImgOrderView.setOnClickListener(null);
    searchImgOrderView = null;
  }
}
