/*
 * Backs the receive screen with two requests. receiveHealth fetches the offered item by id alone,
 * with no openid and no progress indicator. On success it hands the HealthEntity to
 * receiveHealthSuccess before showing the base view. receive then submits the id, the key and the
 * user's openid with a progress indicator, and either calls receiveSuccess or toasts the error.
 * Both requests build encrypted form bodies, go through MineModel and are dropped when the
 * activity reaches DESTROY.
 */
package com.milario.presenter.find.health;

import com.milario.common.base.IBasePresenter;
import com.milario.common.entity.ResponseBean;
import com.milario.common.exception.ApiException;
import com.milario.common.net.NetUtils;
import com.milario.common.rx.AbSubscriber;
import com.milario.model.MineModel;
import com.milario.model.entity.HealthEntity;
import com.milario.model.helper.UserInfoManager;
import com.milario.uistatus.UiStatusController;
import com.milario.utils.GsonUtils;
import com.milario.view.find.health.IReceiveHealthView;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.HashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Loads a health item offered to the user and claims it with a key for the user's openid.
 */
public class ReceiveHealthPresenter implements IBasePresenter {

    IReceiveHealthView mView;
    MineModel model;

    public ReceiveHealthPresenter(IReceiveHealthView mView) {
        this.mView = mView;
        model = new MineModel();
    }

    public void receiveHealth(String id) {
        if (model == null) {
            model = new MineModel();
        }
        Map<String, String> params = new HashMap<String, String>();
        // Only the id is sent here; UserInfoManager is not read by this load.
        params.put("id", id);
        RequestBody body = FormBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), NetUtils.encrypt(params));
        model.receiveHealth(body)
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean value) {
                        try {
                            String body = GsonUtils.getInstance().toJson(value.data);
                            // A null payload gives a null entity, which is passed on to
                            // receiveHealthSuccess rather than treated as an error.
                            final HealthEntity entity = GsonUtils.getInstance().fromJson(body, HealthEntity.class);
                            // receiveHealthSuccess runs before bindBaseView. An exception in
                            // either ends in LOAD_ERROR with no toast.
                            mView.receiveHealthSuccess(entity);
                            mView.bindBaseView();
                        } catch (Exception e) {
                            mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        // Network errors show no message, only LOAD_ERROR.
                        mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }

    /**
     * key is sent as given alongside id and openid; nothing here checks it.
     */
    public void receive(String id, String key) {
        if (model == null) {
            model = new MineModel();
        }
        mView.showProgress();
        Map<String, String> params = new HashMap<String, String>();
        params.put("id", id);
        params.put("key", key);
        params.put("openid", UserInfoManager.getUser().openId);
        RequestBody body = FormBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), NetUtils.encrypt(params));
        model.receive(body)
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean value) {
                        // receiveSuccess is called before hideProgress, the reverse of the other
                        // success paths, so the progress indicator is still up while the view
                        // reacts.
                        mView.receiveSuccess();
                        mView.hideProgress();
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        // A rejected claim only hides the progress and toasts the error; the view
                        // gets no failure callback.
                        mView.hideProgress();
                        mView.toast(e.getMsg());
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }

}
