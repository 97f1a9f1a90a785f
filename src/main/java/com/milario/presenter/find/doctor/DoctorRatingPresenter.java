/*
 * Loads pages of doctor ratings into IDoctorRatingView. The tab index set through setIndex is
 * turned into a status string by getStatus, which callers pass into loadDoctorRating;
 * loadDoctorRating itself does not read index.
 */
package com.milario.presenter.find.doctor;

import com.milario.common.base.IBasePresenter;
import com.milario.common.entity.ResponseOne;
import com.milario.common.exception.ApiException;
import com.milario.common.rx.AbSubscriber;
import com.milario.model.DoctorModel;
import com.milario.model.entity.DoctorRatingList;
import com.milario.uistatus.UiStatusController;
import com.milario.utils.GsonUtils;
import com.milario.view.find.doctor.IDoctorRatingView;
import com.trello.rxlifecycle2.android.ActivityEvent;

public class DoctorRatingPresenter implements IBasePresenter {
    IDoctorRatingView mView;
    DoctorModel model;

    int index = 0;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    /**
     * Index 0 maps to "All" and 1 to "Not_Evaluation". Every other value, including negatives,
     * maps to "Evaluation", so index 2 and index 5 both give "Evaluation".
     */
    public String getStatus() {
        String res = "All";
        switch (this.index) {
            case 0:
                res = "All";
                break;
            case 1:
                res = "Not_Evaluation";
                break;
            default:
                res = "Evaluation";
                break;
        }
        return res;
    }

    public DoctorRatingPresenter(IDoctorRatingView view) {
        this.mView = view;
        this.model = new DoctorModel();
    }

    /**
     * Requests one page of 10 ratings. The model takes type before status, the reverse of this
     * method's parameter order, with an empty string as its last argument. showProgress only
     * decides whether the dialog opens, and hideProgress is called on both the success and failure
     * paths even when it was false.
     */
    public void loadDoctorRating(int page, String status, String type, boolean showProgress) {
        if (model == null) {
            model = new DoctorModel();
        }
        if (showProgress) {
            mView.showProgress();
        }
        model.loadDoctorRating(page, 10, type, status, "").compose(mView.<ResponseOne>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseOne>() {
                    @Override
                    public void OnSuccess(ResponseOne body) {
                        mView.hideProgress();
                        try {
                            // data is untyped, so it goes through JSON again to become a
                            // DoctorRatingList before success and bindBaseView are called.
                            String json = GsonUtils.getInstance().toJson(body.data);
                            DoctorRatingList list = GsonUtils.getInstance().fromJson(json, DoctorRatingList.class);
                            mView.success(list);
                            mView.bindBaseView();
                        } catch (Exception e) {
                            mView.fail();
                            mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                        }
                    }

                    // A request failure ends in NETWORK_ERROR, while a parse failure in OnSuccess
                    // ends in LOAD_ERROR.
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
}
