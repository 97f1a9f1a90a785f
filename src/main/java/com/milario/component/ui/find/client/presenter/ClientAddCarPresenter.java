/*
 * Keeps an add-car view and a new ClientApiModel, both set in the constructor; it defines no
 * requests of its own.
 */
package com.milario.component.ui.find.client.presenter;

import com.milario.common.base.IBasePresenter;
import com.milario.component.ui.find.client.model.ClientApiModel;
import com.milario.component.ui.find.client.view.IClientAddCarView;

public class ClientAddCarPresenter implements IBasePresenter {

    IClientAddCarView mView;
    ClientApiModel model;

    public ClientAddCarPresenter(IClientAddCarView view) {
        this.mView = view;
        model = new ClientApiModel();
    }

}
