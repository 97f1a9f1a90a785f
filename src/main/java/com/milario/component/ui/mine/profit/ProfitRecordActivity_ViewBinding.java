/*
 * Fills the activity's view fields by looking up ids in a root view and sends clicks on the sort
 * container to clickTitle. unbind clears those fields and the click listener, and may run only
 * once per binding.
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
import com.milario.component.widget.magicIndicator.MagicIndicator;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ProfitRecordActivity_ViewBinding implements Unbinder {
  private ProfitRecordActivity target;

  /**
   * Keeps the sort container so unbind can remove its listener.
   */
  private View view7f090b9b;

  public ProfitRecordActivity_ViewBinding(ProfitRecordActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set, as
    // initViews does before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  public ProfitRecordActivity_ViewBinding(final ProfitRecordActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when the id is missing or the view has another type; the quoted text
    // names the field in that error.
    target.mTxtSort = Utils.findRequiredViewAsType(source, R.id.profit_record_sort_tv, "field 'mTxtSort'", TextView.class);
    target.mIvSort = Utils.findRequiredViewAsType(source, R.id.profit_record_sort_iv, "field 'mIvSort'", ImageView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.profit_record_refresh, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.profit_record_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mRightTv = Utils.findRequiredViewAsType(source, R.id.profit_right_tv, "field 'mRightTv'", TextView.class);
    target.mRightIv = Utils.findRequiredViewAsType(source, R.id.profit_right_arrow, "field 'mRightIv'", ImageView.class);
    target.chooseView = Utils.findRequiredView(source, R.id.profit_record_choose, "field 'chooseView'");
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.profit_record_indicator, "field 'magicIndicator'", MagicIndicator.class);
    view = Utils.findRequiredView(source, R.id.profit_record_sort, "method 'clickTitle'");
    view7f090b9b = view;
    // A debouncing listener, so rapid repeat taps do not each run clickTitle.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickTitle(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ProfitRecordActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtSort = null;
    target.mIvSort = null;
    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.mRightTv = null;
    target.mRightIv = null;
    target.chooseView = null;
    target.magicIndicator = null;

    // Removing the listener drops its reference to the activity held by the anonymous class.
    view7f090b9b.setOnClickListener(null);
    view7f090b9b = null;
  }
}
