/*
 * Submits user feedback with optional images and loads the list of feedback types. The chosen type
 * id lives in type, starting at "-1", and getFeedBackType fills typeList, whose titles getTypeList
 * offers for a picker. handleFeedBack sends text-only feedback at once. With images, it first asks
 * CommonModel for one upload token per image, uploads every file through uploadManager, and posts
 * the feedback with the resulting keys only after all uploads succeed. A progress indicator spans
 * the whole chain and is hidden at each end point, and requests stop at activity DESTROY.
 */
package com.milario.presenter.mine.other;

import android.text.TextUtils;

import com.milario.common.base.IBasePresenter;
import com.milario.common.entity.ResponseBean;
import com.milario.common.exception.ApiException;
import com.milario.common.net.NetUtils;
import com.milario.common.rx.AbSubscriber;
import com.milario.model.CommonModel;
import com.milario.model.MineModel;
import com.milario.model.entity.QiNiuToken;
import com.milario.model.entity.VideoTagEntity;
import com.milario.model.entity.VideoTagList;
import com.milario.model.helper.UserInfoManager;
import com.milario.utils.GsonUtils;
import com.milario.utils.StringUtils;
import com.milario.view.mine.other.IFeedBackView;
import com.google.gson.reflect.TypeToken;
import com.qiniu.android.storage.UploadManager;
import com.socks.library.KLog;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

public class FeedBackPresenter implements IBasePresenter {

    IFeedBackView mView;
    MineModel model;
    CommonModel commonModel;
    UploadManager uploadManager;

    public FeedBackPresenter(IFeedBackView mView) {
        this.mView = mView;
        model = new MineModel();
        // The upload manager is built once with NetUtils.qiniuConfig() and reused for every image.
        uploadManager = new UploadManager(NetUtils.qiniuConfig());
        commonModel = new CommonModel();
    }

    /**
     * Selected feedback type id; it stays "-1" until setType is called.
     */
    String type = "-1";
    /**
     * Filled by getFeedBackType. It is null before that request finishes and after any failure.
     */
    public List<VideoTagEntity> typeList;

    public String getType() {
        return type;
    }

    public List<VideoTagEntity> getTypeListP() {
        return typeList;
    }

