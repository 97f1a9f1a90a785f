/*
 * Loads one page of goods for a fragment and maps the outcome to a UI status. getGoodsList passes
 * the user's openId with the page, plate, sort, class and filter arguments to
 * MainModel.getNewGoodsList and binds the request to the fragment's DESTROY event. It parses
 * result.data into SortGoodsList by a JSON round trip, then shows EMPTY_DATA, delivers the list
 * with CONTENT, or sets LOAD_ERROR or NETWORK_ERROR. No LOADING status is set before the request.
 */
package com.milario.presenter.home.good;

import com.milario.common.base.IBasePresenter;
import com.milario.common.entity.ResponseBean;
import com.milario.common.exception.ApiException;
import com.milario.common.rx.AbSubscriber;
import com.milario.model.MainModel;
import com.milario.model.entity.SortGoodsList;
import com.milario.model.helper.UserInfoManager;
import com.milario.uistatus.UiStatusController;
import com.milario.utils.GsonUtils;
import com.milario.view.home.good.IGoodsListFragmentView;
import com.trello.rxlifecycle2.android.FragmentEvent;

public class GoodsListFragmentPresenter implements IBasePresenter {

    /**
     * Both fields are public and set only in the constructor.
     */
    public IGoodsListFragmentView mView;

    public MainModel mainModel;

    public GoodsListFragmentPresenter(IGoodsListFragmentView view) {
        this.mView = view;
        mainModel = new MainModel();
    }

    /**
     * 获取商品列表
     *
     * @param pageSize
     * @param pageIndex
     * @param plateId
     * @param sort
     * @param filter
     */
    public void getGoodsList(int pageIndex, int pageSize, String plateId, String sort, String classId, int filter) {
        // total is checked on every response, so a page with total 0 sets EMPTY_DATA whatever
        // pageIndex was asked for.
        mainModel.getNewGoodsList(UserInfoManager.getUser().openId, pageIndex, pageSize, plateId, sort, classId, filter)
                .compose(mView.<ResponseBean>bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean result) {
                        try {
                            String jsonElements = GsonUtils.getInstance().toJson(result.data);
                            SortGoodsList entit = GsonUtils.getInstance().fromJson(jsonElements, SortGoodsList.class);
                            // A total of 0 sets EMPTY_DATA and does not deliver the list. If
                            // parsing yields null, reading total throws into the catch, which sets
                            // status 3.
                            if (entit.total == 0) {
                                mView.bindUiStatus(UiStatusController.EMPTY_DATA);
                            } else {
                                // The list is delivered before CONTENT is set.
                                mView.goodsListSuccess(entit);
                                mView.bindUiStatus(UiStatusController.CONTENT);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        e.printStackTrace();
                        // Network failures set NETWORK_ERROR, separate from the LOAD_ERROR used for
                        // parse errors.
                        mView.bindUiStatus(UiStatusController.NETWORK_ERROR);
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });

    }

}
