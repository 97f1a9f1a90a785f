/*
 * Loads one page of the user's currency history for an activity and reports the outcome to
 * IMoneyDetailView. The request uses the current user's openid and is bound to the activity's
 * DESTROY event. Every outcome sets a UI status: CONTENT on success, LOAD_ERROR otherwise.
 */
package com.milario.presenter.mine.other;

import com.milario.common.base.IBasePresenter;
import com.milario.common.entity.ResponseBean;
import com.milario.common.exception.ApiException;
import com.milario.common.rx.AbSubscriber;
import com.milario.model.MineModel;
import com.milario.model.entity.ScoreListEntity;
import com.milario.model.helper.UserInfoManager;
import com.milario.uistatus.UiStatusController;
import com.milario.utils.GsonUtils;
import com.milario.view.mine.other.IMoneyDetailView;
import com.trello.rxlifecycle2.android.ActivityEvent;

public class MoneyDetailPresenter implements IBasePresenter {
    IMoneyDetailView mView;

    MineModel model;

    public MoneyDetailPresenter(IMoneyDetailView mView) {
        this.mView = mView;
        model = new MineModel();
    }


    /**
     * The openid and page number go to the model as plain arguments, so this presenter builds no
     * form body. Each failure path calls getDetailFail before LOAD_ERROR, whether the request
     * failed or its data could not be parsed into ScoreListEntity.
     */
    public void getHuobiDetail(int page) {
        if (model == null) {
            model = new MineModel();
        }
        model.getHuobiDetail(UserInfoManager.getUser().openId, page)
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean entity) {
                        try {
                            // data is written back to JSON and parsed as ScoreListEntity. A throw
                            // from the view calls inside this try also ends in the failure pair.
                            String str = GsonUtils.getInstance().toJson(entity.data);
                            ScoreListEntity scoreEntity = GsonUtils.getInstance().fromJson(str, ScoreListEntity.class);
                            mView.getDetailSuccess(scoreEntity);
                            mView.bindUiStatus(UiStatusController.CONTENT);
                        } catch (Exception e) {
                            e.printStackTrace();
                            mView.getDetailFail();
                            mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        mView.getDetailFail();
                        mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }
}
