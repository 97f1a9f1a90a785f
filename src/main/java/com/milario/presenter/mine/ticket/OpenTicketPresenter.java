/*
 * Backs a submission form: it loads a province, city and area tree, exposes it as three
 * index-aligned nested lists for a cascading picker, checks phone and duty-paragraph input,
 * uploads an image file to Qiniu cloud storage and submits the order map. getCitys fills
 * citysList, which the three list getters read, so those getters work only after a successful
 * load. An image upload takes two steps: uploadPic fetches an upload token from CommonModel, then
 * uploadPicWithToken puts the file through the UploadManager built in the constructor. All server
 * calls are bound to the activity's DESTROY event.
 */
package com.milario.presenter.mine.ticket;

import android.text.TextUtils;

import com.milario.common.base.IBasePresenter;
import com.milario.common.entity.ResponseBean;
import com.milario.common.entity.ResponseBeanFix;
import com.milario.common.exception.ApiException;
import com.milario.common.rx.AbSubscriber;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieCitysEntity;
import com.milario.component.ui.mine.fix.factorie.model.FactorieApiModel;
import com.milario.model.CommonModel;
import com.milario.model.OrderModel;
import com.milario.model.entity.QiNiuToken;
import com.milario.model.helper.UserInfoManager;
import com.milario.utils.GsonUtils;
import com.milario.utils.StringUtils;
import com.milario.view.mine.ticket.IOpenTicketView;
import com.google.gson.reflect.TypeToken;
import com.milario.uistatus.UiStatusController;
import com.qiniu.android.storage.UploadManager;
import com.socks.library.KLog;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class OpenTicketPresenter implements IBasePresenter {

    IOpenTicketView mView;
    FactorieApiModel model;
    CommonModel commonModel;
    OrderModel orderModel;

    /**
     * Province entries set by getCitys; null until a load succeeds, and any getter called before
     * then throws NullPointerException.
     */
    List<FactorieCitysEntity> citysList;

    public OpenTicketPresenter(IOpenTicketView mView) {
        this.mView = mView;
        model = new FactorieApiModel();
        commonModel = new CommonModel();
        orderModel = new OrderModel();

        // A single UploadManager, configured by NetUtils.qiniuConfig, serves every upload from
        // this presenter.
        uploadManager = new UploadManager(com.milario.common.net.NetUtils.qiniuConfig());
    }


    /**
     * Index i here matches index i of getCityList and getAreaList, the shape a three-level
     * cascading picker reads.
     */
    public List<String> getProvinceList() {
        List<String> list = new ArrayList<>();
        for (FactorieCitysEntity val : citysList) {
            list.add(val.name);
        }
        return list;
    }

    /**
     * Example: provinces A with cities a1, a2 and B with city b1 give [[a1, a2], [b1]].
     */
    public List<List<String>> getCityList() {
        List<List<String>> list = new ArrayList<>();
        for (FactorieCitysEntity val : citysList) {
            List<String> child = new ArrayList<>();
            for (FactorieCitysEntity.CityBean cb : val.city) {
                child.add(cb.name);
            }
            list.add(child);
        }
        return list;
    }


    /**
     * Each city's area list is added by reference, not copied, giving [[areas of a1, areas of a2],
     * [areas of b1]] for the example above.
     */
    public List<List<List<String>>> getAreaList() {
        List<List<List<String>>> list = new ArrayList<>();
        for (FactorieCitysEntity val : citysList) {
            List<List<String>> child = new ArrayList<>();
            for (FactorieCitysEntity.CityBean cb : val.city) {
                child.add(cb.area);
            }
            list.add(child);
        }
        return list;
    }

    /**
     * 获取城市数据
     */
    public void getCitys() {
        mView.showProgress();
        model.getCitys()
                .compose(mView.<ResponseBeanFix>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBeanFix>() {
                    @Override
                    public void OnSuccess(ResponseBeanFix responseBeanFix) {
                        // Only a response code of 1 is parsed; any other code shows the server's
                        // message and the error status.
                        if (responseBeanFix.code == 1) {
                            try {
                                String json = GsonUtils.getInstance().toJson(responseBeanFix.data);
                                // The TypeToken keeps the List<FactorieCitysEntity> element type,
                                // which erasure would otherwise drop, so Gson builds entities
                                // rather than maps.
                                citysList = GsonUtils.getInstance().fromJson(json, new TypeToken<List<FactorieCitysEntity>>() {
                                }.getType());
                                mView.bindUiStatus(UiStatusController.CONTENT);
                            } catch (Exception e) {
                                e.printStackTrace();
                                mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                            }
                        } else {
                            mView.toast(responseBeanFix.msg);
                            mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                        }

                    }

                    @Override
                    public void OnFail(ApiException e) {
                        mView.hideProgress();
                        mView.toast(e.getMsg());
                        mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                    }

                    @Override
                    public void OnCompleted() {
                        // OnSuccess does not hide the progress, so after a successful response
                        // this is the only place where it is hidden.
                        mView.hideProgress();
                    }
                });
    }

    /**
     * 提交订单
     */
    public void otherOthersubmit(Map<String, String> map) {
        // Logs the submitted map as JSON before the request goes out.
        KLog.e(GsonUtils.getInstance().toJson(map));
        mView.showProgress();
        // The openid is passed as its own argument, separate from the form fields in map.
        orderModel.otherOthersubmit(UserInfoManager.getUser().openId, map)
                .compose(mView.<ResponseBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean responseBean) {
                        mView.hideProgress();
                        mView.submitSuccess();
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        mView.hideProgress();

                        mView.toast(e.getMsg());
                    }

                    @Override
                    public void OnCompleted() {
                        mView.hideProgress();
                    }
                });
    }


    /**
     * Null or empty input is rejected before StringUtils.isMobileNo sees it.
     */
    public boolean checkPhone(String phone) {
        if (TextUtils.isEmpty(phone)) {
            return false;
        }
        return StringUtils.isMobileNo(phone);
    }

    /**
     * The same empty check guards StringUtils.isDutyParagraph.
     */
    public boolean isDutyParagraph(String title){
        if (TextUtils.isEmpty(title)) {
            return false;
        }
        return StringUtils.isDutyParagraph(title);
    }

    /**
     * 上传图片到七牛云
     */
    public void uploadPic(final String key) {
        // key is a local file path; the progress shown here is hidden in the upload callback, or
        // earlier if getting the token fails.
        mView.showProgress();
        commonModel.getToken("1")
                .compose(mView.<ResponseBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean responseBean) {

                        try {
                            String json = GsonUtils.getInstance().toJson(responseBean.data);
                            // The token response is a list, and only the first entry's
                            // unload_token is used; an empty list throws inside this try and is
                            // reported as an upload failure.
                            List<QiNiuToken.QToken> list = GsonUtils.getInstance().fromJson(json, new TypeToken<ArrayList<QiNiuToken.QToken>>() {
                            }.getType());
                            uploadPicWithToken(key, list.get(0).unload_token);
                        } catch (Exception e) {
                            mView.hideProgress();
                            mView.toast("上传失败，请重新尝试");

                        }

                    }

                    @Override
                    public void OnFail(ApiException e) {
                        mView.hideProgress();
                        mView.toast("上传失败，请重新尝试");
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }

    UploadManager uploadManager;

    private void uploadPicWithToken(final String key, String token) {
        // The remote key is a fixed prefix plus the current time in milliseconds rather than the
        // local file name, and every double quote is stripped from the token before use.
        uploadManager.put(new File(key), "hscar_android_" + System.currentTimeMillis(), token.replaceAll("\"", ""),
            (key2, info, response) -> {
                mView.hideProgress();
                if (info.isOK()) {
                    // key2 is the remote key built above, not the local path passed in, and it is
                    // what the view receives.
                    mView.uploadPicSuccess(key2);
                } else {
                    mView.uploadPicError();
                }
            }, null);
    }

}
