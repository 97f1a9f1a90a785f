/*
 * A single callback that delivers the loaded package items as a list of DeliveryItemEntity.
 */
package com.milario.view.mine.order;

import com.milario.common.base.IBaseView;
import com.milario.model.entity.DeliveryItemEntity;

import java.util.List;

public interface IMyPackageView extends IBaseView {
    void loadPackageSuccess(List<DeliveryItemEntity> list);
}
