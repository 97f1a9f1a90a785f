/*
 * Completes the paid doctor-service flow through two chains of requests. After payment, loadData
 * reports the order, then doctorBeforeAuth sends a signed pre-authorization built from the
 * returned dates and order number, and only then does the view get payDoctorSuccess.
 * checkIsPurchase asks whether the user has bought the service and, if so, sends the view to
 * checkLocalToken. authForLoginDoctor obtains an access token, and noticeServerToken reports it
 * before sending the view to toMyDoctorService. All requests use the logged-in user's openId and
 * are bound to the activity's DESTROY event.
 */
package com.milario.presenter.find.doctor;

import com.milario.common.base.IBasePresenter;
import com.milario.common.entity.ResponseBean;
import com.milario.common.entity.ResponseOne;
import com.milario.common.exception.ApiException;
import com.milario.common.net.NetUtils;
import com.milario.common.rx.AbSubscriber;
import com.milario.component.widget.photo.util.AbMd5;
import com.milario.model.DoctorModel;
import com.milario.model.MineModel;
import com.milario.model.entity.AuthBody;
import com.milario.model.entity.AuthDoctorEntity;
import com.milario.model.entity.CommonEntity;
import com.milario.model.entity.UserAuthEntity;
import com.milario.model.helper.UserInfoManager;
import com.milario.uistatus.UiStatusController;
import com.milario.utils.FixValues;
import com.milario.utils.GsonUtils;
import com.milario.view.find.doctor.IDoctorPayResultView;
import com.socks.library.KLog;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.HashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

public class DoctorPayResultPresenter implements IBasePresenter {
    IDoctorPayResultView mView;
    /**
     * MineModel is used only by noticeServerToken; every other request goes through doctorModel.
     */
    MineModel model;
    DoctorModel doctorModel;

    public DoctorPayResultPresenter(IDoctorPayResultView view) {
        mView = view;
        model = new MineModel();
        doctorModel = new DoctorModel();
    }

