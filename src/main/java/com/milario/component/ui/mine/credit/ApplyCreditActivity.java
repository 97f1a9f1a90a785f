/*
 * Shows the application form for one card picked in CreditActivity and sends its data through
 * CreditPresenter. initViews binds views, injects the card, shows its logo and name, then wires
 * clicks and input watchers. The SMS button is enabled only while the phone number passes
 * checkPhone. Submit is enabled only when all four fields are non-empty and both phone and ID pass
 * the presenter checks. The presenter answers through CreditView callbacks: onSmsSent starts a
 * 60-second countdown, onSmsReset stops it, and openCommonWeb opens a web page and closes this
 * form.
 */
package com.milario.component.ui.mine.credit;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.request.RequestOptions;
import com.milario.R;
import com.milario.presenter.mine.CreditPresenter;
import com.milario.view.mine.CreditView;
import com.milario.common.base.BaseActivity;
import com.milario.model.entity.CommonEntity;
import com.milario.model.entity.CreditEntity;
import com.milario.model.entity.CreditListEntity;
import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

@Route(path = "/mine/ApplyCreditActivity")
public class ApplyCreditActivity extends BaseActivity<CreditPresenter, CreditView> implements CreditView {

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
     * Set by ARouter inject from the "entity" extra. It stays null when no SerializationService
     * exists, and showCardInfo and submitApply both read it.
     */
    @Autowired(name = "entity")
    CreditEntity creditEntity;

