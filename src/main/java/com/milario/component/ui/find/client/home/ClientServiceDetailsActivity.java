/*
 * Shows a service-details screen as a vertical list with thin divider lines between rows. The list
 * is filled with two empty strings, so two rows are drawn, and the screen has no presenter or view
 * interface.
 */
package com.milario.component.ui.find.client.home;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.common.tools.ScreenUtil;
import com.milario.component.ui.find.client.adapter.ServiceGoodListAdapter;
import com.milario.component.widget.RecycleViewDivider;
import com.milario.uistatus.UiStatusController;

import java.util.ArrayList;
import java.util.List;

public class ClientServiceDetailsActivity extends BaseActivity {

    @BindView(R.id.rv_service_data)
    RecyclerView rvServiceData;

    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_client_service_details);
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        setTitleText("服务详情");
        // The content state is shown at once, because nothing is loaded.
        bindUiStatus(UiStatusController.CONTENT);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvServiceData.setLayoutManager(manager);
        ServiceGoodListAdapter adapter = new ServiceGoodListAdapter();
        rvServiceData.setAdapter(adapter);

        // The divider height is 0.5 dp converted to pixels.
        RecycleViewDivider divider = new RecycleViewDivider(
                this, LinearLayoutManager.VERTICAL, ScreenUtil.dip2px(this, 0.5f), getResources().getColor(R.color.color_E0E1E1));
        rvServiceData.addItemDecoration(divider);

        List<String> stringList = new ArrayList<>();
        stringList.add("");
        stringList.add("");

        adapter.setNewData(stringList);
        adapter.notifyDataSetChanged();
    }


    /**
     * Both class getters return null because this screen has no presenter or view interface.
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
