/*
 * Loads the user's after-sales list one page at a time, filtered by status and keyword, and
 * deletes single entries. Both calls send encrypted form bodies tied to the activity's DESTROY
 * event. The list call reports through the view's success and fail callbacks plus the screen's UI
 * status. Deletion wraps its request in a progress indicator and hands back the row position it
 * was given.
 */
package com.milario.presenter.mine.order;

import com.milario.common.base.IBasePresenter;
import com.milario.common.entity.ResponseBean;
import com.milario.common.exception.ApiException;
import com.milario.common.net.NetUtils;
import com.milario.common.rx.AbSubscriber;
import com.milario.model.OrderModel;
import com.milario.model.entity.PostSaleList;
import com.milario.model.helper.UserInfoManager;
import com.milario.uistatus.UiStatusController;
import com.milario.utils.GsonUtils;
import com.milario.view.mine.order.IPostSaleView;
import com.socks.library.KLog;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class PostSalePresenter implements IBasePresenter {

    IPostSaleView mView;
    OrderModel model;

    public PostSalePresenter(IPostSaleView view) {
        mView = view;
        model = new OrderModel();
    }

    //加载售后列表
    public void loadPostSale(int page, int type, String title) {

        if (model == null) {
            model = new OrderModel();
        }
        // Pages are fixed at 10 items; type travels as status and title as keyword, so page 1 with
        // type 0 asks for the first 10 entries of status 0.
        Map<String, String> params = new HashMap<>();
        params.put("openid", UserInfoManager.getUser().openId);
        params.put("page", String.valueOf(page));
        params.put("pagesize", String.valueOf(10));
        params.put("status", String.valueOf(type));
        params.put("keyword", title);
        RequestBody body = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), NetUtils.encrypt(params));
        // Runs NetUtils.encrypt a second time only to log the encoded body.
        KLog.e(NetUtils.encrypt(params));
        model.loadPostSale2(body).compose(mView.<ResponseBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean responseBean) {
                        try {
                            String json = GsonUtils.getInstance().toJson(responseBean.data);
                            PostSaleList postSaleList = GsonUtils.getInstance().fromJson(json, PostSaleList.class);
                            // Only the list field of PostSaleList reaches the view, and CONTENT is
                            // set after the list has been delivered.
                            mView.success(postSaleList.list);
                            mView.bindUiStatus(UiStatusController.CONTENT);

                        } catch (Exception e) {
                            // Every failure calls fail() as well as setting LOAD_ERROR, so the
                            // list view gets its own notice besides the status change.
                            e.printStackTrace();
                            mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                            mView.toast(responseBean.msg);
                            mView.fail();
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                        mView.toast(e.getMsg());
                        mView.fail();
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }

    public void deletePostSale(String id, int position) {
        if (model == null) {
            model = new OrderModel();
        }
        // Progress is shown before the request and hidden on both outcomes; the reply body is
        // never read, only whether the request succeeded.
        mView.showProgress();
        Map<String, String> params = new HashMap<>();
        params.put("openid", UserInfoManager.getUser().openId);
        params.put("page", id);
        RequestBody body = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), NetUtils.encrypt(params));
        model.deletePostSale(body).compose(mView.<ResponseBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean responseBean) {
                        mView.hideProgress();
                        // position is passed back untouched so the view can drop the matching row.
                        mView.deleteSuccess(position);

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
}
