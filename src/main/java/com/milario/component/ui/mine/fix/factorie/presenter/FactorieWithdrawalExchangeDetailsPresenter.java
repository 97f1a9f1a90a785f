/*
 * Holds the view and a FactorieApiModel created in the constructor but defines no requests, so
 * nothing here reaches the network or updates the view.
 */
package com.milario.component.ui.mine.fix.factorie.presenter;

import com.milario.common.base.IBasePresenter;
import com.milario.component.ui.mine.fix.factorie.model.FactorieApiModel;
import com.milario.component.ui.mine.fix.factorie.view.IFactorieWithdrawalExchangeDetailsView;

public class FactorieWithdrawalExchangeDetailsPresenter implements IBasePresenter {

    IFactorieWithdrawalExchangeDetailsView mView;

    FactorieApiModel model;

    public FactorieWithdrawalExchangeDetailsPresenter(IFactorieWithdrawalExchangeDetailsView view) {
        mView = view;
        model = new FactorieApiModel();
    }

}
