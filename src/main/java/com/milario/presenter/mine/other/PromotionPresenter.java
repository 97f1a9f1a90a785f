/*
 * Supplies the promotion screen with its page data, with the background and text for a dialog, and
 * with a share counter, all through ProfitModel for the current user's open id. The first two
 * methods build a form body from an open-id map through NetUtils.encrypt, while countShare passes
 * the open id to the model directly. All three subscribe bound to the activity's DESTROY event.
 * The methods share no state beyond the view and the model, so callers may use them in any order.
 */
package com.milario.presenter.mine.other;

import com.milario.common.base.IBasePresenter;
import com.milario.common.entity.ResponseBean;
import com.milario.common.exception.ApiException;
import com.milario.common.net.NetUtils;
import com.milario.common.rx.AbSubscriber;
import com.milario.model.ProfitModel;
import com.milario.model.entity.CommonEntity;
import com.milario.model.entity.IntroEntity;
import com.milario.model.helper.UserInfoManager;
import com.milario.uistatus.UiStatusController;
import com.milario.utils.GsonUtils;
import com.milario.view.mine.other.IPromotionView;
import com.socks.library.KLog;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.HashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

public class PromotionPresenter implements IBasePresenter {
    IPromotionView mView;
    ProfitModel model;

    public PromotionPresenter(IPromotionView view) {
        this.mView = view;
        model = new ProfitModel();
    }

    /**
     * 获取邀请页数据
     */
    public void getInvitePage() {
        // model is package-visible and not final, so each method re-creates it if it was set to
        // null.
        if (model == null) model = new ProfitModel();
        Map<String, String> map = new HashMap<>();
        map.put("openid", UserInfoManager.getUser().openId);
        RequestBody body = FormBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), NetUtils.encrypt(map));
        KLog.i(NetUtils.encrypt(map));
        model.invitePage(body).compose(mView.bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new AbSubscriber<ResponseBean>() {
            @Override
            public void OnSuccess(ResponseBean bean) {
                // A parse failure gives LOAD_ERROR. A failed request gives NETWORK_ERROR and toasts
                // the server message instead.
                try {
                    // bean.data becomes a CommonEntity by being serialized back to JSON and parsed
                    // as that class; errors thrown by getDataSuccess or bindBaseView also end in
                    // the catch.
                    String json = GsonUtils.getInstance().toJson(bean.data);
                    CommonEntity entity = GsonUtils.getInstance().fromJson(json, CommonEntity.class);
                    mView.getDataSuccess(entity);
                    mView.bindBaseView();
                } catch (Exception e) {
                    e.printStackTrace();
                    mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                }
            }

            @Override
            public void OnFail(ApiException e) {
                mView.bindUiStatus(UiStatusController.NETWORK_ERROR);
                mView.toast(e.getMsg());
            }

            @Override
            public void OnCompleted() {

            }
        });
    }

    /**
     * 获取邀请首页的背景以及文案的背景图
     */
    public void getBgAndTips() {
        if (model == null) model = new ProfitModel();
        Map<String, String> map = new HashMap<>();
        map.put("openid", UserInfoManager.getUser().openId);
        RequestBody body = FormBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), NetUtils.encrypt(map));
        KLog.i(NetUtils.encrypt(map));
        model.getBgAndTips(body).compose(mView.bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new AbSubscriber<ResponseBean>() {
            @Override
            public void OnSuccess(ResponseBean bean) {
                // Progress is hidden on both outcomes, but this method never shows it, so a caller
                // that wants a spinner must call showProgress first.
                mView.hideProgress();
                try {
                    String json = GsonUtils.getInstance().toJson(bean.data);
                    IntroEntity entity = GsonUtils.getInstance().fromJson(json, IntroEntity.class);
                    // bindDialogContent receives the parsed entity on success and null when
                    // parsing or the request fails, so the view must accept null; if the call with
                    // the entity throws, the catch calls it a second time with null.
                    mView.bindDialogContent(entity);
                } catch (Exception e) {
                    e.printStackTrace();
                    mView.bindDialogContent(null);
                }
            }

            @Override
            public void OnFail(ApiException e) {
                mView.hideProgress();
                mView.bindDialogContent(null);
            }

            @Override
            public void OnCompleted() {

            }
        });
    }

    /**
     * 记录分享
     */
    public void countShare() {
        if (model == null) model = new ProfitModel();
        // Unlike the other two methods, the open id goes to the model as a plain argument instead
        // of inside an encoded form body.
        String openId = UserInfoManager.getUser().openId;
        // The reply is ignored, a failure is only printed, and no progress or status is updated.
        model.countShare(openId).compose(mView.bindUntilEvent(ActivityEvent.DESTROY)).subscribe(o -> { }, Throwable::printStackTrace);
    }
}
