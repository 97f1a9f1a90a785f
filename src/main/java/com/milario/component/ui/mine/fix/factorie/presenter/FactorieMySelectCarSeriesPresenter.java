/*
 * Loads lists of car series entries by integer id and submits a caller-built selection map.
 * getCarCarm and brandToModel each send one id and parse the reply's data into a list of
 * FactorieCarSeriesEntity for the view. meAddPinpai posts the map and reports either success or
 * the server message. Every request uses the presenter's own FactorieApiModel and is bound to the
 * activity's destroy event. Only getCarCarm reports failures through the status view.
 */
package com.milario.component.ui.mine.fix.factorie.presenter;

import com.milario.common.base.IBasePresenter;
import com.milario.common.entity.ResponseBeanFix;
import com.milario.common.exception.ApiException;
import com.milario.common.rx.AbSubscriber;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieCarSeriesEntity;
import com.milario.component.ui.mine.fix.factorie.model.FactorieApiModel;
import com.milario.component.ui.mine.fix.factorie.view.IFactorieMySelectCarSeriesView;
import com.milario.utils.GsonUtils;
import com.google.gson.reflect.TypeToken;
import com.milario.uistatus.UiStatusController;
import com.socks.library.KLog;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FactorieMySelectCarSeriesPresenter implements IBasePresenter {
    IFactorieMySelectCarSeriesView mView;
    FactorieApiModel model;

    public FactorieMySelectCarSeriesPresenter(IFactorieMySelectCarSeriesView view) {
        this.mView = view;
        model = new FactorieApiModel();
    }


    /**
     * The id is sent as its decimal string, so 42 becomes "42".
     */
    public void getCarCarm(int id) {
        Map<String, String> map = new HashMap<>();
        map.put("id", String.valueOf(id));
        model.getCarCarm(map).compose(mView.bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new AbSubscriber<ResponseBeanFix>() {
            @Override
            public void OnSuccess(ResponseBeanFix responseBeanFix) {
                mView.hideProgress();
                try {
                    if (responseBeanFix.code == 1) {
                        // CONTENT is set before parsing. If parsing or setCarCarm throws, the
                        // catch then overrides it with 3.
                        mView.bindUiStatus(UiStatusController.CONTENT);
                        String string = GsonUtils.getInstance().toJson(responseBeanFix.data);
                        // A TypeToken is needed because data is a JSON array. With a plain List
                        // class, Gson would lose the element type and build maps instead of
                        // entities.
                        List<FactorieCarSeriesEntity> list = GsonUtils.getInstance().fromJson(string, new TypeToken<List<FactorieCarSeriesEntity>>(){}.getType());
                        mView.setCarCarm(list);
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
                mView.toast(String.valueOf(e.getMsg()));
                // Unlike the non-1 code branch, a network or API failure also toasts the
                // exception's message.
                mView.bindUiStatus(UiStatusController.LOAD_ERROR);
            }

            @Override
            public void OnCompleted() {

            }
        });
    }

    /**
     * Takes a map with Object values, unlike the other requests here, so the caller can pass
     * values that are not strings. The map is logged as JSON under the "factorie" tag before it is
     * sent.
     */
    public void meAddPinpai(Map<String, Object> map) {
        KLog.e("factorie",GsonUtils.getInstance().toJson(map));
        mView.showProgress();
        model.meAddPinpai(map).compose(mView.bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new AbSubscriber<ResponseBeanFix>() {
            @Override
            public void OnSuccess(ResponseBeanFix responseBeanFix) {
                mView.hideProgress();
                try {
                    if (responseBeanFix.code == 1) {
                        mView.meAddPinpaiSuccess();
                    } else {
                        mView.toast(responseBeanFix.msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // If meAddPinpaiSuccess throws, the message from the successful reply is
                    // toasted.
                    mView.toast(responseBeanFix.msg);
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

    public void brandToModel(int id) {
        Map<String, String> map = new HashMap<>();
        map.put("id", String.valueOf(id));
        // No progress is shown or hidden here. A non-1 code leaves the view untouched, so the
        // screen keeps its previous status.
        model.brandToModel(map).compose(mView.bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new AbSubscriber<ResponseBeanFix>() {
            @Override
            public void OnSuccess(ResponseBeanFix responseBeanFix) {
                try {
                    if (responseBeanFix.code == 1) {
                        // As in getCarCarm, CONTENT is set before the list is parsed.
                        mView.bindUiStatus(UiStatusController.CONTENT);
                        String string = GsonUtils.getInstance().toJson(responseBeanFix.data);
                        List<FactorieCarSeriesEntity> list = GsonUtils.getInstance().fromJson(string, new TypeToken<List<FactorieCarSeriesEntity>>(){}.getType());
                        // The view gets the list after CONTENT was already set. A parse error is
                        // only printed, so the status stays CONTENT.
                        mView.setBrandToModel(list);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void OnCompleted() {

            }

            // A failed request ends here with no status change and no message.
            @Override
            public void OnFail(ApiException e) {

            }
        });
    }
}
