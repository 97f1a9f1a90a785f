/*
 * Loads the branch list, one branch's money-donation ranking and its item donations from HuoModel,
 * and reports each result through IDonationBranchView callbacks. Each reply's bean.data is written
 * back to JSON and read again with Gson to get typed entities. Every request is bound to the
 * activity's DESTROY event, so a reply that arrives after destruction never reaches the view. The
 * branch list, the full ranking list and the money and item totals are kept in fields. That lets
 * getAllOrg skip repeat requests and lets getLocalData page through the last ranking without
 * another call. getLocalData therefore has data only after a getDonationByBranch reply with a
 * non-null list, handled while titleIndex is not 2.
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
import com.milario.view.home.huo.IDonationBranchView;
import com.google.gson.reflect.TypeToken;
import com.milario.uistatus.UiStatusController;
import com.socks.library.KLog;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择分会
 */
public class DonationBranchPresenter implements IBasePresenter {

    /**
     * View that receives every result; it is set once in the constructor and called from the Rx
     * callbacks.
     */
    IDonationBranchView mView;
    HuoModel mModel;
    /**
     * Cache of the last non-null branch list; while it holds any item, getAllOrg makes no request.
     * An empty list from the server is stored too, but its size is 0, so the next call fetches
     * again.
     */
    List<BranchEntity.BranchItem> branchItems = new ArrayList<>(); //所有分会数据
    int chooseTwoIndex = 0; //选择的分会

    /**
     * Item donations from the last getDonationThingByBranch reply with a non-null donate list;
     * null until then.
     */
    private List<DonationEntity.Donation> donations; //物品捐赠

    /**
     * Branch money total as text, taken from bCount; it stays "0" until a reply carries a
     * non-empty bCount.
     */
    private String money = "0"; //该分会的总钱数
    /**
     * Item total from totalItemCount, replaced only when a reply carries a non-empty value.
     */
    String thing = "0"; //该分会的总物品

    /**
     * Mode flag read by getDonationByBranch: when it is 2, a reply only refreshes money and no
     * view callback runs; any other value reports both the total and the list.
     */
    int titleIndex = 1;

    /**
     * Changed only through setBid; getDonationByBranch sends its own bid argument, not this field.
     */
    int bid = 1;

    /**
     * Whole ranking list from the last getDonationByBranch reply handled while titleIndex is not
     * 2; getLocalData cuts pages from it.
     */
    List<DonationEntity.DonationBean> allMoneys = null;

    public int getBid() {
        return bid;
    }

    public void setBid(int bid) {
        this.bid = bid;
    }

    public List<BranchEntity.BranchItem> getBranchItems() {
        return branchItems;
    }

    public void setBranchItems(List<BranchEntity.BranchItem> branchItems) {
        this.branchItems = branchItems;
    }

    public List<DonationEntity.Donation> getDonations() {
        return donations;
    }

