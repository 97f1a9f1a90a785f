/*
 * Loads the user's coupons for one status filter and redeems coupon codes. getCoupons fetches a
 * page for the logged-in user's openId and status and passes the parsed CouponsList to success
 * with CONTENT. verify redeems a code and, on success, reloads page 1 of the same status without a
 * progress indicator, so the list shows the new coupon. Requests are bound to the activity and
 * stop at DESTROY.
 */
package com.milario.presenter.mine.other;

import com.milario.common.base.IBasePresenter;
import com.milario.common.entity.ResponseBean;
import com.milario.common.exception.ApiException;
import com.milario.common.rx.AbSubscriber;
import com.milario.model.MineModel;
import com.milario.model.entity.CouponsList;
import com.milario.model.helper.UserInfoManager;
import com.milario.uistatus.UiStatusController;
import com.milario.utils.GsonUtils;
import com.milario.view.mine.other.ICouponsView;
import com.trello.rxlifecycle2.android.ActivityEvent;

public class CouponsPresenter implements IBasePresenter {

    ICouponsView mView;
    MineModel model;

    public CouponsPresenter(ICouponsView mView) {
        this.mView = mView;
        model = new MineModel();
    }

    /**
     * 获取数据
     *
     * @param status 状态
     */
    public void getCoupons(String status, boolean showProgress, int page) {
        if (model == null) {
            model = new MineModel();
        }
        // showProgress only controls whether progress is shown. hideProgress runs in every
        // callback regardless, so a silent reload also clears any progress still visible.
        if (showProgress) {
            mView.showProgress();
        }
        model.getCoupons(UserInfoManager.getUser().openId, status, page)
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean bean) {
                        mView.hideProgress();
                        try {
                            String json = GsonUtils.getInstance().toJson(bean.data);
                            // Round-trips bean.data through JSON into CouponsList before handing
                            // it to success with CONTENT. A parse error shows LOAD_ERROR and calls
                            // fail().
                            CouponsList list = GsonUtils.getInstance().fromJson(json, CouponsList.class);
                            mView.success(list);
                            mView.bindUiStatus(UiStatusController.CONTENT);
                        } catch (Exception e) {
                            mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                            mView.fail();
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        mView.hideProgress();
                        // A failure with the message "暂无优惠券" is treated as an empty result:
                        // success(null) and CONTENT instead of the error path.
                        if ("暂无优惠券".equalsIgnoreCase(e.getMsg())) {
                            mView.success(null);
                            mView.bindUiStatus(UiStatusController.CONTENT);
                        } else {
                            mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                            mView.fail();
                        }
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }

    /**
     * 兑换优惠券
     *
     * @param code 兑换码
     * @param status 当前的状态，兑换成功后重新加载其第一页
     */
    public void verify(String code, String status) {
        if (model == null) {
            model = new MineModel();
        }
        mView.showProgress();
        model.convertCoupon(UserInfoManager.getUser().openId, code)
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean bean) {
                        mView.hideProgress();
                        // The server's message is toasted on both outcomes of a redemption.
                        mView.toast(bean.msg);
                        // Example: verify("abc", "1") succeeds, toasts bean.msg, then calls
                        // getCoupons("1", false, 1), which reloads the first page of that status.
                        getCoupons(status, false, 1);
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        mView.hideProgress();
                        // A failed redemption leaves the current list as it is.
                        mView.toast(e.getMsg());
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }

}
