/*
 * Drives the withdrawal form screen. handleIntent stores the payout type and amount and picks the
 * matching account view; the check methods validate the card number length, the chosen bank and
 * the phone number; showDialog builds the confirmation text; getCashOut submits the withdrawal.
 * loadBankData keeps the server's bank list in bankList for the picker, and bankcardOcrIndex sends
 * an image to be read as a bank card. Each request is bound to the view's DESTROY event, so its
 * callbacks stop once the activity is destroyed. handleIntent must run before showDialog and
 * getCashOut, because both read the payType or money it sets.
 */
package com.milario.presenter.mine.profit;

import android.text.TextUtils;

import com.milario.common.base.IBasePresenter;
import com.milario.common.entity.ResponseBean;
import com.milario.common.exception.ApiException;
import com.milario.common.net.NetUtils;
import com.milario.common.rx.AbSubscriber;
import com.milario.model.ProfitModel;
import com.milario.model.entity.BankList;
import com.milario.model.entity.BankcardOcrEntity;
import com.milario.model.entity.PromoteRecords;
import com.milario.model.helper.UserInfoManager;
import com.milario.utils.GsonUtils;
import com.milario.utils.StringUtils;
import com.milario.view.mine.profit.IWithdrawFillView;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class WithdrawFillPresenter implements IBasePresenter {

    IWithdrawFillView mView;
    ProfitModel profitModel;
    /**
     * Stays empty until setBankName runs; checkBankName treats empty as no bank chosen, and
     * getCashOut sends it as from_bank whatever the payout type.
     */
    String bankName = "";
    /**
     * 1 means bank card and 2 the second account type; any other value falls into the last branch
     * in both handleIntent and showDialog.
     */
    int payType;
    /**
     * Kept as text and sent unchanged as amount; null until handleIntent runs.
     */
    String money;
    /**
     * Filled only by a successful loadBankData; stays null before that or if parsing fails.
     */
    BankList bankList;

    public WithdrawFillPresenter(IWithdrawFillView view) {
        this.mView = view;
        profitModel = new ProfitModel();
    }

    public void handleIntent(int payType, String money) {
        this.payType = payType;
        this.money = money;
        if (payType == 1) {
            mView.bandBankView();//银行卡绑定的view
        } else if (payType == 2) {
            mView.bandAlipayView();//支付宝
        } else {
            mView.bandWxView();//微信
        }
    }

    //银行卡类型
    public void setBankName(String name) {
        bankName = name;
    }

    public String getBankName() {
        return bankName;
    }

    public BankList getBankList() {
        return bankList;
    }


    //银行卡号长度校验
    public boolean regisnise(String text) {
        if (TextUtils.isEmpty(text)) {
            return false;
        }
        // Only the length is checked, 16 to 26 inclusive: a 19-character number passes, while 15
        // or 27 characters fail, whatever the characters are.
        if (text.length() < 16 || text.length() > 26) {
            return false;
        }
        return true;
    }

    //银行类型
    public boolean checkBankName() {
        return !TextUtils.isEmpty(bankName);
    }

    //手机号
    public boolean checkPhone(String phone) {
        // Null or empty input returns false before StringUtils.isMobileNo is reached.
        if (TextUtils.isEmpty(phone)) {
            return false;
        }
        return StringUtils.isMobileNo(phone);
    }


    //显示确认dialog
    public void showDialog(String realname, String account, String tip) {
        // Two lines, account first and name second, with labels chosen by payType; the raw
        // realname, account and tip are forwarded to the view alongside the text.
        String message;
        if (payType == 1) {
            message = "收款人储蓄卡号：" + account + "\n" + "收款人姓名：" + realname;
        } else if (payType == 2) {
            message = "支付宝账户：" + account + "\n" + "支付宝认证姓名：" + realname;
        } else {
            message = "微信账户：" + account + "\n" + "微信认证姓名：" + realname;
        }
        mView.showConfirmDialog(message, realname, account, tip);
    }


    public void getCashOut(String realname, String account, String tip) {
        // Rebuilds the model if the field has been cleared, before any request is made.
        if (profitModel == null) {
            profitModel = new ProfitModel();
        }
        mView.showProgress();
        // tip is sent as the type field, and openid comes from the logged-in user, so
        // UserInfoManager.getUser() must return a user here.
        Map<String, String> map = new HashMap<>();
        map.put("openid", UserInfoManager.getUser().openId);
        map.put("name", realname);
        map.put("account", account);
        map.put("from_bank", bankName);
        map.put("amount", money);
        map.put("type", tip);

        profitModel.withdraw(map)
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean responseBean) {
                        mView.hideProgress();
                        try {
                            // The untyped data is written back to JSON and parsed as the target
                            // class; a null result and any parse exception give the same retry
                            // toast.
                            String entity = GsonUtils.getInstance().toJson(responseBean.data);
                            PromoteRecords records = GsonUtils.getInstance().fromJson(entity, PromoteRecords.class);
                            if (records == null) {
                                mView.toast("提现失败，请稍后重试");
                            } else {
                                mView.withdrawSuccess(records);
                            }
                        } catch (Exception e) {
                            mView.toast("提现失败，请稍后重试");
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        // On failure the view resets through withdrawFail, then shows the server's
                        // message.
                        mView.hideProgress();
                        mView.withdrawFail();
                        mView.toast(e.getMsg());
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }

    /**
     * 调取服务端接口获取银行列表
     */
    public void loadBankData() {
        profitModel.getBankData()
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean responseBean) {
                        mView.hideProgress();
                        try {
                            // Whether parsing succeeds or fails, and in OnFail too, bindBaseView
                            // is called, so the form appears even without a bank list;
                            // initOptionsPickerView only runs after a parse.
                            String entity = GsonUtils.getInstance().toJson(responseBean.data);
                            bankList = GsonUtils.getInstance().fromJson(entity, BankList.class);
                            mView.initOptionsPickerView(bankList);
                            mView.bindBaseView();
                        } catch (Exception e) {
                            mView.bindBaseView();
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        mView.hideProgress();
                        mView.bindBaseView();
                    }

                    @Override
                    public void OnCompleted() {
                    }
                });
    }

    /**
     * 银行卡识别
     */
    public void bankcardOcrIndex(String image) {
        mView.showProgress();
        Map<String, String> map = new HashMap<>();
        map.put("image", image);
        // The image map is passed through NetUtils.encrypt and sent as a form-urlencoded body,
        // unlike withdraw, which receives the plain map.
        RequestBody body = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), NetUtils.encrypt(map));
        profitModel.bankcardOcrIndex(body)
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean responseBean) {
                        mView.hideProgress();
                        try {
                            String entity = GsonUtils.getInstance().toJson(responseBean.data);
                            BankcardOcrEntity list = GsonUtils.getInstance().fromJson(entity, BankcardOcrEntity.class);
                            // If data was null the parsed entity is null, and it reaches the view
                            // as is.
                            mView.bankcardOcrSuccess(list);
                        } catch (Exception e) {
                            mView.toast("识别失败，请重试识别");
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        mView.hideProgress();
                        // String.valueOf turns a null message into the text "null" rather than
                        // handing null to toast.
                        mView.toast(String.valueOf(e.getMsg()));
                    }

                    @Override
                    public void OnCompleted() {
                    }
                });
    }


}
