/*
 * Fetches the user's currency summary for an activity, keeps the latest parsed result in
 * scoreMineEntity and notifies IMoneyView. loadHuoBi is the only request and is bound to the
 * activity's DESTROY event. Success ends with bindBaseView; both failure paths end with
 * getHuoBiFail and LOAD_ERROR.
 */
package com.milario.presenter.mine.other;

import com.milario.common.base.IBasePresenter;
import com.milario.common.entity.ResponseBean;
import com.milario.common.exception.ApiException;
import com.milario.common.rx.AbSubscriber;
import com.milario.model.MineModel;
import com.milario.model.entity.ScoreMineEntity;
import com.milario.model.helper.UserInfoManager;
import com.milario.uistatus.UiStatusController;
import com.milario.utils.GsonUtils;
import com.milario.view.mine.other.IMoneyView;
import com.trello.rxlifecycle2.android.ActivityEvent;

public class MoneyPresenter implements IBasePresenter {
    IMoneyView mView;

    MineModel model;

    /**
     * Each successful loadHuoBi sets this before the view is told, so the view can read it through
     * the getter inside getHuoBiSuccess. A failed load leaves the previous value. Null data parses
     * to null and is stored as null.
     */
    ScoreMineEntity scoreMineEntity;

    public ScoreMineEntity getScoreMineEntity() {
        return scoreMineEntity;
    }

    public void setScoreMineEntity(ScoreMineEntity scoreMineEntity) {
        this.scoreMineEntity = scoreMineEntity;
    }

    public MoneyPresenter(IMoneyView mView) {
        this.mView = mView;
        model = new MineModel();
    }

    public void loadHuoBi() {
        if (model == null) {
            model = new MineModel();
        }
        model.getHuobi(UserInfoManager.getUser().openId)
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean entity) {
                        try {
                            String str = GsonUtils.getInstance().toJson(entity.data);
                            ScoreMineEntity scoreEntity = GsonUtils.getInstance().fromJson(str, ScoreMineEntity.class);
                            scoreMineEntity = scoreEntity;
                            mView.getHuoBiSuccess(scoreEntity);
                            mView.bindBaseView();
                        } catch (Exception ignore) {
                            mView.getHuoBiFail();
                            mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        mView.getHuoBiFail();
                        mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }
}
