/*
 * Shows the result of a broker registration, chosen by the intent's type extra: 2 means submitted
 * and awaiting review, 3 means the review was rejected, and any other value means the account was
 * disabled. initViews binds the views, injects the extras, then sets the title, icon, message
 * texts and colours for that case. It also wires the submit button and the logo. Only a rejected
 * review leads back to the registration screen; the other actions just close this screen.
 */
package com.milario.component.ui.mine.fix.broker;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.common.tools.ActivityTack;
import com.milario.component.ui.HomeActivity;
import com.milario.utils.SharedPreferencesHelper;
import com.jakewharton.rxbinding2.view.RxView;
import com.milario.uistatus.UiStatusController;
import com.socks.library.KLog;

import java.util.concurrent.TimeUnit;

/**
 * The route path comes from BrokerRouterPath, and the same constant is what other screens navigate
 * to.
 */
@Route(path = BrokerRouterPath.BrokerRegisterSuccessActivity)
public class BrokerRegisterSuccessActivity extends BaseActivity {
    @BindView(R.id.iv_success)
    ImageView ivSuccess;
    @BindView(R.id.tv_submit_success)
    TextView tvSubmitSuccess;
    @BindView(R.id.tv_success_tips)
    TextView tvSuccessTips;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    @Autowired(name = "userType")
    int userType;
    @Autowired(name = "type")
    int type;
    @Autowired(name = "errInfo")
    String errInfo;
    @Autowired(name = "phone")
    String phone;

    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_factorie_register_success);
        ButterKnife.bind(this);
        // Injection must come after binding and before any read of type. If it ran later, type
        // would still be 0, and every launch would show the disabled-account branch.
        ARouter.getInstance().inject(this);
        if (type == 3) {
            setTitleText("审核失败");
        } else if (type == 2) {
            setTitleText("提交成功");
        } else {
            setTitleText("提示信息");
        }

        if (type == 2) { //提交成功
            tvSuccessTips.setVisibility(View.VISIBLE);
            // userType 5 selects the partner wording; any other value shows the regional-manager
            // wording.
            if (userType == 5) {
                tvSubmitSuccess.setText("合伙人信息提交成功");
            } else {
                tvSubmitSuccess.setText("区域经理信息提交成功");
            }
            tvSuccessTips.setText("等待审核结果");
            tvSuccessTips.setTextColor(ContextCompat.getColor(this, R.color.color_225CF0));
            tvSubmit.setText("确定");
            tvSubmit.setVisibility(View.GONE);
            ivSuccess.setImageResource(R.drawable.icon_factorie_success_new);
        } else if (type == 3) {//重新提交
            ivSuccess.setImageResource(R.drawable.icon_factorie_audit_failed);
            // For a rejection, a null or empty errInfo falls back to a default reason.
            tvSuccessTips.setText("失败原因:" + (TextUtils.isEmpty(errInfo) ? "审核未通过" : errInfo));
            tvSubmitSuccess.setText("审核拒绝");
            tvSuccessTips.setTextColor(ContextCompat.getColor(this, R.color.color_D51F24));
            tvSubmit.setText("重新注册");
        } else {//账户停用
            ivSuccess.setImageResource(R.drawable.icon_factorie_audit_failed);
            // A null errInfo shows an empty message here rather than the text "null".
            tvSuccessTips.setText(errInfo == null ? "" : errInfo);
            tvSubmitSuccess.setText("账号被停用");
            tvSuccessTips.setTextColor(ContextCompat.getColor(this, R.color.color_D51F24));
            // The button is hidden here and in the submitted case, so it can only be tapped after
            // a rejection.
            tvSubmit.setVisibility(View.GONE);
        }
        // Logs only whether the stored token is empty or present, not the token itself.
        KLog.e("token==>" + (TextUtils.isEmpty(SharedPreferencesHelper.getInstance().getString("car_token")) ? "empty" : "present"));
        // throttleFirst lets one click through and ignores further clicks for the next 2 seconds.
        // The subscription is handed to addDisposable.
        addDisposable(RxView.clicks(tvSubmit).throttleFirst(2, TimeUnit.SECONDS).subscribe(o -> {
            if (type == 3) {
                // Reopens registration, carrying the same userType and phone plus the stored
                // token.
                ARouter.getInstance()
                        .build(BrokerRouterPath.BrokerRegisterActivity)
                        .withInt("userType", userType)
                        .withString("token", SharedPreferencesHelper.getInstance().getString("car_token"))
                        .withString("phone", phone)
                        .navigation();
            }
            finish();
        }));
        addDisposable(RxView.clicks(logoView).subscribe(o -> {
            // Clears the activity stack back to HomeActivity before closing this screen.
            ActivityTack.getInstanse().popUntilActivity(HomeActivity.class);
            finish();
        }));
        bindUiStatus(UiStatusController.CONTENT);
    }

    /**
     * This screen supplies no presenter or view class; both methods return null.
     */
    @Override
    protected Class getPresenterClass() {
        return null;
    }

    @Override
    protected Class getViewClass() {
        return null;
    }
}
