/*
 * Shows the result screen after a repair factory's registration has been submitted, choosing
 * success or audit-failure content from the injected type (2 or 3). initViews inflates the layout,
 * binds the views, injects the Intent extras and only then branches on type. On failure, the
 * submit button reopens the registration detail form with the same token and factoryType. The back
 * key and the logo both unwind the activity stack to HomeActivity.
 */
package com.milario.component.ui.mine.fix.factorie;

import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.common.tools.ActivityTack;
import com.milario.component.ui.HomeActivity;
import com.milario.component.ui.mine.fix.factorie.presenter.FactorieRegisterSuccessPresenter;
import com.milario.component.ui.mine.fix.factorie.view.IFactorieRegisterSuccessView;
import com.jakewharton.rxbinding2.view.RxView;

import java.util.concurrent.TimeUnit;

public class FactorieRegisterSuccessActivity extends BaseActivity<FactorieRegisterSuccessPresenter, IFactorieRegisterSuccessView> implements IFactorieRegisterSuccessView {

    @BindView(R.id.iv_success)
    ImageView ivSuccess;
    @BindView(R.id.tv_submit_success)
    TextView tvSubmitSuccess;
    @BindView(R.id.tv_success_tips)
    TextView tvSuccessTips;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    /**
     * Filled by ARouter injection. Any value other than 2 or 3 leaves the layout's default texts
     * and images unchanged.
     */
    int type;//2成功  3失败

    String errInfo;
    String token;
    String factoryType;

    /**
     * 当前界面初始化
     */
    @Override
    protected void initViews() {
        // The content view must exist before ButterKnife.bind, which looks views up from the
        // window's decor view.
        setAbContentView(R.layout.activity_factorie_register_success);
        ButterKnife.bind(this);
        // Injection must come before the type checks below; otherwise type is still 0 and neither
        // branch runs.
        ARouter.getInstance().inject(this);
        setTitleText(getResources().getString(R.string.maintain_apply_title));
        bindUiStatus(6);
        // On success the submit button is hidden, so the user leaves only through the back key or
        // the logo.
        if (type == 2) {
            tvSuccessTips.setVisibility(View.VISIBLE);
            tvSubmitSuccess.setText("维修厂信息提交成功");
            tvSuccessTips.setText("等待审核结果");
            tvSuccessTips.setTextColor(ContextCompat.getColor(this, R.color.color_225CF0));
            tvSubmit.setText("确定");
            tvSubmit.setVisibility(View.GONE);
            ivSuccess.setImageResource(R.drawable.icon_factorie_success_new);
        }
        if (type == 3) {
            ivSuccess.setImageResource(R.drawable.icon_factorie_audit_failed);
            // A null errInfo shows an empty line rather than the text "null".
            tvSuccessTips.setText(errInfo == null ? "" : errInfo);
            tvSubmitSuccess.setText("审核失败");
            tvSuccessTips.setTextColor(ContextCompat.getColor(this, R.color.color_D51F24));
            tvSubmit.setText("重新入驻");
        }

        // throttleFirst lets the first tap through and drops the rest for 2 seconds: taps at 0 s,
        // 1 s and 2.5 s act at 0 s and 2.5 s. For any type other than 3, the tap just closes this
        // screen.
        addDisposable(RxView.clicks(tvSubmit).throttleFirst(2, TimeUnit.SECONDS).subscribe(o -> {
            if (type == 3) {
                // Forwards token and factoryType so the detail form can resubmit; either one is
                // null if its extra was absent.
                ARouter.getInstance().build("/factorie/FactorieRegisterDetialActivity")
                        .withString("token", token)
                        .withString("factoryType", factoryType)
                        .navigation();
            }
            finish();
        }));
        // logoView comes from BaseActivity. Unlike the submit button it is not throttled, and it
        // returns straight to HomeActivity.
        addDisposable(RxView.clicks(logoView).subscribe(o -> {
            ActivityTack.getInstanse().popUntilActivity(HomeActivity.class);
            finish();
        }));
    }

    @Override
    protected Class getPresenterClass() {
        return FactorieRegisterSuccessPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IFactorieRegisterSuccessView.class;
    }

    /**
     * 重写此返回监听
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A repeat count of 0 acts only on the first key-down of a held back key; repeats fall
        // through to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            ActivityTack.getInstanse().popUntilActivity(HomeActivity.class);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Required by the view interface; this screen takes no action on it.
     */
    @Override
    public void goLogin() {

    }
}