    public void setDonations(List<DonationEntity.Donation> donations) {
        this.donations = donations;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public int getTitleIndex() {
        return titleIndex;
    }

    public String getThing() {
        return thing;
    }

    public void setThing(String thing) {
        this.thing = thing;
    }

    public void setTitleIndex(int titleIndex) {
        this.titleIndex = titleIndex;
    }

    public int getChooseTwoIndex() {
        return chooseTwoIndex;
    }

    public void setChooseTwoIndex(int chooseTwoIndex) {
        this.chooseTwoIndex = chooseTwoIndex;
    }

    public DonationBranchPresenter(IDonationBranchView mView) {
        this.mView = mView;
        mModel = new HuoModel();
    }

    //获取所有分会数据
    public void getAllOrg() {
        // With branches cached, the view is only switched to its content state; no request and no
        // getAllOrgSuccess call follow.
        if (branchItems.size() > 0) {
            mView.bindBaseView();
            return;
        }

        if (mModel == null)
            mModel = new HuoModel();

        // The Observable is bound to DESTROY, so after the activity is destroyed neither OnSuccess
        // nor OnFail reaches the view.
        mModel.getAllOrg()
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean bean) {
                        try {
                            // bean.data arrives untyped; writing it back to JSON and reading it
                            // with a TypeToken yields an ArrayList of BranchItem. Any parse error
                            // falls into the catch and is reported like a null result.
                            String json = GsonUtils.getInstance().toJson(bean.data);
                            List<BranchEntity.BranchItem> branchList = GsonUtils.getInstance().fromJson(json, new
                                    TypeToken<ArrayList<BranchEntity.BranchItem>>() {
                                    }.getType());

                            // LOAD_ERROR marks a null or unreadable reply and NETWORK_ERROR a
                            // failed request (see OnFail).
                            if (branchList == null) {
                                mView.getAllOrgFail();
                                mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                            } else {
                                // Only a non-null list is cached, and it replaces the previous
                                // reference rather than being merged into it.
                                branchItems = branchList;
                                mView.getAllOrgSuccess(branchList);
                                mView.bindBaseView();
                            }
                        } catch (Exception e) {
                            mView.getAllOrgFail();
                            mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        mView.getAllOrgFail();
                        mView.bindUiStatus(UiStatusController.NETWORK_ERROR);
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }

    /**
     * Serves a page from allMoneys without a network call. A null cache, or a page past the end
     * (for example page 3 of 25 items), calls getDonationByBranchFail. page must not be negative:
     * with more than 10 items that gives a negative subList start, which throws outside the try.
     */
    public void getLocalData(int page) {
        List<DonationEntity.DonationBean> lextra = getAllMoneys() == null ? null : getPageData(getAllMoneys(), page);
        if (lextra == null || lextra.size() == 0) {
            mView.getDonationByBranchFail();
        } else {
            try {
                // The try guards only the view callback; an exception thrown there is printed and
                // not passed on.
                mView.getDonationByBranchSuccess(lextra);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    public List<DonationEntity.DonationBean> getAllMoneys() {
        return allMoneys;
    }

    /**
     * 获取分页数据
     *
     * @param datas     数据
     * @param pageIndex 页数
     */
    private List<DonationEntity.DonationBean> getPageData(List<DonationEntity.DonationBean> datas, int pageIndex) {
        // Pages hold 10 items and are numbered from 0. Pages are cut from the copy _datas, so a
        // returned subList is a view of that copy. When the whole list fits in one page, page 0
        // returns the caller's datas itself and any other page returns null.
        List<DonationEntity.DonationBean> _datas = new ArrayList<DonationEntity.DonationBean>(datas);
        //不足一页时只有第一页
        if (_datas.size() <= 10) {
            if (pageIndex == 0)
                return datas;
            else
                return null;
        }

        // Example with 25 items: nPageSize = 2 full pages and nLastPageNum = 5. Pages 0 and 1 give
        // items 0-9 and 10-19, page 2 gives 20-24, and page 3 or higher returns null.
        int size = _datas.size();
        //每页多少条
        int nPageNum = 10;
        //一共有多少页
        int nPageSize = size / nPageNum;
        //最后一页多少条
        int nLastPageNum = size % nPageNum;

        List<DonationEntity.DonationBean> lextra = null;

        if (pageIndex < nPageSize) {
            int begin = pageIndex * nPageNum;
            int end = (pageIndex + 1) * nPageNum;
            if (end >= datas.size()) {
                end = _datas.size();
            }
            lextra = _datas.subList(begin, end);
        } else if (pageIndex == nPageSize) {
            // When the size is an exact multiple of 10 there is no partial page, so the page right
            // after the full ones is null; with 30 items, page 3 returns null.
            if (nLastPageNum == 0)
                lextra = null;
            else
                lextra = _datas.subList(pageIndex * nPageNum, pageIndex * nPageNum + nLastPageNum);
        }

        // null also covers any pageIndex above nPageSize, since neither branch assigns lextra
        // then.
        return lextra;
    }

    //根据分会ID获取捐款(bid:分会id;uid:用户id)
    public void getDonationByBranch(int bid, final int page) {
        // Requests the ranking for the given branch and the current user's uid. Progress is shown
        // here and hidden first thing in both OnSuccess and OnFail.
        if (mModel == null)
            mModel = new HuoModel();
        mView.showProgress();
        mModel.bmeRanking(String.valueOf(bid), String.valueOf(UserInfoManager.getUser().uid))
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
                                mView.getDonationByBranchFail();
                                mView.getDonationByBranchMoneyFail();
                            } else {
                                // Mode 2 keeps money current for later getMoney calls without
                                // telling the view, and leaves allMoneys and the list as they
                                // were.
                                if (titleIndex == 2) {
                                    if (!TextUtils.isEmpty(donationEntity.bCount))
                                        money = donationEntity.bCount;
                                } else {
                                    // Outside mode 2, the money total and the list are judged
                                    // separately, so one can succeed while the other fails.
                                    if (TextUtils.isEmpty(donationEntity.bCount)) {
                                        mView.getDonationByBranchMoneyFail();
                                    } else {
                                        money = donationEntity.bCount;
                                        mView.getDonationByBranchMoneySuccess(donationEntity.bCount);
                                    }

                                    if (donationEntity.datalist == null) {
                                        mView.getDonationByBranchFail();
                                    } else {
                                        KLog.e(donationEntity.datalist.size());
                                        // The full list is cached before paging, so getLocalData
                                        // can serve later pages from it.
                                        allMoneys = donationEntity.datalist;
                                        // Lists of 10 or fewer go to the view whole. Longer ones
                                        // are cut to the requested page, and a page past the end
                                        // passes null to getDonationByBranchSuccess.
                                        if (allMoneys != null && allMoneys.size() <= 10) {
                                            mView.getDonationByBranchSuccess(donationEntity.datalist);
                                        } else
                                            mView.getDonationByBranchSuccess(getPageData(allMoneys, page));
                                    }
                                }
                            }

                        } catch (Exception e) {
                            // A parse error, or an exception from a view callback inside the try,
                            // ends here and reports both the list and the money as failed.
                            mView.getDonationByBranchFail();
                            mView.getDonationByBranchMoneyFail();
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        mView.hideProgress();
                        mView.getDonationByBranchFail();
                        mView.getDonationByBranchMoneyFail();
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }


    //根据分会获取物品捐赠接口
    public void getDonationThingByBranch(int branchId) {
        // totalItemCount and the donate list are checked independently, each with its own success
        // or fail callback. Only a non-empty total overwrites thing, and only a non-null list
        // overwrites donations.
        if (mModel == null)
            mModel = new HuoModel();
        mView.showProgress();
        mModel.donateItemList(branchId)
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
                        // On a failed request the two fail callbacks run before hideProgress,
                        // while OnSuccess hides progress first.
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
