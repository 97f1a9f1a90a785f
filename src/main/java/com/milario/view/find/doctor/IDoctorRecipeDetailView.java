/*
 * Declares callbacks that deliver a recipe detail entity and, separately, a submitted doctor
 * order.
 */
package com.milario.view.find.doctor;

import com.milario.common.base.IBaseView;
import com.milario.model.entity.DoctorSubmitOrder;
import com.milario.model.entity.RecipeDetailEntity;

public interface IDoctorRecipeDetailView extends IBaseView {
  void loadRecipe(RecipeDetailEntity detailEntity);

  void loadOrderSuccess(DoctorSubmitOrder doctorSubmitOrder);
}
