/*
 * Declares two separate loads, a donation list and a donation amount delivered as a String, each
 * paired with a no-argument fail callback.
 */
package com.milario.view.home.huo;

import com.milario.common.base.IBaseView;
import com.milario.model.entity.DonationEntity;

import java.util.List;

public interface IDonateView  extends IBaseView {

    void getDonationMoneyListSuccess(List<DonationEntity.DonationBean> result);

    void getDonationMoneyListFail();

    void getDonationMoneySuccess(String result);

    void getDonationMoneyFail();

}
