/*
 * Drives a doctor-evaluation screen by sending DoctorModel requests and reporting each outcome to
 * an IDoctorAddEvaluationView. Every request is composed with bindUntilEvent(DESTROY), so its
 * callbacks stop reaching the view once the activity is destroyed, and each method recreates the
 * model first if it is null. Label and evaluation-list responses arrive as untyped data, which is
 * written back to JSON with Gson and parsed into typed lists. Write actions (collect, uncollect,
 * add, append evaluation) show a progress indicator and hide it in both the success and failure
 * callbacks.
 */
package com.milario.presenter.mine.exchange;

import com.milario.common.base.IBasePresenter;
import com.milario.common.entity.ResponseOne;
import com.milario.common.exception.ApiException;
import com.milario.common.rx.AbSubscriber;
import com.milario.model.DoctorModel;
import com.milario.model.bean.AddEvaluationBean;
import com.milario.model.entity.AdditionalEvaluation;
import com.milario.model.entity.DoctorEvaluationEntity;
import com.milario.model.entity.DoctorLabelList;
import com.milario.utils.GsonUtils;
import com.milario.view.find.doctor.IDoctorAddEvaluationView;
import com.google.gson.reflect.TypeToken;
import com.milario.uistatus.UiStatusController;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class DoctorAddEvaluationPresenter implements IBasePresenter {
    IDoctorAddEvaluationView mView;
    DoctorModel model;
    /**
     * Read and written only through its getter and setter; none of the request methods in this
     * class touch it.
     */
    DoctorEvaluationEntity evaluationEntity;
    /**
     * Replaced on each successful label parse. It keeps its previous value, which is null before
     * any success, when the request fails or parsing throws.
     */
    List<DoctorLabelList> labels;

    public DoctorEvaluationEntity getEvaluationEntity() {
        return evaluationEntity;
    }

    public void setEvaluationEntity(DoctorEvaluationEntity evaluationEntity) {
        this.evaluationEntity = evaluationEntity;
    }

    public List<DoctorLabelList> getLabels() {
        return labels;
    }

    public DoctorAddEvaluationPresenter(IDoctorAddEvaluationView view){
        this.mView=view;
        // The model is created here, so the null guards at the top of each request method are only
        // a fallback.
        model=new DoctorModel();
    }


    /**
     * 获取评价标签
     */
    public void loadRatingLabels(String keyword){
        if (model==null){
            model=new DoctorModel();
        }

        model.loadRatingLabels(keyword)
                .compose(mView.<ResponseOne>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseOne>() {



                    @Override
                    public void OnSuccess(ResponseOne bean) {
                        try {
                            // bean.data has no static type, so it is written back to JSON and
                            // re-read with a TypeToken, which keeps the List element type that a
                            // plain Class argument would lose to erasure.
                            String content = GsonUtils.getInstance().toJson(bean.data);
                            Type type = new TypeToken<List<DoctorLabelList>>(){}.getType();
                            List<DoctorLabelList> titleList = GsonUtils.getInstance().fromJson(content, type);
                            labels=titleList;
                            mView.bindLabelView(titleList);
                        } catch (Exception e) {
                            e.printStackTrace();
                            // A parse error hands the view null, the same as a request failure in
                            // OnFail, so bindLabelView must treat null as "no labels".
                            mView.bindLabelView(null);
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        mView.bindLabelView(null);
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }


    public void loadRatingId(String id,String keyword){
        if (model==null){
            model=new DoctorModel();
        }

        // The model receives keyword first and id second, the reverse of this method's parameter
        // order.
        model.loadRatingId(keyword,id)
                .compose(mView.<ResponseOne>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseOne>() {



                    @Override
                    public void OnSuccess(ResponseOne bean) {
                        try {
                            String content = GsonUtils.getInstance().toJson(bean.data);
                            Type type = new TypeToken<List<DoctorEvaluationEntity>>(){}.getType();
                            // If bean.data is null, Gson writes "null" and parses it back as null,
                            // so bindOriView can receive a null list.
                            List<DoctorEvaluationEntity> titleList = GsonUtils.getInstance().fromJson(content, type);
                            mView.bindOriView(titleList);
                            // The base view is bound only after the evaluation list. A parse error
                            // skips both and sets LOAD_ERROR, the same status OnFail uses.
                            mView.bindBaseView();
                        } catch (Exception e) {
                            e.printStackTrace();
                            mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        // A request failure shows the server message before setting LOAD_ERROR;
                        // the parse-error path above sets the same status without a toast.
                        mView.toast(e.getMsg());
                        mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }

    /**
     * Sends both the doctorId argument and the entity's own doctorId. On success the caller's
     * entity instance is changed in place and handed back; on failure it is left untouched.
     */
    public void cancelCollection(String doctorId, DoctorEvaluationEntity entity) {
        if(model==null){
            model = new DoctorModel();
        }
        mView.showProgress();
        model.cancelCollectionDoctor(doctorId,entity.doctorId)
                .compose(mView.<ResponseOne>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseOne>() {


                    @Override
                    public void OnSuccess(ResponseOne bean) {
                        mView.hideProgress();
                        // The collect state is a string flag: "0" here after uncollecting, "1"
                        // after collecting.
                        entity.isCollect = "0";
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

    /**
     * Mirror of cancelCollection: the same argument pair goes to collectionDoctor, and success
     * sets isCollect to "1" on the passed entity.
     */
    public void collection(String doctorId, DoctorEvaluationEntity entity) {
        if(model==null){
            model = new DoctorModel();
        }
        mView.showProgress();
        model.collectionDoctor(doctorId,entity.doctorId)
                .compose(mView.<ResponseOne>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseOne>() {

                    @Override
                    public void OnSuccess(ResponseOne bean) {
                        mView.hideProgress();
                        entity.isCollect = "1";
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

    /**
     * Packs one evaluation into an AddEvaluationBean. doctorId goes into bean.id, labelId is sent
     * unchanged as evaluateIds, and score becomes patientScore.
     */
    public void addEvaluation(String loginId, String doctorId, int score, String labelId, String suggestStr) {
        if (model==null){
            model=new DoctorModel();
        }
        mView.showProgress();
        AddEvaluationBean bean = new AddEvaluationBean();
        bean.evaluateIds = labelId;
        bean.id = doctorId;
        bean.patientScore = score;
        bean.patientEvaluateMessage = suggestStr;
        // The model call takes a list, so the single evaluation is wrapped in a one-element list.
        List<AddEvaluationBean> list = new ArrayList<>();
        list.add(bean);
        model.addDoctorEvaluation(loginId, list)
                .compose(mView.<ResponseOne>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseOne>() {

                    @Override
                    public void OnSuccess(ResponseOne bean) {
                        mView.hideProgress();
                        // Progress is hidden before addSuccess. On failure the server message is
                        // only shown, and no retry is made.
                        mView.addSuccess();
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
     * Appends a follow-up text to an existing evaluation: id and evaluationStr go into one
     * AdditionalEvaluation, sent as a one-element list under loginId.
     */
    public void additionalEvaluation(String loginId, String id, String evaluationStr) {
        if (model==null){
            model=new DoctorModel();
        }
        mView.showProgress();
        AdditionalEvaluation additionalEvaluation = new AdditionalEvaluation();
        additionalEvaluation.id = id;
        additionalEvaluation.patientReevaluation = evaluationStr;
        List<AdditionalEvaluation> list = new ArrayList<>();
        list.add(additionalEvaluation);
        model.additionalEvaluation(loginId, list)
                .compose(mView.<ResponseOne>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseOne>() {

                    @Override
                    public void OnSuccess(ResponseOne bean) {
                        mView.hideProgress();
                        mView.additionalSuccess();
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
