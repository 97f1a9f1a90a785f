/*
 * Feeds the donation screen through IDonationView. It loads the branch list, the current user's
 * donation records and money total, the branch ranking, and one branch's item donations from
 * HuoModel. Each reply's bean.data is turned back into JSON and parsed with Gson into a
 * DonationEntity or a BranchItem list, and every request is bound to the activity's DESTROY event.
 * A successful getAllOrg goes straight on to getDonationThingByBranch for the first branch, so the
 * item list fills without a separate call. titleIndex and chooseOneIndex, set by the caller,
 * decide which parts of a member reply reach the view; money and thing keep the last totals
 * received.
 */
package com.milario.presenter.home.huo;

import android.text.TextUtils;

import com.milario.common.base.IBasePresenter;
import com.milario.common.entity.ResponseBean;
import com.milario.common.exception.ApiException;
import com.milario.common.rx.AbSubscriber;
import com.milario.model.HuoModel;
import com.milario.model.bean.BranchEntity;
import com.milario.model.entity.DonationEntity;
import com.milario.model.helper.UserInfoManager;
import com.milario.utils.GsonUtils;
import com.milario.view.home.huo.IDonationView;
import com.google.gson.reflect.TypeToken;
import com.milario.uistatus.UiStatusController;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * 捐款 presenter
 */
public class DonationPresenter implements IBasePresenter {

    /**
     * Set once in the constructor; every callback reports through it.
     */
    IDonationView mView;
    HuoModel model;

    /**
     * When it is 2, getDonationByMember only stores bCount in money; any other value also sends
     * the total, and possibly the list, to the view.
     */
    int titleIndex = 1;
    /**
     * getDonationByMember forwards the record list only while this is 0.
     */
    int chooseOneIndex = 0;
    int chooseTwoIndex = 0;

    private List<DonationEntity.DonationBean> donationListByBranch;

    /**
     * Branch cache; a non-empty list makes getAllOrg return without any request or view call.
     */
    List<BranchEntity.BranchItem> branchItems = new ArrayList<>();

    /**
     * Starts empty rather than null and is replaced by the donate list of each item reply whose
     * list is not null.
     */
    List<DonationEntity.Donation> donations = new ArrayList<>();

    /**
     * Totals as text; they stay "0" until a reply brings a non-empty value.
     */
    String money = "0";
    String thing = "0";

    public List<DonationEntity.DonationBean> getDonationListByBranch() {
        return donationListByBranch;
    }

    public void setDonationListByBranch(List<DonationEntity.DonationBean> donationListByBranch) {
        this.donationListByBranch = donationListByBranch;
    }

    public int getTitleIndex() {
        return titleIndex;
    }

