/*
 * Loads the category list through MainModel and hands it to the view. The response data is turned
 * back into JSON and parsed as JdTypeEntity, then passed to setGoodTypeSuccess, followed by
 * bindBaseView. A parse or callback exception, or an API failure, sets the LOAD_ERROR status; an
 * API failure also shows its message as a toast.
 */
package com.milario.component.ui.home.market.four;

import com.milario.common.base.IBasePresenter;
import com.milario.common.entity.ResponseBean;
import com.milario.common.exception.ApiException;
import com.milario.common.rx.AbSubscriber;
import com.milario.model.MainModel;
import com.milario.model.entity.JdTypeEntity;
import com.milario.uistatus.UiStatusController;
import com.milario.utils.GsonUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;

public class MarketFourPresenter implements IBasePresenter {

    MainModel model;
    IMarketFourView mView;

    public MarketFourPresenter(IMarketFourView mView) {
        this.mView= mView;
        this.model = new MainModel();
    }

    public void getGoods() {
        if (model ==  null) {
            model = new MainModel();
        }
        // bindUntilEvent(DESTROY) ends the subscription when the activity is destroyed, so no
        // callback reaches a destroyed view.
        model.getJDtCateTypes().compose(mView.bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new AbSubscriber<ResponseBean>() {

            @Override
            public void OnSuccess(ResponseBean responseBean) {
                try {
                    // Round trip through JSON turns the untyped data field into the typed entity.
                    String json = GsonUtils.getInstance().toJson(responseBean.data);
                    JdTypeEntity translations = GsonUtils.getInstance().fromJson(json, JdTypeEntity.class);
                    mView.setGoodTypeSuccess(translations);
                    mView.bindBaseView();
                }catch (Exception e) {
                    // Also catches exceptions thrown inside setGoodTypeSuccess or bindBaseView,
                    // not only parse errors.
                    mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                }
            }

            @Override
            public void OnCompleted() {

            }

            @Override
            public void OnFail(ApiException e) {
                mView.toast( e.getMsg());
                mView.bindUiStatus(UiStatusController.LOAD_ERROR);
            }
        });
    }
}
