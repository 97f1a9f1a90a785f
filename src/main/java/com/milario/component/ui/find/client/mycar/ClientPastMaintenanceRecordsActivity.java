/*
 * Displays a pull-to-refresh list of past maintenance records, all set up in initViews. A
 * SmartRefreshLayout gets a classic header and footer, then a vertical RecyclerView is fed four
 * rows of empty strings. Pulling down ends the refresh at once without reloading anything.
 * Load-more and overscroll are turned off, so the pull-down gesture is the only one that responds.
 */
package com.milario.component.ui.find.client.mycar;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.component.ui.find.client.adapter.ClientPastMaintenanceRecordsAdapter;
import com.milario.uistatus.UiStatusController;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.List;

public class ClientPastMaintenanceRecordsActivity extends BaseActivity {

    @BindView(R.id.rv_data)
    RecyclerView rvData;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    ClientPastMaintenanceRecordsAdapter mAdapter;

    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_client_past_maintenance_records);
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        bindUiStatus(UiStatusController.CONTENT);
        setTitleText("过往保养记录");

        // The header gets a 12-unit arrow, a transparent background and a grey accent, and it
        // hides the last-refreshed time.
        ClassicsHeader classicsHeader = new ClassicsHeader(this);
        classicsHeader.setDrawableArrowSize(12);
        classicsHeader.setPrimaryColorId(R.color.transparent);
        classicsHeader.setAccentColorId(R.color.color_C7C7CE);
        classicsHeader.setEnableLastTime(false);
        refreshLayout.setRefreshHeader(classicsHeader);

        // The footer is styled with a red primary colour even though load-more is switched off a
        // few lines below.
        ClassicsFooter classicsFooter = new ClassicsFooter(this);
        classicsFooter.setDrawableArrowSize(12);
        classicsFooter.setPrimaryColorId(R.color.color_FF4949);
        classicsFooter.setAccentColorId(R.color.color_C7C7CE);
        refreshLayout.setRefreshFooter(classicsFooter);

        // With load-more and both overscroll effects disabled, only the pull-down refresh reacts
        // to dragging.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableOverScrollBounce(false);
        refreshLayout.setEnableOverScrollDrag(false);

        // The lambda parameter shadows the refreshLayout field. It calls finishRefresh straight
        // away, so the header closes without any data request.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            refreshLayout.finishRefresh();
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rvData.setLayoutManager(linearLayoutManager);
        mAdapter = new ClientPastMaintenanceRecordsAdapter();
        rvData.setAdapter(mAdapter);
        // Four empty strings give the adapter four rows; notifyDataSetChanged then redraws the
        // list.
        List<String> list = new ArrayList();
        list.add("");
        list.add("");
        list.add("");
        list.add("");
        mAdapter.setNewData(list);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Views are bound again once the base onCreate has returned.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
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
