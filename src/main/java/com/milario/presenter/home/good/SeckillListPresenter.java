/*
 * Loads a paged seckill list and registers reminders for a fragment-hosted view. Each request goes
 * through a new SeckillModel with the current user's openId. Each request's stream is bound to the
 * fragment's DESTROY event, so results arriving after that no longer reach the view. A parsed list
 * goes to getSeckillListSuccess, followed by CONTENT status, while parse errors and other server
 * failures set LOAD_ERROR. Reminder outcomes reach the view through remindSuccess or a fixed retry
 * toast.
 */
package com.milario.presenter.home.good;

import com.milario.common.base.IBasePresenter;
import com.milario.common.entity.ResponseBean;
import com.milario.common.exception.ApiException;
import com.milario.common.rx.AbSubscriber;
import com.milario.model.SeckillModel;
import com.milario.model.entity.SeckillList;
import com.milario.model.helper.UserInfoManager;
import com.milario.uistatus.UiStatusController;
import com.milario.utils.GsonUtils;
import com.milario.view.home.good.ISeckillListView;
import com.trello.rxlifecycle2.android.FragmentEvent;

public class SeckillListPresenter implements IBasePresenter {
    ISeckillListView mView;
    SeckillModel model;

    public SeckillListPresenter(ISeckillListView view) {
        this.mView = view;
        model = new SeckillModel();
    }

    /**
     * The page size is fixed at the trailing 10 argument, while page, seckillId, date and keyword
     * go to the model as given.
     */
    public void getSeckillList(int page, String seckillId, String date, String keyword) {
        // openId is read from UserInfoManager each time the method runs, so every request carries
        // whichever user is current at that moment.
        model.getSeckillList(UserInfoManager.getUser().openId, seckillId, date, keyword, page, 10)
                .compose(mView.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean secKillList) {
                        try {
                            // Re-encodes data as JSON and parses it into SeckillList. A shape
                            // mismatch throws into the catch and sets LOAD_ERROR. If data is null,
                            // Gson returns null for "null", and that null reaches the view.
                            String data = GsonUtils.getInstance().toJson(secKillList.data);
                            SeckillList ll = GsonUtils.getInstance().fromJson(data, SeckillList.class);
                            mView.getSeckillListSuccess(ll);
                            mView.bindUiStatus(UiStatusController.CONTENT);
                        } catch (Exception e) {
                            e.printStackTrace();
                            mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        // "no data" from the server is treated as an empty list
                        if ("暂无数据".equalsIgnoreCase(e.getMsg())) {
                            // Null is the empty-list signal here, so the view must accept a null
                            // list, the same value it gets when a successful response has null
                            // data.
                            mView.getSeckillListSuccess(null);
                            mView.bindUiStatus(UiStatusController.CONTENT);
                        } else {
                            mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                        }
                    }

                    // Nothing runs on completion; every view update happens in OnSuccess or
                    // OnFail.
                    @Override
                    public void OnCompleted() {

                    }
                });
    }

    /**
     * position is not part of the request; it is only handed back with the response to
     * remindSuccess, identifying which item the result belongs to.
     */
    public void setSeckillRemind(String secId,String gId,String skuId,String stime,String eTime,int position){
        model.setSeckillRemind(UserInfoManager.getUser().openId,secId,gId,skuId,stime,eTime)
                .compose(mView.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean responseBean) {
                        try {
                            // A null response, any exception thrown inside remindSuccess and a
                            // server failure all end in the same retry toast.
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
