/*
 * Loads and saves a shop description and uploads pictures for it to Qiniu cloud storage.
 * getShopDescription fetches the current text and calls bindBaseView on every outcome;
 * handleAddShopDescription posts the edited fields. A picture upload takes two steps:
 * upToQiNiuToken asks the server for an upload token, then upToQiNiuTokenSuccess sends the local
 * file to Qiniu with that token and reports the stored key back together with recId, so the caller
 * can match the key to its slot.
 */
package com.milario.component.ui.mine.fix.factorie.presenter;

import com.milario.common.base.IBasePresenter;
import com.milario.common.entity.ResponseBeanFix;
import com.milario.common.exception.ApiException;
import com.milario.common.rx.AbSubscriber;
import com.milario.component.ui.mine.fix.factorie.entity.FactoryIntroEntity;
import com.milario.component.ui.mine.fix.factorie.model.FactorieApiModel;
import com.milario.component.ui.mine.fix.factorie.view.IFactorieIntroView;
import com.milario.utils.GsonUtils;
import com.qiniu.android.storage.UploadManager;
import com.socks.library.KLog;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.io.File;
import java.util.Map;

public class FactorieIntroPresenter implements IBasePresenter {

    FactorieApiModel model;
    IFactorieIntroView mView;
    /**
     * Built once from the shared Qiniu config and reused for every upload this presenter starts.
     */
    UploadManager uploadManager;

    public FactorieIntroPresenter(IFactorieIntroView view) {
        this.mView = view;
        model = new FactorieApiModel();
        uploadManager = new UploadManager(com.milario.common.net.NetUtils.qiniuConfig());
    }

    /**
     * 获取简介信息
     */
    public void getShopDescription() {
        model.getShopDescription()
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBeanFix>() {
                    @Override
                    public void OnSuccess(ResponseBeanFix responseBean) {
                        if (responseBean.code == 1) {
                            String json = GsonUtils.getInstance().toJson(responseBean.data);
                            final FactoryIntroEntity factoryIntroEntity = GsonUtils.getInstance()
                                    .fromJson(json, FactoryIntroEntity.class);
                            mView.success(factoryIntroEntity);
                        } else {
                            mView.toast(responseBean.msg);
                        }
                        // This runs after both branches, so the base view is bound after success
                        // or a server error; a network failure binds it too, but shows no toast.
                        mView.bindBaseView();
                    }

                    @Override
                    public void OnFail(ApiException ex) {
                        mView.bindBaseView();
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }

    public void upToQiNiuToken(final String localpath, final String recId) {
        mView.showProgress();
        model.upToQiNiuToken()
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBeanFix>() {
                    @Override
                    public void OnSuccess(ResponseBeanFix responseBean) {
                        // A code other than 1 neither uploads nor shows a toast.
                        if (responseBean.code == 1) {
                            String token = "";
                            try {
                                token = String.valueOf(responseBean.data);
                                // Exceptions thrown synchronously while the upload is being
                                // started are caught below and reported as an upload failure.
                                upToQiNiuTokenSuccess(token, localpath, recId);
                            } catch (Exception e) {
                                mView.hideProgress();
                                mView.toast("图片上传失败");
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void OnFail(ApiException ex) {
                        mView.toast("图片上传失败");
                        mView.hideProgress();

                    }

                    @Override
                    public void OnCompleted() {
                        // Hides the progress shown at the start of upToQiNiuToken.
                        mView.hideProgress();
                    }
                });

    }

    public void upToQiNiuTokenSuccess(String token, final String localpath, final String recId) {
        // Every double quote is removed, so a token that arrives as a quoted JSON string, such as
        // "abc" with its quotes, is passed as abc.
        token = token.replaceAll("\"", "");
        // The object key is a fixed prefix plus the current time in milliseconds, e.g.
        // hscar_android_12345 at 12345 ms.
        uploadManager.put(new File(localpath),
                "hscar_android_" + System.currentTimeMillis(),
                token, (key, info, res) -> {
                    // info.error中包含了错误信息，可打印调试
                    if (info.isOK()) {
                        // On success the key returned by Qiniu is passed on with recId; this
                        // branch does not hide progress, while the failure branch does.
                        mView.uploadPicSuccess(key, recId);
                    } else {
                        mView.toast("图片上传失败");
                        mView.hideProgress();
                    }
                }, null);
    }


    public void handleAddShopDescription(Map<String, Object> map) {
        // Logs the whole request map as JSON at error level before it is sent.
        KLog.e(GsonUtils.getInstance().toJson(map));
        mView.showProgress();
        model.shopDescription(map).compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBeanFix>() {
                    @Override
                    public void OnSuccess(ResponseBeanFix responseBean) {
                        mView.hideProgress();

                        if (responseBean.code == 1) {
                            // The no-argument success overload signals a save, while
                            // success(entity) carries loaded data.
                            mView.success();
                        } else {
                            mView.toast(responseBean.msg);
                        }
                    }

                    @Override
                    public void OnFail(ApiException ex) {
                        mView.hideProgress();
                        mView.toast(ex.getMsg());

                    }

                    @Override
                    public void OnCompleted() {

                    }
                });

    }

}
