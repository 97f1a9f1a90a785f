/*
 * Shows the one-tap login screen. initViews sets the layout, binds the views, hides the top line
 * and puts the UI status into its content state. The two class getters tell the base activity
 * which presenter and view interface to use.
 */
package com.milario.component.ui.mine.fix.factorie;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.component.ui.mine.fix.factorie.presenter.FactorieOneClickLoginPresenter;
import com.milario.component.ui.mine.fix.factorie.view.IFactorieOneClickLoginView;
import com.milario.uistatus.UiStatusController;

/**
 * 一键登录页面
 */
public class FactorieOneClickLoginActivity extends BaseActivity<FactorieOneClickLoginPresenter, IFactorieOneClickLoginView> implements IFactorieOneClickLoginView {

    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_factorie_one_click_login);
        // Binding must come after setAbContentView, because the lookup for tv_one_login searches
        // the views already in the window.
        ButterKnife.bind(this);
        setTopLineGone();
        bindUiStatus(UiStatusController.CONTENT);
    }

    @Override
    protected Class getPresenterClass() {
        return FactorieOneClickLoginPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IFactorieOneClickLoginView.class;
    }

    @OnClick({R.id.tv_one_login})
    public void onClick(View view) {
        view.getId();
    }

}
