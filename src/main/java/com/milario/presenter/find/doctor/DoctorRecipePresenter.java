/*
 * Loads pages of doctor recipes, 10 per page and filtered by status, into IDoctorRecipeView. The
 * subscription is bound to the activity's DESTROY event, and no progress dialog is used.
 */
package com.milario.presenter.find.doctor;

import com.milario.common.base.IBasePresenter;
import com.milario.common.entity.ResponseOne;
import com.milario.common.exception.ApiException;
import com.milario.common.rx.AbSubscriber;
import com.milario.model.DoctorModel;
import com.milario.model.entity.DoctorRecipeList;
import com.milario.uistatus.UiStatusController;
import com.milario.utils.GsonUtils;
import com.milario.view.find.doctor.IDoctorRecipeView;
import com.trello.rxlifecycle2.android.ActivityEvent;

public class DoctorRecipePresenter implements IBasePresenter {
    IDoctorRecipeView mView;
    DoctorModel model;



    public DoctorRecipePresenter(IDoctorRecipeView view) {
        this.mView = view;
        this.model = new DoctorModel();
    }

    /**
     * Unlike the other list loaders here, a parse failure and a request failure both call fail and
     * bind NETWORK_ERROR, so the view shows the same state for either.
     */
    public void loadDoctorRecipe(int page, String status) {
        if (model == null) {
            model = new DoctorModel();
        }
        model.loadDoctorRecipe(page, 10, status).compose(mView.<ResponseOne>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseOne>() {
                    @Override
                    public void OnSuccess(ResponseOne body) {
                        try {
                            // data is untyped, so it is written to JSON and parsed again as
                            // DoctorRecipeList. A null data yields a null list, which is passed to
                            // success without an exception.
                            String json = GsonUtils.getInstance().toJson(body.data);
                            DoctorRecipeList list = GsonUtils.getInstance().fromJson(json, DoctorRecipeList.class);
                            mView.success(list);
                            mView.bindBaseView();
                        } catch (Exception e) {
                            mView.fail();
                            mView.bindUiStatus(UiStatusController.NETWORK_ERROR);
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        mView.fail();
                        mView.bindUiStatus(UiStatusController.NETWORK_ERROR);
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }
}
