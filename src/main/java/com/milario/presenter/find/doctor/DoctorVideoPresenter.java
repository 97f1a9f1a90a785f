/*
 * Presenter for a doctor video consultation screen. Each public method sends one request through
 * DoctorModel, turns bean.data back into JSON with GsonUtils, reads it into a typed entity and
 * reports to IDoctorVideoView through success, fail or toast callbacks. Cancelling takes two
 * requests in order: cancelDiagnosis, then uploadInfo through MineModel, and the view hears of
 * success only after the second one succeeds. Every subscription is bound to the activity's
 * DESTROY event, so no callback reaches the view once the screen is destroyed.
 */
package com.milario.presenter.find.doctor;

import android.text.TextUtils;

import com.milario.common.base.IBasePresenter;
import com.milario.common.entity.ResponseBean;
import com.milario.common.entity.ResponseOne;
import com.milario.common.exception.ApiException;
import com.milario.common.net.NetUtils;
import com.milario.common.rx.AbSubscriber;
import com.milario.model.DoctorModel;
import com.milario.model.MineModel;
import com.milario.model.entity.DoctorsEntity;
import com.milario.model.entity.VideoRoomInfo;
import com.milario.model.helper.UserInfoManager;
import com.milario.utils.FixValues;
import com.milario.utils.GsonUtils;
import com.milario.view.find.doctor.IDoctorVideoView;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.HashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

public class DoctorVideoPresenter implements IBasePresenter {

    /**
     * Receives every result and also supplies bindUntilEvent, the lifecycle binding that every
     * request in this class uses.
     */
    IDoctorVideoView mView;
    /**
     * Set in the constructor. Because the field is package-visible, each request method recreates
     * it if it has become null before using it.
     */
    DoctorModel model;
    MineModel mineModel;
    private VideoRoomInfo userInfo = null;
    DoctorsEntity doctor;

    public VideoRoomInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(final VideoRoomInfo userInfo) {
        this.userInfo = userInfo;
    }

    public DoctorsEntity getDoctor() {
        return doctor;
    }

    public void setDoctor(DoctorsEntity doctor) {
        this.doctor = doctor;
    }

    public DoctorVideoPresenter(IDoctorVideoView mView) {
        this.mView = mView;
        model = new DoctorModel();
        mineModel = new MineModel();
    }

    /**
     * Runs without a progress indicator. Success needs a parsed entity with a non-empty uuid. A
     * null entity, an empty uuid or a parse exception all end in endVideoWaitFail, and only the
     * exception path and a request failure also show a toast.
     */
    public void videoWait(String accesstoken){
        if (model == null) {
            model = new DoctorModel();
        }
        model.videoWait(accesstoken).compose(mView.bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new AbSubscriber<ResponseOne>() {
            @Override
            public void OnSuccess(ResponseOne bean) {
                String json = "";
                try {
                    // The untyped data object is serialized back to JSON text so it can be read
                    // again as a VideoRoomInfo.
                    json = GsonUtils.getInstance().toJson(bean.data);
                    VideoRoomInfo entity = GsonUtils.getInstance().fromJson(json, VideoRoomInfo.class);
                    if(entity == null || TextUtils.isEmpty(entity.uuid)){
                        mView.endVideoWaitFail();
                    }else {
                        mView.endVideoWaitSuccess(entity);
                    }
                } catch (Exception e) {
                    mView.toast("出错了，请稍后重试");
                    mView.endVideoWaitFail();
                }

            }

            @Override
            public void OnFail(ApiException e) {
                mView.toast(e.getMsg());
                mView.endVideoWaitFail();
            }

            @Override
            public void OnCompleted() {

            }
        });
    }

    /**
     * Both ids pass through FixValues.fixStr2 before the request. Progress is hidden at the start
     * of OnSuccess, before parsing, and also in OnFail.
     */
    public void loadAuthEnterRoom(String token,String uuid,String planid) {
        if (model == null) {
            model = new DoctorModel();
        }
        mView.showProgress();
        model.loadAuthEnterRoom(token, FixValues.fixStr2(uuid),FixValues.fixStr2(planid)).compose(mView.bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new AbSubscriber<ResponseOne>() {
            @Override
            public void OnSuccess(ResponseOne bean) {
                mView.hideProgress();
                String json = "";
                try {
                    json = GsonUtils.getInstance().toJson(bean.data);
                    VideoRoomInfo entity = GsonUtils.getInstance().fromJson(json, VideoRoomInfo.class);
                    // The caller's uuid replaces whatever the server returned, so authEnterRoom
                    // receives the uuid that was passed in. If parsing yields null, this
                    // assignment throws and the catch reports authEnterRoomFail with a toast.
                    entity.uuid = uuid;
                    if(entity == null){
                        mView.authEnterRoomFail();
                    }else {
                        mView.authEnterRoom(entity);
                    }
                } catch (Exception e) {
                    mView.authEnterRoomFail();
                    mView.toast("出错了，请稍后重试");
                }

            }

            @Override
            public void OnFail(ApiException e) {
                mView.authEnterRoomFail();
                mView.hideProgress();
                mView.toast(e.getMsg());
            }

            @Override
            public void OnCompleted() {

            }
        });
    }

