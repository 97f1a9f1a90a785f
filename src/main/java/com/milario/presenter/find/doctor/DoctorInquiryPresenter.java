/*
 * Prepares and submits an online doctor consultation. Loading runs in two steps: loadPatientInfo
 * checks the user's patient record and, on success, calls loadTag for the selectable tags before
 * the base view is shown. Submission also runs in two steps. startChat builds an InquiryBean from
 * the patient, description, attachments and address and sends it through DoctorModel. uploadInfo
 * then reports the resulting order id and business number to the app server through MineModel, and
 * only then does the view hear of success. Progress is shown once in startChat and hidden by
 * whichever callback ends that chain.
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
import com.milario.model.bean.InquiryBean;
import com.milario.model.entity.DoctorAddressEntity;
import com.milario.model.entity.DoctorFileEntity;
import com.milario.model.entity.DoctorPerson;
import com.milario.model.entity.DoctorTag;
import com.milario.model.entity.DoctorsEntity;
import com.milario.model.entity.PatientEntity;
import com.milario.model.entity.SubmitOrderNo;
import com.milario.model.helper.UserInfoManager;
import com.milario.uistatus.UiStatusController;
import com.milario.utils.GsonUtils;
import com.milario.view.find.doctor.IDoctorInquiryView;
import com.socks.library.KLog;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

public class DoctorInquiryPresenter implements IBasePresenter{
    IDoctorInquiryView mView;
    DoctorModel model;
    MineModel mineModel;

    public DoctorInquiryPresenter(IDoctorInquiryView mView) {
        this.mView = mView;
        this.model = new DoctorModel();
        this.mineModel = new MineModel();
    }

    /**
     * 1、看看当前登录用户有没有就诊人
     * @param opendId
     * @param language
     */
    public void loadPatientInfo(final String opendId, final int language) {
        if(model==null){
            model = new DoctorModel();
        }
        model.loadPatientInfo(opendId)
                .compose(mView.<ResponseOne>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseOne>() {
                    @Override
                    public void OnSuccess(ResponseOne data) {
                        try{
                            // A payload that cannot be parsed as PatientEntity shows the
                            // load-error status; otherwise loading goes on to loadTag with the
                            // same openId and language.
                            String json = GsonUtils.getInstance().toJson(data.data);
                            PatientEntity patient = GsonUtils.getInstance().fromJson(json,PatientEntity.class);
                            loadTag(opendId,language);
                        }catch (Exception e){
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

    /**
     * 2、加载tag选项
     * @param openId
     * @param language
     */
    public void loadTag(final String openId, final int language) {
        if(model==null){
            model = new DoctorModel();
        }
        // The tag request passes the language, the constant 7 and the openId to DoctorModel.
        model.loadTag(language,7,openId)
                .compose(mView.<ResponseOne>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseOne>() {
                    @Override
                    public void OnSuccess(ResponseOne data) {
                        try{
                            String json = GsonUtils.getInstance().toJson(data.data);
                            DoctorTag tag = GsonUtils.getInstance().fromJson(json,DoctorTag.class);

                            mView.loadTagSuccess(tag);
                            mView.bindBaseView();
                        }catch (Exception e){
                            // Tags are optional here: a parse failure or a failed request still
                            // calls loadTagSuccess with null and shows the base view, so the form
                            // stays usable.
                            mView.loadTagSuccess(null);
                            mView.bindBaseView();
                        }

                    }

                    @Override
                    public void OnFail(ApiException e) {
                        mView.loadTagSuccess(null);
                        mView.bindBaseView();
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }

    /**
     * 开始问诊
     * @param openId
     */
    public void startChat(final String openId,String patientPackageId,
                          ArrayList<DoctorFileEntity> images,ArrayList<DoctorFileEntity> files,
                          DoctorPerson person,String describe,DoctorAddressEntity addressEntity,
                          final DoctorsEntity doctorsEntity , String language) {

        final InquiryBean entity = new InquiryBean();
        // Each inquiry is created with status "WAITING"; the patient's details are copied from
        // person, which must not be null.
        entity.status="WAITING";
        entity.name = person.name;
        entity.gender = person.gender;
        entity.diagnosisLanguage = language;
        entity.birthday = person.birthday;
        entity.weight = person.weight;
        entity.age = person.age;

        // TextUtils.isEmpty is true for both null and "", so either one gives the marital status
        // "N".
        entity.maritalStatus = TextUtils.isEmpty(person.maritalStatus)?"N":person.maritalStatus;
        entity.usePeople = person.relation;

        entity.identityType = person.identityType;
        entity.identityNumber = person.identityNumber;
        entity.symptomDescription = describe;
        entity.patientPackageId = patientPackageId;
        // For each attachment list, the size, name and path are copied into fileSize, fileName and
        // filePath on the same objects, so the caller's entries change too; a null or empty list
        // leaves that field of the inquiry unset.
        if(images!=null&&images.size()>0){
            List<DoctorFileEntity> files4 = new ArrayList<>();
            for(DoctorFileEntity file : images){
                file.fileSize = file.size;
                file.fileName = file.name;
                file.filePath = file.path;
                files4.add(file);
            }
            entity.images = files4;
        }

        if(files!=null&&files.size()>0){
            List<DoctorFileEntity> files4 = new ArrayList<>();
            for(DoctorFileEntity file : files){
                file.fileSize = file.size;
                file.fileName = file.name;
                file.filePath = file.path;
                files4.add(file);
            }

            entity.files = files4;
        }

        // addressEntity is dereferenced without a check, so an address is required; the doctor is
        // optional and sets collectionDoctor only when one is given.
        entity.addressId = addressEntity.id;

        if(doctorsEntity!=null){
            entity.collectionDoctor = doctorsEntity.doctorId;
        }

        // The business number is a fixed prefix followed by the current time in milliseconds; a
        // time of 123456 gives the prefix followed by "123456". It is kept on entity so that
        // uploadInfo sends the same value.
        entity.businessNo = "hsyx"+System.currentTimeMillis();
        // The payment notify address is the base URL with a fixed path appended.
        entity.businessNotifyUrl = NetUtils.getBaseUrl()+"addons/ewei_shopv2/payment/doctor/notify.php";
        entity.isFullback = 0;
        entity.isSingularContinue = 0;
        if(model==null){
            model = new DoctorModel();
        }

        // The whole inquiry is logged at error level before it is sent.
        KLog.e(entity.toString());

        mView.showProgress();
        // Progress shown just before this request is hidden by the callbacks here on failure, or
        // by uploadInfo on success.
        model.start(openId,entity)
                .compose(mView.<ResponseOne>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseOne>() {
                    @Override
                    public void OnSuccess(ResponseOne data) {

                        try{
                            // The payload becomes a SubmitOrderNo; its order id, not the inquiry
                            // itself, is what uploadInfo reports.
                            String json = GsonUtils.getInstance().toJson(data.data);
                            SubmitOrderNo submitOrderNo = GsonUtils.getInstance().fromJson(json,SubmitOrderNo.class);

                            //上传服务
                            uploadInfo(openId,submitOrderNo,entity.businessNo,doctorsEntity);
                        }catch (Exception e){
                            // A parse failure hides progress with no message, and uploadInfo is
                            // never called.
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
     * 上传服务器
     * @param businessNo
     */
    private void uploadInfo(String openid,final SubmitOrderNo submitOrderNo,String businessNo,final DoctorsEntity doctorsEntity) {
        if(mineModel==null){
            mineModel = new MineModel();
        }

        Map<String,String> map = new HashMap<>();
        // The openid entry is the current user's, while access_token carries the openid argument
        // that startChat received; the type sent is "1".
        map.put("openid",UserInfoManager.getUser().openId);
        map.put("access_token",openid);
        // submitOrderNo.orderId is read without a check, so the order must have parsed
        // successfully.
        map.put("id",submitOrderNo.orderId);//订单ID
        map.put("businessno",businessNo);//交易号
        map.put("type","1");
        RequestBody body = FormBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"),
                NetUtils.encrypt(map));
        mineModel.noticeServerToken(body)
                .compose(mView.<ResponseBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean data) {
                        // The view learns of success only after the server accepts this report,
                        // and it receives the order and the optional doctor the inquiry was
                        // started with.
                        mView.hideProgress();
                        mView.startSuccess(submitOrderNo,doctorsEntity);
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
