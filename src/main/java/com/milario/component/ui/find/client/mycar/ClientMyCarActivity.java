/*
 * Shows a vertical list of maintenance records on a screen with no presenter, filled with four
 * rows whose data are empty strings, and catches taps on the add-record button.
 */
package com.milario.component.ui.find.client.mycar;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.component.ui.find.client.adapter.ClientMaintenanceRecordAdapter;
import com.milario.uistatus.UiStatusController;

import java.util.ArrayList;
import java.util.List;

public class ClientMyCarActivity extends BaseActivity {

    @BindView(R.id.rv_maintenance_record)
    RecyclerView rvMaintenanceRecord;


    @Override
    protected void initViews() {
        // The layout must be set before ButterKnife.bind, because binding finds
        // rvMaintenanceRecord inside the inflated views.
        setAbContentView(R.layout.activity_client_my_car);
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        // The page goes straight to its content state because nothing is loaded asynchronously
        // here.
        bindUiStatus(UiStatusController.CONTENT);
        setTitleText("我的爱车");

        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(this);
        linearLayoutManager2.setOrientation(LinearLayoutManager.VERTICAL);
        rvMaintenanceRecord.setLayoutManager(linearLayoutManager2);
        ClientMaintenanceRecordAdapter recordAdapter = new ClientMaintenanceRecordAdapter();
        rvMaintenanceRecord.setAdapter(recordAdapter);
        // Four empty strings make the adapter draw four rows; setNewData replaces whatever list
        // the adapter held before.
        List<String> list2 = new ArrayList();
        list2.add("");
        list2.add("");
        list2.add("");
        list2.add("");
        recordAdapter.setNewData(list2);
        recordAdapter.notifyDataSetChanged();
    }

    @OnClick({R.id.tv_add_maintenance_record})
    public void onClick(View view) {
        // Only the add-record button is bound to this handler, and its case currently takes no
        // action.
        switch (view.getId()) {
            case R.id.tv_add_maintenance_record:
                break;
            default:
                break;
        }
    }

    /**
     * Both class overrides return null, so no presenter or view interface is named for this
     * screen.
     */
    @Override
    protected Class getPresenterClass() {
        return null;
    }

    @Override
    protected Class getViewClass() {
        return null;
    }
}
