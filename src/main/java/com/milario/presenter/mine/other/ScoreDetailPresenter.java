/*
 * Loads the current user's score history one page at a time through MineModel and reports it to
 * IScoreDetailView, switching the page status between CONTENT and LOAD_ERROR. Each request sends
 * the open id, the caller's page number and a fixed page size of 10, bound to the activity's
 * DESTROY event.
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
import com.milario.view.mine.other.IScoreDetailView;
import com.trello.rxlifecycle2.android.ActivityEvent;

//积分  presenter
public class ScoreDetailPresenter implements IBasePresenter {
    IScoreDetailView mView;
    MineModel model;
    //明细信息bean
    ScoreListEntity entity;

    /**
     * A load never fills this field, because getScoreDetail parses into a local variable of the
     * same name that shadows it; only setEntity changes it.
     */
    public ScoreListEntity getEntity() {
        return entity;
    }

    public void setEntity(ScoreListEntity entity) {
        this.entity = entity;
    }

    public ScoreDetailPresenter(IScoreDetailView view) {
        this.mView = view;
        model = new MineModel();
    }

    /**
     * 获取积分明细
     */
    public void getScoreDetail(int page) {
        if (model == null) model = new MineModel();
        String openId = UserInfoManager.getUser().openId;
        // The page number is sent as given, and the presenter keeps no paging state, so the caller
        // must track which page comes next.
        model.getScoreDetail(openId, page, 10).compose(mView.bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new AbSubscriber<ResponseBean>() {
            @Override
            public void OnSuccess(ResponseBean responseBean) {
                try {
                    String json = GsonUtils.getInstance().toJson(responseBean.data);
                    ScoreListEntity entity = GsonUtils.getInstance().fromJson(json, ScoreListEntity.class);
                    // The view gets the data before CONTENT. On every failure, getScoreFail comes
                    // before LOAD_ERROR.
                    mView.getScoreDetailSuccess(entity);
                    mView.bindUiStatus(UiStatusController.CONTENT);
                } catch (Exception e) {
                    e.printStackTrace();
                    mView.getScoreFail();
                    mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                }
            }

            @Override
            public void OnFail(ApiException e) {
                // A failed request makes the same two calls as a parse failure, but nothing is
                // printed and no toast is shown.
                mView.getScoreFail();
                mView.bindUiStatus(UiStatusController.LOAD_ERROR);
            }

            @Override
            public void OnCompleted() {

            }
        });
    }

}
