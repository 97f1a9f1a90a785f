/*
 * Lets the user enter a maintenance package redemption code and check it. Submit is enabled while
 * the input holds at least six characters. A tap, throttled to one per two seconds, sends the
 * trimmed text to the presenter's checkCode. The presenter answers through checkOffSuccess, which
 * clears the input and then either shows an invalid-code toast or routes to the result screen with
 * the returned entity.
 */
package com.milario.component.ui.find.car;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.common.tools.SingleToast;
import com.milario.model.entity.CarDataEntity;
import com.milario.presenter.find.car.ChargeOffPresenter;
import com.milario.utils.FixValues;
import com.milario.view.find.car.IChargeOffView;
import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxTextView;

import java.util.concurrent.TimeUnit;

/**
 * 核销保养
 */
public class ChargeOffActivity extends BaseActivity<ChargeOffPresenter, IChargeOffView> implements IChargeOffView {
    @BindView(R.id.charge_off_submit)
    TextView mTxtSubmit;
    @BindView(R.id.doctor_convert_et)
    EditText mEtInput;

    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_charge_off);
        ButterKnife.bind(this);
        // 依赖注入
        ARouter.getInstance().inject(this);
        setTitleText("核销套餐");
        addListener();
        loadBaseData();
    }

    private void addListener() {
        try {
            addDisposable(RxTextView.textChanges(mEtInput)
                    .subscribe(sequence -> {
                        // Runs on every change, including the first emission for the current text:
                        // "12345" keeps submit disabled and "123456" enables it; spaces count
                        // toward the six even though submit trims them.
                        mTxtSubmit.setEnabled(!TextUtils.isEmpty(sequence) && sequence.length() >= 6);
                    }));
        } catch (Exception e) {
            // If the text-change subscription cannot be set up, submit is left enabled, so the
            // user can still send a code.
            mTxtSubmit.setEnabled(true);
        }
        addDisposable(RxView.clicks(mTxtSubmit)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(o -> {
                    submit();
                }));

        mEtInput.setOnFocusChangeListener((view, isfocus)
                -> {
            // Hint and cursor change only while the field is empty: focusing an empty field clears
            // the hint and shows the cursor, and leaving it empty restores the hint and hides the
            // cursor.
            String str = mEtInput.getText().toString().trim();
            if (isfocus) {
                if (TextUtils.isEmpty(str)) {
                    mEtInput.setHint("");
                    mEtInput.setCursorVisible(true);
                }
            } else {
                if (TextUtils.isEmpty(str)) {
                    mEtInput.setHint("请输入保养套餐核销码");
                    mEtInput.setCursorVisible(false);
                }
            }
        });
    }


    @Override
    public void loadBaseData() {
        super.loadBaseData();
        bindBaseView();
    }

    @Override
    protected Class getPresenterClass() {
        return ChargeOffPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IChargeOffView.class;
    }

    private void submit() {
        // Trimmed here, so surrounding spaces are never sent to the presenter.
        String code = mEtInput.getText().toString().trim();
        mPresenter.checkCode(code);
    }

    /**
     * 核销码校验成功
     */
    @Override
    public void checkOffSuccess(CarDataEntity data) {
        // The field is cleared whatever the result, and the hint is set again because the focus
        // listener only does that when focus is lost.
        mEtInput.setText("");
        mEtInput.setHint("请输入保养套餐核销码");
        // An isverify of "1", after fixStr2, is reported as an invalid code through a toast only;
        // any other value opens the result screen with the whole entity passed as an object extra.
        if ("1".equalsIgnoreCase(FixValues.fixStr2(data.isverify))) {
            SingleToast.getSingleInstance().showMiddleToast("输入的套餐使用码无效");
        } else {
            ARouter.getInstance()
                    .build("/local/ChargeOffResultActivity")
                    .withObject("entity", data)
                    .navigation();
        }
    }
}
