/*
 * Loads one ticket's details for ITicketDetailView by sending the user's openid and the order id
 * to OrderModel.loadTicketDetail. The response data is parsed as TicketEntity and handed to the
 * view, then bindBaseView is called. No progress indicator is shown, and both request and parse
 * failures end in the LOAD_ERROR status.
 */
package com.milario.presenter.mine.ticket;

import com.milario.common.base.IBasePresenter;
import com.milario.common.entity.ResponseBean;
import com.milario.common.exception.ApiException;
import com.milario.common.rx.AbSubscriber;
import com.milario.model.OrderModel;
import com.milario.model.entity.TicketEntity;
import com.milario.model.helper.UserInfoManager;
import com.milario.uistatus.UiStatusController;
import com.milario.utils.FixValues;
import com.milario.utils.GsonUtils;
import com.milario.view.mine.ticket.ITicketDetailView;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.HashMap;
import java.util.Map;

public class TicketDetailPresenter implements IBasePresenter {

    ITicketDetailView mView;
    OrderModel orderModel;

    public TicketDetailPresenter(ITicketDetailView mView) {
        this.mView = mView;
        orderModel = new OrderModel();
    }

    public void loadTicketDetail(String orderId) {
        Map<String, String> map = new HashMap<>();
        map.put("openid", UserInfoManager.getUser().openId);
        // The order id is sent only after passing through FixValues.fixStr2.
        map.put("orderid", FixValues.fixStr2(orderId));
        // Unlike the address requests, this map goes to the model as it is, with no
        // NetUtils.encrypt step here.
        orderModel.loadTicketDetail(map)
                .compose(mView.<ResponseBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean responseBean) {
                        // A parse failure is shown the same way as a request failure, through
                        // bindUiStatus(LOAD_ERROR).
                        try {
                            String json = GsonUtils.getInstance().toJson(responseBean.data);
                            TicketEntity entity = GsonUtils.getInstance().fromJson(json, TicketEntity.class);
                            // The entity reaches the view before bindBaseView shows the content.
                            mView.loadTicketDetailSuccess(entity);
                            mView.bindBaseView();
                        } catch (Exception e) {
                            mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }

}
