/*
 * Loads the client home screen: top banners, an order and car summary, recommended goods, and a
 * paged list of nearby factories. Each part has its own ClientApiModel request, bound to the
 * fragment's DESTROY event. On code 1, each reply's data is re-serialised by Gson and parsed into
 * the matching entity before it goes to the view. getOrderTotal is the only request that sets the
 * page status; it falls back to bindNoCar when there is no usable car data. Banner and factory
 * requests ignore failures, while recommended goods report null. hasCar and hasBought are plain
 * flags for the view; no request here reads or writes them.
 */
package com.milario.component.ui.find.client.presenter;

import com.milario.common.base.IBasePresenter;
import com.milario.common.entity.ResponseBeanFix;
import com.milario.common.exception.ApiException;
import com.milario.common.rx.AbSubscriber;
import com.milario.component.ui.find.client.model.ClientApiModel;
import com.milario.component.ui.find.client.model.entity.ClientFactoryListEntity;
import com.milario.component.ui.find.client.model.entity.ClientHomeTopBannerEntity;
import com.milario.component.ui.find.client.model.entity.GoodTopGoodEntity;
import com.milario.component.ui.find.client.model.entity.OrderTotalEntity;
import com.milario.component.ui.find.client.view.ITabClientHomeFragmentView;
import com.milario.model.helper.UserInfoManager;
import com.milario.utils.GsonUtils;
import com.google.gson.reflect.TypeToken;
import com.milario.uistatus.UiStatusController;
import com.socks.library.KLog;
import com.trello.rxlifecycle2.android.FragmentEvent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TabClientHomeFragmentPresenter implements IBasePresenter {
    /**
     * Both flags start false and change only through their setters.
     */
    boolean hasCar = false;
    boolean hasBought = false;

    ClientApiModel model;
    ITabClientHomeFragmentView mView;

    public TabClientHomeFragmentPresenter(ITabClientHomeFragmentView view) {
        this.mView = view;
        this.model = new ClientApiModel();
    }

    public boolean isHasCar() {
        return hasCar;
    }

    public void setHasCar(boolean hasCar) {
        this.hasCar = hasCar;
    }

    public boolean isHasBought() {
        return hasBought;
    }

    public void setHasBought(boolean hasBought) {
        this.hasBought = hasBought;
    }

    /**
     * Sends only user_id. Only a code-1 reply reaches the view; any other code, exception or
     * failure leaves the current banners as they are.
     */
    public void getBanners() {
        Map<String, String> map = new HashMap<>();
        map.put("user_id", UserInfoManager.getUser().openId);
        model.getIndexUnslider(map)
                .compose(mView.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBeanFix>() {
                    @Override
                    public void OnSuccess(ResponseBeanFix response) {
                        try {
                            if (response.code == 1) {
                                String json = GsonUtils.getInstance().toJson(response.data);
                                // The anonymous TypeToken subclass keeps the full
                                // List<ClientHomeTopBannerEntity> type at runtime. Gson therefore
                                // builds banner entities, not generic maps.
                                List<ClientHomeTopBannerEntity> banners = GsonUtils.getInstance().fromJson(json, new TypeToken<List<ClientHomeTopBannerEntity>>() {
                                }.getType());

                                mView.setBanners(banners);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    // Failures are ignored here: no toast, no status change, and no view call.
                    @Override
                    public void OnFail(ApiException e) {

                    }

                    @Override
                    public void OnCompleted() {

                    }
                });


    }

    /**
     * Sends an empty parameter map. No user_id is added here, unlike getBanners.
     */
    public void getOrderTotal() {
        HashMap<String, String> map = new HashMap<>();
        model.getOrderTotal(map)
                .compose(mView.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBeanFix>() {
                    @Override
                    public void OnSuccess(ResponseBeanFix response) {
                        try {
                            if (response.code == 1) {
                                String json = GsonUtils.getInstance().toJson(response.data);
                                OrderTotalEntity orderTotal = GsonUtils.getInstance().fromJson(json, OrderTotalEntity.class);
                                // A reply with no mycar object is treated like having no car at
                                // all.
                                if (orderTotal != null && orderTotal.mycar != null) {
                                    mView.setOrderTotal(orderTotal);
                                    mView.bindUiStatus(UiStatusController.CONTENT);
                                } else {
                                    // This branch calls only bindNoCar. Unlike the other fallback
                                    // paths, it leaves the page status as it was.
                                    mView.bindNoCar();
                                }
                            } else {
                                // A non-1 code shows the no-car state.
                                mView.bindNoCar();
                                // CONTENT follows bindNoCar, so the page leaves its loading state
                                // even when there is no data.
                                mView.bindUiStatus(UiStatusController.CONTENT);
                            }
                        } catch (Exception e) {
                            // A parse or view exception falls back to the no-car state and
                            // CONTENT, so the page still leaves its loading state.
                            mView.bindNoCar();
                            mView.bindUiStatus(UiStatusController.CONTENT);
                        }

                    }

                    @Override
                    public void OnFail(ApiException e) {
                        // A network or API failure takes the same fallback as a non-1 code.
                        mView.bindNoCar();
                        mView.bindUiStatus(UiStatusController.CONTENT);
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }

    /**
     * 首页获取推荐商品
     */
    public void getGoodTopGood() {
        // Sends no parameters. setGoodTopGoods is the only view callback, and it receives either
        // the parsed list or null.
        HashMap<String, String> map = new HashMap<>();
        model.getGoodTopGood(map)
                .compose(mView.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBeanFix>() {
                    @Override
                    public void OnSuccess(ResponseBeanFix response) {
                        try {
                            if (response.code == 1) {
                                String json = GsonUtils.getInstance().toJson(response.data);
                                List<GoodTopGoodEntity> goods = GsonUtils.getInstance().fromJson(json, new TypeToken<List<GoodTopGoodEntity>>() {
                                }.getType());
                                mView.setGoodTopGoods(goods);
                            } else {
                                // Every path other than a successful parse passes null, so
                                // setGoodTopGoods must accept null.
                                mView.setGoodTopGoods(null);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            mView.setGoodTopGoods(null);
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        mView.setGoodTopGoods(null);
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }

    /**
     * Every number is sent as its String.valueOf text: page 1 becomes "1", latitude 31.5 becomes
     * "31.5", and type 0 becomes "0". city is stored as given, and HashMap accepts a null value.
     */
    public void factoryList(int page, double latitude, double longitude,int type,String city) {
        Map<String, String> map = new HashMap<>();
        map.put("page", String.valueOf(page));
        map.put("latitude", String.valueOf(latitude));
        map.put("longitude", String.valueOf(longitude));
        map.put("type", String.valueOf(type));
        map.put("city", city);
        // Logs the outgoing parameters as JSON through KLog before the request is sent.
        KLog.e(GsonUtils.getInstance().toJson(map));
        model.factoryList(map)
                .compose(mView.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBeanFix>() {
                    @Override
                    public void OnSuccess(ResponseBeanFix response) {
                        try {
                            if (response.code == 1) {
                                String json = GsonUtils.getInstance().toJson(response.data);
                                ClientFactoryListEntity factoryList = GsonUtils.getInstance()
                                        .fromJson(json, ClientFactoryListEntity.class);
                                // This is the only path that calls the view. A non-1 code, an
                                // exception or a failure produces no callback at all.
                                mView.factoryListSuccess(factoryList);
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

    @Deprecated
    public void getMessageCount() {
        model.messageCount().compose(mView.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBeanFix>() {
                    @Override
                    public void OnSuccess(ResponseBeanFix response) {
                        try {
                            int code = response.code;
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
}
