/*
 * Marker view interface adding nothing beyond the base view contract.
 */
package com.milario.view.find.car;

import com.milario.common.base.IBaseView;

public interface ICarExchangeSuccessView extends IBaseView {
}
