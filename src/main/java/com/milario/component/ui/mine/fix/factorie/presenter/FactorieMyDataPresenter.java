/*
 * Loads the signed-in factory's profile for an IFactorieMyDataView and reports the result through
 * meUserInfoSuccess and the page status. The response data is converted back to JSON and parsed
 * into a FactorieMeUserInfoEntity before the view receives it. No progress indicator is used, and
 * the stream is bound to the activity's DESTROY event.
 */
package com.milario.component.ui.mine.fix.factorie.presenter;

import com.milario.common.base.IBasePresenter;
import com.milario.common.entity.ResponseBeanFix;
import com.milario.common.exception.ApiException;
import com.milario.common.rx.AbSubscriber;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieMeUserInfoEntity;
import com.milario.component.ui.mine.fix.factorie.model.FactorieApiModel;
import com.milario.component.ui.mine.fix.factorie.view.IFactorieMyDataView;
import com.milario.uistatus.UiStatusController;
import com.milario.utils.GsonUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;

public class FactorieMyDataPresenter implements IBasePresenter {

    FactorieApiModel model;

    IFactorieMyDataView mView;

    public FactorieMyDataPresenter(IFactorieMyDataView view) {
        this.mView = view;
        model = new FactorieApiModel();
    }

    /**
     * Sends no parameters. Success is signalled by the entity callback followed by CONTENT.
     */
    public void meUserInfo() {
        model.meUserInfo()
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBeanFix>() {
                    @Override
                    public void OnSuccess(ResponseBeanFix result) {
                        try {
                            if (result.code == 1) {
                                String resultStr = GsonUtils.getInstance().toJson(result.data);
                                FactorieMeUserInfoEntity entity = GsonUtils.getInstance().fromJson(resultStr, FactorieMeUserInfoEntity.class);
                                mView.meUserInfoSuccess(entity);
                                // CONTENT is set only after the view has the entity. If either
                                // step throws, the catch sets 3.
                                mView.bindUiStatus(UiStatusController.CONTENT);
                            } else {
                                // The status is switched to LOAD_ERROR before the server message
                                // is shown. Appending "" turns a null message into the text
                                // "null".
                                mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                                mView.toast(result.msg + "");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        // A network failure sets LOAD_ERROR with no toast, whereas a code other
                        // than 1 also shows the server message.
                        mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }

}
