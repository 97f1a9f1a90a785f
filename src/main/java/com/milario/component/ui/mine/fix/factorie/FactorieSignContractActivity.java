/*
 * Shows a contract-signing screen whose only action sends the routed token to the presenter's
 * contractSign. initViews injects the token before wiring the click, so the token is set before
 * any tap. On success the user is told to log in again and the screen closes.
 */
package com.milario.component.ui.mine.fix.factorie;

import android.annotation.SuppressLint;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.component.ui.mine.fix.factorie.presenter.FactorieSignContractPresenter;
import com.milario.component.ui.mine.fix.factorie.view.IFactorieSignContractView;
import com.jakewharton.rxbinding2.view.RxView;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

@SuppressLint("CheckResult")
public class FactorieSignContractActivity extends BaseActivity<FactorieSignContractPresenter, IFactorieSignContractView> implements IFactorieSignContractView {

    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @Autowired
    String token;

    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_factorie_sign_contract);
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        setTitleText("商家入驻");
        loadBaseData();

        // throttleFirst passes the first tap and drops any taps in the next two seconds, so a
        // double tap sends a single request.
        addDisposable(RxView.clicks(tvSubmit).throttleFirst(2, TimeUnit.SECONDS).subscribe(o -> {
            Map<String, String> map = new HashMap<>();
            // The token is sent as received and is null when the intent carried no token extra.
            map.put("token", token);
            mPresenter.contractSign(map);
        }));
    }

    @Override
    public void loadBaseData() {
        bindUiStatus(6);
    }

    @Override
    protected Class getPresenterClass() {
        return FactorieSignContractPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IFactorieSignContractView.class;
    }

    @Override
    public void goLogin() {

    }


    @Override
    public void contractSignSuccess() {
        toast("签约成功，请重新登陆");
        finish();
    }
}
