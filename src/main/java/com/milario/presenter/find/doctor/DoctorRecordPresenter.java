/*
 * Loads pages of diagnosis records into IDoctorRecordView and restarts a diagnosis. The tab index
 * set through setIndex becomes a status string via getStatus, which callers pass into
 * loadDoctorRecord. retryDisgnosis posts the record and doctor ids and reads diagnosisId from the
 * VideoRoomInfo response. It passes that id back to the view together with the doctor image URL
 * and name the caller supplied, which are not sent to the server.
 */
package com.milario.presenter.find.doctor;

import com.milario.common.base.IBasePresenter;
import com.milario.common.entity.ResponseOne;
import com.milario.common.exception.ApiException;
import com.milario.common.rx.AbSubscriber;
import com.milario.model.DoctorModel;
import com.milario.model.entity.DoctorRecordList;
import com.milario.model.entity.VideoRoomInfo;
import com.milario.uistatus.UiStatusController;
import com.milario.utils.GsonUtils;
import com.milario.view.find.doctor.IDoctorRecordView;
import com.socks.library.KLog;
import com.trello.rxlifecycle2.android.ActivityEvent;

public class DoctorRecordPresenter implements IBasePresenter {
    IDoctorRecordView mView;
    DoctorModel model;

    int index = 0;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    /**
     * Index 0 gives "ALL" and 1 gives "DRAFT"; any other value gives "FINISH", so index 3 also
     * yields "FINISH".
     */
    public String getStatus() {
        String res = "ALL";
        switch (this.index) {
            case 0:
                res = "ALL";
                break;
            case 1:
                res = "DRAFT";
                break;
            default:
                res = "FINISH";
                break;
        }

        return res;
    }

    public DoctorRecordPresenter(IDoctorRecordView view) {
        this.mView = view;
        this.model = new DoctorModel();
    }

    /**
     * Requests a page of 10 records matching key and status between start and end, which are
     * passed to the model unchanged. The key is logged before the request, and hideProgress runs
     * on every path even when showProgress is false.
     */
    public void loadDoctorRecord(int page, String key, String status, boolean showProgress,String start,String end) {
        if (model == null) {
            model = new DoctorModel();
        }
        if (showProgress) {
            mView.showProgress();
        }
        KLog.e(key);
        model.loadDoctorRecord(page, 10, key, status,start,end).compose(mView.<ResponseOne>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseOne>() {
                    @Override
                    public void OnSuccess(ResponseOne body) {
                        mView.hideProgress();
                        try {
                            String json = GsonUtils.getInstance().toJson(body.data);
                            DoctorRecordList list = GsonUtils.getInstance().fromJson(json, DoctorRecordList.class);
                            mView.success(list);

                            mView.bindBaseView();
                        } catch (Exception e) {
                            e.printStackTrace();
                            mView.fail();
                            mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                        }
                    }

                    // A request failure ends in NETWORK_ERROR, while a parse failure above ends in
                    // LOAD_ERROR.
                    @Override
                    public void OnFail(ApiException e) {
                        mView.fail();
                        mView.hideProgress();
                        mView.bindUiStatus(UiStatusController.NETWORK_ERROR);
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }

    /**
     * hideProgress is called on every path. A null data parses to a null VideoRoomInfo, so reading
     * diagnosisId throws and the catch shows a fixed error toast. A request failure toasts the
     * server message instead.
     */
    public void retryDisgnosis(String id,String doctorId,String doctorImgUrl,String doctorName){
        if (model == null) {
            model = new DoctorModel();
        }
        mView.showProgress();
        // Bound to DESTROY so the callback does not reach the view after the activity is
        // destroyed.
        model.retryDisgnosis(id,doctorId).compose(mView.<ResponseOne>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseOne>() {
                               @Override
                               public void OnSuccess(ResponseOne body) {
                                   try {
                                       mView.hideProgress();
                                       String json = GsonUtils.getInstance().toJson(body.data);
                                       VideoRoomInfo res = GsonUtils.getInstance().fromJson(json, VideoRoomInfo.class);
                                       mView.retryDisgnosis(res.diagnosisId,doctorImgUrl,doctorName);

                                   } catch (Exception e) {
                                       e.printStackTrace();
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
                           }
                );
    }

}
