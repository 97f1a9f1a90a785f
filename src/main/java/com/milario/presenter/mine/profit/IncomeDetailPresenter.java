/*
 * Loads one page of income details for the signed-in user and supplies year and month labels for
 * the filter pickers. getPayDetail puts the request fields in a map, encrypts it through NetUtils
 * into a URL-encoded form body, and subscribes to ProfitModel.paymentDetails. The subscription is
 * bound to the activity's DESTROY event, so its callbacks stop once the screen is destroyed.
 * Results and failures go back only through IIncomeDetailView callbacks, and nothing is returned
 * or cached here.
 */
package com.milario.presenter.mine.profit;

import com.milario.common.base.IBasePresenter;
import com.milario.common.entity.ResponseBean;
import com.milario.common.exception.ApiException;
import com.milario.common.net.NetUtils;
import com.milario.common.rx.AbSubscriber;
import com.milario.model.ProfitModel;
import com.milario.model.entity.IncomeList;
import com.milario.model.helper.UserInfoManager;
import com.milario.uistatus.UiStatusController;
import com.milario.utils.GsonUtils;
import com.milario.view.mine.profit.IIncomeDetailView;
import com.socks.library.KLog;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class IncomeDetailPresenter implements IBasePresenter {

    IIncomeDetailView mView;
    ProfitModel model;

    public IncomeDetailPresenter(IIncomeDetailView mView) {
        this.mView = mView;
        this.model = new ProfitModel();
    }

    /**
     * type and times are forwarded unchanged, and page is sent as text. The page size is fixed at
     * 10, so the caller supplies each next page number itself.
     */
    public void getPayDetail(String type, String times, int page, boolean isShowDialog) {

        if (model == null) model = new ProfitModel();

        // When isShowDialog is false no progress is shown, yet both callbacks still call
        // hideProgress.
        if (isShowDialog) mView.showProgress();

        Map<String, String> map = new HashMap<>();
        map.put("openid", UserInfoManager.getUser().openId);
        map.put("type", type);
        map.put("times", times);
        map.put("page", String.valueOf(page));
        map.put("pagesize", String.valueOf(10));
        // The body is the encrypted string of the whole map, not plain key=value pairs; the log
        // line prints the output of a second encrypt call.
        RequestBody formBody = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), NetUtils.encrypt(map));
        KLog.i(NetUtils.encrypt(map));
        model.paymentDetails(formBody)
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean bean) {
                        mView.hideProgress();
                        try {
                            // bean.data is serialized and parsed again to turn the generic payload
                            // into an IncomeList. Any exception here, from parsing or from a view
                            // callback, lands in the catch, which shows LOAD_ERROR and calls fail.
                            String result = GsonUtils.getInstance().toJson(bean.data);
                            IncomeList incomeList = GsonUtils.getInstance().fromJson(result, IncomeList.class);
                            // A null result, a null list and an empty list all take this branch:
                            // the base view is bound first, then success receives the IncomeList,
                            // which may be null. A non-empty list gets the same two calls in the
                            // opposite order.
                            if (incomeList == null || incomeList.list == null || incomeList.list.size() == 0) {
                                mView.bindBaseView();
                                mView.success(incomeList);
                                return;
                            }
                            mView.success(incomeList);
                            mView.bindBaseView();
                        } catch (Exception e) {
                            mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                            mView.fail();
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        mView.hideProgress();
                        // A failed request calls fail, toasts the server message and then shows
                        // LOAD_ERROR.
                        mView.fail();
                        mView.toast(e.getMsg());
                        mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                    }

                    @Override
                    public void OnCompleted() {
                    }
                });
    }

    /**
     * Lists years from the device's current year down to 2020 inclusive, newest first, each with 年
     * appended, and then adds a final 全部 entry. A clock three years past 2020 gives four year
     * labels plus that entry, and a clock set before 2020 gives only 全部.
     */
    public List<String> getYears() {
        List<String> years = new ArrayList<>();
        int year = Calendar.getInstance().get(Calendar.YEAR);
        while (year >= 2020) {
            years.add(String.valueOf(year) + "年");
            year--;
        }
        years.add("全部");
        return years;
    }

    /**
     * Returns twelve fixed labels, 1月 through 12月, in calendar order, so list position plus one is
     * the month number.
     */
    public List<String> getMonth() {
        List<String> mothed = new ArrayList<>();
        mothed.add("1月");
        mothed.add("2月");
        mothed.add("3月");
        mothed.add("4月");
        mothed.add("5月");
        mothed.add("6月");
        mothed.add("7月");
        mothed.add("8月");
        mothed.add("9月");
        mothed.add("10月");
        mothed.add("11月");
        mothed.add("12月");
        return mothed;
    }

}
