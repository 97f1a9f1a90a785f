/*
 * Backs a screen that fetches an upload token, uploads a picture file to Qiniu cloud storage,
 * submits a map of form fields and loads one record by id, reporting each result through the view
 * interface. The token stored by saveQiNiu is read back through getQiNiuToken, while uploadPic
 * takes its token as an argument, so the caller passes the stored value once the fetch has
 * succeeded. Every network call is bound to the view's lifecycle, so its callbacks stop once the
 * activity is destroyed. addGoodMe and meGoodFactorie show progress before sending and hide it in
 * both their success and failure callbacks.
 */
package com.milario.component.ui.mine.fix.factorie.presenter;

import com.milario.common.base.IBasePresenter;
import com.milario.common.entity.ResponseBeanFix;
import com.milario.common.exception.ApiException;
import com.milario.common.rx.AbSubscriber;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieBusinessProjectEntity;
import com.milario.component.ui.mine.fix.factorie.model.FactorieApiModel;
import com.milario.component.ui.mine.fix.factorie.view.IFactorieBusinessProjectView;
import com.milario.utils.GsonUtils;
import com.qiniu.android.storage.UploadManager;
import com.socks.library.KLog;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class FactorieBusinessProjectPresenter implements IBasePresenter {
    IFactorieBusinessProjectView mView;
    FactorieApiModel model;
    /**
     * Starts as an empty string and holds whatever saveQiNiu last stored, so a read before that
     * fetch succeeds returns the empty string.
     */
    private String QiNiuToken = "";
    /**
     * Built once per presenter from the shared storage configuration and reused by every uploadPic
     * call.
     */
    private final UploadManager uploadManager;

    public FactorieBusinessProjectPresenter(IFactorieBusinessProjectView iView) {
        mView = iView;
        model = new FactorieApiModel();

        uploadManager = new UploadManager(com.milario.common.net.NetUtils.qiniuConfig());
    }

    public String getQiNiuToken() {
        return QiNiuToken;
    }

    public void setQiNiuToken(String qiNiuToken) {
        this.QiNiuToken = qiNiuToken;

    }

    /**
     * Fetches the upload token and stores it. A failure is shown to the user and keeps whatever
     * token was stored before.
     */
    public void saveQiNiu() {
        model.upToQiNiuToken()
                .compose(mView.<ResponseBeanFix>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBeanFix>() {
                    @Override
                    public void OnSuccess(ResponseBeanFix responseBeanFix) {
                        // Both a code of 1 and non-null data are required, and what gets stored is
                        // String.valueOf(data), the text form of whatever object the response
                        // carried.
                        if (responseBeanFix.code == 1 && responseBeanFix.data != null) {
                            setQiNiuToken(String.valueOf(responseBeanFix.data));
                        } else {
                            mView.toast(responseBeanFix.msg);
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        mView.toast(String.valueOf(e.getMsg()));
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }

    /**
     * Uploads the file at path under a key made of a fixed prefix followed by the current time in
     * milliseconds; a call at 12345 ms uses the prefix followed by 12345.
     */
    public void uploadPic(String path, String token) {
        // Removes every double-quote character first, so a token passed as "abc" with its quotes
        // is sent as abc.
        token = token.replaceAll("\"", "");
        // The callback receives the key, the response info and the response body, and the trailing
        // null passes no upload options.
        uploadManager.put(new File(path), "hscar_android_" + System.currentTimeMillis(), token, ((key, info, res) -> {
            // On success only the key goes to the view and progress is left showing; on failure a
            // fixed toast is shown and progress is hidden.
            if (info.isOK()) {
                mView.uploadPicSuccess(key);
            } else {
                mView.toast("上传失败");
                mView.hideProgress();
            }
        }), null);

    }

    /**
     * Logs the whole request map as JSON at error level before sending it. A code of 1 passes the
     * server's message to addGoodMeSuccess, and any other code shows that message as a toast.
     */
    public void addGoodMe(Map<String, Object> map) {
        KLog.e(GsonUtils.getInstance().toJson(map));
        mView.showProgress();
        model.addGoodMe(map)
                .compose(mView.<ResponseBeanFix>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBeanFix>() {
                    @Override
                    public void OnSuccess(ResponseBeanFix responseBeanFix) {
                        mView.hideProgress();
                        try {
                            if (responseBeanFix.code == 1) {
                                mView.addGoodMeSuccess(responseBeanFix.msg);
                            } else {
                                mView.toast(responseBeanFix.msg);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            mView.toast(responseBeanFix.msg);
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
     * Sends the id as a string under the key id, so id 7 gives the map {id=7}.
     */
    public void meGoodFactorie(int id) {
        Map<String, String> map = new HashMap<>();
        map.put("id", String.valueOf(id));
        mView.showProgress();
        model.meGoodFactorie(map)
                .compose(mView.<ResponseBeanFix>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBeanFix>() {
                    @Override
                    public void OnSuccess(ResponseBeanFix responseBeanFix) {
                        mView.hideProgress();
                        try {
                            if (responseBeanFix.code == 1) {
                                // The data object is serialised back to JSON and parsed again, and
                                // this round trip turns whatever object data holds into the typed
                                // entity.
                                String temp = GsonUtils.getInstance().toJson(responseBeanFix.data);
                                FactorieBusinessProjectEntity entity = GsonUtils.getInstance().fromJson(temp, FactorieBusinessProjectEntity.class);
                                mView.meGoodFactorieSuccess(entity);
                            } else {
                                mView.toast(responseBeanFix.msg);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            mView.toast(responseBeanFix.msg);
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
