/*
 * Screen for broker one-click login that reuses the factory one-click login presenter and view
 * interface. initViews sets the layout, binds views, hides the top line and shows the content
 * state. The base class gets the presenter and view types from getPresenterClass and getViewClass.
 */
package com.milario.component.ui.mine.fix.broker;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.component.ui.mine.fix.factorie.presenter.FactorieOneClickLoginPresenter;
import com.milario.component.ui.mine.fix.factorie.view.IFactorieOneClickLoginView;
import com.milario.uistatus.UiStatusController;

public class BrokerOneClickLoginActivity extends BaseActivity<FactorieOneClickLoginPresenter, IFactorieOneClickLoginView> implements IFactorieOneClickLoginView {

    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_broker_one_click_login);
        // Must run after the layout is set, or the required view lookup in the binding fails.
        ButterKnife.bind(this);
        setTopLineGone();
        bindUiStatus(UiStatusController.CONTENT);
    }

    @OnClick({R.id.tv_one_login})
    public void onClick(View view) {
        switch (view.getId()) {

        }
    }

    @Override
    protected Class getPresenterClass() {
        return FactorieOneClickLoginPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IFactorieOneClickLoginView.class;
    }

}
