/*
 * Publishes an opinion on a topic, optionally with images that are first uploaded to Qiniu
 * storage. The screen calls handleIntent to set the topic id and getQiNiuToken to fetch upload
 * tokens. submit then uploads each image with the token at the same index and collects the
 * resulting addresses. Once every upload has reported, it calls createOpinion, which posts the
 * content, topic id and addresses with the user's fedId and huoToken. Text-only opinions skip the
 * upload step, and the progress that submit shows is hidden on each final outcome.
 */
package com.milario.presenter.home.huo;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.milario.common.base.IBasePresenter;
import com.milario.common.entity.ResponseBean;
import com.milario.common.exception.ApiException;
import com.milario.common.rx.AbSubscriber;
import com.milario.model.CommonModel;
import com.milario.model.HuoModel;
import com.milario.model.bean.OpinionBean;
import com.milario.model.entity.QiNiuToken;
import com.milario.model.helper.UserInfoManager;
import com.milario.uistatus.UiStatusController;
import com.milario.utils.GsonUtils;
import com.milario.view.home.huo.IWriteOpinionView;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 *
 * 类描述：发布观点逻辑处理
 */


public class WriteOpinionPresenter implements IBasePresenter{

    /**
     * Used only to fetch upload tokens. Opinions are posted through model.
     */
    CommonModel commonModel;

    HuoModel model;

    public WriteOpinionPresenter(IWriteOpinionView view) {
        this.mView = view;
        this.model = new HuoModel();
        this.commonModel = new CommonModel();
        // One upload manager serves every image of every submit call.
        uploadManager = new UploadManager(com.milario.common.net.NetUtils.qiniuConfig());
    }

    IWriteOpinionView mView;

    /**
     * Stays -1 until handleIntent runs, and is sent as it stands as the opinion's topicId.
     */
    int topicId = -1;

    public void handleIntent(int id) {
        topicId = id;
    }

    /**
     * Upload tokens, one per image slot: the i-th image uses tokens.get(i). Null until
     * getQiNiuToken succeeds.
     */
    List<QiNiuToken.QToken> tokens;

    public void getQiNiuToken() {
        if (model == null) {
            model = new HuoModel();
        }

        commonModel.getToken("9")
                .compose(mView.<ResponseBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean t) {
                        try {
                            String json = GsonUtils.getInstance().toJson(t.data);
                            // The TypeToken makes Gson build a list of QToken objects rather than
                            // a list of generic maps.
                            tokens = GsonUtils.getInstance().fromJson(json, new TypeToken<ArrayList<QiNiuToken.QToken>>() {
                            }.getType());
                            // An empty or missing token list binds LOAD_ERROR, so the base view is
                            // shown only when at least one token is held.
                            if (tokens == null || tokens.size() == 0) {
                                mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                            } else {
                                mView.bindBaseView();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                        }
                    }

                    @Override
                    public void OnFail(ApiException ex) {
                        mView.hideProgress();
                        mView.bindUiStatus(UiStatusController.NETWORK_ERROR);
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }

    UploadManager uploadManager;

    /**
     * Content or at least one image is required. With neither, a toast is shown and nothing is
     * sent.
     */
    public void submit(final String content, List<String> imgs) {

        if (TextUtils.isEmpty(content) && (imgs == null || imgs.size() == 0)) {
            mView.toast("请填写看法或图片");
            return;
        }

        mView.showProgress();

        if (imgs != null && imgs.size() != 0) {

            final List<String> imgs2 = new ArrayList<>();

            for (int i = 0; i < imgs.size(); i++) {
                // All uploads start together and can finish in any order. The key joins a prefix,
                // the current time in milliseconds and the index; for example, time 1700 and i = 2
                // give "hsyx_android17002". tokens must hold at least imgs.size() entries, or
                // get(i) throws.
                uploadManager.put(new File(imgs.get(i)), "hsyx_android" + System.currentTimeMillis() + i, tokens.get(i).unload_token, new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo info, JSONObject response) {
                        if (info.isOK()) {
                            // The storage's address, unless the system property milario.qiniu.cdn names another.
                            imgs2.add(System.getProperty("milario.qiniu.cdn", "https://cdn.upload.example/") + key);
                        } else {
                            // A failed upload still adds an entry so that the count below can
                            // reach imgs.size(). Otherwise the batch would never end.
                            imgs2.add("");
                        }

                        // submit once every upload has reported back
                        if (imgs2.size() == imgs.size()) {
                            // One empty entry means at least one upload failed. The whole opinion
                            // is then dropped and nothing is posted.
                            if (imgs2.contains("")) {
                                mView.hideProgress();
                                mView.fail();
                            } else {
                                // imgs2 holds the addresses in completion order, which need not
                                // match the order of imgs.
                                createOpinion(content, imgs2);
                            }
                        }
                    }
                }, null);
            }
        } else {
            // With no images, bean.img is sent as null.
            createOpinion(content, null);
        }
    }

    /**
     * imgs holds no empty strings: a failed upload ends at submit with fail().
     */
    public void createOpinion(String content, List<String> imgs) {
        // Reached directly from submit, or from the last upload callback. Either way submit has
        // already shown progress, and both outcomes below hide it.
        if (model == null) {
            model = new HuoModel();
        }

        OpinionBean bean = new OpinionBean();
        bean.topicId = topicId;
        bean.content = content;
        bean.img = imgs;

        model.createOpinions(bean, UserInfoManager.getUser().fedId, UserInfoManager.getUser().huoToken)
                .compose(mView.<ResponseBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean t) {
                        mView.hideProgress();
                        mView.success();
                    }

                    @Override
                    public void OnFail(ApiException ex) {
                        mView.hideProgress();
                        mView.fail();
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }
}
