/*
 * Loads one page of the user's withdraw history, ten records per page, and reports either the
 * parsed list or a load error to the view. The request is bound to the activity's DESTROY event,
 * so its callbacks stop once the activity is destroyed.
 */
package com.milario.presenter.mine.profit;

import com.milario.common.base.IBasePresenter;
import com.milario.common.entity.ResponseBean;
import com.milario.common.exception.ApiException;
import com.milario.common.rx.AbSubscriber;
import com.milario.model.ProfitModel;
import com.milario.model.entity.ProfitList;
import com.milario.model.helper.UserInfoManager;
import com.milario.uistatus.UiStatusController;
import com.milario.utils.GsonUtils;
import com.milario.view.mine.profit.IWithdrawRecordView;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.HashMap;
import java.util.Map;

public class WithdrawRecordPresenter implements IBasePresenter {
    IWithdrawRecordView mView;
    ProfitModel model;

    public WithdrawRecordPresenter(IWithdrawRecordView view) {
        this.mView = view;
        model = new ProfitModel();
    }

    /**
     * page is sent exactly as given, so the caller chooses the numbering and which page to request
     * next.
     */
    public void getWithdrawRecord(int page) {
        if (model == null) {
            model = new ProfitModel();
        }
        Map<String, String> map = new HashMap<>();
        map.put("openid", UserInfoManager.getUser().openId);
        map.put("page", String.valueOf(page));
        // The page size is fixed at 10 records per request.
        map.put("pagesize", String.valueOf(10));
        model.withdrawRecords(map)
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean responseBean) {
                        mView.hideProgress();
                        try {
                            // A parse failure is handled like a request failure, with LOAD_ERROR
                            // status and fail(); on success the list reaches the view before
                            // bindBaseView runs.
                            String entity = GsonUtils.getInstance().toJson(responseBean.data);
                            ProfitList cashOutList = GsonUtils.getInstance().fromJson(entity, ProfitList.class);
                            mView.success(cashOutList);
                            mView.bindBaseView();
                        } catch (Exception e) {
                            e.printStackTrace();
                            mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                            mView.fail();
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        mView.hideProgress();
                        mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                        mView.fail();
                    }

                    @Override
                    public void OnCompleted() {
                    }
                });
    }

}
