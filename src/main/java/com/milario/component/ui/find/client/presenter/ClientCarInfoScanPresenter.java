/*
 * Submits a new car and reads a vehicle license photo through ClientApiModel, reporting outcomes
 * to an IClientCarInfoScanView. Both calls show a progress indicator, hide it in each callback,
 * and end with the activity. addCarsubmit sends a parameter map built by the caller, while
 * vehicleLicenseOcr uploads the image file as a multipart part with uid and hands the parsed
 * result and its vin to the view.
 */
package com.milario.component.ui.find.client.presenter;

import com.milario.common.base.IBasePresenter;
import com.milario.common.entity.ResponseBeanFix;
import com.milario.common.exception.ApiException;
import com.milario.common.rx.AbSubscriber;
import com.milario.component.ui.find.client.model.ClientApiModel;
import com.milario.component.ui.find.client.model.entity.CarVINEntity;
import com.milario.component.ui.find.client.view.IClientCarInfoScanView;
import com.milario.utils.GsonUtils;
import com.socks.library.KLog;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.io.File;
import java.net.URLEncoder;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ClientCarInfoScanPresenter implements IBasePresenter {
    IClientCarInfoScanView mView;
    ClientApiModel model;


    public ClientCarInfoScanPresenter(IClientCarInfoScanView mView) {
        this.mView = mView;
        this.model = new ClientApiModel();
    }

    /**
     * 保存车的信息
     */
    public void addCarsubmit(Map<String, String> m) {
        // The map goes straight to the model; this presenter adds no keys to it.
        mView.showProgress();
        model.addCarsubmit(m)
                .compose(mView.<ResponseBeanFix>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBeanFix>() {
                    @Override
                    public void OnSuccess(ResponseBeanFix responseBean) {
                        mView.hideProgress();
                        try {
                            if (responseBean.code == 1) {
                                // On success a fixed message is shown before carSubmitSuccess
                                // runs; any other code shows a fixed failure message, never the
                                // server's msg.
                                mView.toast("添加成功");
                                mView.carSubmitSuccess();
                            } else {
                                mView.toast("添加失败");
                            }
                        } catch (Exception e) {
                            // An exception thrown by the view callbacks is only logged.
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

    /**
     * 行驶证图片识别
     */
    public void vehicleLicenseOcr(String imgPath, String uid) {
        KLog.e(imgPath);
        File file = new File(imgPath);
        // The whole file becomes the request body, labelled multipart/form-data.
        RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // The part is named img, and its file name is URL-encoded with the platform default
        // charset, so "my car.jpg" is sent as "my+car.jpg".
        MultipartBody.Part part = MultipartBody.Part.createFormData("img", URLEncoder.encode(file.getName()), body);
        mView.showProgress();
        model.vehicleLicenseOcr(part, uid)
                .compose(mView.<ResponseBeanFix>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBeanFix>() {
                    @Override
                    public void OnSuccess(ResponseBeanFix responseBean) {
                        mView.hideProgress();
                        try {
                            if (responseBean.code == 1) {
                                String data = GsonUtils.getInstance().toJson(responseBean.data);
                                CarVINEntity result = GsonUtils.getInstance().fromJson(data, CarVINEntity.class);
                                // The vin field is passed separately, alongside the whole entity
                                // and the server message.
                                mView.vinOcrIndexSuccess(result, result.vin, responseBean.msg);
                            } else {
                                mView.toast(String.valueOf(responseBean.msg));
                            }
                        } catch (Exception e) {
                            // A parse error, or a null result when data is null, shows a fixed
                            // failure toast instead of the server message.
                            mView.toast("识别失败");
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
