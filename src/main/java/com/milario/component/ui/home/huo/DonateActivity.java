/*
 * Runs the donation screen: RxJava watches the name and amount fields through presenter checks and
 * enables the submit button only when both pass. Tapping submit opens a pay-type dialog and passes
 * the trimmed name, amount and chosen id to the presenter's donate. The presenter answers through
 * getOrderNumberSuccess or getOrderNumberFail. On success a BeeCloud payment request is built and
 * sent, and its result arrives in bcCallback, which toasts and, on success, broadcasts a
 * donation-change event and closes the screen.
 */
package com.milario.component.ui.home.huo;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.beecloud.BCPay;
import cn.beecloud.async.BCCallback;
import cn.beecloud.entity.BCPayResult;
import cn.beecloud.entity.BCReqParams;

import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.component.event.BaseEvent;
import com.milario.component.widget.CommonDialogs;
import com.milario.model.helper.UserInfoManager;
import com.milario.presenter.home.huo.DonateMoneyPresenter;
import com.milario.view.home.huo.IDonateMoneyView;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class DonateActivity extends BaseActivity<DonateMoneyPresenter, IDonateMoneyView> implements IDonateMoneyView{
    @BindView(R.id.donate_name)
    EditText mEtName;

    @BindView(R.id.donate_money)
    EditText mEtMoney;

    @BindView(R.id.donate_btn_to_donate)
    TextView mSubmit;

    /**
     * Results are matched by their string code, and any code other than the three listed is
     * ignored. Toasts go through toastMsg, which posts them to the UI thread. A successful payment
     * posts DonationChange(true) on the default EventBus before finishing, so that other screens
     * can refresh.
     */
    BCCallback bcCallback = result -> {
        BCPayResult bcPayResult = (BCPayResult) result;
        switch (bcPayResult.getResult()) {
            case "SUCCESS":
                EventBus.getDefault().post(new BaseEvent.DonationChange(true));
                toastMsg("您已成功支付啦");
                finish();
                break;
            case "CANCEL":
                toastMsg("您已取消支付啦");
                break;
            case "FAIL":
                toastMsg("支付失败，请稍后重试");
                break;
            default:
                break;
        }
    };

    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_donate);
        ButterKnife.bind(this);

        setTitleText(R.string.donate_title);

        // The input watchers are attached here, after ButterKnife has bound the fields they
        // observe.
        addInputCheck();

        BCPay.initWechatPay(this,"YOUR_WECHAT_APP_ID");

        bindBaseView();
    }

    @Override
    protected Class getPresenterClass() {
        return DonateMoneyPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IDonateMoneyView.class;
    }

    private void addInputCheck(){
        // If building the validation stream throws, the button is left enabled, so input is then
        // checked only by the presenter.
        try {
            // 对填写进行监听
            addDisposable(
                    Observable.combineLatest(
                            RxTextView.textChanges(mEtName),
                            RxTextView.textChanges(mEtMoney),
                            (obvName, obvMoney) -> {
                                // combineLatest emits once both fields have emitted. RxBinding's
                                // textChanges emits the current text on subscribe, so the button's
                                // state is set right away, not only after the first edit.
                                return mPresenter.checkName(String.valueOf(obvName))&&mPresenter.checkMoney(String.valueOf(obvMoney));
                            }
                    ).compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                            .subscribe(isOk -> {
                                if (isOk){
                                    mSubmit.setEnabled(true);
                                }else{
                                    mSubmit.setEnabled(false);
                                }
                            })
            );
        }catch (Exception e){
            mSubmit.setEnabled(true);
        }

        //金额输入框内容仅为 0 时清空
        mEtMoney.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,int count) {
                //取出输入框的值
                String str = mEtMoney.getText().toString();
                // matches() must match the whole string, so only an amount of exactly "0" is
                // cleared; "05" or "10" are kept.
                if(str.matches("^0")){
                    mEtMoney.setText("");
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,int after) {
            }
            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @OnClick(R.id.donate_btn_to_donate)
    void toDonate(){
        choosePayType();
    }

    private void choosePayType(){
        CommonDialogs.showPayTypeDialog(this, new CommonDialogs.DialogShareClickListener() {
            @Override
            public void share(int id) {
                // The dialog's id is passed through as the pay type, and it comes back unchanged
                // in getOrderNumberSuccess.
                mPresenter.donate(mEtName.getText().toString().trim(), mEtMoney.getText().toString().trim(), id);
            }

            @Override
            public void cancel() {

            }
        });
    }

    @Override
    public void getOrderNumberSuccess(String orderNumber, String orderName,String orderAmount , int type) {
        pay(orderNumber, orderName, orderAmount, type);
    }

    @Override
    public void getOrderNumberFail() {
        toast("出错喽，请稍后重试");
    }

    private void pay(String orderNumber ,String orderName, String orderAmount , int type){
        BCPay.PayParams payParams = new BCPay.PayParams();
        // Type 1 selects the ALI_APP channel, and every other value falls back to WX_APP.
        if (type == 1){
            payParams.channelType = BCReqParams.BCChannelTypes.ALI_APP;
        }else{
            payParams.channelType = BCReqParams.BCChannelTypes.WX_APP;
        }
        payParams.billTitle= "捐款";
        // The amount must parse as a whole number, and it is scaled by 100. For example, "50"
        // becomes a fee of 5000.
        payParams.billTotalFee = Integer.parseInt(orderAmount) * 100;
        Map<String,String> map = new HashMap<>();
        map.put("type","1");
        map.put("uid",String.valueOf(UserInfoManager.getUser().uid));
        map.put("name",orderName);
        map.put("orderNo",orderNumber);
        // These optional fields travel with the bill, alongside the order number, which is also
        // used as billNum.
        payParams.optional = map;
        payParams.billNum = orderNumber;
        // The request runs asynchronously, and its outcome is delivered to bcCallback.
        BCPay.getInstance(this).reqPaymentAsync(payParams,bcCallback);
    }

    private void toastMsg(String msg){
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                toast(msg);
            }
        });
    }
}
