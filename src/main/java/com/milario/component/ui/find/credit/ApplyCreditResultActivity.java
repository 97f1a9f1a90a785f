/*
 * Shows the result screen after a card application, with no presenter or view interface, since
 * both class getters return null. Its single button, throttled to one click per 2 seconds, passes
 * ApplyCreditActivity.class to ActivityTack's removeActivityByClass and then finishes this screen.
 */
package com.milario.component.ui.find.credit;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.common.tools.ActivityTack;
import com.jakewharton.rxbinding2.view.RxView;

import java.util.concurrent.TimeUnit;

public class ApplyCreditResultActivity extends BaseActivity {
    @BindView(R.id.apply_credit_success_submit)
    TextView mSubmit;

    @Override
    protected Class getPresenterClass() {
        return null;
    }

    @Override
    protected Class getViewClass() {
        return null;
    }

    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_apply_credit_result);
        // mSubmit must be bound before setNextClick subscribes to its clicks.
        ButterKnife.bind(this);
        setTitleText("信用卡申请");
        bindBaseView();
        setNextClick();
    }

    private void setNextClick() {
        addDisposable(RxView.clicks(mSubmit)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(o -> next()));
    }

    private void next() {
        ActivityTack.getInstanse().removeActivityByClass(ApplyCreditActivity.class);
        finish();
    }
}
