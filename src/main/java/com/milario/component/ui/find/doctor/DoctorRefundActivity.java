/*
 * Lets the user request a refund for an order. It takes the order id, number, amount and address
 * id from routing extras and loads the address to prefill the phone field. It then checks the
 * reason and the phone number before calling the presenter's refund. The presenter's results
 * arrive through loadAddressSuccess, refundSuccess or refundFail. A counter under the reason box
 * shows the reason's length as it is typed.
 */
package com.milario.component.ui.find.doctor;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnTextChanged;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.component.widget.CommonDialogs;
import com.milario.model.entity.DoctorAddress;
import com.milario.presenter.find.doctor.DoctorRefundPresenter;
import com.milario.utils.FixValues;
import com.milario.utils.StringUtils;
import com.milario.view.find.doctor.IDoctorRefundView;
import com.jakewharton.rxbinding2.view.RxView;

import java.util.concurrent.TimeUnit;

@Route(path = "/mine/DoctorRefundActivity")
public class DoctorRefundActivity extends BaseActivity<DoctorRefundPresenter, IDoctorRefundView>
        implements IDoctorRefundView {

    @BindView(R.id.doctor_refund_edit)
    EditText mEt;
    @BindView(R.id.doctor_refund_tv_count)
    TextView mTvCount;

    @BindView(R.id.doctor_refund_no)
    TextView mTxtNo;
    @BindView(R.id.doctor_refund_price)
    TextView mTxtPrice;
    @BindView(R.id.doctor_refund_mobile)
    EditText mTxtMobile;
    @BindView(R.id.doctor_refund_btn)
    TextView mTxtSubmit;
    /**
     * Filled by ARouter's inject from intent extras with the same names; null when an extra is
     * absent.
     */
    @Autowired
    String orderId;
    @Autowired
    String no;
    @Autowired
    String total;
    @Autowired
    String addressId;

    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_doctor_refund);
        ButterKnife.bind(this);
        setTitleText("申请退款");
        // Injection must come before loadBaseData, which sends addressId to the presenter.
        ARouter.getInstance().inject(this);

        setDefaultText();
        addListener();
        loadBaseData();
    }

    private void addListener() {
        // throttleFirst lets the first tap in each 2-second window through and drops the rest, so
        // a quick double tap sends only one refund request.
        addDisposable(RxView.clicks(mTxtSubmit)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(v ->
                        submit()
                ));
    }

    @Override
    public void loadBaseData() {
        mPresenter.loadAddress(addressId, initACache().getAsString("AccessToken"));
    }

    @Override
    protected Class getPresenterClass() {
        return DoctorRefundPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IDoctorRefundView.class;
    }

    private void setDefaultText() {
        // Shows the counter at 0 before anything is typed.
        mTvCount.setText(String.format(getString(R.string.doctor_refund_input), "0"));
    }

    @OnTextChanged(value = R.id.doctor_refund_edit,
            callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterAmountTextChanged() {
        // Counts the characters of the raw text, including the leading and trailing spaces that
        // submit trims away.
        mTvCount.setText(String.format(getString(R.string.doctor_refund_input),
                String.valueOf(mEt.getText().toString().length())));
    }

    @Override
    public void loadAddressSuccess(DoctorAddress address) {
        mTxtMobile.setText(address.mobile);
        // The order number and the price come from the routing extras, not from the address reply.
        mTxtNo.setText("订单号：" + no);
        mTxtPrice.setText("¥" + FixValues.formatDouble2(total));
    }

    @Override
    public void refundSuccess() {
        toast("退款成功");
        finish();
    }

    @Override
    public void refundFail() {
        CommonDialogs.showNewDialog(this, "退款失败", "您的订单已出库，无法申请退款",
                "确认", "取消",
                null);
    }

    private void submit() {
        String mobile = mTxtMobile.getText().toString().trim();
        String reason = mEt.getText().toString().trim();
        // The reason is checked before the phone number, so only the first failing check shows a
        // toast and nothing is sent.
        if (TextUtils.isEmpty(reason)) {
            toast("请输入原因");
            return;
        }
        if (!StringUtils.isMobileNo(mobile)) {
            toast("请输入正确的手机号码");
            return;
        }
        mPresenter.refund(reason, mobile, orderId, initACache().getAsString("AccessToken"));
    }
}
