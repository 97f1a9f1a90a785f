/*
 * Loads a page of the current user's topic history and keeps the latest page in topics. The
 * request sends fedId, huoToken and the page index as a string and is bound to DESTROY. The data
 * field becomes a TopicEntity through a GsonUtils JSON round trip, then success or fail is called
 * on ITopicHistoryView along with a page status.
 */
package com.milario.presenter.home.huo;

import com.milario.common.base.IBasePresenter;
import com.milario.common.entity.ResponseBean;
import com.milario.common.exception.ApiException;
import com.milario.common.rx.AbSubscriber;
import com.milario.model.HuoModel;
import com.milario.model.bean.TopicEntity;
import com.milario.model.helper.UserInfoManager;
import com.milario.uistatus.UiStatusController;
import com.milario.utils.GsonUtils;
import com.milario.view.home.huo.ITopicHistoryView;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.ArrayList;
import java.util.List;

public class TopicHistoryPresenter implements IBasePresenter {
    /**
     * Replaced, not appended to, by each successful page, so loading page 2 drops page 1 from this
     * list.
     */
    List<TopicEntity.Topic> topics = new ArrayList<>();
    HuoModel model;
    ITopicHistoryView mView;

    public TopicHistoryPresenter(ITopicHistoryView view) {
        this.mView = view;
        model = new HuoModel();
    }

    public void getTopicHistory(int index) {
        if (model == null) {
            model = new HuoModel();
        }
        model.getHistoryTopics(UserInfoManager.getUser().fedId, UserInfoManager.getUser().huoToken, String.valueOf(index)).compose(mView.<ResponseBean>bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new AbSubscriber<ResponseBean>() {
            @Override
            public void OnSuccess(ResponseBean t) {
                try {
                    String st = GsonUtils.getInstance().toJson(t.data);
                    TopicEntity entity = GsonUtils.getInstance().fromJson(st, TopicEntity.class);
                    // A null entity sets EMPTY_DATA, a parse error LOAD_ERROR and a request
                    // failure NETWORK_ERROR. Only the request-failure path calls hideProgress, and
                    // this presenter never calls showProgress.
                    if (entity == null) {
                        mView.fail();
                        mView.bindUiStatus(UiStatusController.EMPTY_DATA);
                    } else {
                        topics = entity.topics;
                        mView.success(entity.topics);
                        mView.bindBaseView();
                    }
                } catch (Exception e) {
                    mView.fail();
                    mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                }
            }

            @Override
            public void OnFail(ApiException e) {
                mView.fail();
                mView.hideProgress();
                mView.bindUiStatus(UiStatusController.NETWORK_ERROR);
            }

            @Override
            public void OnCompleted() {

            }
        });
    }
}
