/*
 * Drives the member screen: it loads the invite page data, reports a share, pages through members
 * filtered by level and time, and supplies year and month labels. Each network method keys its
 * request on the user's openid from UserInfoManager. All three requests are bound to the
 * activity's DESTROY event, so results stop arriving after the screen is destroyed. The presenter
 * also keeps an index that the view sets and reads back; none of the requests here use it.
 * Outcomes reach the screen only through IMyMemberView callbacks.
 */
package com.milario.presenter.mine.profit;

import com.milario.common.base.IBasePresenter;
import com.milario.common.entity.ResponseBean;
import com.milario.common.exception.ApiException;
import com.milario.common.net.NetUtils;
import com.milario.common.rx.AbSubscriber;
import com.milario.model.ProfitModel;
import com.milario.model.entity.CommonEntity;
import com.milario.model.entity.MemberList;
import com.milario.model.helper.UserInfoManager;
import com.milario.uistatus.UiStatusController;
import com.milario.utils.GsonUtils;
import com.milario.view.mine.profit.IMyMemberView;
import com.socks.library.KLog;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class MyMemberPresenter implements IBasePresenter {

    IMyMemberView mView;
    ProfitModel model;
    /**
     * A position kept for the view between calls; it starts at 0 and changes only through
     * setIndex.
     */
    private int index = 0;

    public int getIndex() {
        return index;
    }

    public void setIndex(int position) {
        this.index = position;
    }

    public MyMemberPresenter(IMyMemberView mView) {
        this.mView = mView;
        this.model = new ProfitModel();
    }

    /**
     * Loads the invite page content without a progress indicator. The openid is the only parameter
     * sent.
     */
    public void getInvitePage() {
        if (model == null) model = new ProfitModel();

        Map<String, String> map = new HashMap<>();
        map.put("openid", UserInfoManager.getUser().openId);
        RequestBody formBody = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), NetUtils.encrypt(map));
        KLog.i(NetUtils.encrypt(map));
        model.invitePage(formBody)
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean bean) {
                        // A parse or callback exception shows LOAD_ERROR, while a failed request
                        // below shows NETWORK_ERROR, so the two cases get different status
                        // screens.
                        try {
                            String result = GsonUtils.getInstance().toJson(bean.data);
                            CommonEntity commonEntity = GsonUtils.getInstance().fromJson(result, CommonEntity.class);
                            // The parsed entity, which may be null, is handed to the view before
                            // bindBaseView is called.
                            mView.getDataSuccess(commonEntity);
                            mView.bindBaseView();
                        } catch (Exception e) {
                            mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        mView.bindUiStatus(UiStatusController.NETWORK_ERROR);
                        // A failed request also toasts the server message. getDataSuccess is not
                        // called on this path.
                        mView.toast(e.getMsg());
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }

    /**
     * Reports a share without waiting on the result. The openid is passed directly rather than in
     * an encrypted body, any emitted value is ignored, and an error is only printed, so the screen
     * never learns the outcome.
     */
    public void countShare() {
        if (model == null) model = new ProfitModel();

        model.countShare(UserInfoManager.getUser().openId)
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(o -> { }, Throwable::printStackTrace);
    }

    /**
     * level is sent as pid and yearType as times. The page size is fixed at 10, and the caller
     * advances page.
     */
    public void getMember(String level,String  yearType, int page, boolean isShowDialog) {
        if (model == null) model = new ProfitModel();

        // hideProgress runs on every outcome, even when no progress was shown.
        if (isShowDialog) mView.showProgress();

        Map<String, String> map = new HashMap<>();
        map.put("openid", UserInfoManager.getUser().openId);
        map.put("pid", level);
        map.put("page", String.valueOf(page));
        map.put("pagesize", String.valueOf(10));
        map.put("times", yearType);
        RequestBody formBody = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), NetUtils.encrypt(map));
        KLog.i(NetUtils.encrypt(map));
        model.getMember(formBody)
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean bean) {
                        mView.hideProgress();
                        try {
                            String result = GsonUtils.getInstance().toJson(bean.data);
                            // The payload is converted to MemberList through a JSON round trip.
                            // Any exception leads to LOAD_ERROR followed by fail.
                            MemberList memberList = GsonUtils.getInstance().fromJson(result, MemberList.class);
                            mView.success(memberList);
                            mView.bindBaseView();
                        } catch (Exception e) {
                            mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                            mView.fail();
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        // A failed request here shows LOAD_ERROR and calls fail but shows no
                        // toast, so the server message is not displayed.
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
     * Builds year labels from the current year down to 2020, newest first, and then adds 全部. A
     * clock set before 2020 leaves only 全部.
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
     * Returns twelve fixed month labels in calendar order.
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
