/*
 * Drives a points mall screen: the goods list with paging and filters, banners, category tabs, the
 * user's sign-in info and the sign-in action. Goods, banner and category requests go through
 * MainModel, and sign-in data and signing go through MineModel. Besides the view and the two
 * models, the presenter keeps state the screen reads back: a score defaulting to "0", the last
 * loaded SignEntity, the category list and a selected index. Every category list that
 * getIntegralClassify hands to the view starts with an entry of id "0" named "全部". getEntities
 * builds the same one-item list when none is stored.
 */
package com.milario.presenter.home;

import com.milario.common.base.IBasePresenter;
import com.milario.common.entity.ResponseBean;
import com.milario.common.exception.ApiException;
import com.milario.common.rx.AbSubscriber;
import com.milario.model.MainModel;
import com.milario.model.MineModel;
import com.milario.model.entity.IntegralBannerList;
import com.milario.model.entity.IntegralMallList;
import com.milario.model.entity.IntegralTitleEntity;
import com.milario.model.entity.SignEntity;
import com.milario.model.helper.UserInfoManager;
import com.milario.utils.GsonUtils;
import com.milario.view.home.IIntegralMallView;
import com.google.gson.reflect.TypeToken;
import com.milario.uistatus.UiStatusController;
import com.socks.library.KLog;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.ArrayList;
import java.util.List;

public class IntegralMallPresenter implements IBasePresenter {

    IIntegralMallView mView;
    MainModel model;
    MineModel mineModel;
    /**
     * Starts as "0" and changes only through setScore. No request in this class updates it.
     */
    String score="0";
    /**
     * Written only on loadData's success path. It stays null until then, and it becomes null if
     * that parse yields null.
     */
    SignEntity signEntity;
    List<IntegralTitleEntity> entities;
    /**
     * Only stored and returned here. No method in this class reads it for a request.
     */
    int index=0;

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public SignEntity getSignEntity() {
        return signEntity;
    }

    /**
     * Never returns null or empty. A missing or empty list is replaced by a new list holding only
     * the id "0" entry, and that list is kept in the field. Later calls therefore return the same
     * instance until setEntities replaces it.
     */
    public List<IntegralTitleEntity> getEntities() {
        if(entities==null||entities.size()==0){
            entities=new ArrayList<>();
            IntegralTitleEntity entity=new IntegralTitleEntity();
            entity.id = "0";
            entity.name = "全部";
            entities.add(entity);
        }
        return entities;
    }

