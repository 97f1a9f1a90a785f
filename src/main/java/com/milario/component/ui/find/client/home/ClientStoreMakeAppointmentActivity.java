/*
 * Opens the "立即预约" appointment screen: it sets a fixed layout and title, then shows the content
 * state directly, since it has no presenter and loads no data.
 */
package com.milario.component.ui.find.client.home;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.uistatus.UiStatusController;

public class ClientStoreMakeAppointmentActivity extends BaseActivity {
    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_client_store_make_appointment);
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        setTitleText("立即预约");
        // Nothing is fetched here, so the screen switches straight to its content state.
        bindUiStatus(UiStatusController.CONTENT);
    }

    @Override
    protected Class getPresenterClass() {
        // No presenter class or view interface is declared for this screen.
        return null;
    }

    @Override
    protected Class getViewClass() {
        return null;
    }
}
