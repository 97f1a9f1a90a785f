/*
 * Drives a withdrawal screen: it loads the user's bank cards and withdrawal info, submits a
 * withdrawal, uploads an image to Qiniu storage, and checks or verifies a wallet password before
 * paying. Each network call is bound to the view's lifecycle, so it is dropped once the activity
 * is destroyed, and results go back through IFactorieWithdrawalView callbacks. Two pieces of state
 * are kept between calls. The bank card list is fetched by bankCardList and read through
 * getEntities. The upload token is fetched by upToQiNiuToken and consumed by uploadPic, so the
 * token request has to finish before an upload can succeed.
 */
package com.milario.component.ui.mine.fix.factorie.presenter;

import com.milario.common.base.IBasePresenter;
import com.milario.common.entity.ResponseBean;
import com.milario.common.entity.ResponseBeanFix;
import com.milario.common.exception.ApiException;
import com.milario.common.net.NetUtils;
import com.milario.common.rx.AbSubscriber;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieBankCardListEntity;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieInvoiceCompanyEntity;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieWithdrawEntity;
import com.milario.component.ui.mine.fix.factorie.model.FactorieApiModel;
import com.milario.component.ui.mine.fix.factorie.view.IFactorieWithdrawalView;
import com.milario.component.widget.photo.util.AbMd5;
import com.milario.model.MineModel;
import com.milario.model.entity.CommentEntity;
import com.milario.model.helper.UserInfoManager;
import com.milario.utils.GsonUtils;
import com.google.gson.reflect.TypeToken;
import com.milario.uistatus.UiStatusController;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class FactorieWithdrawalPresenter implements IBasePresenter{
    IFactorieWithdrawalView mView;
    FactorieApiModel model;
    MineModel mineModel;
    /**
     * Bank cards from the last successful bankCardList call. It stays null until then, and
     * getEntities turns that null into an empty list.
     */
    private List<FactorieBankCardListEntity.DataBean> entitys;
    UploadManager uploadManager;
  /**
   * Upload token, kept as the text of the response data. uploadPic strips double quotes from it in
   * place before each use.
   */
  private   String upToQiNiuToken;

    public FactorieWithdrawalPresenter(IFactorieWithdrawalView mView) {
        this.mView = mView;
        model = new FactorieApiModel();
        mineModel = new MineModel();
        // One UploadManager, built from the shared Qiniu configuration, is reused for every
        // uploadPic call.
        uploadManager =  new UploadManager(NetUtils.qiniuConfig());
    }


    /**
     * Fetches bank cards and stores them instead of pushing them to the view; callers read them
     * later with getEntities. The content state is shown first, then replaced by the load error
     * state when code is not 1.
     */
    public void bankCardList() {
        model.bankCardList().compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBeanFix>() {
                    @Override
                    public void OnSuccess(ResponseBeanFix bean) {
                        mView.bindUiStatus(UiStatusController.CONTENT);
                        if(bean.code==1){
                            // The data field arrives as a generic object, so it is serialised back
                            // to JSON and parsed again with a TypeToken to get a typed list of
                            // DataBean.
                            String g =  GsonUtils.getInstance().toJson(bean.data);
                            entitys = GsonUtils.getInstance().fromJson(g,new TypeToken<List<FactorieBankCardListEntity.DataBean>>(){}.getType());
                        }else {
                            mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        mView.bindUiStatus(UiStatusController.LOAD_ERROR);

                    }
                    @Override
                    public void OnCompleted() {
                    }
                });
    }

    /**
     * Never returns null. Before a successful load it creates and keeps an empty list, and a later
     * bankCardList result replaces that list rather than filling it.
     */
    public List<FactorieBankCardListEntity.DataBean> getEntities() {
        if(entitys==null){
            entitys = new ArrayList<>();
        }
        return entitys;
    }

    /**
     * Loads the withdrawal information and hands it to invoiceCompanySuccess only when code is 1.
     * Any other code, or a failed request, shows the load error state.
     */
    public void withdrawXinxi() {
        model.withdrawXinxi().compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBeanFix>() {
                    @Override
                    public void OnSuccess(ResponseBeanFix bean) {
                        mView.bindUiStatus(UiStatusController.CONTENT);
                        if(bean.code==1){
                            String g =  GsonUtils.getInstance().toJson(bean.data);
                            FactorieInvoiceCompanyEntity factorieInvoiceCompanyEntity = GsonUtils.getInstance().fromJson(g, FactorieInvoiceCompanyEntity.class);
                            mView.invoiceCompanySuccess(factorieInvoiceCompanyEntity);
                        }else {
                            mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }

    /**
     * Submits a withdrawal with the caller's form map. The progress indicator is hidden on success
     * and on failure, and withdrawSuccess is called only for code 1, with the data re-parsed into
     * FactorieWithdrawEntity.
     */
    public void withdraw( Map<String, String> map) {
        mView.showProgress();
        model.withdraw(map).compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBeanFix>() {
                    @Override
                    public void OnSuccess(ResponseBeanFix bean) {
                        mView.hideProgress();
                        if(bean.code == 1){
                            String g = GsonUtils.getInstance().toJson(bean.data);
                            FactorieWithdrawEntity withdrawEntity = GsonUtils.getInstance().fromJson(g, FactorieWithdrawEntity.class);
                        mView.withdrawSuccess(withdrawEntity);
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        mView.hideProgress();
                    }

                    @Override
                    public void OnCompleted() {
                    }
                });
    }


    /**
     * Requests the upload token and keeps it for uploadPic. On code 1 the content state is shown
     * and the data is stored through String.valueOf, which yields the text null when data is null.
     * A failed request shows the load error state, and progress is hidden on failure and on
     * completion.
     */
    public void upToQiNiuToken() {
        model.upToQiNiuToken().compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBeanFix>() {
                    @Override
                    public void OnSuccess(ResponseBeanFix bean) {
                        if(bean.code ==  1){
                            mView.bindUiStatus(UiStatusController.CONTENT);
                            try {
                                upToQiNiuToken = String.valueOf(bean.data);
                            }catch (Exception e){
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




    //上传图片
    public void uploadPic(String localPath) {
        // Without a token there is nothing to upload with, so the view is told at once that the
        // upload failed. This happens when upToQiNiuToken has not finished yet or did not get code
        // 1.
        if (upToQiNiuToken == null) {
            mView.uploadPicError();
            mView.hideProgress();
            return;
        }
        // Removes every double quote character, so a token that came back as a quoted JSON string
        // such as "abc" becomes abc. The cleaned value is written back to the field, so later
        // calls see it already stripped.
        upToQiNiuToken = upToQiNiuToken.replaceAll("\"","");

        // The storage key is a fixed prefix plus the current time in milliseconds, for example
        // hscar_android_1234567890123. On success the view gets that key through uploadPicSuccess;
        // on failure it gets uploadPicError and the progress is hidden.
        uploadManager.put(new File(localPath),  "hscar_android_" + System.currentTimeMillis(), upToQiNiuToken, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject response) {
                if (info.isOK()) {
                    mView.uploadPicSuccess(key);
                } else {
                    mView.uploadPicError();
                    mView.hideProgress();
                }
            }
        }, null);
    }

    //是否设置钱包密码
    public void isSetPassword(final String price , final int paytype) {
         // Recreates the model if it is missing before building the request.
         if(mineModel==null){
             mineModel= new MineModel();
         }
        // Only the user's openid is sent. The map goes through NetUtils.encrypt and is posted as a
        // URL-encoded form body.
        Map<String, String> param = new HashMap<>();
        param.put("openid", UserInfoManager.getUser().openId);
        RequestBody body = FormBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), NetUtils.encrypt(param));
        mView.showProgress();
        mineModel.isSetPassword(body).compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    // price and paytype are not used in the request; they are carried through to
                    // bindSetPwView so the view can continue the payment it started. A parse
                    // exception and a failed request both pass null as the entity.
                    @Override
                    public void OnSuccess(ResponseBean bean) {
                        mView.hideProgress();
                        try {
                            String g =  GsonUtils.getInstance().toJson(bean.data);
                            CommentEntity entity = GsonUtils.getInstance().fromJson(g, CommentEntity.class);
                            mView.bindSetPwView(entity,price, paytype);
                        }catch (Exception e){
                            mView.bindSetPwView(null,price, paytype);
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        mView.hideProgress();
                        mView.bindSetPwView(null,price,paytype);
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }


    //验证钱包密码
    public void checkPassword(final String price, final int paytype, String password) {
        if(mineModel==null){
            mineModel= new MineModel();
        }
        mView.showProgress();

        // The typed password is hashed with MD5 twice, with the hex lowercased each round, and
        // only that double hash is sent along with the openid.
        String Password = AbMd5.MD5(password).toLowerCase();//加密密码
        Password = AbMd5.MD5(Password).toLowerCase();

        Map<String, String> param = new HashMap<>();
        param.put("password", Password);
        param.put("openid", UserInfoManager.getUser().openId);
        RequestBody body = FormBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), NetUtils.encrypt(param));
        mineModel.verifyPassword(body).compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    // Any successful response counts as verified, without reading the response
                    // body. verifySuccess gets paytype before price, plus the plain password as
                    // typed rather than the hash.
                    @Override
                    public void OnSuccess(ResponseBean bean) {
                        mView.verifySuccess( paytype,price, password);
                        mView.hideProgress();
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        mView.verifyFail();
                        mView.hideProgress();
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }
}
