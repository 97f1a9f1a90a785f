/*
 * Binds the twelve views of AddVerifyActivity to its fields and clears them in unbind. Fields
 * declared as plain View are found with findRequiredView, which does no type check. The others use
 * findRequiredViewAsType, which also checks the view's class. A missing id throws an exception
 * naming the field. The one-argument constructor searches the whole window from its decor view.
 * unbind nulls the fields and the stored target, and throws IllegalStateException if called a
 * second time.
 */
package com.milario.component.ui.mine.verify;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milario.R;

public class AddVerifyActivity_ViewBinding implements Unbinder {
  private AddVerifyActivity target;

  public AddVerifyActivity_ViewBinding(AddVerifyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddVerifyActivity_ViewBinding(AddVerifyActivity target, View source) {
    this.target = target;

    target.mTxtSubmit = Utils.findRequiredViewAsType(source, R.id.identify_to_submit, "field 'mTxtSubmit'", TextView.class);
    target.layoutCompanyName = Utils.findRequiredViewAsType(source, R.id.view_add_company_name, "field 'layoutCompanyName'", LinearLayout.class);
    // line2 and the address rows are only shown or hidden, so no specific view type is required.
    target.line2 = Utils.findRequiredView(source, R.id.view_add_company_name_line, "field 'line2'");
    target.editTextName = Utils.findRequiredViewAsType(source, R.id.add_identify_name, "field 'editTextName'", EditText.class);
    target.editTextCompany = Utils.findRequiredViewAsType(source, R.id.et_add_company_name, "field 'editTextCompany'", EditText.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_verify_phone, "field 'tvPhone'", TextView.class);
    target.vAddress = Utils.findRequiredView(source, R.id.view_add_address, "field 'vAddress'");
    target.vAddressLine = Utils.findRequiredView(source, R.id.view_add_address_line, "field 'vAddressLine'");
    target.vAddressDetail = Utils.findRequiredView(source, R.id.view_add_address_detail, "field 'vAddressDetail'");
    target.vAddressDetailLine = Utils.findRequiredView(source, R.id.view_add_address_detail_line, "field 'vAddressDetailLine'");
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.et_add_address, "field 'tvAddress'", TextView.class);
    target.etAddressDetail = Utils.findRequiredViewAsType(source, R.id.view_add_address_detail_et, "field 'etAddressDetail'", EditText.class);
  }

  @Override
  public void unbind() {
    AddVerifyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtSubmit = null;
    target.layoutCompanyName = null;
    target.line2 = null;
    target.editTextName = null;
    target.editTextCompany = null;
    target.tvPhone = null;
    target.vAddress = null;
    target.vAddressLine = null;
    target.vAddressDetail = null;
    target.vAddressDetailLine = null;
    target.tvAddress = null;
    target.etAddressDetail = null;
  }
}
