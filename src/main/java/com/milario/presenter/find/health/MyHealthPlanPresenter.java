/*
 * Drives the user's own health plan screen: paging through plans filtered by status, getting a
 * share link for one plan, and reporting a finished share. Each of the three request methods
 * builds an encrypted form body that starts with the openid. Each sends that body through
 * MineModel and binds the request to the activity's DESTROY event. The methods share only the
 * model and the view, and none of them reads state left by another. A ShareEntity can also be kept
 * on the presenter through its accessors.
 */
package com.milario.presenter.find.health;

import com.milario.common.base.IBasePresenter;
import com.milario.common.entity.ResponseBean;
import com.milario.common.exception.ApiException;
import com.milario.common.net.NetUtils;
import com.milario.common.rx.AbSubscriber;
import com.milario.model.MineModel;
import com.milario.model.entity.HealthEntity;
import com.milario.model.entity.HealthList;
import com.milario.model.entity.ShareEntity;
import com.milario.model.helper.UserInfoManager;
import com.milario.uistatus.UiStatusController;
import com.milario.utils.FixValues;
import com.milario.utils.GsonUtils;
import com.milario.view.find.health.IMyHealthPlanView;
import com.socks.library.KLog;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.HashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

public class MyHealthPlanPresenter implements IBasePresenter {

    IMyHealthPlanView mView;
    MineModel model;

    public MyHealthPlanPresenter(IMyHealthPlanView mView) {
        this.mView = mView;
        model = new MineModel();
    }

    /**
     * Only setEntity writes this field; loadMyShareUrl passes its parsed ShareEntity to the view,
     * and its local variable of the same name does not reach here.
     */
    ShareEntity entity = null;

    public ShareEntity getEntity() {
        return entity;
    }

    public void setEntity(ShareEntity entity) {
        this.entity = entity;
    }

    /**
     * isShow only decides whether progress is shown, but both callbacks call hideProgress anyway,
     * so a silent refresh also hides any indicator already up. For page 2 and status 1 the request
     * carries page="2", status="1" and pagesize="10".
     */
    public void loadMyHealth(int page, int status, boolean isShow) {
        if (model == null) {
            model = new MineModel();
        }
        if (isShow) mView.showProgress();
        Map<String, String> params = new HashMap<String, String>();
        params.put("openid", UserInfoManager.getUser().openId);
        params.put("page", String.valueOf(page));
        params.put("status", String.valueOf(status));
        params.put("pagesize", String.valueOf(10));
        RequestBody body = FormBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), NetUtils.encrypt(params));
        model.getMyHealthPlan(body)
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean value) {
                        mView.hideProgress();
                        try {
                            String body = GsonUtils.getInstance().toJson(value.data);
                            final HealthList entity = GsonUtils.getInstance().fromJson(body, HealthList.class);
                            // getSuccess receives the HealthList itself, and bindBaseView runs
                            // only if that call did not throw.
                            mView.getSuccess(entity);
                            mView.bindBaseView();
                        } catch (Exception e) {
                            mView.getFail();
                            mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        mView.hideProgress();
                        mView.toast(e.getMsg());
                        mView.getFail();
                        mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }

    /**
     * healthEntity is final so the subscriber can hand it back to the view unchanged, together
     * with the share data.
     */
    public void loadMyShareUrl(String id, final HealthEntity healthEntity) {
        if (model == null) {
            model = new MineModel();
        }
        mView.showProgress();
        Map<String, String> params = new HashMap<String, String>();
        params.put("openid", UserInfoManager.getUser().openId);
        // String.valueOf on a String returns it unchanged, and a null id becomes the text "null".
        params.put("id", String.valueOf(id));
        RequestBody body = FormBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), NetUtils.encrypt(params));
        model.loadMyShareUrl(body)
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean value) {
                        mView.hideProgress();
                        try {
                            String body = GsonUtils.getInstance().toJson(value.data);
                            // The share payload is converted through a JSON round trip. If that
                            // throws, only the server msg is toasted and loadShareData is not
                            // called.
                            final ShareEntity entity = GsonUtils.getInstance().fromJson(body, ShareEntity.class);
                            mView.loadShareData(entity, healthEntity);
                        } catch (Exception e) {
                            mView.toast(value.msg);
                        }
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

    public void shareSuccess(String sendId) {
        if (model == null) {
            model = new MineModel();
        }
        mView.showProgress();
        Map<String, String> params = new HashMap<String, String>();
        params.put("openid", UserInfoManager.getUser().openId);
        // sendId passes through FixValues.fixStr2 before it is sent, and the same converted value
        // is logged below.
        params.put("send_id", FixValues.fixStr2(sendId));
        RequestBody body = FormBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), NetUtils.encrypt(params));
        KLog.e(FixValues.fixStr2(sendId));
        model.shareSuccess(body)
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean value) {
                        mView.hideProgress();
                        mView.shareToSuccess();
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
