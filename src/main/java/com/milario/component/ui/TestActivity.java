package com.milario.component.ui;

import com.milario.R;
import com.milario.common.base.BaseActivity;

/**
 * Where a route that the app does not know leads (DegradeServiceImpl): a page saying that this
 * content is not available.
 */
public class TestActivity extends BaseActivity {

    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_test);
        setTitleText("提示");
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

    @Override
    public void loadBaseData() {
        bindBaseView();
    }
}
