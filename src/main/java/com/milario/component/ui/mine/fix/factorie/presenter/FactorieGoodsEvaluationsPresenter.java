/*
 * Loads one page of ratings for a product and combines them with summary counts from the top level
 * of the response into a single FactoryEvaluateBean for the view. Every path ends in
 * loadGoodsDetailRating followed by bindBaseView. Failures pass null, so the view must accept a
 * null bean.
 */
package com.milario.component.ui.mine.fix.factorie.presenter;

import com.milario.common.base.IBasePresenter;
import com.milario.common.entity.ResponseBeanFix;
import com.milario.common.exception.ApiException;
import com.milario.common.rx.AbSubscriber;
import com.milario.component.ui.mine.fix.factorie.entity.FactoryEvaluateBean;
import com.milario.component.ui.mine.fix.factorie.model.FactorieApiModel;
import com.milario.component.ui.mine.fix.factorie.view.IFactorieGoodsEvaluationsView;
import com.milario.utils.GsonUtils;
import com.socks.library.KLog;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.HashMap;
import java.util.Map;

public class FactorieGoodsEvaluationsPresenter implements IBasePresenter {

    IFactorieGoodsEvaluationsView mView;
    FactorieApiModel model;

    public FactorieGoodsEvaluationsPresenter(IFactorieGoodsEvaluationsView mView) {
        this.mView = mView;
        model = new FactorieApiModel();
    }


    /**
     * page and pagesize are sent as decimal strings; for example, page 2 with pagesize 10 becomes
     * "2" and "10". type is sent unchanged.
     */
    public void loadGoodsDetailRating(String goodsId, int page, int pagesize, String type) {
        Map<String, String> map = new HashMap<>();
        map.put("good_id", goodsId);
        map.put("page", String.valueOf(page));
        map.put("pagesize", String.valueOf(pagesize));
        map.put("type", type);
        KLog.e(GsonUtils.getInstance().toJson(map));
        model.loadGoodsDetailRating(map).compose(mView.bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new AbSubscriber<ResponseBeanFix>() {
            @Override
            public void OnSuccess(ResponseBeanFix responseBean) {
                try {
                    // The response code is not checked. Any reply that reaches OnSuccess is
                    // parsed, and only a parse exception takes the null path.
                    String json = GsonUtils.getInstance().toJson(responseBean.data);
                    FactoryEvaluateBean.FactoryEvaluateBeanOne evaluateBeanOne =
                            GsonUtils.getInstance().fromJson(json, FactoryEvaluateBean.FactoryEvaluateBeanOne.class);
                    FactoryEvaluateBean evaluateBean = new FactoryEvaluateBean();
                    evaluateBean.data = evaluateBeanOne;
                    // The favorable rate and comment counts come from the response envelope
                    // itself, not from data, so they are copied in by hand after parsing.
                    evaluateBean.favorable_rate = responseBean.favorable_rate;
                    evaluateBean.all_comment = responseBean.all_comment;
                    evaluateBean.new_comment = responseBean.new_comment;
                    evaluateBean.img_comment = responseBean.img_comment;
                    evaluateBean.star_rate = responseBean.star_rate;
                    mView.loadGoodsDetailRating(evaluateBean);
                    mView.bindBaseView();
                } catch (Exception e) {
                    e.printStackTrace();
                    // Null tells the view that no ratings could be read; bindBaseView is still
                    // called, so the screen leaves its loading state.
                    mView.loadGoodsDetailRating(null);
                    mView.bindBaseView();
                }
            }

            @Override
            public void OnFail(ApiException e) {
                mView.loadGoodsDetailRating(null);
                mView.bindBaseView();
            }

            @Override
            public void OnCompleted() {

            }
        });
    }


}
