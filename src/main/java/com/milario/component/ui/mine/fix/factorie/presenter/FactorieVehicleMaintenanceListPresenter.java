/*
 * Loads a list of car brands and removes them, either one entry at a time or with a single call
 * that sends no id, through FactorieApiModel with RxJava chains bound to the activity's destroy
 * event. meCarBrand always hands the view a result: the parsed list on code 1, or null on every
 * failure path followed by LOAD_ERROR, so the view's meCarBrandSuccess must accept null. Both
 * delete methods show progress, hide it on each response, and report success through deleteSuccess
 * with the caller's position and flag.
 */
package com.milario.component.ui.mine.fix.factorie.presenter;

import com.milario.common.base.IBasePresenter;
import com.milario.common.entity.ResponseBeanFix;
import com.milario.common.exception.ApiException;
import com.milario.common.rx.AbSubscriber;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieVehicleMaintenanceListEntity;
import com.milario.component.ui.mine.fix.factorie.model.FactorieApiModel;
import com.milario.component.ui.mine.fix.factorie.view.IFactorieVehicleMaintenanceListView;
import com.milario.utils.GsonUtils;
import com.google.gson.reflect.TypeToken;
import com.milario.uistatus.UiStatusController;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FactorieVehicleMaintenanceListPresenter implements IBasePresenter {

    IFactorieVehicleMaintenanceListView mView;

    FactorieApiModel model;

    public FactorieVehicleMaintenanceListPresenter(IFactorieVehicleMaintenanceListView view) {
        mView = view;
        model = new FactorieApiModel();
    }

    public void meCarBrand(){

        model
                .meCarBrand()
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBeanFix>() {

                    @Override
                    public void OnSuccess(ResponseBeanFix fix) {

                        try {
                            if(fix.code == 1){

                                String json = GsonUtils.getInstance().toJson(fix.data);
                                // TypeToken keeps the generic element type so Gson yields
                                // FactorieVehicleMaintenanceListEntity objects instead of generic
                                // maps.
                                List<FactorieVehicleMaintenanceListEntity> list = GsonUtils.getInstance().fromJson(json,new TypeToken<List<FactorieVehicleMaintenanceListEntity>>(){}.getType());
                                mView.meCarBrandSuccess(list);
                                // The success path restores the layout through bindBaseView rather
                                // than bindUiStatus(CONTENT).
                                mView.bindBaseView();
                            }else{
                                mView.meCarBrandSuccess(null);
                                mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                            }
                        }catch (Exception e){
                            // A parse failure, or an exception thrown by the view's own success
                            // callback, lands here and is reported the same way as a server error.
                            mView.meCarBrandSuccess(null);
                            mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        // The view gets null before the status change, the same order as the other
                        // failure paths.
                        mView.meCarBrandSuccess(null);
                        mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }

    /**
     * id is sent to the server; position and isAll are never sent and are only handed back
     * unchanged to deleteSuccess.
     */
    public void deleteBrand(int id, int position, boolean isAll){
        mView.showProgress();
        Map<String,String> map = new HashMap<>();
        map.put("id",String.valueOf(id));
        model
                .deleteBrand(map)
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBeanFix>() {
                    @Override
                    public void OnSuccess(ResponseBeanFix fix) {
                        mView.hideProgress();
                        if(fix.code == 1){

                            mView.deleteSuccess(position,isAll);
                        }else{

                            // fix.msg is passed directly, without the String.valueOf wrapping used
                            // by the other presenters in this package.
                            mView.toast(fix.msg);
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        mView.hideProgress();
                        mView.toast(e.getMsg());
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }

    /**
     * Sends only type "0" to the addAllBrand endpoint, with no id, and on code 1 calls the same
     * deleteSuccess as deleteBrand with the given position and flag.
     */
    public void deleteAllBrand(int position, final boolean flag){

        mView.showProgress();
        Map<String,String> map = new HashMap<>();
        map.put("type","0");
        model
                .addAllBrand(map)
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBeanFix>() {
                    @Override
                    public void OnSuccess(ResponseBeanFix fix) {
                        mView.hideProgress();

                        try {
                            if(fix.code == 1){
                                mView.deleteSuccess(position, flag);
                            }else{
                                mView.toast(fix.msg);
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }

                    // A transport failure only hides the progress; no message is shown.
                    @Override
                    public void OnFail(ApiException e) {
                        mView.hideProgress();
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }
}
