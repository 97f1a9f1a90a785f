/*
 * Loads help-center content of a given type and shows it. getHelpCenter sends the type as a
 * string, round-trips the reply's data through JSON into a CommonEntity, and passes it to success.
 * The request is bound to the activity and stops at DESTROY.
 */
package com.milario.presenter.mine.other;

import com.milario.common.base.IBasePresenter;
import com.milario.common.entity.ResponseBean;
import com.milario.common.exception.ApiException;
import com.milario.common.rx.AbSubscriber;
import com.milario.model.MineModel;
import com.milario.model.entity.CommonEntity;
import com.milario.uistatus.UiStatusController;
import com.milario.utils.GsonUtils;
import com.milario.view.mine.other.IHelpCenterView;
import com.trello.rxlifecycle2.android.ActivityEvent;

public class HelpCenterPresenter implements IBasePresenter {

    IHelpCenterView mView;
    MineModel model;

    public HelpCenterPresenter(IHelpCenterView mView) {
        this.mView = mView;
        model = new MineModel();
    }

    /**
     * @param type 类型
     */
    public void getHelpCenter(int type) {
        // Recreates the model if the field was cleared, so the request can still be made.
        if (model == null) {
            model = new MineModel();
        }
        // The int type is sent as its decimal string; for example, 2 becomes "2".
        model.getHelpCenter(String.valueOf(type))
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean bean) {
                        try {
                            String json = GsonUtils.getInstance().toJson(bean.data);
                            CommonEntity commonEntity = GsonUtils.getInstance().fromJson(json, CommonEntity.class);
                            mView.success(commonEntity);
                            // Success shows the base view instead of setting a status code; parse
                            // and request errors call fail() and then set LOAD_ERROR.
                            mView.bindBaseView();
                        } catch (Exception e) {
                            mView.fail();
                            mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        // Request failures end the same way as parse failures in OnSuccess, so the
                        // view cannot tell them apart.
                        mView.fail();
                        mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }

}
