/*
 * Builds a presenter that stores the logistics-number view and creates a FactorieApiModel in its
 * constructor. It has no request methods, so neither field is used by the code here.
 */
package com.milario.component.ui.mine.fix.factorie.presenter;

import com.milario.common.base.IBasePresenter;
import com.milario.component.ui.mine.fix.factorie.model.FactorieApiModel;
import com.milario.component.ui.mine.fix.factorie.view.IFactorieFillInLogisticsNumberView;

public class FactorieFillInLogisticsNumberPresenter implements IBasePresenter {

    IFactorieFillInLogisticsNumberView mView;
    FactorieApiModel model;

    public FactorieFillInLogisticsNumberPresenter(IFactorieFillInLogisticsNumberView mView) {
        this.mView = mView;
        this.model = new FactorieApiModel();
    }
}
