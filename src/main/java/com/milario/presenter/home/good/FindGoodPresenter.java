/*
 * Fetches the suggested-goods list for a title and shows it in the find-goods view, setting the
 * view's status to CONTENT, LOAD_ERROR or NETWORK_ERROR. The title goes straight to MainModel with
 * no form body built here, and no openid is sent.
 */
package com.milario.presenter.home.good;

import com.milario.common.base.IBasePresenter;
import com.milario.common.entity.ResponseBean;
import com.milario.common.exception.ApiException;
import com.milario.common.rx.AbSubscriber;
import com.milario.model.MainModel;
import com.milario.model.entity.FindGoodsEntity;
import com.milario.uistatus.UiStatusController;
import com.milario.utils.GsonUtils;
import com.milario.view.home.good.IFindGoodView;
import com.trello.rxlifecycle2.android.ActivityEvent;

public class FindGoodPresenter implements IBasePresenter {
    /**
     * Public and created with the presenter, so it exists before the first request.
     */
    public MainModel mainModel = new MainModel();
    IFindGoodView mView;

    public FindGoodPresenter(IFindGoodView mView) {

        this.mView = mView;
    }

    /**
     * 获取猜你想找列表
     */
    public void getFindGoodsList(String title) {

        // Bound to DESTROY, so no callback runs after the activity is destroyed.
        mainModel.getFindGoodsTitle(title)
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean result) {
                        try {
                            //这里是拿到的数据
                            String data = GsonUtils.getInstance().toJson(result.data);
                            // A null payload parses to null and is still passed to the view; an
                            // exception thrown there gives LOAD_ERROR.
                            FindGoodsEntity entity = GsonUtils.getInstance().fromJson(data, FindGoodsEntity.class);
                            mView.setFindGoodsList(entity);
                            mView.bindUiStatus(UiStatusController.CONTENT);
                        } catch (Exception e) {
                            e.printStackTrace();
                            mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        // A failed request gives NETWORK_ERROR and an unreadable response gives
                        // LOAD_ERROR, the same split as the other list presenters.
                        mView.bindUiStatus(UiStatusController.NETWORK_ERROR);
                    }

                    @Override
                    public void OnCompleted() {

                    }

                });
    }
}
