/*
 * Displays a page titled with the household password string and binds a single SpacingTextView,
 * whose letter spacing is widened once binding is done.
 */
package com.milario.component.ui.mine.tools;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.component.widget.SpacingTextView;

@Route(path = "/mine/HouseholdPassWordActivity")
public class HouseholdPassWordActivity extends BaseActivity{

    @BindView(R.id.stv_code)
    SpacingTextView stvCode;

    @Override
    protected void initPage() {
        setContentLayout(R.layout.activity_household_password);
        ButterKnife.bind(this);
        setTitleText(R.string.household_password);
        initTitleBar();
        // Must follow ButterKnife.bind, which is what assigns stvCode; before that call the field
        // is null.
        stvCode.setLetterSpacing(15.0F);

    }

    @Override
    protected Class getPresenterClass() {
        return null;
    }

    @Override
    protected Class getModelClass() {
        return null;
    }
}
