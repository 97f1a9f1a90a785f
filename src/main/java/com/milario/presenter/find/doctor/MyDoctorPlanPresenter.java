/*
 * Loads one page of the current user's doctor-visit plans into IMyDoctorPlanView, choosing between
 * two list endpoints by the check flag. Both paths build the same form of openid, page and a fixed
 * page size of 10, encrypt it with NetUtils and parse the response into a DoctorList. The check
 * value goes back with every result so the view knows which list it belongs to. The paths differ
 * on errors: the own-plans list sets LOAD_ERROR, while the sent list delivers a null list.
 */
package com.milario.presenter.find.doctor;

import com.milario.common.base.IBasePresenter;
import com.milario.common.entity.ResponseBean;
import com.milario.common.exception.ApiException;
import com.milario.common.net.NetUtils;
import com.milario.common.rx.AbSubscriber;
import com.milario.model.DoctorModel;
import com.milario.model.entity.DoctorList;
import com.milario.model.helper.UserInfoManager;
import com.milario.uistatus.UiStatusController;
import com.milario.utils.GsonUtils;
import com.milario.view.find.doctor.IMyDoctorPlanView;
import com.socks.library.KLog;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.HashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

public class MyDoctorPlanPresenter implements IBasePresenter {

    IMyDoctorPlanView mView;
    DoctorModel model;

    public MyDoctorPlanPresenter(IMyDoctorPlanView mView) {
        this.mView = mView;
        model = new DoctorModel();
    }

    //加载我的/看诊计划
    public void loadDoctorPlan(int page,int check,boolean showProgress){
        // When showProgress is false no indicator is shown, but both request paths still call
        // hideProgress when a response or failure arrives.
        if(showProgress){
            mView.showProgress();
        }
        // Only check == 1 selects the user's own plans. Any other value, for example 0 or 2, loads
        // the sent list.
        if(check==1){
            loadMyDoctor(page,check);
        }else{
            loadSendDoctor(page,check);
        }
    }

    //获得我的看诊计划列表
    private void loadMyDoctor(int page,int check) {
        if (model == null) {
            model = new DoctorModel();
        }
        Map<String, String> map = new HashMap<>();
        // UserInfoManager.getUser() must return a user here, or reading openId throws before any
        // request is made.
        map.put("openid", UserInfoManager.getUser().openId);
        map.put("page", String.valueOf(page));
        map.put("pagesize", String.valueOf(10));

        RequestBody body = FormBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), NetUtils.encrypt(map));
        // Logs the encrypted form text at error level. encrypt runs twice on the same map, once
        // for the body and once for this log line.
        KLog.e(NetUtils.encrypt(map));
        model.loadMyDoctorPlan(body).compose(mView.bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new AbSubscriber<ResponseBean>() {
            @Override
            public void OnSuccess(ResponseBean bean) {
                mView.hideProgress();
                try{
                    String json = GsonUtils.getInstance().toJson(bean.data);
                    DoctorList entity = GsonUtils.getInstance().fromJson(json, DoctorList.class);
                    mView.loadDoctorPlanSuccess(entity,check);
                    // bindBaseView follows only a successful parse of this list. The sent list
                    // never calls it.
                    mView.bindBaseView();
                }catch (Exception e){
                    // On a parse failure this list sets LOAD_ERROR instead of delivering data.
                    // The sent list reports a null list instead.
                    mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                }

            }

            @Override
            public void OnFail(ApiException e) {
                mView.hideProgress();
                // A request failure sets LOAD_ERROR and also shows the server's message.
                mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                mView.toast(e.getMsg());
            }

            @Override
            public void OnCompleted() {

            }
        });
    }


    //获得看诊发起列表
    private void loadSendDoctor(int page,int check) {
        if (model == null) {
            model = new DoctorModel();
        }
        Map<String, String> map = new HashMap<>();
        map.put("openid", UserInfoManager.getUser().openId);
        map.put("page", String.valueOf(page));
        map.put("pagesize", String.valueOf(10));

        RequestBody body = FormBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), NetUtils.encrypt(map));
        KLog.e(NetUtils.encrypt(map));
        model.loadSendPlan(body).compose(mView.bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new AbSubscriber<ResponseBean>() {
            @Override
            public void OnSuccess(ResponseBean bean) {
                mView.hideProgress();
                try{
                    String json = GsonUtils.getInstance().toJson(bean.data);
                    DoctorList entity = GsonUtils.getInstance().fromJson(json, DoctorList.class);
                    mView.loadDoctorPlanSuccess(entity,check);
                }catch (Exception e){
                    // The view must accept a null DoctorList. It arrives here on a parse failure
                    // and again in OnFail, tagged with check, while progress is still hidden.
                    mView.loadDoctorPlanSuccess(null,check);
                }

            }

            @Override
            public void OnFail(ApiException e) {
                mView.loadDoctorPlanSuccess(null,check);
                mView.hideProgress();
                mView.toast(e.getMsg());
            }

            @Override
            public void OnCompleted() {

            }
        });
    }


}
