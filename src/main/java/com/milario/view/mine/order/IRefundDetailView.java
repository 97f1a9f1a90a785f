/*
 * Callbacks for refund detail: one delivers the loaded RefundEntity, and the other passes a
 * message string once a refund succeeds.
 */
package com.milario.view.mine.order;

import com.milario.common.base.IBaseView;
import com.milario.model.entity.RefundEntity;

public interface IRefundDetailView extends IBaseView {
    void loadRefundSuccess(RefundEntity refundEntity);
    void refundSuccess(String msg);
}
