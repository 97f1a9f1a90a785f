/*
 * Loads one page of the user's health records and feeds it to the health screen. loadHealth sends
 * openid, mobile, the requested page and a fixed page size of ten as an encrypted form body, and
 * the request is cancelled with the activity on DESTROY. A parsed HealthList goes whole to
 * bindData, followed by bindBaseView. A conversion failure and a network error both end in
 * bindDataFail and LOAD_ERROR.
 */
package com.milario.presenter.find.health;

import com.milario.common.base.IBasePresenter;
import com.milario.common.entity.ResponseBean;
import com.milario.common.exception.ApiException;
import com.milario.common.net.NetUtils;
import com.milario.common.rx.AbSubscriber;
import com.milario.model.MineModel;
import com.milario.model.entity.HealthList;
import com.milario.model.helper.UserInfoManager;
import com.milario.uistatus.UiStatusController;
import com.milario.utils.GsonUtils;
import com.milario.view.find.health.IHealthView;
import com.socks.library.KLog;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.HashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

public class HealthPresenter implements IBasePresenter {

    IHealthView mView;
    MineModel model;

    public HealthPresenter(IHealthView mView) {
        this.mView = mView;
        model = new MineModel();
    }

    /**
     * page is sent as given, with no range check. For page 3 the map holds page="3" and
     * pagesize="10", so the server is asked for ten items per page.
     */
    public void loadHealth(int page) {
        if (model == null) {
            model = new MineModel();
        }
        Map<String, String> params = new HashMap<String, String>();
        params.put("openid", UserInfoManager.getUser().openId);
        params.put("mobile", UserInfoManager.getUser().mobile);
        params.put("page", String.valueOf(page));
        params.put("pagesize", String.valueOf(10));
        RequestBody body = FormBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), NetUtils.encrypt(params));
        // encrypt is called a second time only to log the encoded body at error level.
        KLog.e(NetUtils.encrypt(params));
        model.loadHealthData(body)
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean value) {
                        try {
                            String body = GsonUtils.getInstance().toJson(value.data);
                            // The whole HealthList is bound rather than its list, so a null entity
                            // reaches bindData instead of throwing here.
                            final HealthList entity = GsonUtils.getInstance().fromJson(body, HealthList.class);
                            mView.bindData(entity);
                            mView.bindBaseView();
                        } catch (Exception e) {
                            e.printStackTrace();
                            mView.bindDataFail();
                            mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        // No toast here; only bindDataFail and LOAD_ERROR.
                        mView.bindDataFail();
                        mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }

}
