/*
 * Shows the contact-property screen: initView sets the layout, binds, sets the title and the title
 * bar, and there are no fields or clicks of its own, while both class getters return null.
 */
package com.milario.component.ui.mine.tools;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.milario.R;
import com.milario.common.base.BaseActivity;

@Route(path = "/mine/propertyActivity")
public class PropertyActivity extends BaseActivity {

    @Override
    protected void initView() {
        setContentLayout(R.layout.activity_property);
        // ButterKnife.bind runs even though this class declares no bound fields or click methods.
        ButterKnife.bind(this);

        setTitleText(R.string.contact_property);
        setupTitleBar();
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
