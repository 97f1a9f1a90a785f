/*
 * Lets the user enter a video consultation use code and redeem it through DoctorConvertPresenter.
 * initViews binds the views and wires the listeners, then asks the presenter for the details.
 * loadDataSuccess shows the bonus credit, pre-fills any code already on record and only then
 * installs the focus listener. A submitted code is checked, confirmed in a dialog and sent to
 * convertCode. The success dialog leads on to checkIsPurchase. The presenter-driven callbacks
 * checkLocalToken, toBuyService and toMyDoctorService all read or write the cached "AccessToken"
 * entry to decide where the user goes next.
 */
package com.milario.component.ui.find.doctor;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.common.tools.ActivityTack;
import com.milario.common.tools.SingleToast;
import com.milario.component.ui.mine.fix.factorie.FactorieHomeActivity;
import com.milario.component.ui.mine.fix.factorie.goods.FactoryGoodsDetailActivity;
import com.milario.component.ui.mine.fix.factorie.inventory.FactorieApplyReplenishmentActivity;
import com.milario.component.widget.CommonDialogs;
import com.milario.model.entity.UserAuthEntity;
import com.milario.model.entity.VideoDoctorEntity;
import com.milario.presenter.find.doctor.DoctorConvertPresenter;
import com.milario.utils.FixValues;
import com.milario.view.find.doctor.IDoctorConvertView;
import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxTextView;

import java.util.concurrent.TimeUnit;

import io.reactivex.disposables.Disposable;

/**
 * 视频问诊码兑换Activity
 */
public class DoctorConvertActivity extends BaseActivity<DoctorConvertPresenter,IDoctorConvertView> implements IDoctorConvertView {

    @BindView(R.id.doctor_convert_et) EditText mEtInput;
    @BindView(R.id.doctor_convert_tips) TextView mTxtTips;
    @BindView(R.id.doctor_convert_submit) TextView mTxtSubmit;

    /**
     * Set from the "come" extra by the generated injector, which keeps this value (0 unless
     * already changed) when the extra is missing.
     */
    int come;

    @Override
    protected void initViews() {
        // The layout must be set before ButterKnife.bind, because binding looks up each required
        // view in it and fails if one is absent.
        setAbContentView(R.layout.activity_doctor_convert);
        ButterKnife.bind(this);
        setTitleText("视频问诊使用码");
        addListener();

        // Runs after addListener so that a code pre-filled in loadDataSuccess passes through the
        // text watcher and enables the submit button.
        loadBaseData();
    }

    private void addListener() {
        //需要设置按钮是否可点击
        try {
            // RxTextView emits the current text on subscribe, so an empty field starts with submit
            // disabled. The button enables only at exactly 8 characters: "1234567" stays disabled,
            // "12345678" enables it.
            Disposable d1 = RxTextView.textChanges(mEtInput).subscribe(o -> {
                mTxtSubmit.setEnabled(!TextUtils.isEmpty(o) && o.length() == 8);
            });
            addDisposable(d1);
        } catch (Exception e) {
            // If the watcher cannot be set up, submit stays enabled and only the length check in
            // submit() guards the input.
            mTxtSubmit.setEnabled(true);
        }
        // throttleFirst drops taps within 2 seconds of a handled one, so a double tap opens only
        // one verify dialog.
        Disposable d = RxView.clicks(mTxtSubmit).throttleFirst(2, TimeUnit.SECONDS).subscribe(v -> {
            submit();
        });
        addDisposable(d);
    }

    /**
     * hint做为提示
     */
    void addOnFocusListener() {
        // Swaps the hint and the cursor only while the field is empty. Gaining focus clears the
        // hint and shows the cursor; losing focus restores the hint and hides the cursor.
        mEtInput.setOnFocusChangeListener((v, hasFocus) -> {
            String s = mEtInput.getText().toString().trim();
            if(hasFocus) {
                //hint清除
                if(TextUtils.isEmpty(s)) {
                    mEtInput.setHint("");
                    mEtInput.setCursorVisible(true);
                }
            } else
            {
                //hint显示
                if(TextUtils.isEmpty(s)) {
                    mEtInput.setHint("请输入视频问诊使用码");
                    mEtInput.setCursorVisible(false);
                }
            }
        });
    }

    void submit() {
        // The code is trimmed before the checks. "  abcd  " is 8 characters and enables the
        // button, but it trims to 4 and is rejected here.
        String code = mEtInput.getText().toString().trim();
        if(TextUtils.isEmpty(code) || code.length() < 6) {
            SingleToast.getSingleInstance().showMiddleToast("输入的使用码无效");
            return;
        }

        showVerifyDialog(code);
    }

