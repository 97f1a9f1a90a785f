/*
 * Presenter for an activity where the user picks a product specification. goodDetail loads the
 * product's SKU details, getCarNum asks for the stock of one attribute selection, and
 * inventoryCartAdd adds a chosen repertory entry to the cart. The RepertoryBean it sends is a type
 * nested in FactorieGoodSkuDetails, the entity goodDetail produces. Every request is bound to the
 * activity's DESTROY event. A reply code of 1 counts as success, and any other code shows the
 * server's msg.
 */
package com.milario.component.ui.mine.fix.factorie.presenter;

import com.milario.common.base.IBasePresenter;
import com.milario.common.entity.ResponseBeanFix;
import com.milario.common.exception.ApiException;
import com.milario.common.rx.AbSubscriber;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieCarNumEntity;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieGoodSkuDetails;
import com.milario.component.ui.mine.fix.factorie.model.FactorieApiModel;
import com.milario.component.ui.mine.fix.factorie.view.IFactorieSelectSpecificationsView;
import com.milario.utils.GsonUtils;
import com.socks.library.KLog;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.HashMap;
import java.util.Map;

public class FactorieSelectSpecificationsPresenter implements IBasePresenter {



    /**
     * Receives all results and toasts, and supplies the activity-lifecycle transformer for each
     * request.
     */
    IFactorieSelectSpecificationsView mView;
    FactorieApiModel model;

    public FactorieSelectSpecificationsPresenter(IFactorieSelectSpecificationsView view) {
        this.mView = view;
        model = new FactorieApiModel();
    }

    /**
     * 根据商品id 获取商品详情,SKU选择规格
     *
     * @param goodid
     */
    public void goodDetail(int goodid) {
        // The product id is sent under "good_id" as text; for example, goodid 57 becomes
        // {"good_id":"57"}.
        Map<String, String> map = new HashMap<String, String>();
        map.put("good_id", String.valueOf(goodid));
        KLog.e(GsonUtils.getInstance().toJson(map));
        // This load shows no progress indicator. Replies with a code other than 1 show the
        // server message, as does OnFail.
        model.goodDetail(map).compose(mView.<ResponseBeanFix>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBeanFix>() {
                    @Override
                    public void OnSuccess(ResponseBeanFix t) {

                        try {
                            // On code 1, t.data is written to JSON and read back as
                            // FactorieGoodSkuDetails. A parse or view exception is only printed,
                            // so the view then gets neither details nor a toast.
                            if (t.code == 1) {
                                String json = GsonUtils.getInstance().toJson(t.data);
                                FactorieGoodSkuDetails response = GsonUtils.getInstance().fromJson(json, FactorieGoodSkuDetails.class);
                                mView.goodSkuDetails(response);
                            } else {
                                mView.toast(String.valueOf(t.msg));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                    }

                    @Override
                    public void OnFail(ApiException t) {
                        mView.toast(t.getMsg());

                    }

                    @Override
                    public void OnCompleted() {

                    }
                });

    }


    /**
     * 新的库存添加购物车
     * 添加到购物车
     */
    public void inventoryCartAdd(int goodId, String num, FactorieGoodSkuDetails.RepertoryBean repertoryBean) {
        // The map holds Object values so the RepertoryBean can sit as a nested object next to the
        // two string fields. String.valueOf on num turns a null into the text "null".
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("good_id", String.valueOf(goodId));
        map.put("num", String.valueOf(num));
        map.put("repertory",  repertoryBean);
        // Logs the whole request, including the nested repertory, as JSON.
        KLog.e(GsonUtils.getInstance().toJson(map));
        model.inventoryNewCartAdd(map).compose(mView.<ResponseBeanFix>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBeanFix>() {
                    @Override
                    public void OnSuccess(ResponseBeanFix t) {
                        // No try/catch here: any exception thrown by mView.inventoryCartAdd()
                        // leaves this callback. No progress indicator is used for the cart add.
                        if (t.code == 1) {
                            mView.inventoryCartAdd();
                        } else {
                            mView.toast(String.valueOf(t.msg));
                        }

                    }

                    @Override
                    public void OnFail(ApiException t) {
                        mView.toast(String.valueOf(t.getMsg()));

                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }



    /*
     * @Describe 查询规格商品库存
     *
     * @Param [goodId, attrs]
     */
    public void getCarNum(int goodId, String attrs) {
        // Asks for the stock of goodId under the attrs selection string, with progress shown until
        // a reply or failure arrives.
        mView.showProgress();

        Map<String, String> map = new HashMap<String, String>();
        map.put("good_id",  String.valueOf(goodId));
        map.put("attrs", attrs);
        KLog.e(GsonUtils.getInstance().toJson(map));
        model.getCarNum(map).compose(mView.<ResponseBeanFix>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBeanFix>() {
                    @Override
                    public void OnSuccess(ResponseBeanFix t) {
                        // Progress is hidden before parsing, so a parse exception, which is only
                        // printed, still clears the indicator.
                        mView.hideProgress();
                        try {
                            if (t.code == 1) {
                                String json = GsonUtils.getInstance().toJson(t.data);
                                FactorieCarNumEntity response = GsonUtils.getInstance().fromJson(json, FactorieCarNumEntity.class);
                                mView.setCarNum(response);
                            } else {
                                mView.toast(String.valueOf(t.msg));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }



                    }

                    @Override
                    public void OnFail(ApiException t) {
                        mView.hideProgress();
                        mView.toast(String.valueOf(t.getMsg()));
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }


}
