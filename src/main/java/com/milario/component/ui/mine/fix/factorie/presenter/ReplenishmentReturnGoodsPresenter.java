/*
 * Uploads pictures for the replenishment return-goods screen to Qiniu storage in two steps.
 * upToQiNiuToken fetches an upload token from the server and passes it to the view, and then
 * uploadPic sends one file with that token. The upload manager is built once in the constructor
 * from the shared Qiniu config and reused for every upload. Each upload result goes back to the
 * view with the index the caller supplied, so the caller can match each outcome to its picture.
 */
package com.milario.component.ui.mine.fix.factorie.presenter;

import com.milario.common.base.IBasePresenter;
import com.milario.common.entity.ResponseBeanFix;
import com.milario.common.exception.ApiException;
import com.milario.common.rx.AbSubscriber;
import com.milario.component.ui.mine.fix.factorie.model.FactorieApiModel;
import com.milario.component.ui.mine.fix.factorie.view.IReplenishmentReturnGoodsView;
import com.milario.uistatus.UiStatusController;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.socks.library.KLog;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.io.File;

import org.json.JSONObject;

public class ReplenishmentReturnGoodsPresenter implements IBasePresenter {
    IReplenishmentReturnGoodsView mView;
    FactorieApiModel model;
    /**
     * One manager serves all uploads from this presenter.
     */
    UploadManager uploadManager;

    public ReplenishmentReturnGoodsPresenter(IReplenishmentReturnGoodsView mView) {
        this.mView = mView;
        this.model = new FactorieApiModel();
        this.uploadManager = new UploadManager(com.milario.common.net.NetUtils.qiniuConfig());
    }


    //获取七牛TOKEN
    public void upToQiNiuToken() {
        mView.showProgress();
        model.upToQiNiuToken().compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBeanFix>() {
                    @Override
                    public void OnSuccess(ResponseBeanFix t) {
                        // Only code 1 changes the UI status; the content state is shown before the
                        // token is handed on.
                        if (t.code == 1) {
                            mView.bindUiStatus(UiStatusController.CONTENT);
                            try {
                                // The token is taken as the text of data, which may still carry
                                // quotes that uploadPic strips.
                                String token = String.valueOf(t.data);
                                mView.upToQiNiuTokenSuccess(token);
                            } catch (Exception e) {
                                e.printStackTrace();
                                // If passing the token to the view throws, the screen switches to
                                // the load-error state.
                                mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                            }
                        }

                    }

                    @Override
                    public void OnFail(ApiException e) {
                        mView.hideProgress();
                        mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                    }

                    @Override
                    public void OnCompleted() {
                        // The failure path hides progress itself in OnFail.
                        mView.hideProgress();
                    }
                });
    }

    //上传图片
    public void uploadPic(String path, String key, final int i) {
        // The key parameter holds the token; removing quotes turns, for example, "\"abc\"" into
        // abc.
        key = key.replaceAll("\"", "");
        String token = key;
        // The stored name is "hscar_android_" plus the current time in milliseconds, and the final
        // null leaves the default upload options.
        uploadManager.put(new File(path), "hscar_android_" + System.currentTimeMillis(), token,
                new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo info, JSONObject res) {
                        // On success, the key passed to the view is the one Qiniu reports for the
                        // stored file.
                        if (info.isOK()) {
                            KLog.e(key);
                            KLog.e(info);
                            mView.uploadPicSuccess(key, i);
                        } else {
                            KLog.e(info.error);
                            KLog.e(info.toString());
                            mView.uploadPicError(i);
                            // Progress is hidden here only on failure; the success branch leaves
                            // it unchanged.
                            mView.hideProgress();
                        }
                    }
                }, null);
    }
}
