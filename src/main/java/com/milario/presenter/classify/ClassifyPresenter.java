/*
 * Feeds a category screen hosted in a fragment with the category list and hot search terms.
 * getClassify loads the list from ClassifyModel for the current openid, parses it into a
 * ClassifyEntity, passes it to the view and caches it for getClassifyEntity. getSearchHistorical
 * asks GoodsSearchModel for search history and forwards only the hot entries. Both subscriptions
 * end at the fragment's DESTROY event. The two loads do not depend on each other and can run in
 * either order.
 */
package com.milario.presenter.classify;

import com.milario.common.base.IBasePresenter;
import com.milario.common.entity.ResponseBean;
import com.milario.common.exception.ApiException;
import com.milario.common.rx.AbSubscriber;
import com.milario.model.ClassifyModel;
import com.milario.model.GoodsSearchModel;
import com.milario.model.entity.ClassifyEntity;
import com.milario.model.entity.SearchHistoricalEntity;
import com.milario.model.helper.UserInfoManager;
import com.milario.uistatus.UiStatusController;
import com.milario.utils.GsonUtils;
import com.milario.view.classify.IClassifyView;
import com.trello.rxlifecycle2.android.FragmentEvent;

public class ClassifyPresenter implements IBasePresenter {
    ClassifyModel       model;
    IClassifyView       mView;
    /**
     * Null until getClassify succeeds or a caller sets it; the setter can replace it at any time.
     */
    ClassifyEntity      classifyEntity;
    GoodsSearchModel    goodsSearchModel;

    public ClassifyPresenter(IClassifyView IClassifyView) {
        mView = IClassifyView;
        model = new ClassifyModel();
        goodsSearchModel = new GoodsSearchModel();
    }

    public ClassifyEntity getClassifyEntity() {
        return classifyEntity;
    }

    public void setClassifyEntity(ClassifyEntity classifyEntity) {
        this.classifyEntity = classifyEntity;
    }

    /** 获取分类数据 */
    public void getClassify() {
        // Unlike the order presenters, there is no null check on the model here; it relies on the
        // constructor having created it.
        model.getClassifyList(UserInfoManager.getUser().openId)
                .compose(mView.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean body) {
                        try {
                            // The untyped data is round-tripped through Gson into ClassifyEntity;
                            // a parse failure is handled exactly like an API failure.
                            String json = GsonUtils.getInstance().toJson(body.data);
                            ClassifyEntity classifyEntity = GsonUtils.getInstance().fromJson(json, ClassifyEntity.class);
                            mView.getClassifySuccess(classifyEntity);
                            // The view is notified before the cache is updated, so a
                            // getClassifyEntity call from inside getClassifySuccess still returns
                            // the previous value.
                            ClassifyPresenter.this.classifyEntity = classifyEntity;
                            mView.bindUiStatus(UiStatusController.CONTENT);
                        } catch (Exception e) {
                            mView.getClassifyFail();
                            mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void OnCompleted() {

                    }

                    @Override
                    public void OnFail(ApiException e) {
                        mView.getClassifyFail();
                        mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                    }
                });
    }

    /**
     * Only the hot list from the parsed history reaches the view. Failures of either kind are
     * swallowed, so the screen's status is never changed by this call.
     */
    public void getSearchHistorical(){
        goodsSearchModel.getSearchHistorical(UserInfoManager.getUser().openId)
                .compose(mView.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean body) {
                        try {
                            String json = GsonUtils.getInstance().toJson(body.data);
                            SearchHistoricalEntity shEntity = GsonUtils.getInstance().fromJson(json, SearchHistoricalEntity.class);
                            mView.searchHotResults(shEntity.getHot());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void OnCompleted() {

                    }

                    // Left empty: a failed history request leaves the view as it was.
                    @Override
                    public void OnFail(ApiException e) {

                    }
                });
    }
}
