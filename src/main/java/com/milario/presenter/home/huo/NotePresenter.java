/*
 * Loads one page of notes for a page index and hands the articles to INoteView. It also moves the
 * view's page status between the base content and LOAD_ERROR. The request is bound to DESTROY, and
 * the data field becomes a HistoryEntity through a GsonUtils JSON round trip.
 */
package com.milario.presenter.home.huo;

import com.milario.common.base.IBasePresenter;
import com.milario.common.entity.ResponseBean;
import com.milario.common.exception.ApiException;
import com.milario.common.rx.AbSubscriber;
import com.milario.model.HuoModel;
import com.milario.model.entity.HistoryEntity;
import com.milario.uistatus.UiStatusController;
import com.milario.utils.GsonUtils;
import com.milario.view.home.huo.INoteView;
import com.trello.rxlifecycle2.android.ActivityEvent;

public class NotePresenter implements IBasePresenter {
    HuoModel model;
    INoteView mView;

    public NotePresenter(INoteView view) {
        this.mView = view;
        model = new HuoModel();
    }

    /**
     * index is passed straight to the model. No progress indicator is shown or hidden here, so the
     * result reaches the view only through searchSuccess or searchFail and the status calls. model
     * is recreated if it has been cleared.
     */
    public void getNotes(int index) {
        if (model == null) {
            model = new HuoModel();
        }
        model.getNotes(index).compose(mView.<ResponseBean>bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean t) {
                        try {
                            String st = GsonUtils.getInstance().toJson(t.data);
                            HistoryEntity entity = GsonUtils.getInstance().fromJson(st, HistoryEntity.class);
                            // Only a null entity or null articles counts as failure; an empty list
                            // still goes to searchSuccess. Missing data, parse errors and request
                            // failures all end in LOAD_ERROR.
                            if (entity == null || entity.articles == null) {
                                mView.searchFail();
                                mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                            } else {
                                mView.searchSuccess(entity.articles);
                                // bindBaseView follows every success, including an empty article
                                // list.
                                mView.bindBaseView();
                            }
                        } catch (Exception e) {
                            mView.searchFail();
                            mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        mView.searchFail();
                        mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });


    }

}
