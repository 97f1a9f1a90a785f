/*
 * Adds a car by its frame number, either read from a photo or typed in. vinOcrIndex uploads the
 * photo as a multipart part for recognition and gives the parsed result and its vin to the view.
 * carVIN looks up a typed number, and frameNumber checks the format locally before a lookup. Both
 * requests show progress, hide it on any reply, report problems only by toast and stop at fragment
 * DESTROY.
 */
package com.milario.component.ui.find.client.presenter;

import com.milario.common.base.IBasePresenter;
import com.milario.common.entity.ResponseBeanFix;
import com.milario.common.exception.ApiException;
import com.milario.common.rx.AbSubscriber;
import com.milario.component.ui.find.client.model.ClientApiModel;
import com.milario.component.ui.find.client.model.entity.CarVINEntity;
import com.milario.component.ui.find.client.view.IClientAddCarByNumView;
import com.milario.utils.GsonUtils;
import com.milario.utils.StringUtils;
import com.socks.library.KLog;
import com.trello.rxlifecycle2.android.FragmentEvent;

import java.io.File;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ClientAddCarByNumPresenter implements IBasePresenter {

    IClientAddCarByNumView mView;
    ClientApiModel model;

    public ClientAddCarByNumPresenter(IClientAddCarByNumView view) {
        this.mView = view;
        model = new ClientApiModel();
    }

    /**
     * @param path 通过车架号拍照上传,走图片识别
     */
    public void vinOcrIndex(String path) {
        KLog.e(path);
        File file = new File(path);
        // The body is built from the path as given; OkHttp reads the file when it writes the
        // request, not here.
        RequestBody photoRequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // The part is sent under field vinimg with the file name URL-encoded, e.g. a b.jpg becomes
        // a+b.jpg.
        MultipartBody.Part photo = MultipartBody.Part.createFormData("vinimg", URLEncoder.encode(file.getName()), photoRequestBody);
        // Progress is shown only after the body is built, so an exception above leaves no spinner
        // to hide.
        mView.showProgress();
        model.vinOcrIndexNew(photo).compose(mView.bindUntilEvent(FragmentEvent.DESTROY)).subscribe(new AbSubscriber<ResponseBeanFix>() {
            @Override
            public void OnCompleted() {

            }

            @Override
            public void OnSuccess(ResponseBeanFix responseBeanFix) {
                mView.hideProgress();
                try {
                    if (responseBeanFix.code == 1) {

                        String response = GsonUtils.getInstance().toJson(responseBeanFix.data);
                        // If the data is JSON null, fromJson returns null and reading data.vin
                        // throws, which the catch turns into the fixed failure toast.
                        CarVINEntity data = GsonUtils.getInstance().fromJson(response, CarVINEntity.class);
                        // The vin passed on comes from the recognition result, not from user
                        // input.
                        mView.vinOcrIndexSuccess(data,data.vin);
                    } else {
                        mView.toast(String.valueOf(responseBeanFix.msg));
                    }
                } catch (Exception e) {
                    mView.toast("识别失败");
                }
            }

            @Override
            public void OnFail(ApiException e) {
                mView.hideProgress();
                mView.toast(String.valueOf(e.getMsg()));

            }
        });
    }

    /**
     * 通过车架号
     */
    public void carVIN(final String vin) {
        mView.showProgress();
        Map<String, String> map = new HashMap<>();
        // The number goes out under the request key vin_code.
        map.put("vin_code", vin);
        model.carVINNew(map).compose(mView.bindUntilEvent(FragmentEvent.DESTROY)).subscribe(new AbSubscriber<ResponseBeanFix>() {
            @Override
            public void OnCompleted() {

            }

            @Override
            public void OnSuccess(ResponseBeanFix responseBeanFix) {
                mView.hideProgress();
                try {
                    if (responseBeanFix.code == 1) {
                        String response = GsonUtils.getInstance().toJson(responseBeanFix.data);
                        CarVINEntity data = GsonUtils.getInstance().fromJson(response, CarVINEntity.class);
                        // Passes back the vin the caller typed, not one taken from the reply.
                        mView.carVINSuccess(data, vin);
                    } else {
                        mView.toast(String.valueOf(responseBeanFix.msg));
                    }
                } catch (Exception e) {
                    // A parse or view error shows a fixed message instead of the server's.
                    mView.toast("数据异常");
                }
            }

            @Override
            public void OnFail(ApiException e) {
                mView.hideProgress();
                mView.toast(String.valueOf(e.getMsg()));
            }
        });
    }

    /**
     * 验证车架号
     */
    public boolean frameNumber(String number) {
        // Null, empty or whitespace-only input is rejected before the format check. A non-blank
        // value is passed on untrimmed, so " ABC" is checked with its leading space.
        if (number == null || "".equals(number.trim()))
            return false;
        return StringUtils.frameNumber(number);
    }
}
