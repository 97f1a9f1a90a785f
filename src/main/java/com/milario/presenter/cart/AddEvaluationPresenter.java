/*
 * Drives the add-review screen: it loads rating texts for the view and submits a review whose
 * optional video and images are uploaded to Qiniu first. Submission is a chain of asynchronous
 * steps: handleAddEvaluation, then toUploadOnlyVideo when a video is given, then toUploadImg, then
 * uploadOnlyImg when images are given, and finally upload, which posts the form to one of two
 * order endpoints. Each step starts the next from its success callback and passes every form value
 * along as arguments, so no submission state lives in fields. showProgress is called once at the
 * start, and the success and failure callbacks hide it before reporting to the view.
 */
package com.milario.presenter.cart;

import com.milario.common.base.IBasePresenter;
import com.milario.common.entity.ResponseBean;
import com.milario.common.exception.ApiException;
import com.milario.common.net.NetUtils;
import com.milario.common.rx.AbSubscriber;
import com.milario.model.CommonModel;
import com.milario.model.OrderModel;
import com.milario.model.entity.CommonEntity;
import com.milario.model.entity.QiNiuToken;
import com.milario.model.helper.UserInfoManager;
import com.milario.utils.GsonUtils;
import com.milario.view.cart.IAddEvaluationView;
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

public class AddEvaluationPresenter implements IBasePresenter {
    IAddEvaluationView mView;
    OrderModel model;
    CommonModel commonModel;

    public List<String> getLevels() {
        return levels;
    }

    public void setLevels(List<String> levels) {
        this.levels = levels;
    }
    /**
     * Rating texts from the latest successful loadRatingStr; it starts empty and is replaced as a
     * whole rather than merged, and getLevels hands out this same list instance.
     */
    public List<String> levels=new ArrayList<>();
    /**
     * Builds both models and the upload manager up front; later methods still re-create any of
     * them that is null before use.
     */
    public AddEvaluationPresenter(IAddEvaluationView mView) {
        this.mView = mView;
        model = new OrderModel();
        uploadManager = new UploadManager(NetUtils.qiniuConfig());
        commonModel = new CommonModel();
    }

