/*
 * Loads a manager's statistics for one id and hands the result to the statistics view.
 * loadStatistics sends the id through RegionalModelApi and ties the request to the activity's
 * lifecycle. It converts the loose response data into a ManagerDataEntity, then either delivers it
 * and binds the base view, or shows a toast and the LOAD_ERROR status.
 */
package com.milario.component.ui.mine.fix.manager.presenter;

import com.milario.common.base.IBasePresenter;
import com.milario.common.entity.ResponseBeanFix;
import com.milario.common.exception.ApiException;
import com.milario.common.rx.AbSubscriber;
import com.milario.component.ui.mine.fix.manager.model.RegionalModelApi;
import com.milario.component.ui.mine.fix.manager.model.entity.ManagerDataEntity;
import com.milario.component.ui.mine.fix.manager.view.IManagerStatisticsView;
import com.milario.uistatus.UiStatusController;
import com.milario.utils.GsonUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.HashMap;
import java.util.Map;

public class ManagerStatisticsPresenter implements IBasePresenter {

    IManagerStatisticsView mView;
    RegionalModelApi modelApi;

    public ManagerStatisticsPresenter(IManagerStatisticsView mView) {
        this.mView = mView;
        modelApi = new RegionalModelApi();
    }

    public void loadStatistics(String id) {
        Map<String, String> map = new HashMap<>();
        // String.valueOf lets a null id through without failing here; it is sent as the text
        // "null".
        map.put("id", String.valueOf(id));
        // bindUntilEvent(ActivityEvent.DESTROY) ends the subscription when the activity is
        // destroyed, so no callback reaches a destroyed view.
        modelApi.loadStatistics(map)
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBeanFix>() {
                    @Override
                    public void OnSuccess(ResponseBeanFix t) {

                        try {
                            if (t.code == 1) {
                                // Serializing t.data back to JSON and parsing it again turns the
                                // untyped payload into a ManagerDataEntity; a shape mismatch
                                // throws and lands in the catch below.
                                String json = GsonUtils.getInstance().toJson(t.data);
                                ManagerDataEntity managerDataEntity = GsonUtils.getInstance().fromJson(json, ManagerDataEntity.class);
                                mView.loadStatisticsSuccess(managerDataEntity);
                                // bindBaseView follows the data delivery and runs only for code 1.
                                mView.bindBaseView();
                            } else {
                                mView.toast(String.valueOf(t.msg));
                                mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                            }
                        } catch (Exception e) {
                            // Any exception from parsing or from the view calls ends in
                            // LOAD_ERROR, with no toast.
                            e.printStackTrace();
                            mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                        }

                    }

                    @Override
                    public void OnFail(ApiException e) {
                        // A request failure toasts the error message and sets LOAD_ERROR, the same
                        // visible result as a non-1 code.
                        mView.toast(String.valueOf(e.getMsg()));
                        mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }

}
