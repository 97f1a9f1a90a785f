/*
 * Screen that lists car models for a brand, displacement and year chosen earlier, and hands the
 * picked model back to other screens. initViews binds the views, injects the route extras, sets up
 * the list and fills the header from the injected values. Rows appear once setCarfirm receives
 * data. Tapping a row posts a SelectCarInfoEvent on the default EventBus, combining the injected
 * fields with that row's car_model, and then closes the screen.
 */
package com.milario.component.ui.find.client.mycar;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.milario.HImageLoader;
import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.common.tools.ScreenUtil;
import com.milario.component.ui.find.client.adapter.ClientCarCarfiemAdapter;
import com.milario.component.ui.find.client.model.entity.CarDisplacementEntity;
import com.milario.component.ui.find.client.model.entity.CarYearsEntity;
import com.milario.component.ui.find.client.model.entity.CarfirmEntity;
import com.milario.component.ui.find.client.model.entity.ClientCarCarmEntity;
import com.milario.component.ui.find.client.model.event.SelectCarInfoEvent;
import com.milario.component.ui.find.client.presenter.ClientSelectProductionYearPresenter;
import com.milario.component.ui.find.client.view.IClientSelectProductionYearView;
import com.milario.component.widget.RecycleViewDivider;
import com.milario.uistatus.UiStatusController;
import com.milario.utils.FixValues;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Callers must navigate with exactly this path for ARouter to open this activity and run its field
 * injection.
 */
@Route(path = "/client/car/ClientCarCarfirmActivity")
public class ClientCarCarfirmActivity extends BaseActivity<ClientSelectProductionYearPresenter, IClientSelectProductionYearView> implements IClientSelectProductionYearView {

    @BindView(R.id.rv_select_year)
    RecyclerView rvSelectYear;

    private ClientCarCarfiemAdapter mAdapter;

    @Autowired
    int id;
    @Autowired
    String brandname;
    @Autowired
    String qiniu;
    @Autowired
    String initial;
    @Autowired
    String year;
    @Autowired
    ClientCarCarmEntity carCarmEntity;
    @BindView(R.id.iv_car_img)
    ImageView ivCarImg;
    @BindView(R.id.iv_car_title)
    TextView ivCarTitle;
    @BindView(R.id.tv_car_title1)
    TextView tvCarTitle1;
    @BindView(R.id.tv_displacement)
    TextView tvDisplacement;
    @BindView(R.id.tv_year)
    TextView tvYear;

    @Override
    protected void initViews() {

        setAbContentView(R.layout.activity_client_select_car_carfirm);
        ButterKnife.bind(this);
        // Injection must happen before the header is filled and before any row can be tapped,
        // since both read these fields. carDisplacementEntity must be non-null by then, because
        // both places dereference it.
        ARouter.getInstance().inject(this);
        bindUiStatus(UiStatusController.CONTENT);
        setTitleText("选择车型");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvSelectYear.setLayoutManager(linearLayoutManager);

        // A 0.5dp divider converted to pixels, so line thickness stays the same across screen
        // densities.
        RecycleViewDivider itemDecoration = new RecycleViewDivider(this,
                LinearLayoutManager.VERTICAL, ScreenUtil.dip2px(this, 0.5f), getResources().getColor(R.color.bg_client_color));
        rvSelectYear.addItemDecoration(itemDecoration);

        mAdapter = new ClientCarCarfiemAdapter();
        rvSelectYear.setAdapter(mAdapter);
        // Runs on the UI thread for each row tap, with position indexing the adapter's current
        // data.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            CarfirmEntity carfirmEntity = mAdapter.getItem(position);
            SelectCarInfoEvent carEvent = new SelectCarInfoEvent();
            carEvent.brandname = brandname;
            carEvent.qiniu = qiniu;
            carEvent.initial = initial;
            // Only the model comes from the tapped row; brand, image, initial, displacement and
            // year are copied from what this screen was launched with.
            carEvent.models = carfirmEntity.car_model;
            carEvent.displacement = carDisplacementEntity.displacement;
            carEvent.year = year;
            // The event is posted before finish(), so subscribers receive the complete selection
            // while this screen closes.
            EventBus.getDefault().post(carEvent);
            finish();

        });
        // Does nothing here, so list content depends entirely on setCarfirm being called.
        loadBaseData();
        HImageLoader.loadImage(this, FixValues.fixClientImgPath(qiniu), ivCarImg);
        ivCarTitle.setText(brandname);
        // Reads the parsed displacement entity; it throws if injection left that field null.
        tvDisplacement.setText(carDisplacementEntity.displacement);
        tvYear.setText(year);
    }

    @Override
    protected Class getPresenterClass() {
        return ClientSelectProductionYearPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IClientSelectProductionYearView.class;
    }

    /**
     * Intentionally empty, so no request is issued from this screen.
     */
    @Override
    public void loadBaseData() {
    }

    @Override
    public void getVolumeSuccess(Map<String, String> result, String flag) {

    }

    /**
     * Injected from the "carDisplacementEntity" extra through the serialization service, the same
     * way as carCarmEntity.
     */
    @Autowired
    CarDisplacementEntity carDisplacementEntity;

    @Override
    public void setCarfirm(List<CarfirmEntity> data) {
        // Replaces the whole list rather than appending, so each call shows only the latest data.
        mAdapter.setNewData(data);
    }

    @Override
    public void setCarYears(List<CarYearsEntity> data) {

    }
}
