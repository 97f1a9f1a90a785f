/*
 * Backs an evaluation screen for an order: it loads one order's details, uploads photos to Qiniu
 * cloud storage and posts a score with text and image keys. Photo upload is a two-step chain:
 * uploadPicToken fetches an upload token from the server, then calls uploadPic, which puts the
 * file through the shared UploadManager and hands the stored key to the view. The progress
 * indicator opened in uploadPicToken is closed by whichever step ends the chain. The server
 * requests are bound to the view's DESTROY event, while the Qiniu upload callback is not.
 */
package com.milario.component.ui.find.client.presenter;

import android.text.TextUtils;

import com.milario.common.base.IBasePresenter;
import com.milario.common.entity.ResponseBeanFix;
import com.milario.common.exception.ApiException;
import com.milario.common.rx.AbSubscriber;
import com.milario.component.ui.find.client.model.ClientApiModel;
import com.milario.component.ui.find.client.model.entity.SelectImgEntity;
import com.milario.component.ui.find.client.model.entity.SubscribeFindOneEntity;
import com.milario.component.ui.find.client.view.IClientImmediateEvaluationView;
import com.milario.uistatus.UiStatusController;
import com.milario.utils.GsonUtils;
import com.qiniu.android.storage.UploadManager;
import com.socks.library.KLog;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ClientImmediateEvaluationPresenter implements IBasePresenter {

    public IClientImmediateEvaluationView mView;

    ClientApiModel model;

    /**
     * Built once in the constructor from NetUtils.qiniuConfig() and reused for every upload this
     * presenter makes.
     */
    UploadManager uploadManager;


    public ClientImmediateEvaluationPresenter(IClientImmediateEvaluationView view) {
        this.mView = view;
        this.model = new ClientApiModel();
        uploadManager = new UploadManager(com.milario.common.net.NetUtils.qiniuConfig());
    }


    //订单详情
    public void subscribeFindOne(String orderNum) {
        Map<String,String> map = new HashMap<>();
        // The order number goes under the key "orerNum" here, while subscribeScore sends it as
        // "orderNum".
        map.put("orerNum",orderNum);

        // No progress is shown; the result sets the screen state to CONTENT after delivery, or to
        // LOAD_ERROR on an error code, a parse failure or a network failure.
        model.subscribeFindOne(map).compose(mView.bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new AbSubscriber<ResponseBeanFix>() {
            @Override
            public void OnSuccess(ResponseBeanFix result) {
                try {
                    if (result.code == 1) {
                        String data = GsonUtils.getInstance().toJson(result.data);
                        SubscribeFindOneEntity subscribeFindOneEntity = GsonUtils
                                .getInstance()
                                .fromJson(data, SubscribeFindOneEntity.class);
                        mView.subscribeFindOneSuccess(subscribeFindOneEntity);
                        mView.bindUiStatus(UiStatusController.CONTENT);
                    }else{
                        mView.toast(result.msg);
                        mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                    }
                }catch (Exception e){
                    // A parse failure shows result.msg as well, then falls to the same error state
                    // as a non-1 code.
                    mView.toast(result.msg);
                    mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                }
            }

            @Override
            public void OnFail(ApiException e) {
                mView.toast(e.getMsg());
                mView.bindUiStatus(UiStatusController.LOAD_ERROR);
            }

            @Override
            public void OnCompleted() {

            }
        });
    }

    public void uploadPicToken(String path) {
        // OnSuccess below does not hide this progress; it stays up until the upload callback in
        // uploadPic or this request's OnFail closes it.
        mView.showProgress();
        model.saveQiNiu123().compose(mView.bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new AbSubscriber<ResponseBeanFix>() {
            @Override
            public void OnSuccess(ResponseBeanFix result) {
                // The token is the text form of result.data; uploadPic strips its double quotes
                // before use.
                uploadPic(path, String.valueOf(result.data));
            }
            @Override
            public void OnFail(ApiException e) {
                e.printStackTrace();
                mView.toast("上传失败");
                mView.hideProgress();
            }
            @Override
            public void OnCompleted() {

            }
        });
    }

    public void uploadPic(String path,String token) {
        KLog.e(path);
        // Removes every double-quote character, so a token text of "\"abc\"" becomes abc.
        token = token.replaceAll("\"", "");
        File file = new File(path);
        // The object key is the fixed prefix plus System.currentTimeMillis(), e.g.
        // hscar_android_12345; the trailing null passes no upload options.
        uploadManager.put(file, "hscar_android_" + System.currentTimeMillis(), token, (key, info, response) -> {
            // On success the view gets the storage key, not a full address, and both branches
            // close the progress opened in uploadPicToken.
            if (info.isOK()) {
                mView.hideProgress();
                mView.uploadPicSuccess(key);
            } else {
                mView.toast("上传失败啦");
                mView.hideProgress();
            }
        }, null);
    }

    //评价
    public void subscribeScore(String orderNum, String msg, List<SelectImgEntity> imgPath, float scores) {
        Map<String,String> map = new HashMap<>();
        map.put("orderNum",orderNum);
        map.put("msg", msg);
        // The float is sent in Java's text form, e.g. 4.5f becomes "4.5".
        map.put("scores", String.valueOf(scores));
        StringBuilder image=new StringBuilder();
        // Entries from index 0 up to size()-2 with a non-empty imgPath are joined with commas, so
        // ["a", "", "b", "x"] gives "a,b"; with an empty list the bound is -1, the loop never runs
        // and "image" is sent as "".
        for(int i=0;i<imgPath.size()-1;i++){
            if(i==0){
                if(!TextUtils.isEmpty(imgPath.get(i).imgPath)){
                    image.append(imgPath.get(i).imgPath);
                }
            }else{
                if(!TextUtils.isEmpty(imgPath.get(i).imgPath)){
                    image.append(","+imgPath.get(i).imgPath);
                }
            }
        }
        map.put("image",image.toString());
        KLog.e(GsonUtils.getInstance().toJson(map));

        // Progress opens only after the map is built, and both callbacks close it.
        mView.showProgress();
        model.subscribeScore(map).compose(mView.bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new AbSubscriber<ResponseBeanFix>() {
            @Override
            public void OnSuccess(ResponseBeanFix result) {
                mView.hideProgress();
                try {
                    if (result.code == 1) {
                        mView.subscribeScoreSuccess();
                    } else {
                        mView.toast(String.valueOf(result.msg));
                    }
                } catch (Exception e) {
                    // A failure here is only printed; the user gets no message.
                    e.printStackTrace();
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
