/*
 * Loads pages of history articles from HuoModel for IHistoryView, parsing bean.data through Gson
 * into a HistoryEntity and passing its articles to searchSuccess. A non-empty page also switches
 * the view to its content state, and every failure path sets LOAD_ERROR.
 */
package com.milario.presenter.home.huo;

import com.milario.common.base.IBasePresenter;
import com.milario.common.entity.ResponseBean;
import com.milario.common.exception.ApiException;
import com.milario.common.rx.AbSubscriber;
import com.milario.model.HuoModel;
import com.milario.model.entity.HistoryEntity;
import com.milario.uistatus.UiStatusController;
import com.milario.utils.GsonUtils;
import com.milario.view.home.huo.IHistoryView;
import com.trello.rxlifecycle2.android.ActivityEvent;

/**
 * 历史记录
 */
public class HistoryPresenter implements IBasePresenter {

    IHistoryView mView;
    HuoModel model;

    public HistoryPresenter(IHistoryView mView) {
        this.mView = mView;
        model = new HuoModel();
    }

    public void onItemClick(int position) {

    }

    /**
     * 获取历史记录
     *
     * @param pageNum 页数
     */
    public void getHistory(int pageNum) {
        // pageNum goes straight to the model. The request is bound to DESTROY, so replies after
        // the activity is destroyed never reach the view. Progress is hidden only in OnFail; the
        // success path never calls hideProgress.
        if (model == null)
            model = new HuoModel();

        model.getHistory(pageNum)
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean bean) {
                        try {
                            // Writing the untyped bean.data back to JSON lets Gson map it onto
                            // HistoryEntity.
                            String json = GsonUtils.getInstance().toJson(bean.data);
                            HistoryEntity historyEntity = GsonUtils.getInstance().fromJson(json, HistoryEntity
                                    .class);

                            // A null body, null articles or an empty page all count as failure
                            // with LOAD_ERROR, so reading past the last page looks the same as bad
                            // data.
                            if (historyEntity == null || historyEntity.articles == null || historyEntity.articles
                                    .size() == 0) {
                                mView.searchFail();
                                mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                            } else {
                                mView.bindBaseView();
                                mView.searchSuccess(historyEntity.articles);
                            }
                        } catch (Exception e) {
                            // Parse errors, and exceptions from the view callbacks inside the try,
                            // also end here.
                            mView.searchFail();
                            mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        // A failed request sets LOAD_ERROR and hides progress but does not call
                        // searchFail.
                        mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                        mView.hideProgress();
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });

    }

}
