package com.milario.component.ui.mine.message;

import com.milario.R;
import com.milario.common.base.BaseActivity;

/**
 * Shows only a layout and a title; both class getters return null, so it has no presenter.
 */
public class NotificationActivity extends BaseActivity {

    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_notification);
        setTitleText(R.string.notification_title);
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
