/*
 * Declares a success callback with the doctor report list and a failure callback without details.
 */
package com.milario.view.find.doctor;

import com.milario.common.base.IBaseView;
import com.milario.model.entity.DoctorReportList;

public interface IDoctorReportView extends IBaseView {
  void success(DoctorReportList doctorReportLists);

  void fail();
}
