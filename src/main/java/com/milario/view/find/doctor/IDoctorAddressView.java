/*
 * Declares one callback that delivers the loaded doctor address list to the view.
 */
package com.milario.view.find.doctor;

import com.milario.common.base.IBaseView;
import com.milario.model.entity.DoctorAddressList;

public interface IDoctorAddressView extends IBaseView {
  void loadAddressSuccess(DoctorAddressList doctorAddressList);
}
