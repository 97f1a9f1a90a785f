/*
 * Shows the maintenance vehicle brands and models set for a factory, and lets the user delete one
 * brand, delete all of them, or go add models. The flow starts in initViews, which calls
 * loadBaseData; the presenter's meCarBrand result returns in meCarBrandSuccess, which fills the
 * adapter and sets the right title button. Row buttons open a confirm dialog before calling the
 * presenter's delete methods, and deleteSuccess updates the list. A change-car event only sets a
 * flag, so the list reloads the next time the screen resumes.
 */
package com.milario.component.ui.mine.fix.factorie.mine;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.component.event.BaseEvent;
import com.milario.component.ui.mine.fix.factorie.adapter.FactorieVehicleMaintenanceListAdapter;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieVehicleMaintenanceListEntity;
import com.milario.component.ui.mine.fix.factorie.presenter.FactorieVehicleMaintenanceListPresenter;
import com.milario.component.ui.mine.fix.factorie.view.IFactorieVehicleMaintenanceListView;
import com.milario.component.widget.CommonDialogs;
import com.milario.utils.FixValues;
import com.jakewharton.rxbinding2.view.RxView;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;

/**
 * Describe：保养车型列表
 */
public class FactorieVehicleMaintenanceListActivity extends BaseActivity<FactorieVehicleMaintenanceListPresenter, IFactorieVehicleMaintenanceListView>
        implements IFactorieVehicleMaintenanceListView {


    /**
     * Bound by ButterKnife.bind in initViews, so it is null until that call has run.
     */
    @BindView(R.id.rv_data)
    RecyclerView rvData;

    /**
     * Created in initRecyclerView; every later callback reads and writes list rows through it.
     */
    FactorieVehicleMaintenanceListAdapter mAdapter;


    @Override
    protected void initViews() {
        // The layout must be set before ButterKnife.bind, because binding looks up rv_data in this
        // content.
        setAbContentView(R.layout.activity_factorie_vehicle_maintenance_list);
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        setTitleText("保养车型");
        // The adapter must exist before loadBaseData, because the presenter's result is written
        // into mAdapter.
        initRecyclerView();
        loadBaseData();
    }


    /**
     * Sets up a vertical list with a custom empty view, shown when the adapter has no rows. It
     * also handles the delete and add-model buttons on each row.
     */
    void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvData.setLayoutManager(layoutManager);
        mAdapter = new FactorieVehicleMaintenanceListAdapter();
        rvData.setAdapter(mAdapter);
        View emptyView = LayoutInflater.from(this).inflate(R.layout.layout_view_empty_factory, null);
        TextView tvEmpty = emptyView.findViewById(R.id.view_empty_no_data_txt);
        ImageView ivEmpty = emptyView.findViewById(R.id.view_empty_no_data_img);
        ivEmpty.setImageResource(R.drawable.factory_no_car_model_list);
        tvEmpty.setText("暂未添加车型");
        mAdapter.setEmptyView(emptyView);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // The row is looked up by the clicked position, and both dialog callbacks capture it.
            // They therefore act on the row that was tapped when the dialog opened.
            FactorieVehicleMaintenanceListEntity item = mAdapter.getItem(position);
            switch (view.getId()) {
                case R.id.tv_btn01: //删除
                    // A row whose data_type is "1" stands for all brands, so it asks the presenter
                    // to delete everything with the flag set to true. Any other row deletes only
                    // its own id, with the flag false.
                    if ("1".equalsIgnoreCase(FixValues.fixStr2(item.data_type))) {
                        CommonDialogs.ShowDialogNewOneBtnFa(FactorieVehicleMaintenanceListActivity.this,"提示", "是否删除全部品牌车型?", "是", "否", new CommonDialogs.DialogClickListener() {
                            @Override
                            public void confirm() {
                                mPresenter.deleteAllBrand(position,true);
                            }

                            @Override
                            public void cancel() {

                            }
                        },1);
                    } else {
                        CommonDialogs.ShowDialogNewOneBtnFa(FactorieVehicleMaintenanceListActivity.this,"提示", "是否删除所选品牌车型?", "是", "否", new CommonDialogs.DialogClickListener() {
                            @Override
                            public void confirm() {
                                mPresenter.deleteBrand(item.id,position,false);
                            }

                            @Override
                            public void cancel() {

                            }
                        },1);
                    }
                    break;
                case R.id.tv_btn02: //添加车型
                    // Opens the series picker for this brand, passing the row's value as "id"
                    // along with its name and image.
                    ARouter.getInstance()
                            .build("/factorie/mine/FactorieMySelectCarSeriesActivity")
                            .withInt("id", item.value)
                            .withString("brandname", item.brand_name)
                            .withString("qiniu", item.brand_img)
                            .navigation();
                    break;
            }
        });
    }


    @Override
    public void loadBaseData() {
        // Only starts the request; the rows arrive later in meCarBrandSuccess.
        mPresenter.meCarBrand();
    }

    /**
     * Set by changeCarModel and cleared by meCarBrandSuccess, so onResume reloads only after a car
     * change has been reported.
     */
    boolean changeCarSuccess = false;

    @Override
    protected void onResume() {
        super.onResume();
        // The null check skips the reload when no presenter is attached.
        if (mPresenter != null && changeCarSuccess) {
            loadBaseData();
        }
    }

    @Override
    protected Class getPresenterClass() {
        return FactorieVehicleMaintenanceListPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IFactorieVehicleMaintenanceListView.class;
    }

    @Override
    public void meCarBrandSuccess(List<FactorieVehicleMaintenanceListEntity> bean) {
        // Clears the pending-reload flag, so resuming again does not fetch a second time.
        changeCarSuccess = false;
        // A null result leaves the rows already shown as they are.
        if (bean != null) {
            mAdapter.setNewData(bean);
        }
        // When the first row is the "1" (all brands) type, the Add button is hidden. Otherwise it
        // becomes a blue "添加" entry whose clicks are throttled to one per second and open the car
        // picker.
        if (bean != null && bean.size() > 0 && "1".equalsIgnoreCase(FixValues.fixStr2(bean.get(0).data_type))) {
            titleTextRight.setVisibility(View.GONE);
        } else {
            setTitleRightText("添加");
            titleTextRight.setTextColor(ContextCompat.getColor(this, R.color.color_225CF0));
            addDisposable(RxView.clicks(titleTextRight)
                    .throttleFirst(1, TimeUnit.SECONDS)
                    .subscribe(o -> ARouter.getInstance().build("/factorie/mine/FactorieMySelectCarActivity").navigation()));
        }
    }

    @Override
    public void deleteSuccess(int index, boolean all) {
        // Removes the row at the index the delete was started from. When everything was deleted,
        // the Add button is restored and the list is fetched again.
        mAdapter.remove(index);
        toast("删除成功");
        if (all) {
            setTitleRightText("添加");
            titleTextRight.setTextColor(ContextCompat.getColor(this, R.color.color_225CF0));
            addDisposable(RxView.clicks(titleTextRight)
                    .throttleFirst(1, TimeUnit.SECONDS)
                    .subscribe(o -> ARouter.getInstance().build("/factorie/mine/FactorieMySelectCarActivity").navigation()));
            loadBaseData();
        }
    }


    //车型变更后，回到页面时重新加载
    @Subscribe
    public void changeCarModel(BaseEvent.FactoryChangeCar event) {
        // Only records the change; the reload waits until onResume, when this screen is shown
        // again.
        changeCarSuccess = true;
    }


}
