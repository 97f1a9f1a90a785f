/*
 * Supplies a limited-time sale screen with a paged product list, header banner entries and an
 * add-to-cart action. Each method sends one MainModel request bound to the activity's DESTROY
 * event and reports through ILimitBuyView. The list and header requests both report errors through
 * getLimitBuyFail, but only the list request sets LOAD_ERROR. The header request sets CONTENT on
 * success and leaves the status unchanged on failure. The presenter keeps no state between calls
 * beyond the view and the model.
 */
package com.milario.presenter.home;

import com.milario.common.base.IBasePresenter;
import com.milario.common.entity.ResponseBean;
import com.milario.common.exception.ApiException;
import com.milario.common.rx.AbSubscriber;
import com.milario.model.MainModel;
import com.milario.model.entity.LimitBuyBannerEntity;
import com.milario.model.entity.LimitBuyList;
import com.milario.model.helper.UserInfoManager;
import com.milario.utils.GsonUtils;
import com.milario.view.home.ILimitBuyView;
import com.google.gson.reflect.TypeToken;
import com.milario.uistatus.UiStatusController;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.List;

public class LimitBuyPresenter implements IBasePresenter {

    ILimitBuyView mView;
    MainModel model;
    public LimitBuyPresenter(ILimitBuyView mView) {
        this.mView=mView;
        model=new MainModel();
    }
    //限时抢购产品列表
    public void getLimitBuyList(int p){
        // p is the page number, and the page size is fixed at 10.
        model.getLimitBuy(UserInfoManager.getUser().openId,p,10)
                .compose(mView.<ResponseBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean responseBean) {
                        try {
                            String json = GsonUtils.getInstance().toJson(responseBean.data);
                            LimitBuyList limitBuyList = GsonUtils.getInstance().fromJson(json, LimitBuyList.class);
                            mView.getLimitBuySuccess(limitBuyList);
                            // CONTENT is set only after the view has the list. Both failure paths
                            // use 3 instead.
                            mView.bindUiStatus(UiStatusController.CONTENT);
                        }catch (Exception e){
                            e.printStackTrace();
                            mView.getLimitBuyFail();
                            mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        mView.getLimitBuyFail();
                        mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }
    //限时抢购，头部数据
    public void getXlbuy(){

        model.getXlbuy()
                .compose(mView.<ResponseBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean responseBean) {
                        try {
                            String json = GsonUtils.getInstance().toJson(responseBean.data);
                            // The anonymous TypeToken subclass keeps the List element type, so
                            // Gson yields LimitBuyBannerEntity items.
                            List<LimitBuyBannerEntity> limitBuyBannerEntities = GsonUtils.getInstance().fromJson(json, new TypeToken<List<LimitBuyBannerEntity>>() {
                            }.getType());
                            mView.setLimitBuyBanner(limitBuyBannerEntities);
                            // A successful header load also sets CONTENT. Either the list or the
                            // header succeeding can therefore switch the screen to content, while
                            // a header failure leaves the current status as it is.
                            mView.bindUiStatus(UiStatusController.CONTENT);
                        }catch (Exception e){
                            e.printStackTrace();
                            mView.getLimitBuyFail();
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        mView.getLimitBuyFail();
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }
    //添加购物车
    public void addShoppingCart(String goodsId, String goodsSpecId, String goodsSpecValue, String goodsNumber){

        // goodsNumber is sent as a string, followed by a fixed trailing 0 chosen here rather than
        // by the caller.
        model.getAddShoppingCart(UserInfoManager.getUser().openId,goodsId,goodsSpecId,goodsSpecValue, goodsNumber,0)
                .compose(mView.<ResponseBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean responseBean) {
                        try {
                            // Success is judged only by the bean being non-null. Its data and
                            // message are not inspected.
                            if(responseBean == null){
                                mView.toast("添加购物车失败");
                            } else {
                                mView.toast("添加购物车成功");
                            }
                        } catch (Exception e){
                            mView.toast("添加购物车失败");
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {

                        // Every failure path, including a thrown exception above, shows the same
                        // failure toast.
                        mView.toast("添加购物车失败");
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }


}
