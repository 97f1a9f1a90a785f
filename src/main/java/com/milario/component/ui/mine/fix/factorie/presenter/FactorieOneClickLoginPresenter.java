/*
 * Builds a presenter that stores the one-click-login view and creates a FactorieApiModel in its
 * constructor. It defines no request methods, so neither field is read by the code here.
 */
package com.milario.component.ui.mine.fix.factorie.presenter;

import com.milario.common.base.IBasePresenter;
import com.milario.component.ui.mine.fix.factorie.model.FactorieApiModel;
import com.milario.component.ui.mine.fix.factorie.view.IFactorieOneClickLoginView;

/**
 * 一键登录
 */
public class FactorieOneClickLoginPresenter implements IBasePresenter {

    IFactorieOneClickLoginView mView;
    FactorieApiModel model;

    public FactorieOneClickLoginPresenter(IFactorieOneClickLoginView mView) {
        this.mView = mView;
        this.model = new FactorieApiModel();
    }
}
