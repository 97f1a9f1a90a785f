/*
 * Pairs a success callback, given a PayOrderNo and a payType string, with a failure callback that
 * takes no arguments.
 */
package com.milario.view.find.health;

import com.milario.common.base.IBaseView;
import com.milario.model.entity.PayOrderNo;

public interface IHealthPayView extends IBaseView {
    void paySuccess(PayOrderNo body, String payType);
    void payFail();
}
