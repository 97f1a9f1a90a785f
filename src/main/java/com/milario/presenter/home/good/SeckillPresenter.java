/*
 * Drives an activity-hosted seckill screen: it fetches the time slots for a given time, fetches a
 * paged product list for a slot, and registers reminders. Every request goes through one
 * SeckillModel with the current user's openId and is bound to the activity's DESTROY event, so
 * late responses stop reaching the view. Time-slot and list responses are re-encoded from
 * ResponseBean.data to JSON and parsed into SeckillTimeListEntity or SeckillList before being
 * handed to the view, usually with a UI status. The list and reminder methods match those of
 * SeckillListPresenter, differing only in binding to an activity rather than a fragment event.
 */
package com.milario.presenter.home.good;

import com.milario.common.base.IBasePresenter;
import com.milario.common.entity.ResponseBean;
import com.milario.common.exception.ApiException;
import com.milario.common.rx.AbSubscriber;
import com.milario.model.SeckillModel;
import com.milario.model.entity.SeckillList;
import com.milario.model.entity.SeckillTimeListEntity;
import com.milario.model.helper.UserInfoManager;
import com.milario.uistatus.UiStatusController;
import com.milario.utils.GsonUtils;
import com.milario.view.home.good.ISeckillTimeView;
import com.trello.rxlifecycle2.android.ActivityEvent;

public class SeckillPresenter implements IBasePresenter {
    ISeckillTimeView mView;
    SeckillModel seckillModel;

    public SeckillPresenter(ISeckillTimeView view) {
        this.mView = view;
        seckillModel = new SeckillModel();
    }

    /**
     * This overload, taking a time string, fetches time slots rather than products. Success gives
     * the parsed entity plus CONTENT, a parse error gives LOAD_ERROR, and a server failure gives
     * NETWORK_ERROR, unlike the product list, which uses LOAD_ERROR in most failure cases.
     */
    public void getSeckillList(String time) {
        seckillModel.getSeckillTime(UserInfoManager.getUser().openId,time)
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean response) {
                        try {
                            // Serializing data back to JSON lets Gson map whatever generic
                            // structure the response held onto the typed entity; a shape mismatch
                            // throws into the catch below.
                            String data = GsonUtils.getInstance().toJson(response.data);
                            SeckillTimeListEntity le = GsonUtils.getInstance().fromJson(data,SeckillTimeListEntity.class);
                            mView.seckillTime(le);
                            mView.bindUiStatus(UiStatusController.CONTENT);
                        }catch (Exception e){
                            mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        mView.bindUiStatus(UiStatusController.NETWORK_ERROR);
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }

    /**
     * Sends the same time-slot request as getSeckillList(String) but only passes the parsed result
     * to seckillTime. It never changes the UI status, and both parse errors and server failures
     * leave the view untouched.
     */
    public void getSecondKillList(String time) {
        seckillModel.getSeckillTime(UserInfoManager.getUser().openId,time)
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean response) {
                        try {
                            String data = GsonUtils.getInstance().toJson(response.data);
                            SeckillTimeListEntity le = GsonUtils.getInstance().fromJson(data,SeckillTimeListEntity.class);
                            mView.seckillTime(le);
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {

                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }


    /**
     * The page size is fixed at 10, and page, seckillId, date and keyword go to the model as
     * given, after the user's openId.
     */
    public void getSeckillList(int page, String seckillId, String date, String keyword) {
        seckillModel.getSeckillList(UserInfoManager.getUser().openId,seckillId,date,keyword,page,10)
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean secKillList) {
                        try {
                            // A shape mismatch in data throws into the catch and sets LOAD_ERROR.
                            String data = GsonUtils.getInstance().toJson(secKillList.data);
                            SeckillList ll = GsonUtils.getInstance().fromJson(data, SeckillList.class);
                            // The list is delivered before the status switches to CONTENT, so the
                            // view already holds the data when content is shown.
                            mView.getSeckillListSuccess(ll);
                            mView.bindUiStatus(UiStatusController.CONTENT);
                        }catch (Exception e){
                            e.printStackTrace();
                            mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        // "no data" from the server is treated as an empty list
                        if ("暂无数据".equalsIgnoreCase(e.getMsg())){
                            // A null list is the empty case, so the view must handle null both
                            // here and when a successful response's data parses to null.
                            mView.getSeckillListSuccess(null);
                            mView.bindUiStatus(UiStatusController.CONTENT);
                        }else {
                            mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                        }
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });

    }

    /**
     * position is not sent in the request; it travels only to remindSuccess, pairing the server's
     * answer with the item it came from.
     */
    public void setSeckillRemind(String secId,String gId,String skuId,String stime,String eTime,int position){
        seckillModel.setSeckillRemind(UserInfoManager.getUser().openId,secId,gId,skuId,stime,eTime)
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean responseBean) {
                        try {
                            // Null responses, exceptions inside remindSuccess and server failures
                            // all produce the same retry toast.
                            if (responseBean == null){
                                mView.toast("设置提醒失败请稍后重试");
                            }else {
                                mView.remindSuccess(responseBean,position);
                            }
                        } catch (Exception e) {
                            mView.toast("设置提醒失败请稍后重试");
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        mView.toast("设置提醒失败请稍后重试");
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }
}
