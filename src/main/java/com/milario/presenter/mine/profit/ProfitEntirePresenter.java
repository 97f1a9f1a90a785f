/*
 * Fetches the user's summary for one category and binds it to the activity view. getMyEntire posts
 * openid and category as an encrypted form body and ends the request on the activity's DESTROY
 * event. It parses the response into an EntireEntity before handing it to IProfitEntireView.
 */
package com.milario.presenter.mine.profit;

import com.milario.common.base.IBasePresenter;
import com.milario.common.entity.ResponseBean;
import com.milario.common.exception.ApiException;
import com.milario.common.net.NetUtils;
import com.milario.common.rx.AbSubscriber;
import com.milario.model.ProfitModel;
import com.milario.model.entity.EntireEntity;
import com.milario.model.helper.UserInfoManager;
import com.milario.uistatus.UiStatusController;
import com.milario.utils.GsonUtils;
import com.milario.view.mine.profit.IProfitEntireView;
import com.socks.library.KLog;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ProfitEntirePresenter implements IBasePresenter {
    IProfitEntireView mView;
    ProfitModel model;

    public ProfitEntirePresenter(IProfitEntireView mView) {
        this.mView = mView;
        this.model = new ProfitModel();
    }

    /**
     * The int type is sent under the key category as its decimal string.
     */
    public void getMyEntire(int type) {
        if (model == null) model = new ProfitModel();
        Map<String, String> map = new HashMap<>();
        map.put("openid", UserInfoManager.getUser().openId);
        map.put("category", String.valueOf(type));
        RequestBody formBody = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), NetUtils.encrypt(map));
        KLog.i(NetUtils.encrypt(map));
        model.myEntire(formBody)
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean bean) {
                        try {
                            String result = GsonUtils.getInstance().toJson(bean.data);
                            EntireEntity entireEntity = GsonUtils.getInstance().fromJson(result, EntireEntity.class);
                            // Both branches make the same two calls, so a null parse result is
                            // bound as null and the screen still shows CONTENT.
                            if (entireEntity == null){
                                mView.bindEntireView(null);
                                mView.bindUiStatus(UiStatusController.CONTENT);
                            }else {
                                mView.bindEntireView(entireEntity);
                                mView.bindUiStatus(UiStatusController.CONTENT);
                            }
                        } catch (Exception e) {
                            // LOAD_ERROR comes here only from an exception in parsing or in the
                            // view callbacks; no toast is shown on this path.
                            mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        // A failed request toasts the server message first, then shows LOAD_ERROR.
                        mView.toast(e.getMsg());
                        mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                    }

                    @Override
                    public void OnCompleted() {
                    }
                });
    }
}
