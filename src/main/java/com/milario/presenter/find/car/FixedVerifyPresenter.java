/*
 * Presenter for applying for a fixed-point (car) charge-off. loadVerifyDetail fetches the user's
 * existing details by openId, fills the view, then calls bindBaseView, and reports any failure as
 * NETWORK_ERROR. verify submits the fields the user entered. It builds its body as an encrypted
 * form-encoded map and wraps the call in the view's progress indicator, hiding it on both
 * outcomes. Both requests go through one CarMarketModel and end when the activity is destroyed.
 */
package com.milario.presenter.find.car;

import com.milario.common.base.IBasePresenter;
import com.milario.common.entity.ResponseBean;
import com.milario.common.exception.ApiException;
import com.milario.common.net.NetUtils;
import com.milario.common.rx.AbSubscriber;
import com.milario.model.CarMarketModel;
import com.milario.model.entity.FixVerifyEntity;
import com.milario.model.helper.UserInfoManager;
import com.milario.uistatus.UiStatusController;
import com.milario.utils.GsonUtils;
import com.milario.view.find.car.IFixedVerifyView;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.HashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 加油站-定点（车）-申请核销
 */

public class FixedVerifyPresenter implements IBasePresenter {
    IFixedVerifyView mView;
    CarMarketModel model;

    public FixedVerifyPresenter(IFixedVerifyView view){
        this.mView=view;
        model=new CarMarketModel();
    }

    public void loadVerifyDetail(){
        if(model==null)
            model=new CarMarketModel();
        model.loadVerifyDetail(UserInfoManager.getUser().openId)
                .compose(mView.<ResponseBean>bindUntilEvent(ActivityEvent.DESTROY))
        .subscribe(new AbSubscriber<ResponseBean>(){
            @Override
            public void OnSuccess(ResponseBean responseBean) {
                try{
                    String result=GsonUtils.getInstance().toJson(responseBean.data);
                    FixVerifyEntity entity=GsonUtils.getInstance().
                            fromJson(result,FixVerifyEntity.class);
                    // If either this view call or the parse above throws, the catch shows
                    // NETWORK_ERROR and bindBaseView is skipped.
                    mView.loadVerifyDetail(entity);
                    mView.bindBaseView();
                }catch (Exception e){
                    mView.bindUiStatus(UiStatusController.NETWORK_ERROR);
                }
            }

            @Override
            public void OnFail(ApiException e) {
                mView.toast(e.getMsg());
                mView.bindUiStatus(UiStatusController.NETWORK_ERROR);
            }

            @Override
            public void OnCompleted() {

            }
        });
    }

    /**
     * All five arguments go into the form unchanged, keyed by the names below. A null argument is
     * stored as a null map value, and how it is encoded is left to NetUtils.encrypt.
     */
    public void verify(String title,String address,String phone,String username,String distributor){
        if(model==null)
            model=new CarMarketModel();
        mView.showProgress();
        Map<String,String> map=new HashMap<>();
        // openid comes from the logged-in user, so getUser() must return a user here.
        map.put("openid", UserInfoManager.getUser().openId);
        map.put("title",title);
        map.put("address",address);
        map.put("phone",phone);
        map.put("username",username);
        map.put("distributor",distributor);
        // NetUtils.encrypt turns the whole map into the body string, which is sent as UTF-8
        // form-urlencoded content.
        RequestBody body= FormBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8")
                , NetUtils.encrypt(map));
        model.verify(body).compose(mView.<ResponseBean>bindUntilEvent(ActivityEvent.DESTROY))
        .subscribe(new AbSubscriber<ResponseBean>(){
            @Override
            public void OnSuccess(ResponseBean responseBean) {
                mView.hideProgress();
                // The response body is ignored; reaching OnSuccess alone tells the view the
                // application went through.
                mView.applyVerifySuccess();
            }

            @Override
            public void OnFail(ApiException e) {
                mView.hideProgress();
                mView.toast(e.getMsg());
            }

            @Override
            public void OnCompleted() {

            }
        });
    }

}
