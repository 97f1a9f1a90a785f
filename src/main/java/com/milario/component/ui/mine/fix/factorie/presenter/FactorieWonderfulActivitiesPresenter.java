/*
 * Loads a paged message list and marks single messages as read, reporting both through
 * IFactorieWonderfulActivitiesView. Requests are tied to the activity lifecycle. The list call
 * drives the screen's content or error state. The mark-read call only toggles a progress indicator
 * and notifies the view on success, passing back the order number and position it was given.
 */
package com.milario.component.ui.mine.fix.factorie.presenter;

import com.milario.common.base.IBasePresenter;
import com.milario.common.entity.ResponseBeanFix;
import com.milario.common.exception.ApiException;
import com.milario.common.rx.AbSubscriber;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieMessageListEntity;
import com.milario.component.ui.mine.fix.factorie.model.FactorieApiModel;
import com.milario.component.ui.mine.fix.factorie.view.IFactorieWonderfulActivitiesView;
import com.milario.uistatus.UiStatusController;
import com.milario.utils.GsonUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.HashMap;
import java.util.Map;

public class FactorieWonderfulActivitiesPresenter implements IBasePresenter{
    IFactorieWonderfulActivitiesView mView;
    FactorieApiModel model;

    public FactorieWonderfulActivitiesPresenter(IFactorieWonderfulActivitiesView mView) {
        this.mView = mView;
        model = new FactorieApiModel();
    }


    /**
     * Sends type and page as strings; for example, type 2 and page 1 become "2" and "1". Code 1
     * shows content and passes the parsed FactorieMessageListEntity on. Any other code, a parse
     * exception or a failed request shows the load error state.
     */
    public void messageList(int type,int page){

        Map<String, String> param = new HashMap<>();
        param.put("type", String.valueOf(type));
        param.put("page", String.valueOf(page));
        model.messageList(param).compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBeanFix>() {
                    @Override
                    public void OnSuccess(ResponseBeanFix bean) {
                        try {
                            if (bean.code == 1){
                                mView.bindUiStatus(UiStatusController.CONTENT);
                                String g = GsonUtils.getInstance().toJson(bean.data);
                                FactorieMessageListEntity messageListEntity = GsonUtils.getInstance().fromJson(g, FactorieMessageListEntity.class);
                                mView.messageList(messageListEntity);
                            }else {
                                mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                            mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }


    //标记消息已读
    public void messageShow(int id, final String orderNum, final int position){
        // Progress is shown before the request and hidden on both success and failure.
        mView.showProgress();
        Map<String, String> param = new HashMap<>();
        // Only the message id is sent. orderNum and position are held by the callback so the view
        // can find the item the user acted on.
        param.put("id", String.valueOf(id));
        model.messageShow(param).compose(mView.bindUntilEvent(ActivityEvent.DESTROY))

                .subscribe(new AbSubscriber<ResponseBeanFix>() {
            @Override
            public void OnSuccess(ResponseBeanFix bean) {
                mView.hideProgress();
                try {
                    // The view is notified only for code 1; other codes just hide the progress,
                    // and a failed request also prints the exception.
                    if(bean.code==1){
                        mView.messageShowSuccess(orderNum,position);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void OnFail(ApiException e) {
                e.printStackTrace();
                mView.hideProgress();
            }

            @Override
            public void OnCompleted() {

            }
        });

    }

}
