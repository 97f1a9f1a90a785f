/*
 * Callbacks delivering refund reasons, loaded refund details and the refund id once a refund is
 * submitted.
 */
package com.milario.view.cart;

import com.milario.common.base.IBaseView;
import com.milario.model.entity.RefundEntity;
import com.milario.model.entity.VideoTagEntity;

import java.util.List;

public interface IApplyPostView extends IBaseView {
    void getReasonSuccess(List<VideoTagEntity> reason);

    void loadRefundSuccess(RefundEntity refundEntity);

    void refundSuccess(String refundid);
}
