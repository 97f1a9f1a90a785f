/*
 * Declares callbacks for a loaded doctor address and for refund success or failure, with neither
 * refund callback carrying details.
 */
package com.milario.view.find.doctor;

import com.milario.common.base.IBaseView;
import com.milario.model.entity.DoctorAddress;

public interface IDoctorRefundView extends IBaseView {
  void loadAddressSuccess(DoctorAddress doctorAddress);

  void refundFail();

  void refundSuccess();
}
