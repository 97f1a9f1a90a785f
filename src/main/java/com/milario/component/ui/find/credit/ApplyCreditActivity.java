/*
 * Collects an applicant's name, ID number, phone and SMS code for the CreditEntity passed in the
 * "entity" extra, and sends them with its product code to CreditPresenter. Rx streams enable the
 * code and submit buttons from presenter checks of the inputs. The presenter answers through the
 * ICreditView callbacks: a sent code starts a 60-second countdown, and a failed send resets the
 * button. A successful application opens a web page from the result and closes this screen.
 */
package com.milario.component.ui.find.credit;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.request.RequestOptions;
import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.model.entity.CommonEntity;
import com.milario.model.entity.CreditEntity;
import com.milario.model.entity.CreditListEntity;
import com.milario.presenter.find.credit.CreditPresenter;
import com.milario.view.mine.other.ICreditView;
import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

public class ApplyCreditActivity extends BaseActivity<CreditPresenter, ICreditView> implements ICreditView {

    /**
     * Set by the ARouter injector from the "entity" extra, then read for the logo, the name and
     * the product code.
     */
    CreditEntity entity;
    @BindView(R.id.apply_credit_submit)
    TextView mSubmit;
    @BindView(R.id.apply_credit_img)
    ImageView mIvCard;
    @BindView(R.id.apply_credit_name)
    TextView mCardName;
    @BindView(R.id.apply_get_sms)
    TextView mGetCode;

    @BindView(R.id.apply_credit_et_name)
    EditText mEtName;
    @BindView(R.id.apply_credit_et_id)
    EditText mEtId;
    @BindView(R.id.apply_credit_et_phone)
    EditText mEtPhone;
    @BindView(R.id.apply_credit_et_code)
    EditText mEtCode;

    /**
     * Replaced on each successful send, and cancelled and nulled on send failure and in onDestroy.
     */
    CountDownTimer timer;

    @Override
    protected Class getPresenterClass() {
        return CreditPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return ICreditView.class;
    }

    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_apply_credit);
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        setTitleText("填写信息");
        bindView();
        setNextClick();
        addInputCheck();
    }

    @Override
    protected void initUiStatus() {
    }

    private void addInputCheck() {
        //手机号检查
        try {
            // Enables the code button only while the presenter accepts the current phone text. It
            // is bound to DESTROY, so the subscription ends with the screen.
            addDisposable(RxTextView.textChanges(mEtPhone)
                    .compose(bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(phone ->
                            mGetCode.setEnabled(mPresenter.checkPhone(String.valueOf(phone))))
            );
        } catch (Exception e) {
            // If subscribing throws, the button is left enabled rather than stuck off.
            mGetCode.setEnabled(true);
        }

        try {
            // combineLatest emits only once all four fields have emitted. RxTextView emits the
            // current text on subscribe, so submit is evaluated at once and then again on every
            // edit to any field.
            addDisposable(Observable.combineLatest(
                    RxTextView.textChanges(mEtPhone),
                    RxTextView.textChanges(mEtCode),
                    RxTextView.textChanges(mEtId),
                    RxTextView.textChanges(mEtName),
                    (phone, code, id, name) -> {
                        // Any empty field disables submit. Otherwise both the phone and the ID
                        // must pass the presenter checks, while the name and code only need to be
                        // non-empty.
                        if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(code) || TextUtils.isEmpty(id)
                                || TextUtils.isEmpty(name)) {
                            return false;
                        } else {
                            return mPresenter.checkPhone(String.valueOf(phone)) && mPresenter.checkIDCard(String.valueOf(id));
                        }
                    }
            ).compose(bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(aBoolean -> mSubmit.setEnabled(aBoolean)));
        } catch (Exception e) {
            mSubmit.setEnabled(true);
        }
    }

    private void bindView() {
        Glide.with(this)
                .load(entity.getLogo())
                .apply(new RequestOptions()
                        .placeholder(R.mipmap.icon_image_default)
                        .error(R.mipmap.load_error)
                        .format(DecodeFormat.PREFER_RGB_565)) //设置图片格式
                .into(mIvCard);
        mCardName.setText(entity.getProductName());
    }

    private void startTimer(){
        if(timer != null) {
            timer.cancel();
        }
        // Runs 60000 ms with a tick every 1000 ms. The label shows millisUntilFinished / 1000 in
        // integer division, so 59400 ms left shows 59. Any earlier timer is cancelled first so two
        // countdowns never write the label.
        timer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                mGetCode.setText(String.format(getString(R.string.get_sms_code_reg), millisUntilFinished / 1000));
                // Stays unclickable until onFinish, so no new code can be requested mid-countdown.
                // This is separate from the enabled state set by the phone check.
                mGetCode.setClickable(false);
            }

            @Override
            public void onFinish() {
                mGetCode.setText(R.string.bind_phone_get_code);
                mGetCode.setClickable(true);
            }
        };
        timer.start();
    }

    private void setNextClick() {
        // throttleFirst passes the first click and drops further clicks for 2 seconds, so a double
        // tap submits or requests a code only once.
        addDisposable(RxView.clicks(mSubmit)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(o -> next()));
        addDisposable(RxView.clicks(mGetCode)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(o -> getCode()));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops ticks from writing to the views after the activity is destroyed.
        if(timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    void getCode(){
        String phone = mEtPhone.getText().toString().trim();
        if(mPresenter.checkPhone(phone)){
            mPresenter.getSmsCode(phone);
        }
    }

    private void next() {
        String phone = mEtPhone.getText().toString().trim();
        String code = mEtCode.getText().toString().trim();
        String name = mEtName.getText().toString().trim();
        String id = mEtId.getText().toString().trim();
        mPresenter.apply(name,id,phone,code,entity.getProductCode());
    }

    @Override
    public void fail() {

    }

    @Override
    public void getCreditSuccess(CreditListEntity entities) {

    }

    @Override
    public void applySuccess(CommonEntity commonEntity) {
        // Opens a web page titled with the result's name at its url, then finish removes this form
        // from the back stack.
        ARouter.getInstance().build("/common/CommonWebActivity")
                .withString("title",commonEntity.name)
                .withString("url",commonEntity.url)
                .navigation();
        finish();
    }

    @Override
    public void applyFail() {

    }

    @Override
    public void getSmsSuccess() {
        toast("成功获取验证码，请注意查收");
        startTimer();
    }

    @Override
    public void getSmsFail() {
        // Stops any countdown and restores the label and clickability so the user can request a
        // code again at once.
        if(timer != null) {
            timer.cancel();
            timer = null;
        }
        mGetCode.setText(R.string.bind_phone_get_code);
        mGetCode.setClickable(true);
    }

    @Override
    public void getProgress(String url) {

    }

    @Override
    public void getProgressFail() {

    }
}
