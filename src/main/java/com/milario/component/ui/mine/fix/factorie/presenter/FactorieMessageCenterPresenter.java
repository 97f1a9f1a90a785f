/*
 * Loads the factory message list, marks a single message as shown and clears messages, and sends
 * each result to an IFactorieMessageCenterView through FactorieApiModel. messageList and
 * clearMessage both send type "-1". messageList reports only through the page status (CONTENT or
 * LOAD_ERROR) and shows no progress indicator. messageShow and clearMessage show progress and hide
 * it when they finish. All three streams are bound to the activity's DESTROY event.
 */
package com.milario.component.ui.mine.fix.factorie.presenter;

import com.milario.common.base.IBasePresenter;
import com.milario.common.entity.ResponseBeanFix;
import com.milario.common.exception.ApiException;
import com.milario.common.rx.AbSubscriber;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieMessageListEntity;
import com.milario.component.ui.mine.fix.factorie.model.FactorieApiModel;
import com.milario.component.ui.mine.fix.factorie.view.IFactorieMessageCenterView;
import com.milario.uistatus.UiStatusController;
import com.milario.utils.GsonUtils;
import com.socks.library.KLog;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.HashMap;
import java.util.Map;

public class FactorieMessageCenterPresenter implements IBasePresenter {
    FactorieApiModel model;

    IFactorieMessageCenterView mView;

    public FactorieMessageCenterPresenter(IFactorieMessageCenterView view) {
        this.mView = view;
        model = new FactorieApiModel();
    }

    /**
     * The page number is sent as its decimal string, for example page 2 becomes "2". No progress
     * indicator is used; the view learns the outcome only from bindUiStatus and messageList.
     */
    public void messageList(int page) {
        Map<String, String> map = new HashMap<>();
        map.put("type", "-1");
        map.put("page", String.valueOf(page));
        model.messageList(map)
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBeanFix>() {
                    @Override
                    public void OnSuccess(ResponseBeanFix result) {
                        try {
                            if (result.code == 1) {
                                // CONTENT is set before parsing. If parsing throws, the catch
                                // overrides it with 3.
                                mView.bindUiStatus(UiStatusController.CONTENT);
                                String resultStr = GsonUtils.getInstance().toJson(result.data);
                                FactorieMessageListEntity entity = GsonUtils.getInstance().fromJson(resultStr, FactorieMessageListEntity.class);
                                mView.messageList(entity);
                            } else {
                                // A code other than 1 ends in LOAD_ERROR with no toast, and the
                                // server message is dropped.
                                mView.bindUiStatus(UiStatusController.LOAD_ERROR);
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

    /**
     * Only id is sent to the server. position and type are captured by the callback and handed
     * back unchanged to messageShowSuccess, so the view can update the matching row; for example
     * id 42, position 3 sends {"id":"42"} and later reports position 3.
     */
    public void messageShow(int id, int position, int type) {
        mView.showProgress();
        Map<String, String> map = new HashMap<>();
        map.put("id", String.valueOf(id));
        // Logs the request map as JSON through KLog at error level before the call.
        KLog.e(GsonUtils.getInstance().toJson(map));
        model.messageShow(map)
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBeanFix>() {
                    @Override
                    public void OnSuccess(ResponseBeanFix result) {
                        mView.hideProgress();
                        // messageShowSuccess runs on code 1, in the catch and in OnFail. The only
                        // case that skips it is a code other than 1 that raises no exception.
                        try {
                            if (result.code == 1) {
                                mView.messageShowSuccess(position, type);
                            }
                        } catch (Exception e) {
                            mView.messageShowSuccess(position, type);
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        // Here the view callback runs before hideProgress, which is the reverse of
                        // the order in OnSuccess.
                        mView.messageShowSuccess(position, type);
                        mView.hideProgress();
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }

    /**
     * Sends the same type "-1" as messageList and takes no other parameter.
     */
    public void clearMessage() {
        mView.showProgress();
        Map<String, String> map = new HashMap<>();
        map.put("type", "-1");
        model.messageClear(map)
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBeanFix>() {
                    @Override
                    public void OnSuccess(ResponseBeanFix result) {
                        mView.hideProgress();
                        try {
                            // messageClearSuccess runs on code 1 or when the success handling
                            // throws. A code other than 1 only hides progress and gives no
                            // feedback.
                            if (result.code == 1) {
                                mView.messageClearSuccess();
                            }
                        } catch (Exception e) {
                            mView.messageClearSuccess();
                        }
                    }

                    // A failed request only hides progress: no toast and no status change.
                    @Override
                    public void OnFail(ApiException e) {
                        mView.hideProgress();
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }

}
