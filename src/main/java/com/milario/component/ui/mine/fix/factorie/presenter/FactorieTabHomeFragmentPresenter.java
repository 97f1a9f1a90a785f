/*
 * Presenter for a home tab fragment. Each public method builds request parameters, calls one
 * FactorieApiModel endpoint and hands the result to an IFactorieTabHomeFragmentView callback.
 * Every request is composed with bindUntilEvent(FragmentEvent.DESTROY), so its callbacks stop
 * arriving once the fragment is destroyed. A response counts as a success only when bean.code is
 * 1. On success, bean.data is written back to JSON with Gson and read again as the entity type the
 * view expects. The message count and the inventory cart are also kept on the presenter so the
 * view can read them later, and no request depends on another having run first.
 */
package com.milario.component.ui.mine.fix.factorie.presenter;

import com.milario.common.base.IBasePresenter;
import com.milario.common.entity.ResponseBeanFix;
import com.milario.common.exception.ApiException;
import com.milario.common.rx.AbSubscriber;
import com.milario.component.ui.mine.fix.factorie.entity.FacAdEntity;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieFactoryListEntity;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieHomeTopBannerEntity;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieInventoryCartListEntity;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieOrderCountEntity;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieReplenishmentOrdersEntity;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieSubscribeListEntity;
import com.milario.component.ui.mine.fix.factorie.entity.FctorieInventoryGetGoodEntity;
import com.milario.component.ui.mine.fix.factorie.entity.HomeCouponEntity;
import com.milario.component.ui.mine.fix.factorie.model.FactorieApiModel;
import com.milario.component.ui.mine.fix.factorie.model.MessageCountEntity;
import com.milario.component.ui.mine.fix.factorie.view.IFactorieTabHomeFragmentView;
import com.milario.utils.GsonUtils;
import com.google.gson.reflect.TypeToken;
import com.milario.uistatus.UiStatusController;
import com.socks.library.KLog;
import com.trello.rxlifecycle2.android.FragmentEvent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds the view it reports to and a FactorieApiModel created in the constructor; this class never
 * reassigns either of them.
 */
public class FactorieTabHomeFragmentPresenter implements IBasePresenter {

    IFactorieTabHomeFragmentView mView;
    FactorieApiModel model;
    /**
     * Last cart parsed by inventoryCartList. It stays null until that call first parses a cart,
     * and failed calls leave the earlier value in place.
     */
    private FactorieInventoryCartListEntity inventoryCartListEntity;


    /**
     * Starts at 0 and changes only through setIndex; none of the request methods read it.
     */
    int index=0;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public FactorieTabHomeFragmentPresenter(IFactorieTabHomeFragmentView mView) {
        this.mView = mView;
        this.model = new FactorieApiModel();
    }

    /**
     * Cache filled by getMessageCount after a successful parse. Its fallback paths pass a fresh
     * entity to the view but leave this field as it was.
     */
    MessageCountEntity messageCountEntity;

    /**
     * Returns null until getMessageCount has once parsed a response with code 1.
     */
    public MessageCountEntity getMessageCountEntity() {
        return messageCountEntity;
    }


    public FactorieInventoryCartListEntity getInventoryCartListEntity() {
        return inventoryCartListEntity;
    }

