/*
 * Binds the five views of the edit-profile layout onto BrokerModificationInformationActivity
 * fields, two of them RecyclerViews; unbind nulls them all and may run only once. No click
 * listeners are installed, so unbind has none to clear.
 */
package com.milario.component.ui.mine.fix.broker;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milario.R;

public class BrokerModificationInformationActivity_ViewBinding implements Unbinder {
  private BrokerModificationInformationActivity target;

  public BrokerModificationInformationActivity_ViewBinding(BrokerModificationInformationActivity target) {
    // Views are searched in the window decor view, so this form is only valid after the activity's
    // content is set.
    this(target, target.getWindow().getDecorView());
  }

  public BrokerModificationInformationActivity_ViewBinding(BrokerModificationInformationActivity target,
      View source) {
    this.target = target;

    // Each lookup fails with the quoted field name if the id is missing or the view is of another
    // class.
    target.etDetailedAddress = Utils.findRequiredViewAsType(source, R.id.et_detailed_address, "field 'etDetailedAddress'", EditText.class);
    target.rvDoorPhoto = Utils.findRequiredViewAsType(source, R.id.rv_door_photo, "field 'rvDoorPhoto'", RecyclerView.class);
    target.rvBusinessLicense = Utils.findRequiredViewAsType(source, R.id.rv_business_license, "field 'rvBusinessLicense'", RecyclerView.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    target.brokerLlItem = Utils.findRequiredViewAsType(source, R.id.broker_ll_item, "field 'brokerLlItem'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BrokerModificationInformationActivity target = this.target;
    // target is cleared just after this check, so calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etDetailedAddress = null;
    target.rvDoorPhoto = null;
    target.rvBusinessLicense = null;
    target.tvSubmit = null;
    target.brokerLlItem = null;
  }
}
