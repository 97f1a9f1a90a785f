/*
 * Shows a payment-success screen: the amount arrives as the "money" extra, is formatted by
 * FixValues and shown as an order total, and the "done" button closes the screen. The order inside
 * initViews matters: the layout is set first, then ARouter injection fills price, then ButterKnife
 * fills the views, and only then are the panel sized and the text set. init() resizes the central
 * panel to a square that spans the screen width minus equal side margins.
 */
package com.milario.component.ui.home.huo;

import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.common.tools.ScreenUtil;
import com.milario.utils.FixValues;

public class HuoPaySuccessActivity extends BaseActivity {
    @BindView(R.id.pay_success_money)
    TextView mTxtMoney;
    @BindView(R.id.pay_success_view)
    LinearLayout payView;
    @Autowired(name = "money")
    String price;

    int screenWidth;
    int margin;

    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_huo_pay_success);
        setTitleText("支付成功");
        // Injection has to run before the amount text is built below; before it runs, price is
        // still null.
        ARouter.getInstance().inject(this);
        ButterKnife.bind(this);
        setLogoViewGone();
        // Starts as the full screen width in pixels; init() overwrites it with the narrower width
        // of the panel.
        screenWidth = ScreenUtil.getScreenWidthPix(this);

        init();
        mTxtMoney.setText("订单金额：" + FixValues.formatDouble2(price) + "元");
        bindBaseView();
    }

    private void init() {
        // Worked example: on a 1080 px wide screen where dip2px(20) gives 60, the panel becomes
        // 1080 − 2 × 60 = 960 px square, with a 30 px top margin and 60 px side margins.
        margin = dip2px(20);
        screenWidth = screenWidth - margin * 2;
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(screenWidth, screenWidth);
        params.topMargin = margin / 2;
        params.leftMargin = margin;
        params.rightMargin = margin;
        params.gravity = Gravity.CENTER_HORIZONTAL;
        payView.setLayoutParams(params);
    }

    @OnClick(R.id.pay_done)
    void back() {
        finish();
    }

    @Override
    protected Class getPresenterClass() {
        return null;
    }

    @Override
    protected Class getViewClass() {
        return null;
    }

    @Override
    public void loadBaseData() {
        bindBaseView();
    }
}
