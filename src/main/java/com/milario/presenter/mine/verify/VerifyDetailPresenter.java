/*
 * Only keeps the verification detail view passed in; it makes no requests and offers no methods.
 */
package com.milario.presenter.mine.verify;

import com.milario.common.base.IBasePresenter;
import com.milario.view.mine.verify.IVerifyDetailView;

public class VerifyDetailPresenter implements IBasePresenter{
    IVerifyDetailView mView;
    public VerifyDetailPresenter(IVerifyDetailView view){
        mView = view;
    }
}
