/*
 * List counterpart of the order detail contract, built on IBaseFragmentView; row-level callbacks
 * take an int position instead of carrying data.
 */
package com.milario.component.ui.mine.fix.factorie.view;

import com.milario.common.base.IBaseFragmentView;
import com.milario.component.ui.mine.fix.factorie.entity.CheckOrderEntity;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieReplenishmentOrdersEntity;

public interface IFactorieReplenishmentOrdersFragmentView extends IBaseFragmentView{

    void setOrderList(FactorieReplenishmentOrdersEntity data);
    /**
     * position indexes the affected row, so the implementer can update that row in place instead
     * of reloading the whole list.
     */
    void setOrderClose(int position);
    void setRemindelivery(int position);
    void checkCancelOrderSuccess(CheckOrderEntity data, String cartOrderId);
    void setAgainBuy();
    /**
     * Unlike the detail contract's version, this one takes a position to locate the row.
     */
    void submitOrderGoodSuccess(int position);
}
