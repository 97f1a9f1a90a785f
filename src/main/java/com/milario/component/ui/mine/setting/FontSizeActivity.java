package com.milario.component.ui.mine.setting;

import com.milario.R;
import com.milario.common.base.BaseActivity;

/**
 * Shows only a layout and a title; both class getters return null, so it has no presenter.
 */
public class FontSizeActivity extends BaseActivity {

    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_font_size);
        setTitleText(R.string.font_size_title);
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
