/*
 * Backs the sub-account management screen. Each action method shows progress and sends a string
 * map through FactorieApiModel. Each request is bound to the activity's DESTROY event, so the
 * subscription ends when the screen is destroyed. A response with code 1 counts as success and
 * calls the matching view callback with the list position the caller passed, so the view can
 * update that row. Any other code, an ApiException, or an exception in the success path only
 * toasts a message. The list loader works differently: it drives the screen's UI status instead of
 * a progress dialog.
 */
package com.milario.component.ui.mine.fix.factorie.presenter;

import com.milario.common.base.IBasePresenter;
import com.milario.common.entity.ResponseBeanFix;
import com.milario.common.exception.ApiException;
import com.milario.common.rx.AbSubscriber;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieMySubAccountEntity;
import com.milario.component.ui.mine.fix.factorie.model.FactorieApiModel;
import com.milario.component.ui.mine.fix.factorie.view.IFactorieMySubAccountManagementView;
import com.milario.utils.GsonUtils;
import com.google.gson.reflect.TypeToken;
import com.milario.uistatus.UiStatusController;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FactorieMySubAccountManagementPresenter implements IBasePresenter {
    /**
     * The view receives every callback and also supplies the lifecycle transformer through
     * bindUntilEvent, so each request dereferences it before subscribing.
     */
    IFactorieMySubAccountManagementView mView;
    FactorieApiModel model;

    public FactorieMySubAccountManagementPresenter(IFactorieMySubAccountManagementView view) {
        this.mView = view;
        // Each presenter instance creates its own model in the constructor.
        this.model = new FactorieApiModel();
    }

    /**
     * 请求 userPhone 接口（不带参数），成功后通知界面更新对应位置
     */
    public void userPhone(FactorieMySubAccountEntity items, int position) {
        // Progress is shown before the request and hidden first in both OnSuccess and OnFail, so
        // either outcome dismisses it; OnCompleted does nothing.
        mView.showProgress();
        // The map is sent to userPhone empty, so the request carries no parameters.
        Map<String, String> map = new HashMap<>();
        model.userPhone(map)
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBeanFix>() {
                    @Override
                    public void OnSuccess(ResponseBeanFix myHttpRequest) {
                        mView.hideProgress();
                        try {
                            // Code 1 is the only success value. Both branches toast the server
                            // msg, but only this one tells the view to update the row at position.
                            if (myHttpRequest.code == 1) {
                                mView.toast(String.valueOf(myHttpRequest.msg));
                                mView.userPhoneSuccess(position);
                            } else {
                                mView.toast(String.valueOf(myHttpRequest.msg));
                                return;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            mView.toast(String.valueOf(myHttpRequest.msg));
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        mView.hideProgress();
                        mView.toast(String.valueOf(e.getMsg()));
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });

    }


    /**
     * 开启或关闭   设置账户状态
     */
    public void closeAndOpenUserSub(FactorieMySubAccountEntity items, int position) {
        mView.showProgress();
        Map<String, String> map = new HashMap<>();
        // Only the id and the target status are sent; the row index is kept for the success
        // callback.
        map.put("id", String.valueOf(items.id));
        // The request sends the opposite of the current status: 1 becomes "0", and any other
        // value, 0 included, becomes "1". Example: an entity with status 1 is sent as status=0,
        // which switches it off.
        if (items.status == 1) {
            map.put("status", "0");
        } else {
            map.put("status", "1");
        }
        model.closeAndOpenUserSub(map)
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBeanFix>() {
                    @Override
                    public void OnSuccess(ResponseBeanFix myHttpRequest) {
                        mView.hideProgress();
                        try {
                            if (myHttpRequest.code == 1) {

                                if (items.status == 1) {    //如果当前状态是已开启  点击之后才是关掉的意思
                                    mView.toast("已关闭");
                                } else {
                                    mView.toast("已开启");
                                }
                                // The presenter never writes items.status; the view is given only
                                // the position, so the status read for the toast above is the one
                                // from before the request.
                                mView.closeAndOpenUserSubSuccess(position);
                            } else {
                                mView.toast(String.valueOf(myHttpRequest.msg));
                                return;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            mView.toast(String.valueOf(myHttpRequest.msg));
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        mView.hideProgress();
                        mView.toast(String.valueOf(e.getMsg()));
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }


    /**
     * 删除子账户
     */
    public void deleteUserSub(FactorieMySubAccountEntity items, int position) {
        mView.showProgress();
        Map<String, String> map = new HashMap<>();
        // Deletion sends just the id; position is passed back only through deleteUserSubSuccess.
        map.put("id", String.valueOf(items.id));
        model.deleteUserSub(map)
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBeanFix>() {
                    @Override
                    public void OnSuccess(ResponseBeanFix myHttpRequest) {
                        mView.hideProgress();
                        try {
                            // On code 1 the server msg is toasted before the view is told to
                            // remove the row at position.
                            if (myHttpRequest.code == 1) {
                                mView.toast(String.valueOf(myHttpRequest.msg));
                                mView.deleteUserSubSuccess(position);
                            } else {
                                mView.toast(String.valueOf(myHttpRequest.msg));
                                return;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            mView.toast(String.valueOf(myHttpRequest.msg));
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        mView.hideProgress();
                        mView.toast(String.valueOf(e.getMsg()));
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });

    }


    /**
     * 获取子账户列表
     */
    public void getMuSubList() {
        // No progress dialog is used here; loading and error states go through bindUiStatus only.
        model.getMuSubList()
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBeanFix>() {
                    @Override
                    public void OnSuccess(ResponseBeanFix myHttpRequest) {
                        // EMPTY_DATA is set first on every successful response. It is then replaced
                        // by 3 on a non-1 code or a parse error.
                        mView.bindUiStatus(UiStatusController.EMPTY_DATA);
                        try {
                            if (myHttpRequest.code == 1) {

                                // The untyped data is re-serialized to JSON and parsed with a
                                // TypeToken, so Gson builds a List of FactorieMySubAccountEntity
                                // rather than generic maps.
                                String json = GsonUtils.getInstance().toJson(myHttpRequest.data);
                                List<FactorieMySubAccountEntity> mFactorieMySubAccountEntity = GsonUtils.getInstance().fromJson(json, new TypeToken<List<FactorieMySubAccountEntity>>() {
                                }.getType());

                                mView.setMuSubList(mFactorieMySubAccountEntity);
                                // bindBaseView runs after the list is handed over, and after the
                                // EMPTY_DATA status set above.
                                mView.bindBaseView();
                            } else {
                                mView.toast(String.valueOf(myHttpRequest.msg));
                                mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        // A network failure shows no toast, only LOAD_ERROR.
                        mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }
}
