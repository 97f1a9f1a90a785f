/*
 * Declares callbacks for a loaded doctor detail, for the doctor rating list with its failure path,
 * and for a doctor entity returned after collection handling.
 */
package com.milario.view.find.doctor;

import com.milario.common.base.IBaseView;
import com.milario.model.entity.DoctorRatingList;
import com.milario.model.entity.DoctorsEntity;

public interface IDoctorDetailView extends IBaseView {
  void loadDoctorDetail(DoctorsEntity beans);

  void loadDoctorRatingSuccess(DoctorRatingList doctorRatingLists);

  void loadDoctorRatingFail();

  void handleCollection(DoctorsEntity beans);
}
