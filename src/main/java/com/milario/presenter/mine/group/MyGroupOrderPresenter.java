/*
 * Runs the user's group order list. getGroupOrder loads a page filtered by status,
 * loadGroupOrderDetail loads one group's detail, deleteGroup removes a group and reports back
 * which list row it was, and countShare records a share. List and detail failures set LOAD_ERROR
 * and toast, while delete failures only toast. Each request is bound to the view's lifecycle until
 * DESTROY. The list, delete and share requests identify the user by the openId from
 * UserInfoManager.
 */
package com.milario.presenter.mine.group;

import com.milario.common.base.IBasePresenter;
import com.milario.common.entity.ResponseBean;
import com.milario.common.exception.ApiException;
import com.milario.common.rx.AbSubscriber;
import com.milario.model.OrderModel;
import com.milario.model.entity.GroupInfoDetail;
import com.milario.model.entity.GroupOrderList;
import com.milario.model.helper.UserInfoManager;
import com.milario.uistatus.UiStatusController;
import com.milario.utils.GsonUtils;
import com.milario.view.mine.group.IMyGroupOrderView;
import com.trello.rxlifecycle2.android.ActivityEvent;

public class MyGroupOrderPresenter implements IBasePresenter {
    IMyGroupOrderView mView;
    OrderModel model;

    public MyGroupOrderPresenter(IMyGroupOrderView mView) {
        this.mView = mView;
        model = new OrderModel();
    }

    /**
     * get group order list
     */
    public void getGroupOrder(int page, int status, boolean showLoading) {
        // With showLoading false no progress is shown, but hideProgress is still called in both
        // callbacks.
        if (showLoading)
            mView.showProgress();
        // status is sent as a string, so 2 becomes "2". The page size is fixed at 10.
        model.loadGroupOrderList(UserInfoManager.getUser().openId, status + "", page,
                10).compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean responseBean) {
                        mView.hideProgress();
                        try {
                            // GroupOrderList is parsed by writing data back to JSON. A parse or
                            // bind exception shows LOAD_ERROR with the server's msg.
                            String str = GsonUtils.getInstance().toJson(responseBean.data);
                            GroupOrderList entity = GsonUtils.getInstance().fromJson(str, GroupOrderList.class);
                            mView.bindGroupOrderList(entity);
                            mView.bindBaseView();
                        } catch (Exception e) {
                            mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                            mView.toast(responseBean.msg);
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        // Progress is cleared before the error status and toast.
                        mView.hideProgress();
                        mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                        mView.toast(e.getMsg());
                    }

                    @Override
                    public void OnCompleted() {
                    }
                });
    }

    /**
     * load group order detail
     */
    public void loadGroupOrderDetail(String groupId) {
        // No progress is shown while the detail loads. Failure gives LOAD_ERROR and a toast, the
        // same as the list request.
        model.loadGroupOrderDetail(groupId).compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean responseBean) {
                        try {
                            String str = GsonUtils.getInstance().toJson(responseBean.data);
                            // Uses the same Gson round trip as the list, this time into
                            // GroupInfoDetail.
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
    public void deleteGroup(int position, String groupId) {
        // position is not used in the request. It is captured and handed back to
        // deleteGroupSuccess so the view knows which row held the deleted group; deleting the item
        // at row 3 calls deleteGroupSuccess(3).
        mView.showProgress();
        model.deleteGroup(groupId, UserInfoManager.getUser().openId).compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean responseBean) {
                        mView.hideProgress();
                        mView.deleteGroupSuccess(position);
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        // On failure the row is left alone and only the error message is shown.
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
        model.countShare(id, UserInfoManager.getUser().openId).compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(o -> { }, Throwable::printStackTrace);
    }

}