    @Override
    public void loadBaseData() {
        mPresenter.loadDetail();
    }

    @Override
    protected Class getPresenterClass() {
        return DoctorConvertPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IDoctorConvertView.class;
    }

    void showVerifyDialog(String code) {
        CommonDialogs.showVerifyDialog(this, new CommonDialogs.DialogClickListener() {
            @Override
            public void confirm() {
                // Only confirming sends the code; cancelling leaves everything as it was.
                mPresenter.convertCode(code);
            }

            @Override
            public void cancel() {

            }
        });
    }

    void showConvertSuccess() {
        // Reads the credit from the entity that loadDataSuccess stored in the presenter.
        CommonDialogs.showConvertSuccess(this, FixValues.fixStr2(mPresenter.getVideoDoctor().credit), new CommonDialogs.DialogClickListener() {
            @Override
            public void confirm() {
                // Confirming the success dialog starts the purchase check, whose outcome comes
                // back through the callbacks below.
                mPresenter.checkIsPurchase();
            }

            @Override
            public void cancel() {

            }
        });
    }


    /**************************** 数据回调 **********************/
    @Override
    public void convertSuccess() {
        showConvertSuccess();
    }

    @Override
    public void loadDataSuccess(VideoDoctorEntity.VideoDoctor videoDoctor) {
        // With a null entity the tips text and the stored entity stay unchanged, but the focus
        // listener is still installed.
        if(videoDoctor != null) {
            mTxtTips.setText("兑换成功赠送" + FixValues.fixStr2(videoDoctor.credit) + "积分");
            mPresenter.setVideoDoctor(videoDoctor);
            // Pre-fills a code already on record, which also enables submit if it has 8
            // characters.
            if(!TextUtils.isEmpty(videoDoctor.vd_code)) {
                mEtInput.setText(videoDoctor.vd_code);
            }
        }
        addOnFocusListener();
    }


    /**
     * 医生信息登录
     */
    @Override
    public void checkLocalToken(String startTime, String endTime, String orderNo) {
        // A cached token means the doctor login already exists, so the factory screens are removed
        // and this screen closes. Otherwise the presenter logs the doctor in with the same times
        // and order number.
        if(!TextUtils.isEmpty(initACache().getAsString("AccessToken"))) {
            hideProgress();
            ActivityTack.getInstanse().removeActivityByClass(FactoryGoodsDetailActivity.class);
            ActivityTack.getInstanse().removeActivityByClass(FactorieApplyReplenishmentActivity.class);
            ActivityTack.getInstanse().removeActivityByClass(FactorieHomeActivity.class);
            finish();
        } else {
            mPresenter.authForLoginDoctor(startTime, endTime, orderNo);
        }
    }

    @Override
    public void toBuyService() {
        if(!TextUtils.isEmpty(initACache().getAsString("AccessToken"))) {
            // Drops the stored login so that a later checkLocalToken will not treat the user as
            // logged in.
            initACache().remove("AccessToken");
        }
        // DoctorActivity is removed together with the factory screens before the route to
        // "/mine/DoctorActivity" opens it again.
        ActivityTack.getInstanse().removeActivityByClass(DoctorActivity.class);
        ActivityTack.getInstanse().removeActivityByClass(FactoryGoodsDetailActivity.class);
        ActivityTack.getInstanse().removeActivityByClass(FactorieApplyReplenishmentActivity.class);
        ActivityTack.getInstanse().removeActivityByClass(FactorieHomeActivity.class);
        ARouter.getInstance().build("/mine/DoctorActivity").navigation();
        finish();
    }

    @Override
    public void toMyDoctorService(UserAuthEntity user, String startTime, String endTime, String orderNo) {
        //要存储本地数据
        initACache().put("Doctor_Start", startTime);
        initACache().put("Doctor_End", endTime);
        initACache().put("Doctor_Order", orderNo);
        initACache().put("AccessToken", user.accessToken, 2073600);
        initACache().put("PatientPackageId", user.patientPackageId, 2073600);
        initACache().put("LoginId", user.loginId, 2073600);

        ActivityTack.getInstanse().removeActivityByClass(DoctorActivity.class);
        ActivityTack.getInstanse().removeActivityByClass(FactoryGoodsDetailActivity.class);
        ActivityTack.getInstanse().removeActivityByClass(FactorieApplyReplenishmentActivity.class);
        ActivityTack.getInstanse().removeActivityByClass(FactorieHomeActivity.class);
        // The inquiry screen opens after the back-stack cleanup, and this screen finishes last.
        ARouter.getInstance().build("/mine/DoctorInquiryActivity").navigation();
        finish();
    }
}
