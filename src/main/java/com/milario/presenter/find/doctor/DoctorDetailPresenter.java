/*
 * Backs the doctor detail screen: it loads one doctor's profile, pages through that doctor's
 * ratings, and adds the doctor to or removes the doctor from the user's favorites. Each call goes
 * through DoctorModel, is bound to the activity's DESTROY event, and reports back to
 * IDoctorDetailView. The favorite calls change the passed entity in place only after the server
 * agrees, then give that same object back to the view.
 */
package com.milario.presenter.find.doctor;

import com.milario.common.base.IBasePresenter;
import com.milario.common.entity.ResponseOne;
import com.milario.common.exception.ApiException;
import com.milario.common.rx.AbSubscriber;
import com.milario.model.DoctorModel;
import com.milario.model.entity.DoctorRatingList;
import com.milario.model.entity.DoctorsEntity;
import com.milario.utils.GsonUtils;
import com.milario.view.find.doctor.IDoctorDetailView;
import com.trello.rxlifecycle2.android.ActivityEvent;

public class DoctorDetailPresenter implements IBasePresenter{
    IDoctorDetailView mView;
    DoctorModel model;
    /**
     * Set only through setDoctor; the loading methods hand their results straight to the view
     * instead.
     */
    DoctorsEntity doctor; //保存医生数据

    public DoctorDetailPresenter(IDoctorDetailView mView) {
        this.mView = mView;
        this.model = new DoctorModel();
    }

    public DoctorsEntity getDoctor() {
        return doctor;
    }

    public void setDoctor(DoctorsEntity doctor) {
        this.doctor = doctor;
    }

    public void loadDoctorDetail(String openId,String userid){
        // Each method rebuilds the model if the field has been cleared.
        if(model==null){
            model = new DoctorModel();
        }
        model.loadDoctorDetail(openId,userid)
                .compose(mView.<ResponseOne>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseOne>() {
                    @Override
                    public void OnSuccess(ResponseOne data) {
                        try {
                            // The untyped payload is converted to DoctorsEntity by a JSON round
                            // trip; on a parse error the exception is caught and the view gets
                            // neither the doctor nor bindBaseView.
                            String json = GsonUtils.getInstance().toJson(data.data);
                            DoctorsEntity doctor = GsonUtils.getInstance().fromJson(json,DoctorsEntity.class);
                            mView.loadDoctorDetail(doctor);
                            mView.bindBaseView();
                        }catch (Exception e){

                        }
                    }

                    @Override
                    public void OnCompleted() {

                    }

                    @Override
                    public void OnFail(ApiException e) {
                        // A failed request only shows a toast; the screen's status is not changed
                        // here.
                        mView.toast(e.getMsg());
                    }
                });

    }

    /**
     * 评价列表
     * @param page
     * @param openId
     * @param userId
     */
    public void loadDoctorRating(final int page, String openId,String userId) {
        if(model==null){
            model = new DoctorModel();
        }
        // Ratings are always requested ten per page with the fixed type "Evaluation"; the page
        // number passes through unchanged.
        final int pagesize = 10;
        model.loadDoctorRating(page,pagesize,openId,"Evaluation",userId)
                .compose(mView.<ResponseOne>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseOne>() {
                    @Override
                    public void OnSuccess(ResponseOne data) {
                        try {
                            String json = GsonUtils.getInstance().toJson(data.data);
                            DoctorRatingList list = GsonUtils.getInstance().fromJson(json,DoctorRatingList.class);
                            mView.loadDoctorRatingSuccess(list);
                        }catch (Exception e){
                            // Parse failures and request failures both end in
                            // loadDoctorRatingFail, so the view has one place to handle a failed
                            // page.
                            mView.loadDoctorRatingFail();
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        mView.loadDoctorRatingFail();
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }

    public void cancelCollection(String openid, final DoctorsEntity entity) {
        if(model==null){
            model = new DoctorModel();
        }
        mView.showProgress();
        // entity.doctorId is read before the request, so entity must not be null.
        model.cancelCollectionDoctor(openid,entity.doctorId)
                .compose(mView.<ResponseOne>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseOne>() {
                    @Override
                    public void OnSuccess(ResponseOne data) {
                        mView.hideProgress();
                        // The flag is cleared only on success; on failure the entity keeps its old
                        // state and only a toast is shown.
                        entity.favorite = false;
                        mView.handleCollection(entity);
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

    public void collection(String openid, final DoctorsEntity entity) {
        if(model==null){
            model = new DoctorModel();
        }
        mView.showProgress();
        model.collectionDoctor(openid,entity.doctorId)
                .compose(mView.<ResponseOne>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseOne>() {
                    @Override
                    public void OnSuccess(ResponseOne data) {
                        mView.hideProgress();
                        // This mirrors cancelCollection: the flag is set to true only after the
                        // server confirms.
                        entity.favorite = true;
                        mView.handleCollection(entity);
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