    public void loadRatingStr(String orderid, String goodid) {
        if (model == null) {
            model = new OrderModel();
        }

        Map<String, String> map = new HashMap<>();
        map.put("openid", UserInfoManager.getUser().openId);
        map.put("id", orderid);
        map.put("goodsid", goodid);
        // Parameters are passed through NetUtils.encrypt and sent as a form-encoded body, the same
        // request shape used for every call in this class.
        RequestBody requestBody = FormBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), NetUtils.encrypt(map));
        // Binding to ActivityEvent.DESTROY disposes the request when the activity is destroyed, so
        // these callbacks do not reach a view that is gone.
        model.getRatingStr(requestBody).compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean bean) {
                        try{
                            // bean.data is serialized back to JSON and parsed again so the untyped
                            // payload becomes a CommonEntity; a parse error leaves levels
                            // unchanged and the view is not told.
                            String str = GsonUtils.getInstance().toJson(bean.data);
                            CommonEntity entity= GsonUtils.getInstance().fromJson(str, CommonEntity.class);
                            levels=entity.level;
                            mView.setDefaultStr(levels);

                        }catch(Exception e){ }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        // On failure only the server message is shown; levels keeps its previous
                        // contents.
                        mView.toast(e.getMsg());
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });

    }

    UploadManager uploadManager;

    /**
     * Entry point for submitting a review. An empty or null video list skips the video step and
     * passes empty strings as the video and cover addresses, so the form always carries both keys.
     * songhaoranjiekou is only passed through here and is read in upload to choose the endpoint.
     */
    public void handleAddEvaluation(String orderId, String goodsId, int level, String content,
                                    List<String> localVideoPath, List<String> compressImgPaths,
                                    int songhaoranjiekou) {
        if (commonModel == null) {
            commonModel = new CommonModel();
        }

        mView.showProgress();
        if (localVideoPath == null || localVideoPath.size() == 0) {
            toUploadImg(orderId, goodsId, level, content, "", "", compressImgPaths, songhaoranjiekou);
        } else {
            // The "1" argument asks for a video upload token; the tokens come back as a list, and
            // only its first entry is used for the video.
            commonModel.getVideoToken("1").compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(new AbSubscriber<ResponseBean>() {
                        @Override
                        public void OnSuccess(ResponseBean bean) {
                            try {
                                String str = GsonUtils.getInstance().toJson(bean.data);
                                List<QiNiuToken.QToken> tokens = GsonUtils.getInstance().fromJson(str,
                                        new TypeToken<ArrayList<QiNiuToken.QToken>>() {
                                        }.getType());
                                // Only emptiness is checked here, because toUploadOnlyVideo reads
                                // just tokens.get(0).
                                if (tokens != null && tokens.size() > 0) {
                                    toUploadOnlyVideo(orderId, goodsId, level, content,
                                            localVideoPath, compressImgPaths, tokens, songhaoranjiekou);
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
    }

    /**
     * Uploads the first video path only; any further entries in localVideoPath are ignored. The
     * Qiniu key returned on success is the video address, and the chain goes on to the image step
     * with it.
     */
    public void toUploadOnlyVideo(String orderId, String goodsId, int level, String content, List<String> localVideoPath,
                                  List<String> compressImgPaths,
                                  List<QiNiuToken.QToken> tokens,
                                  int songhaoranjiekou) {

        if (uploadManager == null) {
            uploadManager = new UploadManager(NetUtils.qiniuConfig());
        }
        // 新文件名
        String fileName = "hsyx_android" + UserInfoManager.getUser().id + System.currentTimeMillis();
        // The file name joins a fixed prefix, the user id and the current time in milliseconds, so
        // two uploads by one user differ as long as they start in different milliseconds.
        uploadManager.put(new File(localVideoPath.get(0)), fileName, tokens.get(0).unload_token,
                (key, info, response) -> {
                    if (info.isOK()) {
                        String videoUrl = key;
                        // The cover address is the video key with a query suffix appended, so no
                        // separate cover file is uploaded.
                        String videoCoverUrl = videoUrl + "?vframe/jpg/offset/1";
                        toUploadImg(orderId, goodsId, level, content, videoUrl, videoCoverUrl, compressImgPaths, songhaoranjiekou);
                    } else {
                        // A failed video upload hides progress and calls releaseFail, so the user
                        // is told and may submit again.
                        mView.hideProgress();
                        mView.releaseFail();
                    }
                }, null);

    }

    /**
     * Image step of the chain. With no images, it goes straight to upload, passing the null or
     * empty list on as the image list; otherwise it fetches tokens first.
     */
    private void toUploadImg(String orderId, String goodsId, int level, String content, String videoUrl,
                             String videoCoverUrl, List<String> compressImgPaths, int songhaoranjiekou) {
        if (compressImgPaths == null || compressImgPaths.size() == 0) {

            upload(orderId, goodsId, level, content, videoUrl, videoCoverUrl, compressImgPaths, songhaoranjiekou);
        } else {
            // One token is requested per image, as the count argument, because uploadOnlyImg pairs
            // image i with token i.
            commonModel.getToken(String.valueOf(compressImgPaths.size())).compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(new AbSubscriber<ResponseBean>() {
                        @Override
                        public void OnSuccess(ResponseBean bean) {
                            try {
                                String str = GsonUtils.getInstance().toJson(bean.data);
                                List<QiNiuToken.QToken> tokens = GsonUtils.getInstance().fromJson(str,
                                        new TypeToken<ArrayList<QiNiuToken.QToken>>() {
                                        }.getType());
                                if (tokens != null && tokens.size() > 0) {
                                    uploadOnlyImg(orderId, goodsId, level, content, videoUrl,
                                            videoCoverUrl, compressImgPaths, tokens, songhaoranjiekou);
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

    }

    /**
     * 上传图片
     */
    private void uploadOnlyImg(String orderId, String goodsId, int level, String content, String videoUrl,
                               String videoCoverUrl, List<String> imgFileList
            , List<QiNiuToken.QToken> token, int songhaoranjiekou) {
        // Each upload callback appends exactly one entry: the key on success, or an empty string
        // on failure. The list therefore reaches imgFileList.size() once, and the submit fires
        // once, after the last callback, unless a file failed. Entries follow the order in which
        // callbacks arrive.
        List<String> urls = new ArrayList<>();

        // All uploads are started at once in this loop, and their completion callbacks arrive
        // later in any order.
        for (int i = 0; i < imgFileList.size(); i++) {
            // 新文件名
            String fileName = "hsyx_android" + System.currentTimeMillis() + i;
            uploadManager.put(new File(imgFileList.get(i)), fileName, token.get(i).unload_token,
                    (key, info, response) -> {

                        if (info.isOK()) {
                            urls.add(key);
                        } else {
                            urls.add("");
                        }
                        if (urls.size() == imgFileList.size()) {
                            // An empty entry marks a failed upload, so one failure among all
                            // images cancels the submit and shows the failure toast instead.
                            if (urls.contains("")) {
                                mView.hideProgress();
                                mView.toast("上传失败，请稍后重试");
                            } else {
                                upload(orderId, goodsId, level, content, videoUrl, videoCoverUrl,
                                        urls, songhaoranjiekou);
                            }
                        }
                    }, null);
        }

    }

    /**
     * Last step: chooses the endpoint by songhaoranjiekou. For example 2 calls uploadShenJingBing,
     * while 0, 1 or any other value calls uploadNormal.
     */
    private void upload(String orderId, String goodsId, int level, String content, String videoUrl,
                        String videoCoverUrl, List<String> urls, int songhaoranjiekou) {
        if (songhaoranjiekou == 2) {
            uploadShenJingBing(orderId, goodsId, level, content, videoUrl, videoCoverUrl, urls);
        } else {
            uploadNormal(orderId, goodsId, level, content, videoUrl, videoCoverUrl, urls);

        }
    }

    /**
     * Posts a review through addEvaluation. The image keys are not put into the map but passed to
     * NetUtils.encrypt under the key "images", so the list is encoded together with the other
     * fields.
     */
    public void uploadNormal(String orderId, String goodsId, int level, String content, String videoUrl,
                             String videoCoverUrl, List<String> urls) {
        Map<String, String> params = new HashMap<>();
        params.put("openid", UserInfoManager.getUser().openId);
        params.put("orderid", orderId);
        params.put("level", String.valueOf(level));
        params.put("content", content);
        params.put("goodsid", goodsId);
        // videoUrl and videoCoverUrl are empty strings when no video was given, not absent keys.
        params.put("vodeourl", videoUrl);
        params.put("videopic", videoCoverUrl);
        RequestBody formBody = FormBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), NetUtils.encrypt(params, "images", urls));
        KLog.e(NetUtils.encrypt(params, "images", urls));

        model.addEvaluation(formBody).compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {

                    @Override
                    public void OnSuccess(ResponseBean bean) {
                        // Success and failure both end the progress started in
                        // handleAddEvaluation, then tell the view the outcome.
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

    /**
     * Posts through addPointEvaluation with the same values as uploadNormal but under different
     * field names: the order id goes to "logid", the rating to "stars" and the video address to
     * "videourl".
     */
    public void uploadShenJingBing(String orderId, String goodsId, int level, String content, String videoUrl,
                                   String videoCoverUrl, List<String> urls) {
        Map<String, String> params = new HashMap<>();
        params.put("openid", UserInfoManager.getUser().openId);
        params.put("logid", orderId);
        params.put("stars", String.valueOf(level));
        params.put("content", content);
        params.put("goodsid", goodsId);
        params.put("videourl", videoUrl);
        params.put("videopic", videoCoverUrl);
        RequestBody formBody = FormBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), NetUtils.encrypt(params, "images", urls));
        KLog.e(NetUtils.encrypt(params, "images", urls));

        model.addPointEvaluation(formBody).compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {

                    @Override
                    public void OnSuccess(ResponseBean bean) {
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