    public void setEntities(List<IntegralTitleEntity> entities) {
        this.entities = entities;
    }
    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }
    public IntegralMallPresenter(IIntegralMallView mView) {
        this.mView=mView;
        model=new MainModel();
        mineModel=new MineModel();
    }
    //积分商城列表
    public void getIntegralMallList(int page,String categoryId,String isSoldOut,String sortType,boolean isLoading){
        // isLoading only decides whether progress is shown. hideProgress runs on both result paths
        // regardless.
        if(isLoading){
            mView.showProgress();
        }
        KLog.e("getIntegralMallList");
        // The page size is fixed at 10. categoryId, isSoldOut and sortType pass through unchanged
        // as strings.
        model.getIntegralMallList(UserInfoManager.getUser().openId,page,10,categoryId,isSoldOut,sortType)
                .compose(mView.<ResponseBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean responseBean) {
                        mView.hideProgress();
                        try {
                            String json = GsonUtils.getInstance().toJson(responseBean.data);
                            IntegralMallList integralMallList = GsonUtils.getInstance().fromJson(json, IntegralMallList.class);
                            // A total of 0 hands the view null without a status change. A null
                            // parse result falls to the else branch and also reaches the view as
                            // null, but with CONTENT.
                            if(integralMallList !=null&& integralMallList.getTotal()==0){
                                mView.getIntegralMallSuccess(null);
                            }else{
                                mView.bindUiStatus(UiStatusController.CONTENT);
                                mView.getIntegralMallSuccess(integralMallList);
                            }
                        } catch (Exception e){
                            e.printStackTrace();
                            // Parse errors here and API failures below both give the view null
                            // together with CONTENT. The view never receives an error status from
                            // this list request.
                            mView.getIntegralMallSuccess(null);
                            mView.bindUiStatus(UiStatusController.CONTENT);
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        mView.hideProgress();
                        mView.getIntegralMallSuccess(null);
                        mView.bindUiStatus(UiStatusController.CONTENT);
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }
    //积分Banner数据
    public void getIntegralBannerList(String type){

        // Banner results set no UI status. A null parse result goes to getIntegralBannerSuccess as
        // null, and only exceptions and API failures reach getIntegralBannerFail.
        model.getIntegralBanner(UserInfoManager.getUser().openId,type)
                .compose(mView.<ResponseBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean responseBean) {
                        try {
                            String json = GsonUtils.getInstance().toJson(responseBean.data);
                            IntegralBannerList bannerList = GsonUtils.getInstance().fromJson(json, IntegralBannerList.class);
                            mView.getIntegralBannerSuccess(bannerList);
                        }catch (Exception e){
                            e.printStackTrace();
                            mView.getIntegralBannerFail();
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        mView.getIntegralBannerFail();
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }
    public void getIntegralClassify(){
        model.getIntegralClassify(UserInfoManager.getUser().openId)
                .compose(mView.<ResponseBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean responseBean) {
                        try {
                            String json = GsonUtils.getInstance().toJson(responseBean.data);
                            // The TypeToken keeps the generic element type, so Gson builds
                            // IntegralTitleEntity objects for the list instead of generic maps.
                            List<IntegralTitleEntity> integralTitleEntities = GsonUtils.getInstance().fromJson(json, new TypeToken<ArrayList<IntegralTitleEntity>>(){}.getType());

                            IntegralTitleEntity titleEntity = new IntegralTitleEntity();
                            titleEntity.id = "0";
                            titleEntity.name = "全部";

                            // A null parse result, for example from null data, becomes an empty
                            // list so the "0" entry can still be inserted. The view then gets a
                            // one-item list.
                            if(integralTitleEntities == null){
                                integralTitleEntities = new ArrayList<>();
                            }

                            // Inserting at index 0 puts the "全部" entry first. With three server
                            // categories, the view receives four, and position 0 always has id
                            // "0".
                            integralTitleEntities.add(0,titleEntity);
                            mView.getTitleSuccess(integralTitleEntities);
                        } catch (Exception e){
                            // Parse errors and API failures both fall back to the single "0"
                            // entry. getTitleSuccess is therefore called on every outcome, and
                            // categories have no failure callback.
                            IntegralTitleEntity titleEntity = new IntegralTitleEntity();
                            titleEntity.id = "0";
                            titleEntity.name = "全部";
                            List<IntegralTitleEntity> integralTitleEntities = new ArrayList<>();
                            integralTitleEntities.add(titleEntity);
                            mView.getTitleSuccess(integralTitleEntities);
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        IntegralTitleEntity titleEntity = new IntegralTitleEntity();
                        titleEntity.id = "0";
                        titleEntity.name = "全部";
                        List<IntegralTitleEntity> integralTitleEntities = new ArrayList<>();
                        integralTitleEntities.add(titleEntity);
                        mView.getTitleSuccess(integralTitleEntities);
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }


    public void  loadData(){
        // Creates mineModel if it is null before the request; sign() applies the same guard.
        if(mineModel==null){
            mineModel=new MineModel();
        }
        mineModel.getSignInfo(UserInfoManager.getUser().openId)
                .compose(mView.<ResponseBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean responseBean) {
                       try {
                           String signData= GsonUtils.getInstance().toJson(responseBean.data);
                           SignEntity signEntity=GsonUtils.getInstance().fromJson(signData,SignEntity.class);
                           // The qualified this is needed because the local variable shadows the
                           // field. The result is stored for getSignEntity before the view is
                           // notified.
                           IntegralMallPresenter.this.signEntity=signEntity;
                           mView.loadSignDataSuccess(signEntity);
                       }catch (Exception e){
                           // A parse exception is not printed and leaves the stored signEntity
                           // unchanged, because the assignment above is never reached.
                           mView.loadSignDataFail();
                       }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        mView.loadSignDataFail();
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });


    }
    public void sign(){
        if(mineModel==null){
            mineModel=new MineModel();
        }
        // Unlike the list request, signing always shows progress, and both result paths hide it
        // first.
        mView.showProgress();
        mineModel.sign(UserInfoManager.getUser().openId).compose(mView.<ResponseBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean responseBean) {
                        mView.hideProgress();
                        try {
                            String json = GsonUtils.getInstance().toJson(responseBean.data);
                            SignEntity signOrder = GsonUtils.getInstance().fromJson(json, SignEntity.class);
                            // A null parse result makes reading signorder throw. The catch turns
                            // that into signFail.
                            mView.signSuccess(signOrder.signorder);
                        } catch (Exception e){
                            e.printStackTrace();
                            mView.signFail();
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        mView.hideProgress();
                        // API failures toast the exception's message and then call signFail. Parse
                        // failures call signFail without any toast.
                        mView.toast(e.getMsg());
                        mView.signFail();
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });

    }
}
