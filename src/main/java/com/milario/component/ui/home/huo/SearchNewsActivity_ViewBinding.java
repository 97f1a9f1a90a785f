/*
 * Connects SearchNewsActivity's three annotated fields and its back-icon click to the views of a
 * layout, and undoes that on unbind. The one-argument constructor searches from the window's decor
 * view. Each lookup throws when its id is missing, so the content view must be set first. unbind
 * works once.
 */
package com.milario.component.ui.home.huo;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milario.R;

public class SearchNewsActivity_ViewBinding implements Unbinder {
  private SearchNewsActivity target;

  private View searchBackView;

  public SearchNewsActivity_ViewBinding(SearchNewsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchNewsActivity_ViewBinding(final SearchNewsActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_search, "field 'mRecyclerView'", RecyclerView.class);
    target.mTxtTips = Utils.findRequiredViewAsType(source, R.id.search_tips_txt, "field 'mTxtTips'", TextView.class);
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'mEtSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.search_back, "method 'onBackIv'");
    searchBackView = view;
    // The debouncing listener drops a click that follows one already handled too closely, so a
    // double tap calls onBackIv once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackIv(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SearchNewsActivity target = this.target;
    // A second unbind throws here, before any field or listener is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mTxtTips = null;
    target.mEtSearch = null;

    searchBackView.setOnClickListener(null);
    searchBackView = null;
  }
}
