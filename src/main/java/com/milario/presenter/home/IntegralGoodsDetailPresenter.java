/*
 * Loads the data for a points-goods detail screen through an IIntegralGoodsDetailView: the goods
 * detail, its spec options, a page of evaluations and a page of replies. Each public method sends
 * one MainModel request. The request is bound to the activity's DESTROY event, so it is disposed
 * with the screen. The method turns responseBean.data back into JSON, parses it into an entity,
 * and reports through view callbacks. The methods share only the view and model fields and need no
 * call order. Detail and option failures both end in integralDetailFail, while evaluation and
 * reply failures are only printed.
 */
package com.milario.presenter.home;

import com.milario.common.base.IBasePresenter;
import com.milario.common.entity.ResponseBean;
import com.milario.common.exception.ApiException;
import com.milario.common.rx.AbSubscriber;
import com.milario.model.MainModel;
import com.milario.model.bean.IntegralDetailEntity;
import com.milario.model.entity.CreditShopDetailOptionEntity;
import com.milario.model.entity.EvaluateList;
import com.milario.model.entity.IGDListReplyEntity;
import com.milario.model.helper.UserInfoManager;
import com.milario.uistatus.UiStatusController;
import com.milario.utils.GsonUtils;
import com.milario.view.home.IIntegralGoodsDetailView;
import com.trello.rxlifecycle2.android.ActivityEvent;

public class IntegralGoodsDetailPresenter implements IBasePresenter {
    IIntegralGoodsDetailView mView;
    MainModel model;
    /**
     * Builds its own MainModel, so each presenter instance talks to a separate model object.
     */
    public IntegralGoodsDetailPresenter(IIntegralGoodsDetailView mView) {
        this.mView=mView;
        this.model=new MainModel();
    }
    public void getIntegralDetail(String creditGoodsId){
        // The openId is read from the current user at call time. bindUntilEvent disposes the chain
        // at activity DESTROY, so none of the callbacks below run against a destroyed screen.
        model.getIntegralDetail(UserInfoManager.getUser().openId,creditGoodsId)
                .compose(mView.<ResponseBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean responseBean) {
                        try {
                            // Whatever type data holds is serialized back to JSON and parsed as
                            // IntegralDetailEntity. A parse exception goes to the catch, which
                            // reports exactly what a null result reports.
                            String jsonData = GsonUtils.getInstance().toJson(responseBean.data);
                            IntegralDetailEntity integralDetailEntity = GsonUtils.getInstance().fromJson(jsonData, IntegralDetailEntity.class);
                            // Gson yields null when data was null, so an empty payload ends in
                            // integralDetailFail with LOAD_ERROR rather than a success with no
                            // entity.
                            if (integralDetailEntity == null){
                                mView.integralDetailFail();
                                mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                            } else {
                                mView.integralDetailSuccess(integralDetailEntity);
                                mView.bindUiStatus(UiStatusController.CONTENT);
                            }
                        } catch (Exception e){
                            mView.integralDetailFail();
                            mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        mView.integralDetailFail();
                        mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }
    /**
     * isShowOption controls only whether progress is shown up front. It is handed back unchanged
     * with the entity, so the view receives the same flag it passed in.
     */
    public void  creditShopDetailOption(String creditShopId, final boolean isShowOption){
        if(isShowOption){
            mView.showProgress();
        }
        model.creditShopDetailOption(creditShopId)
                .compose(mView.<ResponseBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean responseBean) {
                        // hideProgress runs on every success, even when isShowOption was false and
                        // no progress was shown.
                        mView.hideProgress();
                        try {
                            String data=GsonUtils.getInstance().toJson(responseBean.data);
                            CreditShopDetailOptionEntity entity=GsonUtils.getInstance().fromJson(data,CreditShopDetailOptionEntity.class);
                            // A null parse result reaches the view as null. Only an exception
                            // takes the catch path.
                            mView.creditShopDetailOption(entity,isShowOption);
                        }catch (Exception e){
                            mView.integralDetailFail();
                            e.printStackTrace();
                            // On a parse error the server's message from the bean is toasted, in
                            // addition to the detail-failure callback.
                            mView.toast(responseBean.message);
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        mView.hideProgress();
                        // API failures toast the fixed text "商品规格不存在" instead of anything from the
                        // exception, then report through the same detail-failure callback.
                        mView.toast("商品规格不存在");
                        mView.integralDetailFail();
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }

    public void getEvaluateList(String goodsId,int page,int rate,String showType){
        // page, rate and showType pass straight to the model. Neither the parse-error path nor the
        // API-failure path calls the view, so the view keeps whatever list it already shows.
        model.getEvaluateList(UserInfoManager.getUser().openId,goodsId,page,rate,showType)
                .compose(mView.<ResponseBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean responseBean) {
                        try {
                            String json = GsonUtils.getInstance().toJson(responseBean.data);
                            EvaluateList evaluateList = GsonUtils.getInstance().fromJson(json, EvaluateList.class);
                            // A null parse result is passed on as null. The view gets no separate
                            // empty or failure signal.
                            mView.getEvaluateSuccess(evaluateList);
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }

    public void getListReply(String goodsId, int page, int pageSize){
        // The show type is fixed at "all". Failures are only printed, as in getEvaluateList.
        model.getListReply(UserInfoManager.getUser().openId,goodsId,page,pageSize, "all")
                .compose(mView.<ResponseBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean responseBean) {
                        try {
                            String json = GsonUtils.getInstance().toJson(responseBean.data);
                            IGDListReplyEntity replyEntity = GsonUtils.getInstance().fromJson(json, IGDListReplyEntity.class);
                            mView.getEvaluateReplySuccess(replyEntity);
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }
}
