/*
 * Runs the factory registration screen. It takes the phone and factory type passed by the router,
 * loads region lists through the presenter, and lets the user pick a province, city and county,
 * request an SMS code and submit. Input is checked locally and then sent as a string map to the
 * presenter. The presenter answers through sendCodeSuccess, sendCodeFail, factorieRegisterSuccess
 * or factorieRegisterFail. On success the app opens the detail screen with the region, phone and
 * token; on failure the returned tips are shown.
 */
package com.milario.component.ui.mine.fix.factorie;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.common.tools.ActivityTack;
import com.milario.component.ui.mine.fix.FixChooseIdentityActivity;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieRegisterEntity;
import com.milario.component.ui.mine.fix.factorie.presenter.FactorieRegisterPresenter;
import com.milario.component.ui.mine.fix.factorie.view.IFactorieRegisterView;
import com.milario.component.widget.pickview.OptionsPickerView;
import com.milario.utils.SystemUtils;
import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxTextView;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * 厂家注册页面
 */
public class FactorieRegisterActivity extends BaseActivity<FactorieRegisterPresenter, IFactorieRegisterView> implements IFactorieRegisterView {

    @Autowired
    String phone;
    @Autowired
    String factoryType;

    @BindView(R.id.et_user_name)
    EditText etUserName;
    @BindView(R.id.et_verification_code)
    EditText etVerificationCode;
    @BindView(R.id.tv_verification_code)
    TextView tvVerificationCode;
    @BindView(R.id.tv_tip_info)
    TextView tvTipInfo;
    @BindView(R.id.tv_tip_phone)
    TextView tvTipPhone;
    @BindView(R.id.tv_contact)
    TextView tvContact;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.tv_location_text)
    TextView tvLocationText;
    @BindView(R.id.tv_regional_manager)
    EditText tvRegionalManager;

    /**
     * Only one countdown is kept: startTimer cancels the previous one before starting a new one,
     * and onDestroy cancels the last.
     */
    private CountDownTimer countDownTimer;

    private OptionsPickerView mOptions = null;

    /**
     * These stay empty until the picker's confirm callback sets all three. Submit treats an empty
     * province as no region chosen.
     */
    String province = "";
    String city = "";
    String county = "";

    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_factorie_register);
        ButterKnife.bind(this);
        // Injection fills phone before it is copied into etUserName below. The bind call above
        // must come first so the view fields are non-null.
        ARouter.getInstance().inject(this);
        setTitleText(getResources().getString(R.string.maintain_apply_title));
        loadBaseData();

        setGetSmsClickable();
        setNextClick();

        // The phone field is locked to the routed number. The text-change subscription is already
        // active, so setting the text here also updates whether the code button is enabled.
        etUserName.setEnabled(false);
        etUserName.setText(phone);
    }

    // 注册事件
    private void setNextClick() {
        // throttleFirst passes the first tap and drops the others for the next 2 seconds, so a
        // double tap submits once.
        addDisposable(RxView.clicks(tvSubmit)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(o -> {
                    // Checks run in a fixed order: region, regional manager, then phone. The first
                    // failure stops the submit with a toast.
                    String phone = etUserName.getText().toString().trim();
                    String code = etVerificationCode.getText().toString().trim();

                    if (TextUtils.isEmpty(province)) {
                        toast(getResources().getString(R.string.please_select_address));
                        return;
                    }

                    String regionalManager = tvRegionalManager.getText().toString().trim();
                    if (TextUtils.isEmpty(regionalManager)) {
                        toast("请输入区域经理");
                        return;
                    }

                    if (TextUtils.isEmpty(phone) || !mPresenter.checkPhone(phone)) {
                        toast(getResources().getString(R.string.phone_error));
                        return;
                    }

                    // For example, a pick of a province, city and county plus a typed manager and
                    // code gives seven entries. type carries the routed factoryType.
                    Map<String, String> resMap = new HashMap<>();
                    resMap.put("city", city);
                    resMap.put("province", province);
                    resMap.put("county", county);
                    resMap.put("phone", phone);
                    resMap.put("regionalManager", regionalManager);
                    resMap.put("code", code);
                    resMap.put("type", factoryType);

                    mPresenter.factorieRegister(resMap);
                }));


        addDisposable(RxView.clicks(tvVerificationCode)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(o -> {
                    String phone = etUserName.getText().toString().trim();
                    // A number the presenter rejects ends the tap with no message. Locking the
                    // field keeps the number fixed while the code is pending, and the timer's
                    // onFinish unlocks it.
                    if (!mPresenter.checkPhone(phone)) {
                        return;
                    }
                    etUserName.setEnabled(false);
                    mPresenter.getSmsCode(phone);
                }));

    }

    // 获取验证码
    private void setGetSmsClickable() {
        // If subscribing throws, the code button is left enabled so the user can still ask for a
        // code.
        try {
            addDisposable(RxTextView.textChanges(etUserName)
                    .subscribe(charSequence -> {
                        // This runs on the first emission at subscribe time and again on each text
                        // change, so the button follows the number currently in the field.
                        boolean bSmsClickable = mPresenter.checkPhone(String.valueOf(charSequence));
                        tvVerificationCode.setEnabled(bSmsClickable);
                    }));
        } catch (Exception e) {
            tvVerificationCode.setEnabled(true);
        }
    }

    @Override
    public void loadBaseData() {
        //获取省市区
        mPresenter.getCitys();
    }

    @Override
    protected Class getPresenterClass() {
        return FactorieRegisterPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IFactorieRegisterView.class;
    }

    @OnClick({R.id.tv_contact, R.id.tv_location_text})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_contact:
                // Dials the number that the last failed submit put into tvContact. Picking a new
                // region empties it.
                SystemUtils.callPhone(this, tvContact.getText().toString());
                break;
            case R.id.tv_location_text:
                // The picker is built on the first tap and reused after that. Later taps pass the
                // lists again, so regions that getCitys() filled after the first tap are shown.
                if (mOptions == null) initCustomOptionPicker();
                else mOptions.setPicker(mPresenter.getProvinceList(), mPresenter.getCityList(), mPresenter.getAreaList());
                mOptions.show();
                break;
        }
    }

    private void initCustomOptionPicker() {//条件选择器初始化
        // The three list levels are indexed in parallel. For example, with selections 2, 0 and 1,
        // province is the provinces list at 2, city is the city list at [2][0], and county is the
        // area list at [2][0][1].
        mOptions = new OptionsPickerView.Builder(this, (options1, options2, options3, v) -> {
            //返回的分别是三个级别的选中位置
            province = mPresenter.getProvinceList().get(options1);
            city = mPresenter.getCityList().get(options1).get(options2);
            county = mPresenter.getAreaList().get(options1).get(options2).get(options3);
            tvLocationText.setText(province + "-" + city + "-" + county);

            // A new region clears the tips and the contact number left by an earlier failed
            // submit.
            tvTipPhone.setText("");
            tvTipInfo.setText("");
            tvContact.setText("");
        })
                .setTitleText("选择省市")
                .setTitleColor(getResources().getColor(R.color.color_18273C))
                .setCancelColor(getResources().getColor(R.color.color_999999))
                .setSubmitColor(getResources().getColor(R.color.color_007AFF))
                .setTitleBgColor(getResources().getColor(R.color.color_FFFFFF))
                .setTitleSize(15)
                .setContentTextSize(14)
                .build();
        mOptions.setPicker(mPresenter.getProvinceList(), mPresenter.getCityList(), mPresenter.getAreaList());//三级选择器
    }

    @Override
    public void sendCodeSuccess() {
        startTimer();
    }

    private void startTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // The timer runs 60 000 ms and ticks every 1 000 ms, so the label counts down in whole
        // seconds. onFinish restores the label, the clickability and the phone field.
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvVerificationCode.setText(millisUntilFinished / 1000 + "s后再次获取");
                tvVerificationCode.setClickable(false);
            }

            @Override
            public void onFinish() {
                etUserName.setEnabled(true);
                tvVerificationCode.setText(getResources().getString(R.string.get_verification_code));
                tvVerificationCode.setClickable(true);
            }
        }.start();
    }

    @Override
    public void sendCodeFail() {
        toast("验证码获取失败");
    }

    @Override
    protected void onDestroy() {
        // The timer is cancelled before super.onDestroy, so no tick or finish callback writes to
        // views after destruction.
        if (countDownTimer != null) countDownTimer.cancel();
        super.onDestroy();
    }

    @Override
    public void factorieRegisterSuccess(String token) {
        // The phone is read back from the field, which stays locked from initViews through the
        // code request, so it matches the number that was submitted.
        String phone = etUserName.getText().toString().trim();

        ActivityTack.getInstanse().removeActivityByClass(FixChooseIdentityActivity.class);

        ARouter.getInstance()
                .build("/factorie/FactorieRegisterDetialActivity")
                .withString("province", province).withString("city", city).withString("county", county)
                .withString("phone", phone)
                .withString("token", token)
                .navigation();
        finish();
    }

    @Override
    public void factorieRegisterFail(FactorieRegisterEntity t) {
        // tel replaces the shown tip only when it is non-empty, while msg and phone overwrite
        // their views every time.
        if (!TextUtils.isEmpty(t.tel)) {
            tvTipPhone.setText(t.tel);
        }
        tvTipInfo.setText(t.msg);
        tvContact.setText(t.phone);
    }

    @Override
    public void goLogin() {

    }
}
