/*
 * Drives a goods-browsing screen through three independent requests: goods categories, one page of
 * goods for a chosen category, and the inventory cart. loadGoodsType fills the shared category
 * list. loadSubGoodsData then reads that list to get the chosen category's whereStr, so it can
 * only run after the categories have arrived. The selected index and the last parsed cart are kept
 * on the presenter for the view to read. Every request is bound to the fragment's DESTROY event,
 * and failures reach the view as empty lists or null entities rather than exceptions.
 */
package com.milario.component.ui.mine.fix.manager.presenter;

import com.milario.common.base.IBasePresenter;
import com.milario.common.entity.ResponseBeanFix;
import com.milario.common.exception.ApiException;
import com.milario.common.rx.AbSubscriber;
import com.milario.component.ui.mine.fix.broker.model.BrokerApiModel;
import com.milario.component.ui.mine.fix.broker.model.BrokerGoodsEntity;
import com.milario.component.ui.mine.fix.broker.model.entity.BrokerGoodsType;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieInventoryCartListEntity;
import com.milario.component.ui.mine.fix.factorie.model.FactorieApiModel;
import com.milario.component.ui.mine.fix.manager.view.IRegionalGoodsView;
import com.milario.utils.GsonUtils;
import com.google.gson.reflect.TypeToken;
import com.milario.uistatus.UiStatusController;
import com.trello.rxlifecycle2.android.FragmentEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RegionalGoodsPresenter implements IBasePresenter {
    IRegionalGoodsView mView;
    BrokerApiModel model;
    FactorieApiModel factorieApiModel;
    /**
     * Set only when a cart response parses successfully. A later failed load passes null to the
     * view but leaves the value from the last good load in place.
     */
    FactorieInventoryCartListEntity inventoryCartListEntity;
    /**
     * Null until loadGoodsType's callback runs. After that it is never null, because every
     * success, failure and exception path assigns at least an empty ArrayList.
     */
    List<BrokerGoodsType> list;
    /**
     * Selected category position held for the view. No method here reads it; loadSubGoodsData
     * takes its index as a parameter.
     */
    int index=0;
    public RegionalGoodsPresenter(IRegionalGoodsView view){
        this.mView=view;
        model=new BrokerApiModel();
        factorieApiModel=new FactorieApiModel();
    }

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

    public FactorieInventoryCartListEntity getInventoryCartListEntity() {
        return inventoryCartListEntity;
    }

    /**
     * loadGoodsTypeSuccess is always called with a non-null list, empty on any failure, so the
     * view can rebuild its categories unconditionally. Only a non-1 code or a transport failure
     * shows a toast; a parse exception fails silently.
     */
    public void loadGoodsType() {
        model.loadGoodsType().compose(mView.<ResponseBeanFix>bindUntilEvent(FragmentEvent.DESTROY)).subscribe(new AbSubscriber<ResponseBeanFix>() {
            @Override
            public void OnSuccess(ResponseBeanFix responseBeanFix) {
                try {
                    if (responseBeanFix.code==1){
                        String json=GsonUtils.getInstance().toJson(responseBeanFix.data);
                        // The anonymous TypeToken subclass keeps the generic List<BrokerGoodsType>
                        // type at runtime, so Gson builds BrokerGoodsType elements.
                        list= GsonUtils.getInstance().fromJson(json, new TypeToken<List<BrokerGoodsType>>(){

                        }.getType());
                        if (list==null){
                            list=new ArrayList<>();
                        }
                    }else{
                        mView.toast(""+responseBeanFix.msg);
                        list=new ArrayList<>();
                    }
                    // This call sits inside the try, so if the view throws here the catch replaces
                    // list with an empty one and calls loadGoodsTypeSuccess a second time.
                    mView.loadGoodsTypeSuccess(list);
                }catch(Exception ex){
                    ex.printStackTrace();
                    list=new ArrayList<>();
                    mView.loadGoodsTypeSuccess(list);
                }

            }

            @Override
            public void OnFail(ApiException e) {
                mView.toast(""+e.getMsg());
                list=new ArrayList<>();
                mView.loadGoodsTypeSuccess(list);
            }

            @Override
            public void OnCompleted() {

            }
        });
    }

    /**
     * Precondition: list has been filled and index is within its bounds, because list.get runs
     * before any request is sent. Example: index 2 and pageNo 3 send whereStr from the third
     * category with page "3". loading only gates showProgress; hideProgress runs in both
     * callbacks.
     */
    public void loadSubGoodsData(boolean loading,int index,int pageNo) {
        Map<String,String> mapQuery=new HashMap<>();
        mapQuery.put("whereStr",list.get(index).whereStr);
        mapQuery.put("page",""+pageNo);
        if (loading){
            mView.showProgress();
        }
        model.loadSubGoodsData(mapQuery).compose(mView.<ResponseBeanFix>bindUntilEvent(FragmentEvent.DESTROY)).subscribe(new AbSubscriber<ResponseBeanFix>() {
            @Override
            public void OnSuccess(ResponseBeanFix responseBeanFix) {
              mView.hideProgress();
              try {
                  if (responseBeanFix.code==1){
                      String json=GsonUtils.getInstance().toJson(responseBeanFix.data);
                      BrokerGoodsEntity goodsEntity=GsonUtils.getInstance().fromJson(json,BrokerGoodsEntity.class);
                      mView.loadSubGoodsDataSuccess(goodsEntity);
                      mView.bindUiStatus(UiStatusController.CONTENT);
                  }else{
                      mView.toast(""+responseBeanFix.msg);
                      // Null tells the view this page holds no goods. Non-1 codes and parse
                      // exceptions both bind CONTENT, so the list area stays visible.
                      mView.loadSubGoodsDataSuccess(null);
                      mView.bindUiStatus(UiStatusController.CONTENT);
                  }
              }catch(Exception ex){
                  ex.printStackTrace();
                  mView.loadSubGoodsDataSuccess(null);
                  mView.bindUiStatus(UiStatusController.CONTENT);
              }
            }

            @Override
            public void OnFail(ApiException e) {
                // Unlike the other outcomes, a transport failure does not bind CONTENT, so the
                // view keeps whatever UI status it already had.
                mView.hideProgress();
                mView.toast(""+e.getMsg());
                mView.loadSubGoodsDataSuccess(null);
            }

            @Override
            public void OnCompleted() {

            }
        });
    }
    /**
     * No progress is shown and no message is toasted for this request. Every failure (non-1 code,
     * parse exception or transport error) passes null to setCartView, so null means "no cart to
     * display".
     */
    public void inventoryCartList(){
        factorieApiModel.inventoryCartList().compose(mView.<ResponseBeanFix>bindUntilEvent(FragmentEvent.DESTROY)).subscribe(new AbSubscriber<ResponseBeanFix>() {
            @Override
            public void OnSuccess(ResponseBeanFix responseBeanFix) {
                if (responseBeanFix.code==1){
                    try {
                        String json=GsonUtils.getInstance().toJson(responseBeanFix.data);
                        inventoryCartListEntity=GsonUtils.getInstance().fromJson(json,FactorieInventoryCartListEntity.class);
                        mView.setCartView(inventoryCartListEntity);
                    }catch(Exception ex){
                        ex.printStackTrace();
                        mView.setCartView(null);
                    }

                }else{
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
}
