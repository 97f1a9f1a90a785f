/*
 * Collects return shipping details (name, phone, courier and tracking number) for a refund and
 * submits them. The submit button is enabled only while all four fields are non-empty and the
 * presenter accepts the phone. The courier is picked on another screen started with request code
 * 1, and its result is shown and stored in the presenter. submit sends the trimmed inputs together
 * with the injected order and refund ids, and submitSuccess shows a toast and finishes.
 */
package com.milario.component.ui.mine.order;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.model.entity.DeliveryCompany;
import com.milario.presenter.mine.order.ReturnInfoPresenter;
import com.milario.view.mine.order.IReturnInfoView;
import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxTextView;

import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

/**
 * 创建退货物流详情
 */
public class ReturnInfoActivity extends BaseActivity<ReturnInfoPresenter, IReturnInfoView>
        implements IReturnInfoView {


    /**
     * Filled by inject from the "orderid" extra, not from an extra named after the field.
     */
    @Autowired(name = "orderid")
    String orderId;

    @Autowired(name = "id")
    String refundid;

    @BindView(R.id.et_return_name)
    EditText mEtName;

    @BindView(R.id.et_return_phone)
    EditText mEtPhone;

    @BindView(R.id.txt_return_type)
    TextView mTxtType;

    @BindView(R.id.et_return_no)
    EditText mEtNo;

    @BindView(R.id.return_submit)
    TextView mTxtSubmit;

    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_return_info);
        ButterKnife.bind(this);
        setTitleText(R.string.return_info_title);
        // Must run before any submit or courier pick, since both read refundid.
        ARouter.getInstance().inject(this);
        addListener();
    }

    @Override
    protected void initUiStatus() {

    }

    @SuppressLint("CheckResult")
    private void addListener() {
        try {
            // combineLatest emits only after all four sources have emitted, and textChanges emits
            // the current text on subscribe, so the button state is set as soon as this is wired.
            addDisposable(Observable.combineLatest(
                    RxTextView.textChanges(mEtName), RxTextView.textChanges(mEtPhone),
                    RxTextView.textChanges(mTxtType), RxTextView.textChanges(mEtNo),
                    (name, phone, type, number) -> {
                        // For example, with name and phone filled but no courier chosen, type is
                        // empty, so the button stays disabled and checkPhone is never called.
                        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(phone) ||
                                TextUtils.isEmpty(type) || TextUtils.isEmpty(number))
                            return false;
                        return mPresenter.checkPhone(String.valueOf(phone));
                    }
            ).subscribe(isEnable -> {
                mTxtSubmit.setEnabled(isEnable);
            }));
        } catch (Exception e) {
            // If building the stream throws, the button is left enabled so the form can still be
            // sent.
            mTxtSubmit.setEnabled(true);
        }

        // Keeps the first tap and drops any more for two seconds, so a double tap submits once.
        addDisposable(RxView.clicks(mTxtSubmit).throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(o -> submit()));
    }

    private void submit() {
        // Trimmed, so a field holding only spaces passed the non-empty check above but arrives
        // here as an empty string.
        String API_user = mEtName.getText().toString().trim();
        String API_telnumber = mEtPhone.getText().toString().trim();
        String API_expressnum = mEtNo.getText().toString().trim();
        mPresenter.submit(orderId, refundid, API_user, API_telnumber, API_expressnum);
    }

    @Override
    protected Class getPresenterClass() {
        return ReturnInfoPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IReturnInfoView.class;
    }

    @OnClick({R.id.return_info_choose_delivery})
    void click(View v) {
        switch (v.getId()) {
            case R.id.return_info_choose_delivery:
                // Passes the current choice to the picker and asks for a result with request code
                // 1, which onActivityResult matches.
                ARouter.getInstance().build("/mine/ChooseDeliveryActivity")
                        .withObject("delivery", mPresenter.getChoose())
                        .withString("id", refundid)
                        .navigation(ReturnInfoActivity.this, 1);
                break;
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is not checked: any return with a non-null Intent may update the choice,
        // while a return without data leaves it unchanged.
        if (requestCode == 1 && data != null) {
            DeliveryCompany delivery = (DeliveryCompany) data.getSerializableExtra("delivery");
            if (delivery != null) {
                mTxtType.setText(delivery.getName());
                // Setting mTxtType's text above also feeds its textChanges stream, so the enable
                // check runs again.
                mPresenter.setChoose(delivery);
            }
        }
    }

    @Override
    public void submitSuccess() {
        toast("提交成功");
        finish();
    }
}
