/*
 * Loads the current user's member details and a paged list of verified goods, handing each result
 * to the member-info view. Both requests use the logged-in user's openid and stop delivering once
 * the activity is destroyed. A network failure and a parse error end in the same view callback: a
 * null entity for details, getGoodsFail for goods. The details path also calls bindBaseView on
 * every outcome so the screen is built even without data.
 */
package com.milario.presenter.mine.verify;

import com.milario.common.base.IBasePresenter;
import com.milario.common.entity.ResponseBean;
import com.milario.common.exception.ApiException;
import com.milario.common.net.NetUtils;
import com.milario.common.rx.AbSubscriber;
import com.milario.model.HuoModel;
import com.milario.model.entity.GoodsList;
import com.milario.model.entity.VerifyMemberEntity;
import com.milario.model.helper.UserInfoManager;
import com.milario.utils.GsonUtils;
import com.milario.view.mine.verify.IVerifyMemberInfoView;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.HashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 会员详情
 */
public class VerifyMemberInfoPresenter implements IBasePresenter{
    IVerifyMemberInfoView mView;
    HuoModel model;
    public VerifyMemberInfoPresenter(IVerifyMemberInfoView view){
        mView = view;
        model = new HuoModel();
    }

    /**
     * 获得会员详情
     */
    public void loadMemberInfo() {
        // Runs without showing progress; the view learns the result only through bindMemberInfo
        // and bindBaseView.
        model.loadMemberInfo(UserInfoManager.getUser().openId)
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean responseBean) {
                        try {
                            // The response data is serialised back to JSON and parsed as
                            // VerifyMemberEntity, mapping whatever Gson produced for data onto the
                            // entity class.
                            String json = GsonUtils.getInstance().toJson(responseBean.data);
                            VerifyMemberEntity entity = GsonUtils.getInstance().fromJson(json, VerifyMemberEntity.class);
                            mView.bindMemberInfo(entity);
                            mView.bindBaseView();
                        } catch (Exception e) {
                            // Any parse exception is reported as null, so bindMemberInfo must
                            // accept null.
                            mView.bindMemberInfo(null);
                            mView.bindBaseView();
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        mView.bindBaseView();
                        mView.bindMemberInfo(null);
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }

    /**
     *会员介绍, 认证商品
     * @param page 页码
     */
    public void loadMemberIntroGoods(int page) {
        if (model == null) {
            model = new HuoModel();
        }
        // Page size is fixed at 10; loading page 2 sends page "2" and pagesize "10".
        Map<String, String> params = new HashMap<>();
        params.put("openid", UserInfoManager.getUser().openId);
        params.put("page", String.valueOf(page));
        params.put("pagesize", String.valueOf(10));

        // The params map is passed through NetUtils.encrypt and sent as a URL-encoded form body
        // rather than as plain fields.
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
}
