/*
 * Wires DoctorPurchaseActivity's eleven views: the constructor finds each one under the given
 * root, assigns it to the matching field, and sends clicks on the WeChat and Alipay rows to
 * choosePayType. unbind sets those fields to null and detaches both listeners, so it can run only
 * once.
 */
package com.milario.component.ui.find.doctor;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milario.R;
import com.milario.component.widget.SwitchButton;

public class DoctorPurchaseActivity_ViewBinding implements Unbinder {
  private DoctorPurchaseActivity target;

  /**
   * Holds the Alipay row so that unbind can remove its listener; view2131296645 does the same for
   * the WeChat row.
   */
  private View view2131296630;

  private View view2131296645;

  public DoctorPurchaseActivity_ViewBinding(DoctorPurchaseActivity target) {
    // Searches from the window's decor view, which holds the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public DoctorPurchaseActivity_ViewBinding(final DoctorPurchaseActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if its id is missing or the view has another type, naming the field in
    // the message, so a layout without any one of these views fails at bind time rather than
    // later.
    target.mCbWx = Utils.findRequiredViewAsType(source, R.id.charge_wx_cb, "field 'mCbWx'", CheckBox.class);
    target.mCbAlipay = Utils.findRequiredViewAsType(source, R.id.charge_alipay_cb, "field 'mCbAlipay'", CheckBox.class);
    target.mSubmit = Utils.findRequiredViewAsType(source, R.id.doctor_fill_button, "field 'mSubmit'", TextView.class);
    target.mTvCurrentMoney = Utils.findRequiredViewAsType(source, R.id.doctor_current_money, "field 'mTvCurrentMoney'", TextView.class);
    target.mSButton = Utils.findRequiredViewAsType(source, R.id.sb_doctor, "field 'mSButton'", SwitchButton.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.doctor_name, "field 'mTvName'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.doctor_price, "field 'mTvPrice'", TextView.class);
    target.mTvDiKouMoney = Utils.findRequiredViewAsType(source, R.id.doctor_money, "field 'mTvDiKouMoney'", TextView.class);
    target.mTvAllMoney = Utils.findRequiredViewAsType(source, R.id.doctor_all_money, "field 'mTvAllMoney'", TextView.class);
    target.mTvBackMoney = Utils.findRequiredViewAsType(source, R.id.doctor_back_money, "field 'mTvBackMoney'", TextView.class);
    target.mTvMustMoney = Utils.findRequiredViewAsType(source, R.id.doctor_must_money, "field 'mTvMustMoney'", TextView.class);
    // The submit button is not wired here; setNextClick in the activity handles its clicks through
    // RxView.
    view = Utils.findRequiredView(source, R.id.charge_alipay, "method 'choosePayType'");
    view2131296630 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view along so choosePayType can tell the two rows apart by id;
        // DebouncingOnClickListener drops rapid repeat clicks.
        target.choosePayType(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.charge_wx, "method 'choosePayType'");
    view2131296645 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choosePayType(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DoctorPurchaseActivity target = this.target;
    // Fails on a second call because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCbWx = null;
    target.mCbAlipay = null;
    target.mSubmit = null;
    target.mTvCurrentMoney = null;
    target.mSButton = null;
    target.mTvName = null;
    target.mTvPrice = null;
    target.mTvDiKouMoney = null;
    target.mTvAllMoney = null;
    target.mTvBackMoney = null;
    target.mTvMustMoney = null;

    // Clearing the listeners stops the two rows from keeping a reference to the activity after
    // unbinding.
    view2131296630.setOnClickListener(null);
    view2131296630 = null;
    view2131296645.setOnClickListener(null);
    view2131296645 = null;
  }
}