    /**
     * Titles keep typeList order, so index i of the array matches typeList.get(i). A null or empty
     * list gives null rather than an empty array.
     */
    public String[] getTypeList() {
        if (typeList == null || typeList.size() == 0) {
            return null;
        }
        String[] types = new String[typeList.size()];
        for (int i = 0; i < typeList.size(); i++) {
            types[i] = typeList.get(i).title;
        }
        return types;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * 校验手机号码
     *
     * @param phone 手机号码
     * @return
     */
    public boolean checkPhone(String phone) {
        if (TextUtils.isEmpty(phone)) {
            return false;
        }
        // Null or empty input is rejected before the StringUtils.isMobileNo check.
        return StringUtils.isMobileNo(phone);
    }

    /**
     * 反馈
     *
     * @param type
     * @param phone
     * @param content
     */
    public void handleFeedBack(String type, String phone, String content, List<String> localImgPath) {
        // With no images (a null or empty list), the upload step is skipped and feedback is posted
        // with null image URLs. Otherwise the upload runs first, and feedback is posted only if it
        // succeeds.
        if (localImgPath == null || localImgPath.size() == 0) {
            mView.showProgress();
            feedback(type, phone, content, null);
        } else {
            uploadImg(type, phone, content, localImgPath);
        }
    }

    /**
     * 上传图片
     *
     * @param type
     * @param phone
     * @param content
     * @param localImgPath
     */
    private void uploadImg(String type, String phone, String content, List<String> localImgPath) {
        if (commonModel == null) {
            commonModel = new CommonModel();
        }
        mView.showProgress();
        // Requests as many tokens as there are images, passing the count as a string, for example
        // "3" for three images.
        commonModel.getToken("" + localImgPath.size())
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean bean) {
                        try {
                            String json = GsonUtils.getInstance().toJson(bean.data);
                            // The data is a JSON array, so a TypeToken gives Gson the element type
                            // QiNiuToken.QToken.
                            List<QiNiuToken.QToken> tokens = GsonUtils.getInstance().fromJson(json, new TypeToken<ArrayList<QiNiuToken.QToken>>() {
                            }.getType());
                            // An empty or missing token list stops the chain with a toast instead
                            // of uploading.
                            if (tokens != null && tokens.size() > 0) {
                                uploadPic(type, phone, content, localImgPath, tokens);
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
                        mView.toast("上传失败，请稍后重试");
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }

    /**
     * 上传图片
     *
     * @param type
     * @param phone
     * @param content
     * @param localImgPath
     * @param tokens
     */
    private void uploadPic(String type, String phone, String content, List<String> localImgPath, List<QiNiuToken.QToken> tokens) {
        // Shared by all upload callbacks, with one entry per finished upload. Its size reaching
        // localImgPath.size() is the only signal that the batch is over.
        List<String> urls = new ArrayList<>();
        for (int i = 0; i < localImgPath.size(); i++) {
            // Token i is used for image i, so this expects at least as many tokens as images. The
            // index is appended to the current time so uploads started in the same millisecond
            // still get distinct keys.
            uploadManager.put(new File(localImgPath.get(i)),
                    "hsyx_android" + System.currentTimeMillis() + i,
                    tokens.get(i).unload_token,
                    (key, info, response) -> {
                        KLog.e(key);
                        if (info.isOK()) {
                            // A failed upload adds an empty string so the count still reaches the
                            // image total and the batch ends.
                            urls.add(key);
                        } else {
                            urls.add("");
                        }
                        // Keys are added in the order uploads finish, which need not match
                        // localImgPath. Example with three images where the second fails: after
                        // the last callback, urls holds two keys and one empty string, so the
                        // toast is shown and no feedback is posted.
                        if (urls.size() == localImgPath.size()) {
                            if (urls.contains("")) {
                                mView.hideProgress();
                                mView.toast("上传失败，请稍后重试");
                            } else {
                                // The keys are sent on as the feedback images only when every
                                // upload succeeded.
                                feedback(type, phone, content, urls);
                            }
                        }

                    }, null);
        }
    }

    /**
     * 反馈
     *
     * @param type    类型
     * @param phone   手机号码
     * @param content 具体反馈内容
     */
    public void feedback(String type, String phone, String content, List<String> imgUrls) {
        if (model == null) {
            model = new MineModel();
        }
        Map<String, String> params = new HashMap<>();
        // The sender is the logged-in user's openId; type_id, phone and remark come from the
        // arguments.
        params.put("openid", UserInfoManager.getUser().openId);
        params.put("type_id", type);
        params.put("phone", phone);
        params.put("remark", content);
        RequestBody requestBody = FormBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"),
                NetUtils.encrypt(params, "thumb", imgUrls));
        // This request does not show progress itself: callers have already shown it, and both
        // outcomes here hide it.
        model.feedback(requestBody)
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean bean) {
                        mView.hideProgress();
                        mView.feedbackSuccess();
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        mView.hideProgress();
                        mView.toast("出问题喽，请稍后尝试");
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }


    /**
     * 获取反馈类型
     */
    public void getFeedBackType() {
        if (model == null) {
            model = new MineModel();
        }
        model.getFeedBackType()
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean bean) {
                        try {
                            String json = GsonUtils.getInstance().toJson(bean.data);
                            VideoTagList vlist = GsonUtils.getInstance().fromJson(json, VideoTagList.class);
                            // bindBaseView runs on every outcome, so the screen is shown even when
                            // no types are available; getTypeList then returns null.
                            mView.bindBaseView();
                            typeList = vlist.list;
                        } catch (Exception e) {
                            mView.bindBaseView();
                            typeList = null;
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        mView.bindBaseView();
                        typeList = null;
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }


}
