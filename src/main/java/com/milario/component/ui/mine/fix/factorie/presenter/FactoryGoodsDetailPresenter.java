/*
 * Supplies a goods detail screen with the cart count, the first few ratings and the goods detail,
 * all through IFactoryGoodsDetailView and all tied to the activity lifecycle. The cart result is
 * also cached in a field for later reads, and a list named paomadeng is held for the view to set
 * and get. Every failure path still calls the view, usually with null. loadGoodsDetail instead
 * falls back to the cart item it was given, so the screen receives something even when the detail
 * call fails.
 */
package com.milario.component.ui.mine.fix.factorie.presenter;

import com.milario.common.base.IBasePresenter;
import com.milario.common.entity.ResponseBeanFix;
import com.milario.common.exception.ApiException;
import com.milario.common.rx.AbSubscriber;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieGoodsEntity;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieInventoryCartListEntity;
import com.milario.component.ui.mine.fix.factorie.entity.FactoryEvaluateBean;
import com.milario.component.ui.mine.fix.factorie.model.FactorieApiModel;
import com.milario.component.ui.mine.fix.factorie.view.IFactoryGoodsDetailView;
import com.milario.model.entity.GroupGoodsEntity;
import com.milario.utils.GsonUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FactoryGoodsDetailPresenter implements IBasePresenter{
    /**
     * The last cart result parsed under code 1. It is null until then and stays unchanged when a
     * later call fails.
     */
    FactorieInventoryCartListEntity inventoryCartListEntity;
    IFactoryGoodsDetailView mView;
    FactorieApiModel model;
    /**
     * Public and also exposed by a getter and setter; this presenter only stores it.
     */
    public List<GroupGoodsEntity.GoodsAd> paomadeng;



    public FactoryGoodsDetailPresenter(IFactoryGoodsDetailView mView) {
        this.mView = mView;
        model = new FactorieApiModel();
    }

    public FactorieInventoryCartListEntity getInventoryCartListEntity() {
        return inventoryCartListEntity;
    }

    public List<GroupGoodsEntity.GoodsAd> getPaomadeng() {
        return paomadeng;
    }

    public void setPaomadeng(List<GroupGoodsEntity.GoodsAd> paomadeng){
        this.paomadeng = paomadeng;
    }


    //车数量
    public void inventoryCartList() {
        // Code 1 with parsable data updates both the cached field and the view. Any other code, a
        // parse exception or a failed request sends null to setCartView without touching the
        // cache.
        model.inventoryCartList().compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBeanFix>() {
                    @Override
                    public void OnSuccess(ResponseBeanFix bean) {
                        if (bean.code == 1){
                            try {
                                String g = GsonUtils.getInstance().toJson(bean.data);
                                inventoryCartListEntity = GsonUtils.getInstance().fromJson(g, FactorieInventoryCartListEntity.class);
                                mView.setCartView(inventoryCartListEntity);
                            }catch (Exception e){
                                mView.setCartView(null);
                            }
                        }else {
                            mView.setCartView(null);
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        mView.setCartView(null);
                    }

                    @Override
                    public void OnCompleted() {
                    }
                });
    }

    public void loadGoodsDetailRating(String gid){
        // Requests page 1 with a page size of 3 for the given good_id, so only a short preview of
        // ratings is asked for.
        Map<String, String> param = new HashMap<>();
        param.put("good_id", gid);
        param.put("page", "1");
        param.put("pagesize", "3");
        model.loadGoodsDetailRating(param).compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBeanFix>() {
                    @Override
                    public void OnSuccess(ResponseBeanFix bean) {
                        try {
                            String g = GsonUtils.getInstance().toJson(bean.data);
                            // The data part is parsed into the inner FactoryEvaluateBeanOne, then
                            // wrapped in a new FactoryEvaluateBean together with favorable_rate,
                            // which sits on the response envelope rather than inside data. The
                            // code is not checked, and an exception or a failed request passes
                            // null.
                            FactoryEvaluateBean.FactoryEvaluateBeanOne evaluateEntity = GsonUtils.getInstance().fromJson(g, FactoryEvaluateBean.FactoryEvaluateBeanOne.class);
                            FactoryEvaluateBean factoryEvaluateBean = new FactoryEvaluateBean();
                            factoryEvaluateBean.data = evaluateEntity;
                            factoryEvaluateBean.favorable_rate = bean.favorable_rate;
                            mView.loadGoodsDetailRating(factoryEvaluateBean);

                        }catch (Exception e){
                            e.printStackTrace();
                            mView.loadGoodsDetailRating(null);
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        mView.loadGoodsDetailRating(null);
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });


    }


    //商品详情
    public void loadGoodsDetail(final FactorieInventoryCartListEntity.ResBean beans) {
        Map<String, String> param = new HashMap<>();
        // beans must not be null, because its id is read here before any request is made.
        param.put("good_id", String.valueOf(beans.id));

        model.loadGoodsDetail(param).compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBeanFix>() {
                    @Override
                    public void OnSuccess(ResponseBeanFix bean) {
                        // Only code 1 with parsable data shows the fetched FactorieGoodsEntity.
                        // Every other outcome passes the original cart item back to setGoodsDetail
                        // instead, and bindBaseView is called after setGoodsDetail on each path.
                        if (bean.code==1){
                            try {
                                String s = GsonUtils.getInstance().toJson(bean.data);
                                FactorieGoodsEntity factorieGoodsEntitys = GsonUtils.getInstance().fromJson(s, FactorieGoodsEntity.class);
                                mView.setGoodsDetail(factorieGoodsEntitys);
                                mView.bindBaseView();
                            }catch (Exception e){
                                e.printStackTrace();
                                mView.setGoodsDetail(beans);
                                mView.bindBaseView();
                            }
                        }else {

                            mView.setGoodsDetail(beans);

                            mView.bindBaseView();
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        mView.setGoodsDetail(beans);
                        mView.bindBaseView();
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }
}
