/*
 * Loads a goods item's evaluation list and its reply list through MainModel and hands each result
 * to an activity-bound view. Both requests send the logged-in user's openId with the caller's
 * goods id, page, page size and evaluation type. Each subscription is bound to the activity's
 * DESTROY event. Each response payload is serialized to JSON with Gson and parsed again into a
 * typed entity. Only the evaluation list request also switches the view's UI status between
 * content and load error.
 */
package com.milario.presenter.home;

import com.milario.common.base.IBasePresenter;
import com.milario.common.entity.ResponseBean;
import com.milario.common.exception.ApiException;
import com.milario.common.rx.AbSubscriber;
import com.milario.model.MainModel;
import com.milario.model.entity.EvaluateList;
import com.milario.model.entity.IGDListReplyEntity;
import com.milario.model.helper.UserInfoManager;
import com.milario.uistatus.UiStatusController;
import com.milario.utils.GsonUtils;
import com.milario.view.home.IEvaluateListView;
import com.trello.rxlifecycle2.android.ActivityEvent;

public class EvaluatePresenter implements IBasePresenter {
    /**
     * Receives results and supplies the lifecycle binding used by both requests.
     */
    IEvaluateListView mView;
    MainModel model;

    public EvaluatePresenter(IEvaluateListView view) {
        this.mView = view;
        model = new MainModel();
    }
    /**
     * 获取评价列表
     */
    public void getEvaluateList(String goodsId, int page, int pageSize, String evaluateType) {
        // The field is set in the constructor but is package-visible, so it is rebuilt here if it
        // has been set to null since.
        if(model == null) {
            model = new MainModel();
        }
        model.getEvaluateList(UserInfoManager.getUser().openId, goodsId, page, pageSize, evaluateType)
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new AbSubscriber<ResponseBean>() {
            @Override
            public void OnSuccess(ResponseBean data) {
                try {
                    // Rebuilds the payload as an EvaluateList via a Gson JSON round trip; any
                    // exception here, including one from the view callbacks, goes to the catch,
                    // which reports failure and the error status.
                    String json = GsonUtils.getInstance().toJson(data.data);
                    EvaluateList evaluateList = GsonUtils.getInstance().fromJson(json, EvaluateList.class);
                    mView.getEvaluateSuccess(evaluateList);
                    mView.bindUiStatus(UiStatusController.CONTENT);
                }catch (Exception e) {
                    e.printStackTrace();
                    mView.getEvaluateFail();
                    mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                }
            }

            @Override
            public void OnFail(ApiException e) {
                e.printStackTrace();
                // An API failure reports the failed load but leaves the view's UI status as it
                // was, unlike the conversion failure path above.
                mView.getEvaluateFail();
            }

            @Override
            public void OnCompleted() {

            }
        });
    }
    /**
     * 获取评价回复列表
     */
    public void getListReply(String goodsId, int page, int pageSize, String evaluateType) {
        // Unlike getEvaluateList, only success reaches the view; conversion and API errors are
        // printed and nothing is shown.
        model.getListReply(UserInfoManager.getUser().openId, goodsId, page, pageSize, evaluateType)
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new AbSubscriber<ResponseBean>() {
            @Override
            public void OnSuccess(ResponseBean data) {
                try {
                    String json = GsonUtils.getInstance().toJson(data.data);
                    IGDListReplyEntity evaluateList = GsonUtils.getInstance().fromJson(json, IGDListReplyEntity.class);
                    mView.getEvaluateReplySuccess(evaluateList);
                }catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void OnFail(ApiException e) {
                e.printStackTrace();
            }

            @Override
            public void OnCompleted() {

            }
        });
    }
}
