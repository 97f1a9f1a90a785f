/*
 * Callbacks for cancelling an order: prefilled refund data either loads or fails, and the refund
 * request then reports success.
 */
package com.milario.component.ui.mine.fix.factorie.view;

import com.milario.common.base.IBaseView;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieRefundEntity;

public interface IFactorieCancelOrderView extends IBaseView {
    void applyRefundSuccess();

    void loadPreDataSuccess(FactorieRefundEntity factorieRefundEntity);

    void loadPreDataFail();
}
