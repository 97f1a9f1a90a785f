/*
 * Fetches the signed-in user's score after a health payment and hands it to the success screen.
 * loadScore shows progress, requests the score by openid through MineModel, and ties the request
 * to the activity so it stops on DESTROY. Both callbacks hide the progress before doing anything
 * else.
 */
package com.milario.presenter.find.health;

import com.milario.common.base.IBasePresenter;
import com.milario.common.entity.ResponseBean;
import com.milario.common.exception.ApiException;
import com.milario.common.rx.AbSubscriber;
import com.milario.model.MineModel;
import com.milario.model.entity.ScoreMineEntity;
import com.milario.model.helper.UserInfoManager;
import com.milario.utils.GsonUtils;
import com.milario.view.find.health.IHealthPaySuccessView;
import com.trello.rxlifecycle2.android.ActivityEvent;

public class HealthPaySuccessPresenter implements IBasePresenter {

    IHealthPaySuccessView mView;
    MineModel model;

    public HealthPaySuccessPresenter(IHealthPaySuccessView mView) {
        this.mView = mView;
        model = new MineModel();
    }

    public void loadScore() {
        if (model == null) {
            model = new MineModel();
        }
        mView.showProgress();
        // Unlike the other health calls, this passes the openid straight to the model rather than
        // an encrypted form body.
        model.getScore(UserInfoManager.getUser().openId)
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean value) {
                        mView.hideProgress();
                        try {
                            // The payload is converted to ScoreMineEntity through a JSON round
                            // trip. getScoreSuccess can receive null when the payload is null,
                            // because that case does not throw.
                            String body = GsonUtils.getInstance().toJson(value.data);
                            final ScoreMineEntity scoreDetailEntity = GsonUtils.getInstance().fromJson(body, ScoreMineEntity.class);
                            mView.getScoreSuccess(scoreDetailEntity);
                        } catch (Exception e) {
                            mView.toast(value.msg);
                        }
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
