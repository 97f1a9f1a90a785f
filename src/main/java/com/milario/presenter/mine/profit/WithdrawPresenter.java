/*
 * Backs the withdraw entry screen. getCashOut loads the account's withdraw status into
 * cashOutEntity, which judgeCanWithdraw and judgeShowDialog then read. Before a withdrawal goes
 * ahead, isSetPassword asks the server whether a payment password exists and checkPassword
 * verifies the entered one; both pass amount and payType through to the view callbacks. Every
 * request is bound to the activity's DESTROY event, and all three requests send the openid of the
 * user from UserInfoManager.
 */
package com.milario.presenter.mine.profit;

import android.text.TextUtils;

import com.milario.common.base.IBasePresenter;
import com.milario.common.entity.ResponseBean;
import com.milario.common.exception.ApiException;
import com.milario.common.net.NetUtils;
import com.milario.common.rx.AbSubscriber;
import com.milario.component.widget.photo.util.AbMd5;
import com.milario.model.MineModel;
import com.milario.model.ProfitModel;
import com.milario.model.entity.CashOutEntity;
import com.milario.model.entity.CommentEntity;
import com.milario.model.helper.UserInfoManager;
import com.milario.uistatus.UiStatusController;
import com.milario.utils.GsonUtils;
import com.milario.view.mine.profit.IWithdrawView;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.HashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

public class WithdrawPresenter implements IBasePresenter {
    /**
     * These values are only read and written by the view through the getters and setters; no
     * request here uses them, and amount starts as "0".
     */
    String account = "";
    String amount = "0";
    IWithdrawView mView;
    ProfitModel model;
    /**
     * Set only by a successful getCashOut with non-null data; until then judgeCanWithdraw returns
     * false and judgeShowDialog returns true.
     */
    CashOutEntity cashOutEntity;
    MineModel mineModel;

    public WithdrawPresenter(IWithdrawView view) {
        this.mView = view;
        this.model = new ProfitModel();
        mineModel = new MineModel();
    }

    //检查是否能提现
    public boolean judgeCanWithdraw() {
        // A null entity means the status has not been loaded yet, so withdrawing is refused.
        if (cashOutEntity == null) {
            return false;
        }
        if (cashOutEntity.isCanWithdraw()) {
            return true;
        }
        return false;
    }

    //判断dialog是否显示
    public boolean judgeShowDialog(String amount) {
        // The dialog shows when no status or income is loaded, when income is below 50, or when
        // income is below the requested amount; the parameter hides the field. For example, income
        // "80" with amount "100" gives true, and income "80" with amount "30" gives false.
        if (cashOutEntity == null || TextUtils.isEmpty(cashOutEntity.income)) {
            return true;
        }
        if (Double.parseDouble(cashOutEntity.income) < 50) {
            return true;
        }

        if (Double.parseDouble(cashOutEntity.income) < Double.parseDouble(amount)) {
            return true;
        }
        return false;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }


    public String getAmount() {
        return amount;
    }

    //提现金额
    public void setAmount(String amount) {
        this.amount = amount;
    }

    public CashOutEntity getCashOutEntity() {
        return cashOutEntity;
    }

    //提现前先请求状态
    public void getCashOut() {
        if (model == null) {
            model = new ProfitModel();
        }
        // The result decides the UI status: CONTENT for a parsed entity, EMPTY_DATA for null data
        // and LOAD_ERROR for a parse exception.
        model.widthdrawPage(UserInfoManager.getUser().openId)
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean responseBean) {
                        try {
                            String entity = GsonUtils.getInstance().toJson(responseBean.data);
                            CashOutEntity cashOutEntity = GsonUtils.getInstance().fromJson(entity, CashOutEntity.class);
                            if (cashOutEntity != null) {
                                // The local variable hides the field, so the qualified name is
                                // needed to store the result for the judge methods.
                                WithdrawPresenter.this.cashOutEntity = cashOutEntity;
                                mView.getCashOutSuccess(cashOutEntity);
                                mView.bindUiStatus(UiStatusController.CONTENT);
                            } else {
                                mView.getCashOutFail();
                                mView.bindUiStatus(UiStatusController.EMPTY_DATA);
                            }
                        } catch (Exception e) {
                            mView.getCashOutFail();
                            mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        // A request failure calls bindBaseView instead of setting an error status,
                        // and shows the server's message.
                        mView.getCashOutFail();
                        mView.toast(e.getMsg());
                        mView.bindBaseView();
                    }

                    @Override
                    public void OnCompleted() {
                    }
                });
    }

    public void checkPassword(String amount, int payType, String password) {
        if (mineModel == null) {
            mineModel = new MineModel();
        }
        mView.showProgress();

        Map<String, String> map = new HashMap<>();
        // The password is MD5-hashed twice, with the hex lowercased after each pass, before the
        // map is encrypted; the server must expect the same double hash.
        String pass = AbMd5.MD5(AbMd5.MD5(password).toLowerCase()).toLowerCase();
        map.put("password", pass);
        map.put("openid", UserInfoManager.getUser().openId);
        RequestBody body = FormBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), NetUtils.encrypt(map));
        mineModel.verifyPassword(body).compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean responseBean) {
                        // Any success response counts as verified, and amount and payType are
                        // passed back unchanged.
                        mView.verifySuccess(payType, amount);
                        mView.hideProgress();
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        mView.verifyFail();
                        mView.hideProgress();
                    }

                    @Override
                    public void OnCompleted() {
                    }
                });
    }

    public void isSetPassword(String amount, int payType) {
        if (mineModel == null) {
            mineModel = new MineModel();
        }

        Map<String, String> map = new HashMap<>();
        map.put("openid", UserInfoManager.getUser().openId);

        // As in checkPassword, the map is encrypted and sent as a form-urlencoded body.
        RequestBody body = FormBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), NetUtils.encrypt(map));
        mView.showProgress();
        mineModel.isSetPassword(body).compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean responseBean) {
                        mView.hideProgress();
                        try {
                            String entity = GsonUtils.getInstance().toJson(responseBean.data);
                            CommentEntity commentEntity = GsonUtils.getInstance().fromJson(entity, CommentEntity.class);
                            // A parse failure and a request failure both still reach
                            // bindSetPwView, with a null entity, so the view gets a callback in
                            // each of these cases.
                            mView.bindSetPwView(commentEntity, amount, payType);
                        } catch (Exception e) {
                            mView.bindSetPwView(null, amount, payType);
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        mView.hideProgress();
                        mView.bindSetPwView(null, amount, payType);
                    }

                    @Override
                    public void OnCompleted() {
                    }
                });
    }
}
