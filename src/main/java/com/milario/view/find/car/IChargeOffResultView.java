/*
 * Declares a single callback signalling that a charge-off succeeded; this interface has no failure
 * callback.
 */
package com.milario.view.find.car;

import com.milario.common.base.IBaseView;

public interface IChargeOffResultView extends IBaseView {
  void chargeOffSuccess();
}