    public void loadData(String orderNo) {
        if (doctorModel == null)
            doctorModel = new DoctorModel();
        // Parameters are encrypted by NetUtils and posted as a URL-encoded form body.
        Map<String, String> params = new HashMap<>();
        params.put("openid", UserInfoManager.getUser().openId);
        params.put("orderno", orderNo);
        RequestBody body = FormBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), NetUtils.encrypt(params));
        KLog.e(NetUtils.encrypt(params));
        doctorModel.doctorPaySuccess(body)
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean responseOne) {

                        // Success here does not finish the flow. The returned dates, order number,
                        // currency and credit are carried into doctorBeforeAuth, and currency and
                        // credit reach the view only after that second request succeeds. Any
                        // exception while parsing or building the second request, such as a null
                        // data object, sets LOAD_ERROR.
                        try {
                            String result = GsonUtils.getInstance().toJson(responseOne.data);
                            CommonEntity commonEntity = GsonUtils.getInstance().fromJson(result, CommonEntity.class);
                            doctorBeforeAuth(commonEntity.start_date,
                                    commonEntity.end_date, commonEntity.orderno,
                                    commonEntity.currency, commonEntity.credit);
                        } catch (Exception e) {
                            mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        // show error
                        mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                        mView.toast(e.getMsg());
                    }

                    @Override
                    public void OnCompleted() {
                    }
                });
    }

    /**
     * Builds a signed pre-authorization request. The order number fills both policyNo and
     * businessNo, and the body serialized with toStringBefore is used for both the body field and
     * the signature.
     */
    public void doctorBeforeAuth(String startDate, String endDate, String policyNo,
                                 String currency, String credit) {
        if (doctorModel == null)
            doctorModel = new DoctorModel();

        AuthDoctorEntity authDoctorEntity = new AuthDoctorEntity();
        authDoctorEntity.appkey = NetUtils.getBaseDoctorKey();
        authDoctorEntity.v = NetUtils.getBaseDoctorVersion();
        authDoctorEntity.timestamp = NetUtils.getTimeStamp();
        AuthBody body = new AuthBody();
        body.customerId = UserInfoManager.getUser().openId;
        body.startDate = startDate;
        body.endDate = endDate;
        body.packageCode = NetUtils.getBaseDoctorCode();
        body.policyNo = policyNo;
        body.businessNo = policyNo;
        body.userName = UserInfoManager.getUser().nickname;
        authDoctorEntity.body = body.toStringBefore();
        // The signature input is each key name followed by its value, in the order appkey, body,
        // timestamp, v, with the secret appended last. For example, appkey "k", body "b",
        // timestamp "1", v "2" and secret "s" give "appkeykbodybtimestamp1v2s", whose MD5 is
        // uppercased and set as sign.
        String sb2 = "appkey" +
                authDoctorEntity.appkey +
                "body" +
                body.toStringBefore() +
                "timestamp" +
                authDoctorEntity.timestamp +
                "v" +
                NetUtils.getBaseDoctorVersion() +
                NetUtils.getBaseDoctorSecret();

        String md5 = AbMd5.MD5(sb2);

        authDoctorEntity.sign = md5.toUpperCase();
        doctorModel.beforeAuth(authDoctorEntity)
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseOne>() {
                    // The response body is not inspected. Any success shows the payment result
                    // using the currency and credit from the first request.
                    @Override
                    public void OnSuccess(ResponseOne responseOne) {

                        mView.payDoctorSuccess(currency, credit);
                        mView.bindBaseView();
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        // show error
                        mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                        mView.toast(e.getMsg());
                    }

                    @Override
                    public void OnCompleted() {
                    }
                });
    }

    /**
     * Starts the progress indicator and asks whether the user has bought the service. to_info is
     * only passed through to checkLocalToken.
     */
    public void checkIsPurchase(final int to_info) {
        if (doctorModel == null)
            doctorModel = new DoctorModel();
        mView.showProgress();

        Map<String, String> params = new HashMap<>();
        params.put("openid", UserInfoManager.getUser().openId);

        RequestBody body = FormBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), NetUtils.encrypt(params));
        doctorModel.checkIsPurchase(body)
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean responseBean) {
                        try {
                            String result = GsonUtils.getInstance().toJson(responseBean.data);
                            CommonEntity commonEntity = GsonUtils.getInstance().fromJson(result, CommonEntity.class);
                            // is_buy is normalized by FixValues.fixStr2 and compared with "1"
                            // ignoring case, and only "1" counts as bought. That branch does not
                            // call hideProgress, so the indicator stays up after checkLocalToken;
                            // in authForLoginDoctor and noticeServerToken every outcome ends with
                            // hideProgress.
                            if ("1".equalsIgnoreCase(FixValues.fixStr2(commonEntity.is_buy))) {
                                mView.checkLocalToken(commonEntity.start_date, commonEntity.end_date, commonEntity.orderno, to_info);
                            } else {
                                mView.hideProgress();
                                mView.toBuyService();
                            }
                        } catch (Exception e) {
                            // A parse failure, including a missing data object, only hides the
                            // progress, with no message or status change.
                            mView.hideProgress();
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        // show error
                        mView.toast(e.getMsg());
                        mView.hideProgress();
                    }

                    @Override
                    public void OnCompleted() {
                    }
                });
    }

    /**
     * Builds the same signed request shape as doctorBeforeAuth, but serializes the body with
     * toString and calls auth instead of beforeAuth. It never starts progress itself.
     */
    public void authForLoginDoctor(String start_date, String end_date, String orderno, int type) {
        if (doctorModel == null)
            doctorModel = new DoctorModel();

        AuthDoctorEntity authDoctorEntity = new AuthDoctorEntity();
        authDoctorEntity.appkey = NetUtils.getBaseDoctorKey();
        authDoctorEntity.v = NetUtils.getBaseDoctorVersion();
        authDoctorEntity.timestamp = NetUtils.getTimeStamp();
        AuthBody body = new AuthBody();
        body.customerId = UserInfoManager.getUser().openId;
        body.startDate = start_date;
        body.endDate = end_date;
        body.packageCode = NetUtils.getBaseDoctorCode();
        body.policyNo = orderno;
        body.businessNo = orderno;
        body.userName = UserInfoManager.getUser().nickname;
        authDoctorEntity.body = body.toString();
        // Same signature layout as doctorBeforeAuth: key names and values in the order appkey,
        // body, timestamp, v, then the secret, MD5 hashed and uppercased.
        String sb2 = "appkey" +
                authDoctorEntity.appkey +
                "body" +
                body.toString() +
                "timestamp" +
                authDoctorEntity.timestamp +
                "v" +
                NetUtils.getBaseDoctorVersion() +
                NetUtils.getBaseDoctorSecret();

        String md5 = AbMd5.MD5(sb2);

        authDoctorEntity.sign = md5.toUpperCase();
        doctorModel.auth(authDoctorEntity)
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseOne>() {
                    @Override
                    public void OnSuccess(ResponseOne responseOne) {
                        // An exception thrown while noticeServerToken builds its request, such as
                        // from a null entity, is caught here and only hides the progress.
                        try {
                            String result = GsonUtils.getInstance().toJson(responseOne.data);
                            UserAuthEntity entity = GsonUtils.getInstance().fromJson(result, UserAuthEntity.class);
                            noticeServerToken(entity, start_date, end_date, orderno, type);
                        } catch (Exception e) {
                            mView.hideProgress();
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        // show error
                        mView.hideProgress();
                        mView.toast(e.getMsg());
                    }

                    @Override
                    public void OnCompleted() {
                    }
                });
    }

    /**
     * Reports the access token as type "4" in an encrypted form. The type argument is not sent; it
     * goes to toMyDoctorService on success along with the entity, dates and order number.
     */
    public void noticeServerToken(final UserAuthEntity entity, final String start_date,
                                  final String end_date, final String orderno, final int type) {
        if (model == null)
            model = new MineModel();

        Map<String, String> params = new HashMap<>();
        params.put("openid", UserInfoManager.getUser().openId);
        params.put("access_token", entity.accessToken);
        params.put("type", "4");
        RequestBody body =
                FormBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), NetUtils.encrypt(params));

        model.noticeServerToken(body)
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean responseBean) {
                        // The reply is not checked: any success hides progress and moves the view
                        // on.
                        mView.hideProgress();
                        mView.toMyDoctorService(entity, start_date, end_date, orderno, type);
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        // show error
                        mView.hideProgress();
                        mView.toast(e.getMsg());
                    }

                    @Override
                    public void OnCompleted() {
                    }
                });
    }

}
