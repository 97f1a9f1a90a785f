/*
 * A single callback that hands the payment-type view a FactoriePayAlipayEntity once an Alipay
 * request succeeds.
 */
package com.milario.component.ui.mine.fix.factorie.view;

import com.milario.common.base.IBaseView;
import com.milario.component.ui.mine.fix.factorie.entity.FactoriePayAlipayEntity;

public interface IFactorieChoosePayTypeView extends IBaseView {
    void showPayAlipaySuccess(FactoriePayAlipayEntity result);
}
