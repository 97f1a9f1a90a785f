/*
 * Connects the currency-exchange-finished view to a FactorieApiModel, which is created in the
 * constructor; no requests or view callbacks are made here.
 */
package com.milario.component.ui.mine.fix.factorie.presenter;

import com.milario.common.base.IBasePresenter;
import com.milario.component.ui.mine.fix.factorie.model.FactorieApiModel;
import com.milario.component.ui.mine.fix.factorie.view.IFactorieHuoCoinExchangeFinishView;

public class FactorieHuoCoinExchangeFinishPresenter implements IBasePresenter {

    IFactorieHuoCoinExchangeFinishView mView;
    FactorieApiModel model;

    public FactorieHuoCoinExchangeFinishPresenter(IFactorieHuoCoinExchangeFinishView mView) {
        this.mView = mView;
        model = new FactorieApiModel();
    }
}
