/*
 * Backs a group order detail screen: it loads the order detail and lets the user delete or cancel
 * the group or record a share. Detail failures set LOAD_ERROR and toast a message. Delete and
 * cancel only toast on failure and otherwise call a no-argument success callback, leaving any
 * refresh to the view. Each request is bound to the view's lifecycle until DESTROY. Delete, cancel
 * and countShare send the logged-in user's openId along with the id.
 */
package com.milario.presenter.mine.group;

import com.milario.common.base.IBasePresenter;
import com.milario.common.entity.ResponseBean;
import com.milario.common.exception.ApiException;
import com.milario.common.rx.AbSubscriber;
import com.milario.model.OrderModel;
import com.milario.model.entity.GroupInfoDetail;
import com.milario.model.helper.UserInfoManager;
import com.milario.uistatus.UiStatusController;
import com.milario.utils.GsonUtils;
import com.milario.view.mine.group.IGroupOrderDetailView;
import com.trello.rxlifecycle2.android.ActivityEvent;

public class GroupOrderDetailPresenter implements IBasePresenter {

    IGroupOrderDetailView mView;
    OrderModel orderModel;

    public GroupOrderDetailPresenter(IGroupOrderDetailView mView) {
        this.mView = mView;
        this.orderModel = new OrderModel();
    }

    /**
     * load order detail
     */
    public void loadGroupOrderDetail(String orderId) {
        // No progress is shown for the detail load; the view's error status covers failures.
        orderModel.loadGroupOrderDetail(orderId).compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean responseBean) {
                        try {
                            // Gson writes data back to JSON and reads it as GroupInfoDetail. The
                            // catch covers a parse failure and any exception from the view calls,
                            // and shows responseBean.msg.
                            String str = GsonUtils.getInstance().toJson(responseBean.data);
                            GroupInfoDetail entity = GsonUtils.getInstance().fromJson(str, GroupInfoDetail.class);
                            mView.bindGroupOrderDetail(entity);
                            mView.bindBaseView();
                        } catch (Exception e) {
                            mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                            mView.toast(responseBean.msg);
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
     * delete group
     */
    public void deleteGroup(String id) {
        // Progress is hidden on both success and failure. The response body is not read, so any
        // response that reaches OnSuccess counts as a deletion.
        mView.showProgress();
        orderModel.deleteGroup(id, UserInfoManager.getUser().openId).compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean responseBean) {
                        mView.hideProgress();
                        mView.deleteGroupSuccess();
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

    /**
     * cancel group
     */
    public void cancelGroup(String id) {
        mView.showProgress();
        // Follows the same pattern as deleteGroup, but calls the cancel request and
        // cancelGroupSuccess.
        orderModel.cancelGroup(id, UserInfoManager.getUser().openId).compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean responseBean) {
                        mView.hideProgress();
                        mView.cancelGroupSuccess();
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

    /**
     * count share
     */
    public void countShare(String id) {
        // The view is never told the result; a failure is only printed.
        orderModel.countShare(id, UserInfoManager.getUser().openId).compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(o -> { }, Throwable::printStackTrace);
    }
}
