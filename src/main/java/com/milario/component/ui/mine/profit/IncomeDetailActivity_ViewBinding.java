/*
 * Finds the activity's views, stores them in its fields and routes taps on four of them to the
 * activity's clickBack and click handlers. The second constructor does all the work, and the first
 * uses the window's decor view as the search root. Each clickable view is kept in a field so that
 * unbind can remove its listener and release the activity. unbind may run only once.
 */
package com.milario.component.ui.mine.profit;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milario.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class IncomeDetailActivity_ViewBinding implements Unbinder {
  private IncomeDetailActivity target;

  /**
   * Kept only so unbind can remove the listeners set on these views.
   */
  private View titleTextClickView;
  private View titleArrowClickView;
  private View backClickView;
  private View rightClickView;

  public IncomeDetailActivity_ViewBinding(IncomeDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public IncomeDetailActivity_ViewBinding(final IncomeDetailActivity target, View source) {
    this.target = target;

    // Each required lookup fails if the view is missing or of another type, and the quoted text
    // names the field in that error.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.income_refresh, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.income_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.titleView = Utils.findRequiredView(source, R.id.income_title_view, "field 'titleView'");
    View view;
    // The title text is both stored as mTxtTitle and wired to clickBack, and the arrow below gets
    // the same handler, so either tap opens the type dialog.
    view = Utils.findRequiredView(source, R.id.income_title, "field 'mTxtTitle' and method 'clickBack'");
    target.mTxtTitle = Utils.castView(view, R.id.income_title, "field 'mTxtTitle'", TextView.class);
    titleTextClickView = view;
    // The debouncing listener passes only one of several rapid taps through to the handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickBack(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.income_title_arrow, "field 'mTitleIv' and method 'clickBack'");
    target.mTitleIv = Utils.castView(view, R.id.income_title_arrow, "field 'mTitleIv'", ImageView.class);
    titleArrowClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickBack(clicked);
      }
    });
    target.mTxtBottomTxt = Utils.findRequiredViewAsType(source, R.id.promotion_income_txt, "field 'mTxtBottomTxt'", TextView.class);
    target.content = Utils.findRequiredView(source, R.id.income_parent, "field 'content'");
    target.mRightTv = Utils.findRequiredViewAsType(source, R.id.profit_right_tv, "field 'mRightTv'", TextView.class);
    target.mRightIv = Utils.findRequiredViewAsType(source, R.id.profit_right_arrow, "field 'mRightIv'", ImageView.class);
    // The back view is looked up only for its click, with no field assigned on the activity.
    view = Utils.findRequiredView(source, R.id.income_back, "method 'clickBack'");
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickBack(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.income_detail_right, "method 'click'");
    rightClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    IncomeDetailActivity target = this.target;
    // A second call fails because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.titleView = null;
    target.mTxtTitle = null;
    target.mTitleIv = null;
    target.mTxtBottomTxt = null;
    target.content = null;
    target.mRightTv = null;
    target.mRightIv = null;

    // Listeners are removed before the references are dropped, so the views no longer hold
    // handlers that point at the activity.
    titleTextClickView.setOnClickListener(null);
    titleTextClickView = null;
    titleArrowClickView.setOnClickListener(null);
    titleArrowClickView = null;
    backClickView.setOnClickListener(null);
    backClickView = null;
    rightClickView.setOnClickListener(null);
    rightClickView = null;
  }
}
