/*
 * Declares one callback returning the doctor person that was just added.
 */
package com.milario.view.find.doctor;

import com.milario.common.base.IBaseView;
import com.milario.model.entity.DoctorPerson;

public interface IAddInquiryView extends IBaseView {
  void addSuccess(DoctorPerson person);
}
