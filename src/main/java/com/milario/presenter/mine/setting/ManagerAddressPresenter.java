/*
 * Loads the current user's saved addresses for the address list screen. loadAddress sends an
 * encrypted form body that holds only the openid, parses the response data into AddressList, hands
 * its list to the view and then binds the base view. A request failure and a parse failure both
 * end in loadAddressFail plus the LOAD_ERROR status. No progress indicator is shown for this load.
 */
package com.milario.presenter.mine.setting;

import com.milario.common.base.IBasePresenter;
import com.milario.common.entity.ResponseBean;
import com.milario.common.exception.ApiException;
import com.milario.common.net.NetUtils;
import com.milario.common.rx.AbSubscriber;
import com.milario.model.MineModel;
import com.milario.model.entity.AddressList;
import com.milario.model.helper.UserInfoManager;
import com.milario.uistatus.UiStatusController;
import com.milario.utils.GsonUtils;
import com.milario.view.mine.setting.IManagerAddressView;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.HashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ManagerAddressPresenter implements IBasePresenter {

    IManagerAddressView mView;
    MineModel model;

    public ManagerAddressPresenter(IManagerAddressView mView) {
        this.mView = mView;
        model = new MineModel();
    }

    public void loadAddress(int type) {
        if (model == null) model = new MineModel();
        Map<String, String> jsonParams = new HashMap<>();
        jsonParams.put("openid", UserInfoManager.getUser().openId);

        RequestBody requestBody = FormBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), NetUtils.encrypt(jsonParams));

        model.getAddress(requestBody)
                .compose(mView.<ResponseBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean responseBean) {
                        // responseBean.data is turned back into JSON and parsed as AddressList;
                        // any exception here, including a null AddressList, is handled like a
                        // failed request.
                        try {
                            String json = GsonUtils.getInstance().toJson(responseBean.data);
                            AddressList list = GsonUtils.getInstance().fromJson(json, AddressList.class);
                            // The list reaches the view before bindBaseView switches the screen to
                            // its content.
                            mView.loadAddressSuccess(list.list);
                            mView.bindBaseView();

                        } catch (Exception e) {
                            e.printStackTrace();
                            // This branch sets the error status before calling loadAddressFail,
                            // while OnFail calls the two in the reverse order.
                            mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                            mView.loadAddressFail();
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {

                        mView.loadAddressFail();
                        mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }

}
