/*
 * Loads the list of branches, keeps it in branchItems, and then loads the member structure of one
 * branch, chosen by its index in that list. getAllOrg has to succeed before getOrgByBranchId sends
 * any request. In both calls, empty or unparseable data ends in LOAD_ERROR and a failed request
 * ends in NETWORK_ERROR. currentIndex is only stored and returned for the view.
 */
package com.milario.presenter.home.huo;

import com.milario.common.base.IBasePresenter;
import com.milario.common.entity.ResponseBean;
import com.milario.common.exception.ApiException;
import com.milario.common.rx.AbSubscriber;
import com.milario.model.HuoModel;
import com.milario.model.bean.BranchEntity;
import com.milario.model.entity.OrgMemberEntity;
import com.milario.utils.GsonUtils;
import com.milario.view.home.huo.IBranchView;
import com.google.gson.reflect.TypeToken;
import com.milario.uistatus.UiStatusController;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.ArrayList;
import java.util.List;

public class BranchPresenter implements IBasePresenter {
    IBranchView mView;
    HuoModel model;

    /**
     * None of this class's request methods read it. It keeps the view's selected position across
     * calls.
     */
    private int currentIndex = 0;

    public int getCurrentIndex() {
        return currentIndex;
    }

    public void setCurrentIndex(int currentIndex) {
        this.currentIndex = currentIndex;
    }

    /**
     * Replaced only by a non-empty result of getAllOrg. A later failed or empty reload keeps the
     * previous list.
     */
    List<BranchEntity.BranchItem> branchItems = new ArrayList<>();

    public BranchPresenter(IBranchView view) {
        mView = view;
        model = new HuoModel();
    }

    public void getAllOrg() {
        if (model == null) {
            model = new HuoModel();
        }
        model.getAllOrg()
                .compose(mView.<ResponseBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean t) {
                        try {
                            String json = GsonUtils.getInstance().toJson(t.data);
                            List<BranchEntity.BranchItem> branchItems =
                                    GsonUtils.getInstance().fromJson(json, new TypeToken<ArrayList<BranchEntity.BranchItem>>() {
                                    }.getType());
                            if (branchItems != null && branchItems.size() != 0) {
                                BranchPresenter.this.branchItems = branchItems;
                                mView.getAllOrgSuccess(branchItems);
                                return;
                            }
                            mView.getAllOrgFail();
                            mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                        } catch (Exception e) {
                            mView.getAllOrgFail();
                            mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        // A request failure uses NETWORK_ERROR. Empty or unparseable data uses
                        // LOAD_ERROR.
                        mView.bindUiStatus(UiStatusController.NETWORK_ERROR);
                        mView.getAllOrgFail();
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }

    /**
     * 获取当前的支脉架构
     */
    public void getOrgByBranchId(int index) {
        if (model == null) {
            model = new HuoModel();
        }
        // Before any successful getAllOrg the list is empty, so no request is sent and EMPTY_DATA
        // is shown.
        if (branchItems.isEmpty()) {
            mView.bindUiStatus(UiStatusController.EMPTY_DATA);
            return;
        }
        // index must lie between 0 and branchItems.size() - 1. Otherwise get throws
        // IndexOutOfBoundsException before any request is made. The request is sent with that
        // item's branchId.
        model.getOrgByBranchId(branchItems.get(index).branchId)
                .compose(mView.<ResponseBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean t) {
                        try {
                            String json = GsonUtils.getInstance().toJson(t.data);
                            OrgMemberEntity orgMember = GsonUtils.getInstance().fromJson(json, OrgMemberEntity.class);
                            // A null parse result is treated like a parse exception: getBranchFail
                            // is called, then LOAD_ERROR is shown.
                            if (orgMember != null) {
                                mView.getBranchSuccess(orgMember);
                                mView.bindBaseView();
                                return;
                            }
                            mView.getBranchFail();
                            mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                        } catch (Exception e) {
                            e.printStackTrace();
                            mView.getBranchFail();
                            mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        e.printStackTrace();
                        mView.bindUiStatus(UiStatusController.NETWORK_ERROR);
                        mView.getBranchFail();
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }
}
