/*
 * Binds the order confirmation screen's views into the activity's fields and routes clicks on both
 * address views to the activity's click method through debouncing listeners. It keeps its own
 * references to those two views so unbind can detach the listeners after clearing the activity's
 * fields. unbind may run only once.
 */
package com.milario.component.ui.find.doctor;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milario.R;

public class DoctorSubmitOrderActivity_ViewBinding implements Unbinder {
  private DoctorSubmitOrderActivity target;

  /**
   * Kept apart from the activity's fields because unbind nulls those first and still needs these
   * two views to remove their listeners.
   */
  private View doctorInquiryToAddressView;

  private View doctorSubmitOrderAddressView;

  public DoctorSubmitOrderActivity_ViewBinding(DoctorSubmitOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DoctorSubmitOrderActivity_ViewBinding(final DoctorSubmitOrderActivity target,
      View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.doctor_submit_order_list, "field 'mRecyclerView'", RecyclerView.class);
    // This view both fills a field and gets a listener, so the error text names both; a missing id
    // fails right here.
    view = Utils.findRequiredView(source, R.id.doctor_inquiry_to_address, "field 'mAddAddressView' and method 'click'");
    target.mAddAddressView = view;
    doctorInquiryToAddressView = view;
    // The anonymous listener captures the final target and forwards to click, which tells the two
    // address views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.doctor_submit_order_address, "field 'mAddressView' and method 'click'");
    target.mAddressView = view;
    doctorSubmitOrderAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    target.mTxtPlace = Utils.findRequiredViewAsType(source, R.id.doctor_submit_order_address_place, "field 'mTxtPlace'", TextView.class);
    target.mTxtName = Utils.findRequiredViewAsType(source, R.id.doctor_submit_order_address_name_mobile, "field 'mTxtName'", TextView.class);
    target.mTxtDeliveryTitle = Utils.findRequiredViewAsType(source, R.id.submit_doctor_order_delivery_title, "field 'mTxtDeliveryTitle'", TextView.class);
    target.mTxtDeliveryMoney = Utils.findRequiredViewAsType(source, R.id.submit_doctor_order_delivery_money, "field 'mTxtDeliveryMoney'", TextView.class);
    target.mTxtTotalMoney = Utils.findRequiredViewAsType(source, R.id.submit_doctor_order_total_money, "field 'mTxtTotalMoney'", TextView.class);
    target.mTxtBottomMoney = Utils.findRequiredViewAsType(source, R.id.doctor_submit_order_money, "field 'mTxtBottomMoney'", TextView.class);
    target.mTxtSubmit = Utils.findRequiredViewAsType(source, R.id.doctor_submit_order_button, "field 'mTxtSubmit'", TextView.class);
  }

  @Override
  public void unbind() {
    DoctorSubmitOrderActivity target = this.target;
    // A second call throws, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mAddAddressView = null;
    target.mAddressView = null;
    target.mTxtPlace = null;
    target.mTxtName = null;
    target.mTxtDeliveryTitle = null;
    target.mTxtDeliveryMoney = null;
    target.mTxtTotalMoney = null;
    target.mTxtBottomMoney = null;
    target.mTxtSubmit = null;

    // Removing the listeners cuts the link from these views back to the activity that each
    // anonymous listener holds through target.
    doctorInquiryToAddressView.setOnClickListener(null);
    doctorInquiryToAddressView = null;
    doctorSubmitOrderAddressView.setOnClickListener(null);
    doctorSubmitOrderAddressView = null;
  }
}
