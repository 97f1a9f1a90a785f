package com.milario.component.ui.find.client.presenter;

import com.milario.common.base.IBasePresenter;
import com.milario.common.entity.ResponseBeanFix;
import com.milario.common.exception.ApiException;
import com.milario.common.rx.AbSubscriber;
import com.milario.component.ui.find.client.model.ClientApiModel;
import com.milario.component.ui.find.client.model.entity.ClientGoodDetailsEntity;
import com.milario.component.ui.find.client.view.IClientMaintainDetailsView;
import com.milario.uistatus.UiStatusController;
import com.milario.utils.FixValues;
import com.milario.utils.GsonUtils;
import com.socks.library.KLog;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.HashMap;
import java.util.Map;

/**
 * Loads one goods item's details for the maintenance details screen and maps the outcome onto the
 * view's status codes.
 */
public class ClientMaintainDetailsPresenter implements IBasePresenter {

    IClientMaintainDetailsView mView;
    ClientApiModel model;
    public ClientMaintainDetailsPresenter(IClientMaintainDetailsView view){
        this.mView = view;
        model = new ClientApiModel();
    }

    /**获取商品详情*/
    public void getGoodDetails(String id){
        Map<String,String> map = new HashMap<>();
        map.put("id", FixValues.fixStr2(id));
        KLog.e(GsonUtils.getInstance().toJson(map));
        // The request is bound to the activity's DESTROY event, so no callback reaches the view
        // after the activity is gone.
        model.getGoodDetails(map).compose(mView.bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new AbSubscriber<ResponseBeanFix>() {
            @Override
            public void OnSuccess(ResponseBeanFix responseBeanFix) {
                try {
                    // Only code 1 counts as success. Any other code shows LOAD_ERROR and the server
                    // message.
                    if (responseBeanFix.code == 1){
                        // The data is written back to JSON and read again as the entity. A shape
                        // mismatch throws into the catch, which also shows LOAD_ERROR.
                        String datastr = GsonUtils.getInstance().toJson(responseBeanFix.data);
                        ClientGoodDetailsEntity entity = GsonUtils.getInstance().fromJson(datastr, ClientGoodDetailsEntity.class);
                        mView.setGoodDetails(entity);
                        mView.bindUiStatus(UiStatusController.CONTENT);
                    }else {
                        mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                        mView.toast(String.valueOf(responseBeanFix.msg));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                }
            }

            @Override
            public void OnFail(ApiException e) {
                // A failed request uses NETWORK_ERROR, which differs from the LOAD_ERROR used for a
                // rejected or unparseable reply.
                mView.bindUiStatus(UiStatusController.NETWORK_ERROR);
                mView.toast(String.valueOf(e.getMsg()));
            }

            @Override
            public void OnCompleted() {

            }
        });
    }
}
