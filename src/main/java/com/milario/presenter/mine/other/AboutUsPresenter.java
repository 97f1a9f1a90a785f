/*
 * Loads the about-us text and drives the screen's status to match. getContent asks CommonModel for
 * the content, bound to the activity so the stream stops at DESTROY. The reply is turned back into
 * JSON and wrapped in a Response, whose success flag picks the outcome: title and content with
 * CONTENT, or fail() with EMPTY_DATA. A request failure calls fail() and shows LOAD_ERROR.
 */
package com.milario.presenter.mine.other;

import com.milario.common.base.IBasePresenter;
import com.milario.common.entity.ResponseBean;
import com.milario.common.exception.ApiException;
import com.milario.common.net.Response;
import com.milario.common.rx.AbSubscriber;
import com.milario.model.CommonModel;
import com.milario.model.entity.AboutUsEntity;
import com.milario.uistatus.UiStatusController;
import com.milario.utils.GsonUtils;
import com.milario.view.mine.other.IAboutUsView;
import com.trello.rxlifecycle2.android.ActivityEvent;

public class AboutUsPresenter implements IBasePresenter {

    IAboutUsView mView;
    CommonModel model;

    public AboutUsPresenter(IAboutUsView mView) {
        this.mView = mView;
        model = new CommonModel();
    }

    /**
     * 获取内容
     */
    public void getContent() {
        // Recreates the model if the field was cleared, so the request can still be made.
        if (model == null) {
            model = new CommonModel();
        }
        model.aboutUs()
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean bean) {
                        try {
                            // Serializes the whole ResponseBean, not just its data, because
                            // Response is built from the raw JSON text and reads both the success
                            // flag and the data from it.
                            String json = GsonUtils.getInstance().toJson(bean);
                            Response response = new Response(json) {
                                @Override
                                public boolean judgeResponseSuccess() {
                                    return super.judgeResponseSuccess();
                                }
                            };
                            if (response.success) {
                                // modelFromData maps the data part onto AboutUsEntity. Title and
                                // content reach the view before the status switches to CONTENT.
                                AboutUsEntity responseBean = response.modelFromData(AboutUsEntity.class);
                                mView.success(responseBean.title, responseBean.content);
                                mView.bindUiStatus(UiStatusController.CONTENT);
                            } else {
                                mView.fail();
                                mView.bindUiStatus(UiStatusController.EMPTY_DATA);
                            }
                        } catch (Exception e) {
                            // Any exception here, including a null parsed entity, ends in
                            // LOAD_ERROR without calling fail().
                            mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        // Network and API errors call fail() as well as showing LOAD_ERROR, unlike
                        // exceptions raised inside OnSuccess.
                        mView.fail();
                        mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }


}
