/*
 * Serves a keyword search screen with three independent requests keyed by the current user's
 * openId: loading search history, deleting it, and searching goods by name near a latitude and
 * longitude. The history load and the deletion show a progress indicator and close it in both
 * callbacks; the goods search runs without one and reaches the view only with a parsed result.
 * History is parsed as a list of GoodFindRecordEntity and goods as a list of FactoryFindEntity,
 * each through a Gson TypeToken because the target is a generic List.
 */
package com.milario.component.ui.find.client.presenter;

import com.milario.common.base.IBasePresenter;
import com.milario.common.entity.ResponseBeanFix;
import com.milario.common.exception.ApiException;
import com.milario.common.rx.AbSubscriber;
import com.milario.component.ui.find.client.model.ClientApiModel;
import com.milario.component.ui.find.client.model.entity.FactoryFindEntity;
import com.milario.component.ui.find.client.model.entity.GoodFindRecordEntity;
import com.milario.component.ui.find.client.view.IClientKeywordSearchView;
import com.milario.model.helper.UserInfoManager;
import com.milario.utils.GsonUtils;
import com.google.gson.reflect.TypeToken;
import com.milario.uistatus.UiStatusController;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ClientKeywordSearchPresenter implements IBasePresenter {

    /**
     * Both fields are public, so code outside the presenter can reach the view and the model
     * directly.
     */
    public IClientKeywordSearchView mView;
    public ClientApiModel model;

    public ClientKeywordSearchPresenter(IClientKeywordSearchView view) {
        this.mView = view;
        this.model = new ClientApiModel();
    }


    public void goodFindRecord() {
        mView.showProgress();
        Map<String,String> map = new HashMap<>();
        // getUser() must return a user here; the openId is dereferenced before the request starts,
        // and the other two methods do the same.
        map.put("user_id", UserInfoManager.getUser().openId);

        model.goodFindRecord(map).compose(mView.bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new AbSubscriber<ResponseBeanFix>() {
            @Override
            public void OnSuccess(ResponseBeanFix result) {
                mView.hideProgress();
                try {
                    if (result.code == 1) {
                        // CONTENT is set before parsing, so a parse failure afterwards switches
                        // it to 3 in the catch.
                        mView.bindUiStatus(UiStatusController.CONTENT);
                        String data = GsonUtils.getInstance().toJson(result.data);
                        // The anonymous TypeToken subclass keeps the List element type at runtime,
                        // so Gson builds GoodFindRecordEntity objects for each element.
                        List<GoodFindRecordEntity> invoiceListDataEntity = GsonUtils.getInstance()
                                .fromJson(data, new TypeToken<List<GoodFindRecordEntity>>() {
                                }.getType());
                        mView.setGoodFindRecord(invoiceListDataEntity);
                    }else{
                        mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    mView.hideProgress();
                    mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                }
            }
            @Override
            public void OnFail(ApiException e) {
                // A network failure sets the same LOAD_ERROR as a non-1 code but shows no toast.
                mView.hideProgress();
                // The view is left in the error state with no message, the same state an error
                // code gives.
                mView.bindUiStatus(UiStatusController.LOAD_ERROR);

            }

            @Override
            public void OnCompleted() {

            }
        });
    }

    //删除搜索历史记录
    public void goodDelFindRecord() {
        mView.showProgress();
        Map<String,String> map = new HashMap<>();
        map.put("user_id",UserInfoManager.getUser().openId);
        model.goodDelFindRecord(map).compose(mView.bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new AbSubscriber<ResponseBeanFix>() {
            @Override
            public void OnSuccess(ResponseBeanFix result) {
                mView.hideProgress();
                try {
                    if(result.code==1){
                        // The success callback runs before the server message is shown; both codes
                        // show result.msg.
                        mView.goodDelFindRecordSuccess();
                        mView.toast(String.valueOf(result.msg));
                    }else{
                        mView.toast(String.valueOf(result.msg));
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void OnFail(ApiException e) {
                // A failed deletion only closes the progress; the history on screen is not touched
                // and no message is shown.
                mView.hideProgress();
            }

            @Override
            public void OnCompleted() {

            }
        });
    }

    //查商品
    public void getGoodFindGood(String name, double latitude, double longitude) {
        Map<String,String> map = new HashMap<>();
        map.put("name",name);
        map.put("user_id", UserInfoManager.getUser().openId);
        // The coordinates are sent in Java's double text form, e.g. 31.2 becomes "31.2", and very
        // small magnitudes such as 0.0001 become "1.0E-4".
        map.put("latitude", String.valueOf(latitude));
        map.put("longitude", String.valueOf(longitude));

        model.getGoodFindGood(map).compose(mView.bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new AbSubscriber<ResponseBeanFix>() {
            @Override
            public void OnSuccess(ResponseBeanFix result) {
                try {
                    // Error codes, parse failures and network failures are all silent: the view
                    // gets no callback and keeps whatever results it already shows.
                    if (result.code == 1) {
                        String data = GsonUtils.getInstance().toJson(result.data);
                        List<FactoryFindEntity> factoryFindEntities = GsonUtils.getInstance()
                                .fromJson(data, new TypeToken<List<FactoryFindEntity>>(){}.getType());
                        mView.goodFindGoodSuccess(factoryFindEntities);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void OnFail(ApiException e) {
                // A failed search is only printed; no progress or screen state is changed.
                e.printStackTrace();
            }

            @Override
            public void OnCompleted() {

            }
        });
    }
}
