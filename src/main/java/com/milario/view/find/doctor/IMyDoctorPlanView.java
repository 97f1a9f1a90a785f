/*
 * Declares one callback delivering a doctor plan list with an int type; the constants TWO and ONE
 * hold 0 and 1.
 */
package com.milario.view.find.doctor;

import com.milario.common.base.IBaseView;
import com.milario.model.entity.DoctorList;

public interface IMyDoctorPlanView extends IBaseView {
  int TWO = 0;
  int ONE = 1;
  void loadDoctorPlanSuccess(DoctorList doctorList, int type);
}
