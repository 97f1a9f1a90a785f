/*
 * Binds six views from the store evaluation layout into fields of ClientStoreEvaluationActivity
 * and clears them again in unbind. No listeners are attached, so unbinding only has to null the
 * fields.
 */
package com.milario.component.ui.find.client.home;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milario.R;
import com.milario.common.widget.qmui.QMUILinearLayout;
import com.milario.common.widget.rating.AndRatingBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ClientStoreEvaluationActivity_ViewBinding implements Unbinder {
  private ClientStoreEvaluationActivity target;

  public ClientStoreEvaluationActivity_ViewBinding(ClientStoreEvaluationActivity target) {
    // Without an explicit root, lookups start from the window's decor view, so the layout must
    // already be set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public ClientStoreEvaluationActivity_ViewBinding(ClientStoreEvaluationActivity target,
      View source) {
    this.target = target;

    // Each lookup fails with an exception quoting its description string if the id is missing or
    // the view is not of the requested type.
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.top, "field 'linearLayout'", QMUILinearLayout.class);
    target.rvEvaluation = Utils.findRequiredViewAsType(source, R.id.rv_evaluation, "field 'rvEvaluation'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.client_store_score_count, "field 'tvCount'", TextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.client_store_score, "field 'tvScore'", TextView.class);
    target.rbScore = Utils.findRequiredViewAsType(source, R.id.rb_rating, "field 'rbScore'", AndRatingBar.class);
  }

  @Override
  public void unbind() {
    ClientStoreEvaluationActivity target = this.target;
    // Clearing this.target before the fields means a second unbind throws rather than running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearLayout = null;
    target.rvEvaluation = null;
    target.refreshLayout = null;
    target.tvCount = null;
    target.tvScore = null;
    target.rbScore = null;
  }
}
