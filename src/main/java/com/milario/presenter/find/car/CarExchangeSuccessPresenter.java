/*
 * Holds the exchange-success view passed to its constructor; the class makes no requests and has
 * no other methods.
 */
package com.milario.presenter.find.car;

import com.milario.common.base.IBasePresenter;
import com.milario.view.find.car.ICarExchangeSuccessView;

/**
 * 兑换成功
 */

public class CarExchangeSuccessPresenter implements IBasePresenter {
    ICarExchangeSuccessView mView;

    public CarExchangeSuccessPresenter(ICarExchangeSuccessView iCarExchangeSuccessView){
        this.mView=iCarExchangeSuccessView;
    }

}
