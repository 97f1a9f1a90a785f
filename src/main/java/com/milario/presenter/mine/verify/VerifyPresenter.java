/*
 * Loads the current user's verification status and a paged list of verified goods for the
 * verification screen. loadVerifyInfo parses the response into entity, which is kept on the
 * presenter and exposed by getEntity. It calls verifyInfoSuccess then bindBaseView on every
 * outcome, passing whatever entity holds at that moment. The goods load uses the same encrypted
 * form request and getGoodsSuccess or getGoodsFail callbacks as the other verification presenters.
 */
package com.milario.presenter.mine.verify;

import android.util.ArrayMap;

import com.milario.common.base.IBasePresenter;
import com.milario.common.entity.ResponseBean;
import com.milario.common.exception.ApiException;
import com.milario.common.net.NetUtils;
import com.milario.common.rx.AbSubscriber;
import com.milario.model.HuoModel;
import com.milario.model.entity.AuthEntity;
import com.milario.model.entity.GoodsList;
import com.milario.model.helper.UserInfoManager;
import com.milario.utils.GsonUtils;
import com.milario.view.mine.verify.IVerifyView;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.HashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

public class VerifyPresenter implements IBasePresenter {
    IVerifyView mView;
    HuoModel model;
    /**
     * Last parsed verification record; null until a load succeeds, and kept unchanged when a later
     * load fails.
     */
    AuthEntity entity;

    public VerifyPresenter(IVerifyView view) {
        mView = view;
        model = new HuoModel();
    }

    public AuthEntity getEntity() {
        return entity;
    }

    /**
     * 获取个人认证信息
     */
    public void loadVerifyInfo() {
        // The request carries only the logged-in user's openid.
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("openid", UserInfoManager.getUser().openId);
        model.verifyInfo(map)
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean auth) {
                        try {
                            String json = GsonUtils.getInstance().toJson(auth.data);
                            // Assigned before notifying the view; if parsing throws, the
                            // assignment never happens and entity keeps its earlier value.
                            entity = GsonUtils.getInstance().fromJson(json, AuthEntity.class);
                            mView.verifyInfoSuccess(entity);
                            mView.bindBaseView();
                        } catch (Exception e) {
                            // Failures still go through verifyInfoSuccess, so the view receives
                            // the previous entity, or null if none has loaded yet.
                            mView.verifyInfoSuccess(entity);
                            mView.bindBaseView();
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        mView.verifyInfoSuccess(entity);
                        mView.bindBaseView();
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }

    /**
     * 会员介绍, 认证商品
     *
     * @param page 页码
     */
    public void loadMemberIntroGoods(int page) {
        if (model == null) {
            model = new HuoModel();
        }
        Map<String, String> params = new HashMap<>();
        params.put("openid", UserInfoManager.getUser().openId);
        params.put("page", String.valueOf(page));
        // Page size is fixed at 10, e.g. page 1 sends page "1" and pagesize "10" in the encrypted
        // form body.
        params.put("pagesize", String.valueOf(10));

        RequestBody body = FormBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"),
                NetUtils.encrypt(params));
        model.loadMemberIntroGoods(body)
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean responseBean) {
                        try {
                            String json = GsonUtils.getInstance().toJson(responseBean.data);
                            GoodsList list = GsonUtils.getInstance().fromJson(json, GoodsList.class);
                            mView.getGoodsSuccess(list);
                        } catch (Exception e) {
                            // Parse failures are logged and reported through getGoodsFail like
                            // request failures.
                            e.printStackTrace();
                            mView.getGoodsFail();
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        mView.getGoodsFail();
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }

    void bindTest() {
        // Replaces entity with a fixed sample record (submit_auth 1, auth info with status "1",
        // type "4" and placeholder text), with no request or view callback.
        entity = new AuthEntity();
        entity.submit_auth = 1;
        AuthEntity.AuthInfo info = new AuthEntity.AuthInfo();
        info.name = "哈哈";
        info.describe = "公司名称";
        info.status = "1";
        info.refuse_msg = "拒绝原因";
        info.type = "4";
        entity.auth_info = info;
    }
}
