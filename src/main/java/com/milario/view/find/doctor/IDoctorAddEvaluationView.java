/*
 * Declares callbacks that bind label and evaluation lists, and that report a successful add or
 * additional submission. One more callback hands back an evaluation entity for collection
 * handling.
 */
package com.milario.view.find.doctor;

import com.milario.common.base.IBaseView;
import com.milario.model.entity.DoctorEvaluationEntity;
import com.milario.model.entity.DoctorLabelList;

import java.util.List;

public interface IDoctorAddEvaluationView extends IBaseView {

  void bindLabelView(List<DoctorLabelList> bindLabelList);

  void bindOriView(List<DoctorEvaluationEntity> bindOriList);

  void addSuccess();

  void handleCollection(DoctorEvaluationEntity id);

  void additionalSuccess();
}
