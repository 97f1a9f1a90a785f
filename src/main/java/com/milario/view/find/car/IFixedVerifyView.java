/*
 * Declares callbacks for a loaded verification detail and for a successful verification
 * application.
 */
package com.milario.view.find.car;

import com.milario.common.base.IBaseView;
import com.milario.model.entity.FixVerifyEntity;

public interface IFixedVerifyView extends IBaseView {
  void loadVerifyDetail(FixVerifyEntity fixVerifyEntity);

  void applyVerifySuccess();
}
