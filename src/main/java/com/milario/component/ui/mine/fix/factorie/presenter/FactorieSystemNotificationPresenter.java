/*
 * Loads a page of messages and sends a single message id, each as one request bound to the view's
 * lifecycle. messageList reports through UI status and passes the parsed FactorieMessageListEntity
 * to the view. messageShow shows progress and, on code 1, passes back the orderNum and position
 * the caller gave it. Neither value is sent to the server; they are only returned to the view.
 */
package com.milario.component.ui.mine.fix.factorie.presenter;

import com.milario.common.base.IBasePresenter;
import com.milario.common.entity.ResponseBeanFix;
import com.milario.common.exception.ApiException;
import com.milario.common.rx.AbSubscriber;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieMessageListEntity;
import com.milario.component.ui.mine.fix.factorie.model.FactorieApiModel;
import com.milario.component.ui.mine.fix.factorie.view.IFactorieSystemNotificationView;
import com.milario.uistatus.UiStatusController;
import com.milario.utils.GsonUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.HashMap;
import java.util.Map;

public class FactorieSystemNotificationPresenter implements IBasePresenter {

    FactorieApiModel model;
    IFactorieSystemNotificationView mView;


    public FactorieSystemNotificationPresenter(IFactorieSystemNotificationView view) {
        this.mView = view;
        model = new FactorieApiModel();
    }


    public void messageList(int type, int page) {

        // type and page are sent as decimal strings, so type 2 and page 1 become "2" and "1";
        // there is no range check here, so the caller and the server decide how pages are
        // numbered.
        Map<String, String> map = new HashMap<>();
        map.put("type", String.valueOf(type));
        map.put("page", String.valueOf(page));
        model.messageList(map)
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBeanFix>() {
                    @Override
                    public void OnSuccess(ResponseBeanFix t) {
                        try {
                            if (t.code == 1) {
                                // CONTENT is set before parsing, so a parse error in the next
                                // lines switches it to 3.
                                mView.bindUiStatus(UiStatusController.CONTENT);
                                String json = GsonUtils.getInstance().toJson(t.data);
                                FactorieMessageListEntity entity = GsonUtils.getInstance().fromJson(json, FactorieMessageListEntity.class);
                                mView.messageList(entity);
                            } else {
                                mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        // A failed request sets LOAD_ERROR with no toast, so the status view is
                        // the only feedback.
                        mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }


    public void messageShow(int id, String orderNum, int position) {
        mView.showProgress();
        // Only id is sent; orderNum and position stay captured by the callback for the success
        // call.
        Map<String, String> map = new HashMap<>();
        map.put("id", String.valueOf(id));
        model.messageShow(map)
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBeanFix>() {
                    @Override
                    public void OnSuccess(ResponseBeanFix t) {
                        mView.hideProgress();
                        try {
                            // A code other than 1 produces no view call, and a failure only prints
                            // a stack trace; progress is hidden in every case.
                            if (t.code == 1) {
                                mView.messageShowSuccess(orderNum, position);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void OnFail(ApiException e) {
                        e.printStackTrace();
                        mView.hideProgress();
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }
}
