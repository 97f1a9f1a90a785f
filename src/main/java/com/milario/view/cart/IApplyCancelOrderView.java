/*
 * Callbacks for showing an order's cancel details and the cancel request's success or failure.
 */
package com.milario.view.cart;

import com.milario.common.base.IBaseView;
import com.milario.model.entity.CancelOrderDetail;

public interface IApplyCancelOrderView extends IBaseView {
    void bindView(CancelOrderDetail detail);

    void applyCancelCSuccess();

    void applyCancelFail(String string);
}
