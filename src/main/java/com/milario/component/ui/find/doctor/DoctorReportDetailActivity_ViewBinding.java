/*
 * Looks up each view the report detail screen uses inside a given root view and stores it in the
 * matching field of DoctorReportDetailActivity, then clears those fields again on unbind. Every
 * lookup is required, so the constructor must run after the activity's layout is in place, and it
 * fails at once if any id is absent or has the wrong widget class. No listeners are attached here,
 * so unbinding only drops view references, and it may be done only once.
 */
package com.milario.component.ui.find.doctor;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milario.R;

public class DoctorReportDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled on the first unbind; that null is how a second unbind call
   * is detected.
   */
  private DoctorReportDetailActivity target;

  /**
   * Uses the window's decor view as the search root, so any id anywhere in the activity's window
   * can be found.
   */
  public DoctorReportDetailActivity_ViewBinding(DoctorReportDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredViewAsType throws if the id is missing from source or the view is not of the given
   * class, so dropping or retyping any of these ids in the layout breaks binding when the screen
   * opens rather than later; the quoted text only names the field in that error.
   */
  public DoctorReportDetailActivity_ViewBinding(DoctorReportDetailActivity target, View source) {
    this.target = target;

    target.mTxtName = Utils.findRequiredViewAsType(source, R.id.doctor_report_detail_name, "field 'mTxtName'", TextView.class);
    target.mTxtSex = Utils.findRequiredViewAsType(source, R.id.doctor_report_detail_sex, "field 'mTxtSex'", TextView.class);
    target.mTxtAge = Utils.findRequiredViewAsType(source, R.id.doctor_report_detail_age, "field 'mTxtAge'", TextView.class);
    target.mTxtWeight = Utils.findRequiredViewAsType(source, R.id.doctor_report_detail_weight_num, "field 'mTxtWeight'", TextView.class);
    target.mTxtBirth = Utils.findRequiredViewAsType(source, R.id.doctor_report_detail_birth, "field 'mTxtBirth'", TextView.class);
    target.mTxtWadding = Utils.findRequiredViewAsType(source, R.id.doctor_report_detail_wadding_state, "field 'mTxtWadding'", TextView.class);
    target.mTxtNo = Utils.findRequiredViewAsType(source, R.id.doctor_report_detail_no, "field 'mTxtNo'", TextView.class);
    target.mTxtBltNo = Utils.findRequiredViewAsType(source, R.id.doctor_report_detail_bl_no, "field 'mTxtBltNo'", TextView.class);
    target.mTxtRoom = Utils.findRequiredViewAsType(source, R.id.doctor_report_detail_room, "field 'mTxtRoom'", TextView.class);
    target.mTxtDoctors = Utils.findRequiredViewAsType(source, R.id.doctor_report_detail_doctors, "field 'mTxtDoctors'", TextView.class);
    target.mTxtTimes = Utils.findRequiredViewAsType(source, R.id.doctor_report_detail_time, "field 'mTxtTimes'", TextView.class);
    target.mTxtMain = Utils.findRequiredViewAsType(source, R.id.doctor_report_detail_zs, "field 'mTxtMain'", TextView.class);
    target.mTxtNow = Utils.findRequiredViewAsType(source, R.id.doctor_report_detail_now, "field 'mTxtNow'", TextView.class);
    target.mTxtHistory = Utils.findRequiredViewAsType(source, R.id.doctor_report_detail_history, "field 'mTxtHistory'", TextView.class);
    target.mTxtGm = Utils.findRequiredViewAsType(source, R.id.doctor_report_detail_gm, "field 'mTxtGm'", TextView.class);
    target.mTxtFamily = Utils.findRequiredViewAsType(source, R.id.doctor_report_detail_family, "field 'mTxtFamily'", TextView.class);
    target.mTxtPd = Utils.findRequiredViewAsType(source, R.id.doctor_report_detail_pd, "field 'mTxtPd'", TextView.class);
    target.mTxtAd = Utils.findRequiredViewAsType(source, R.id.doctor_report_detail_advise, "field 'mTxtAd'", TextView.class);
    target.mTxtTips = Utils.findRequiredViewAsType(source, R.id.doctor_report_detail_limit, "field 'mTxtTips'", TextView.class);
    // Like the mViewBottom and mAllCheckView lookups, this uses findRequiredView with no type, so
    // the field receives a plain View and any widget class in the layout is accepted.
    target.mTxtIntroduceView = Utils.findRequiredView(source, R.id.doctor_report_detail_introduce_view, "field 'mTxtIntroduceView'");
    target.mTxtIntroduce = Utils.findRequiredViewAsType(source, R.id.doctor_report_detail_introduce, "field 'mTxtIntroduce'", TextView.class);
    target.mViewBottom = Utils.findRequiredView(source, R.id.doctor_report_detail_bottom, "field 'mViewBottom'");
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.doctor_report_detail_recipe, "field 'mRecyclerView'", RecyclerView.class);
    target.mAllCheck = Utils.findRequiredViewAsType(source, R.id.doctor_report_detail_checkbox, "field 'mAllCheck'", AppCompatCheckBox.class);
    target.mAllCheckView = Utils.findRequiredView(source, R.id.doctor_report_detail_check_all, "field 'mAllCheckView'");
    target.mTxtCount = Utils.findRequiredViewAsType(source, R.id.doctor_report_detail_count, "field 'mTxtCount'", TextView.class);
    target.mTxtMoney = Utils.findRequiredViewAsType(source, R.id.doctor_report_detail_money, "field 'mTxtMoney'", TextView.class);
    target.mTxtMoneyPre = Utils.findRequiredViewAsType(source, R.id.doctor_report_detail_money_pre, "field 'mTxtMoneyPre'", TextView.class);
    target.mTxtSubmit = Utils.findRequiredViewAsType(source, R.id.doctor_report_detail_button, "field 'mTxtSubmit'", TextView.class);
  }

  @Override
  public void unbind() {
    DoctorReportDetailActivity target = this.target;
    // A second unbind throws instead of doing nothing, because the first call already nulled
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields below, using the local copy, so this binding stops holding the
    // activity even if clearing fails partway.
    this.target = null;

    // Nulling every field lets the activity drop the view hierarchy; any activity code that
    // touches these fields after unbind will meet null.
    target.mTxtName = null;
    target.mTxtSex = null;
    target.mTxtAge = null;
    target.mTxtWeight = null;
    target.mTxtBirth = null;
    target.mTxtWadding = null;
    target.mTxtNo = null;
    target.mTxtBltNo = null;
    target.mTxtRoom = null;
    target.mTxtDoctors = null;
    target.mTxtTimes = null;
    target.mTxtMain = null;
    target.mTxtNow = null;
    target.mTxtHistory = null;
    target.mTxtGm = null;
    target.mTxtFamily = null;
    target.mTxtPd = null;
    target.mTxtAd = null;
    target.mTxtTips = null;
    target.mTxtIntroduceView = null;
    target.mTxtIntroduce = null;
    target.mViewBottom = null;
    target.mRecyclerView = null;
    target.mAllCheck = null;
    target.mAllCheckView = null;
    target.mTxtCount = null;
    target.mTxtMoney = null;
    target.mTxtMoneyPre = null;
    target.mTxtSubmit = null;
  }
}
