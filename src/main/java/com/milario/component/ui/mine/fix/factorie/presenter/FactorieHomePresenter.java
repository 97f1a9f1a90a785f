/*
 * Holds the home view and a FactorieApiModel for the factory home screen; it makes no requests
 * itself.
 */
package com.milario.component.ui.mine.fix.factorie.presenter;

import com.milario.common.base.IBasePresenter;
import com.milario.component.ui.mine.fix.factorie.model.FactorieApiModel;
import com.milario.component.ui.mine.fix.factorie.view.IFactorieHomeView;

public class FactorieHomePresenter implements IBasePresenter {

    IFactorieHomeView mView;
    FactorieApiModel model;

    public FactorieHomePresenter(IFactorieHomeView mView) {
        this.mView = mView;
        model = new FactorieApiModel();
    }
}
