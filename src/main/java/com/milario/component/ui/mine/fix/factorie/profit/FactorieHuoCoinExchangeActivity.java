/*
 * Lets the user exchange part of an exchangeable balance at a ratio supplied by the presenter,
 * then opens a processing screen for the created request. Each onResume asks the presenter for the
 * balance and ratio. The answer arrives in setWithdrawHuobi, which fills the labels, keeps the
 * entity here for the amount check and passes it to the presenter for the all-amount button.
 * Submitting validates the amount and calls withdrawCurrency, whose result comes back through
 * setWithdrawCurrency.
 */
package com.milario.component.ui.mine.fix.factorie.profit;

import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.component.ui.mine.fix.factorie.entity.WithdrawCurrencyEntity;
import com.milario.component.ui.mine.fix.factorie.entity.WithdrawHuobiEntity;
import com.milario.component.ui.mine.fix.factorie.presenter.FactorieHuoCoinExchangePresenter;
import com.milario.component.ui.mine.fix.factorie.view.IFactorieHuoCoinExchangeView;
import com.milario.component.widget.CashierInputFilter;
import com.milario.component.widget.CommonDialogs;
import com.milario.utils.BigDecimalUtils;
import com.milario.utils.FixValues;
import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxTextView;

import java.util.concurrent.TimeUnit;

@Route(path = "/factorie/profit/FactorieHuoCoinExchangeActivity")
public class FactorieHuoCoinExchangeActivity extends BaseActivity<FactorieHuoCoinExchangePresenter, IFactorieHuoCoinExchangeView> implements IFactorieHuoCoinExchangeView {

    @BindView(R.id.tv_subscription_ratio)
    TextView tvSubscriptionRatio;
    @BindView(R.id.et_money)
    EditText etMoney;
    @BindView(R.id.tv_balance_price)
    TextView tvBalancePrice;
    @BindView(R.id.tv_all_withdrawal)
    TextView tvAllWithdrawal;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    private WithdrawHuobiEntity mWithdrawHuobiEntity;

    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_factorie_huo_coin_exchange);
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        setTitleText("火币兑换");

        // cap the entered amount at the exchangeable balance
        addDisposable(RxTextView.textChanges(etMoney)
                .subscribe(charSequence -> {
                    // Typing is not checked while the field is empty or until setWithdrawHuobi has
                    // stored the entity.
                    if (TextUtils.isEmpty(etMoney.getText().toString().trim()) || mWithdrawHuobiEntity == null) {
                        return;
                    }
                    boolean isZero = BigDecimalUtils.compare(etMoney.getText().toString().trim(), mWithdrawHuobiEntity.canCarry);
                    // When the compare helper returns true for the typed amount against canCarry,
                    // the field is replaced by canCarry itself.
                    if (isZero) {
                        etMoney.setText(mWithdrawHuobiEntity.canCarry);
                    }
                })
        );

        // Input is also shaped by CashierInputFilter, which is set after the text-change
        // subscription.
        InputFilter[] filters = {new CashierInputFilter()};
        etMoney.setFilters(filters);
        addDisposable(RxView.clicks(tvSubmit)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(o -> {
                    String money = etMoney.getText().toString().trim();
                    if (TextUtils.isEmpty(money)) {
                        toast("请输入金额");
                        return;
                    }
                    // An amount whose two-decimal formatting is 0.00 is stopped with a dialog and
                    // never reaches the presenter.
                    if ("0.00".equalsIgnoreCase(FixValues.formatDouble2(money))) {
                        showDialog("余额不足，无法兑换");
                        return;
                    }
                    mPresenter.withdrawCurrency(money);
                })
        );
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading in onResume rather than in initViews refreshes the balance each time the user
        // returns to this screen, for example from the processing screen.
        loadBaseData();
    }

    @Override
    public void loadBaseData() {
        mPresenter.withdrawHuobi();
    }

    @Override
    protected Class getPresenterClass() {
        return FactorieHuoCoinExchangePresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IFactorieHuoCoinExchangeView.class;
    }

    @Override
    public void setWithdrawHuobi(WithdrawHuobiEntity entity) {
        mWithdrawHuobiEntity = entity;
        tvSubscriptionRatio.setText(String.format("*兑换比例为 1元=%s火币", entity.one));
        tvBalancePrice.setText(String.format("可兑换余额¥%s，", entity.canCarry));

        // The presenter keeps its own reference to the entity, and the all-amount button reads
        // that copy.
        mPresenter.setWithdrawHuobiEntity(entity);
    }

    @Override
    public void setWithdrawCurrency(WithdrawCurrencyEntity entity) {
        // Only the id of the created request is passed on, and this screen is not finished.
        ARouter.getInstance().build("/factorie/profit/FactorieWithdrawalProcessingActivity")
                .withInt("id", entity.id)
                .navigation();
    }

    @OnClick({R.id.tv_all_withdrawal})
    public void onClick(View view) {
        if (view.getId() == R.id.tv_all_withdrawal) {
            // Any exception while reading the presenter's entity or its canCarry is swallowed and
            // leaves the field as typed.
            try {
                etMoney.setText(mPresenter.getWithdrawHuobiEntity().canCarry);
            } catch (Exception e) {

            }
        }
    }

    void showDialog(String text) {
        // Both button callbacks are empty, so the dialog only informs the user.
        CommonDialogs.ShowDialogNewOneBtn(FactorieHuoCoinExchangeActivity.this, "提示", text,
                "确定", "取消", new CommonDialogs.DialogClickListener() {
                    @Override
                    public void confirm() {
                    }

                    @Override
                    public void cancel() {
                    }
                }, 2);
    }
}
