/*
 * Marks a health item as used for the signed-in user. useHealth shows progress, posts the openid
 * and the item id as an encrypted form body through MineModel, and ties the call to the activity
 * so it ends on DESTROY. Success hides the progress and calls useSuccess; failure hides it and
 * toasts the error message.
 */
package com.milario.presenter.find.health;

import com.milario.common.base.IBasePresenter;
import com.milario.common.entity.ResponseBean;
import com.milario.common.exception.ApiException;
import com.milario.common.net.NetUtils;
import com.milario.common.rx.AbSubscriber;
import com.milario.model.MineModel;
import com.milario.model.helper.UserInfoManager;
import com.milario.view.find.health.IHealthUseView;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.HashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

public class HealthUsePresenter implements IBasePresenter {

    IHealthUseView mView;
    MineModel model;

    public HealthUsePresenter(IHealthUseView mView) {
        this.mView = mView;
        model = new MineModel();
    }

    public void useHealth(String id) {
        if (model == null) {
            model = new MineModel();
        }
        mView.showProgress();
        Map<String, String> params = new HashMap<String, String>();
        params.put("openid", UserInfoManager.getUser().openId);
        params.put("id", id);
        RequestBody body = FormBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), NetUtils.encrypt(params));
        model.useHealth(body)
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean value) {
                        mView.hideProgress();
                        mView.useSuccess();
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
}
