/*
 * Declares callbacks that deliver a report, typed as a recipe detail entity, and separately a
 * submitted doctor order.
 */
package com.milario.view.find.doctor;

import com.milario.common.base.IBaseView;
import com.milario.model.entity.DoctorSubmitOrder;
import com.milario.model.entity.RecipeDetailEntity;

public interface IDoctorReportDetailView extends IBaseView {

  void loadReport(RecipeDetailEntity detailEntity);

  void loadOrderSuccess(DoctorSubmitOrder doctorSubmitOrder);
}
