/*
 * Backs the goods detail screen through FactorieApiModel. It loads the goods detail, its first
 * ratings, the detail for a chosen specification and the inventory cart. It can also add to the
 * cart and look up the cart count for one spec. Each request builds a string map, binds to the
 * activity's DESTROY event, and converts the response data by a Gson round trip before calling
 * back into IBrokerGoodsDetailView. loadGoodsDetail and goodDetail hit the same endpoint but parse
 * the data into different types. The only state kept between calls is the last parsed cart, which
 * inventoryCartList writes and its getter exposes.
 */
package com.milario.component.ui.mine.fix.broker.presenter;

import com.milario.common.base.IBasePresenter;
import com.milario.common.entity.ResponseBeanFix;
import com.milario.common.exception.ApiException;
import com.milario.common.rx.AbSubscriber;
import com.milario.component.ui.mine.fix.broker.view.IBrokerGoodsDetailView;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieCarNumEntity;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieGoodSkuDetails;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieGoodsEntity;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieInventoryCartListEntity;
import com.milario.component.ui.mine.fix.factorie.entity.FactoryEvaluateBean;
import com.milario.component.ui.mine.fix.factorie.model.FactorieApiModel;
import com.milario.model.entity.GroupGoodsEntity;
import com.milario.utils.GsonUtils;
import com.socks.library.KLog;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BrokerGoodsDetailPresenter implements IBasePresenter{
    FactorieApiModel model;
    IBrokerGoodsDetailView mView;
    /**
     * Holds the cart from the last successful inventoryCartList parse. It stays null until then,
     * and a later failure leaves the old value in place even though the view is given null.
     */
    FactorieInventoryCartListEntity inventoryCartListEntity;

    /**
     * Only read and written through its getter and setter; no request in this class fills it.
     */
    public List<GroupGoodsEntity.GoodsAd> paomadeng;

    public List<GroupGoodsEntity.GoodsAd> getPaomadeng() {
        return paomadeng;
    }

    public void setPaomadeng(List<GroupGoodsEntity.GoodsAd> paomadeng) {
        this.paomadeng = paomadeng;
    }

    public BrokerGoodsDetailPresenter(IBrokerGoodsDetailView mView) {
        this.mView = mView;
        model = new FactorieApiModel();
    }

    /**
     * May return null, or a cart older than the one the view last shown, because failed loads do
     * not clear the field.
     */
    public FactorieInventoryCartListEntity getInventoryCartListEntity() {
        return inventoryCartListEntity;
    }

    /**
     * Every outcome ends with setGoodsDetail followed by bindBaseView. Failures of any kind pass
     * null, so the view must bind its base layout with or without a detail.
     */
    public void loadGoodsDetail(String id){
        Map<String, String> params = new HashMap<>();
        params.put("good_id",id);
        model.loadCommonGoodsDetail(params)
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBeanFix>() {
                    @Override
                    public void OnSuccess(ResponseBeanFix responseBean) {
                        if (responseBean.code==1) {
                            try {
                                String temp = GsonUtils.getInstance().toJson(responseBean.data);
                                FactorieGoodsEntity goodsEntity = GsonUtils.getInstance().fromJson(temp, FactorieGoodsEntity.class);
                                // The detail is set before bindBaseView so that binding sees it.
                                mView.setGoodsDetail(goodsEntity);
                                mView.bindBaseView();
                            }catch (Exception e){
                                e.printStackTrace();
                                mView.setGoodsDetail(null);
                                mView.bindBaseView();
                            }
                        }else {
                            mView.setGoodsDetail(null);
                            mView.bindBaseView();
                        }
                    }

                    @Override
                    public void OnCompleted() {

                    }

                    @Override
                    public void OnFail(ApiException Ex) {
                        mView.setGoodsDetail(null);
                        mView.bindBaseView();
                    }
                });
    }
    /**
     * Asks for the first page with at most three ratings, enough for a preview.
     */
    public void loadGoodsDetailRating(String id){
        Map<String, String> params = new HashMap<>();
        params.put("good_id",id);
        params.put("page","1");
        params.put("limit","3");
        model.loadGoodsDetailRating(params)
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBeanFix>() {
                    @Override
                    public void OnSuccess(ResponseBeanFix responseBean) {
                        // No check on the response code here. Whatever data arrives is parsed, and
                        // only an exception turns it into null.
                        try {
                            String temp = GsonUtils.getInstance().toJson(responseBean.data);
                            FactoryEvaluateBean.FactoryEvaluateBeanOne goodsRatingEntity = GsonUtils.getInstance().fromJson(temp, FactoryEvaluateBean.FactoryEvaluateBeanOne.class);
                            // The rating page and the favorable_rate, which sits on the top-level
                            // response rather than inside data, are merged into one
                            // FactoryEvaluateBean for the view.
                            FactoryEvaluateBean factoryEvaluateBean = new FactoryEvaluateBean();
                            factoryEvaluateBean.data = goodsRatingEntity;
                            factoryEvaluateBean.favorable_rate = responseBean.favorable_rate;
                            mView.loadGoodsDetailRating(factoryEvaluateBean);
                        }catch (Exception e){
                            e.printStackTrace();
                            // On a parse error or a network failure the view gets null instead of
                            // a partial bean.
                            mView.loadGoodsDetailRating(null);
                        }
                    }

                    @Override
                    public void OnCompleted() {

                    }

                    @Override
                    public void OnFail(ApiException Ex) {
                        mView.loadGoodsDetailRating(null);
                    }
                });
    }

    //根据规格请求对应商品详情
    public void goodDetail(int id) {
        // Used when a specification is picked. It sends the int id to the same endpoint as
        // loadGoodsDetail but reads the data as FactorieGoodSkuDetails. A non-1 code or a parse
        // error produces no view call at all; only a network failure shows a toast.
        Map<String, String> params = new HashMap<>();
        params.put("good_id",String.valueOf(id));
        // Logs the request parameters as JSON.
        KLog.e(GsonUtils.getInstance().toJson(params));
        model.loadCommonGoodsDetail(params)
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBeanFix>() {
                    @Override
                    public void OnSuccess(ResponseBeanFix responseBean) {
                        try {
                            if (responseBean.code==1){
                                String temp = GsonUtils.getInstance().toJson(responseBean.data);
                                FactorieGoodSkuDetails goodSkuDetails = GsonUtils.getInstance().fromJson(temp,FactorieGoodSkuDetails.class);
                                mView.goodSkuDetails(goodSkuDetails);
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void OnCompleted() {

                    }

                    @Override
                    public void OnFail(ApiException Ex) {
                        // The exception message is passed as it is, without the String.valueOf
                        // wrapping used elsewhere.
                        mView.toast(Ex.getMsg());
                    }
                });
    }
    /**
     * Takes no parameters. The result is cached in inventoryCartListEntity as well as pushed to
     * setCartView.
     */
    public void inventoryCartList(){
        model.inventoryCartList()
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBeanFix>() {
                    @Override
                    public void OnSuccess(ResponseBeanFix responseBean) {
                        if (responseBean.code==1) {
                            try {
                                String temp = GsonUtils.getInstance().toJson(responseBean.data);
                                // The field is assigned before the view call, so
                                // getInventoryCartListEntity returns the same object the view just
                                // received.
                                inventoryCartListEntity = GsonUtils.getInstance().fromJson(temp, FactorieInventoryCartListEntity.class);
                                mView.setCartView(inventoryCartListEntity);
                            } catch (Exception e) {
                                // The exception is swallowed without a log. Because fromJson threw
                                // before the assignment, the field keeps its earlier value.
                                mView.setCartView(null);
                            }
                        }else {
                            mView.setCartView(null);
                        }
                    }

                    @Override
                    public void OnCompleted() {

                    }

                    @Override
                    public void OnFail(ApiException Ex) {
                        mView.setCartView(null);
                    }
                });
    }
    /**
     * The map holds Objects so that the RepertoryBean goes in as an object next to the two string
     * values. For example, goodId 12 and goodNum "3" give good_id "12" and num "3". A null goodNum
     * would be sent as "null".
     */
    public void inventoryCartAdd(int goodId,String goodNum,FactorieGoodSkuDetails.RepertoryBean repertoryBean){
        Map<String, Object> params = new HashMap<>();
        params.put("good_id",String.valueOf(goodId));
        params.put("num",String.valueOf(goodNum));
        params.put("repertory",repertoryBean);
        // The log serializes the whole map, including the nested repertory bean.
        KLog.e(GsonUtils.getInstance().toJson(params));
        model.inventoryNewCartAdd(params)
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBeanFix>() {
                    @Override
                    public void OnSuccess(ResponseBeanFix responseBean) {
                        if (responseBean.code==1) {
                            // Success carries no payload; the view is only told that the add went
                            // through.
                            mView.inventoryCartAdd();
                        }else {
                            mView.toast(String.valueOf(responseBean.msg));
                        }
                    }

                    @Override
                    public void OnCompleted() {

                    }

                    @Override
                    public void OnFail(ApiException Ex) {
                        mView.toast(String.valueOf(Ex.getMsg()));
                    }
                });
    }
    /**
     * The spec id is sent under "attrs". showProgress is called before the request, and both the
     * success and failure paths hide it again.
     */
    public void getCarNum(int goodId,String skuId){
        mView.showProgress();
        Map<String, String> params = new HashMap<>();
        params.put("good_id",String.valueOf(goodId));
        params.put("attrs",skuId);
        KLog.e(GsonUtils.getInstance().toJson(params));
        model.getCarNum(params)
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBeanFix>() {
                    @Override
                    public void OnSuccess(ResponseBeanFix responseBean) {
                        // Progress is hidden before parsing, so a parse error cannot leave the
                        // spinner showing.
                        mView.hideProgress();
                        try{
                            if (responseBean.code==1){
                                String temp = GsonUtils.getInstance().toJson(responseBean.data);
                                FactorieCarNumEntity carNumEntity = GsonUtils.getInstance().fromJson(temp,FactorieCarNumEntity.class);
                                mView.setCarNum(carNumEntity);
                            }else {
                                mView.toast(String.valueOf(responseBean.msg));
                            }
                        }catch (Exception e){
                            // A parse error is only logged; the view gets neither a count nor a
                            // toast.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void OnCompleted() {

                    }

                    @Override
                    public void OnFail(ApiException Ex) {
                        mView.hideProgress();
                        mView.toast(String.valueOf(Ex.getMsg()));
                    }
                });
    }
}
