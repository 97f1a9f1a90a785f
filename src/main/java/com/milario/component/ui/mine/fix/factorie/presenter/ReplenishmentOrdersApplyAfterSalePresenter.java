/*
 * Keeps the apply-after-sale view together with a new FactorieApiModel and defines no requests;
 * the view field is public, so code outside the package can reach it.
 */
package com.milario.component.ui.mine.fix.factorie.presenter;

import com.milario.common.base.IBasePresenter;
import com.milario.component.ui.mine.fix.factorie.model.FactorieApiModel;
import com.milario.component.ui.mine.fix.factorie.view.IReplenishmentOrdersApplyAfterSaleView;

public class ReplenishmentOrdersApplyAfterSalePresenter implements IBasePresenter {

    public IReplenishmentOrdersApplyAfterSaleView mView;
    FactorieApiModel model;

    public ReplenishmentOrdersApplyAfterSalePresenter(IReplenishmentOrdersApplyAfterSaleView mView) {
        this.mView = mView;
        this.model = new FactorieApiModel();
    }


}
