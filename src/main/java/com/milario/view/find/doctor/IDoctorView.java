/*
 * Declares one callback that delivers the loaded video doctor entity to the view.
 */
package com.milario.view.find.doctor;

import com.milario.common.base.IBaseView;
import com.milario.model.entity.VideoDoctorEntity;

public interface IDoctorView extends IBaseView {
  void loadDataSuccess(VideoDoctorEntity videoDoctor);
}
