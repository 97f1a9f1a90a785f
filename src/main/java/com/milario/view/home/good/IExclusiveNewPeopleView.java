/*
 * Declares a single callback that delivers a SaleNewSalesEntity to implementing views.
 */
package com.milario.view.home.good;

import com.milario.common.base.IBaseView;
import com.milario.model.entity.SaleNewSalesEntity;

public interface IExclusiveNewPeopleView extends IBaseView {
     void setSaleNewSales(SaleNewSalesEntity entity);
}
