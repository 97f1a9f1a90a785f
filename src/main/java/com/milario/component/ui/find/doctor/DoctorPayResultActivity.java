/*
 * Shows the outcome of a doctor-service payment for the order number passed in the intent. The
 * presenter loads the result text and answers in payDoctorSuccess. The back key, the title-bar
 * logo and the right button ask the presenter to check the purchase. The presenter answers through
 * checkLocalToken, toBuyService or toMyDoctorService, which use the cached AccessToken, remove
 * DoctorActivity and open the matching doctor screen. The left button goes back to the home
 * screen.
 */
package com.milario.component.ui.find.doctor;

import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.common.tools.ActivityTack;
import com.milario.component.ui.HomeActivity;
import com.milario.model.entity.UserAuthEntity;
import com.milario.presenter.find.doctor.DoctorPayResultPresenter;
import com.milario.utils.FixValues;
import com.milario.view.find.doctor.IDoctorPayResultView;

public class DoctorPayResultActivity extends BaseActivity<DoctorPayResultPresenter,IDoctorPayResultView> implements IDoctorPayResultView{

    @BindView(R.id.pay_success_txt) TextView mPaySuccess;

    /**
     * Filled by ARouter injection from the "orderno" extra.
     */
    String ordersn;

    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_doctor_pay_result);
        ButterKnife.bind(this);
        setTitleText("付款结果");
        setTopLineGone();
        // Injection must come before loadBaseData, which passes ordersn to the presenter.
        ARouter.getInstance().inject(this);
        // The logo, like the back key, triggers the check with 2; the right button uses -1.
        logoView.setOnClickListener(v -> mPresenter.checkIsPurchase(2));
        loadBaseData();
    }

    @Override
    public void loadBaseData() {
        mPresenter.loadData(ordersn);
    }

    @Override
    public boolean onKeyDown(int keyCode,KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK){
            mPresenter.checkIsPurchase(2);
        }
        // The check is only started here; the back key still goes on to default handling.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected Class getPresenterClass() {
        return DoctorPayResultPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IDoctorPayResultView.class;
    }

    @OnClick({R.id.pay_result_left, R.id.pay_result_right})
    void click(View view){
        switch (view.getId()){
            case R.id.pay_result_left:
                Intent intent = new Intent(this,HomeActivity.class);
                // Tells HomeActivity which fragment to show.
                intent.putExtra("fragment_tag_key","home_fragment_tag");
                startActivity(intent);
                finish();
                break;
            case R.id.pay_result_right:
                mPresenter.checkIsPurchase(-1);
                break;
        }
    }

    @Override
    public void payDoctorSuccess(String date, String cardNo) {
        // A date of "0" after fixStr2 selects the first template, which uses only the card number;
        // any other value fills the second template with the formatted date and the card number.
        // Both are rendered as HTML.
        if (TextUtils.equals("0", FixValues.fixStr2(date))){
            String str = getResources().getString(R.string.doctor_pay_success_tips1);
            mPaySuccess.setText(Html.fromHtml(String.format(str,FixValues.fixStr2(cardNo))));
        }else {
            String str = getResources().getString(R.string.doctor_pay_success_tips2);
            mPaySuccess.setText(Html.fromHtml(String.format(str, FixValues.formatDouble2(date),
                    FixValues.fixStr2(cardNo))));
        }
    }

    @Override
    public void checkLocalToken(String loginId, String openId, String type, int fromType) {
        // With a cached token, authorization is skipped: DoctorActivity is removed from the stack,
        // the screen for fromType opens (2 gives MyDoctorActivity), and this screen closes.
        // Without one, the presenter is asked to authorize.
        if (!TextUtils.isEmpty(initACache().getAsString("AccessToken"))){
            hideProgress();
            ActivityTack.getInstanse().removeActivityByClass(DoctorActivity.class);

            if (2 == fromType) {
                ARouter.getInstance().build("/mine/MyDoctorActivity").navigation();
            } else {
                ARouter.getInstance().build("/mine/DoctorInquiryActivity").navigation();
            }
            finish();
        }else {
            mPresenter.authForLoginDoctor(loginId, openId, type, fromType);
        }
    }

    @Override
    public void toBuyService() {
        if (!TextUtils.isEmpty(initACache().getAsString("AccessToken"))){
            // Clearing the token makes the next purchase check go through authorization again.
            initACache().remove("AccessToken");
        }
        finish();
    }

    @Override
    public void toMyDoctorService(UserAuthEntity entity, String startTime, String endTime, String
            serviceId, int fromType) {
        initACache().put("Doctor_Start",startTime);
        initACache().put("Doctor_End",endTime);
        initACache().put("Doctor_Order",serviceId);
        // The three login values are stored with the lifetime argument 2073600; the three Doctor_
        // values are stored without one.
        initACache().put("AccessToken", entity.accessToken, 2073600);
        initACache().put("PatientPackageId", entity.patientPackageId, 2073600);
        initACache().put("LoginId", entity.loginId, 2073600);
        ActivityTack.getInstanse().removeActivityByClass(DoctorActivity.class);

        if (2 == fromType) {
            ARouter.getInstance().build("/mine/MyDoctorActivity").navigation();
        } else {
            ARouter.getInstance().build("/mine/DoctorInquiryActivity").navigation();
        }

        finish();
    }
}
