/*
 * Drives the video-doctor service screen: it loads the user's service details, redeems a code,
 * checks whether the service was bought, and authenticates the user with the doctor platform. The
 * requests run in chains. convertCode feeds its result into doctorBeforeAuth, and
 * authForLoginDoctor feeds the returned token into noticeServerToken; the view hears the outcome
 * only at the end of each chain. checkIsPurchase does not call the next request itself but hands
 * the purchase dates and order number to the view through checkLocalToken. Every request is bound
 * to the activity's DESTROY event, and the progress indicator shown at a chain's start is hidden
 * by whichever callback ends that chain.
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
import com.milario.model.entity.VideoDoctorEntity;
import com.milario.model.helper.UserInfoManager;
import com.milario.utils.FixValues;
import com.milario.utils.GsonUtils;
import com.milario.view.find.doctor.IDoctorConvertView;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.HashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

public class DoctorConvertPresenter implements IBasePresenter{
    IDoctorConvertView mView;
    /**
     * Each method recreates these models if the fields are null, so a cleared field is rebuilt on
     * the next call.
     */
    DoctorModel model;
    MineModel mineModel;
    /**
     * Holds a video-doctor record for the view through the getter and setter; no request in this
     * class writes it.
     */
    VideoDoctorEntity.VideoDoctor videoDoctor;

    public DoctorConvertPresenter(IDoctorConvertView mView) {
        this.mView = mView;
        this.model = new DoctorModel();
        this.mineModel = new MineModel();
    }


    public VideoDoctorEntity.VideoDoctor getVideoDoctor() {
        return videoDoctor;
    }

    public void setVideoDoctor(VideoDoctorEntity.VideoDoctor videoDoctor) {
        this.videoDoctor = videoDoctor;
    }

    /**
     * 加载视频医生信息
     */
    public void loadDetail(){
        if(model==null){
            model = new DoctorModel();
        }
        // Looks up the service by the current user's openId; the subscription ends when the
        // activity is destroyed, so no callback reaches a finished view.
        model.loadDetail(UserInfoManager.getUser().openId)
                .compose(mView.<ResponseBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean data) {
                        try {
                            // The payload arrives untyped, so it is serialized back to JSON and
                            // parsed as VideoDoctor; any mismatch throws into the catch below.
                            String json = GsonUtils.getInstance().toJson(data.data);
                            VideoDoctorEntity.VideoDoctor doctor = GsonUtils.getInstance().fromJson(json, VideoDoctorEntity.VideoDoctor.class);
                            mView.loadDataSuccess(doctor);
                            mView.bindBaseView();
                        }catch (Exception e){
                            // On a parse failure the view gets a null doctor and status 3, the
                            // same outcome as a failed request below, so it can treat both cases
                            // alike.
                            e.printStackTrace();
                            mView.loadDataSuccess(null);
                            mView.bindUiStatus(3);
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        // Same null-plus-status-3 outcome as a parse failure, with the server's
                        // message added as a toast.
                        mView.loadDataSuccess(null);
                        mView.bindUiStatus(3);
                        mView.toast(e.getMsg());
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });



    }

    /**
     * 服务兑换码
     * @param code
     */
    public void convertCode(String code) {
        if(model==null){
            model = new DoctorModel();
        }
        // Progress shown here stays up through doctorBeforeAuth; only that method's callbacks, or
        // a failure in this method, hide it.
        mView.showProgress();
        model.convert(UserInfoManager.getUser().openId, code)
                .compose(mView.<ResponseBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean data) {
                        try {
                            String json = GsonUtils.getInstance().toJson(data.data);
                            CommonEntity entity = GsonUtils.getInstance().fromJson(json, CommonEntity.class);

                            // The redeemed start date, end date and order number go straight into
                            // pre-authentication, where the order number becomes both the policy
                            // number and the business number.
                            doctorBeforeAuth(entity.start_date,entity.end_date,entity.orderno);

                        }catch (Exception e){
                            // A parse failure only hides progress, with no toast, so the spinner
                            // goes away without any message.
                            mView.hideProgress();
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        mView.toast(e.getMsg());
                        mView.hideProgress();
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });

    }

    /**
     * 预鉴权
     * @param packageNo
     */
    public void doctorBeforeAuth(String start_date,String end_date,String packageNo){
        if(model==null){
            model = new DoctorModel();
        }
        // Builds the signed request envelope: the app key, version and timestamp come from
        // NetUtils, and the body is the serialized AuthBody.
        AuthDoctorEntity entity = new AuthDoctorEntity();
        entity.appkey = NetUtils.getBaseDoctorKey();
        entity.v = NetUtils.getBaseDoctorVersion();
        entity.timestamp = NetUtils.getTimeStamp();

        AuthBody body = new AuthBody();
        body.customerId = UserInfoManager.getUser().openId;
        body.startDate = start_date;
        body.endDate = end_date;
        body.packageCode = NetUtils.getBaseDoctorCode();
        body.policyNo = packageNo;
        body.businessNo = packageNo;
        body.userName = UserInfoManager.getUser().nickname;
        // The body string that is sent must be the same string that is signed below; both use
        // toStringBefore, so changing the serializer in only one place would break the signature.
        entity.body =body.toStringBefore();

        // The signature input is each key name followed by its value, in the order appkey, body,
        // timestamp, v, with the secret appended last and no key before it; for appkey "k", body
        // "b", timestamp "t", v "1" and secret "s" it is "appkeykbodybtimestamptv1s".
        StringBuffer sb = new StringBuffer();
        sb.append("appkey").append(entity.appkey)
                .append("body").append(body.toStringBefore())
                .append("timestamp").append(entity.timestamp).append("v")
                .append(NetUtils.getBaseDoctorVersion()).append(NetUtils.getBaseDoctorSecret());

        // The MD5 digest of that string is upper-cased before it is sent as sign.
        entity.sign = AbMd5.MD5(sb.toString()).toUpperCase();

        model.beforeAuth(entity)
                    .compose(mView.<ResponseOne>bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(new AbSubscriber<ResponseOne>() {
                        @Override
                        public void OnSuccess(ResponseOne data) {
                            // Success ends the redeem chain, so progress is hidden here rather
                            // than in convertCode.
                            mView.hideProgress();
                            mView.convertSuccess();
                        }

                        @Override
                        public void OnFail(ApiException e) {
                            mView.hideProgress();
                            mView.toast(e.getMsg());
                        }

                        @Override
                        public void OnCompleted() {

                        }
                    });
    }

    /**
     * 校验是否购买视频医生服务
     */
    public void checkIsPurchase(){
        if(model==null){
            model = new DoctorModel();
        }
        // Progress shown here is hidden only if the service is not bought or a step fails; when
        // the service is bought it stays visible after checkLocalToken.
        mView.showProgress();
        Map<String,String> map = new HashMap<>();
        map.put("openid", UserInfoManager.getUser().openId);
        // The openid parameter is passed through NetUtils.encrypt and sent as a URL-encoded form
        // body.
        RequestBody body = FormBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"),
                NetUtils.encrypt(map));
        model.checkIsPurchase(body)
                .compose(mView.<ResponseBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean data) {
                        try{
                            String json = GsonUtils.getInstance().toJson(data.data);
                            CommonEntity entity = GsonUtils.getInstance().fromJson(json,CommonEntity.class);

                            // Only an is_buy value that equals "1" after fixStr2, compared without
                            // regard to case, counts as bought; any other value sends the user to
                            // buy the service.
                            if("1".equalsIgnoreCase(FixValues.fixStr2(entity.is_buy))){ //已购买
                                mView.checkLocalToken(entity.start_date,entity.end_date,entity.orderno);
                            }else{
                                mView.hideProgress();
                                mView.toBuyService();
                            }
                        }catch (Exception e){
                            // A parse failure hides progress and tells the view nothing else.
                            mView.hideProgress();
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        mView.toast(e.getMsg());
                        mView.hideProgress();
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });



    }

    /**
     * 鉴权
     * @param start_date
     * @param end_date
     * @param orderno
     */
    public void authForLoginDoctor(final String start_date,final String end_date,final String orderno) {
        if(model==null){
            model = new DoctorModel();
        }
        // This is the same signed envelope as in doctorBeforeAuth, except the body is serialized
        // with toString instead of toStringBefore; the body that is sent and the body that is
        // signed again use the same call.
        AuthDoctorEntity entity = new AuthDoctorEntity();
        entity.appkey = NetUtils.getBaseDoctorKey();
        entity.v = NetUtils.getBaseDoctorVersion();
        entity.timestamp = NetUtils.getTimeStamp();

        AuthBody body = new AuthBody();
        body.customerId = UserInfoManager.getUser().openId;
        body.endDate = end_date;
        body.startDate = start_date;
        body.packageCode = NetUtils.getBaseDoctorCode();
        body.policyNo = orderno;
        body.businessNo = orderno;
        body.userName = UserInfoManager.getUser().nickname;
        entity.body =body.toString();

        StringBuffer sb = new StringBuffer();
        sb.append("appkey").append(entity.appkey)
                .append("body").append(body.toString())
                .append("timestamp").append(entity.timestamp).append("v")
                .append(NetUtils.getBaseDoctorVersion()).append(NetUtils.getBaseDoctorSecret());

        entity.sign = AbMd5.MD5(sb.toString()).toUpperCase();

        // This method shows no progress itself, but it hides progress on every outcome.
        model.auth(entity)
                .compose(mView.<ResponseOne>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseOne>() {
                    @Override
                    public void OnSuccess(ResponseOne data) {
                        try {
                            String json = GsonUtils.getInstance().toJson(data.data);
                            // The returned token data is parsed into UserAuthEntity and passed to
                            // noticeServerToken together with the unchanged dates and order
                            // number.
                            UserAuthEntity entity = GsonUtils.getInstance().fromJson(json, UserAuthEntity.class);
                            noticeServerToken(entity, start_date,end_date,orderno);
                        }catch (Exception e){
                            mView.hideProgress();
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        mView.hideProgress();
                        mView.toast(e.getMsg());
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });

    }

    /**
     * Reports the platform access token to the app server, then opens the user's doctor service in
     * the view with the same auth data, dates and order number.
     */
    public void noticeServerToken(final UserAuthEntity entity, final String start_date,final String end_date,final String orderno) {
        if(mineModel==null){
            mineModel = new MineModel();
        }
        Map<String,String> map = new HashMap<>();
        map.put("openid", UserInfoManager.getUser().openId);
        // entity.accessToken is read without a null check, so callers must pass a parsed entity.
        map.put("access_token",entity.accessToken);
        map.put("type","4");
        RequestBody body = FormBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"),
                NetUtils.encrypt(map));
        mineModel.noticeServerToken(body)
                .compose(mView.<ResponseBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean data) {
                        mView.hideProgress();
                        // The view moves on only after the server accepts the token; a failure
                        // here leaves the user on this screen with a toast.
                        mView.toMyDoctorService(entity,start_date,end_date,orderno);
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        mView.hideProgress();
                        mView.toast(e.getMsg());
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }
}
