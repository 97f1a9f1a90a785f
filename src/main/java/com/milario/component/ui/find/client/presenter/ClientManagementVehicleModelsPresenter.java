/*
 * Loads the paged vehicle-model list and changes which model is the default, reporting to
 * IClientManagementVehicleModelsView. getCarlist drives the list's UI status between CONTENT and
 * LOAD_ERROR. changeDefault wraps its request in showProgress and hideProgress and reports only
 * through setDefaultSuccess or a toast. Both calls go through the one ClientApiModel created in
 * the constructor, and both end with the activity's DESTROY event.
 */
package com.milario.component.ui.find.client.presenter;

import com.milario.common.base.IBasePresenter;
import com.milario.common.entity.ResponseBeanFix;
import com.milario.common.exception.ApiException;
import com.milario.common.rx.AbSubscriber;
import com.milario.component.ui.find.client.model.ClientApiModel;
import com.milario.component.ui.find.client.model.entity.CarlistEntity;
import com.milario.component.ui.find.client.view.IClientManagementVehicleModelsView;
import com.milario.uistatus.UiStatusController;
import com.milario.utils.GsonUtils;
import com.socks.library.KLog;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.HashMap;
import java.util.Map;

/**
 *车型管理
 */

public class ClientManagementVehicleModelsPresenter implements IBasePresenter {
    IClientManagementVehicleModelsView mView;
    ClientApiModel model;
    public ClientManagementVehicleModelsPresenter(IClientManagementVehicleModelsView view){
        this.mView = view;
        model = new ClientApiModel();
    }

    /**
     * A value of -1 means no filter, and that key is left out of the request. For example,
     * getCarlist(2, -1, 7) sends page "2" and good_id "7" with no factory_id. code_id is sent
     * under the key good_id.
     */
    public void getCarlist(int page , int factory_id , int code_id){
        Map<String,String> map = new HashMap<>();
        map.put("page",String.valueOf(page));
        if (factory_id!=-1){
            map.put("factory_id",String.valueOf(factory_id));
        }
        if (code_id!=-1){
            map.put("good_id",String.valueOf(code_id));
        }
        KLog.e(GsonUtils.getInstance().toJson(map));
        model.getCarlist(map).compose(mView.bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new AbSubscriber<ResponseBeanFix>() {
            @Override
            public void OnSuccess(ResponseBeanFix fix) {
                try {
                    // Only code 1 updates the list. Rejections and parse failures both end in
                    // LOAD_ERROR.
                    if (fix.code==1){
                        String datastr = GsonUtils.getInstance().toJson(fix.data);
                        CarlistEntity entity = GsonUtils.getInstance().fromJson(datastr, CarlistEntity.class);
                        mView.setCarlist(entity);
                        mView.bindUiStatus(UiStatusController.CONTENT);
                    } else {
                        mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                }
            }

            // A failed request shows the same LOAD_ERROR as a rejected reply, so the view cannot
            // tell the two apart.
            @Override
            public void OnFail(ApiException e) {
                e.printStackTrace();
                mView.bindUiStatus(UiStatusController.LOAD_ERROR);
            }

            @Override
            public void OnCompleted() {

            }
        });
    }

    /**设置默认*/
    public void changeDefault(int id , int oldPosition, int selectindex){
        // Progress is shown before the request. Every reply path, success or failure, hides it
        // before doing anything else. Only id is sent. oldPosition and selectindex stay local and
        // are handed back unchanged to setDefaultSuccess on code 1.
        mView.showProgress();
        Map<String,String> map = new HashMap<>();
        map.put("id",String.valueOf(id));
        model.setCartypes(map).compose(mView.bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new AbSubscriber<ResponseBeanFix>() {
            @Override
            public void OnSuccess(ResponseBeanFix fix) {
                mView.hideProgress();
                try {
                    if (fix.code==1){
                        mView.setDefaultSuccess(oldPosition,selectindex);
                    }else {
                        mView.toast(String.valueOf(fix.msg));
                    }
                }catch (Exception e){
                    // The catch also toasts the server message, so an exception thrown from
                    // setDefaultSuccess ends in the same toast as a rejection.
                    e.printStackTrace();
                    mView.toast(String.valueOf(fix.msg));
                }
            }

            @Override
            public void OnFail(ApiException e) {
                // A failed request only hides the progress, and the user sees no message.
                e.printStackTrace();
                mView.hideProgress();
            }

            @Override
            public void OnCompleted() {

            }
        });
    }
}
