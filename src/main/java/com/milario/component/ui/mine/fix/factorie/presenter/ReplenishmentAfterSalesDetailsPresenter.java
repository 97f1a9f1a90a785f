/*
 * Keeps the replenishment after-sales details view together with a new FactorieApiModel; it
 * defines no requests, so the view gets no callbacks from this presenter.
 */
package com.milario.component.ui.mine.fix.factorie.presenter;

import com.milario.common.base.IBasePresenter;
import com.milario.component.ui.mine.fix.factorie.model.FactorieApiModel;
import com.milario.component.ui.mine.fix.factorie.view.IReplenishmentAfterSalesDetailsView;

public class ReplenishmentAfterSalesDetailsPresenter implements IBasePresenter {
    FactorieApiModel model;
    IReplenishmentAfterSalesDetailsView mView;

    public ReplenishmentAfterSalesDetailsPresenter(IReplenishmentAfterSalesDetailsView mView) {
        this.mView = mView;
        this.model = new FactorieApiModel();
    }

}
