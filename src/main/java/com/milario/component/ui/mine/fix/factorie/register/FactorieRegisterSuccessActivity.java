/*
 * Shows the result of a registration submission; its image, texts and button depend on the route
 * extra type. For type 2 it shows a pending-review state and hides the button. For type 3 it shows
 * a rejection with errInfo and a button that reopens the detail registration route with token and
 * factoryType. The back key and the logo view both pop the activity stack back to HomeActivity.
 */
package com.milario.component.ui.mine.fix.factorie.register;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.common.tools.ActivityTack;
import com.milario.component.ui.HomeActivity;
import com.milario.component.ui.mine.fix.factorie.presenter.FactorieRegisterSuccessPresenter;
import com.milario.component.ui.mine.fix.factorie.view.IFactorieRegisterSuccessView;
import com.jakewharton.rxbinding2.view.RxView;
import com.milario.uistatus.UiStatusController;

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

    @Autowired
    String errInfo;
    @Autowired
    String token;
    @Autowired
    String factoryType;
    @Autowired
    int type;

    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_factorie_register_success);
        // Binding and injection must come before type is read, or type stays 0 and neither branch
        // below runs.
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        setTitleText(getResources().getString(R.string.maintain_apply_title));
        bindUiStatus(UiStatusController.CONTENT);
        // Any type other than 2 or 3 keeps the layout's own texts and image.
        if (type == 2) {
            tvSuccessTips.setVisibility(View.VISIBLE);
            tvSubmitSuccess.setText("维修厂信息提交成功");
            tvSuccessTips.setText("等待审核结果");
            tvSuccessTips.setTextColor(ContextCompat.getColor(FactorieRegisterSuccessActivity.this, R.color.color_225CF0));
            tvSubmit.setText("确定");
            tvSubmit.setVisibility(View.GONE);
            ivSuccess.setImageResource(R.drawable.icon_factorie_success_new);
        }

        if (type == 3) {
            ivSuccess.setImageResource(R.drawable.icon_factorie_audit_failed);
            // Falls back to a fixed text when errInfo is null or empty.
            tvSuccessTips.setText(TextUtils.isEmpty(errInfo) ? "审核拒绝" : errInfo + "");
            tvSubmitSuccess.setText("审核失败");
            tvSuccessTips.setTextColor(ContextCompat.getColor(FactorieRegisterSuccessActivity.this, R.color.color_D51F24));
            tvSubmit.setText("重新入驻");
        }
        // throttleFirst keeps the first click and drops the rest for 2 seconds, so taps at 0s and
        // 1.5s navigate once.
        addDisposable(RxView.clicks(tvSubmit)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(aVoid -> {
                    // With type 2 the button is hidden, so in practice only type 3 navigates; any
                    // other type just closes the screen.
                    if (type == 3) {

                        // from is sent as 2, and token and factoryType are passed on unchanged
                        // from this screen's own extras.
                        ARouter.getInstance().build("/factorie/FactorieRegisterDetialActivity")
                                .withString("token", token)
                                .withString("factoryType", factoryType)
                                .withInt("from", 2)
                                .navigation();
                    }
                    // Finishes after starting navigation so the result screen is not left on the
                    // back stack.
                    finish();
                }));

        // logoView comes from BaseActivity; unlike the submit button, these clicks are not
        // throttled.
        addDisposable(RxView.clicks(logoView).subscribe(unit -> {
            ActivityTack.getInstanse().popUntilActivity(HomeActivity.class);
            finish();
        }));

    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first down event of a back press is handled; repeats from a held key fall
        // through to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            ActivityTack.getInstanse().popUntilActivity(HomeActivity.class);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    protected Class getPresenterClass() {
        return FactorieRegisterSuccessPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IFactorieRegisterSuccessView.class;
    }

}
