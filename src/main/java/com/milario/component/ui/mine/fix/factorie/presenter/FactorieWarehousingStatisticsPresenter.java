/*
 * Requests inventory statistics for a good id, a time value and a page, and passes the parsed
 * FactorieInTotalInventoryEntity to an activity-bound view. The RxJava chain is disposed on the
 * activity's destroy event. A code-1 response yields CONTENT, and every other outcome ends in
 * LOAD_ERROR.
 */
package com.milario.component.ui.mine.fix.factorie.presenter;

import com.milario.common.base.IBasePresenter;
import com.milario.common.entity.ResponseBeanFix;
import com.milario.common.exception.ApiException;
import com.milario.common.rx.AbSubscriber;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieInTotalInventoryEntity;
import com.milario.component.ui.mine.fix.factorie.model.FactorieApiModel;
import com.milario.component.ui.mine.fix.factorie.view.IFactorieWarehousingStatisticsView;
import com.milario.uistatus.UiStatusController;
import com.milario.utils.GsonUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.HashMap;
import java.util.Map;

public class FactorieWarehousingStatisticsPresenter implements IBasePresenter {

    IFactorieWarehousingStatisticsView mView;

    FactorieApiModel model;

    public FactorieWarehousingStatisticsPresenter(IFactorieWarehousingStatisticsView view) {
        mView = view;
        model = new FactorieApiModel();
    }

    /**
     * An id of -1 sends an empty good_id: id -1 gives good_id="" and id 12 gives good_id="12".
     * time and page are sent exactly as given.
     */
    public void addTotalInvoice(int id, String time,String page){
        Map<String,String> map = new HashMap<>();
        if(id == -1){
            map.put("good_id","");
        }else{
            map.put("good_id", String.valueOf(id));
        }
        map.put("time",time);
        map.put("page",page);

        // The request goes through inInventory, whose result is bound to ActivityEvent.DESTROY so
        // no callback reaches a destroyed activity.
        model
                .inInventory(map)
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBeanFix>() {
                    @Override
                    public void OnSuccess(ResponseBeanFix fix) {

                        try {
                            // On code 1 the entity reaches the view first and CONTENT follows.
                            // Any other code shows the server message and then sets LOAD_ERROR.
                            if(fix.code == 1){
                                // fix.data is re-serialized and parsed again to get the typed
                                // entity.
                                String json = GsonUtils.getInstance().toJson(fix.data);
                                FactorieInTotalInventoryEntity entity = GsonUtils.getInstance().fromJson(json,FactorieInTotalInventoryEntity.class);
                                mView.inInventorySuccess(entity);
                                mView.bindUiStatus(UiStatusController.CONTENT);
                            }else{
                                mView.toast(String.valueOf(fix.msg));
                                mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                            }
                        }catch (Exception e){
                            // A parse failure sets LOAD_ERROR and shows no message.
                            mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                            e.printStackTrace();
                        }
                    }

                    // Transport failures set LOAD_ERROR without a toast, so only a non-1 server
                    // code shows a message.
                    @Override
                    public void OnFail(ApiException e) {
                        mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }
}
