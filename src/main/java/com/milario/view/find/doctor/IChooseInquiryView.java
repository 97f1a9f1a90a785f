/*
 * Declares one callback that delivers the loaded family list as doctor persons to the view.
 */
package com.milario.view.find.doctor;

import com.milario.common.base.IBaseView;
import com.milario.model.entity.DoctorPerson;

import java.util.List;

public interface IChooseInquiryView extends IBaseView {
  void loadFamilySuccess(List<DoctorPerson> doctorPersons);
}
