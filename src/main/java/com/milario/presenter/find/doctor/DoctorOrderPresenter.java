/*
 * Drives the doctor order list screen: paged loading, confirming receipt, refunds and one order's
 * detail, all through a shared DoctorModel. The index field records the selected tab, and
 * getStatus maps it to a status code, though loadDoctorOrder takes its status as an argument
 * rather than reading index. Each request is bound to the activity's DESTROY event and reports
 * through IDoctorOrderView callbacks. Row actions hand the caller's position back unchanged.
 */
package com.milario.presenter.find.doctor;

import com.milario.common.base.IBasePresenter;
import com.milario.common.entity.ResponseOne;
import com.milario.common.exception.ApiException;
import com.milario.common.rx.AbSubscriber;
import com.milario.model.DoctorModel;
import com.milario.model.entity.DoctorOrderList;
import com.milario.model.entity.DoctorSubmitOrder;
import com.milario.uistatus.UiStatusController;
import com.milario.utils.GsonUtils;
import com.milario.view.find.doctor.IDoctorOrderView;
import com.trello.rxlifecycle2.android.ActivityEvent;

public class DoctorOrderPresenter implements IBasePresenter {

    IDoctorOrderView mView;
    DoctorModel model;
    /**
     * Selected tab index, 0 by default, so getStatus starts at "ALL".
     */
    private int index = 0;

    public DoctorOrderPresenter(IDoctorOrderView view) {
        mView = view;
        model = new DoctorModel();
    }

    public int getIndex() {
        return index;
    }

    /**
     * Maps the tab index to a status code: 0 is ALL, 1 PAYMENT, 2 DELIVER and 3 RECEIVING. Any
     * other value, negative or 4 and above, falls to FINISH; for example, setIndex(7) makes this
     * return "FINISH".
     */
    public String getStatus() {
        switch (index) {
            case 0:
                return "ALL";
            case 1:
                return "PAYMENT";
            case 2:
                return "DELIVER";
            case 3:
                return "RECEIVING";
            default:
                return "FINISH";
        }

    }

    public void setIndex(int index) {
        this.index = index;
    }

    /**
     * Requests one page of orders with a fixed page size of 10. showLoading only decides whether
     * the spinner is started, while both the success and failure callbacks call hideProgress
     * either way.
     */
    public void loadDoctorOrder(int page, String status,
                                String openId, boolean showLoading) {
        if (model == null)
            model = new DoctorModel();

        if (showLoading)
            mView.showProgress();

        model.loadDoctorOrder(page, 10, status, openId)
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseOne>() {
                    @Override
                    public void OnSuccess(ResponseOne responseOne) {
                        mView.hideProgress();
                        try {
                            String result = GsonUtils.getInstance().toJson(responseOne.data);
                            DoctorOrderList list = GsonUtils.getInstance()
                                    .fromJson(result, DoctorOrderList.class);
                            // The parsed list goes to success even if it is null. bindBaseView
                            // follows only when success returns normally, and an exception thrown
                            // from success is handled like a parse failure.
                            mView.success(list);
                            mView.bindBaseView();
                        } catch (Exception e) {
                            // Parse failures call fail() just like network failures, but set
                            // LOAD_ERROR instead of NETWORK_ERROR.
                            mView.fail();
                            mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                        }

                    }

                    // Network failures report fail and switch to NETWORK_ERROR but do not toast
                    // the server message.
                    @Override
                    public void OnFail(ApiException e) {
                        // show error
                        mView.fail();
                        mView.hideProgress();
                        mView.bindUiStatus(UiStatusController.NETWORK_ERROR);
                    }

                    @Override
                    public void OnCompleted() {
                    }
                });
    }

    /**
     * Confirms receipt of one order. On success the caller's position is passed back unchanged to
     * receiveSuccess; on failure only the server message is toasted, with no status change.
     */
    public void receive(int position, String orderId, String orderNo) {
        if (model == null)
            model = new DoctorModel();

        mView.showProgress();
        model.receive(orderId, orderNo)
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseOne>() {
                    @Override
                    public void OnSuccess(ResponseOne responseOne) {
                        mView.hideProgress();
                        mView.receiveSuccess(position);
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        mView.toast(e.getMsg());
                        mView.hideProgress();
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }

    /**
     * Asks for a refund of one order. The position is used only to report the result back to the
     * view.
     */
    public void refund(final String orderId, String orderNo, final int position) {
        if (model == null)
            model = new DoctorModel();

        mView.showProgress();
        model.refund(orderNo, orderId)
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseOne>() {
                    @Override
                    public void OnSuccess(ResponseOne responseOne) {
                        mView.hideProgress();
                        // refund success update ui
                        try {
                            mView.refundSuccess(position);
                        } catch (Exception e) {
                            mView.refundFail(0, "退款失败，请稍后重试");
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        // show error
                        mView.refundFail(e.getCode(), e.getMsg());
                        mView.hideProgress();
                    }

                    @Override
                    public void OnCompleted() {
                    }
                });
    }

    /**
     * Fetches one order's detail. Only openId and orderId are sent, and orderId and orderNo are
     * handed back unchanged to loadOrderSuccess along with the parsed DoctorSubmitOrder. A parse
     * failure shows a fixed toast and changes no status.
     */
    public void loadDoctorOrderDetail(String openId, final String orderId,
                                      final String orderNo) {
        if (model == null)
            model = new DoctorModel();

        mView.showProgress();
        model.loadDoctorOrderDetail(openId, orderId)
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseOne>() {
                    @Override
                    public void OnSuccess(ResponseOne responseOne) {
                        mView.hideProgress();
                        try {
                            String result = GsonUtils.getInstance().toJson(responseOne.data);
                            DoctorSubmitOrder submitOrder =
                                    GsonUtils.getInstance()
                                            .fromJson(result, DoctorSubmitOrder.class);
                            mView.loadOrderSuccess(submitOrder, orderId, orderNo);
                        } catch (Exception e) {
                            mView.toast("出错了，请稍后重试");
                        }

                    }

                    @Override
                    public void OnFail(ApiException e) {
                        // show error
                        mView.hideProgress();
                        mView.toast(e.getMsg());
                    }

                    @Override
                    public void OnCompleted() {
                    }
                });
    }

}
