/*
 * Supports picking a car's production year and configuration. getCarYears lists years for a brand,
 * factory and model. getCarfirm lists configurations for a model, displacement and year. getVolume
 * fetches the engine oil volume for a parameter map built by the caller. The first two show
 * progress, set the page status, and on a failed request toast the message before showing
 * LOAD_ERROR. getVolume never changes the page status and ends in a getVolumeSuccess call on every
 * path, using "5" when no volume can be read.
 */
package com.milario.component.ui.find.client.presenter;

import com.milario.common.base.IBasePresenter;
import com.milario.common.entity.ResponseBeanFix;
import com.milario.common.exception.ApiException;
import com.milario.common.rx.AbSubscriber;
import com.milario.component.ui.find.client.model.ClientApiModel;
import com.milario.component.ui.find.client.model.entity.CarYearsEntity;
import com.milario.component.ui.find.client.model.entity.CarfirmEntity;
import com.milario.component.ui.find.client.view.IClientSelectProductionYearView;
import com.milario.utils.GsonUtils;
import com.google.gson.reflect.TypeToken;
import com.milario.uistatus.UiStatusController;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ClientSelectProductionYearPresenter implements IBasePresenter {

    IClientSelectProductionYearView mView;
    ClientApiModel model;

    public ClientSelectProductionYearPresenter(IClientSelectProductionYearView mView) {
        this.mView = mView;
        model = new ClientApiModel();
    }

    /**
     * The three selections are sent as cm_brand, cm_factory and cm_model through the model's
     * getCarYearsNew request.
     */
    public void getCarYears(String carBrand, String carFactory, String carModel) {

        Map<String, String> param = new HashMap<>();
        param.put("cm_brand", carBrand);
        param.put("cm_factory", carFactory);
        param.put("cm_model", carModel);

        mView.showProgress();
        model.getCarYearsNew(param)
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBeanFix>() {
                    @Override
                    public void OnSuccess(ResponseBeanFix responseBeanFix) {
                        // Progress is hidden before the code is checked, so it clears on every
                        // successful response, including error codes.
                        mView.hideProgress();
                        try {
                            if (responseBeanFix.code == 1) {
                                // CONTENT is set before parsing. If parsing throws, the catch
                                // below replaces it with LOAD_ERROR.
                                mView.bindUiStatus(UiStatusController.CONTENT);
                                String dataJson = GsonUtils.getInstance().toJson(responseBeanFix.data);
                                // The TypeToken keeps the generic element type, so Gson builds
                                // CarYearsEntity objects rather than maps.
                                List<CarYearsEntity> entityList = GsonUtils.getInstance().fromJson(dataJson, new TypeToken<List<CarYearsEntity>>() {
                                }.getType());
                                mView.setCarYears(entityList);
                            } else {
                                // A non-1 code gives LOAD_ERROR with no message.
                                mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        mView.hideProgress();
                        // A network failure shows the error message and LOAD_ERROR. A non-1 code
                        // gives LOAD_ERROR with no message.
                        mView.toast(String.valueOf(e.getMsg()));
                        mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });

    }

    /**
     * Follows the same flow as getCarYears, with the keys models, displacement and year. CONTENT
     * is set before parsing, so a Gson error replaces it with LOAD_ERROR.
     */
    public void getCarfirm(String models, String displacement, String year) {

        Map<String, String> param = new HashMap<>();
        param.put("models", models);
        param.put("displacement", displacement);
        param.put("year", year);

        mView.showProgress();
        model.getCarfirm(param)
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBeanFix>() {
                    @Override
                    public void OnSuccess(ResponseBeanFix responseBeanFix) {
                        mView.hideProgress();
                        try {
                            if (responseBeanFix.code == 1) {
                                mView.bindUiStatus(UiStatusController.CONTENT);
                                String dataJson = GsonUtils.getInstance().toJson(responseBeanFix.data);
                                // The TypeToken makes Gson build a list of CarfirmEntity objects.
                                List<CarfirmEntity> entityList = GsonUtils.getInstance().fromJson(dataJson, new TypeToken<List<CarfirmEntity>>() {
                                }.getType());
                                mView.setCarfirm(entityList);
                            } else {
                                mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        mView.hideProgress();
                        // A failed request toasts its message and then shows LOAD_ERROR.
                        mView.toast(String.valueOf(e.getMsg()));
                        mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });

    }

    /**
     * The caller's map is sent as is, and the same instance is passed back to the view together
     * with the volume.
     */
    public void getVolume(Map<String, String> param) {

        mView.showProgress();
        model.getVolume(param)
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBeanFix>() {
                    @Override
                    public void OnSuccess(ResponseBeanFix responseBeanFix) {
                        mView.hideProgress();
                        try {
                            // The volume is read from data whatever the response code. If data is
                            // null, Gson writes "null", fromJson returns null, and reading
                            // cm_engineoil_volume throws, so the catch below supplies the
                            // fallback.
                            String dataJson = GsonUtils.getInstance().toJson(responseBeanFix.data);
                            CarYearsEntity entity = GsonUtils.getInstance().fromJson(dataJson, CarYearsEntity.class);
                            mView.getVolumeSuccess(param, entity.cm_engineoil_volume);
                        } catch (Exception e) {
                            //解析失败时使用默认油量
                            mView.getVolumeSuccess(param, "5");
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        mView.hideProgress();
                        // A failed request passes the same "5" as a parse error, so the view gets
                        // getVolumeSuccess on every outcome.
                        mView.getVolumeSuccess(param, "5");
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });

    }


}
