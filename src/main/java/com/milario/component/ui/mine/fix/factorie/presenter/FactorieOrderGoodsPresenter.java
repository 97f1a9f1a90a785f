/*
 * Loads the goods of one order by order_id and hands the parsed list to the view, with the request
 * tied to the activity's DESTROY event. The request map is logged as JSON before sending. On
 * success the list goes to bindGoodsData and then bindBaseView; a parse error or network failure
 * sets LOAD_ERROR instead.
 */
package com.milario.component.ui.mine.fix.factorie.presenter;

import com.milario.common.base.IBasePresenter;
import com.milario.common.entity.ResponseBeanFix;
import com.milario.common.exception.ApiException;
import com.milario.common.rx.AbSubscriber;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieOrderGoodsBean;
import com.milario.component.ui.mine.fix.factorie.model.FactorieApiModel;
import com.milario.component.ui.mine.fix.factorie.view.IFactorieOrderGoodsView;
import com.milario.utils.GsonUtils;
import com.google.gson.reflect.TypeToken;
import com.milario.uistatus.UiStatusController;
import com.socks.library.KLog;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FactorieOrderGoodsPresenter implements IBasePresenter {
    IFactorieOrderGoodsView mView;
    FactorieApiModel model;

    public FactorieOrderGoodsPresenter(IFactorieOrderGoodsView mView) {
        this.mView = mView;
        this.model = new FactorieApiModel();
    }

    public void loadFacOrderGoods(String order_id) {
        Map<String, String> map = new HashMap<>();
        // order_id is stored as given; HashMap accepts null, so a null id is put in the map as
        // null.
        map.put("order_id", order_id);
        // Logs the outgoing parameters as JSON at error level through KLog.
        KLog.e(GsonUtils.getInstance().toJson(map));
        model.loadFacOrderGoods(map)
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBeanFix>() {
                    @Override
                    public void OnSuccess(ResponseBeanFix responseBeanFix) {
                        // The response code is not checked: whatever `data` holds is parsed as a
                        // goods list. Any exception or failure is logged and shows the load
                        // error status, whose retry loads the goods again.
                        try {
                            String json = GsonUtils.getInstance().toJson(responseBeanFix.data);
                            // The TypeToken keeps the generic element type, so Gson returns
                            // FactorieOrderGoodsBean objects rather than maps.
                            List<FactorieOrderGoodsBean> goodsList = GsonUtils.getInstance().fromJson(json,new TypeToken<List<FactorieOrderGoodsBean>>() {
                            }.getType());
                            // bindGoodsData runs before bindBaseView; if either throws, the catch
                            // below logs the exception and sets LOAD_ERROR.
                            mView.bindGoodsData(goodsList);
                            mView.bindBaseView();
                        } catch (Exception e) {
                            KLog.e(e);
                            mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        KLog.e(e);
                        mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }


}
