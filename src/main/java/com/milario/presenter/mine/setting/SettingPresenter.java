/*
 * Fetches a title and content text from AccountModel.getPrivate for the settings screen and passes
 * both to ISettingView.success, with a progress indicator around the call. A request error or a
 * parse failure goes to fail instead, and the progress is hidden first on every path.
 */
package com.milario.presenter.mine.setting;

import com.milario.common.base.IBasePresenter;
import com.milario.common.entity.ResponseBean;
import com.milario.common.exception.ApiException;
import com.milario.common.rx.AbSubscriber;
import com.milario.model.AccountModel;
import com.milario.model.entity.AboutUsEntity;
import com.milario.utils.GsonUtils;
import com.milario.view.mine.setting.ISettingView;
import com.trello.rxlifecycle2.android.ActivityEvent;

public class SettingPresenter implements IBasePresenter {

    ISettingView mView;
    AccountModel model;

    public SettingPresenter(ISettingView mView) {
        this.mView = mView;
        model = new AccountModel();
    }

    /**
     * The request carries no parameters; the subscription ends when the activity reaches DESTROY.
     */
    public void getPrivate() {
        if (model == null) model = new AccountModel();
        mView.showProgress();
        model.getPrivate()
                .compose(mView.<ResponseBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean responseBean) {
                        mView.hideProgress();
                        // The response data is re-serialized and read as AboutUsEntity; a missing
                        // or malformed body throws here and is reported through fail rather than
                        // as a success with empty fields.
                        try {
                            String json = GsonUtils.getInstance().toJson(responseBean.data);
                            AboutUsEntity entity = GsonUtils.getInstance().fromJson(json, AboutUsEntity.class);
                            mView.success(entity.title, entity.content);
                        } catch (Exception e) {
                            mView.fail();
                        }

                    }

                    @Override
                    public void OnFail(ApiException e) {

                        mView.hideProgress();
                        mView.fail();
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }

}