    /**
     * First step of a cancellation. On success, progress is hidden and uploadInfo is called with
     * the same token and plan id, and the view gets cancelDiagnosisSuccess only from that second
     * call. A failure here reports cancelDiagnosisFail. The doctorid is passed as given, while
     * planid goes through fixStr2.
     */
    public void cancelDiagnosis(String token,String planid,String doctorid) {
        if (model == null) {
            model = new DoctorModel();
        }
        mView.showProgress();
        model.cancelDiagnosis(token,FixValues.fixStr2(planid),doctorid).compose(mView.bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new AbSubscriber<ResponseOne>() {
            @Override
            public void OnSuccess(ResponseOne bean) {
                mView.hideProgress();
                //更新后台
                uploadInfo(token,planid);
            }

            @Override
            public void OnFail(ApiException e) {
                mView.hideProgress();
                mView.cancelDiagnosisFail();
                mView.toast(e.getMsg());
            }

            @Override
            public void OnCompleted() {

            }
        });
    }



    /**
     * 通知后台，成功后回调取消成功
     */
    private void uploadInfo(String token,String planId) {
        if(mineModel == null){
            mineModel = new MineModel();
        }
        // The form carries the logged-in user's openid, the token, the plan id and type "5".
        // UserInfoManager.getUser() must return a user, or reading openId throws before anything
        // is sent.
        Map<String, String> map = new HashMap<>();
        map.put("openid", UserInfoManager.getUser().openId);
        map.put("access_token", token);
        map.put("id", planId);
        map.put("type", "5");

        // NetUtils.encrypt turns the map into the text of the url-encoded form body.
        RequestBody body = FormBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), NetUtils.encrypt(map));
        mineModel.noticeServerToken(body).compose(mView.bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new AbSubscriber<ResponseBean>() {
            @Override
            public void OnSuccess(ResponseBean bean) {
                mView.hideProgress();
                mView.cancelDiagnosisSuccess();
            }

            @Override
            public void OnFail(ApiException e) {
                // On failure the view gets only a toast, with neither cancelDiagnosisSuccess nor
                // cancelDiagnosisFail, although the cancel request itself has already succeeded.
                mView.hideProgress();
                mView.toast(e.getMsg());
            }

            @Override
            public void OnCompleted() {

            }
        });

    }

    /**
     * Asks whether the plan is still in diagnosis and hands the boolean answer to exitVideoRoom.
     * Any request or parse failure ends in errEnd.
     */
    public void isInDiagnosis(String token,String planid) {
        if (model == null) {
            model = new DoctorModel();
        }
        mView.showProgress();
        model.isInDiagnosis(token,FixValues.fixStr2(planid)).compose(mView.bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new AbSubscriber<ResponseOne>() {
            @Override
            public void OnSuccess(ResponseOne bean) {
                mView.hideProgress();
                String json = "";
                try {
                    json = GsonUtils.getInstance().toJson(bean.data);
                    // The JSON text is serialized again and its quote characters are stripped
                    // before Boolean.parseBoolean. That call yields true only for the text true,
                    // in any letter case, and false for any other text.
                    String quit = GsonUtils.getInstance().toJson(json, String.class);
                    mView.exitVideoRoom(Boolean.parseBoolean(quit.replace("\"", "")));
                } catch (Exception e) {
                    mView.errEnd();
                }
            }

            @Override
            public void OnFail(ApiException e) {
                mView.hideProgress();
                mView.toast(e.getMsg());
                mView.errEnd();
            }

            @Override
            public void OnCompleted() {

            }
        });
    }

    /**
     * Ends the consultation, with endConfirmation forwarded to the model. On success, hang picks
     * the next screen: true goes to endVideoRoomToRating and false to endVideoRoom. A failure
     * calls errEnd after the toast.
     */
    public void endDiagnosis(String token,String planid, boolean endConfirmation, boolean hang) {
        if (model == null) {
            model = new DoctorModel();
        }
        mView.showProgress();
        // Here the plan id goes through FixValues.fixStr, where the other requests use fixStr2.
        model.endDiagnosis(token,FixValues.fixStr(planid), endConfirmation).compose(mView.bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new AbSubscriber<ResponseOne>() {
            @Override
            public void OnSuccess(ResponseOne bean) {
                mView.hideProgress();
                mView.toast("已结束问诊");
                if (hang) {
                    mView.endVideoRoomToRating();
                } else {
                    mView.endVideoRoom();
                }
            }

            @Override
            public void OnFail(ApiException e) {
                mView.hideProgress();
                mView.toast(e.getMsg());
                mView.errEnd();
            }

            @Override
            public void OnCompleted() {

            }
        });
    }

    //获得医生详情
    public void loadDoctorDetail(String token,String doctorId){
        if (model == null) {
            model = new DoctorModel();
        }
        // No progress indicator is shown, and both request and parse failures only show a
        // toast. The view then gets neither loadDoctorDetail nor bindBaseView.
        model.loadDoctorDetail(token,FixValues.fixStr2(doctorId)).compose(mView.bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new AbSubscriber<ResponseOne>() {
            @Override
            public void OnSuccess(ResponseOne bean) {
                try {
                    String json = GsonUtils.getInstance().toJson(bean.data);
                    // The parsed doctor is a local variable and is passed only to the view. It is
                    // not stored in the doctor field.
                    DoctorsEntity doctor  = GsonUtils.getInstance().fromJson(json,DoctorsEntity.class);
                    mView.loadDoctorDetail(doctor);
                    mView.bindBaseView();
                } catch (Exception e) {
                    mView.toast("出错了，请稍后重试");
                }
            }

            @Override
            public void OnCompleted() {

            }

            @Override
            public void OnFail(ApiException e) {
                mView.toast(e.getMsg());
            }
        });
    }

    //取消收藏医生
    public void cancelCollection(String token,DoctorsEntity doctor){
        if (model == null) {
            model = new DoctorModel();
        }
        // No progress is shown. The passed DoctorsEntity is changed in place only after the server
        // confirms. On failure its favorite flag keeps its old value and the view gets just a
        // toast.
        model.cancelCollectionDoctor(token,FixValues.fixStr2(doctor.doctorId)).compose(mView.bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new AbSubscriber<ResponseOne>() {
            @Override
            public void OnSuccess(ResponseOne bean) {
                doctor.favorite = false;
                mView.changeCollection(doctor);
            }

            @Override
            public void OnFail(ApiException e) {
                mView.toast(e.getMsg());
            }

            @Override
            public void OnCompleted() {

            }
        });
    }

    //收藏医生
    public void collection(String token,DoctorsEntity doctor){
        if (model == null) {
            model = new DoctorModel();
        }
        // Same flow as cancelCollection, except favorite becomes true on the same object that is
        // handed to changeCollection.
        model.collectionDoctor(token,FixValues.fixStr2(doctor.doctorId)).compose(mView.bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new AbSubscriber<ResponseOne>() {
            @Override
            public void OnSuccess(ResponseOne bean) {
                doctor.favorite = true;
                mView.changeCollection(doctor);
            }

            @Override
            public void OnFail(ApiException e) {
                mView.toast(e.getMsg());
            }

            @Override
            public void OnCompleted() {

            }
        });
    }

    /**
     * Requests a retry of the plan's diagnosis. On success, only the uuid of the returned room
     * reaches the view, through retryDisgnosis.
     */
    public void retryDisgnosis(String token,String planid) {
        if (model == null) {
            model = new DoctorModel();
        }
        mView.showProgress();
        model.retryDisgnosis(token,FixValues.fixStr2(planid)).compose(mView.bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new AbSubscriber<ResponseOne>() {
            @Override
            public void OnSuccess(ResponseOne bean) {
                // A null entity throws inside the try, so the catch runs. It hides progress and
                // shows a message, and the view gets no retry callback.
                try{
                    mView.hideProgress();
                    String json = GsonUtils.getInstance().toJson(bean.data);
                    VideoRoomInfo entity = GsonUtils.getInstance().fromJson(json, VideoRoomInfo.class);
                    mView.retryDisgnosis(entity.uuid);
                }catch (Exception e){
                    mView.hideProgress();
                    mView.toast("出错了，请稍后重试");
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
}
