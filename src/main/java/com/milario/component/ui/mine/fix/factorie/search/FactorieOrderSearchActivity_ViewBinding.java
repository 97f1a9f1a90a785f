/*
 * Binds the three activity fields by id and gives each of search_back, search_keyword and
 * clear_edit_search a debouncing click listener. Every listener forwards to target.onClick, which
 * switches on the view id. The clicked views are also kept in this object so unbind can detach
 * their listeners and then drop every reference. Unbind nulls target first, so a second call
 * throws.
 */
package com.milario.component.ui.mine.fix.factorie.search;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milario.R;

/**
 * Binds the views of FactorieOrderSearchActivity and its click handler.
 */
public class FactorieOrderSearchActivity_ViewBinding implements Unbinder {
  private FactorieOrderSearchActivity target;

  /**
   * Held only so unbind can remove the listener; the activity has no field for this view.
   */
  private View searchBackView;

  private View searchKeywordView;

  private View clearEditSearchView;

  public FactorieOrderSearchActivity_ViewBinding(FactorieOrderSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FactorieOrderSearchActivity_ViewBinding(final FactorieOrderSearchActivity target, View source) {
    this.target = target;

    View view;
    target.editSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'editSearch'", EditText.class);
    target.searchCondition = Utils.findRequiredViewAsType(source, R.id.search_condition, "field 'searchCondition'", LinearLayout.class);
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.search_back, "method 'onClick'");
    searchBackView = view;
    // The debouncing listener ignores a second click made before its re-enable runs on the main
    // thread, so a fast double tap gives one onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_keyword, "method 'onClick'");
    searchKeywordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.clear_edit_search, "method 'onClick'");
    clearEditSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FactorieOrderSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editSearch = null;
    target.searchCondition = null;
    target.rvData = null;
    // Each listener is removed before its view reference is dropped, so a view that outlives the
    // binding no longer calls into the activity.
    searchBackView.setOnClickListener(null);
    searchBackView = null;
    searchKeywordView.setOnClickListener(null);
    searchKeywordView = null;
    clearEditSearchView.setOnClickListener(null);
    clearEditSearchView = null;
  }
}
