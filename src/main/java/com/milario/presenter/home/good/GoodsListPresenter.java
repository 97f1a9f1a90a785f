/*
 * Backs a goods list activity: it subscribes to a goods item, loads pages of goods, and loads shop
 * details in two ways. Each method passes the current user's openId to a MainModel call, binds it
 * to the activity's DESTROY event and reports through IGoodsListView. The list and shop methods
 * parse result.data into an entity by a JSON round trip through GsonUtils, while getSubscribe
 * takes a raw okhttp ResponseBody and does not read it.
 */
package com.milario.presenter.home.good;

import com.milario.common.base.IBasePresenter;
import com.milario.common.entity.ResponseBean;
import com.milario.common.exception.ApiException;
import com.milario.common.rx.AbSubscriber;
import com.milario.model.MainModel;
import com.milario.model.entity.ShopDetailEntity;
import com.milario.model.entity.ShopTypeEntity;
import com.milario.model.entity.SortGoodsList;
import com.milario.model.helper.UserInfoManager;
import com.milario.uistatus.UiStatusController;
import com.milario.utils.GsonUtils;
import com.milario.view.home.good.IGoodsListView;
import com.trello.rxlifecycle2.android.ActivityEvent;

import okhttp3.ResponseBody;

public class GoodsListPresenter implements IBasePresenter {

    IGoodsListView mView;
    MainModel model;

    public GoodsListPresenter(IGoodsListView view) {
        this.mView = view;
        model = new MainModel();
    }

    /** 订阅 **/
    public void getSubscribe(String goodsId) {
        // The body is never read, so any successful response calls subscribeSuccess; only an
        // ApiException reaches subscribeFail.
        model.getSubscribe(UserInfoManager.getUser().openId, goodsId)
                .compose(this.mView.<ResponseBody>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBody>() {
                    @Override
                    public void OnSuccess(ResponseBody result) {
                        mView.subscribeSuccess();
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        mView.subscribeFail();
                    }

                    @Override
                    public void OnCompleted() {
                    }
                });
    }

    /**
     * 获取商品列表
     */
    public void getGoodsList(int pageIndex, int pageSize, String fristId, String price, String filter, int actionType, boolean showProgress) {
        // showProgress is optional, but hideProgress runs on every success and failure either way.
        if (showProgress){
            mView.showProgress();
        }

        // This method sets no UI status: an empty page, a parse error and a network failure all
        // reach the view as goodsListSuccess(null), so this call alone does not tell them apart.
        model.getNewGoodsList(UserInfoManager.getUser().openId, pageIndex, pageSize, fristId, price, filter, actionType)
                .compose(mView.<ResponseBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean result) {
                        mView.hideProgress();
                        try {
                            String jsonElements = GsonUtils.getInstance().toJson(result.data);
                            SortGoodsList entit = GsonUtils.getInstance().fromJson(jsonElements, SortGoodsList.class);
                            // A null entity throws on reading total and lands in the catch. If
                            // goodsListSuccess(entit) itself throws, the catch calls
                            // goodsListSuccess a second time, with null.
                            if (entit.total == 0) {
                                mView.goodsListSuccess(null);
                            } else {
                                mView.goodsListSuccess(entit);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            mView.goodsListSuccess(null);
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        mView.hideProgress();
                        mView.goodsListSuccess(null);
                    }

                    @Override
                    public void OnCompleted() {
                    }
                });

    }

    /**
     * 获取店铺详情
     * @param merchId
     * @param goodsId
     */
    public void getMerchDetail(String merchId, String goodsId) {
        model.getMerchDetail(UserInfoManager.getUser().openId, merchId, goodsId)
                .compose(mView.<ResponseBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean result) {
                        try {
                            String jsonElements = GsonUtils.getInstance().toJson(result.data);
                            ShopTypeEntity entity = GsonUtils.getInstance().fromJson(jsonElements, ShopTypeEntity.class);
                            // The parsed entity goes to the view without a null check, followed by
                            // CONTENT. Exceptions set LOAD_ERROR, and network failures set
                            // NETWORK_ERROR.
                            mView.setMerchDetail(entity);
                            mView.bindUiStatus(UiStatusController.CONTENT);
                        }catch (Exception e){
                            e.printStackTrace();
                            mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                        }
                    }
                    @Override
                    public void OnFail(ApiException e) {
                        mView.bindUiStatus(UiStatusController.NETWORK_ERROR);
                    }
                    @Override
                    public void OnCompleted() {
                    }
                });

    }

    /**
     * Same status handling as getMerchDetail, but it looks the shop up by goods id alone, parses
     * ShopDetailEntity and delivers it through setNewMerchDetail; a null entity is passed on and
     * CONTENT is still set.
     */
    public void getGoodsMerchDetail(String goodsId){
        model.getGoodsMerchDetail(UserInfoManager.getUser().openId, goodsId)
                .compose(mView.<ResponseBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean result) {
                        try {
                            String jsonElements = GsonUtils.getInstance().toJson(result.data);
                            ShopDetailEntity entity = GsonUtils.getInstance().fromJson(jsonElements, ShopDetailEntity.class);
                            mView.setNewMerchDetail(entity);
                            mView.bindUiStatus(UiStatusController.CONTENT);
                        }catch (Exception e){
                            e.printStackTrace();
                            mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                        }
                    }
                    @Override
                    public void OnFail(ApiException e) {
                        mView.bindUiStatus(UiStatusController.NETWORK_ERROR);
                    }
                    @Override
                    public void OnCompleted() {
                    }
                });
    }

}
