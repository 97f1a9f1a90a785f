/*
 * Loads the list of health plans for the signed-in user and drives the plan screen's content and
 * load state. loadHealth posts only the openid as an encrypted form body, shows no progress
 * indicator, and binds the request to the activity's DESTROY event. On success the list inside the
 * parsed HealthList is bound and the base view is shown. Otherwise the view is told the data
 * failed and is switched to LOAD_ERROR.
 */
package com.milario.presenter.find.health;

import com.milario.common.base.IBasePresenter;
import com.milario.common.entity.ResponseBean;
import com.milario.common.exception.ApiException;
import com.milario.common.net.NetUtils;
import com.milario.common.rx.AbSubscriber;
import com.milario.model.MineModel;
import com.milario.model.entity.HealthList;
import com.milario.model.helper.UserInfoManager;
import com.milario.uistatus.UiStatusController;
import com.milario.utils.GsonUtils;
import com.milario.view.find.health.IHealthPlanView;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.HashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

public class HealthPlanPresenter implements IBasePresenter {

    IHealthPlanView mView;
    MineModel model;

    public HealthPlanPresenter(IHealthPlanView mView) {
        this.mView = mView;
        model = new MineModel();
    }

    public void loadHealth() {
        if (model == null) {
            model = new MineModel();
        }
        Map<String, String> params = new HashMap<String, String>();
        params.put("openid", UserInfoManager.getUser().openId);
        // NetUtils.encrypt turns the parameter map into the string that becomes the form body; the
        // media type only labels it as URL-encoded UTF-8.
        RequestBody body = FormBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), NetUtils.encrypt(params));
        model.loadHealth(body)
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean value) {
                        try {
                            String body = GsonUtils.getInstance().toJson(value.data);
                            // If the payload is null, entity is null and reading entity.list
                            // throws a NullPointerException, which the catch turns into the error
                            // state.
                            final HealthList entity = GsonUtils.getInstance().fromJson(body, HealthList.class);
                            mView.bindData(entity.list);
                            // bindBaseView runs only after bindData has returned without throwing.
                            mView.bindBaseView();
                        } catch (Exception e) {
                            // The parse-failure and OnFail paths both call bindDataFail and
                            // bindUiStatus(LOAD_ERROR), so they leave the view in the same state.
                            mView.bindDataFail();
                            mView.toast(value.msg);
                            mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        // Here the toast comes before bindDataFail, the reverse of the order on
                        // the parse-failure path.
                        mView.toast(e.getMsg());
                        mView.bindDataFail();
                        mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }
}
