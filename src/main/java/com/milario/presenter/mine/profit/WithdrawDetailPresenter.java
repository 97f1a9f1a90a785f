/*
 * Loads one withdrawal record by id and binds it to the detail view. The map of openid and id goes
 * to ProfitModel.loadWithdrawDetail as it is, with no encryption or request body built here. Every
 * outcome ends with bindBaseView, and failures pass null to bindView, so the view must handle a
 * missing record.
 */
package com.milario.presenter.mine.profit;

import com.milario.common.base.IBasePresenter;
import com.milario.common.entity.ResponseBean;
import com.milario.common.exception.ApiException;
import com.milario.common.rx.AbSubscriber;
import com.milario.model.ProfitModel;
import com.milario.model.entity.ProfitRecordDetail;
import com.milario.model.helper.UserInfoManager;
import com.milario.utils.GsonUtils;
import com.milario.view.mine.profit.IWithdrawDetailView;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.HashMap;
import java.util.Map;

public class WithdrawDetailPresenter implements IBasePresenter {
    IWithdrawDetailView mView;
    ProfitModel model;

    public WithdrawDetailPresenter(IWithdrawDetailView mView) {
        this.mView = mView;
        this.model = new ProfitModel();
    }

    public void loadWithdrawDetail(String id) {
        if (model == null) model = new ProfitModel();
        Map<String, String> map = new HashMap<>();
        map.put("openid", UserInfoManager.getUser().openId);
        map.put("id", id);
        model.loadWithdrawDetail(map)
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean bean) {
                        try {
                            // bean.data is converted to ProfitRecordDetail through a JSON round
                            // trip. Any exception falls back to binding null, and the base view is
                            // still bound.
                            String result = GsonUtils.getInstance().toJson(bean.data);
                            ProfitRecordDetail profitRecordDetail = GsonUtils.getInstance().fromJson(result, ProfitRecordDetail.class);
                            mView.bindView(profitRecordDetail);
                            mView.bindBaseView();
                        } catch (Exception e) {
                            mView.bindView(null);
                            mView.bindBaseView();
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        // A failed request shows no message; the view only receives null.
                        mView.bindView(null);
                        mView.bindBaseView();
                    }

                    @Override
                    public void OnCompleted() {
                    }
                });
    }
}
