/*
 * Presenter for the oil order history, loaded page by page. loadLubricatingOrder sends the user's
 * openId, the page number and a fixed page size of 10 as an encrypted form body. It passes the
 * parsed OilOrderList to the view, followed by bindBaseView. Any failure, of the request or of
 * parsing, reaches the view as null and is never toasted. The request is dropped when the activity
 * is destroyed.
 */
package com.milario.presenter.find.car;

import com.milario.common.base.IBasePresenter;
import com.milario.common.entity.ResponseBean;
import com.milario.common.exception.ApiException;
import com.milario.common.net.NetUtils;
import com.milario.common.rx.AbSubscriber;
import com.milario.model.CarMarketModel;
import com.milario.model.entity.OilOrderList;
import com.milario.model.helper.UserInfoManager;
import com.milario.utils.GsonUtils;
import com.milario.view.find.car.ILubricatingOrderView;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.HashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 加油站-订单明细（油）
 */

public class LubricatingOrderPresenter implements IBasePresenter {

    ILubricatingOrderView mView;
    CarMarketModel model;

    public LubricatingOrderPresenter(ILubricatingOrderView view){
        this.mView=view;
        model=new CarMarketModel();
    }

    /**
     * This method never calls showProgress, but hideProgress runs on both outcomes, so a progress
     * indicator shown elsewhere is cleared once the page arrives or fails.
     */
    public void loadLubricatingOrder(int pageNo){
        if(model==null)
            model=new CarMarketModel();
        Map<String, String> map = new HashMap<>();
        map.put("openid", UserInfoManager.getUser().openId);
        // pageNo is sent unchanged, and the page size is always the string "10".
        map.put("page", String.valueOf(pageNo));
        map.put("pagesize", String.valueOf(10));
        RequestBody body = FormBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8")
                , NetUtils.encrypt(map));
        model.loadLubricatingOrder(body).compose(mView.<ResponseBean>
                bindUntilEvent(ActivityEvent.DESTROY))
        .subscribe(new AbSubscriber<ResponseBean>(){
            @Override
            public void OnSuccess(ResponseBean responseBean) {
                mView.hideProgress();
                try{
                    String str=GsonUtils.getInstance().toJson(responseBean.data);
                    OilOrderList orderList=GsonUtils.getInstance().fromJson(str,OilOrderList.class);
                    mView.loadOilOrderSuccess(orderList);
                    // This runs only if parsing and loadOilOrderSuccess both succeeded; otherwise
                    // the catch passes null instead.
                    mView.bindBaseView();
                }catch (Exception e){
                    // null tells the view the page could not be read, the same signal OnFail sends
                    // for a failed request.
                    mView.loadOilOrderSuccess(null);
                }
            }

            @Override
            public void OnFail(ApiException e) {
                mView.loadOilOrderSuccess(null);
                mView.hideProgress();
            }

            @Override
            public void OnCompleted() {

            }
        });
    }
}
