/*
 * Presenter for a broker goods tab that loads the category list, then pages of goods for a chosen
 * category, and separately the inventory cart, passing each parsed result to ITabBrokerGoodsView.
 * Each request is bound with bindUntilEvent(FragmentEvent.DESTROY), so the stream ends when the
 * fragment is destroyed. Every ResponseBeanFix is judged by code 1 for success, and its loosely
 * typed data is turned back into JSON by GsonUtils and parsed into a concrete entity.
 * loadGoodsType must run before loadSubGoodsData, which reads the category filter from the shared
 * list field. On failure the view gets an empty list or null, so it can reset.
 */
package com.milario.component.ui.mine.fix.broker.presenter;

import com.milario.common.base.IBasePresenter;
import com.milario.common.entity.ResponseBeanFix;
import com.milario.common.exception.ApiException;
import com.milario.common.rx.AbSubscriber;
import com.milario.component.ui.mine.fix.broker.model.BrokerApiModel;
import com.milario.component.ui.mine.fix.broker.model.BrokerGoodsEntity;
import com.milario.component.ui.mine.fix.broker.model.entity.BrokerGoodsType;
import com.milario.component.ui.mine.fix.broker.view.ITabBrokerGoodsView;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieInventoryCartListEntity;
import com.milario.component.ui.mine.fix.factorie.model.FactorieApiModel;
import com.milario.utils.GsonUtils;
import com.google.gson.reflect.TypeToken;
import com.trello.rxlifecycle2.android.FragmentEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TabBrokerGoodsPresenter implements IBasePresenter {
    ITabBrokerGoodsView mView;
    BrokerApiModel model;
    /**
     * Categories from the last loadGoodsType callback; stays null until that callback runs, and a
     * failed load sets it to an empty ArrayList.
     */
    List<BrokerGoodsType> list;

    public List<BrokerGoodsType> getList() {
        return list;
    }

    public void setList(List<BrokerGoodsType> list) {
        this.list = list;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    /**
     * Starts at 0; this class only reads and writes it through getIndex and setIndex.
     */
    int index = 0;

    /**
     * Last cart parsed with success; a failed fetch leaves the earlier value here even though the
     * view is handed null.
     */
    FactorieInventoryCartListEntity inventoryCartListEntity;

    public FactorieInventoryCartListEntity getInventoryCartListEntity() {
        return inventoryCartListEntity;
    }

    FactorieApiModel factorieApiModel;

    public TabBrokerGoodsPresenter(ITabBrokerGoodsView mView) {
        this.mView = mView;
        model = new BrokerApiModel();
        factorieApiModel = new FactorieApiModel();
    }

    /**
     * 加载商品分类
     */
    public void loadGoodsType() {


        // The list result is parsed through a TypeToken so Gson can build a List<BrokerGoodsType>
        // despite type erasure.
        model.loadGoodsType()
                .compose(mView.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBeanFix>() {
                    @Override
                    public void OnSuccess(ResponseBeanFix responseBeanFix) {
                        try {
                            // Any code other than 1 shows the server msg and gives the view an
                            // empty list.
                            if (responseBeanFix.code == 1) {
                                String json = GsonUtils.getInstance().toJson(responseBeanFix.data);
                                list = GsonUtils.getInstance().fromJson(json, new TypeToken<List<BrokerGoodsType>>() {
                                }.getType());

                            } else {
                                mView.toast(String.valueOf(responseBeanFix.msg));
                                list = new ArrayList<>();
                            }
                             mView.loadGoodsTypeSuccess(list);
                        } catch (Exception e) {
                            e.printStackTrace();
                            list = new ArrayList<>();
                             mView.loadGoodsTypeSuccess(list);
                        }
                    }
                    @Override
                    public void OnFail(ApiException e) {
                        mView.toast(String.valueOf(e.getMsg()));
                        list = new ArrayList<>();
                         mView.loadGoodsTypeSuccess(list);
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }

    /**
     * 获取商品分类下的列表
     *
     * @param position    分类标志
     * @param isShowDialg 是否显示对话框
     */
    public void loadSubGoodsData(boolean isShowDialg, int position, int page) {

        // Blocks paging before categories have arrived, and finishes the refresh so the view does
        // not stay in its refreshing state.
        if(list==null){
            mView.toast("请等待获取分类数据");
            mView.finishRefresh();
            return;
        }
        Map<String, String> map = new HashMap<>();
        // position must be a valid index into list; list.get throws otherwise, including on the
        // empty list left by a failed category load.
        map.put("whereStr", list.get(position).whereStr);
        // The page goes as text, e.g. page 3 is sent as "3".
        map.put("page", String.valueOf(page));
        // The progress dialog is optional, but both callbacks call hideProgress no matter what.
        if(isShowDialg)
            mView.showProgress();
        model.loadSubGoodsData(map)
                .compose(mView.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBeanFix>() {
                    @Override
                    public void OnCompleted() {

                    }

                    @Override
                    public void OnFail(ApiException e) {
                        mView.hideProgress();
                        mView.toast(String.valueOf(e.getMsg()));
                        mView.loadSubGoodsDataSuccess(null);
                    }

                    @Override
                    public void OnSuccess(ResponseBeanFix responseBeanFix) {
                        // Hidden before parsing so the dialog closes even when parsing throws.
                        mView.hideProgress();
                        try {
                            if (responseBeanFix.code == 1) {
                                String json = GsonUtils.getInstance().toJson(responseBeanFix.data);
                                BrokerGoodsEntity brokerGoodsEntity = GsonUtils.getInstance().fromJson(json, BrokerGoodsEntity.class);
                                mView.loadSubGoodsDataSuccess(brokerGoodsEntity);
                            }else{
                                mView.toast(String.valueOf(responseBeanFix.msg));
                                mView.loadSubGoodsDataSuccess(null);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            mView.loadSubGoodsDataSuccess(null);
                        }

                    }
                });
    }

    public void inventoryCartList() {
        factorieApiModel.inventoryCartList()
                .compose(mView.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBeanFix>() {

                    @Override
                    public void OnCompleted() {

                    }

                    @Override
                    public void OnFail(ApiException e) {
                         mView.setCartView(null);
                    }

                    @Override
                    public void OnSuccess(ResponseBeanFix responseBeanFix) {
                        // Unlike the other handlers, the code check sits outside the try; only the
                        // parse and setCartView are guarded.
                        if (responseBeanFix.code == 1) {
                            try {
                                String json = GsonUtils.getInstance().toJson(responseBeanFix.data);

                                inventoryCartListEntity = GsonUtils.getInstance().fromJson(json, FactorieInventoryCartListEntity.class);
                                mView.setCartView(inventoryCartListEntity);
                            } catch (Exception e) {
                                e.printStackTrace();
                                mView.setCartView(null);
                            }
                        }else{
                            mView.setCartView(null);
                        }
                    }
                });
    }
}
