/*
 * Pages through the current user's cars and changes which car is the default, reporting to an
 * IClientChangeCarView. getCarlist drives the load status without a progress indicator, while
 * changeDefault shows progress and reports rejections as toasts. Both requests end when the
 * activity is destroyed. The list positions given to changeDefault are never sent to the server;
 * they are handed back to the view only on success.
 */
package com.milario.component.ui.find.client.presenter;

import com.milario.common.base.IBasePresenter;
import com.milario.common.entity.ResponseBeanFix;
import com.milario.common.exception.ApiException;
import com.milario.common.rx.AbSubscriber;
import com.milario.component.ui.find.client.model.ClientApiModel;
import com.milario.component.ui.find.client.model.entity.CarlistEntity;
import com.milario.component.ui.find.client.view.IClientChangeCarView;
import com.milario.model.helper.UserInfoManager;
import com.milario.uistatus.UiStatusController;
import com.milario.utils.GsonUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.HashMap;
import java.util.Map;

public class ClientChangeCarPresenter implements IBasePresenter {

    IClientChangeCarView mView;

    ClientApiModel model;

    public ClientChangeCarPresenter(IClientChangeCarView view) {
        this.mView = view;
        this.model = new ClientApiModel();
    }

    /**
     * 获取车列表
     */
    public void getCarlist(int page) {
        // user_id is the openId of the user held by UserInfoManager, and page is sent as text, so
        // page 2 goes as "2".
        Map<String, String> map = new HashMap<>();
        map.put("user_id", UserInfoManager.getUser().openId);
        map.put("page", String.valueOf(page));
        model.getCarlist(map)
                .compose(mView.<ResponseBeanFix>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBeanFix>() {
                    @Override
                    public void OnSuccess(ResponseBeanFix responseBean) {
                        try {
                            if (responseBean.code == 1) {
                                String data = GsonUtils.getInstance().toJson(responseBean.data);
                                // The data is re-serialized and parsed into a single
                                // CarlistEntity, not a list.
                                CarlistEntity entity = GsonUtils.getInstance().fromJson(data, CarlistEntity.class);
                                mView.setCarlist(entity);
                                // CONTENT is set only after the list reaches the view. Any other
                                // code, a parse error, or a failed call sets LOAD_ERROR.
                                mView.bindUiStatus(UiStatusController.CONTENT);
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
                        e.printStackTrace();
                        mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }

    /**
     * Only carId reaches the server, as the id parameter of setCartypes; the callback captures
     * oldPosition and position and passes them to setDefaultSuccess unchanged.
     */
    public void changeDefault(int carId, int oldPosition, int position) {
        mView.showProgress();
        Map<String, String> map = new HashMap<>();
        map.put("id", String.valueOf(carId));
        model.setCartypes(map)
                .compose(mView.<ResponseBeanFix>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBeanFix>() {
                    @Override
                    public void OnSuccess(ResponseBeanFix responseBean) {
                        mView.hideProgress();
                        try {
                            if (responseBean.code == 1) {
                                mView.setDefaultSuccess(oldPosition, position);
                            } else {
                                mView.toast(String.valueOf(responseBean.msg));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            // If a view callback throws, the server message is shown even though
                            // the code was 1.
                            mView.toast(String.valueOf(responseBean.msg));
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        // A failed request hides the progress indicator without a toast and leaves
                        // the view's list untouched.
                        e.printStackTrace();
                        mView.hideProgress();
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }
}
