/*
 * Loads the user info for an inventory tab and switches the view between its content and error
 * states. The request is bound to the fragment's DESTROY event, and it counts as a success only
 * when the code is 1 and the payload parses into a FactorieMeUserInfoEntity.
 */
package com.milario.component.ui.mine.fix.factorie.presenter;

import com.milario.common.base.IBasePresenter;
import com.milario.common.entity.ResponseBeanFix;
import com.milario.common.exception.ApiException;
import com.milario.common.rx.AbSubscriber;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieMeUserInfoEntity;
import com.milario.component.ui.mine.fix.factorie.model.FactorieApiModel;
import com.milario.component.ui.mine.fix.factorie.view.IFactorieTabInventoryView;
import com.milario.uistatus.UiStatusController;
import com.milario.utils.GsonUtils;
import com.trello.rxlifecycle2.android.FragmentEvent;

/**
 * The view is the only receiver of results; the presenter stores nothing from the responses.
 */
public class FactorieTabInventoryPresenter implements IBasePresenter {
    IFactorieTabInventoryView mView;
    FactorieApiModel model;

    public FactorieTabInventoryPresenter(IFactorieTabInventoryView mView) {
        this.mView = mView;
        this.model = new FactorieApiModel();
    }


    /**
     * 获取首页用户信息
     */
    public void meUserInfo() {
        // Runs the same flow as meUserInfo in the my-tab presenter: the same endpoint, entity type
        // and UI status handling.
        model.meUserInfo()
                .compose(mView.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBeanFix>() {
                    @Override
                    public void OnSuccess(ResponseBeanFix bean) {
                        try {
                            if (bean.code == 1) {
                                // Writes the untyped payload back to JSON so Gson can read it as
                                // the typed entity.
                                String data = GsonUtils.getInstance().toJson(bean.data);
                                FactorieMeUserInfoEntity userInfoEntity = GsonUtils.getInstance().fromJson(data, FactorieMeUserInfoEntity.class);
                                mView.meUserInfoSuccess(userInfoEntity);
                                // CONTENT follows a successful parse. A non-1 code, a parse
                                // exception or a request failure each set LOAD_ERROR, and only the
                                // non-1 code also shows the server message.
                                mView.bindUiStatus(UiStatusController.CONTENT);
                            } else {
                                mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                                mView.toast(String.valueOf(bean.msg));
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                            mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        mView.bindUiStatus(UiStatusController.LOAD_ERROR);

                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }
}
