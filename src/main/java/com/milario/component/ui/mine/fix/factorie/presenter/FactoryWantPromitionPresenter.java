/*
 * Loads the invite page data for the current user and records a share event, both through
 * ProfitModel and both tied to the activity lifecycle. getInvitePage drives the view's content and
 * error states. countShare runs without any view feedback; its result is dropped and its errors
 * are only logged.
 */
package com.milario.component.ui.mine.fix.factorie.presenter;

import com.milario.common.base.IBasePresenter;
import com.milario.common.entity.ResponseBean;
import com.milario.common.exception.ApiException;
import com.milario.common.net.NetUtils;
import com.milario.common.rx.AbSubscriber;
import com.milario.component.ui.mine.fix.factorie.view.IFactoryWantPromitionView;
import com.milario.model.ProfitModel;
import com.milario.model.entity.CommonEntity;
import com.milario.model.helper.UserInfoManager;
import com.milario.uistatus.UiStatusController;
import com.milario.utils.GsonUtils;
import com.socks.library.KLog;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

public class FactoryWantPromitionPresenter implements IBasePresenter{
    IFactoryWantPromitionView mView;
    ProfitModel model;

    public FactoryWantPromitionPresenter(IFactoryWantPromitionView mView) {
        this.mView = mView;
        model = new ProfitModel();
    }



    /**
     * Recreates the model if it is missing, since both methods depend on it.
     */
    public void getInvitePage() {
        if(model==null){
            model =  new ProfitModel();
        }
        // Only the openid is sent, turned by NetUtils.encrypt into a URL-encoded form body. The
        // encrypted string is also written to the log.
        Map<String, String> param = new HashMap<>();
        param.put("openid", UserInfoManager.getUser().openId);
        RequestBody body = FormBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), NetUtils.encrypt(param));
        KLog.i(NetUtils.encrypt(param));
        model.invitePage(body).compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean bean) {
                        // A parse exception shows the load error state, while a failed request
                        // shows the network error state and toasts the exception message, so the
                        // two kinds of failure look different to the user.
                        try{
                            String g = GsonUtils.getInstance().toJson(bean.data);
                            CommonEntity entity = GsonUtils.getInstance().fromJson(g, CommonEntity.class);
                            mView.getDataSuccess(entity);
                            mView.bindBaseView();
                        }catch (Exception e){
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


    public void countShare() {
        if(model==null){
            model =  new ProfitModel();
        }
        // Subscribes with plain consumers instead of AbSubscriber. Success does nothing and errors
        // are only logged, so this call never updates the view.
        model.countShare(UserInfoManager.getUser().openId).compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        KLog.e(throwable);
                    }
                });

    }
}
