/*
 * Loads the data the start page needs. startThreeToOne requests it from StartPageModel, with the
 * subscription ending at the view's DESTROY event, then converts the response data into a
 * StartEntity and passes it to IStartPageView.success. Parsing errors and request failures lead to
 * error, except for one specific failure message, which leads to netError.
 */
package com.milario.presenter.start;

import com.milario.common.base.IBasePresenter;
import com.milario.common.entity.ResponseBean;
import com.milario.common.exception.ApiException;
import com.milario.common.rx.AbSubscriber;
import com.milario.model.StartPageModel;
import com.milario.model.entity.StartEntity;
import com.milario.utils.GsonUtils;
import com.milario.view.start.IStartPageView;
import com.trello.rxlifecycle2.android.ActivityEvent;

public class StartPagePresenter implements IBasePresenter {
    IStartPageView mView;
    StartPageModel model;

    public StartPagePresenter(IStartPageView mView) {
        this.mView = mView;
        model = new StartPageModel();
    }

    public void startThreeToOne() {
        if (model == null)
            model = new StartPageModel();
        model.threeToOne()
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean bean) {
                        // The success call is inside the try, so an exception thrown by the view's
                        // success handler also ends up calling error.
                        try {
                            String json = GsonUtils.getInstance().toJson(bean.data);
                            StartEntity entity = GsonUtils.getInstance().fromJson(json, StartEntity.class);
                            mView.success(entity);
                        } catch (Exception e) {
                            mView.error();
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        // The message is compared with a fixed text, ignoring case. Any other
                        // message, including a null one, goes to error.
                        if ("请检查网络连接设置".equalsIgnoreCase(e.getMsg()))
                            mView.netError();
                        else
                            mView.error();
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }

}
