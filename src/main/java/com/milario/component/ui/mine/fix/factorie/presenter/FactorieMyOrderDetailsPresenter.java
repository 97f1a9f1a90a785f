/*
 * Drives the order detail screen. getSubscribeShow loads the order's details, and four other
 * methods each send one action on an order by its number and report the result. Every request is a
 * string map sent through the presenter's own FactorieApiModel and bound to the activity's destroy
 * event. The load path sets the screen status to CONTENT or LOAD_ERROR and toasts a message on
 * failure. The action paths wrap the request in showProgress and hideProgress, toast a result, and
 * call success only when the server code is 1.
 */
package com.milario.component.ui.mine.fix.factorie.presenter;

import com.milario.common.base.IBasePresenter;
import com.milario.common.entity.ResponseBeanFix;
import com.milario.common.exception.ApiException;
import com.milario.common.rx.AbSubscriber;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieSubscribeShowEntity;
import com.milario.component.ui.mine.fix.factorie.model.FactorieApiModel;
import com.milario.component.ui.mine.fix.factorie.view.IFactorieMyOrderDetailsView;
import com.milario.uistatus.UiStatusController;
import com.milario.utils.GsonUtils;
import com.socks.library.KLog;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.HashMap;
import java.util.Map;

public class FactorieMyOrderDetailsPresenter implements IBasePresenter {
    IFactorieMyOrderDetailsView mView;
    FactorieApiModel model;

    public FactorieMyOrderDetailsPresenter(IFactorieMyOrderDetailsView view) {
        this.mView = view;
        this.model = new FactorieApiModel();
    }

    /**
     * The caller builds the whole query map and nothing is added here. This path shows no progress
     * dialog and reports only through the status view and toasts.
     */
    public void getSubscribeShow(Map<String, String> map) {
        model.getSubscribeShow(map).compose(mView.bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new AbSubscriber<ResponseBeanFix>() {
            @Override
            public void OnSuccess(ResponseBeanFix responseBeanFix) {
                try {
                    if (responseBeanFix.code == 1) {
                        String string = GsonUtils.getInstance().toJson(responseBeanFix.data);
                        FactorieSubscribeShowEntity factorieSubscribeShowEntity = GsonUtils.getInstance().fromJson(string, FactorieSubscribeShowEntity.class);
                        // The view gets the entity before the status changes. If either call
                        // throws, the catch toasts the server message and sets LOAD_ERROR.
                        mView.subscribeShowSuccess(factorieSubscribeShowEntity);
                        mView.bindUiStatus(UiStatusController.CONTENT);
                    } else {
                        // String.valueOf turns a null msg into the text "null" instead of
                        // throwing, so the toast always gets a string.
                        mView.toast(String.valueOf(responseBeanFix.msg));
                        mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                    }
                } catch (Exception e) {
                    // Reached only when parsing or a view call throws. Because the code may have
                    // been 1, the toast shows whatever message the server sent with its success.
                    mView.toast(String.valueOf(responseBeanFix.msg));
                    mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                }
            }

            @Override
            public void OnFail(ApiException e) {
                // The exception's message is toasted and the screen moves to LOAD_ERROR, the same
                // as a non-1 code.
                mView.toast(String.valueOf(e.getMsg()));
                mView.bindUiStatus(UiStatusController.LOAD_ERROR);
            }

            @Override
            public void OnCompleted() {

            }
        });
    }


    /**
     * Sends orderNum and cancel_msg. Progress is shown before the request and hidden in both
     * OnSuccess and OnFail, so the dialog clears on any reply. If the activity is destroyed first,
     * neither callback runs.
     */
    public void subscribeCancel(String orderNum, String msg) {
        mView.showProgress();
        Map<String, String> map = new HashMap<>();
        map.put("orderNum", orderNum);
        map.put("cancel_msg", msg);
        model.subscribeCancel(map).compose(mView.bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new AbSubscriber<ResponseBeanFix>() {
            @Override
            public void OnSuccess(ResponseBeanFix responseBeanFix) {
                mView.hideProgress();
                if (responseBeanFix.code == 1) {
                    // On success the server's own message is toasted before success(). The other
                    // action methods use a fixed text here instead.
                    mView.toast(String.valueOf(responseBeanFix.msg));
                    mView.success();
                } else {
                    mView.toast(String.valueOf(responseBeanFix.msg));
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
     * Follows the same flow as subscribeCancel but sends only orderNum, and toasts a fixed text on
     * success.
     */
    public void subscribeCheck(String orderNum) {
        mView.showProgress();
        Map<String, String> map = new HashMap<>();
        map.put("orderNum", orderNum);
        model.subscribeCheck(map).compose(mView.bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new AbSubscriber<ResponseBeanFix>() {
            @Override
            public void OnSuccess(ResponseBeanFix responseBeanFix) {
                mView.hideProgress();
                if (responseBeanFix.code == 1) {
                    mView.toast("确认成功");
                    mView.success();
                } else {
                    mView.toast(String.valueOf(responseBeanFix.msg));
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

    public void subscribeScan(String orderNum) {
        mView.showProgress();
        Map<String, String> map = new HashMap<>();
        map.put("orderNum", orderNum);
        // Logs the request map as JSON before sending. The map holds only the order number.
        KLog.e(GsonUtils.getInstance().toJson(map));
        model.subscribeScan(map).compose(mView.bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new AbSubscriber<ResponseBeanFix>() {
            @Override
            public void OnSuccess(ResponseBeanFix responseBeanFix) {
                mView.hideProgress();
                if (responseBeanFix.code == 1) {
                    mView.toast("已核销");
                    mView.success();
                } else {
                    mView.toast(String.valueOf(responseBeanFix.msg));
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
     * Calls the model's subscribeComplete request. The method and model names differ, so both need
     * searching when tracing this action.
     */
    public void subscribeDone(String orderNum) {
        mView.showProgress();
        Map<String, String> map = new HashMap<>();
        map.put("orderNum", orderNum);
        model.subscribeComplete(map).compose(mView.bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new AbSubscriber<ResponseBeanFix>() {
            @Override
            public void OnSuccess(ResponseBeanFix responseBeanFix) {
                mView.hideProgress();
                if (responseBeanFix.code == 1) {
                    mView.toast("服务已完成");
                    // success() is the view's single signal that an action finished. A non-1 code
                    // only toasts and leaves the screen as it is.
                    mView.success();
                } else {
                    mView.toast(String.valueOf(responseBeanFix.msg));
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
}
