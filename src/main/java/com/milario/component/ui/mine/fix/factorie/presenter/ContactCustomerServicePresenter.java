/*
 * Builds a presenter that stores the customer-service view and creates a fresh FactorieApiModel in
 * its constructor. It defines no request methods, so neither field is read by the code here.
 */
package com.milario.component.ui.mine.fix.factorie.presenter;

import com.milario.common.base.IBasePresenter;
import com.milario.component.ui.mine.fix.factorie.model.FactorieApiModel;
import com.milario.component.ui.mine.fix.factorie.view.IContactCustomerServiceView;

public class ContactCustomerServicePresenter implements IBasePresenter {

    IContactCustomerServiceView mView;
    FactorieApiModel model;

    public ContactCustomerServicePresenter(IContactCustomerServiceView mView) {
        this.mView = mView;
        this.model = new FactorieApiModel();
    }
}
