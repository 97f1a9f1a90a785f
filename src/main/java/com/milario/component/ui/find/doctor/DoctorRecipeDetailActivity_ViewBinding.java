/*
 * Fills each @BindView field of DoctorRecipeDetailActivity with its view from the layout, and
 * nulls those fields again on unbind. The one-argument constructor searches the window's decor
 * view, and the two-argument one searches any given root. Every lookup is required, so a missing
 * id or wrong view type fails at bind time with a message naming the field. unbind may run only
 * once; target then becomes null and a second call throws.
 */
package com.milario.component.ui.find.doctor;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milario.R;

public class DoctorRecipeDetailActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; unbind uses that to detect a second call.
   */
  private DoctorRecipeDetailActivity target;

  @UiThread
  public DoctorRecipeDetailActivity_ViewBinding(DoctorRecipeDetailActivity target) {
    // The decor view holds the whole window, so the content layout must already be set, as
    // initViews does before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DoctorRecipeDetailActivity_ViewBinding(DoctorRecipeDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType finds the id under source and casts to the given class; the quoted
    // field text only feeds its error message.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.doctor_recipe_detail_recipe, "field 'mRecyclerView'", RecyclerView.class);
    target.mTxtName = Utils.findRequiredViewAsType(source, R.id.doctor_recipe_detail_p_name, "field 'mTxtName'", TextView.class);
    target.mTxtBirth = Utils.findRequiredViewAsType(source, R.id.doctor_recipe_detail_birth, "field 'mTxtBirth'", TextView.class);
    target.mTxtSex = Utils.findRequiredViewAsType(source, R.id.doctor_recipe_detail_sex, "field 'mTxtSex'", TextView.class);
    target.mTxtAge = Utils.findRequiredViewAsType(source, R.id.doctor_recipe_detail_age, "field 'mTxtAge'", TextView.class);
    target.mTxtWaddingState = Utils.findRequiredViewAsType(source, R.id.doctor_recipe_detail_wadding_state, "field 'mTxtWaddingState'", TextView.class);
    target.mTxtWeight = Utils.findRequiredViewAsType(source, R.id.doctor_recipe_detail_weight_num, "field 'mTxtWeight'", TextView.class);
    target.mTxtNo = Utils.findRequiredViewAsType(source, R.id.doctor_recipe_detail_no, "field 'mTxtNo'", TextView.class);
    target.mTxtBlNo = Utils.findRequiredViewAsType(source, R.id.doctor_recipe_detail_bl_no, "field 'mTxtBlNo'", TextView.class);
    target.mTxtRoom = Utils.findRequiredViewAsType(source, R.id.doctor_recipe_detail_room, "field 'mTxtRoom'", TextView.class);
    target.mTxtDoctors = Utils.findRequiredViewAsType(source, R.id.doctor_recipe_detail_d_name, "field 'mTxtDoctors'", TextView.class);
    target.mTxtTime = Utils.findRequiredViewAsType(source, R.id.doctor_recipe_detail_time, "field 'mTxtTime'", TextView.class);
    target.mTxtGm = Utils.findRequiredViewAsType(source, R.id.doctor_recipe_detail_gm, "field 'mTxtGm'", TextView.class);
    target.mTxtLimit = Utils.findRequiredViewAsType(source, R.id.doctor_recipe_detail_limit, "field 'mTxtLimit'", TextView.class);
    target.mTxtCheck = Utils.findRequiredViewAsType(source, R.id.doctor_recipe_detail_check_name, "field 'mTxtCheck'", TextView.class);
    target.mTxtCheckTime = Utils.findRequiredViewAsType(source, R.id.doctor_recipe_detail_check_time, "field 'mTxtCheckTime'", TextView.class);
    target.mTxtPd = Utils.findRequiredViewAsType(source, R.id.doctor_recipe_detail_pd, "field 'mTxtPd'", TextView.class);
    target.mTxtLimitTips = Utils.findRequiredViewAsType(source, R.id.doctor_recipe_detail_tips, "field 'mTxtLimitTips'", TextView.class);
    target.mTxtSubmit = Utils.findRequiredViewAsType(source, R.id.doctor_recipe_detail_button, "field 'mTxtSubmit'", TextView.class);
    target.mAllCheck = Utils.findRequiredViewAsType(source, R.id.doctor_recipe_detail_checkbox, "field 'mAllCheck'", AppCompatCheckBox.class);
    // These two are typed as plain View, so no cast is needed.
    target.mAllCheckView = Utils.findRequiredView(source, R.id.doctor_recipe_detail_check_all, "field 'mAllCheckView'");
    target.mBottom = Utils.findRequiredView(source, R.id.doctor_report_detail_bottom, "field 'mBottom'");
    target.mTxtCount = Utils.findRequiredViewAsType(source, R.id.doctor_report_detail_count, "field 'mTxtCount'", TextView.class);
    target.mTxtMoney = Utils.findRequiredViewAsType(source, R.id.doctor_report_detail_money, "field 'mTxtMoney'", TextView.class);
    target.mTxtMoneyPre = Utils.findRequiredViewAsType(source, R.id.doctor_report_detail_money_pre, "field 'mTxtMoneyPre'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Captured in a local first, so the fields below can still be reached after this.target is
    // cleared.
    DoctorRecipeDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references lets the views be collected while the activity object is still
    // referenced.
    target.mRecyclerView = null;
    target.mTxtName = null;
    target.mTxtBirth = null;
    target.mTxtSex = null;
    target.mTxtAge = null;
    target.mTxtWaddingState = null;
    target.mTxtWeight = null;
    target.mTxtNo = null;
    target.mTxtBlNo = null;
    target.mTxtRoom = null;
    target.mTxtDoctors = null;
    target.mTxtTime = null;
    target.mTxtGm = null;
    target.mTxtLimit = null;
    target.mTxtCheck = null;
    target.mTxtCheckTime = null;
    target.mTxtPd = null;
    target.mTxtLimitTips = null;
    target.mTxtSubmit = null;
    target.mAllCheck = null;
    target.mAllCheckView = null;
    target.mBottom = null;
    target.mTxtCount = null;
    target.mTxtMoney = null;
    target.mTxtMoneyPre = null;
  }
}
