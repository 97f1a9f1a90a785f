/*
 * Backs a list of the user's business projects: it loads the list and deletes one entry. meProject
 * pushes the parsed list to the view and then calls bindBaseView. Every other outcome pushes an
 * empty list and LOAD_ERROR. delGood sends the given map as the request and, on code 1, tells the
 * view which row index to drop; the index itself is never sent.
 */
package com.milario.component.ui.mine.fix.factorie.presenter;

import com.milario.common.base.IBasePresenter;
import com.milario.common.entity.ResponseBeanFix;
import com.milario.common.exception.ApiException;
import com.milario.common.rx.AbSubscriber;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieBusinessProjectListEntity;
import com.milario.component.ui.mine.fix.factorie.model.FactorieApiModel;
import com.milario.component.ui.mine.fix.factorie.view.IFactorieBusinessProjectListView;
import com.milario.utils.GsonUtils;
import com.google.gson.reflect.TypeToken;
import com.milario.uistatus.UiStatusController;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FactorieBusinessProjectListPresenter implements IBasePresenter {

    IFactorieBusinessProjectListView mView;

    FactorieApiModel model;

    public FactorieBusinessProjectListPresenter(IFactorieBusinessProjectListView mView) {
        this.mView = mView;
        model = new FactorieApiModel();
    }


    /**
     * Shows no spinner. Results arrive only through meProjectSuccess and bindUiStatus.
     */
    public void meProject() {

        model.meProject()
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBeanFix>() {
                    @Override
                    public void OnSuccess(ResponseBeanFix t) {

                        try {

                            if (t.code == 1) {
                                // Round-trips t.data through JSON so the TypeToken can build a
                                // typed project list.
                                String json = GsonUtils.getInstance().toJson(t.data);
                                List<FactorieBusinessProjectListEntity> list = GsonUtils.getInstance().fromJson(json, new TypeToken<List<FactorieBusinessProjectListEntity>>() {
                                }.getType());
                                mView.meProjectSuccess(list);
                                // Runs only after the list is delivered, so the base view is bound
                                // with data already in place.
                                mView.bindBaseView();
                            } else {
                                // Every failure path passes an empty list and LOAD_ERROR, so the
                                // view never keeps an older list.
                                mView.meProjectSuccess(new ArrayList<>());
                                mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                            }

                        } catch (Exception e) {
                            // This also catches exceptions thrown by meProjectSuccess or
                            // bindBaseView. In that case the view receives a second call, this
                            // time with an empty list.
                            mView.meProjectSuccess(new ArrayList<>());
                            mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                        }

                    }

                    @Override
                    public void OnFail(ApiException e) {
                        mView.meProjectSuccess(new ArrayList<>());
                        mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                    }

                    @Override
                    public void OnCompleted() {
                    }
                });
    }

    /**
     * index is used only in the view callback. The item map is the whole request body.
     */
    public void delGood(int index, Map<String, Object> item) {
        mView.showProgress();
        model.delGood(item)
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBeanFix>() {
                    @Override
                    public void OnSuccess(ResponseBeanFix t) {
                        mView.hideProgress();
                        try {

                            if (t.code == 1) {

                                // The view removes the row at the index given by the caller,
                                // without refetching the list.
                                mView.delGoodMeSuccess(index);
                            } else {
                                mView.toast(t.msg);
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                            // Reached if delGoodMeSuccess throws; the server message is shown as
                            // for a refused delete.
                            mView.toast(t.msg);
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        mView.hideProgress();
                        mView.toast(String.valueOf(e.getMsg()));
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });

    }

}
