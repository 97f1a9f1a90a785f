/*
 * Shows a screen built only from its layout and title, with ButterKnife bound after the content
 * view is set; it uses no presenter or view interface, so both class hooks return null.
 */
package com.milario.component.ui.mine;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.milario.R;
import com.milario.common.base.BaseActivity;

@Route(path = "/mine/MoreToolActivity")
public class MoreToolActivity extends BaseActivity {

    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_more_tool);
        setTitleText(R.string.more_tool_title);
        ButterKnife.bind(this);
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
