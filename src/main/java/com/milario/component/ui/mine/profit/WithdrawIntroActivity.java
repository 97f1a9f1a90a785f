/*
 * Shows the static withdrawal explanation layout under the withdraw_intro title; it has no
 * presenter or view interface, so both class hooks return null.
 */
package com.milario.component.ui.mine.profit;

import butterknife.ButterKnife;

import com.milario.R;
import com.milario.common.base.BaseActivity;

public class WithdrawIntroActivity extends BaseActivity {
    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_withdraw_intro);
        ButterKnife.bind(this);
        setTitleText(R.string.withdraw_intro);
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
}
