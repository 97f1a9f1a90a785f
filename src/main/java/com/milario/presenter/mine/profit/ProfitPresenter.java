/*
 * Backs the profit screen: it fetches the latest balance, loads an intro title and text, and
 * answers whether withdrawal is allowed. The withdrawal check reads a ProfitEntity that the view
 * must hand in through setProfitEntity. The balance fetch passes its parsed entity straight to the
 * view and does not store it. Both requests send an encrypted form body holding only the openid
 * and stop delivering once the activity is destroyed.
 */
package com.milario.presenter.mine.profit;

import com.milario.common.base.IBasePresenter;
import com.milario.common.entity.ResponseBean;
import com.milario.common.exception.ApiException;
import com.milario.common.net.NetUtils;
import com.milario.common.rx.AbSubscriber;
import com.milario.model.ProfitModel;
import com.milario.model.entity.AboutUsEntity;
import com.milario.model.entity.ProfitEntity;
import com.milario.model.helper.UserInfoManager;
import com.milario.uistatus.UiStatusController;
import com.milario.utils.FixValues;
import com.milario.utils.GsonUtils;
import com.milario.view.mine.profit.IProfitView;
import com.socks.library.KLog;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ProfitPresenter implements IBasePresenter {
    IProfitView mView;
    /**
     * Set only through setProfitEntity. checkCanWithdraw dereferences it, so calling that method
     * before this is set throws a NullPointerException.
     */
    ProfitEntity profitEntity;
    ProfitModel model;

    public void setProfitEntity(ProfitEntity profitEntity) {
        this.profitEntity = profitEntity;
    }

    public ProfitPresenter(IProfitView mView) {
        this.mView = mView;
        this.model = new ProfitModel();
    }


    /**
     * Returns true only when the value FixValues gives for can_withdraw equals "1", compared
     * ignoring case; any other value means withdrawal is not allowed.
     */
    public boolean checkCanWithdraw() {
        return "1".equalsIgnoreCase(FixValues.fixStr(profitEntity.can_withdraw));
    }


    /**
     * Loads the balance without a progress indicator. Parse failures and request failures both
     * show LOAD_ERROR, but only request failures also toast.
     */
    public void getNewBalance() {
        if (model == null) model = new ProfitModel();
        Map<String, String> map = new HashMap<>();
        map.put("openid", UserInfoManager.getUser().openId);
        RequestBody formBody = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), NetUtils.encrypt(map));
        KLog.i(NetUtils.encrypt(map));
        model.getNewBalance(formBody)
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean bean) {
                        try {
                            String result = GsonUtils.getInstance().toJson(bean.data);
                            // This local shadows the field, so profitEntity keeps whatever
                            // setProfitEntity last stored.
                            ProfitEntity profitEntity = GsonUtils.getInstance().fromJson(result, ProfitEntity.class);
                            mView.bindViewSuccess(profitEntity);
                            mView.bindBaseView();
                        } catch (Exception e) {
                            mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                        mView.toast(e.getMsg());
                    }

                    @Override
                    public void OnCompleted() {
                    }
                });
    }

    /**
     * Always shows progress and hides it in both callbacks before anything else.
     */
    public void loadIntroData() {
        if (model == null) model = new ProfitModel();
        mView.showProgress();
        Map<String, String> map = new HashMap<>();
        map.put("openid", UserInfoManager.getUser().openId);
        RequestBody formBody = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), NetUtils.encrypt(map));
        KLog.i(NetUtils.encrypt(map));
        model.loadIntroData(formBody)
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean bean) {
                        mView.hideProgress();
                        try {
                            String result = GsonUtils.getInstance().toJson(bean.data);
                            AboutUsEntity aboutUsEntity = GsonUtils.getInstance().fromJson(result, AboutUsEntity.class);
                            // A null AboutUsEntity throws on the field access here and is caught,
                            // so the view gets loadIntroFail instead of a crash.
                            mView.loadIntroSuccess(aboutUsEntity.title, aboutUsEntity.content);
                        } catch (Exception e) {
                            mView.loadIntroFail();
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        mView.hideProgress();
                        // A failed request shows no toast; the view only gets loadIntroFail.
                        mView.loadIntroFail();
                    }

                    @Override
                    public void OnCompleted() {
                    }
                });
    }
}
