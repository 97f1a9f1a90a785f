/*
 * Loads the group-buying main screen. loadBannerAndClass fetches banner and class data for the
 * logged-in user, and getGroupList fetches goods for a category, class id and keyword. Failures
 * become view calls rather than error screens: the banner request calls loadBannerAndClassFail,
 * and the list request passes null to getGroupListSuccess. The title list is only stored here for
 * the view through its getter and setter, and neither request reads or writes it. Both requests
 * are bound to the view's lifecycle until DESTROY.
 */
package com.milario.presenter.mine.group;

import com.milario.common.base.IBasePresenter;
import com.milario.common.entity.ResponseBean;
import com.milario.common.exception.ApiException;
import com.milario.common.rx.AbSubscriber;
import com.milario.model.OrderModel;
import com.milario.model.entity.GoodsList;
import com.milario.model.entity.GroupTopEntity;
import com.milario.model.entity.IntegralTitleEntity;
import com.milario.model.helper.UserInfoManager;
import com.milario.uistatus.UiStatusController;
import com.milario.utils.GsonUtils;
import com.milario.view.mine.group.IGroupMainView;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.List;

public class GroupMainPresenter implements IBasePresenter {
    IGroupMainView mView;
    OrderModel orderModel;

    public List<IntegralTitleEntity> getTitle() {
        return title;
    }

    public void setTitle(List<IntegralTitleEntity> title) {
        this.title = title;
    }

    /**
     * Null until setTitle is called.
     */
    List<IntegralTitleEntity> title;

    public GroupMainPresenter(IGroupMainView mView) {
        this.mView = mView;
        orderModel = new OrderModel();
    }

    /**
     * load banner and group class
     */
    public void loadBannerAndClass() {
        // The current user's openId from UserInfoManager is the only request argument.
        orderModel.loadGroupBannerAndClass(UserInfoManager.getUser().openId).compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean responseBean) {
                        try {
                            String str = GsonUtils.getInstance().toJson(responseBean.data);
                            GroupTopEntity entity = GsonUtils.getInstance().fromJson(str, GroupTopEntity.class);
                            // GroupTopEntity is parsed by sending data through Gson to JSON and
                            // back. A parse or view exception goes to loadBannerAndClassFail, just
                            // like a failed request.
                            mView.loadBannerAndClassSuccess(entity);
                        } catch (Exception e) {
                            e.printStackTrace();
                            mView.loadBannerAndClassFail();
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        mView.loadBannerAndClassFail();
                    }

                    @Override
                    public void OnCompleted() {
                    }
                });
    }

    /**
     * get group goods list
     */
    public void getGroupList(int category, String class_id, String keyword, boolean showLoading) {
        // showLoading controls only whether progress is shown. hideProgress is called on every
        // outcome, so a refresh with showLoading false still calls it.
        if (showLoading)
            mView.showProgress();

        orderModel.getGroupList(category, class_id, keyword).compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean responseBean) {
                        mView.hideProgress();
                        try {
                            // GoodsList is built by writing data back to JSON and parsing it.
                            String str = GsonUtils.getInstance().toJson(responseBean.data);
                            GoodsList goodsList = GsonUtils.getInstance().fromJson(str, GoodsList.class);
                            mView.getGroupListSuccess(goodsList);
                            // CONTENT is set on success, parse failure and OnFail alike. Only the
                            // list argument differs, and it is null on failure.
                            mView.bindUiStatus(UiStatusController.CONTENT);
                        } catch (Exception e) {
                            e.printStackTrace();
                            mView.getGroupListSuccess(null);
                            mView.bindUiStatus(UiStatusController.CONTENT);
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        mView.hideProgress();
                        mView.getGroupListSuccess(null);
                        mView.bindUiStatus(UiStatusController.CONTENT);
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }
}
