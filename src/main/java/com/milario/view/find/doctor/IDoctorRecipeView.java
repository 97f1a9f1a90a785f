/*
 * Declares a success callback with the doctor recipe list and a failure callback without details.
 */
package com.milario.view.find.doctor;

import com.milario.common.base.IBaseView;
import com.milario.model.entity.DoctorRecipeList;

public interface IDoctorRecipeView extends IBaseView {
  void success(DoctorRecipeList doctorRecipeLists);

  void fail();
}