    /**
     * Holds at most one running countdown. startCountDown replaces it, while onSmsReset and
     * onDestroy cancel and clear it.
     */
    CountDownTimer countDownTimer;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling here stops further onTick calls from writing to views of a destroyed
        // activity.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    private void startCountDown() {
        // Cancelling the old timer first keeps two countdowns from writing alternating numbers
        // into the same label.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Runs for 60000 ms with a 1000 ms interval. onTick receives the remaining milliseconds,
        // so 42000 is shown as 42 through the string format.
        countDownTimer = new CountDownTimer(60 * 1000L, 1000L) {
            @Override
            public void onTick(long l) {
                mGetCode.setText(String.format(getString(R.string.get_sms_code_reg), l / 1000L));
                // Uses clickable, not enabled, so the countdown lock is separate from the
                // phone-validity state that the text watcher sets through setEnabled.
                mGetCode.setClickable(false);
            }

            @Override
            public void onFinish() {
                mGetCode.setText(R.string.bind_phone_get_code);
                mGetCode.setClickable(true);
            }
        };
        countDownTimer.start();
    }

    @Override
    protected void initViews() {
        setContentLayout(R.layout.activity_apply_credit);

        // Views must be bound and the card injected before showCardInfo, because that method reads
        // both mIvCard and creditEntity.
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);

        initTitle("填写信息");
        showCardInfo();
        bindClicks();
        bindInputWatchers();
    }

    private void bindInputWatchers() {
        try {
            // Each phone edit re-evaluates the SMS button. The subscription ends on DESTROY
            // through bindUntilEvent.
            addDisposable(RxTextView.textChanges(mEtPhone)
                    .compose(bindUntilEvent(ActivityEvent.DESTROY)).subscribe(charSequence -> {
                        mGetCode.setEnabled(mPresenter.checkPhone(String.valueOf(charSequence)));
                    }));
        } catch (Exception e) {
            // If the watcher cannot be set up, the button stays usable, and sendSmsCode still
            // rejects an invalid phone.
            mGetCode.setEnabled(true);
        }

        try {
            // combineLatest emits only after every field has emitted once, and then re-emits on
            // any change using the latest text of all four fields.
            Observable<Boolean> observer = Observable.combineLatest(
                    RxTextView.textChanges(mEtPhone),
                    RxTextView.textChanges(mEtCode),
                    RxTextView.textChanges(mEtId),
                    RxTextView.textChanges(mEtName),
                    (charSequence, charSequence2, charSequence3, charSequence4) -> {
                        boolean phoneValid = !TextUtils.isEmpty(charSequence);
                        boolean codeValid = !TextUtils.isEmpty(charSequence2);
                        boolean idValid = !TextUtils.isEmpty(charSequence3);
                        boolean nameValid = !TextUtils.isEmpty(charSequence4);

                        // Empty fields fail fast, before the presenter checks run. For example, a
                        // valid phone with an empty code gives false.
                        if (!phoneValid || !codeValid || !idValid || !nameValid) return false;

                        // The code and name only need to be non-empty. Only the phone and the ID
                        // are validated by the presenter.
                        return mPresenter.checkPhone(String.valueOf(charSequence)) && mPresenter.checkIDCard(String.valueOf(charSequence3));
                    });
            addDisposable(observer
                    .compose(bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(aBoolean -> {
                        mSubmit.setEnabled(aBoolean);
                    })
            );
        } catch (Exception e) {
            // If the combination cannot be wired, submit is left enabled so the form can still be
            // sent.
            mSubmit.setEnabled(true);
        }
    }

    private void showCardInfo() {
        // Shows a placeholder while loading and an error image on failure. RGB_565 uses 2 bytes
        // per pixel instead of 4, which halves bitmap memory.
        Glide.with(this)
                .load(creditEntity.getLogo())
                .apply(new RequestOptions()
                        .placeholder(R.mipmap.icon_image_default)
                        .error(R.mipmap.load_error)
                        .format(DecodeFormat.PREFER_RGB_565))
                .into(mIvCard);
        mCardName.setText(creditEntity.getProductName());
    }

    @Override
    protected Class getPresenterClass() {
        return CreditPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return CreditView.class;
    }

    private void bindClicks() {
        // throttleFirst passes the first click and drops any others within 2 seconds. Taps at 0 s,
        // 1.5 s and 2.1 s trigger at 0 s and 2.1 s.
        addDisposable(RxView.clicks(mSubmit)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(this::onSubmitClicked));
        addDisposable(RxView.clicks(mGetCode)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(this::onSmsClicked));
    }

    private void onSubmitClicked(Object o) throws Exception {
        submitApply();
    }

    private void onSmsClicked(Object o) throws Exception {
        sendSmsCode();
    }

    void sendSmsCode() {
        // The phone is rechecked here because the button can be enabled through the fallback path.
        // An invalid number returns silently without a request.
        String phone = mEtPhone.getText().toString().trim();

        if (!mPresenter.checkPhone(phone)) {
            return;
        }

        // The countdown does not start here. It starts only when the presenter reports success
        // through onSmsSent.
        mPresenter.getSmsCode(phone);

    }

    // 申请信用卡
    private void submitApply() {
        // All fields are trimmed, and the card's productCode goes with them, so creditEntity must
        // be set by this point.
        String phone = mEtPhone.getText().toString().trim();
        String code = mEtCode.getText().toString().trim();
        String name = mEtName.getText().toString().trim();
        String id = mEtId.getText().toString().trim();

        mPresenter.apply(name, id, phone, code, creditEntity.getProductCode());
    }

    @Override
    public void onSmsSent() {
        toast("成功获取验证码，请注意查收");
        // The countdown starts only after a successful send, so a failed request leaves the button
        // usable.
        startCountDown();
    }

    @Override
    public void onSmsReset() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        mGetCode.setText(R.string.bind_phone_get_code);
        mGetCode.setClickable(true);
    }

    @Override
    public void openCommonWeb(CommonEntity entity) {
        // Opens the web page with the response's name as title and its url. finish then removes
        // the form, so pressing back does not return to it.
        ARouter.getInstance()
                .build("/common/CommonWebActivity")
                .withString("title", entity.name)
                .withString("url", entity.url)
                .navigation();
        finish();
    }

    /**
     * Callbacks from CreditView that this form does not use are left empty.
     */
    @Override
    public void onCreditListLoaded(CreditListEntity entity) {

    }

    @Override
    protected void initData() {

    }

    @Override
    public void openProgressWeb(String url) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }
}
