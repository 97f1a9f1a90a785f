/*
 * Drives an order-confirmation screen by building string maps of form fields, sending them through
 * ClientApiModel and reporting parsed results or errors back to IClientFillOrderView. Each of the
 * three requests is composed with the view's lifecycle binding, so its callbacks stop once the
 * activity reaches DESTROY. A response with code 1 has result.data re-serialized to JSON and read
 * into ClientAddOrderEntity, which goes to the matching view callback. The five string fields hold
 * price and coin figures that the view reads and writes through getters and setters; none of the
 * request methods reads or updates them.
 */
package com.milario.component.ui.find.client.presenter;

import com.milario.common.base.IBasePresenter;
import com.milario.common.entity.ResponseBeanFix;
import com.milario.common.exception.ApiException;
import com.milario.common.rx.AbSubscriber;
import com.milario.component.ui.find.client.model.ClientApiModel;
import com.milario.component.ui.find.client.model.entity.ClientAddOrderEntity;
import com.milario.component.ui.find.client.view.IClientFillOrderView;
import com.milario.uistatus.UiStatusController;
import com.milario.utils.GsonUtils;
import com.socks.library.KLog;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.HashMap;
import java.util.Map;

public class ClientFillOrderPresenter implements IBasePresenter {

    /**
     * Receives every callback from the three requests and supplies the lifecycle binding each
     * request is composed with.
     */
    IClientFillOrderView mView;

    /**
     * Created once in the constructor and shared by all requests of this presenter.
     */
    ClientApiModel model;

    /**
     * These amounts are held as decimal strings starting at "0"; only the setters change them, and
     * nothing in this class parses them.
     */
    String hBalance = "0";//可用惠币数量
    String oriOrderPrice="0";//订单原价
    String useHuobi="0";//抵用惠币
    String lastHuobi="0";//剩余可用惠币
    String trulyPrice="0";//实际金额

    public String gethBalance() {
        return hBalance;
    }

    public void sethBalance(String hBalance) {
        this.hBalance = hBalance;
    }

    public String getOriOrderPrice() {
        return oriOrderPrice;
    }

    public void setOriOrderPrice(String oriOrderPrice) {
        this.oriOrderPrice = oriOrderPrice;
    }

    public String getUseHuobi() {
        return useHuobi;
    }

    public void setUseHuobi(String useHuobi) {
        this.useHuobi = useHuobi;
    }

    public String getLastHuobi() {
        return lastHuobi;
    }

    public void setLastHuobi(String lastHuobi) {
        this.lastHuobi = lastHuobi;
    }

    public String getTrulyPrice() {
        return trulyPrice;
    }

    public void setTrulyPrice(String trulyPrice) {
        this.trulyPrice = trulyPrice;
    }

    public ClientFillOrderPresenter(IClientFillOrderView view) {
        this.mView = view;
        this.model = new ClientApiModel();
    }

