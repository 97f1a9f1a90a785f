/*
 * Posts a product evaluation and uploads evaluation photos to Qiniu storage. A photo upload takes
 * two steps. First an upload token is fetched from the API, and the token's success path then
 * calls uploadPic with the local file. The view gets the stored key for each uploaded file and can
 * later include it in the images list of handleAddEvaluation. Both the progress dialog and the UI
 * status are driven from these callbacks.
 */
package com.milario.component.ui.mine.fix.factorie.presenter;

import com.milario.common.base.IBasePresenter;
import com.milario.common.entity.ResponseBeanFix;
import com.milario.common.exception.ApiException;
import com.milario.common.rx.AbSubscriber;
import com.milario.component.ui.mine.fix.factorie.model.FactorieApiModel;
import com.milario.component.ui.mine.fix.factorie.view.IFactorieEvaluateView;
import com.milario.uistatus.UiStatusController;
import com.milario.utils.GsonUtils;
import com.qiniu.android.storage.UploadManager;
import com.socks.library.KLog;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FactorieEvaluatePresenter implements IBasePresenter {

    IFactorieEvaluateView mView;
    FactorieApiModel model;
    UploadManager uploadManager;

    public FactorieEvaluatePresenter(IFactorieEvaluateView mView) {
        this.mView = mView;
        model = new FactorieApiModel();
        // One UploadManager is built per presenter from the shared Qiniu configuration and reused
        // for every photo upload.
        uploadManager = new UploadManager(com.milario.common.net.NetUtils.qiniuConfig());
    }


    /**
     * The score is sent as a string, while images is sent as the list itself. A non-1 code shows
     * the server message and then calls addEvaluationFail. A network failure calls only
     * addEvaluationFail, with no toast.
     */
    public void handleAddEvaluation(String orderId, String goodId, String attrs, int score, String content, List<String> images) {
        Map<String, Object> map = new HashMap<>();
        map.put("order_id", orderId);
        map.put("good_id", goodId);
        map.put("attrs", attrs);
        map.put("score", String.valueOf(score));
        map.put("content", content);
        map.put("images", images);
        mView.showProgress();
        // Logs the outgoing request map as JSON at error level.
        KLog.e(GsonUtils.getInstance().toJson(map));
        model.addPointEvaluation(map).compose(mView.bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new AbSubscriber<ResponseBeanFix>() {
            @Override
            public void OnSuccess(ResponseBeanFix responseBean) {
                mView.hideProgress();
                try {
                    if (responseBean.code == 1) {
                        mView.addEvaluationSuccess();
                    } else {
                        mView.toast(String.valueOf(responseBean.msg));
                        mView.addEvaluationFail();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void OnFail(ApiException e) {
                mView.hideProgress();
                mView.addEvaluationFail();
            }

            @Override
            public void OnCompleted() {

            }
        });
    }


    /**
     * Shows progress, then requests an upload token. On code 1 the token is passed to uploadPic,
     * which keeps the upload going after this request completes.
     */
    public void uploadPicByToken(String path) {
        mView.showProgress();
        model.upToQiNiuToken()
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new AbSubscriber<ResponseBeanFix>() {


            @Override
            public void OnSuccess(ResponseBeanFix responseBean) {
                // Any code other than 1 skips the upload and reports nothing to the view.
                if (responseBean.code == 1) {
                    mView.bindUiStatus(UiStatusController.CONTENT);
                    try {
                        String token = String.valueOf(responseBean.data);
                        uploadPic(path, token);
                    } catch (Exception e) {
                        e.printStackTrace();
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
                mView.hideProgress();
            }
        });
    }


    public void uploadPic(String path, String token) {
        // Removes every double-quote character, so a token that arrives wrapped in quotes becomes
        // the bare token string.
        token = token.replaceAll("\"", "");

        // The storage key is a fixed prefix plus the current time in milliseconds, so two uploads
        // in the same millisecond would get the same key.
        uploadManager.put(new File(path), "hscar_android_" + System.currentTimeMillis(), token,
                (key, info, response) -> {
                    // On success the stored key goes to the view, and this callback does not hide
                    // the progress dialog. On failure it reports the error and hides progress.
                    if (info.isOK()) {
                        mView.uploadPicSuccess(key);

                    } else {
                        mView.uploadPicError();
                        mView.hideProgress();
                    }

                }

                , null);
    }


}
