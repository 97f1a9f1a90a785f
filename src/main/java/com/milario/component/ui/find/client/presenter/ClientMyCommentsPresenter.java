/*
 * Fetches the data for the comments screen: the score data for one order and the details of one
 * appointment order. Both are shown through IClientMyCommentsView with CONTENT or LOAD_ERROR. Each
 * request goes through the ClientApiModel created in the constructor and ends with the activity's
 * DESTROY event. subscribeScoreData calls hideProgress on every reply without calling showProgress
 * itself, so it closes any progress shown by the caller.
 */
package com.milario.component.ui.find.client.presenter;

import com.milario.common.base.IBasePresenter;
import com.milario.common.entity.ResponseBeanFix;
import com.milario.common.exception.ApiException;
import com.milario.common.rx.AbSubscriber;
import com.milario.component.ui.find.client.model.ClientApiModel;
import com.milario.component.ui.find.client.model.entity.ScoreDataEntity;
import com.milario.component.ui.find.client.model.entity.SubscribeFindOneEntity;
import com.milario.component.ui.find.client.view.IClientMyCommentsView;
import com.milario.model.helper.UserInfoManager;
import com.milario.uistatus.UiStatusController;
import com.milario.utils.GsonUtils;
import com.socks.library.KLog;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.HashMap;
import java.util.Map;

public class ClientMyCommentsPresenter implements IBasePresenter {
    IClientMyCommentsView mView;
    ClientApiModel model;
    public ClientMyCommentsPresenter(IClientMyCommentsView view){
        mView = view;
        model = new ClientApiModel();
    }

    /**获取评价数据*/
    public void subscribeScoreData(String orderNum){
        Map<String,String> map = new HashMap<>();
        // orderNum is sent as given. user_id reads the current user's openId, so a user must be
        // present.
        map.put("orderNum",orderNum);
        map.put("user_id", UserInfoManager.getUser().openId);
        model.subscribeScoreData(map).compose(mView.bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new AbSubscriber<ResponseBeanFix>() {
            @Override
            public void OnSuccess(ResponseBeanFix fix) {
                // Progress is hidden before the code is checked, so it also closes on rejected and
                // unparseable replies.
                mView.hideProgress();
                try {
                    if (fix.code==1){
                        String datastr = GsonUtils.getInstance().toJson(fix.data);
                        ScoreDataEntity entity = GsonUtils.getInstance().fromJson(datastr, ScoreDataEntity.class);
                        // The entity reaches the view before CONTENT is set. If scoreDataSuccess
                        // throws, the catch switches the view to LOAD_ERROR.
                        mView.scoreDataSuccess(entity);
                        mView.bindUiStatus(UiStatusController.CONTENT);
                    }else {
                        mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                }
            }

            @Override
            public void OnFail(ApiException e) {
                // A failure sets LOAD_ERROR and hides the progress, and no toast is shown.
                mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                mView.hideProgress();
            }

            @Override
            public void OnCompleted() {

            }
        });

    }
    /**获取预约订单*/
    public void subscribeFindOne(String orderNum,String latitude,String longitude){
        Map<String,String> map = new HashMap<>();
        // The order number goes under the key orerNum. latitude and longitude are passed through
        // as strings without any checks.
        map.put("orerNum",orderNum);
        map.put("latitude",latitude);
        map.put("longitude",longitude);
        KLog.e(GsonUtils.getInstance().toJson(map));
        model.subscribeFindOne(map).compose(mView.bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new AbSubscriber<ResponseBeanFix>() {
            @Override
            public void OnSuccess(ResponseBeanFix fix) {
                try {
                    // Only code 1 shows the order with CONTENT. Rejections and parse failures
                    // both end in LOAD_ERROR.
                    if (fix.code==1){
                        String datastr = GsonUtils.getInstance().toJson(fix.data);
                        SubscribeFindOneEntity entity = GsonUtils.getInstance().fromJson(datastr, SubscribeFindOneEntity.class);
                        mView.subscribeFindOneSuccess(entity);
                        mView.bindUiStatus(UiStatusController.CONTENT);
                    }else {
                        mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                }
            }

            @Override
            public void OnFail(ApiException e) {
                // A failed request sets LOAD_ERROR and shows no toast.
                mView.bindUiStatus(UiStatusController.LOAD_ERROR);
            }

            @Override
            public void OnCompleted() {

            }
        });
    }
}
