/*
 * Connects the address-editing screen's views to fields of DoctorAddAddressActivity and wires one
 * click handler, then undoes both in unbind. The constructor looks up each view by resource id
 * under a source root and fails if any of them is missing. It keeps the clickable place view in
 * view2131296376 so that unbind can detach its listener later. Calling unbind a second time
 * throws, because target is already null by then.
 */
package com.milario.component.ui.find.doctor;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milario.R;
import com.milario.component.widget.SwitchButton;

public class DoctorAddAddressActivity_ViewBinding implements Unbinder {
  private DoctorAddAddressActivity target;

  private View view2131296376;

  /**
   * Uses the activity's window decor view as the root, so the lookups search the whole window.
   */
  public DoctorAddAddressActivity_ViewBinding(DoctorAddAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DoctorAddAddressActivity_ViewBinding(final DoctorAddAddressActivity target, View source) {
    this.target = target;

    View view;
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.add_address_name, "field 'mEtName'", EditText.class);
    target.mEtMobile = Utils.findRequiredViewAsType(source, R.id.address_link_phone, "field 'mEtMobile'", EditText.class);
    // One lookup serves both the mTxtPlace field and the choosePlace handler, and the view is kept
    // so unbind can remove that handler.
    view = Utils.findRequiredView(source, R.id.doctor_address_place, "field 'mTxtPlace' and method 'choosePlace'");
    target.mTxtPlace = Utils.castView(view, R.id.doctor_address_place, "field 'mTxtPlace'", TextView.class);
    view2131296376 = view;
    // DebouncingOnClickListener ignores further clicks until a re-enable task it posts to the main
    // thread has run, so rapid taps call choosePlace once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.choosePlace(clickedView);
      }
    });
    target.mEtDetail = Utils.findRequiredViewAsType(source, R.id.address_detail_place, "field 'mEtDetail'", EditText.class);
    target.mSwitchButton = Utils.findRequiredViewAsType(source, R.id.address_default, "field 'mSwitchButton'", SwitchButton.class);
    target.mTxtSave = Utils.findRequiredViewAsType(source, R.id.address_save, "field 'mTxtSave'", TextView.class);
    target.mTxtDelete = Utils.findRequiredViewAsType(source, R.id.address_delete, "field 'mTxtDelete'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copying target into a local before clearing it lets the null check catch a repeated unbind
    // before any field is touched.
    DoctorAddAddressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtName = null;
    target.mEtMobile = null;
    target.mTxtPlace = null;
    target.mEtDetail = null;
    target.mSwitchButton = null;
    target.mTxtSave = null;
    target.mTxtDelete = null;

    // Removing the listener also drops the anonymous listener's reference to the activity.
    view2131296376.setOnClickListener(null);
    view2131296376 = null;
  }
}
