/*
 * Loads the about-us content for a screen. getContent asks FactorieApiModel for it and binds the
 * subscription to the activity's DESTROY event. It then turns the response code into view calls
 * and a UI status, either CONTENT or LOAD_ERROR.
 */
package com.milario.component.ui.mine.fix.factorie.presenter;

import com.milario.common.base.IBasePresenter;
import com.milario.common.entity.ResponseBeanFix;
import com.milario.common.exception.ApiException;
import com.milario.common.rx.AbSubscriber;
import com.milario.component.ui.mine.fix.factorie.model.FactorieApiModel;
import com.milario.component.ui.mine.fix.factorie.view.IFactorieAboutUsView;
import com.milario.uistatus.UiStatusController;
import com.milario.utils.GsonUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;

public class FactorieAboutUsPresenter implements IBasePresenter {

    IFactorieAboutUsView mView;
    FactorieApiModel model;

    public FactorieAboutUsPresenter(IFactorieAboutUsView mView) {
        this.mView = mView;
        this.model = new FactorieApiModel();
    }

    public void getContent(){
        // bindUntilEvent(DESTROY) ends the subscription when the activity is destroyed, so no
        // callback reaches a view that is gone.
        model.aboutUs().compose(mView.bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new AbSubscriber<ResponseBeanFix>() {

            @Override
            public void OnSuccess(ResponseBeanFix t) {
                try {
                    String data = GsonUtils.getInstance().toJson(t);
                    // Code 401 goes to login, code 1 passes the data to the view, and any other
                    // code shows the server message and sets LOAD_ERROR.
                    if (t.code == 401) {
                        mView.goLogin();
                    } else if (t.code == 1) {
                        mView.bindUiStatus(UiStatusController.CONTENT);

                        // The payload is handed over as String.valueOf(t.data), so a null data
                        // arrives as the text "null" rather than null. The first argument is
                        // always an empty string.
                        mView.success("",String.valueOf(t.data));
                    } else {
                        mView.toast(t.msg);
                        mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                    }
                } catch (Exception e) {
                    // Any exception thrown while handling the response, including one from the
                    // view calls above, ends here and sets LOAD_ERROR instead of propagating.
                    mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                }
            }

            @Override
            public void OnFail(ApiException e) {
                // A transport failure calls fail and then sets LOAD_ERROR. No server message is
                // shown, unlike the branch for codes other than 1.
                mView.fail();
                mView.bindUiStatus(UiStatusController.LOAD_ERROR);
            }

            @Override
            public void OnCompleted() {

            }
        });
    }
}
