/*
 * Lists the user's cars page by page for a given shop and service and lets the user pick one that
 * both support. initViews injects shopId and serviceId, reads car_id and setDefault, then requests
 * page 1; setCarlist replaces the list on page 1 or appends later pages, and marks the car whose
 * id matches car_id. A tap is refused with a toast unless the car is supported. Otherwise the car
 * is either returned at once or goes through the presenter's changeDefault, whose success also
 * returns it. The load-more hook, the refresh listener and setCarlist share page, lastPage and
 * selectPosition.
 */
package com.milario.component.ui.find.client.mycar;

import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.component.ui.find.client.adapter.ClientManagerCarAdapter;
import com.milario.component.ui.find.client.model.entity.CarInfoEntity;
import com.milario.component.ui.find.client.model.entity.CarlistEntity;
import com.milario.component.ui.find.client.model.event.AddCarEvent;
import com.milario.component.ui.find.client.presenter.ClientManagementVehicleModelsPresenter;
import com.milario.component.ui.find.client.view.IClientManagementVehicleModelsView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class ClientManagementVehicleModelsActivity extends BaseActivity<ClientManagementVehicleModelsPresenter, IClientManagementVehicleModelsView>
        implements IClientManagementVehicleModelsView {
    @BindView(R.id.rv_data)
    RecyclerView rvData;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    ClientManagerCarAdapter mAdapter;
    /**
     * Page of the request in flight; setCarlist uses it to choose between replacing and appending
     * rows.
     */
    int page = 1;
    int setDefault = -1;//修改默认标识
    int selectCarId = -1;//已选中车辆id
    int selectPosition = -1;//已选中车辆 在集合中的位置
    private int lastPage;
    /**
     * Raised by addCarSuccess and cleared by the next response, so onResume reloads only once.
     */
    boolean addCarSuccess = false;
    /**
     * Filled by the ARouter injection in initViews and sent with every list request; stays 0 when
     * the launch intent lacks the extra.
     */
    public int shopId;
    public int serviceId;

    @Override
    public void onResume() {
        super.onResume();
        if (addCarSuccess && mPresenter != null) {
            page = 1;
            mPresenter.getCarlist(page, shopId, serviceId);
        }
    }

    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_client_management_vehicle_models);
        ButterKnife.bind(this);
        // Must run before loadBaseData below, or the first request would go out with shopId and
        // serviceId still 0.
        ARouter.getInstance().inject(this);
        setTitleText("选择车辆");
        Intent intent = getIntent();
        if (intent != null) {
            selectCarId = intent.getIntExtra("car_id", -1);
            setDefault = intent.getIntExtra("setDefault", -1);
        }
        initRefreshLayout();
        initRecyclerView();
        loadBaseData();
    }

    @Override
    public void loadBaseData() {
        page = 1;
        if (mPresenter != null) {
            mPresenter.getCarlist(page, shopId, serviceId);
        }
    }

    @Override
    protected Class getPresenterClass() {
        return ClientManagementVehicleModelsPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IClientManagementVehicleModelsView.class;
    }

    @OnClick(R.id.item_tv_add_my_car)
    void click() {
        ARouter.getInstance().build("/client/mycar/ClientAddCarActivity").navigation();
    }

    void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvData.setLayoutManager(manager);
        mAdapter = new ClientManagerCarAdapter(null);
        rvData.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            CarInfoEntity entity = mAdapter.getData().get(position);
            // Both flags must be exactly 1, and these checks run before the current-car check, so
            // an unsupported car is refused even when it is the preselected one.
            if (entity.support_good != 1) {
                toast("所选服务不支持此品牌汽车");
                return;
            }
            if (entity.support_factory != 1) {
                toast("所选门店不能服务此品牌汽车");
                return;
            }
            if (selectCarId == entity.id) {//点击的是当前车辆
                finish();
                return;
            }
            // With setDefault 2 the car goes back directly; otherwise the result is set only in
            // setDefaultSuccess, after the presenter answers.
            if (setDefault == 2) {//选择车辆
                Intent intent = new Intent();
                intent.putExtra("car", entity);
                setResult(RESULT_OK, intent);
                finish();
            } else {
                mPresenter.changeDefault(entity.id, selectPosition, position);
            }
        });
        mAdapter.setOnLoadMoreListener(() -> {
            // Example: once page equals lastPage, say 2 of 2, a further scroll ends load-more with
            // the footer hidden rather than requesting page 3.
            if (page == lastPage) {
                mAdapter.loadMoreEnd(true);
            } else {
                page += 1;
                mPresenter.getCarlist(page, shopId, serviceId);
            }
        }, rvData);


    }

    void initRefreshLayout() {
        refreshLayout.setRefreshHeader(new ClassicsHeader(this).setDrawableArrowSize(12)//箭头大小
                .setPrimaryColorId(R.color.transparent)//背景颜色
                .setAccentColorId(R.color.color_C7C7CE).setEnableLastTime(false));//文字颜色
        refreshLayout.setRefreshFooter(new ClassicsFooter(this).setDrawableArrowSize(12).setPrimaryColorId(R.color.color_FF4949).setAccentColorId(R.color.color_C7C7CE));
        // Pull-to-refresh only; paging runs through the adapter's load-more hook.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableOverScrollBounce(false);
        refreshLayout.setEnableOverScrollDrag(false);
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            if (mPresenter != null) {
                page = 1;
                mPresenter.getCarlist(page, shopId, serviceId);
            }
        });
    }

    @Override
    public void setCarlist(CarlistEntity entity) {
        refreshLayout.finishRefresh();
        lastPage = entity.last_page;

        addCarSuccess = false;
        // With last_page 0 or 1 the first page already ends paging, since 1 >= either.
        if (page >= entity.last_page) {
            mAdapter.setEnableLoadMore(false);
            mAdapter.loadMoreEnd();
        } else {
            mAdapter.setEnableLoadMore(true);
            mAdapter.loadMoreComplete();
        }
        // An empty response replaces nothing, so the previous rows remain.
        if (entity.data == null || entity.data.size() == 0) return;
        if (selectCarId == -1 || selectCarId == 0) {//selectCarId==-1 说明不需要显示选中列表 都不选中    selectCarId==0 说明显示全部列表 都不选中
            if (page == 1) {
                mAdapter.setNewData(entity.data);
            } else {
                mAdapter.addData(entity.data);
            }
        } else {
            List<CarInfoEntity> data = entity.data;
            for (int i = 0; i < data.size(); i++) {
                CarInfoEntity entity1 = data.get(i);
                if (selectCarId == entity1.id) {
                    entity1.selected = true;
                    data.set(i, entity1);
                    if (page == 1) {
                        selectPosition = i;
                    } else {
                        // Offset by the rows already in the adapter before this page is added: 15
                        // existing rows and a match at index 2 give 17.
                        selectPosition = ((mAdapter.getData() == null || mAdapter.getData().size() == 0) ? 0 : mAdapter.getData().size()) + i;
                    }
                }
            }
            if (page == 1) {
                mAdapter.setNewData(data);
            } else {
                mAdapter.addData(data);
            }
        }

    }

    @Override
    public void setDefaultSuccess(int index, int selectPosition) {
        // The parameter selectPosition names the row to mark and return; the field still holds the
        // previously marked row until the next lines update it.
        CarInfoEntity entity = mAdapter.getData().get(selectPosition);
        mAdapter.setChangeSelect(this.selectPosition, selectPosition);//改变选中显示
        this.selectPosition = selectPosition;
        selectCarId = entity.id;
        // Unlike the default-change screen, success hands the chosen car back to the caller with
        // RESULT_OK instead of posting an event.
        Intent intent = new Intent();
        intent.putExtra("car", entity);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Only flags a reload; onResume performs it with the current shopId and serviceId.
     */
    @Subscribe
    public void addCarSuccess(AddCarEvent mAddCarEvent) {
        addCarSuccess = true;
    }

}
