/*
 * Fetches one partner's detail record and submits an audit decision for a partner, then reports
 * each result back to the bound view. Both requests go through RegionalModelApi and are bound to
 * the view's lifecycle, so each subscription ends at the activity's DESTROY event. A failed detail
 * load shows the LOAD_ERROR status and a toast. The audit call shows progress while it runs and,
 * on success, passes the submitted reason and type back to the view.
 */
package com.milario.component.ui.mine.fix.manager.presenter;

import com.milario.common.base.IBasePresenter;
import com.milario.common.entity.ResponseBeanFix;
import com.milario.common.exception.ApiException;
import com.milario.common.rx.AbSubscriber;
import com.milario.component.ui.mine.fix.manager.model.RegionalModelApi;
import com.milario.component.ui.mine.fix.manager.model.entity.ManagerChildEntity;
import com.milario.component.ui.mine.fix.manager.view.IRegionalPartnerDetailView;
import com.milario.uistatus.UiStatusController;
import com.milario.utils.FixValues;
import com.milario.utils.GsonUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.HashMap;
import java.util.Map;

public class RegionalPartnerDetailPresenter implements IBasePresenter {

    /**
     * View supplied at construction. Every callback reports to it, and its bindUntilEvent also
     * limits how long each request lives.
     */
    IRegionalPartnerDetailView mView;
    RegionalModelApi modelApi;

    public RegionalPartnerDetailPresenter(IRegionalPartnerDetailView view) {
        mView = view;
        modelApi = new RegionalModelApi();
    }

    /**
     * Only a response with result code 1 is parsed. Any other code, or a parse or binding failure,
     * falls back to the error status and shows the server message.
     */
    public void loadPartnerDetailInfo(String id) {
        Map<String, String> map = new HashMap<>();
        // The raw id goes through FixValues.fixStr2 before it is sent, just as the user id does in
        // checkPartner.
        map.put("id", FixValues.fixStr2(id));

        // bindUntilEvent(DESTROY) drops the subscription when the activity is destroyed, so a late
        // response does not call into a view that is already gone.
        modelApi.loadPartnerDetailInfo(map)
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBeanFix>() {
                    @Override
                    public void OnSuccess(ResponseBeanFix retBean) {
                        try {
                            if (1 != retBean.code) {
                                throw new IllegalStateException(retBean.msg);
                            }
                            // retBean.data is serialised back to JSON and parsed again as
                            // ManagerChildEntity, which turns whatever structure Gson first built
                            // for it into the typed entity.
                            String data = GsonUtils.getInstance().toJson(retBean.data);
                            ManagerChildEntity partnerEntity = GsonUtils.getInstance().fromJson(data, ManagerChildEntity.class);
                            mView.bindUserData(partnerEntity);
                            // User data is bound before the base view is built, so bindBaseView
                            // runs only when both parsing and bindUserData succeed.
                            mView.bindBaseView();
                        } catch (Exception e) {
                            mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                            mView.toast(retBean.msg);
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        // This path has no response bean, so the toast text comes from the
                        // exception's getMsg().
                        mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                        mView.toast(e.getMsg());
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }

    /**
     * Sends an audit decision, with reason as audit_msg and type as status in decimal text (type 2
     * is sent as "2"). Both are final so the callback can return them unchanged to checkSuccess.
     */
    public void checkPartner(String userId, final String reason, final int type) {
        Map<String, String> map = new HashMap<>();
        map.put("user_id", FixValues.fixStr2(userId));
        map.put("audit_msg", reason);
        map.put("status", String.valueOf(type));

        mView.showProgress();
        modelApi.checkPartner(map)
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBeanFix>() {
                    @Override
                    public void OnSuccess(ResponseBeanFix retBean) {
                        // Progress is hidden before the code check, so it closes on both outcomes.
                        // OnFail hides it as well.
                        mView.hideProgress();
                        if (1 == retBean.code){
                            mView.checkSuccess(reason,type);
                        }else {
                            mView.toast(retBean.msg);
                        }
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
