/*
 * Confirms a submitted application with a fixed layout and title. It keeps the price and order
 * number from its extras only to pass them on. The submit button just closes the screen. The
 * audit-details button opens the audit-details screen with both values and then closes this one.
 * The screen has no presenter or view interface, so both class getters return null.
 */
package com.milario.component.ui.find.client.myorder;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.uistatus.UiStatusController;

@Route(path = "/client/myorder/ClientApplicationResultsActivity")
public class ClientApplicationResultsActivity extends BaseActivity {

    @Autowired(name = "price")
    String price;
    @Autowired(name = "orderNum")
    String orderNum;

    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_client_application_results);
        ButterKnife.bind(this);
        // Must happen before any click, because the audit-details branch forwards orderNum and
        // price.
        ARouter.getInstance().inject(this);
        bindUiStatus(UiStatusController.CONTENT);
        setTitleText("申请成功");
    }

    @Override
    protected Class getPresenterClass() {
        return null;
    }

    @Override
    protected Class getViewClass() {
        return null;
    }

    @OnClick({R.id.tv_submit, R.id.tv_audit_details})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_submit:
                finish();
                break;
            case R.id.tv_audit_details:
                ARouter.getInstance().build("/client/myorder/ClientAuditDetailsActivity")
                        .withString("orderNum", orderNum)
                        .withString("price", price)
                        .navigation();
                // Finishing after navigating means going back from the details screen does not
                // return here.
                finish();
                break;
        }
    }
}
