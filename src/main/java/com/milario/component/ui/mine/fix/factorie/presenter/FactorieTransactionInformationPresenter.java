/*
 * Fetches a paged message list and marks single messages, through FactorieApiModel with each
 * RxJava chain bound to the activity's destroy event. messageList maps the result to a page status
 * and hands the parsed FactorieMessageListEntity to the view. messageShow sends only the message
 * id and, on code 1, passes the caller's order number and list position back to the view.
 */
package com.milario.component.ui.mine.fix.factorie.presenter;

import com.milario.common.base.IBasePresenter;
import com.milario.common.entity.ResponseBeanFix;
import com.milario.common.exception.ApiException;
import com.milario.common.rx.AbSubscriber;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieMessageListEntity;
import com.milario.component.ui.mine.fix.factorie.model.FactorieApiModel;
import com.milario.component.ui.mine.fix.factorie.view.IFactorieTransactionInformationView;
import com.milario.uistatus.UiStatusController;
import com.milario.utils.GsonUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.HashMap;
import java.util.Map;

public class FactorieTransactionInformationPresenter implements IBasePresenter {

    IFactorieTransactionInformationView mView;

    FactorieApiModel model;

    public FactorieTransactionInformationPresenter(IFactorieTransactionInformationView view) {
        mView = view;
        model = new FactorieApiModel();
    }

    /**
     * Both integers are sent as strings; for type 2 and page 3 the map holds type="2" and
     * page="3".
     */
    public void messageList(int type, int page){

        Map<String,String> map = new HashMap<>();
        map.put("type",String.valueOf(type));
        map.put("page",String.valueOf(page));

        // The request is disposed when the activity is destroyed, so no status update reaches a
        // finished screen.
        model
                .messageList(map)
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBeanFix>() {
                    @Override
                    public void OnSuccess(ResponseBeanFix fix) {

                        try {
                            if(fix.code == 1){

                                // CONTENT is set before parsing. If parsing or messageList then
                                // throws, the catch replaces it with LOAD_ERROR.
                                mView.bindUiStatus(UiStatusController.CONTENT);
                                String json = GsonUtils.getInstance().toJson(fix.data);
                                // fix.data is re-serialized and parsed again to obtain the typed
                                // entity from the generic response body.
                                FactorieMessageListEntity entity = GsonUtils.getInstance().fromJson(json,FactorieMessageListEntity.class);
                                mView.messageList(entity);
                            }else{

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

    /**
     * orderNum and position are not part of the request; the callback captures them and only
     * returns them to the view in messageShowSuccess.
     */
    public void messageShow(int id,String orderNum, int position){

        mView.showProgress();

        Map<String,String> map = new HashMap<>();
        map.put("id",String.valueOf(id));

        model
                .messageShow(map)
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBeanFix>() {
                    @Override
                    public void OnSuccess(ResponseBeanFix fix) {

                        // Progress is hidden on every response, while a code other than 1 ends
                        // here with no message and no view update.
                        mView.hideProgress();
                        try {
                            if(fix.code == 1){

                                mView.messageShowSuccess(orderNum,position);
                            }

                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }

                    // A transport failure only logs the exception and hides the progress; the user
                    // gets no message.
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
