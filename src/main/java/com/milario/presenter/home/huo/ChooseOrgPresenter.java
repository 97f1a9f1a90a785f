/*
 * Fetches every branch group and rebuilds each group's item list, registering each item as a
 * sub-item of its group. The rebuilt list goes to the view and the base view is shown. Any parse
 * or structure error shows LOAD_ERROR instead.
 */
package com.milario.presenter.home.huo;

import com.milario.common.base.IBasePresenter;
import com.milario.common.entity.ResponseBean;
import com.milario.common.exception.ApiException;
import com.milario.common.rx.AbSubscriber;
import com.milario.model.HuoModel;
import com.milario.model.bean.BranchEntity;
import com.milario.uistatus.UiStatusController;
import com.milario.utils.GsonUtils;
import com.milario.view.home.huo.IChooseOrgView;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.ArrayList;
import java.util.List;

public class ChooseOrgPresenter implements IBasePresenter {

    IChooseOrgView mView;
    HuoModel mModel;

    public ChooseOrgPresenter(IChooseOrgView view) {
        this.mView = view;
        this.mModel = new HuoModel();
    }

    public void getAllBranches() {
        if (mModel == null) {
            mModel = new HuoModel();
        }
        mModel.getAllBranches()
                .compose(mView.<ResponseBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean t) {
                        try {
                            String json = GsonUtils.getInstance().toJson(t.data);
                            BranchEntity entity = GsonUtils.getInstance().fromJson(json, BranchEntity.class);
                            // If the parsed entity, its branches or any b.items is null, the
                            // NullPointerException is caught below and LOAD_ERROR is shown.
                            List<BranchEntity.Branch> branches = entity.branches;
                            List<BranchEntity.Branch> tmp = new ArrayList<>();
                            for (BranchEntity.Branch b : branches) {
                                List<BranchEntity.BranchItem> tmp0 = new ArrayList<>();
                                // Each item is passed to addSubItem and also copied, in the same
                                // order, into a new list that replaces b.items. A group with three
                                // items therefore gets three sub-items.
                                for (BranchEntity.BranchItem item : b.items) {
                                    b.addSubItem(item);
                                    tmp0.add(item);
                                }
                                b.items = tmp0;
                                tmp.add(b);
                            }
                            mView.getAllBranchSuccess(tmp);
                            // bindBaseView is called only after the whole list has been rebuilt
                            // and handed to the view.
                            mView.bindBaseView();
                        } catch (Exception e) {
                            mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        // A request failure uses NETWORK_ERROR, unlike the LOAD_ERROR used for bad
                        // data.
                        mView.bindUiStatus(UiStatusController.NETWORK_ERROR);
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }
}
