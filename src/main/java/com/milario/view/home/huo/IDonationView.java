/*
 * Matches IDonationBranchView but adds a per-member ranked list and amount and drops the
 * per-branch amount. Each success callback has a matching no-argument fail.
 */
package com.milario.view.home.huo;

import com.milario.common.base.IBaseView;
import com.milario.model.bean.BranchEntity;
import com.milario.model.entity.DonationEntity;

import java.util.List;

public interface IDonationView extends IBaseView {

    /**
     * THING and MONEY repeat IDonationBranchView's names and values, so a class implementing both
     * must qualify them, since an unqualified use would be ambiguous.
     */
    int THING = 2;
    int MONEY = 1;

    void getDonationSuccess(List<DonationEntity.Donation> result);

    void getDonationFail();

    void getDonationTotalSuccess(String result);

    void getDonationTotalFail();
    /**
     * 服务捐献，根据家族名,按钱排序
     */
    void getDonationByBranchSuccess(List<DonationEntity.DonationBean> result);

    void getDonationByBranchFail();

    /**
     * 服务捐献，根据个人名,按钱排序
     */
    void getDonationByMemberSuccess(List<DonationEntity.DonationBean> result);

    void getDonationByMemberFail();

    void getDonationByMemberMoneySuccess(String result);

    void getDonationByMemberMoneyFail();

    void getAllOrgSuccess(List<BranchEntity.BranchItem> result);

    void getAllOrgFail();
}
