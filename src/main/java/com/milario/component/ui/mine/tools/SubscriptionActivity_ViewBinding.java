/*
 * Binds the three views of SubscriptionActivity to its fields and clears them again. The
 * one-argument constructor searches from the window's decor view. Each lookup fails with an
 * exception naming the field if the id is missing or the view has the wrong type. unbind nulls the
 * fields and the stored target.
 */
package com.milario.component.ui.mine.tools;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milario.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SubscriptionActivity_ViewBinding implements Unbinder {
  private SubscriptionActivity target;

  public SubscriptionActivity_ViewBinding(SubscriptionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SubscriptionActivity_ViewBinding(SubscriptionActivity target, View source) {
    this.target = target;

    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.sub_refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.sub_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.subscription_code, "field 'mEtSearch'", EditText.class);
  }

  @Override
  public void unbind() {
    SubscriptionActivity target = this.target;
    // unbind works only once, because the target is nulled below and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.mEtSearch = null;
  }
}
