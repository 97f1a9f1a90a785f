/*
 * Loads a doctor report and, when the report needs a prescription, a second prescription detail
 * that is merged into it, so the view renders once. It also loads an order detail. Each request
 * comes from DoctorModel and is tied to the view's lifecycle. Its untyped response data becomes a
 * typed entity through a Gson round trip. Failures end in a LOAD_ERROR status or a toast on the
 * view.
 */
package com.milario.presenter.find.doctor;

import android.text.TextUtils;

import com.milario.common.base.IBasePresenter;
import com.milario.common.entity.ResponseOne;
import com.milario.common.exception.ApiException;
import com.milario.common.rx.AbSubscriber;
import com.milario.model.DoctorModel;
import com.milario.model.entity.DoctorSubmitOrder;
import com.milario.model.entity.RecipeDetailEntity;
import com.milario.uistatus.UiStatusController;
import com.milario.utils.FixValues;
import com.milario.utils.GsonUtils;
import com.milario.view.find.doctor.IDoctorReportDetailView;
import com.trello.rxlifecycle2.android.ActivityEvent;

public class DoctorReportDetailPresenter implements IBasePresenter {

    IDoctorReportDetailView mView;
    DoctorModel model;
    /**
     * The view reads and writes entity and selected here; the load methods in this class neither
     * read nor set them.
     */
    RecipeDetailEntity entity;

    public boolean selected = false;

    public DoctorReportDetailPresenter(IDoctorReportDetailView v){
        mView = v;
        model = new DoctorModel();
    }

    public RecipeDetailEntity getEntity() {
        return entity;
    }

    public void setEntity(RecipeDetailEntity entity) {
        this.entity = entity;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * The report is fetched by token and reportId; diagnosisId is used only when a prescription is
     * needed. The view gets loadReport and bindBaseView once, after whichever of the two paths
     * finishes.
     */
    public void loadDoctorReportDetail(final String token, final String diagnosisId, final String reportId){
        // The model is recreated if it was cleared, so a load never calls through a null model.
        if(model == null)model = new DoctorModel();
        // bindUntilEvent(DESTROY) disposes the subscription when the activity is destroyed, so no
        // callback reaches a destroyed view.
        model.loadDoctorReportDetail(token,reportId)
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseOne>() {
                    @Override
                    public void OnSuccess(ResponseOne responseOne) {
                        try {
                            // Serializing data back to JSON and parsing it again converts the
                            // untyped payload into a RecipeDetailEntity.
                            String json = GsonUtils.getInstance().toJson(responseOne.data);
                            RecipeDetailEntity detailEntity = GsonUtils.getInstance()
                                    .fromJson(json,RecipeDetailEntity.class);
                            // Only the exact string "1", after fixStr2 normalizes it, takes the
                            // prescription path. For example, "1" starts a second request for the
                            // recipe detail, while any other value renders the report at once.
                            if(TextUtils.equals("1",FixValues.fixStr2(detailEntity.needPrescription))){
                                loadDoctorRecipeDetailList(token,diagnosisId,detailEntity);
                            }else{
                                mView.loadReport(detailEntity);
                                mView.bindBaseView();
                            }
                        }catch (Exception ex){
                            // Parse errors, a null entity and exceptions thrown by the view all
                            // land here. They set LOAD_ERROR without a toast, unlike OnFail.
                            mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        // Server errors get both the LOAD_ERROR status and the message carried by
                        // the ApiException.
                        mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                        mView.toast(e.getMsg());
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }

    /**
     * Fetches the prescription for diagnosisId and copies its fields into old, the entity from the
     * report request. The view then sees one object that carries both report and prescription
     * data.
     */
    private void loadDoctorRecipeDetailList(String token, String diagnosisId, final RecipeDetailEntity old){
        if(model == null)model = new DoctorModel();
        model.loadDoctorRecipeDetail(token,diagnosisId)
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseOne>() {
                    @Override
                    public void OnSuccess(ResponseOne responseOne) {
                        try{
                            String json = GsonUtils.getInstance().toJson(responseOne.data);
                            RecipeDetailEntity detailEntity = GsonUtils.getInstance()
                                    .fromJson(json,RecipeDetailEntity.class);
                            // Only these twelve prescription fields are overwritten. Every other
                            // field of old, needPrescription included, keeps its value from the
                            // report response.
                            old.id = detailEntity.id;
                            old.diagnosisId = detailEntity.diagnosisId;
                            old.description = detailEntity.description;
                            old.validity = detailEntity.validity;
                            old.creationDate = detailEntity.creationDate;
                            old.prescriptionDrugs = detailEntity.prescriptionDrugs;
                            old.vaildType = detailEntity.vaildType;
                            old.diagnosisDoctors = detailEntity.diagnosisDoctors;
                            old.prescriptionDoctorId = detailEntity.prescriptionDoctorId;
                            old.opinionStatus = detailEntity.opinionStatus;
                            old.opinionTime = detailEntity.opinionTime;
                            old.opinionDoctorName = detailEntity.opinionDoctorName;
                            mView.loadReport(old);
                            mView.bindBaseView();
                        }catch (Exception e){
                            // A failed parse here hides the report too: the view gets LOAD_ERROR
                            // rather than a report without its prescription.
                            mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                        mView.toast(e.getMsg());
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }


    /**
     * Unlike the report loads, this one shows a progress indicator and reports errors only by
     * toast, leaving the UI status untouched.
     */
    public void loadOrderDetail(String token,String orderId,String patientId,String addressId){
        if(model == null)model = new DoctorModel();

        mView.showProgress();
        model.loadOrderDetail(token,orderId,patientId,addressId)
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseOne>() {
                    @Override
                    public void OnSuccess(ResponseOne responseOne) {
                        // Progress is hidden before anything else on both outcomes, so a parse
                        // failure or a view exception cannot leave it showing.
                        mView.hideProgress();
                        try{
                            String json = GsonUtils.getInstance().toJson(responseOne.data);
                            DoctorSubmitOrder order = GsonUtils.getInstance()
                                    .fromJson(json,DoctorSubmitOrder.class);
                            mView.loadOrderSuccess(order);
                        }catch (Exception e){
                            // Parse or view errors get a fixed toast text, since there is no
                            // ApiException message to show.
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
