/*
 * Declares callbacks for a successful add and for a delete result flag.
 */
package com.milario.view.find.doctor;

import com.milario.common.base.IBaseView;

public interface IDoctorAddAddressView extends IBaseView {
  void addSuccess();

  void deleteSuccess(boolean isDelete);
}
