/*
 * Presenter behind an after-sale application screen. It loads the reason list and the refundable
 * amount for an order item, and it submits refund or exchange applications, with or without
 * images. A submission with images runs in three steps: fetch one upload token per image from the
 * server, upload each file to Qiniu with its token, then post the application with the resulting
 * keys after every upload callback has fired. Every server call is bound to the activity's DESTROY
 * event, so responses that arrive after the screen closes are dropped. Results and errors go back
 * through IApplyPostView; type, money and selected are screen state that the view writes and reads
 * back.
 */
package com.milario.presenter.cart;

import com.milario.common.base.IBasePresenter;
import com.milario.common.entity.ResponseBean;
import com.milario.common.exception.ApiException;
import com.milario.common.net.NetUtils;
import com.milario.common.rx.AbSubscriber;
import com.milario.model.CommonModel;
import com.milario.model.OrderModel;
import com.milario.model.entity.QiNiuToken;
import com.milario.model.entity.RefundEntity;
import com.milario.model.entity.VideoTagEntity;
import com.milario.model.entity.VideoTagList;
import com.milario.model.helper.UserInfoManager;
import com.milario.utils.GsonUtils;
import com.milario.view.cart.IApplyPostView;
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

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ApplyPostPresenter implements IBasePresenter {
    /**
     * Filled by getReason on each successful response, possibly with null if the response carries
     * no reason field; it stays null until the first success.
     */
    public List<VideoTagEntity> typeList;
    IApplyPostView mView;
    OrderModel model;
    CommonModel commonModel;
    /**
     * Qiniu upload client built once from the app's NetUtils config and shared by both image
     * upload paths, refund and exchange.
     */
    UploadManager uploadManager;

    /**
     * Starts as "-1" and changes only through setType; no request method here reads it, so it is
     * purely state the view keeps on the presenter.
     */
    String type="-1";
    String money="";
    /**
     * Index the view stores with setSelected; it starts at 0 and nothing in the presenter reads
     * it.
     */
    int selected=0;

    public ApplyPostPresenter(IApplyPostView baseView) {
        this.mView = baseView;
        model = new OrderModel();
        commonModel = new CommonModel();
        uploadManager=new UploadManager(NetUtils.qiniuConfig());
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getType() {
        return type;
    }
    public void setSelected(int selected) {
        this.selected = selected;
    }

    public int getSelected() {
        return selected;
    }

    public List<VideoTagEntity> getTypeListP() {
        return typeList;
    }

    /**
     * Titles keep typeList's order, so position i here matches typeList.get(i). Returns null
     * rather than an empty list when no reasons are loaded, so callers must check for null.
     */
    public List<String> getTypeList() {
        if (typeList==null||typeList.size()==0)
            return null;
        List<String> reason= new ArrayList<>();
        for (int i=0;i<typeList.size();i++){
            reason.add(typeList.get(i).title);
        }
        return reason;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Posts the user's openid and the given id, then expects the response data to hold a
     * VideoTagList whose reason list fills typeList and goes to the view.
     */
    public void getReason(String id){
        if(model==null){
            model = new OrderModel();
        }
        Map<String,String> data = new HashMap<>();
        data.put("openid", UserInfoManager.getUser().openId);
        data.put("id", id);
        // The body is the single string NetUtils.encrypt produces, sent as is with a
        // form-urlencoded content type, not built field by field as a FormBody.
        RequestBody requestBody = FormBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), NetUtils.encrypt(data));
        // Parse errors in OnSuccess get the same LOAD_ERROR as a network failure, plus the server's
        // message.
        model.loadReason(requestBody).compose(mView.bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new AbSubscriber<ResponseBean>() {
            @Override
            public void OnSuccess(ResponseBean result) {
                try {
                    // Serializing result.data back to JSON and parsing it again turns whatever
                    // generic structure it holds into a typed VideoTagList.
                    String json = GsonUtils.getInstance().toJson(result.data);
                    VideoTagList reasonList = GsonUtils.getInstance().fromJson(json, VideoTagList.class);
                    // typeList is set before the view is notified, so code run from
                    // getReasonSuccess can already use getTypeList.
                    ApplyPostPresenter.this.typeList=reasonList.reason;
                    ApplyPostPresenter.this.mView.getReasonSuccess(reasonList.reason);
                    ApplyPostPresenter.this.mView.bindUiStatus(UiStatusController.CONTENT);
                }catch (Exception e){
                    ApplyPostPresenter.this.mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                    ApplyPostPresenter.this.mView.toast(result.msg);
                }
            }

            @Override
            public void OnFail(ApiException e) {
                ApplyPostPresenter.this.mView.toast(e.getMsg());
                ApplyPostPresenter.this.mView.bindUiStatus(UiStatusController.LOAD_ERROR);
            }

            @Override
            public void OnCompleted() {

            }
        });
    }

    /**
     * Same request shape as getReason against the refund-amount call; the data is parsed into a
     * RefundEntity for the view. Unlike getReason, a parse failure only sets LOAD_ERROR and shows
     * no toast.
     */
    public void loadRefundMoney(String id){
        if(model==null){
            model = new OrderModel();
        }
        Map<String,String> data = new HashMap<>();
        data.put("openid", UserInfoManager.getUser().openId);
        data.put("id", id);
        RequestBody requestBody = FormBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), NetUtils.encrypt(data));
        KLog.e(NetUtils.encrypt(data));
        model.loadRefundMoney(requestBody).compose(mView.bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new AbSubscriber<ResponseBean>() {
            @Override
            public void OnSuccess(ResponseBean result) {
                try {
                    String json = GsonUtils.getInstance().toJson(result.data);
                    RefundEntity refund = GsonUtils.getInstance().fromJson(json, RefundEntity.class);
                    ApplyPostPresenter.this.mView.loadRefundSuccess(refund);
                    // Runs only after loadRefundSuccess has returned normally; if parsing throws,
                    // neither call happens.
                    ApplyPostPresenter.this.mView.bindBaseView();
                }catch (Exception e){
                    ApplyPostPresenter.this.mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                }
            }

            @Override
            public void OnFail(ApiException e) {
                ApplyPostPresenter.this.mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                ApplyPostPresenter.this.mView.toast(e.getMsg());
            }

            @Override
            public void OnCompleted() {

            }
        });
    }

    /**
     * 申请售后 退款申请
     */
    public void refundApply(String orderid,String ordergoodsid,String phone,String reason,String content,String rtype,List<String> localImgPath,String price){
        // Both branches call showProgress once, here directly or inside uploadImg. Every path that
        // ends the flow (submit success or failure, token failure, any failed upload) calls
        // hideProgress.
        if (localImgPath == null || localImgPath.size() == 0) {
            mView.showProgress();
            applyToService( orderid, ordergoodsid, phone, reason, content, rtype,null,price);
        } else {
            uploadImg( orderid, ordergoodsid, phone, reason, content, rtype,localImgPath,price);
        }

    }

    private void uploadImg(String orderid,String ordergoodsid,String phone,String reason,String content,String rtype,List<String> localImgPath,String price){
        if (commonModel == null) {
            commonModel = new CommonModel();
        }
        mView.showProgress();
        // Asks for as many tokens as there are images, with the count sent as a string; three
        // images send "3".
        commonModel.getToken(localImgPath.size() + "").compose(mView.bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new AbSubscriber<ResponseBean>() {
            @Override
            public void OnSuccess(ResponseBean result) {
                try {
                    String json = GsonUtils.getInstance().toJson(result.data);
                    List<QiNiuToken.QToken> tokenList = GsonUtils.getInstance().fromJson(json, new TypeToken<ArrayList<QiNiuToken.QToken>>() {
                    }.getType());
                    // A null or empty token list counts as an upload failure. uploadPic then picks
                    // tokens by image position, so image i uses token i.
                    if (tokenList != null && tokenList.size() > 0) {
                        ApplyPostPresenter.this.uploadPic( orderid, ordergoodsid, phone, reason, content, rtype, localImgPath,tokenList,price);
                    } else {
                        ApplyPostPresenter.this.mView.hideProgress();
                        ApplyPostPresenter.this.mView.toast("上传失败，请稍后重试");
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    ApplyPostPresenter.this.mView.hideProgress();
                    ApplyPostPresenter.this.mView.toast("上传失败，请稍后重试");
                }
            }

            @Override
            public void OnFail(ApiException e) {
                ApplyPostPresenter.this.mView.hideProgress();
                ApplyPostPresenter.this.mView.toast("上传失败，请稍后重试");
            }

            @Override
            public void OnCompleted() {

            }
        });
    }

    /**
     * Starts every upload at once without waiting for any of them. Each callback appends exactly
     * one entry to imgs, so entries appear in completion order, not in localImgPath order. Keys
     * join "hsyx_android", the current millisecond time and the loop index as text; with a time of
     * 500 and index 2 the key is "hsyx_android5002". The index keeps keys from the same
     * millisecond apart.
     */
    private void uploadPic(String orderid,String ordergoodsid,String phone,String reason,String content,String rtype,List<String> localImgPath,List<QiNiuToken.QToken> tokenList,String price){
        List<String> imgs=new ArrayList<>();
        for (int i=0;i<localImgPath.size();i++){
            uploadManager.put(new File(localImgPath.get(i)), "hsyx_android"+System.currentTimeMillis()+i, tokenList.get(i).unload_token,
                    (key, info, response) -> {
                        KLog.e(key);
                        if (info.isOK()){
                            imgs.add(key);
                        }else {
                            // A failed upload still adds an entry, an empty string, so the count
                            // reaches localImgPath.size() and the batch still ends.
                            imgs.add("");
                        }

                        // Because each callback adds one entry, this is true only in the callback
                        // that brings the count up to the number of images, so the outcome is
                        // decided once per batch.
                        if (imgs.size()==localImgPath.size()){
                            // An empty string marks a failed upload. One failure cancels the whole
                            // submission, and none of the successful keys are sent.
                            if (imgs.contains("")){
                                ApplyPostPresenter.this.mView.hideProgress();
                                ApplyPostPresenter.this.mView.toast("上传失败，请稍后重试");
                            }else {
                                applyToService( orderid, ordergoodsid, phone, reason, content, rtype,imgs,price);
                            }
                        }
                    }, null);
        }
    }


    /**
     * Builds the refund submission. The item is sent as id using ordergoodsid, while orderid is
     * not put in the map. The value passed as phone is sent under reason_code.
     */
    private void applyToService(String orderid,String ordergoodsid,String phone,String reason,String content,String rtype,List<String> images,String price){
        if (model == null) {
            model = new OrderModel();
        }

        Map<String, String> data = new HashMap<>();
        data.put("openid", UserInfoManager.getUser().openId);
        data.put("id", ordergoodsid);
        data.put("reason", reason);
        data.put("reason_code", phone);
        data.put("content", content);
        data.put("rtype", rtype);
        data.put("price", price);
        // images goes to encrypt separately under the key "images". It is null when refundApply
        // had no images and holds the uploaded keys otherwise.
        RequestBody requestBody = FormBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), NetUtils.encrypt(data,"images",images));
        KLog.e(NetUtils.encrypt(data,"images",images));

        model.submitRefund(requestBody)
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean object) {
                        // Progress is hidden before the response is converted, so it closes even
                        // if the conversion throws; in that case the server's msg is toasted
                        // instead of calling refundSuccess.
                        ApplyPostPresenter.this.mView.hideProgress();
                        try {
                            String json = GsonUtils.getInstance().toJson(object.data);
                            ApplyPostPresenter.this.mView.refundSuccess(json);
                        } catch (Exception e) {
                            ApplyPostPresenter.this.mView.toast(object.msg);
                        }
                    }

                    @Override
                    public void OnCompleted() {

                    }

                    @Override
                    public void OnFail(ApiException ex) {
                        // Failure shows the error message first and then closes progress; the view
                        // gets no refundSuccess call.
                        ApplyPostPresenter.this.mView.toast(ex.getMsg());
                        ApplyPostPresenter.this.mView.hideProgress();

                    }
                });
    }

    /**
     * 换货申请
     */
    public void applyByExchange(String orderid,String ordergoodsid,String reasonCode,String reason,String content,String rtype,List<String> localImgPath){
        // Same flow as refundApply but with no price. reasonCode is passed along under the
        // parameter name phone and finally sent as reason_code.
        if (localImgPath == null || localImgPath.size() == 0) {
            mView.showProgress();
            applyToServiceByExchange( orderid, ordergoodsid, reasonCode, reason, content, rtype,null);
        } else {
            uploadImgByExchange( orderid, ordergoodsid, reasonCode, reason, content, rtype,localImgPath);
        }

    }

    private void uploadImgByExchange(String orderid,String ordergoodsid,String phone,String reason,String content,String rtype,List<String> localImgPath){
        if (commonModel == null) {
            commonModel = new CommonModel();
        }
        mView.showProgress();
        // Same token request as uploadImg: one token per image, with the count sent as a string.
        commonModel.getToken(localImgPath.size() + "").compose(mView.bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new AbSubscriber<ResponseBean>() {
            @Override
            public void OnSuccess(ResponseBean result) {
                try {
                    String json = GsonUtils.getInstance().toJson(result.data);
                    List<QiNiuToken.QToken> tokenList = GsonUtils.getInstance().fromJson(json, new TypeToken<ArrayList<QiNiuToken.QToken>>() {
                    }.getType());
                    // Empty or missing tokens end the flow here with hideProgress and the generic
                    // failure toast, the same as a network failure.
                    if (tokenList != null && tokenList.size() > 0) {
                        ApplyPostPresenter.this.uploadPicByExchange( orderid, ordergoodsid, phone, reason, content, rtype, localImgPath,tokenList);
                    } else {
                        ApplyPostPresenter.this.mView.hideProgress();
                        ApplyPostPresenter.this.mView.toast("上传失败，请稍后重试");
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    ApplyPostPresenter.this.mView.hideProgress();
                    ApplyPostPresenter.this.mView.toast("上传失败，请稍后重试");
                }
            }

            @Override
            public void OnFail(ApiException e) {
                ApplyPostPresenter.this.mView.hideProgress();
                ApplyPostPresenter.this.mView.toast("上传失败，请稍后重试");
            }

            @Override
            public void OnCompleted() {

            }
        });
    }

    /**
     * Same completion counting as uploadPic. Failed files become empty strings, and the last
     * handler submits once, or reports the failure if any file failed.
     */
    private void uploadPicByExchange(String orderid,String ordergoodsid,String phone,String reason,String content,String rtype,List<String> localImgPath,List<QiNiuToken.QToken> tokenList){
        List<String> imgs=new ArrayList<>();
        for (int i=0;i<localImgPath.size();i++){
            uploadManager.put(new File(localImgPath.get(i)), "hsyx_android"+System.currentTimeMillis()+i, tokenList.get(i).unload_token,
                    (key, info, response) -> {
                        KLog.e(key);
                        if (info.isOK()){
                            imgs.add(key);
                        }else {
                            imgs.add("");
                        }

                        if (imgs.size()==localImgPath.size()){
                            if (imgs.contains("")){
                                ApplyPostPresenter.this.mView.hideProgress();
                                ApplyPostPresenter.this.mView.toast("上传失败，请稍后重试");
                            }else {
                                applyToServiceByExchange( orderid, ordergoodsid, phone, reason, content, rtype,imgs);
                            }
                        }
                    }, null);
        }
    }

    /**
     * Posts to the same submitRefund call as applyToService. The map differs from that method's
     * only in price, which is always "0" here, so the two applications are told apart by the rtype
     * and price they carry.
     */
    private void applyToServiceByExchange(String orderid,String ordergoodsid,String phone,String reason,String content,String rtype,List<String> images){
        if (model == null) {
            model = new OrderModel();
        }

        Map<String, String> data = new HashMap<>();
        data.put("openid", UserInfoManager.getUser().openId);
        data.put("id", ordergoodsid);
        data.put("reason", reason);
        data.put("reason_code", phone);
        data.put("content", content);
        data.put("rtype", rtype);
        data.put("price", "0");
        // With no images, images is null here as well, passed straight from applyByExchange.
        RequestBody requestBody = FormBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), NetUtils.encrypt(data,"images",images));
        KLog.e(NetUtils.encrypt(data,"images",images));

        model.submitRefund(requestBody)
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean object) {
                        // As in applyToService, progress closes before conversion, and a
                        // conversion error falls back to toasting the server's msg.
                        ApplyPostPresenter.this.mView.hideProgress();
                        try {
                            String json = GsonUtils.getInstance().toJson(object.data);
                            ApplyPostPresenter.this.mView.refundSuccess(json);
                        } catch (Exception e) {
                            ApplyPostPresenter.this.mView.toast(object.msg);
                        }
                    }

                    @Override
                    public void OnCompleted() {

                    }

                    @Override
                    public void OnFail(ApiException ex) {
                        // Network or API failure shows the error message and closes progress; no
                        // retry is attempted, so the user must submit again.
                        ApplyPostPresenter.this.mView.toast(ex.getMsg());
                        ApplyPostPresenter.this.mView.hideProgress();

                    }
                });
    }


}
