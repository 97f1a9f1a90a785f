/*
 * Submits a user's feedback text. addOpinion shows progress, sends the text under the key "value"
 * through FactorieApiModel bound to the activity's DESTROY event, and reports the outcome to the
 * view. Each callback hides the progress first.
 */
package com.milario.component.ui.mine.fix.factorie.presenter;

import com.milario.common.base.IBasePresenter;
import com.milario.common.entity.ResponseBeanFix;
import com.milario.common.exception.ApiException;
import com.milario.common.rx.AbSubscriber;
import com.milario.component.ui.mine.fix.factorie.model.FactorieApiModel;
import com.milario.component.ui.mine.fix.factorie.view.IFactorieCommentsAndFeedbackView;
import com.milario.uistatus.UiStatusController;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.HashMap;
import java.util.Map;

/**
 * 意见反馈
 */
public class FactorieCommentsAndFeedbackPresenter implements IBasePresenter {

    IFactorieCommentsAndFeedbackView mView;
    FactorieApiModel model;

    public FactorieCommentsAndFeedbackPresenter(IFactorieCommentsAndFeedbackView mView) {
        this.mView = mView;
        this.model = new FactorieApiModel();
    }


    /**
     * 用户填写意见反馈
     */
    public void addOpinion(String value) {

        mView.showProgress();

        Map<String, String> map = new HashMap<>();
        map.put("value", value);

        model.addOpinion(map).compose(mView.bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new AbSubscriber<ResponseBeanFix>() {
            @Override
            public void OnSuccess(ResponseBeanFix t) {

                // hideProgress runs before the branching, so every outcome clears the spinner,
                // including the login redirect and a caught exception.
                mView.hideProgress();

                try {
                    if (t.code == 401) {
                        mView.goLogin();
                    } else if (t.code == 1) {
                        // On success the server's message is shown before addOpinionSuccess, so
                        // the user sees the text in both the success and failure branches.
                        mView.toast(t.msg);
                        mView.addOpinionSuccess();
                    } else {
                        mView.toast(t.msg);
                    }
                } catch (Exception e) {
                    // An exception in the branches above sets LOAD_ERROR rather than showing a
                    // message.
                    mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                }
            }

            @Override
            public void OnFail(ApiException e) {
                mView.hideProgress();
                // A failed request toasts e.getMsg() and does not change the UI status.
                mView.toast(e.getMsg());
            }

            @Override
            public void OnCompleted() {

            }
        });
    }
}
