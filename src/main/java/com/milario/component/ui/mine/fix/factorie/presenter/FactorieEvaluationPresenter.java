/*
 * Loads one existing evaluation for an order line, identified by order id, good id and attrs. It
 * parses the response into a FactoryEvaluateEntity and hands it to the evaluation view. Code 1
 * leads to the data being bound and the base view shown. A non-1 code, a parse error or a network
 * failure each set LOAD_ERROR and show a message.
 */
package com.milario.component.ui.mine.fix.factorie.presenter;

import com.milario.common.base.IBasePresenter;
import com.milario.common.entity.ResponseBeanFix;
import com.milario.common.exception.ApiException;
import com.milario.common.rx.AbSubscriber;
import com.milario.component.ui.mine.fix.factorie.entity.FactoryEvaluateEntity;
import com.milario.component.ui.mine.fix.factorie.model.FactorieApiModel;
import com.milario.component.ui.mine.fix.factorie.view.IFactorieEvaluationView;
import com.milario.uistatus.UiStatusController;
import com.milario.utils.GsonUtils;
import com.socks.library.KLog;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.HashMap;
import java.util.Map;

public class FactorieEvaluationPresenter implements IBasePresenter {

    IFactorieEvaluationView mView;
    FactorieApiModel model;

    public FactorieEvaluationPresenter(IFactorieEvaluationView mView) {
        this.mView = mView;
        model = new FactorieApiModel();
    }

    public void loadEvaluationInfo(String orderId, String goodId, String attrs) {
        Map<String, Object> map = new HashMap<>();
        map.put("order_id", orderId);
        map.put("good_id", goodId);
        map.put("attrs", attrs);
        // Logs the request map as JSON at error level before sending.
        KLog.e(GsonUtils.getInstance().toJson(map));
        model.loadEvaluationInfo(map).compose(mView.bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new AbSubscriber<ResponseBeanFix>() {
            @Override
            public void OnSuccess(ResponseBeanFix responseBean) {
                try {
                    if (responseBean.code == 1) {
                        // The untyped data is re-serialized and parsed as FactoryEvaluateEntity. A
                        // mismatch throws and falls into the catch below.
                        String json = GsonUtils.getInstance().toJson(responseBean.data);
                        FactoryEvaluateEntity evaluateEntity =
                                GsonUtils.getInstance().fromJson(json, FactoryEvaluateEntity.class);
                        mView.bindEvaluationData(evaluateEntity);
                        // bindBaseView runs only after the data is bound, so the view never shows
                        // its base layout without the evaluation.
                        mView.bindBaseView();
                    } else {
                        mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                        mView.toast(responseBean.msg);
                    }

                } catch (Exception e) {
                    // A parse failure is still shown with the server's msg, since responseBean is
                    // in scope here.
                    e.printStackTrace();
                    mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                    mView.toast(responseBean.msg);
                }
            }

            @Override
            public void OnFail(ApiException e) {
                mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                mView.toast(e.getMsg());
            }

            @Override
            public void OnCompleted() {

            }
        });

    }
}
