/*
 * Loads a recipe detail in two chained requests and submits order details for it.
 * loadDoctorRecipeDetail fetches a record detail and, only once that parses, calls
 * loadDoctorRecipeDetailList. That method fetches the recipe detail, copies its fields onto the
 * first entity, and gives the merged entity to IDoctorRecipeDetailView. Either request failing
 * puts the view in LOAD_ERROR, so loadRecipe is reached only after both responses parse.
 * loadOrderDetail is separate and reports through loadOrderSuccess or a toast.
 */
package com.milario.presenter.find.doctor;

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
import com.milario.view.find.doctor.IDoctorRecipeDetailView;
import com.trello.rxlifecycle2.android.ActivityEvent;

public class DoctorRecipeDetailPresenter implements IBasePresenter {
    DoctorModel model;

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean selected = false;
    IDoctorRecipeDetailView mView;

    public RecipeDetailEntity getEntity() {
        return entity;
    }

    public void setEntity(RecipeDetailEntity entity) {
        this.entity = entity;
    }

    /**
     * Set only through setEntity; the load methods pass their parsed entities straight to the view
     * and leave this field untouched.
     */
    RecipeDetailEntity entity;
    public DoctorRecipeDetailPresenter(IDoctorRecipeDetailView view) {
        this.mView = view;
        this.model = new DoctorModel();
    }

    /**
     * Both requests use FixValues.fixStr2(order), but the raw order is what gets passed on to the
     * second step, which applies fixStr2 itself. Neither step opens a progress dialog.
     */
    public void loadDoctorRecipeDetail(String token, String order) {
        if (model == null) {
            model = new DoctorModel();
        }
        model.loadDoctorRecordDetail(token, FixValues.fixStr2(order)).compose(mView.<ResponseOne>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseOne>() {
                    @Override
                    public void OnSuccess(ResponseOne body) {
                        try {
                            String json = GsonUtils.getInstance().toJson(body.data);
                            RecipeDetailEntity entity = GsonUtils.getInstance().fromJson(json, RecipeDetailEntity.class);
                            // If data is null, Gson turns it into "null" and back into a null
                            // entity. That null is passed on, the first field copy in the next
                            // step throws, and the view ends in LOAD_ERROR.
                            loadDoctorRecipeDetailList(token,order,entity);
                        } catch (Exception e) {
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
     * old must be non-null. The twelve fields copied from the second response overwrite those of
     * old, while any other fields of old keep the values from the record detail request.
     */
    public void loadDoctorRecipeDetailList(String token, String order, RecipeDetailEntity old) {
        if (model == null) {
            model = new DoctorModel();
        }
        model.loadDoctorRecipeDetail(token, FixValues.fixStr2(order)).compose(mView.<ResponseOne>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseOne>() {
                    @Override
                    public void OnSuccess(ResponseOne body) {
                        try {
                            String json = GsonUtils.getInstance().toJson(body.data);
                            RecipeDetailEntity list = GsonUtils.getInstance().fromJson(json, RecipeDetailEntity.class);
                            old.id=list.id;
                            old.diagnosisId=list.diagnosisId;
                            old.description=list.description;
                            old.validity=list.validity;
                            old.creationDate=list.creationDate;
                            old.prescriptionDrugs=list.prescriptionDrugs;
                            old.vaildType=list.vaildType;
                            old.diagnosisDoctors=list.diagnosisDoctors;
                            old.prescriptionDoctorId=list.prescriptionDoctorId;
                            old.opinionStatus=list.opinionStatus;
                            old.opinionTime=list.opinionTime;
                            old.opinionDoctorName=list.opinionDoctorName;
                            mView.loadRecipe(old);
                            mView.bindBaseView();
                        } catch (Exception e) {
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
     * Submits id, addressId, mail and diagnosisId for an order behind a progress dialog that
     * closes before the result is handled. A parse failure shows a fixed error toast, whereas a
     * request failure shows the server message.
     */
    public void loadOrderDetail(String id, String addressId, String mail, String diagnosisId) {
        if (model == null) {
            model = new DoctorModel();
        }
        mView.showProgress();
        model.loadOrderDetail(id, addressId, mail, diagnosisId).compose(mView.<ResponseOne>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseOne>() {
                    @Override
                    public void OnSuccess(ResponseOne body) {
                        mView.hideProgress();
                        try {
                            String json = GsonUtils.getInstance().toJson(body.data);
                            DoctorSubmitOrder doctorSubmitOrder = GsonUtils.getInstance().fromJson(json, DoctorSubmitOrder.class);
                            mView.loadOrderSuccess(doctorSubmitOrder);
                        } catch (Exception e) {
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
