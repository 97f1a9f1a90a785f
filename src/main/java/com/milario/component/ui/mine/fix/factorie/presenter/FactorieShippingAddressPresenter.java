/*
 * Presenter for a shipping-address screen. getAddressLists loads the saved addresses and
 * delAddress removes one. Both show progress, bind the request to the activity's DESTROY event,
 * and hide progress as soon as any reply or failure arrives. A reply code of 1 counts as success.
 * The view gets the parsed FactorieAddressListEntity for the list and, after a delete, the
 * position that the caller passed in.
 */
package com.milario.component.ui.mine.fix.factorie.presenter;

import com.milario.common.base.IBasePresenter;
import com.milario.common.entity.ResponseBeanFix;
import com.milario.common.exception.ApiException;
import com.milario.common.rx.AbSubscriber;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieAddressListEntity;
import com.milario.component.ui.mine.fix.factorie.model.FactorieApiModel;
import com.milario.component.ui.mine.fix.factorie.view.IFactorieShippingAddressView;
import com.milario.uistatus.UiStatusController;
import com.milario.utils.GsonUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.Map;

public class FactorieShippingAddressPresenter implements IBasePresenter {

    /**
     * Receives the address list, delete results, toasts and UI status, and supplies the lifecycle
     * transformer.
     */
    IFactorieShippingAddressView mView;
    FactorieApiModel model;

    public FactorieShippingAddressPresenter(IFactorieShippingAddressView view) {
        this.mView = view;
        model = new FactorieApiModel();
    }


    /**
     * The model call takes no parameter map, so the request carries nothing from this presenter.
     */
    public void getAddressLists() {
        mView.showProgress();
        model.getAddressLists().compose(mView.<ResponseBeanFix>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBeanFix>() {
                    @Override
                    public void OnSuccess(ResponseBeanFix t) {
                        mView.hideProgress();
                        try {

                        // A code other than 1 and a parse or callback exception both end in
                        // bindUiStatus(LOAD_ERROR). OnFail hides the progress and shows the
                        // message.
                        if (t.code == 1) {
                            // t.data is written to JSON and read back into
                            // FactorieAddressListEntity before reaching the view.
                            String json = GsonUtils.getInstance().toJson(t.data);
                            FactorieAddressListEntity response = GsonUtils.getInstance().fromJson(json, FactorieAddressListEntity.class);
                            mView.setAddressList(response);
                        } else {
                            mView.toast(String.valueOf(t.msg));
                            mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                        }
                        } catch (Exception e) {
                            e.printStackTrace();
                            mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                        }
                    }

                    @Override
                    public void OnFail(ApiException t) {
                        mView.hideProgress();
                        mView.toast(String.valueOf(t.getMsg()));

                    }

                    @Override
                    public void OnCompleted() {

                    }
                });

    }

    /**
     * 删除我的收货地址
     *
     * @param map
     * @param postion
     */
    public void delAddress(Map<String, String> map, int postion) {
        // The caller builds the request map, which is passed to the model as is. On code 1 the
        // view gets delAddressSuccess with the same postion.
        mView.showProgress();
        model.delAddress(map).compose(mView.<ResponseBeanFix>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBeanFix>() {
                    @Override
                    public void OnSuccess(ResponseBeanFix t) {
                        mView.hideProgress();
                        try {

                        if (t.code == 1) {
                            mView.delAddressSuccess(postion);
                        } else {
                            mView.toast(String.valueOf(t.msg));
                            // A failed delete also sets LOAD_ERROR, the same value used when the
                            // list fails to load.
                            mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                        }
                        } catch (Exception e) {
                            e.printStackTrace();
                            mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                        }
                    }

                    @Override
                    public void OnFail(ApiException t) {
                        // A failed request only hides the progress. No toast is shown and the UI
                        // status is not changed.
                        mView.hideProgress();

                    }

                    @Override
                    public void OnCompleted() {

                    }
                });

    }


}
