/*
 * Loads one page of the groups that can be joined for an order and passes it to the view, with
 * LOAD_ERROR and a toast on failure. The request goes through bindUntilEvent(DESTROY), so its
 * callbacks stop after the activity is destroyed.
 */
package com.milario.presenter.mine.group;

import com.milario.common.base.IBasePresenter;
import com.milario.common.entity.ResponseBean;
import com.milario.common.exception.ApiException;
import com.milario.common.rx.AbSubscriber;
import com.milario.model.OrderModel;
import com.milario.model.entity.GroupPersonList;
import com.milario.uistatus.UiStatusController;
import com.milario.utils.GsonUtils;
import com.milario.view.mine.group.ICanAddGroupView;
import com.trello.rxlifecycle2.android.ActivityEvent;

public class CanAddGroupPresenter implements IBasePresenter {
    ICanAddGroupView mView;
    OrderModel model;

    public CanAddGroupPresenter(ICanAddGroupView mView) {
        this.mView = mView;
        model = new OrderModel();
    }

    /**
     * load group can add
     */
    public void loadGroup(String orderNumber, int page) {
        // The page size is fixed at 10. page is passed through as given, so the caller tracks
        // which page comes next.
        model.loadGroupList(orderNumber, page, 10).compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean responseBean) {
                        try {
                            // data is written back to JSON with Gson and parsed as
                            // GroupPersonList. bindBaseView runs only after the list has been
                            // bound.
                            String str = GsonUtils.getInstance().toJson(responseBean.data);
                            GroupPersonList entity = GsonUtils.getInstance().fromJson(str, GroupPersonList.class);
                            mView.bindGroupList(entity);
                            mView.bindBaseView();
                        } catch (Exception e) {
                            // A parse or bind failure is printed, then handled like OnFail with
                            // LOAD_ERROR and a toast of the server's msg.
                            e.printStackTrace();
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
}
