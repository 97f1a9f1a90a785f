/*
 * Fetches the current user's info for the promotion screen. meUserInfo calls FactorieApiModel with
 * no arguments and binds the call to the activity's DESTROY event. It parses the data into
 * FactorieMeUserInfoEntity and moves the screen between CONTENT and LOAD_ERROR.
 */
package com.milario.component.ui.mine.fix.factorie.presenter;

import com.milario.common.base.IBasePresenter;
import com.milario.common.entity.ResponseBeanFix;
import com.milario.common.exception.ApiException;
import com.milario.common.rx.AbSubscriber;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieMeUserInfoEntity;
import com.milario.component.ui.mine.fix.factorie.model.FactorieApiModel;
import com.milario.component.ui.mine.fix.factorie.view.IFactorieMyPopularizeView;
import com.milario.uistatus.UiStatusController;
import com.milario.utils.GsonUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;

/**
 * 我的推广
 */
public class FactorieMyPopularizePresenter implements IBasePresenter {

    IFactorieMyPopularizeView mView;
    FactorieApiModel model;

    public FactorieMyPopularizePresenter(IFactorieMyPopularizeView mView) {
        this.mView = mView;
        this.model = new FactorieApiModel();
    }

    /**
     * 获取用户信息
     */
    public void meUserInfo() {

        model.meUserInfo().compose(mView.bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new AbSubscriber<ResponseBeanFix>() {
            @Override
            public void OnSuccess(ResponseBeanFix t) {
                try {
                    // 401 goes to login; codes other than 1 set LOAD_ERROR and show the server
                    // message.
                    if (t.code == 401) {
                        mView.goLogin();
                    } else if (t.code == 1) {
                        // CONTENT is set before parsing, so a parsing exception afterwards
                        // switches it to 3 in the catch.
                        mView.bindUiStatus(UiStatusController.CONTENT);

                        // The Gson round trip turns the untyped data into the entity. A null data
                        // yields a null entity, which is passed to meUserInfoSuccess.
                        String data = GsonUtils.getInstance().toJson(t.data);
                        FactorieMeUserInfoEntity entity = GsonUtils.getInstance().fromJson(data, FactorieMeUserInfoEntity.class);

                        mView.meUserInfoSuccess(entity);

                    } else {
                        // LOAD_ERROR is set before the message is shown, so the error status is in
                        // place even if toast throws and control moves to the catch.
                        mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                        mView.toast(String.valueOf(t.msg));
                    }
                } catch (Exception e) {
                    // Besides setting LOAD_ERROR, the catch prints the stack trace and shows no
                    // message to the user.
                    e.printStackTrace();
                    mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                }
            }

            @Override
            public void OnFail(ApiException e) {
                // A failed request sets LOAD_ERROR without showing a message.
                mView.bindUiStatus(UiStatusController.LOAD_ERROR);
            }

            @Override
            public void OnCompleted() {

            }
        });
    }


}
