/*
 * Declares callbacks for pay info obtained along with its spec string, and for a failed order
 * submission.
 */
package com.milario.view.find.doctor;

import com.milario.common.base.IBaseView;
import com.milario.model.entity.DoctorPayInfo;

public interface IDoctorSubmitOrderView extends IBaseView {
  void getPayInfoSuccess(DoctorPayInfo doctorPayInfos, String spec);

  void submitOrderFail();
}
