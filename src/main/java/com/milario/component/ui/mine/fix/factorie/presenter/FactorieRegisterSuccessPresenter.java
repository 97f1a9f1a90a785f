/*
 * Presenter that only holds the register-success view and its own FactorieApiModel; no request or
 * callback logic is defined here.
 */
package com.milario.component.ui.mine.fix.factorie.presenter;

import com.milario.common.base.IBasePresenter;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieCitysEntity;
import com.milario.component.ui.mine.fix.factorie.model.FactorieApiModel;
import com.milario.component.ui.mine.fix.factorie.view.IFactorieRegisterSuccessView;

import java.util.List;

public class FactorieRegisterSuccessPresenter implements IBasePresenter {
    IFactorieRegisterSuccessView mView;
    FactorieApiModel model;
    List<FactorieCitysEntity> citysList;

    /**
     * A new FactorieApiModel is created for each presenter, as in the other factory presenters.
     */
    public FactorieRegisterSuccessPresenter(IFactorieRegisterSuccessView view) {
        this.mView = view;
        this.model = new FactorieApiModel();
    }
}
