/*
 * Loads one page of the user's tickets, ten per page, filtered by selectedId sent as the type
 * field, and hands the parsed TicketEntityData back to the view together with selectedId. showPg
 * decides only whether a progress indicator is shown; hideProgress runs on both outcomes either
 * way. A request failure and a parse failure both end in LOAD_ERROR.
 */
package com.milario.presenter.mine.ticket;

import com.milario.common.base.IBasePresenter;
import com.milario.common.entity.ResponseBean;
import com.milario.common.exception.ApiException;
import com.milario.common.rx.AbSubscriber;
import com.milario.model.OrderModel;
import com.milario.model.entity.TicketEntityData;
import com.milario.model.helper.UserInfoManager;
import com.milario.uistatus.UiStatusController;
import com.milario.utils.GsonUtils;
import com.milario.view.mine.ticket.ITicketsView;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.HashMap;
import java.util.Map;

public class TicketsPresenter implements IBasePresenter {

    ITicketsView mView;
    OrderModel model;

    public TicketsPresenter(ITicketsView mView) {
        this.mView = mView;
        model = new OrderModel();
    }

    public void loadTickets(int page, String selectedId, boolean showPg) {
        Map<String, String> map = new HashMap<>();
        map.put("page", String.valueOf(page));
        // The page size is fixed at 10 and, like every value in the map, sent as a string.
        map.put("pagesize", String.valueOf(10));
        // String.valueOf on a null String yields "null" rather than throwing, so a null selectedId
        // is sent as that text.
        map.put("type", String.valueOf(selectedId));
        map.put("openid", UserInfoManager.getUser().openId);

        // With showPg false no progress is shown, but hideProgress is still called in both
        // callbacks.
        if (showPg) {
            mView.showProgress();
        }
        model.loadTickets(map).compose(mView.<ResponseBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean responseBean) {
                        mView.hideProgress();
                        try {
                            String json = GsonUtils.getInstance().toJson(responseBean.data);
                            // If this parse throws, LOAD_ERROR is set and loadTicketSuccess is
                            // never called.
                            TicketEntityData data = GsonUtils.getInstance().fromJson(json, TicketEntityData.class);

                            mView.loadTicketSuccess(data, selectedId);
                            mView.bindUiStatus(UiStatusController.CONTENT);

                        } catch (Exception e) {
                            e.printStackTrace();
                            mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        mView.hideProgress();
                        mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }

}
