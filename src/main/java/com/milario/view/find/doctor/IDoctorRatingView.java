/*
 * Declares rating list success and failure callbacks; each of the three string constants holds its
 * own name as its value.
 */
package com.milario.view.find.doctor;

import com.milario.common.base.IBaseView;
import com.milario.model.entity.DoctorRatingList;

public interface IDoctorRatingView extends IBaseView {

  String All = "All";
  String Evaluation = "Evaluation";
  String Not_Evaluation = "Not_Evaluation";

  void success(DoctorRatingList doctorRatingList);

  void fail();
}
