/*
 * Drives a screen that shows one group's detail. loadGroupDetail fetches the detail and hands the
 * parsed GroupInfoDetail to the view, loadGroupRule fetches the rule text, and countShare records
 * a share without telling the view anything. loadGroupDetail never fills the groupInfoDetail
 * field; only setGroupInfoDetail sets it, so checkInGroup can return true only after that setter
 * has been called. Each request goes through bindUntilEvent(DESTROY), so its callbacks stop once
 * the activity is destroyed.
 */
package com.milario.presenter.mine.group;

import com.milario.common.base.IBasePresenter;
import com.milario.common.entity.ResponseBean;
import com.milario.common.exception.ApiException;
import com.milario.common.rx.AbSubscriber;
import com.milario.model.OrderModel;
import com.milario.model.entity.GroupGoodsEntity;
import com.milario.model.entity.GroupInfoDetail;
import com.milario.model.entity.GroupPersonEntity;
import com.milario.model.helper.UserInfoManager;
import com.milario.uistatus.UiStatusController;
import com.milario.utils.GsonUtils;
import com.milario.view.mine.group.ICanAddGroupDetailView;
import com.trello.rxlifecycle2.android.ActivityEvent;

public class CanAddGroupDetailPresenter implements IBasePresenter {
    ICanAddGroupDetailView mView;
    OrderModel orderModel;
    /**
     * Read only by checkInGroup, and null until setGroupInfoDetail is called.
     */
    GroupInfoDetail groupInfoDetail;

    public CanAddGroupDetailPresenter(ICanAddGroupDetailView mView) {
        this.mView = mView;
        this.orderModel = new OrderModel();
    }

    public GroupInfoDetail getGroupInfoDetail() {
        return groupInfoDetail;
    }

    public void setGroupInfoDetail(GroupInfoDetail groupInfoDetail) {
        this.groupInfoDetail = groupInfoDetail;
    }

    /**
     * check whether user is in group
     */
    public boolean checkInGroup() {
        // Returns true when any user in teams.user_list has an openid equal, ignoring case, to the
        // logged-in user's openId. A null detail, null teams, or a null or empty list gives false.
        // The loop does not stop at a match, so it makes no difference which entry matches: a
        // three-user list whose second openid matches gives true.
        boolean inGroup = false;
        if (groupInfoDetail != null && groupInfoDetail.teams != null && groupInfoDetail.teams.user_list != null
                && groupInfoDetail.teams.user_list.size() != 0) {
            for (GroupPersonEntity.GroupUser user : groupInfoDetail.teams.user_list) {
                if (UserInfoManager.getUser().openId.equalsIgnoreCase(user.openid)) {
                    inGroup = true;
                }
            }
        }
        return inGroup;
    }

    /**
     * load group detail
     */
    public void loadGroupDetail(String id) {
        orderModel.loadGroupDetail(id).compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean responseBean) {
                        try {
                            // responseBean.data is untyped, so Gson writes it back to JSON and
                            // reads it again as GroupInfoDetail. The catch below also covers
                            // exceptions thrown by the two view calls.
                            String str = GsonUtils.getInstance().toJson(responseBean.data);
                            GroupInfoDetail entity = GsonUtils.getInstance().fromJson(str, GroupInfoDetail.class);
                            mView.bindCanGroupDetail(entity);
                            mView.bindBaseView();
                        } catch (Exception e) {
                            // Same LOAD_ERROR and toast as OnFail, so a payload that cannot be
                            // bound is shown like a failed request. The toast uses the server's
                            // msg.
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
     * load group rule content
     */
    public void loadGroupRule() {
        // Progress is shown before subscribing and hidden at the start of OnSuccess and in OnFail,
        // so it is cleared whether or not parsing succeeds.
        mView.showProgress();
        orderModel.loadGroupRule().compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean responseBean) {
                        mView.hideProgress();
                        try {
                            String str = GsonUtils.getInstance().toJson(responseBean.data);
                            GroupGoodsEntity.GroupContent entity = GsonUtils.getInstance().fromJson(str,
                                    GroupGoodsEntity.GroupContent.class);
                            mView.loadGroupRuleSuccess(entity);
                            mView.bindBaseView();
                        } catch (Exception e) {
                            // A null entity tells the view the rule could not be loaded.
                            // bindBaseView is skipped on this path.
                            mView.loadGroupRuleSuccess(null);
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        // Gives the same null signal as a parse failure. Unlike loadGroupDetail,
                        // no error status or toast is shown.
                        mView.loadGroupRuleSuccess(null);
                        mView.hideProgress();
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
