/*
 * Drives the goods search screen. Each public method sends one request through GoodsSearchModel
 * and reports the parsed result and a UiStatusController state back to the IGoodsSearchView given
 * to the constructor. Every request except the keyword lookup carries the current user's openId
 * from UserInfoManager. Each stream is bound to the view's ActivityEvent.DESTROY, so it ends when
 * the screen is destroyed. Success responses become typed entities by writing the generic data
 * field back to JSON with Gson and parsing it into the target class.
 */
package com.milario.presenter.home.good;

import com.milario.common.base.IBasePresenter;
import com.milario.common.entity.ResponseBean;
import com.milario.common.exception.ApiException;
import com.milario.common.rx.AbSubscriber;
import com.milario.model.GoodsSearchModel;
import com.milario.model.entity.JDGoodsList;
import com.milario.model.entity.SearchGoodsEntity;
import com.milario.model.entity.SearchHistoricalEntity;
import com.milario.model.entity.SearchKeyGoodsEntity;
import com.milario.model.helper.UserInfoManager;
import com.milario.uistatus.UiStatusController;
import com.milario.utils.GsonUtils;
import com.milario.view.home.good.IGoodsSearchView;
import com.trello.rxlifecycle2.android.ActivityEvent;

/**
 * 商品搜索
 */

public class GoodsSearchPresenter implements IBasePresenter{

    /**
     * View that receives every result and status; it is set once in the constructor.
     */
    IGoodsSearchView mView;
    /**
     * Model that issues the search requests; it is created here rather than passed in.
     */
    GoodsSearchModel model;

    public GoodsSearchPresenter(IGoodsSearchView view){
        mView = view;
        model = new GoodsSearchModel();
    }

    /**
     * 获取到搜索历史记录
     */
    public void getSearchHistorical(final boolean isShow){
        // Parameter isShow decides whether this call drives the page status. When it is false,
        // success still delivers the history and failure still hides progress, but the current
        // status is left untouched.
        model.getSearchHistorical(UserInfoManager.getUser().openId)
                .compose(mView.<ResponseBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean stringResponseBean) {

                        try {
                            // Writing data back to JSON and parsing it again turns the untyped
                            // data field into a SearchHistoricalEntity. Every parse in this class
                            // uses the same round trip.
                            String json = GsonUtils.getInstance().toJson(stringResponseBean.data);
                            SearchHistoricalEntity entity = GsonUtils.getInstance().fromJson(json, SearchHistoricalEntity.class);
                            mView.searchHistoricalResults(entity);
                            if(isShow) {
                                mView.bindUiStatus(UiStatusController.CONTENT);
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                            // A parse failure is handled like a request failure: LOAD_ERROR when
                            // isShow is true, otherwise nothing is shown.
                            if(isShow) {
                                mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                            }
                        }
                    }

                    @Override
                    public void OnFail(ApiException ex) {
                        // Progress is hidden on failure even when isShow is false, while success
                        // does not touch it.
                        mView.hideProgress();
                        if(isShow) {
                            mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                        }
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }

    /**
     * 获取搜索商品
     */
    public void getSearchGoods(String key,String sortField,String order,final int page,String from,String merchant){
        // Page 1 is treated as the first page when choosing the empty view below. sortField,
        // order, from and merchant go to the model unchanged.
        model.getSearchGoods(UserInfoManager.getUser().openId,key, sortField, order,page, from,merchant)
                .compose(mView.<ResponseBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean stringResponseBean) {
                        try {
                            String json = GsonUtils.getInstance().toJson(stringResponseBean.data);

                            SearchGoodsEntity entity = GsonUtils.getInstance().fromJson(json, SearchGoodsEntity.class);
                            // A total of 0 on page 1 means the search found nothing, so the empty
                            // view is shown. On a later page it only means the results ran out, so
                            // the empty view is hidden and earlier pages stay visible. Both cases
                            // report EMPTY_DATA.
                            if(entity.getTotal()==0){
                                if(page==1){
                                    mView.showNoGoodsView();
                                }else{
                                    mView.showNoGoodsViewGone();
                                }
                                mView.bindUiStatus(UiStatusController.EMPTY_DATA);
                            }else{
                                mView.showNoGoodsViewGone();
                                mView.searchGoods(entity);
                                mView.bindUiStatus(UiStatusController.CONTENT);
                            }

                        }catch (Exception e){
                            e.printStackTrace();
                            // A parse error reports LOAD_ERROR, while a request failure below
                            // reports NETWORK_ERROR, so the view can tell the two apart.
                            mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                        }
                    }

                    @Override
                    public void OnFail(ApiException ex) {
                        mView.bindUiStatus(UiStatusController.NETWORK_ERROR);
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }

    /**
     * Follows the same flow as getSearchGoods, against a second goods source whose result is a
     * JDGoodsList checked through its total field. For example, total 0 with page 3 hides the
     * empty view and reports EMPTY_DATA without calling searchJDGoods.
     */
    public void doSearchJdGoods(String key,String sort,String sorttype,final int page){
        model.doSearchJdGoods(UserInfoManager.getUser().openId,key,sorttype,sort,page)
                .compose(mView.<ResponseBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean stringResponseBean) {
                        try {
                            String json = GsonUtils.getInstance().toJson(stringResponseBean.data);

                            JDGoodsList entity = GsonUtils.getInstance().fromJson(json, JDGoodsList.class);
                            if(entity.total==0){
                                if(page==1){
                                    mView.showNoGoodsView();
                                }else{
                                    mView.showNoGoodsViewGone();
                                }
                                mView.bindUiStatus(UiStatusController.EMPTY_DATA);
                            }else{
                                mView.showNoGoodsViewGone();
                                mView.searchJDGoods(entity);
                                mView.bindUiStatus(UiStatusController.CONTENT);
                            }

                        }catch (Exception e){
                            e.printStackTrace();
                            mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                        }
                    }

                    @Override
                    public void OnFail(ApiException ex) {
                        mView.bindUiStatus(UiStatusController.NETWORK_ERROR);
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }

    /**
     * 删除搜索历史
     */
    public void deleteHistory(){
        // Deletes the user's search history on the server. On success the view is only told to
        // clear its copy, and no fresh history is fetched.
        model.deleteHistory(UserInfoManager.getUser().openId)
                .compose(mView.<ResponseBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean stringResponseBean) {
                        try {
                            mView.deleteSuccessHistory();
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }

                    // A failed delete leaves both the view and the status unchanged.
                    @Override
                    public void OnFail(ApiException ex) {

                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }

    /**
     * 关键字搜索商品
     */
    public void getSearchKeyGoods(String key){
        // Looks up goods for a keyword. Unlike the other requests it sends no openId, and it never
        // reports a page status.
        model.getSearchKeyGoods(key)
                .compose(mView.<ResponseBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean stringResponseBean) {
                        try {
                            String json = GsonUtils.getInstance().toJson(stringResponseBean.data);

                            SearchKeyGoodsEntity entity = GsonUtils.getInstance().fromJson(json, SearchKeyGoodsEntity.class);
                            // Parse failures are only logged and request failures are ignored, so
                            // the view hears nothing unless the lookup succeeds.
                            mView.searchKeyGoods(entity);
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void OnFail(ApiException ex) {

                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }
}
