/*
 * Reads and updates a factory's business hours for an IFactorieMyBusinessHoursManagementView.
 * showBusinessTime fetches the current hours and passes a parsed FactorieShowBusinessTimeEntity to
 * the view. setBusinessTime sends new start and end values. Both methods show progress, hide it in
 * every callback and report errors as toasts rather than page status. Both streams are bound to
 * the activity's DESTROY event.
 */
package com.milario.component.ui.mine.fix.factorie.presenter;

import com.milario.common.base.IBasePresenter;
import com.milario.common.entity.ResponseBeanFix;
import com.milario.common.exception.ApiException;
import com.milario.common.rx.AbSubscriber;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieShowBusinessTimeEntity;
import com.milario.component.ui.mine.fix.factorie.model.FactorieApiModel;
import com.milario.component.ui.mine.fix.factorie.view.IFactorieMyBusinessHoursManagementView;
import com.milario.utils.GsonUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.HashMap;
import java.util.Map;

public class FactorieMyBusinessHoursManagementPresenter implements IBasePresenter {
    /**
     * Public, unlike the view fields of the other presenters, so code outside this class can reach
     * the view through the presenter.
     */
    public IFactorieMyBusinessHoursManagementView mView;

    FactorieApiModel model;


    public FactorieMyBusinessHoursManagementPresenter(IFactorieMyBusinessHoursManagementView view) {
        this.mView = view;
        model = new FactorieApiModel();
    }

    /**
     * Takes no parameters, so the request carries no map.
     */
    public void showBusinessTime() {
        mView.showProgress();
        model.showBusinessTime()
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBeanFix>() {
                    @Override
                    public void OnSuccess(ResponseBeanFix result) {
                        mView.hideProgress();
                        try {
                            if (result.code == 1) {
                                String resultStr = GsonUtils.getInstance().toJson(result.data);
                                FactorieShowBusinessTimeEntity entity = GsonUtils.getInstance().fromJson(resultStr, FactorieShowBusinessTimeEntity.class);
                                mView.showBusinessTimeSuccess(entity);
                            } else {
                                mView.toast(result.msg + "");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            mView.toast("数据解析失败");
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        mView.hideProgress();
                        mView.toast(e.getMsg() + "");
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }

    /**
     * start and end go into the map exactly as given. No format or ordering check happens here, so
     * an end before start is sent unchanged.
     */
    public void setBusinessTime(String start,String end) {
        mView.showProgress();
        Map<String, String> map = new HashMap<>();
        map.put("start", start);
        map.put("end", end);
        model.setBusinessTime(map)
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBeanFix>() {
                    @Override
                    public void OnSuccess(ResponseBeanFix result) {
                        mView.hideProgress();
                        try {
                            // On code 1 only a fixed toast is shown. The view gets no callback, so
                            // it has to keep the values it sent itself.
                            if (result.code == 1) {
                                mView.toast("修改成功");
                            } else {
                                mView.toast(result.msg + "");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        mView.hideProgress();
                        mView.toast(e.getMsg() + "");
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }
}
