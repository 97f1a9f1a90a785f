/*
 * Fetches one page of category goods from MainModel, with the page size fixed at 10, and reports
 * the result to the fragment view. The response's data is turned back into JSON and parsed as a
 * JDGoodsList. The view then gets goodsListSuccess or goodsListFail, followed by a UI status. The
 * request is bound to the fragment lifecycle, so no results are delivered after DESTROY.
 */
package com.milario.component.ui.home.market.four.fragment;

import com.milario.common.base.IBasePresenter;
import com.milario.common.entity.ResponseBean;
import com.milario.common.exception.ApiException;
import com.milario.common.rx.AbSubscriber;
import com.milario.model.MainModel;
import com.milario.model.entity.JDGoodsList;
import com.milario.uistatus.UiStatusController;
import com.milario.utils.GsonUtils;
import com.trello.rxlifecycle2.android.FragmentEvent;

/**
 * 京东分类页 商品列表
 */

public class JdGoodsPresenter implements IBasePresenter {

    IJdGoodsFragmentView mView;
    MainModel model;

    public JdGoodsPresenter(IJdGoodsFragmentView view) {
        this.mView = view;
        model = new MainModel();
    }

    /**
     * All three values are sent as strings; the size 10 must match the pageNum * 10 checks in the
     * fragment.
     */
    public void getGoodsTypeList(int pageNum, int cateId) {
        model.getJdGoodsList(String.valueOf(cateId), String.valueOf(pageNum), String.valueOf(10))
                .compose(mView.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean bean) {
                        try {
                            Object data = bean.data;
                            // data is typed Object, so it is written out to JSON and parsed again
                            // to get a typed JDGoodsList.
                            String toJson = GsonUtils.getInstance().toJson(data);
                            JDGoodsList jdGoodsList = GsonUtils.getInstance().fromJson(toJson, JDGoodsList.class);

                            // A zero total is reported as null, the same as a missing body; both
                            // branches then set CONTENT.
                            if (jdGoodsList == null || jdGoodsList.total == 0) {
                                mView.goodsListSuccess(null);
                                mView.bindUiStatus(UiStatusController.CONTENT);
                            } else {
                                mView.goodsListSuccess(jdGoodsList);
                                mView.bindUiStatus(UiStatusController.CONTENT);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            // A parse failure shows the load-error state without calling either
                            // list callback on the view.
                            mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        e.printStackTrace();
                        // The failure callback runs first, so the fragment ends its refresh or
                        // rolls back pageNum before the network-error state is shown.
                        mView.goodsListFail();
                        mView.bindUiStatus(UiStatusController.NETWORK_ERROR);
                    }

                    @Override
                    public void OnCompleted() {
                    }
                });
    }
}
