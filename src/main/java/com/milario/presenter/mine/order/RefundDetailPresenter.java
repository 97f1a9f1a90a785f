/*
 * Handles a refund request for an order: loading the refundable amount, then submitting the
 * application with optional photos. apply picks the path: with no images it goes straight to
 * applyToService. Otherwise uploadImg fetches one upload token per image, uploadPic sends each
 * file through the Qiniu UploadManager, and the collected keys go to applyToService once all
 * uploads have answered. Progress is shown once at the start and hidden at each end point, whether
 * that is the submit, a token failure or an upload failure.
 */
package com.milario.presenter.mine.order;

import com.milario.common.base.IBasePresenter;
import com.milario.common.entity.ResponseBean;
import com.milario.common.exception.ApiException;
import com.milario.common.net.NetUtils;
import com.milario.common.rx.AbSubscriber;
import com.milario.model.CommonModel;
import com.milario.model.OrderModel;
import com.milario.model.entity.QiNiuToken;
import com.milario.model.entity.RefundEntity;
import com.milario.model.helper.UserInfoManager;
import com.milario.utils.GsonUtils;
import com.milario.view.mine.order.IRefundDetailView;
import com.google.gson.reflect.TypeToken;
import com.milario.uistatus.UiStatusController;
import com.qiniu.android.storage.UploadManager;
import com.socks.library.KLog;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class RefundDetailPresenter implements IBasePresenter {

    IRefundDetailView mView;
    OrderModel model;
    CommonModel commonModel;
    UploadManager uploadManager;
    String money;


    public RefundDetailPresenter(IRefundDetailView view) {
        mView = view;
        model = new OrderModel();
        commonModel = new CommonModel();
        // Built once from NetUtils.qiniuConfig and reused for every file of every apply call.
        uploadManager = new UploadManager(NetUtils.qiniuConfig());
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    /**
     * Success hands the parsed RefundEntity to loadRefundSuccess and then calls bindBaseView; this
     * path sets no UI status itself.
     */
    public void loadRefundMoney(String orderId) {
        if (model == null) {
            model = new OrderModel();
        }
        Map<String, String> params = new HashMap<>();
        params.put("openid", UserInfoManager.getUser().openId);
        params.put("id", orderId);
        RequestBody body = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), NetUtils.encrypt(params));
        // Logs the encoded body by encoding the map a second time.
        KLog.e(NetUtils.encrypt(params));
        model.loadRefundMoney(body).compose(mView.<ResponseBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean responseBean) {
                        try {
                            String json = GsonUtils.getInstance().toJson(responseBean.data);
                            RefundEntity refundEntity = GsonUtils.getInstance().fromJson(json, RefundEntity.class);
                            mView.loadRefundSuccess(refundEntity);
                            mView.bindBaseView();
                        } catch (Exception e) {
                            // A parse failure sets LOAD_ERROR without a toast, unlike OnFail.
                            mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                        mView.toast(e.getMsg());
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }

    public void apply(String orderId, String refundId, String money, String reason, String content, String way, List<String> imgPath, String type) {
        // A null or empty imgPath means no photos. Progress is shown here because uploadImg, which
        // shows its own, is skipped, and null is passed on as the image list.
        if (imgPath == null || imgPath.size() == 0) {
            mView.showProgress();
            applyToService(orderId, refundId, money, reason, content, way, null, type);
        } else {
            uploadImg(orderId, refundId, money, reason, content, way, imgPath, type);
        }
    }

    private void uploadImg(String orderId, String refundId, String money, String reason, String content, String way, List<String> imgPath, String type) {
        if (commonModel == null) {
            commonModel = new CommonModel();
        }
        mView.showProgress();
        // The image count is sent as a string, so 3 images ask for "3" tokens, one per file.
        commonModel.getToken(imgPath.size() + "").compose(mView.<ResponseBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean responseBean) {
                        try {
                            String json = GsonUtils.getInstance().toJson(responseBean.data);
                            // A TypeToken is needed because the generic list type is otherwise
                            // erased and Gson could not build QToken elements.
                            List<QiNiuToken.QToken> tokens = GsonUtils.getInstance()
                                    .fromJson(json, new TypeToken<ArrayList<QiNiuToken.QToken>>() {
                                    }.getType());
                            // A null or empty token list ends the flow with the upload-failure
                            // toast and hidden progress, the same as a parse error or a failed
                            // token request.
                            if (tokens != null && tokens.size() > 0) {
                                uploadPic(orderId, refundId, money, reason, content, way, imgPath, tokens, type);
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
     * Each completion callback adds exactly one entry. finalPath therefore reaches imgPath.size()
     * once, and the request is submitted once, after the last upload answers, unless a file failed.
     */
    private void uploadPic(String orderId, String refundId, String money, String reason, String content, String way, List<String> imgPath, List<QiNiuToken.QToken> tokens, String type) {
        List<String> finalPath = new ArrayList<>();
        for (int i = 0; i < imgPath.size(); i++) {
            // Keys join a fixed prefix, the current time in milliseconds and the index i, so two
            // files started in the same millisecond still differ: at time 5000, i=0 and i=1 end in
            // 50000 and 50001.
            uploadManager.put(new File(imgPath.get(i)), "hsyx_android" + System.currentTimeMillis() + i, tokens.get(i).unload_token,
                    (s, responseInfo, jsonObject) -> {
                        KLog.e(s);
                        if (responseInfo.isOK()) {
                            // Entries follow the order in which callbacks arrive, so finalPath
                            // need not match the order of imgPath; a failed file adds "" as a
                            // marker.
                            finalPath.add(s);
                        } else {
                            finalPath.add("");
                        }
                        // With 3 images where the second fails, the third callback brings the size
                        // to 3, "" is found, and the user sees the failure toast instead of a
                        // submit.
                        if (finalPath.size() == imgPath.size()) {
                            if (finalPath.contains("")) {
                                mView.hideProgress();
                                mView.toast("上传失败，请稍后重试");
                            } else {
                                applyToService(orderId, refundId, money, reason, content, way, finalPath, type);
                            }
                        }
                    }, null);
        }
    }

    private void applyToService(String orderId, String refundId, String money, String reason, String content, String way, List<String> path, String type) {
        if (model == null) {
            model = new OrderModel();
        }
        Map<String, String> params = new HashMap<>();
        params.put("openid", UserInfoManager.getUser().openId);
        params.put("id", refundId);
        params.put("reason", reason);
        params.put("reason_code", money);
        params.put("content", content);
        params.put("rtype", way);
        params.put("price", type);
        // The image keys go to NetUtils.encrypt as a separate "images" entry, which is null when
        // no photos were chosen.
        RequestBody body = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), NetUtils.encrypt(params, "images", path));
        KLog.e(NetUtils.encrypt(params, "images", path));
        model.submitRefund(body).compose(mView.<ResponseBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean responseBean) {
                        // Progress is hidden before parsing, so it clears even when the reply
                        // cannot be read.
                        mView.hideProgress();
                        try {
                            String json = GsonUtils.getInstance().toJson(responseBean.data);
                            // The view receives the response data re-serialized as a JSON string
                            // rather than as a parsed entity.
                            mView.refundSuccess(json);
                        } catch (Exception e) {
                            mView.toast(responseBean.msg);
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        mView.toast(e.getMsg());
                        mView.hideProgress();
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }
}
