/*
 * Loads one page of a car's order history and passes it to IClientMaintenanceTimeView. The
 * constructor keeps the view and creates its own ClientApiModel. subscribeCarOrderList builds the
 * request map, sends it through the model and ends the request stream at the activity's DESTROY
 * event, so no callback reaches the view after that point. Parsed data goes to setCarOrderList
 * with CONTENT. A parse failure instead sends an empty CarOrderListEntity together with
 * LOAD_ERROR.
 */
package com.milario.component.ui.find.client.presenter;

import com.milario.common.base.IBasePresenter;
import com.milario.common.entity.ResponseBeanFix;
import com.milario.common.exception.ApiException;
import com.milario.common.rx.AbSubscriber;
import com.milario.component.ui.find.client.model.ClientApiModel;
import com.milario.component.ui.find.client.model.entity.CarOrderListEntity;
import com.milario.component.ui.find.client.view.IClientMaintenanceTimeView;
import com.milario.model.helper.UserInfoManager;
import com.milario.uistatus.UiStatusController;
import com.milario.utils.GsonUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.HashMap;
import java.util.Map;

/**
 *维修时序
 */

public class ClientMaintenanceTimePresenter implements IBasePresenter {
    IClientMaintenanceTimeView mView;
    ClientApiModel model;
    public ClientMaintenanceTimePresenter(IClientMaintenanceTimeView view){
        this.mView = view;
        model = new ClientApiModel();
    }

    /**
     * carId and page are sent as decimal strings. For example, carId 12 and page 1 become car_id
     * "12" and page "1". user_id reads openId from UserInfoManager.getUser(), so a user must be
     * present when this is called.
     */
    public void subscribeCarOrderList(int carId , int page){
        Map<String,String> map = new HashMap<>();
        map.put("car_id",String.valueOf(carId));
        map.put("user_id",UserInfoManager.getUser().openId);
        map.put("page",String.valueOf(page));
        model.subscribeCarOrderList(map).compose(mView.bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new AbSubscriber<ResponseBeanFix>() {
            @Override
            public void OnSuccess(ResponseBeanFix responseBeanFix) {
                // fix.code is not checked here: any reply that reaches OnSuccess is parsed and
                // shown with CONTENT.
                try {
                    String datastr = GsonUtils.getInstance().toJson(responseBeanFix.data);
                    CarOrderListEntity entity = GsonUtils.getInstance().fromJson(datastr, CarOrderListEntity.class);
                    mView.setCarOrderList(entity);
                    mView.bindUiStatus(UiStatusController.CONTENT);
                }catch (Exception e){
                    mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                    // The view receives an empty entity here, so a parse failure replaces the
                    // shown data. OnFail leaves that data as it was.
                    mView.setCarOrderList(new CarOrderListEntity());
                    e.printStackTrace();
                }
            }

            @Override
            public void OnFail(ApiException e) {
                // A failed request only sets LOAD_ERROR. The list is not replaced.
                mView.bindUiStatus(UiStatusController.LOAD_ERROR);
            }

            @Override
            public void OnCompleted() {

            }
        });
    }
}
