/*
 * Loads one page of the current user's service list, filtered by status, and sets the screen
 * status from the result. The user id comes from UserInfoManager at the moment of the call. A
 * code-1 response marks the screen as content and hands the parsed list entity to the view. A
 * non-1 code or a failed request toasts the message and shows LOAD_ERROR, while a parse error
 * shows LOAD_ERROR silently.
 */
package com.milario.component.ui.find.client.presenter;

import com.milario.common.base.IBasePresenter;
import com.milario.common.entity.ResponseBeanFix;
import com.milario.common.exception.ApiException;
import com.milario.common.rx.AbSubscriber;
import com.milario.component.ui.find.client.model.ClientApiModel;
import com.milario.component.ui.find.client.model.entity.ClientSubscribeListEntity;
import com.milario.component.ui.find.client.view.IClientMyServiceView;
import com.milario.model.helper.UserInfoManager;
import com.milario.uistatus.UiStatusController;
import com.milario.utils.GsonUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.HashMap;
import java.util.Map;

public class ClientMyServicePresenter implements IBasePresenter {

    IClientMyServiceView mView;
    ClientApiModel model;

    public ClientMyServicePresenter(IClientMyServiceView mView) {
        this.mView = mView;
        model = new ClientApiModel();
    }

    /**
     * status and page are sent as decimal strings, so status 2 and page 1 become "2" and "1". The
     * openId is read when the request is built, so a later user change does not affect a request
     * already in flight.
     */
    public void subscribeList(int status, int page) {

        Map<String, String> param = new HashMap<>();
        param.put("status", String.valueOf(status));
        param.put("page", String.valueOf(page));
        param.put("user_id", UserInfoManager.getUser().openId);

        model.subscribeList(param)
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBeanFix>() {
                    @Override
                    public void OnSuccess(ResponseBeanFix requestBean) {
                        try {
                            if (requestBean.code == 1) {
                                // CONTENT is set before parsing. If parsing fails, the catch
                                // below switches the screen straight to LOAD_ERROR.
                                mView.bindUiStatus(UiStatusController.CONTENT);
                                String dataJson = GsonUtils.getInstance().toJson(requestBean.data);
                                ClientSubscribeListEntity entity = GsonUtils.getInstance().fromJson(dataJson, ClientSubscribeListEntity.class);
                                mView.subscribeListSuccess(entity);
                            } else {
                                // The server message is toasted before the status changes, and a
                                // null msg is shown as "null".
                                mView.toast(String.valueOf(requestBean.msg));
                                mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                            }
                        } catch (Exception e) {
                            // A parse error gives LOAD_ERROR with no toast, unlike the other two
                            // failure paths.
                            mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        // A failed request toasts its message and shows LOAD_ERROR, the same as a
                        // non-1 code.
                        mView.toast(String.valueOf(e.getMsg()));
                        mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }

}
