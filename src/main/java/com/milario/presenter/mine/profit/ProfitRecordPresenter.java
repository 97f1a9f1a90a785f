/*
 * Pages through earnings records for the signed-in user, filtered by category, type, order and
 * time, and provides year and month labels for the filters. getRecords posts an encrypted form
 * body to ProfitModel.earningsRecord and stops delivery on the activity's DESTROY event. It
 * reports back through IProfitRecordView. The presenter also keeps an index for the view through
 * getIndex and setIndex.
 */
package com.milario.presenter.mine.profit;

import com.milario.common.base.IBasePresenter;
import com.milario.common.entity.ResponseBean;
import com.milario.common.exception.ApiException;
import com.milario.common.net.NetUtils;
import com.milario.common.rx.AbSubscriber;
import com.milario.model.ProfitModel;
import com.milario.model.entity.PromoteList;
import com.milario.model.helper.UserInfoManager;
import com.milario.uistatus.UiStatusController;
import com.milario.utils.GsonUtils;
import com.milario.view.mine.profit.IProfitRecordView;
import com.socks.library.KLog;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ProfitRecordPresenter implements IBasePresenter {
    IProfitRecordView mView;
    ProfitModel model;

    /**
     * Starts at 0; only setIndex changes it.
     */
    private int index = 0;

    public int getIndex() {
        return index;
    }

    public void setIndex(int position) {
        this.index = position;
    }

    public ProfitRecordPresenter(IProfitRecordView mView) {
        this.mView = mView;
        this.model = new ProfitModel();
    }

    /**
     * The openId argument is not sent as the user id. The openid key always comes from
     * UserInfoManager, this argument travels as type, and sourceid travels as order.
     */
    public void getRecords(int category, String openId, String sourceid, int page, String time, boolean isShowDialog) {
        if (model == null) model = new ProfitModel();

        if (isShowDialog) mView.showProgress();

        Map<String, String> map = new HashMap<>();
        map.put("openid", UserInfoManager.getUser().openId);
        map.put("category", String.valueOf(category));
        map.put("type", openId);
        map.put("order", sourceid);
        map.put("page", String.valueOf(page));
        // The page size is fixed at 10, and the caller supplies the page number.
        map.put("pagesize", String.valueOf(10));
        map.put("times", time);
        RequestBody formBody = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), NetUtils.encrypt(map));
        KLog.i(NetUtils.encrypt(map));
        model.earningsRecord(formBody)
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean bean) {
                        // hideProgress runs before parsing, even when isShowDialog was false.
                        mView.hideProgress();
                        try {
                            String result = GsonUtils.getInstance().toJson(bean.data);
                            PromoteList promoteList = GsonUtils.getInstance().fromJson(result, PromoteList.class);
                            mView.success(promoteList);
                            mView.bindBaseView();
                        } catch (Exception e) {
                            // Parse or callback exceptions and failed requests get the same
                            // handling: LOAD_ERROR, then fail, with no toast.
                            mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                            mView.fail();
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        mView.hideProgress();
                        mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                        mView.fail();
                    }

                    @Override
                    public void OnCompleted() {
                    }
                });
    }

    /**
     * Years run from the device's current year down to 2020, newest first, and then 全部 is added.
     * With a clock two years past 2020 the list is three year labels plus 全部.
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
     * Month labels 1月 to 12月; list position plus one gives the month number.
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
