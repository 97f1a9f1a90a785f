/*
 * Declares the callbacks for donation data: the donation list, the total, and the per-branch list
 * and amount, plus the full organisation list. Each success has its own argument-free failure.
 */
package com.milario.view.home.huo;

import com.milario.common.base.IBaseView;
import com.milario.model.bean.BranchEntity;
import com.milario.model.entity.DonationEntity;

import java.util.List;

public interface IDonationBranchView extends IBaseView {

    int THING = 2;
    int MONEY = 1;

    void getDonationSuccess(List<DonationEntity.Donation> result);

    void getDonationFail();

    void getDonationTotalSuccess(String result);

    void getDonationTotalFail();


    void getDonationByBranchSuccess(List<DonationEntity.DonationBean> result);

    void getDonationByBranchFail();

    void getDonationByBranchMoneySuccess(String result);

    void getDonationByBranchMoneyFail();

    void getAllOrgSuccess(List<BranchEntity.BranchItem> result);

    void getAllOrgFail();

}
