/*
 * Confirmation screen shown after a card application, with a single button. Clicking it removes
 * the ApplyCreditActivity instance through ActivityTack and then finishes this screen, so both
 * leave the back stack together. No presenter or view class is named, because the screen makes no
 * requests.
 */
package com.milario.component.ui.mine.credit;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.common.tools.ActivityTack;
import com.jakewharton.rxbinding2.view.RxView;

import java.util.concurrent.TimeUnit;

@Route(path = "/mine/ApplyCreditResultActivity")
public class ApplyCreditResultActivity extends BaseActivity {

    @BindView(R.id.apply_credit_success_submit)
    TextView mSubmit;

    @Override
    protected void initViews() {
        setContentLayout(R.layout.activity_apply_credit_result);
        ButterKnife.bind(this);

        initTitle("信用卡申请");
        initToolbar();

        bindSubmitClick();

    }

    private void bindSubmitClick() {
        // Clicks within 2 seconds of the first are dropped, so repeated taps run closeFlow once
        // per window.
        addDisposable(RxView.clicks(mSubmit)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(this::onSubmitClicked));
    }

    private void onSubmitClicked(Object o) throws Exception {
        closeFlow();
    }

    private void closeFlow() {
        // Removes the form first, so once this activity finishes the user lands on the screen
        // before the form.
        ActivityTack.getInstanse().removeActivityByClass(ApplyCreditActivity.class);
        finish();
    }

    @Override
    protected Class getPresenterClass() {
        // Both getters return null because this screen has no presenter.
        return null;
    }

    @Override
    protected Class getViewClass() {
        return null;
    }
}
