/*
 * Shows the screen titled "选择支付方式" with its content visible right away and no presenter or view
 * class. Its only action is the submit button, which routes to the payment method selection
 * screen. In initViews, the layout must be set before ButterKnife binding so the button exists
 * when it is looked up.
 */
package com.milario.component.ui.mine.fix.factorie.choosepay;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.uistatus.UiStatusController;

public class FactorieOrderSubmitPayActivity extends BaseActivity {

    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_factorie_order_submit_pay);
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        // Switches straight to the content state, so this screen never shows a loading or error
        // view.
        bindUiStatus(UiStatusController.CONTENT);
        setTitleText("选择支付方式");
    }

    /**
     * Left empty, so a login request from the base activity does nothing on this screen.
     */
    @Override
    public void goLogin() {

    }

    @OnClick({R.id.tv_submit_login})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_submit_login:
                // Navigates without extras or a context and does not finish this screen, so back
                // returns here.
                ARouter.getInstance()
                        .build("/factorie/choosepay/FactorieChoosePaymentMethodActivity")
                        .navigation();
                break;
        }
    }

    @Override
    protected Class getPresenterClass() {
        return null;
    }

    @Override
    protected Class getViewClass() {
        return null;
    }
}
