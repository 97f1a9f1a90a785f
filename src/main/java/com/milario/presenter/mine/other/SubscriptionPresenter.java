/*
 * Lists the current user's subscriptions page by page with a keyword, and cancels a subscription
 * by category id, both through MineModel. Each request builds an open-id map, passes it through
 * NetUtils.encrypt into a form body and subscribes bound to the activity's DESTROY event. Listing
 * drives the page status together with loadSuccess and loadFail. Cancelling wraps its call in
 * showProgress and hideProgress and reports back the list position the caller gave.
 */
package com.milario.presenter.mine.other;

import com.milario.common.base.IBasePresenter;
import com.milario.common.entity.ResponseBean;
import com.milario.common.exception.ApiException;
import com.milario.common.net.NetUtils;
import com.milario.common.rx.AbSubscriber;
import com.milario.model.MineModel;
import com.milario.model.entity.SubscriptList;
import com.milario.model.helper.UserInfoManager;
import com.milario.uistatus.UiStatusController;
import com.milario.utils.GsonUtils;
import com.milario.view.mine.other.ISubscriptionView;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.HashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

public class SubscriptionPresenter implements IBasePresenter {
    ISubscriptionView mView;
    MineModel model;


    public SubscriptionPresenter(ISubscriptionView view) {
        this.mView = view;
        model = new MineModel();
    }

    /**
     * 获取我的订阅列表
     */
    public void loadMySub(int page, String keyWord) {
        if (model == null) model = new MineModel();
        Map<String, String> map = new HashMap<>();
        map.put("openid", UserInfoManager.getUser().openId);
        map.put("page", String.valueOf(page));
        // The page size is fixed at 10 and the page number is sent as given; the presenter keeps
        // no paging state.
        map.put("pagesize", String.valueOf(10));
        map.put("keyword",  keyWord);
        RequestBody body = FormBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), NetUtils.encrypt(map));
        model.loadMySub(body).compose(mView.bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new AbSubscriber<ResponseBean>() {
            @Override
            public void OnSuccess(ResponseBean responseBean) {
                try {
                    String json = GsonUtils.getInstance().toJson(responseBean.data);
                    SubscriptList list = GsonUtils.getInstance().fromJson(json, SubscriptList.class);
                    // CONTENT is bound before the list is delivered, the reverse of the order in
                    // ScoreDetailPresenter.
                    mView.bindUiStatus(UiStatusController.CONTENT);
                    mView.loadSuccess(list);
                } catch (Exception e) {
                    e.printStackTrace();
                    mView.loadFail();
                    // The request itself succeeded here, so the toast shows the response's own msg
                    // rather than an exception message; an exception from loadSuccess also lands
                    // here after CONTENT was already bound.
                    mView.toast(responseBean.msg);
                    mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                }
            }

            @Override
            public void OnFail(ApiException e) {
                // The order matches the parse-failure branch: loadFail, then a toast, then
                // LOAD_ERROR.
                mView.loadFail();
                mView.toast(e.getMsg());
                mView.bindUiStatus(UiStatusController.LOAD_ERROR);
            }

            @Override
            public void OnCompleted() {

            }
        });
    }

    /**
     * postiton is not sent to the server; the callback captures it and returns it through
     * cancelSuccess so the view knows which item the call was for.
     */
    public void cancelSub(String cateId, final int postiton) {
        if (model == null) model = new MineModel();
        mView.showProgress();
        Map<String, String> map = new HashMap<>();
        map.put("openid", UserInfoManager.getUser().openId);
        map.put("cate_id", cateId);
        RequestBody body = FormBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), NetUtils.encrypt(map));
        model.cancelSub(body).compose(mView.bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new AbSubscriber<ResponseBean>() {
            @Override
            public void OnSuccess(ResponseBean responseBean) {
                mView.hideProgress();
                // OnSuccess does not inspect responseBean before it reports the cancel as done.
                mView.cancelSuccess(postiton);
            }

            @Override
            public void OnFail(ApiException e) {
                mView.hideProgress();
                // On failure the view gets only the toast, and no callback tells it which position
                // failed.
                mView.toast(e.getMsg());
            }

            @Override
            public void OnCompleted() {

            }
        });
    }
}
