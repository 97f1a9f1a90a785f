/*
 * Shows a payment-success screen with the order number held in orderNo. Its one button opens the
 * doctor order list route and then closes this screen.
 */
package com.milario.component.ui.find.doctor;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.milario.R;
import com.milario.common.base.BaseActivity;

public class DoctorPaySuccessActivity extends BaseActivity {

    String orderNo;

    @BindView(R.id.doctor_pay_success_txt)
    TextView mPaySuccess;

    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_doctor_pay_success);
        ButterKnife.bind(this);
        setTitleText("支付成功");
        // Must run before loadBaseData, because loadBaseData reads the orderNo that this injection
        // fills; a missing extra is shown as "订单号：null".
        ARouter.getInstance().inject(this);
        loadBaseData();
    }

    @Override
    public void loadBaseData() {
        mPaySuccess.setText("订单号：" + orderNo);
        bindBaseView();
    }

    @Override
    protected Class getPresenterClass() {
        return null;
    }

    @Override
    protected Class getViewClass() {
        return null;
    }

    @OnClick(R.id.doctor_pay_success_to_order)
    void click() {
        // finish comes after navigation, so this screen leaves the back stack once the order list
        // has been opened.
        ARouter.getInstance().build("/mine/DoctorOrderActivity").navigation();
        finish();
    }
}
