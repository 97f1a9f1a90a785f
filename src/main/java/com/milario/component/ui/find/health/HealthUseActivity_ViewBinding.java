/*
 * Wires HealthUseActivity to its layout by looking up eleven required views under a root view and
 * storing each in the activity's package-visible fields. If an id is missing, the error names the
 * quoted field. No click listeners are attached here; the activity itself observes clicks on the
 * submit view. unbind() clears the target reference first, so a second call throws, and then nulls
 * every field it set.
 */
package com.milario.component.ui.find.health;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milario.R;
import com.milario.component.widget.LabelLayoutView;

public class HealthUseActivity_ViewBinding implements Unbinder {
  private HealthUseActivity target;

  public HealthUseActivity_ViewBinding(HealthUseActivity target) {
    // The decor view is the search root, so this must run after the content view is set.
    // HealthUseActivity.initViews does this by setting its layout before binding.
    this(target, target.getWindow().getDecorView());
  }

  public HealthUseActivity_ViewBinding(HealthUseActivity target, View source) {
    this.target = target;

    target.mLogo = Utils.findRequiredViewAsType(source, R.id.use_health_logo, "field 'mLogo'", ImageView.class);
    target.mTxtTime = Utils.findRequiredViewAsType(source, R.id.use_healthy_time, "field 'mTxtTime'", TextView.class);
    target.mTxtName = Utils.findRequiredViewAsType(source, R.id.use_healthy_name, "field 'mTxtName'", TextView.class);
    target.mTxtBuyTime = Utils.findRequiredViewAsType(source, R.id.use_healthy_buy_time, "field 'mTxtBuyTime'", TextView.class);
    target.mTxtCount = Utils.findRequiredViewAsType(source, R.id.use_healthy_count, "field 'mTxtCount'", TextView.class);
    target.mTxtMoney = Utils.findRequiredViewAsType(source, R.id.use_healthy_money, "field 'mTxtMoney'", TextView.class);
    target.mTxtStatus = Utils.findRequiredViewAsType(source, R.id.use_healthy_status, "field 'mTxtStatus'", TextView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.use_health_used_title, "field 'mTitle'", TextView.class);
    // The two label rows are bound as LabelLayoutView, so the layout must declare that type at
    // these ids or the typed lookup fails.
    target.mUsedView = Utils.findRequiredViewAsType(source, R.id.use_health_used, "field 'mUsedView'", LabelLayoutView.class);
    target.mUnUsedView = Utils.findRequiredViewAsType(source, R.id.use_health_unused, "field 'mUnUsedView'", LabelLayoutView.class);
    target.mSubmit = Utils.findRequiredViewAsType(source, R.id.healthy_submit, "field 'mSubmit'", TextView.class);
  }

  @Override
  public void unbind() {
    HealthUseActivity target = this.target;
    // Reading and clearing the target first makes a repeated unbind fail at once instead of
    // nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLogo = null;
    target.mTxtTime = null;
    target.mTxtName = null;
    target.mTxtBuyTime = null;
    target.mTxtCount = null;
    target.mTxtMoney = null;
    target.mTxtStatus = null;
    target.mTitle = null;
    target.mUsedView = null;
    target.mUnUsedView = null;
    target.mSubmit = null;
  }
}
