/*
 * Publishes a video in three chained asynchronous steps, and separately loads the list of video
 * tags. handleVideo shows progress and asks for upload tokens. If the list is not empty,
 * uploadVideo sends the file with the first token, and upload then registers the stored key with
 * the title, tag and id. Each step starts only from the success callback of the step before it,
 * and each callback that ends the chain hides the progress before it reports. getTag calls
 * bindBaseView before it reports either result.
 */
package com.milario.presenter.mine.video;

import com.milario.common.base.IBasePresenter;
import com.milario.common.entity.ResponseBean;
import com.milario.common.exception.ApiException;
import com.milario.common.rx.AbSubscriber;
import com.milario.model.CommonModel;
import com.milario.model.MineModel;
import com.milario.model.entity.QiNiuToken;
import com.milario.model.entity.VideoTagList;
import com.milario.model.helper.UserInfoManager;
import com.milario.utils.GsonUtils;
import com.milario.view.mine.video.IReleaseVideoView;
import com.google.gson.reflect.TypeToken;
import com.qiniu.android.storage.UploadManager;
import com.socks.library.KLog;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ReleaseVideoPresenter implements IBasePresenter {
    IReleaseVideoView mView;
    CommonModel commonModel;
    /**
     * Built once with NetUtils.qiniuConfig and reused for every upload; uploadVideo rebuilds it
     * only if it is null.
     */
    UploadManager uploadManager;
    MineModel model;

    public ReleaseVideoPresenter(IReleaseVideoView mView) {
        this.mView = mView;
        model = new MineModel();
        commonModel = new CommonModel();
        uploadManager = new UploadManager(com.milario.common.net.NetUtils.qiniuConfig());
    }

    public void getTag() {
        if (model == null) model = new MineModel();

        model.getVideoTag()
                .compose(mView.<ResponseBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean bean) {
                        try {
                            String s = GsonUtils.getInstance().toJson(bean.data);
                            VideoTagList list = GsonUtils.getInstance().fromJson(s, VideoTagList.class);
                            // bindBaseView runs first on all three outcomes: success, parse
                            // failure and request failure.
                            mView.bindBaseView();
                            mView.getTagSuccess(list.list);
                        } catch (Exception e) {
                            mView.bindBaseView();
                            mView.getTagFail();
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        mView.bindBaseView();
                        mView.getTagFail();
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }

    /**
     * path is a local file path. title, tag and id pass through unchanged until upload sends them
     * to the server.
     */
    public void handleVideo(String path, String title, String tag, String id) {
        mView.showProgress();
        // Every failure before the upload hides the progress. A failed request calls releaseFail,
        // so 发布 can be sent again; the others show the retry toast.
        commonModel.getVideoToken("1")
                .compose(mView.<ResponseBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean bean) {
                        try {
                            String json = GsonUtils.getInstance().toJson(bean.data);
                            // A TypeToken is needed because the target is a generic ArrayList;
                            // plain Class-based parsing could not carry the element type.
                            List<QiNiuToken.QToken> list = GsonUtils.getInstance().fromJson(json, new TypeToken<ArrayList<QiNiuToken.QToken>>() {
                            }.getType());

                            // Only the first token is used. uploadVideo runs inside this try, so
                            // an exception in its synchronous part also ends in the catch below
                            // with the retry toast.
                            if (list != null && list.size() > 0) {
                                uploadVideo(path, title, tag, id, list);
                            } else {
                                mView.hideProgress();
                                mView.toast("上传失败，请稍后重试");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            mView.hideProgress();
                            mView.toast("上传失败，请稍后重试");
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        mView.hideProgress();
                        mView.releaseFail();
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }

    /**
     * The storage key joins the fixed prefix, the user's id and the current time in milliseconds;
     * for example, id 7 at time 1234 gives hsyx_android71234.
     */
    private void uploadVideo(final String path, final String title, final String tag, final String id, List<QiNiuToken.QToken> list) {
        if (uploadManager == null) uploadManager = new UploadManager(com.milario.common.net.NetUtils.qiniuConfig());
        uploadManager.put(new File(path), "hsyx_android" + UserInfoManager.getUser().id + System.currentTimeMillis(),
                list.get(0).unload_token,
                (key, info, response) -> {
                    // On failure the error is logged, the progress hidden and releaseFail called,
                    // so the user is told and may send again. upload is not called.
                    if (info.isOK()) {
                        // The key the upload callback returns, not the local path, is what upload
                        // sends to the server as the video URL.
                        KLog.e(key);
                        upload(key, title, tag, id);
                    } else {
                        KLog.e(info.error);
                        KLog.e(info.toString());
                        mView.hideProgress();
                        mView.releaseFail();
                    }
                }, null);
    }

    /**
     * url holds the storage key from the upload callback.
     */
    private void upload(String url, String title, String tag, String id) {
        if (model == null) model = new MineModel();
        // The argument order here is id then tag, while handleVideo and upload take tag then id.
        // The last argument is the same key with a fixed query suffix appended.
        model.releaseVideo(UserInfoManager.getUser().openId, url, title, id, tag, url + "?vframe/jpg/offset/1")
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean bean) {
                        // Both outcomes hide the progress before reporting, so the view never
                        // keeps a spinner after the final step.
                        mView.hideProgress();
                        mView.releaseSuccess();
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        mView.hideProgress();
                        mView.releaseFail();
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }
}
