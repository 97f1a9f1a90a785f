/*
 * Lists the user's saved items page by page and removes single items. getCollections requests a
 * page of ten for the logged-in user's openId and hands the parsed CollectionList to the view with
 * CONTENT. deleteCollect cancels one item and reports back the list position the caller passed, so
 * the view can drop that row. Both requests are bound to the activity and stop at DESTROY.
 */
package com.milario.presenter.mine.other;

import com.milario.common.base.IBasePresenter;
import com.milario.common.entity.ResponseBean;
import com.milario.common.exception.ApiException;
import com.milario.common.rx.AbSubscriber;
import com.milario.model.MineModel;
import com.milario.model.entity.CollectionList;
import com.milario.model.helper.UserInfoManager;
import com.milario.uistatus.UiStatusController;
import com.milario.utils.GsonUtils;
import com.milario.view.mine.other.ICollectionVIew;
import com.trello.rxlifecycle2.android.ActivityEvent;

public class CollectionPresenter implements IBasePresenter {

    ICollectionVIew mView;
    MineModel model;

    public CollectionPresenter(ICollectionVIew mView) {
        this.mView = mView;
        model = new MineModel();
    }

    /**
     * 加载数据
     *
     * @param page
     */
    public void getCollections(int page) {
        if (model == null) {
            model = new MineModel();
        }
        // Page size is fixed at 10. The page number is passed through unchanged, so the caller
        // decides whether paging starts at 0 or 1.
        model.myCollection(page, 10, UserInfoManager.getUser().openId)
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean bean) {
                        try {
                            // Round-trips bean.data through JSON to map it onto CollectionList.
                            String json = GsonUtils.getInstance().toJson(bean.data);
                            CollectionList list = GsonUtils.getInstance().fromJson(json, CollectionList.class);
                            mView.getCollectsSuccess(list);
                            mView.bindUiStatus(UiStatusController.CONTENT);
                        } catch (Exception e) {
                            // Parse failures and request failures end the same way: LOAD_ERROR,
                            // then fail().
                            mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                            mView.fail();
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                        mView.fail();

                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }

    /**
     * 删除我的收藏
     *
     * @param collectId
     * @param position
     */
    public void deleteCollect(String collectId, int position) {
        if (model == null) {
            model = new MineModel();
        }
        // Progress is shown here and hidden on both outcomes before the result callback runs.
        mView.showProgress();
        model.cancelCollect(collectId, UserInfoManager.getUser().openId)
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean bean) {
                        mView.hideProgress();
                        // position is never sent to the server; it is only echoed back so the view
                        // knows which row collectId belonged to.
                        mView.cancelSuccess(position);
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        mView.hideProgress();
                        mView.cancelFail();
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }


}
