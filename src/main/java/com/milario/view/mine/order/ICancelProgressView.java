/*
 * Callbacks for a cancel-progress screen: one delivers the loaded progress entity, and the other
 * is a data-free confirmation once cancelling succeeds.
 */
package com.milario.view.mine.order;

import com.milario.common.base.IBaseView;
import com.milario.model.entity.CancelProgressEntity;

public interface ICancelProgressView extends IBaseView {
    void loadSuccess(CancelProgressEntity cancelProgressEntity);
    void cancelSuccess();
}