    /**
     * 获取banner
     */
    public void getBanners() {
        // The banner endpoint returns an array, so the payload is parsed as a List rather than as
        // a single entity. Nothing reaches the view unless the code is 1 and the parse succeeds.
        model.indexUnSlider()
                .compose(mView.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBeanFix>() {
                    @Override
                    public void OnSuccess(ResponseBeanFix bean) {
                        try {
                            if (bean.code == 1) {
                                String data = GsonUtils.getInstance().toJson(bean.data);
                                // The anonymous TypeToken subclass keeps the List element type at
                                // runtime. With a plain List.class Gson would not know the element
                                // class and would build generic maps.
                                List<FactorieHomeTopBannerEntity> facAdEntity = GsonUtils.getInstance().fromJson(data, new TypeToken<List<FactorieHomeTopBannerEntity>>() {
                                }.getType());
                                mView.indexUnSliderSuccess(facAdEntity);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }

    /**
     * 获取首页上面数据
     */
    public void indexCount(int i) {
        // Picks the counter endpoint by role value. For example, i = 1 calls indexCountPartner and
        // reports through indexCooperationCountSuccess, while i = 2, or any other value, calls
        // indexCount and reports through indexServiceCountSuccess.
        if (i == 1) {
            indexCooperation();
        } else {
            indexServiceCount();
        }

    }

    /**
     * 服务商
     */
    private void indexCooperation() {
        // Parses the same FactorieOrderCountEntity as indexServiceCount; the two differ only in
        // the endpoint called and the view callback used.
        model.indexCountPartner()
                .compose(mView.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBeanFix>() {
                    @Override
                    public void OnSuccess(ResponseBeanFix bean) {
                        try {
                            if (bean.code == 1) {
                                String data = GsonUtils.getInstance().toJson(bean.data);
                                FactorieOrderCountEntity facAdEntity = GsonUtils.getInstance().fromJson(data, FactorieOrderCountEntity.class);
                                mView.indexCooperationCountSuccess(facAdEntity);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }

    /**
     * 维修服务商
     */
    private void indexServiceCount() {
        // Fallback branch of indexCount for every i other than 1.
        model.indexCount()
                .compose(mView.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBeanFix>() {
                    @Override
                    public void OnSuccess(ResponseBeanFix bean) {
                        try {
                            if (bean.code == 1) {
                                String data = GsonUtils.getInstance().toJson(bean.data);
                                FactorieOrderCountEntity facAdEntity = GsonUtils.getInstance().fromJson(data, FactorieOrderCountEntity.class);
                                mView.indexServiceCountSuccess(facAdEntity);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }

    /**
     * 服务订单
     *
     * @param p      页数
     * @param status 订单状态，为4时每页取5条
     */
    public void serviceIndexList(int p, int status, boolean show) {
        // All values are sent as strings. For example, p = 2 and status = 4 give {status: "4",
        // page: "2", limit: "5"}, while status = 1 gives only status and page, so the server picks
        // the page size.
        Map<String, String> map = new HashMap<>();
        map.put("status", String.valueOf(status));
        map.put("page", String.valueOf(p));
        if (status == 4) {
            map.put("limit", String.valueOf(5));
        }
        // show only controls whether the spinner opens; hideProgress runs on both success and
        // failure either way, so callers can pass false for silent refreshes.
        if (show) {
            mView.showProgress();
        }

        // Logs the outgoing parameters as JSON before the request is sent.
        KLog.e(GsonUtils.getInstance().toJson(map));
        model.subscribeIndexList(map)
                .compose(mView.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBeanFix>() {
                    @Override
                    public void OnSuccess(ResponseBeanFix bean) {
                        // Hides the progress before parsing, so the spinner closes even when the
                        // parse throws.
                        mView.hideProgress();
                        try {
                            if (bean.code == 1) {
                                String data = GsonUtils.getInstance().toJson(bean.data);
                                FactorieSubscribeListEntity entity = GsonUtils.getInstance().fromJson(data, FactorieSubscribeListEntity.class);
                                mView.serviceOrderSuccess(entity);
                                // CONTENT is set only after the entity has been handed to the
                                // view. A parse exception skips it and passes null instead.
                                mView.bindUiStatus(UiStatusController.CONTENT);
                            }
                        } catch (Exception e) {
                            // A parse failure is reported as a null entity, the same value OnFail
                            // passes, so the view handles both errors in one path.
                            mView.serviceOrderSuccess(null);
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        mView.serviceOrderSuccess(null);
                        mView.hideProgress();
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }

    /**
     * 获取消息数量
     */
    public void getMessageCount() {
        model.messageCount()
                .compose(mView.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBeanFix>() {
                    @Override
                    public void OnSuccess(ResponseBeanFix bean) {
                        try {
                            if (bean.code == 1) {
                                String data = GsonUtils.getInstance().toJson(bean.data);
                                // Assigned to the field before the callback, so getMessageCount
                                // can read the same object from inside messageCountSuccess.
                                messageCountEntity = GsonUtils.getInstance().fromJson(data, MessageCountEntity.class);
                                mView.messageCountSuccess(messageCountEntity);
                            }
                        } catch (Exception e) {
                            // On a parse error or a failed request the view gets an empty
                            // MessageCountEntity instead of null. A code other than 1 produces no
                            // callback.
                            mView.messageCountSuccess(new MessageCountEntity());
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        mView.messageCountSuccess(new MessageCountEntity());
                    }

                    @Override
                    public void OnCompleted() {
                    }
                });
    }


    /**
     * 获取库存商品
     *
     * @param p 页数
     */
    public void cooGetGood(int p) {
        // Only the page number is sent; the page size is left to the server.
        Map<String, String> map = new HashMap<>();
        map.put("page", String.valueOf(p));
        model.inventoryGetGood(map)
                .compose(mView.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBeanFix>() {
                    @Override
                    public void OnSuccess(ResponseBeanFix bean) {
                        try {
                            if (bean.code == 1) {
                                // Unlike serviceIndexList, CONTENT is set here before parsing. If
                                // the parse then throws, the screen stays in the content state and
                                // cooGetGood is never called.
                                mView.bindUiStatus(UiStatusController.CONTENT);
                                String data = GsonUtils.getInstance().toJson(bean.data);

                                List<FctorieInventoryGetGoodEntity> entity = GsonUtils.getInstance().fromJson(data, new TypeToken<List<FctorieInventoryGetGoodEntity>>() {
                                }.getType());
                                mView.cooGetGood(entity);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }

    /**
     * 库存购物车
     */
    public void inventoryCartList() {
        model.inventoryCartList()
                .compose(mView.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBeanFix>() {
                    @Override
                    public void OnSuccess(ResponseBeanFix bean) {
                        // The code check sits outside the try block. A code other than 1, a parse
                        // exception and a request failure all end in setCartView(null).
                        if (bean.code == 1) {
                            try {
                                String data = GsonUtils.getInstance().toJson(bean.data);
                                // The field is only replaced when fromJson returns normally; when
                                // it throws, the earlier cart stays cached.
                                inventoryCartListEntity = GsonUtils.getInstance().fromJson(data, FactorieInventoryCartListEntity.class);
                                mView.setCartView(inventoryCartListEntity);
                            } catch (Exception e) {
                                e.printStackTrace();
                                mView.setCartView(null);
                            }
                        } else {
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

    /**
     * 库存订单列表
     *
     * @param status 1补货订单
     *               2调货订单
     *               3样品订单
     */
    public void getCooOrderSelect(int status, boolean show) {
        Map<String, String> map = new HashMap<>();
        // The status argument is sent under the key "type", using the values 1 to 3 listed above.
        // The page is fixed at "1", so only the first page is ever requested.
        map.put("type", String.valueOf(status));
        map.put("page", "1");
        if (show)
            mView.showProgress();
        model.getOrderSelect(map)
                .compose(mView.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBeanFix>() {
                    @Override
                    public void OnSuccess(ResponseBeanFix bean) {
                        // Hidden before parsing, so every response path closes the progress shown
                        // when show is true.
                        mView.hideProgress();
                        try {
                            if (bean.code == 1) {
                                String data = GsonUtils.getInstance().toJson(bean.data);
                                FactorieReplenishmentOrdersEntity facAdEntity = GsonUtils.getInstance().fromJson(data, FactorieReplenishmentOrdersEntity.class);
                                mView.setCooOrderList(facAdEntity);
                            } else {
                                // A code other than 1, a parse exception and a request failure all
                                // reach the view as null.
                                mView.setCooOrderList(null);
                            }
                        } catch (Exception e) {
                            mView.setCooOrderList(null);
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        mView.hideProgress();
                        mView.setCooOrderList(null);
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }

    /**
     * 提醒发货
     */
    public void remindDelivery(FactorieReplenishmentOrdersEntity.DataBean bean, int pos) {
        // orderNum is read from the order now, before the request starts; later changes to the
        // DataBean do not affect what is sent.
        Map<String, String> map = new HashMap<>();

        map.put("orderNum", bean.orderNum);
        // Progress is always shown here, and both callbacks hide it.
        mView.showProgress();
        model.remindelivery(map)
                .compose(mView.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBeanFix>() {
                    @Override
                    public void OnSuccess(ResponseBeanFix bean) {
                        // Inside this callback, bean is the ResponseBeanFix parameter, which hides
                        // the order argument of the same name.
                        mView.hideProgress();
                        try {
                            if (bean.code == 1) {
                                // pos is the list position given by the caller; it lets the view
                                // update that single row.
                                mView.setRemindDelivery(pos);
                                mView.toast("提醒成功");
                            } else {
                                // String.valueOf turns a null msg into the text "null" instead of
                                // throwing.
                                mView.toast(String.valueOf(bean.msg));
                            }
                        } catch (Exception e) {
                            mView.toast(String.valueOf(bean.msg));
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        mView.hideProgress();
                        mView.toast(String.valueOf(e.getMsg()));
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }

    /**
     * 加载公告
     */
    public void loadNotFirstImg(String switchs) {
        Map<String, String> map = new HashMap<>();

        // switchs is sent unchanged as the announcement type; nothing here checks its value.
        map.put("type", switchs);
        model.loadNotFirstImg(map)
                .compose(mView.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBeanFix>() {
                    @Override
                    public void OnSuccess(ResponseBeanFix bean) {
                        try {
                            if (bean.code == 1) {
                                String data = GsonUtils.getInstance().toJson(bean.data);
                                FacAdEntity facAdEntity = GsonUtils.getInstance().fromJson(data, FacAdEntity.class);
                                mView.loadNotFirstImgSuccess(facAdEntity);
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void OnCompleted() {

                    }

                    @Override
                    public void OnFail(ApiException e) {
                    }
                });
    }

    /**
     * 加载用户优惠券
     */
    public void loadHomeCoupons() {
        // Takes no parameters. The coupon entity is passed on only when the code is 1 and parsing
        // succeeds.
        model.loadHomeCoupons()
                .compose(mView.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBeanFix>() {
                    @Override
                    public void OnSuccess(ResponseBeanFix bean) {
                        try {
                            if (bean.code == 1) {
                                String data = GsonUtils.getInstance().toJson(bean.data);
                                HomeCouponEntity homeCouponEntity = GsonUtils.getInstance().fromJson(data, HomeCouponEntity.class);
                                mView.loadHomeCouponsSuccess(homeCouponEntity);
                            }

                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void OnCompleted() {

                    }

                    @Override
                    public void OnFail(ApiException e) {
                    }
                });
    }

    /**
     * 服务商联系用户预约
     */
    public void subscribeCheck(String subscribeNo, int pos) {


        // Progress is shown before the parameters are built; both callbacks hide it.
        mView.showProgress();
        Map<String, String> map = new HashMap<>();
        // The subscribe number is sent under the key "orderNum", the same key remindDelivery uses.
        map.put("orderNum", subscribeNo);
        model.subscribeCheck(map)
                .compose(mView.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBeanFix>() {
                    @Override
                    public void OnSuccess(ResponseBeanFix bean) {
                        mView.hideProgress();
                        // No parse happens here; the result depends only on the code. A code of 1
                        // shows the success toast and passes pos to success, and any other code
                        // shows the server message.
                        if (bean.code == 1) {
                            mView.toast("用户预约成功");
                            mView.success(pos);
                        } else {
                            mView.toast(String.valueOf(bean.msg));
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        mView.hideProgress();
                        mView.toast(String.valueOf(e.getMsg()));
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }

    /**
     * 获取厂区集合
     */
    public void getFactorieFactoryList() {
        Map<String, String> map = new HashMap<>();
        // Province and city are sent as empty strings, so the request carries no region filter.
        map.put("province", "");
        map.put("city", "");
        model.getFactorieFactoryList(map)
                .compose(mView.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBeanFix>() {
                    @Override
                    public void OnSuccess(ResponseBeanFix bean) {
                        // This method has no try block, so a Gson exception during the parse is
                        // not caught here.
                        if (bean.code == 1) {
                            String data = GsonUtils.getInstance().toJson(bean.data);
                            FactorieFactoryListEntity facAdEntity = GsonUtils.getInstance().fromJson(data, FactorieFactoryListEntity.class);
                            mView.setFactorieFactoryList(facAdEntity);
                        } else {
                            mView.setFactorieFactoryList(null);
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        mView.setFactorieFactoryList(null);

                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }
}
