/*
 * Runs the order list and the order actions for a fragment: it loads a page filtered by status,
 * cancels an order, cancels an appointment order and files an appeal. Requests go through one
 * ClientApiModel and end with the fragment's DESTROY event rather than an activity's. Each of the
 * three actions follows the same steps: show progress, send the order number, hide progress on any
 * reply, then call the view's success method on code 1, or toast the server message or the error
 * message otherwise.
 */
package com.milario.component.ui.find.client.presenter;

import com.milario.common.base.IBasePresenter;
import com.milario.common.entity.ResponseBeanFix;
import com.milario.common.exception.ApiException;
import com.milario.common.rx.AbSubscriber;
import com.milario.component.ui.find.client.model.ClientApiModel;
import com.milario.component.ui.find.client.model.entity.ClientSubscribeListEntity;
import com.milario.component.ui.find.client.view.IClientMyAllOrderFragmentView;
import com.milario.uistatus.UiStatusController;
import com.milario.utils.GsonUtils;
import com.trello.rxlifecycle2.android.FragmentEvent;

import java.util.HashMap;
import java.util.Map;

public class ClientMyAllOrderFragmentPresenter implements IBasePresenter {
    IClientMyAllOrderFragmentView mView;
    ClientApiModel model;
    public ClientMyAllOrderFragmentPresenter(IClientMyAllOrderFragmentView view){
        this.mView = view;
        model = new ClientApiModel();
    }
    /**
     * status and page go out as decimal strings. For example, status 0 and page 3 give "0" and
     * "3". No user_id is sent.
     */
    public void subscribeList(int status,int page){
        Map<String , String> map = new HashMap<>();
        map.put("status",String.valueOf(status));
        map.put("page",String.valueOf(page));
        model.subscribeList(map).compose(mView.bindUntilEvent(FragmentEvent.DESTROY)).subscribe(new AbSubscriber<ResponseBeanFix>() {
            @Override
            public void OnSuccess(ResponseBeanFix fix) {
                try {
                    // On success no status is set here; subscribeListSuccess receives the entity.
                    // Rejections and parse failures set LOAD_ERROR.
                    if (fix.code==1){
                        String datastr = GsonUtils.getInstance().toJson(fix.data);
                        ClientSubscribeListEntity entity = GsonUtils.getInstance().fromJson(datastr, ClientSubscribeListEntity.class);
                        mView.subscribeListSuccess(entity);
                    } else {
                        mView.toast(String.valueOf(fix.msg));
                        mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                    }
                }catch (Exception e){
                    mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                }
            }

            @Override
            public void OnFail(ApiException e) {
                // A failed request only toasts the error message, and the UI status is left as it
                // was.
                mView.toast(String.valueOf(e.getMsg()));
            }

            @Override
            public void OnCompleted() {

            }
        });
    }
    /**
     * num is sent under orderNum and otherNum under num, so the order of the arguments must match
     * those keys.
     */
    public void cancelOrder(String num , String otherNum){
        mView.showProgress();
        Map<String , String> map = new HashMap<>();
        map.put("orderNum",num);
        map.put("num",otherNum);
        model.cancelOrder(map).compose(mView.bindUntilEvent(FragmentEvent.DESTROY)).subscribe(new AbSubscriber<ResponseBeanFix>() {
            @Override
            public void OnSuccess(ResponseBeanFix fix) {
                mView.hideProgress();
                if (fix.code==1){
                    // Both cancel methods call the same orderSuccess, so the view does not learn
                    // which kind of cancel finished.
                    mView.orderSuccess();
                }else {
                    mView.toast(String.valueOf(fix.msg));
                }
            }

            @Override
            public void OnFail(ApiException e) {
                mView.hideProgress();
                mView.toast(String.valueOf(e.getMsg()));
            }

            @Override
            public void OnCompleted() {

            }
        });

    }
    /**
     * Only the order number is sent, under orderNum.
     */
    public void cancelAppointmentOrder(String num){
        mView.showProgress();
        Map<String , String> map = new HashMap<>();
        map.put("orderNum",num);
        model.cancelAppointmentOrder(map).compose(mView.bindUntilEvent(FragmentEvent.DESTROY)).subscribe(new AbSubscriber<ResponseBeanFix>() {
            @Override
            public void OnSuccess(ResponseBeanFix fix) {
                mView.hideProgress();
                if (fix.code==1){
                    mView.orderSuccess();
                }else {
                    mView.toast(String.valueOf(fix.msg));
                }
            }

            @Override
            public void OnFail(ApiException e) {
                mView.hideProgress();
                mView.toast(String.valueOf(e.getMsg()));
            }

            @Override
            public void OnCompleted() {

            }
        });
    }

    /**
     * Only bean.orderNum is sent. position and bean are kept and handed back to appealSuccess on
     * code 1. bean must not be null, because orderNum is read before the request starts.
     */
    public void appeal(int position ,ClientSubscribeListEntity.DataBean bean){
        mView.showProgress();
        Map<String,String> map = new HashMap<>();
        map.put("orderNum",bean.orderNum);
        model.appeal(map).compose(mView.bindUntilEvent(FragmentEvent.DESTROY)).subscribe(new AbSubscriber<ResponseBeanFix>() {
            @Override
            public void OnSuccess(ResponseBeanFix fix) {
                mView.hideProgress();
                if (fix.code==1){
                    mView.appealSuccess(position,bean);
                }else {
                    mView.toast(String.valueOf(fix.msg));
                }
            }

            @Override
            public void OnFail(ApiException e) {
                mView.hideProgress();
                mView.toast(String.valueOf(e.getMsg()));
            }

            @Override
            public void OnCompleted() {

            }
        });
    }

}
