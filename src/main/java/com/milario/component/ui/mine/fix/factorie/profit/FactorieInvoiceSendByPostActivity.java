/*
 * Screen that takes an email address and asks the presenter to email the invoices it was opened
 * with. initViews sets the layout, binds views, injects entitys and subscribes to submit taps; a
 * valid address goes to sendEmailInvoice, anything else shows a toast. The presenter answers
 * through the view interface, and sendEmailSuccess closes the screen.
 */
package com.milario.component.ui.mine.fix.factorie.profit;

import android.text.InputType;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieInvoiceAllEntity;
import com.milario.component.ui.mine.fix.factorie.presenter.FactorieInvoiceAddManagePresenter;
import com.milario.component.ui.mine.fix.factorie.view.IFactorieInvoiceAddManageView;
import com.milario.utils.StringUtils;
import com.jakewharton.rxbinding2.view.RxView;
import com.milario.uistatus.UiStatusController;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 发票邮寄界面
 */
public class FactorieInvoiceSendByPostActivity extends BaseActivity<FactorieInvoiceAddManagePresenter, IFactorieInvoiceAddManageView> implements IFactorieInvoiceAddManageView {
    @BindView(R.id.et_email)
    EditText etEmail;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    /**
     * Set by the inject call in initViews from the "entitys" extra; stays null when no
     * serialization service exists.
     */
    @Autowired
    ArrayList<FactorieInvoiceAllEntity> entitys;


    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_factorie_invoice_send_by_post);
        // Binding has to follow setAbContentView, since the required ids only exist once the
        // layout is inflated.
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        setTitleText("发票邮寄");
        bindUiStatus(UiStatusController.CONTENT);
        // Email-address input variation asks for a keyboard suited to typing addresses.
        etEmail.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        // throttleFirst lets the first tap in each one-second window through and drops the rest,
        // so one burst of taps sends one request.
        addDisposable(RxView.clicks(tvSubmit).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                    String emailStr = etEmail.getText().toString().trim();
                    if (StringUtils.emailFormat(emailStr) && !TextUtils.isEmpty(emailStr)) {
                        mPresenter.sendEmailInvoice(entitys, emailStr);
                    } else {
                        toast("邮箱格式不正确");
                    }
                }));
    }

    @Override
    protected Class getPresenterClass() {
        return FactorieInvoiceAddManagePresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IFactorieInvoiceAddManageView.class;
    }

    @Override
    public void setInvoiceAll(List<FactorieInvoiceAllEntity> invoiceAllEntities) {

    }

    @Override
    public void sendEmailSuccess() {
        // Closing the screen is the only reaction to a successful send.
        finish();
    }

    @Override
    public void goLogin() {
    }
}
