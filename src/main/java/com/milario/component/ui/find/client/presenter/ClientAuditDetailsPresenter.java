/*
 * Loads the review details of one lawsuit order for an activity and drives the page's load status.
 * lawsuitData shows progress, sends the order number under orderNum, hides progress on any reply
 * and stops at activity DESTROY. A code 1 reply is parsed into LawsuitDataEntity for the view. Any
 * other code, a parse error or a network failure ends in LOAD_ERROR, and the first and last of
 * these also show a toast.
 */
package com.milario.component.ui.find.client.presenter;

import com.milario.common.base.IBasePresenter;
import com.milario.common.entity.ResponseBeanFix;
import com.milario.common.exception.ApiException;
import com.milario.common.rx.AbSubscriber;
import com.milario.component.ui.find.client.model.ClientApiModel;
import com.milario.component.ui.find.client.model.LawsuitDataEntity;
import com.milario.component.ui.find.client.view.IClientAuditDetailsView;
import com.milario.uistatus.UiStatusController;
import com.milario.utils.GsonUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.HashMap;
import java.util.Map;

public class ClientAuditDetailsPresenter implements IBasePresenter {

    IClientAuditDetailsView mView;
    ClientApiModel model;

    public ClientAuditDetailsPresenter(IClientAuditDetailsView view) {
        this.mView = view;
        model = new ClientApiModel();
    }

    public void lawsuitData(String orderNum) {
        mView.showProgress();
        Map<String, String> map = new HashMap<>();
        map.put("orderNum", orderNum);
        model.lawsuitData(map).compose(mView.bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new AbSubscriber<ResponseBeanFix>() {

            @Override
            public void OnSuccess(ResponseBeanFix responseBeanFix) {
                // Progress is hidden before any branch, so every outcome below leaves it hidden.
                mView.hideProgress();
                try {
                    if (responseBeanFix.code == 1) {
                        // CONTENT is set before parsing. A parse error afterwards switches it to
                        // 3.
                        mView.bindUiStatus(UiStatusController.CONTENT);
                        // The untyped data is written back to JSON and read as a
                        // LawsuitDataEntity.
                        String response = GsonUtils.getInstance().toJson(responseBeanFix.data);
                        LawsuitDataEntity data = GsonUtils.getInstance().fromJson(response, LawsuitDataEntity.class);
                        mView.lawsuitDataSuccess(data);
                    } else {
                        // A code other than 1 shows the server message and marks the page as
                        // failed.
                        mView.toast(String.valueOf(responseBeanFix.msg));
                        mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                }
            }

            @Override
            public void OnFail(ApiException e) {
                mView.hideProgress();
                // A network failure toasts the error message and then marks the page as failed,
                // just as a non-1 code does.
                mView.toast(String.valueOf(e.getMsg()));
                mView.bindUiStatus(UiStatusController.LOAD_ERROR);
            }

            @Override
            public void OnCompleted() {
            }
        });
    }
}
