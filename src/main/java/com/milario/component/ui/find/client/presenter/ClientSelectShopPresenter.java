/*
 * Loads a page of shops for a selection screen. factoryList turns its arguments into a string
 * parameter map and passes it to ClientApiModel.factoryList, then routes the reply to the view.
 * The stream is bound to the view's lifecycle, so it ends at DESTROY. A reply with code 1 is
 * parsed into a ClientFactoryListEntity and handed to the view. A failed request shows its message
 * and sets LOAD_ERROR.
 */
package com.milario.component.ui.find.client.presenter;

import com.milario.common.base.IBasePresenter;
import com.milario.common.entity.ResponseBeanFix;
import com.milario.common.exception.ApiException;
import com.milario.common.rx.AbSubscriber;
import com.milario.component.ui.find.client.model.ClientApiModel;
import com.milario.component.ui.find.client.model.entity.ClientFactoryListEntity;
import com.milario.component.ui.find.client.view.IClientSelectShopView;
import com.milario.uistatus.UiStatusController;
import com.milario.utils.GsonUtils;
import com.socks.library.KLog;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.HashMap;
import java.util.Map;

public class ClientSelectShopPresenter implements IBasePresenter {
    ClientApiModel model;
    IClientSelectShopView mView;

    public ClientSelectShopPresenter(IClientSelectShopView view) {
        this.mView = view;
        model = new ClientApiModel();
    }

    /**
     * Numeric arguments are sent as their String.valueOf text: page 2 becomes "2" and lat 31.5
     * becomes "31.5". name and city go into the map unchanged. No progress indicator is shown for
     * this call.
     */
    public void factoryList(int page, double lat, double lng, String name, String city, int isHost, int isCarCarm) {
        Map<String, String> map = new HashMap<>();
        map.put("page", String.valueOf(page));
        map.put("latitude", String.valueOf(lat));
        map.put("longitude", String.valueOf(lng));
        map.put("name", name);
        map.put("city", city);
        // car_id is sent only for a positive value. With 0 or a negative number the key is left
        // out of the request.
        if (isCarCarm > 0) {
            map.put("car_id", String.valueOf(isCarCarm));
        }
        // The isHost argument travels under the key type.
        map.put("type", String.valueOf(isHost));
        KLog.e(GsonUtils.getInstance().toJson(map));
        model.factoryList(map)
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBeanFix>() {
                    @Override
                    public void OnSuccess(ResponseBeanFix t) {
                        try {
                            // Any code other than 1 is ignored. No view method is called and the
                            // UI status stays as it was.
                            if (t.code == 1) {
                                String json = GsonUtils.getInstance().toJson(t.data);
                                ClientFactoryListEntity entity = GsonUtils.getInstance().fromJson(json, ClientFactoryListEntity.class);
                                mView.factoryListSuccess(entity);
                                // Runs only after factoryListSuccess returns. If that call throws,
                                // bindBaseView is skipped.
                                mView.bindBaseView();
                            }
                        } catch (Exception e) {
                            // A parse or view exception ends in the same LOAD_ERROR that OnFail
                            // sets.
                            mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        mView.toast(e.getMsg());
                        mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }

}
