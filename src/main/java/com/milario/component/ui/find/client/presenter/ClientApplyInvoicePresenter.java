/*
 * Submits an invoice application, with an optional photo sent to Qiniu storage first. saveQiNiu123
 * fetches an upload token into QiNiuToken. otherSubmit then either submits the form at once, or
 * uploads the first picture with that token, adds the stored key to the form under groupphoto and
 * submits. The token starts empty, so it must be fetched before a submit with pictures. checkPhone
 * and isDutyParagraph are local format checks for the form fields.
 */
package com.milario.component.ui.find.client.presenter;

import android.text.TextUtils;

import com.milario.common.base.IBasePresenter;
import com.milario.common.entity.ResponseBeanFix;
import com.milario.common.exception.ApiException;
import com.milario.common.rx.AbSubscriber;
import com.milario.component.ui.find.client.model.ClientApiModel;
import com.milario.component.ui.find.client.model.entity.InvoiceDataEntity;
import com.milario.component.ui.find.client.view.IClientApplyInvoiceView;
import com.milario.utils.GsonUtils;
import com.milario.utils.StringUtils;
import com.qiniu.android.storage.UploadManager;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.io.File;
import java.util.List;
import java.util.Map;

public class ClientApplyInvoicePresenter implements IBasePresenter {

    IClientApplyInvoiceView mView;
    /**
     * Upload token set by saveQiNiu123 and read by otherSubmit; empty until the first successful
     * fetch.
     */
    private String QiNiuToken = "";
    ClientApiModel model;

    UploadManager uploadManager;

    public ClientApplyInvoicePresenter(IClientApplyInvoiceView view) {
        this.mView = view;
        model = new ClientApiModel();
        // One upload manager per presenter, built from the shared Qiniu configuration.
        uploadManager = new UploadManager(com.milario.common.net.NetUtils.qiniuConfig());
    }

    public void setQiNiuToken(String token) {
        this.QiNiuToken = token;
    }

    public void saveQiNiu123() {
        model.saveQiNiu123().compose(mView.bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new AbSubscriber<ResponseBeanFix>() {
            @Override
            public void OnCompleted() {
            }

            @Override
            public void OnSuccess(ResponseBeanFix responseBeanFix) {
                // Only a code 1 reply with data is stored as the token; anything else shows the
                // server message.
                if (responseBeanFix.code == 1 && responseBeanFix.data != null) {
                    setQiNiuToken(String.valueOf(responseBeanFix.data));
                } else {
                    mView.toast(responseBeanFix.msg);
                }
            }

            @Override
            public void OnFail(ApiException e) {
                mView.toast(e.getMsg());
            }
        });
    }

    /**
     * 上传照片到七牛
     */
    public void uploadPic(final Map<String, String> map, String sourcePath, String token) {
        // Strips every double quote from the token, so a quoted value such as "t1" becomes t1.
        token = token.replaceAll("\"", "");
        // The storage key is hscar_android_ followed by System.currentTimeMillis(); the key Qiniu
        // reports back is what gets submitted.
        uploadManager.put(new File(sourcePath), "hscar_android_" + System.currentTimeMillis(), token, (key, info, response) -> {
            if (info.isOK()) {
                uploadPicSuccess(map, key);
            } else {
                mView.toast("上传失败");
                mView.hideProgress();
            }
        }, null);
    }

    /**
     * Adds the uploaded key to the caller's own map under groupphoto, then submits that map.
     */
    private void uploadPicSuccess(Map<String, String> map, String imgPathQN) {
        map.put("groupphoto", imgPathQN);
        submit(map);
    }

    /**
     * Progress is shown in both branches. It is hidden by submit's callbacks or by a failed
     * upload.
     */
    public void otherSubmit(Map<String, String> map, List<String> listPicUrl) {
        if (listPicUrl == null || listPicUrl.size() == 0) {
            mView.showProgress();
            submit(map);
        } else {
            mView.showProgress();
            // Only the first picture is uploaded; later entries in the list are not used.
            uploadPic(map, listPicUrl.get(0), QiNiuToken);
        }
    }

    void submit(Map<String, String> map) {
        model.selectSubmit(map).compose(mView.bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new AbSubscriber<ResponseBeanFix>() {
            @Override
            public void OnCompleted() {
                mView.hideProgress();
            }

            @Override
            public void OnSuccess(ResponseBeanFix responseBeanFix) {
                mView.hideProgress();
                if (responseBeanFix.code == 1) {
                    String response = GsonUtils.getInstance().toJson(responseBeanFix.data);
                    InvoiceDataEntity data = GsonUtils.getInstance().fromJson(response, InvoiceDataEntity.class);
                    mView.submitSuccess(data);
                } else {
                    mView.toast(responseBeanFix.msg);
                }
            }

            @Override
            public void OnFail(ApiException e) {
                mView.hideProgress();
                mView.toast(e.getMsg());
            }
        });
    }

    /**
     * 验证手机号
     */
    public boolean checkPhone(String phone) {
        // A null or empty phone number fails before the pattern check in StringUtils.
        if (TextUtils.isEmpty(phone)) {
            return false;
        }
        return StringUtils.isMobileNo(phone);
    }

    /**
     * 验证税号
     */
    public boolean isDutyParagraph(String dutyParagraph) {
        // A null or empty tax number fails without reaching StringUtils.
        if (TextUtils.isEmpty(dutyParagraph)) {
            return false;
        }
        return StringUtils.isDutyParagraph(dutyParagraph);
    }

}
