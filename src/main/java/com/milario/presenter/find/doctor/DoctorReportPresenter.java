/*
 * Loads one page of the doctor report list, ten items per page, and passes the typed result to the
 * view. On any failure it switches the screen to its network-error state.
 */
package com.milario.presenter.find.doctor;

import com.milario.common.base.IBasePresenter;
import com.milario.common.entity.ResponseOne;
import com.milario.common.exception.ApiException;
import com.milario.common.rx.AbSubscriber;
import com.milario.model.DoctorModel;
import com.milario.model.entity.DoctorReportList;
import com.milario.uistatus.UiStatusController;
import com.milario.utils.GsonUtils;
import com.milario.view.find.doctor.IDoctorReportView;
import com.trello.rxlifecycle2.android.ActivityEvent;

public class DoctorReportPresenter implements IBasePresenter {

    IDoctorReportView mView;
    DoctorModel model;

    public DoctorReportPresenter(IDoctorReportView view){
        this.mView = view;
        model = new DoctorModel();
    }

    /**
     * page goes to the model unchanged; the page size of 10 is fixed here.
     */
    public void loadDoctorReport(int page, String token){
        if(model == null)model = new DoctorModel();
        model.loadDoctorReport(page,10,token)
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseOne>() {
                    @Override
                    public void OnSuccess(ResponseOne responseOne) {
                        try {
                            String json = GsonUtils.getInstance().toJson(responseOne.data);
                            DoctorReportList reportList = GsonUtils.getInstance().fromJson(json, DoctorReportList.class);
                            // success is called before bindBaseView, so the list is filled before
                            // the base view is bound.
                            mView.success(reportList);

                            mView.bindBaseView();
                        }catch (Exception e){
                            // Parse failures are handled like server failures, with fail() and
                            // then NETWORK_ERROR, so the view cannot tell them apart.
                            e.printStackTrace();
                            mView.fail();
                            mView.bindUiStatus(UiStatusController.NETWORK_ERROR);
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        // The ApiException message is dropped; a failed page shows no toast.
                        mView.fail();
                        mView.bindUiStatus(UiStatusController.NETWORK_ERROR);
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }
}
