/*
 * Declares one callback that delivers loaded patient data to the chat view.
 */
package com.milario.view.find.doctor;

import com.milario.common.base.IBaseView;
import com.milario.model.entity.PatientData;

public interface IDoctorChatView extends IBaseView {
  void loadFileSuccess(PatientData patientDatas);
}
