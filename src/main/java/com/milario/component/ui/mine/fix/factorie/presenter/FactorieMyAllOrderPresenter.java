/*
 * Drives an IFactorieMyAllOrderView that lists a factory's bookings by status and page, and that
 * can cancel, check or complete a single booking by order number. subscribeList passes the parsed
 * FactorieSubscribeListEntity to the view and sets the page status. The three action methods share
 * one shape and differ only in the model call and the fixed success text. All of them call the
 * same view.success(), so the view cannot tell from that callback which action finished. Every
 * stream is bound to the activity's DESTROY event.
 */
package com.milario.component.ui.mine.fix.factorie.presenter;

import com.milario.common.base.IBasePresenter;
import com.milario.common.entity.ResponseBeanFix;
import com.milario.common.exception.ApiException;
import com.milario.common.rx.AbSubscriber;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieSubscribeListEntity;
import com.milario.component.ui.mine.fix.factorie.model.FactorieApiModel;
import com.milario.component.ui.mine.fix.factorie.view.IFactorieMyAllOrderView;
import com.milario.uistatus.UiStatusController;
import com.milario.utils.GsonUtils;
import com.socks.library.KLog;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.HashMap;
import java.util.Map;

public class FactorieMyAllOrderPresenter implements IBasePresenter {
    FactorieApiModel model;

    IFactorieMyAllOrderView mView;

    public FactorieMyAllOrderPresenter(IFactorieMyAllOrderView view) {
        this.mView = view;
        model = new FactorieApiModel();
    }

    /**
     * Both status and page are sent as decimal strings. show only decides whether showProgress is
     * called. hideProgress still runs on every response, so it is also called when show was false.
     */
    public void subscribeList(int status, int page, boolean show) {
        Map<String, String> map = new HashMap<>();
        map.put("status", String.valueOf(status));
        map.put("page", String.valueOf(page));
        if (show) {
            mView.showProgress();
        }
        // Logs the request map as JSON at error level before sending.
        KLog.e(GsonUtils.getInstance().toJson(map));
        model.subscribeList(map)
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBeanFix>() {
                    @Override
                    public void OnSuccess(ResponseBeanFix result) {
                        mView.hideProgress();
                        try {
                            if (result.code == 1) {
                                String resultStr = GsonUtils.getInstance().toJson(result.data);
                                FactorieSubscribeListEntity entity =
                                        GsonUtils.getInstance().fromJson(resultStr, FactorieSubscribeListEntity.class);
                                // The entity reaches the view before CONTENT is set. If either
                                // call throws, the catch sets 3 and shows no toast.
                                mView.subscribeListSuccess(entity);
                                mView.bindUiStatus(UiStatusController.CONTENT);
                            } else {
                                // A code other than 1 shows the server message first and then
                                // switches the page to LOAD_ERROR.
                                mView.toast(result.msg + "");
                                mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                            }
                        } catch (Exception e) {
                            // This path shows no toast, unlike the code-not-1 and failure paths.
                            mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        // A network failure both toasts the error message and sets LOAD_ERROR, so
                        // the page status ends the same as for a code other than 1.
                        mView.hideProgress();
                        mView.toast(e.getMsg() + "");
                        mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }

    /**
     * The reason is sent under the key "cancel_msg" next to "orderNum". Both values go into the
     * map as given, including null.
     */
    public void subscribeCancel(String orderNum, String cancelMsg) {
        mView.showProgress();
        Map<String, String> map = new HashMap<>();
        map.put("orderNum", orderNum);
        map.put("cancel_msg", cancelMsg);
        model.subscribeCancel(map)
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBeanFix>() {
                    @Override
                    public void OnSuccess(ResponseBeanFix result) {
                        mView.hideProgress();
                        // On code 1 the fixed success text is shown before view.success(). Any
                        // other code only shows the server message and leaves the view state
                        // alone. There is no try here, so an exception from the view is not caught
                        // in this callback.
                        if (result.code == 1) {
                            mView.toast("拒绝成功");
                            mView.success();
                        } else {
                            mView.toast(result.msg + "");
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        mView.hideProgress();
                        mView.toast(e.getMsg() + "");
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }

    /**
     * Same flow as subscribeCancel, with only the order number sent and a different fixed success
     * text.
     */
    public void subscribeCheck(String orderNum) {
        mView.showProgress();
        Map<String, String> map = new HashMap<>();
        map.put("orderNum", orderNum);
        model.subscribeCheck(map)
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBeanFix>() {
                    @Override
                    public void OnSuccess(ResponseBeanFix result) {
                        mView.hideProgress();
                        if (result.code == 1) {
                            mView.toast("用户预约成功");
                            mView.success();
                        } else {
                            mView.toast(result.msg + "");
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        mView.hideProgress();
                        mView.toast(e.getMsg() + "");
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }

    /**
     * Calls the model's subscribeComplete endpoint and otherwise follows the same flow as
     * subscribeCancel and subscribeCheck.
     */
    public void subscribeDone(String orderNum) {
        mView.showProgress();
        Map<String, String> map = new HashMap<>();
        map.put("orderNum", orderNum);
        model.subscribeComplete(map)
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBeanFix>() {
                    @Override
                    public void OnSuccess(ResponseBeanFix result) {
                        mView.hideProgress();
                        if (result.code == 1) {
                            mView.toast("服务已完成");
                            mView.success();
                        } else {
                            mView.toast(result.msg + "");
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        mView.hideProgress();
                        mView.toast(e.getMsg() + "");
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }

}
