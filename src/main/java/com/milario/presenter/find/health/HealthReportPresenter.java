/*
 * Fetches one health report by id for the signed-in user and shows it on the report screen.
 * loadReport posts the openid and the report id as an encrypted form body, and the request is
 * dropped when the activity is destroyed. A converted ReportEntity is bound and the base view is
 * shown. No progress indicator is used.
 */
package com.milario.presenter.find.health;

import com.milario.common.base.IBasePresenter;
import com.milario.common.entity.ResponseBean;
import com.milario.common.exception.ApiException;
import com.milario.common.net.NetUtils;
import com.milario.common.rx.AbSubscriber;
import com.milario.model.MineModel;
import com.milario.model.entity.ReportEntity;
import com.milario.model.helper.UserInfoManager;
import com.milario.uistatus.UiStatusController;
import com.milario.utils.GsonUtils;
import com.milario.view.find.health.IHealthReportView;
import com.socks.library.KLog;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.HashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

public class HealthReportPresenter implements IBasePresenter {

    IHealthReportView mView;
    MineModel model;

    public HealthReportPresenter(IHealthReportView mView) {
        this.mView = mView;
        model = new MineModel();
    }

    /**
     * reportId goes into the request unchanged; nothing here checks it for null or empty.
     */
    public void loadReport(String reportId) {
        if (model == null) {
            model = new MineModel();
        }
        Map<String, String> params = new HashMap<String, String>();
        params.put("openid", UserInfoManager.getUser().openId);
        params.put("id", reportId);
        RequestBody body = FormBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), NetUtils.encrypt(params));
        // Logs the plain report id, not the encoded body.
        KLog.e(reportId);
        model.loadMyReport(body)
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean value) {
                        try {
                            String body = GsonUtils.getInstance().toJson(value.data);
                            // The payload is turned into ReportEntity through a JSON round trip. A
                            // null payload gives a null entity, which is still passed to bindData.
                            final ReportEntity reportEntity = GsonUtils.getInstance().fromJson(body, ReportEntity.class);
                            mView.bindData(reportEntity);
                            // bindBaseView follows only a bindData call that did not throw.
                            mView.bindBaseView();
                        } catch (Exception e) {
                            e.printStackTrace();
                            // On a parse failure the server msg is shown and the view goes to
                            // LOAD_ERROR. Unlike the list presenters, there is no bindDataFail
                            // call.
                            mView.toast(value.msg);
                            mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        // Network errors show their message and the same LOAD_ERROR.
                        mView.toast(e.getMsg());
                        mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }

}