    //查找订单确认页面
    public void loadConfirmOrder(String goodId, String filtersId) {
        // The filter goes under "filter_id" here but under "filters_id" in clientAddOrder, so the
        // two maps cannot be swapped between endpoints.
        Map<String,String> map = new HashMap<>();
        map.put("good_id",goodId);
        map.put("filter_id",filtersId);
        // Logs the outgoing map as JSON at error level through KLog.
        KLog.e(GsonUtils.getInstance().toJson(map));
        // No progress dialog is shown for this load; the outcome is reported through the screen
        // state instead: bindBaseView on success, LOAD_ERROR on an error code, a parse failure or
        // a network failure.
        model.clientConfirmOrder(map).compose(mView.bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new AbSubscriber<ResponseBeanFix>() {
            @Override
            public void OnSuccess(ResponseBeanFix result) {
                try {
                    if (result.code == 1) {
                        // Round-tripping result.data through Gson JSON turns whatever type it
                        // holds into a ClientAddOrderEntity; a shape mismatch throws into the
                        // catch below.
                        String data = GsonUtils.getInstance().toJson(result.data);
                        ClientAddOrderEntity clientInvoiceDetailEntity = GsonUtils
                                .getInstance()
                                .fromJson(data, ClientAddOrderEntity.class);
                        mView.confirmOrderSuccess(clientInvoiceDetailEntity);
                        // Runs only after the entity has been delivered to confirmOrderSuccess.
                        mView.bindBaseView();
                    }else{
                        mView.toast(String.valueOf(result.msg));
                        // A non-1 code and a parse exception both end in bindUiStatus(LOAD_ERROR),
                        // but only the non-1 code shows the server message.
                        mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                }
            }

            @Override
            public void OnFail(ApiException e) {
                // The error state is set before the message is shown; both run on every network
                // failure.
                mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                mView.toast(String.valueOf(e.getMsg()));
            }

            @Override
            public void OnCompleted() {

            }
        });
    }

    //用户下单
    public void clientAddOrder(String goodId, int is_use_huobi, String use_huobi, String filtersId, String province, String city, String area, String address, String name, String phone) {
        // The progress opened here is closed first thing in both OnSuccess and OnFail, so it
        // closes whichever way the request ends.
        mView.showProgress();
        Map<String,String> map = new HashMap<>();
        map.put("good_id",goodId);
        map.put("filters_id",filtersId);
        map.put("province",province);
        map.put("city",city);
        map.put("area",area);
        map.put("address",address);
        map.put("f_name",name);
        map.put("f_phone",phone);
        map.put("is_use_huobi",String.valueOf(is_use_huobi));//0为没使用惠币 1使用惠币
        // String.valueOf on a String reference uses the Object overload, so a null use_huobi is
        // sent as the text "null" rather than left out.
        map.put("huobi",String.valueOf(use_huobi));
        model.clientAddOrder(map).compose(mView.bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new AbSubscriber<ResponseBeanFix>() {
            @Override
            public void OnSuccess(ResponseBeanFix result) {
                // Hidden before parsing so the dialog closes even when the body is unusable.
                mView.hideProgress();
                try {
                    if (result.code == 1) {
                        String data = GsonUtils.getInstance().toJson(result.data);
                        ClientAddOrderEntity clientAddOrderEntity = GsonUtils.getInstance()
                                .fromJson(data, ClientAddOrderEntity.class);
                        mView.clientAddOrderSuccess(clientAddOrderEntity);
                    }else{
                        mView.toast(String.valueOf(result.msg));
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    // A parse failure also shows result.msg, so the user sees the server message
                    // whatever caused the exception.
                    mView.toast(String.valueOf(result.msg));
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

    //核算抵用惠币
    public void sumHuobi(int is_use_huobi, String price, String useHuobi) {
        // The server works out the coin figures from the price and requested amount; they come
        // back in ClientAddOrderEntity through sumHuobiSuccess, and the presenter's own fields
        // stay unchanged.
        mView.showProgress();
        Map<String,String> map = new HashMap<>();
        map.put("is_use_huobi",String.valueOf(is_use_huobi));
        // The third argument is sent under "huobi", the same key clientAddOrder uses for the coin
        // amount.
        map.put("huobi",useHuobi);
        map.put("price",price);
        KLog.e(GsonUtils.getInstance().toJson(map));
        model.sumHuobi(map).compose(mView.bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new AbSubscriber<ResponseBeanFix>() {
            @Override
            public void OnSuccess(ResponseBeanFix result) {
                mView.hideProgress();
                try {
                    if (result.code == 1) {
                        String data = GsonUtils.getInstance().toJson(result.data);
                        ClientAddOrderEntity clientAddOrderEntity = GsonUtils.getInstance()
                                .fromJson(data, ClientAddOrderEntity.class);
                        mView.sumHuobiSuccess(clientAddOrderEntity);
                    }else{
                        mView.toast(String.valueOf(result.msg));
                    }
                }catch (Exception e){
                    // Unlike clientAddOrder's catch, this one prints nothing and only shows the
                    // server message.
                    mView.toast(String.valueOf(result.msg));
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
}