    public void setTitleIndex(int titleIndex) {
        this.titleIndex = titleIndex;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getThing() {
        return thing;
    }

    public void setThing(String thing) {
        this.thing = thing;
    }

    public int getChooseOneIndex() {
        return chooseOneIndex;
    }

    public void setChooseOneIndex(int chooseOneIndex) {
        this.chooseOneIndex = chooseOneIndex;
    }

    public int getChooseTwoIndex() {
        return chooseTwoIndex;
    }

    public void setChooseTwoIndex(int chooseTwoIndex) {
        this.chooseTwoIndex = chooseTwoIndex;
    }


    public DonationPresenter(IDonationView mView) {
        this.mView = mView;
        model = new HuoModel();
    }

    //获取所有分会
    public void getAllOrg() {
        // With branches cached, the method returns silently: no request, no getAllOrgSuccess and
        // no chained item load.
        if (branchItems.size() > 0)
            return;

        if (model == null)
            model = new HuoModel();

        model.getAllOrg()
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean bean) {
                        try {
                            String json = GsonUtils.getInstance().toJson(bean.data);
                            List<BranchEntity.BranchItem> branchList = GsonUtils.getInstance().fromJson(json, new
                                    TypeToken<ArrayList<BranchEntity.BranchItem>>() {
                                    }.getType());

                            // An empty list counts as failure here, so nothing is cached and the
                            // next call asks again. No failure in this method sets a UI status.
                            if (branchList == null || branchList.size() == 0) {
                                mView.getAllOrgFail();
                            } else {
                                branchItems = branchList;
                                mView.getAllOrgSuccess(branchList);

                                //第一个分会ID
                                int bid = branchList.get(0).branchId;
                                // The empty check above ensures get(0) has an element. Loading
                                // items here means one getAllOrg call yields the branch list first
                                // and then that branch's item donations.
                                getDonationThingByBranch(bid);
                            }
                        } catch (Exception e) {
                            mView.getAllOrgFail();
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        mView.getAllOrgFail();
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }

    //获取当前用户捐款纪录
    public void getDonationByMember(final int page) {

        if (model == null)
            model = new HuoModel();

        // page goes straight to meRanking. This method does not call showProgress, yet both reply
        // paths call hideProgress.
        model.meRanking(page)
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean bean) {
                        mView.hideProgress();
                        try {
                            String json = GsonUtils.getInstance().toJson(bean.data);
                            DonationEntity donationEntity = GsonUtils.getInstance().fromJson(json,
                                    DonationEntity.class);

                            // LOAD_ERROR marks a null or unreadable reply and NETWORK_ERROR a
                            // failed request (see OnFail).
                            if (donationEntity == null) {
                                mView.getDonationByMemberFail();
                                mView.getDonationByMemberMoneyFail();
                                mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                            } else {
                                // A non-null body switches the view to content before the branches
                                // below, even if the money or list parts then fail.
                                mView.bindBaseView();
                                // Mode 2 updates money silently and skips the list as well.
                                if (titleIndex == 2) {
                                    if (!TextUtils.isEmpty(donationEntity.bCount))
                                        money = donationEntity.bCount;
                                } else {
                                    if (TextUtils.isEmpty(donationEntity.bCount)) {
                                        mView.getDonationByMemberMoneyFail();
                                    } else {
                                        money = donationEntity.bCount;
                                        mView.getDonationByMemberMoneySuccess(donationEntity.bCount);
                                    }

                                    // With chooseOneIndex other than 0, the list is neither sent
                                    // nor reported as failed; only the money part reaches the
                                    // view.
                                    if (chooseOneIndex == 0) {
                                        if (donationEntity.datalist == null) {
                                            mView.getDonationByMemberFail();
                                        } else {
                                            mView.getDonationByMemberSuccess(donationEntity.datalist);
                                        }
                                    }
                                }
                            }

                        } catch (Exception e) {
                            // Parse errors and exceptions thrown by view callbacks inside the try
                            // both end here with LOAD_ERROR.
                            mView.getDonationByMemberFail();
                            mView.getDonationByMemberMoneyFail();
                            mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        mView.hideProgress();
                        mView.getDonationByMemberFail();
                        mView.getDonationByMemberMoneyFail();
                        mView.bindUiStatus(UiStatusController.NETWORK_ERROR);
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }


    //获取分会捐款排行(uid:用户id)
    public void getDonationByBranch() {
        // Requests the branch ranking with the current user's uid as text. Only datalist is used:
        // bCount is ignored, and nothing is paged or cached.
        if (model == null)
            model = new HuoModel();
        mView.showProgress();
        model.bRanking(String.valueOf(UserInfoManager.getUser().uid))
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean bean) {
                        mView.hideProgress();
                        try {
                            String json = GsonUtils.getInstance().toJson(bean.data);
                            DonationEntity donationEntity = GsonUtils.getInstance().fromJson(json,
                                    DonationEntity.class);

                            // A null body and a null list give the same single fail callback; this
                            // path has no money callback.
                            if (donationEntity == null) {
                                mView.getDonationByBranchFail();
                            } else {
                                if (donationEntity.datalist == null) {
                                    mView.getDonationByBranchFail();
                                } else {
                                    mView.getDonationByBranchSuccess(donationEntity.datalist);
                                }
                            }

                        } catch (Exception e) {
                            mView.getDonationByBranchFail();
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        mView.hideProgress();
                        mView.getDonationByBranchFail();
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }

    //根据分会获取物品捐赠接口
    public void getDonationThingByBranch(int branchId) {
        // Loads item donations for branchId. The total and the list are judged separately: only a
        // non-empty total replaces thing, and only a non-null list replaces donations.
        if (model == null)
            model = new HuoModel();
        mView.showProgress();
        model.donateItemList(branchId)
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean bean) {
                        mView.hideProgress();
                        try {
                            String json = GsonUtils.getInstance().toJson(bean.data);
                            DonationEntity donationEntity = GsonUtils.getInstance().fromJson(json,
                                    DonationEntity.class);

                            if (donationEntity == null) {
                                mView.getDonationTotalFail();
                                mView.getDonationFail();
                            } else {
                                if (TextUtils.isEmpty(donationEntity.totalItemCount)) {
                                    mView.getDonationTotalFail();
                                } else {
                                    thing = donationEntity.totalItemCount;
                                    mView.getDonationTotalSuccess(donationEntity.totalItemCount);
                                }

                                if (donationEntity.donate == null) {
                                    mView.getDonationFail();
                                } else {
                                    donations = donationEntity.donate;
                                    mView.getDonationSuccess(donationEntity.donate);
                                }
                            }

                        } catch (Exception e) {
                            mView.getDonationTotalFail();
                            mView.getDonationFail();
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        // On a failed request both fail callbacks run before hideProgress, while
                        // OnSuccess hides progress first.
                        mView.getDonationTotalFail();
                        mView.getDonationFail();
                        mView.hideProgress();
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }


}
