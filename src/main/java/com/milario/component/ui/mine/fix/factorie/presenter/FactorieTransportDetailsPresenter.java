/*
 * Loads the details of a factory transport order and confirms its goods, reporting to
 * IFactorieTransportDetailsView. Both requests work the same way: show progress, send a map
 * holding "orderNum", bind the Rx stream to the view's lifecycle so it ends at DESTROY, then hide
 * progress and branch on the response code. Code 401 sends the user to login, 1 counts as success,
 * and any other code toasts the server's message. A network failure hides progress and toasts the
 * exception's message instead.
 */
package com.milario.component.ui.mine.fix.factorie.presenter;

import com.milario.common.base.IBasePresenter;
import com.milario.common.entity.ResponseBeanFix;
import com.milario.common.exception.ApiException;
import com.milario.common.rx.AbSubscriber;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieInventoryOrderShowEntity;
import com.milario.component.ui.mine.fix.factorie.model.FactorieApiModel;
import com.milario.component.ui.mine.fix.factorie.view.IFactorieTransportDetailsView;
import com.milario.utils.GsonUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.HashMap;
import java.util.Map;

public class FactorieTransportDetailsPresenter implements IBasePresenter {

    /**
     * The view receives every progress, toast, login and result callback from both requests.
     */
    IFactorieTransportDetailsView mView;
    FactorieApiModel model;

    public FactorieTransportDetailsPresenter(IFactorieTransportDetailsView mView) {
        this.mView = mView;
        this.model = new FactorieApiModel();
    }

    /**
     * The id is sent to the server as the order number.
     */
    public void getInventoryOrderShow(String id) {
        mView.showProgress();
        Map<String, String> map = new HashMap<>();
        map.put("orderNum", id);
        model.getInventoryOrderShow(map).compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBeanFix>() {
                    @Override
                    public void OnSuccess(ResponseBeanFix t) {
                        mView.hideProgress();
                        if (t.code == 401) {
                            mView.goLogin();
                        } else if (t.code == 1) {
                            // Serializing data back to JSON and parsing that as
                            // FactorieInventoryOrderShowEntity turns whatever form the response
                            // holds into the typed entity the view expects.
                            String data = GsonUtils.getInstance().toJson(t.data);
                            FactorieInventoryOrderShowEntity entity = GsonUtils.getInstance().fromJson(data, FactorieInventoryOrderShowEntity.class);
                            mView.setInventoryOrderShow(entity);
                        } else {
                            // String.valueOf gives the text "null" for a missing message rather
                            // than throwing.
                            mView.toast(String.valueOf(t.msg));
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        mView.hideProgress();
                        // Progress is hidden on failure as well, so the indicator is not left
                        // showing.
                        mView.toast(String.valueOf(e.getMsg()));
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }

    public void submitOrderGood(String orderNum) {
        mView.showProgress();
        Map<String, String> map = new HashMap<>();
        // Appending "" turns a null order number into the text "null" instead of storing null.
        map.put("orderNum", orderNum + "");
        model.submitOrderGood(map).compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBeanFix>() {
                    @Override
                    public void OnSuccess(ResponseBeanFix t) {
                        mView.hideProgress();
                        // Any exception thrown while handling a successful response falls back to
                        // toasting the server message.
                        try {
                            if (t.code == 401) {
                                mView.goLogin();
                            } else if (t.code == 1) {
                                String data = GsonUtils.getInstance().toJson(t.data);
                                // The view is told of success before the server's message is
                                // toasted.
                                mView.submitOrderGoodSuccess();
                                mView.toast(String.valueOf(t.msg));
                            } else {
                                mView.toast(String.valueOf(t.msg));
                            }
                        } catch (Exception e) {
                            mView.toast(String.valueOf(t.msg));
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
