/*
 * Declares callbacks for loaded doctor tags and for a started inquiry, which returns the submitted
 * order number together with the doctor.
 */
package com.milario.view.find.doctor;

import com.milario.common.base.IBaseView;
import com.milario.model.entity.DoctorTag;
import com.milario.model.entity.DoctorsEntity;
import com.milario.model.entity.SubmitOrderNo;

public interface IDoctorInquiryView extends IBaseView {
  void loadTagSuccess(DoctorTag doctorTag);

  void startSuccess(SubmitOrderNo submitOrderNo, DoctorsEntity doctors);
}
