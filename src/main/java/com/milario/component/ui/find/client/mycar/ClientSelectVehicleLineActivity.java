/*
 * Shows the car lines of one brand. The brand name and image path come from extras and fill the
 * header. The presenter loads the lines for id, and setCarCarm hands them to the list. Tapping a
 * line opens the engine-displacement screen with the brand, maker, line and models. ButterKnife
 * binding and ARouter injection must both finish before the rest of initViews runs, because it
 * reads the views, id, qiniu and brandname right away. A posted SelectCarInfoEvent closes the
 * screen.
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
import com.milario.component.ui.find.client.adapter.ClientSelectVehicleLineAdapter;
import com.milario.component.ui.find.client.model.entity.ClientCarCarmEntity;
import com.milario.component.ui.find.client.model.event.SelectCarInfoEvent;
import com.milario.component.ui.find.client.presenter.ClientSelectVehicleLinePresenter;
import com.milario.component.ui.find.client.view.IClientSelectVehicleLineView;
import com.milario.component.widget.RecycleViewDivider;
import com.milario.uistatus.UiStatusController;
import com.milario.utils.FixValues;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

@Route(path = "/client/mycar/ClientSelectVehicleLineActivity")
public class ClientSelectVehicleLineActivity extends BaseActivity<ClientSelectVehicleLinePresenter, IClientSelectVehicleLineView> implements IClientSelectVehicleLineView {
    /**
     * Used to load the line list. Stays 0 when the "id" extra is missing.
     */
    @Autowired(name = "id")
    int id;
    /**
     * Shown as the header title and passed on as cm_brand; null when the extra is absent.
     */
    @Autowired
    String brandname;
    /**
     * Image path, run through FixValues.fixClientImgPath before loading into the header, but
     * passed unchanged as img to the next screen.
     */
    @Autowired
    String qiniu;
    @Autowired
    String initial;
    @BindView(R.id.rv_select_vehicle)
    RecyclerView rvSelectVehicle;
    @BindView(R.id.iv_car_img)
    ImageView ivCarImg;
    @BindView(R.id.iv_car_title)
    TextView ivCarTitle;
    private ClientSelectVehicleLineAdapter mAdapter;

    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_client_select_vehicle_line);
        ButterKnife.bind(this);
        // Must run before loadBaseData and the header setup below, which read id, qiniu and
        // brandname.
        ARouter.getInstance().inject(this);
        bindUiStatus(UiStatusController.CONTENT);
        setTitleText("选择车系");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvSelectVehicle.setLayoutManager(linearLayoutManager);
        // Divider 0.5dp tall, converted to pixels for the device density, drawn in the client
        // background color.
        RecycleViewDivider divider = new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, ScreenUtil.dip2px(this, 0.5f), getResources().getColor(R.color.bg_client_color));
        rvSelectVehicle.addItemDecoration(divider);
        mAdapter = new ClientSelectVehicleLineAdapter(this);
        rvSelectVehicle.setAdapter(mAdapter);
        // A tapped car line passes on the brand and its image, the line's maker, the line and its
        // models, under the names the next screen reads.
        mAdapter.setListener((position, item) -> {
            // withObject sends cm_models through ARouter's SerializationService, so the next
            // screen has to read it back as an object.
            ARouter.getInstance().build("/client/mycar/ClientSelectEngineDisplacementActivity")
                    .withString("cm_brand", brandname)
                    .withString("car_factory", mAdapter.getItem(position).cm_factory)
                    .withString("cm_car", item.cm_car)
                    .withString("img", qiniu)
                    .withObject("cm_models", item.cm_models).navigation();
        });
        loadBaseData();
        HImageLoader.loadImage(this, FixValues.fixClientImgPath(qiniu), ivCarImg);
        ivCarTitle.setText(brandname);
    }

    @Override
    public void loadBaseData() {
        // The call returns before the data does; the lines arrive later through setCarCarm.
        mPresenter.getCarCarm(id);
    }

    @Override
    protected Class getPresenterClass() {
        return ClientSelectVehicleLinePresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IClientSelectVehicleLineView.class;
    }

    @Override
    public void setCarCarm(List<ClientCarCarmEntity> entity) {
        // Replaces the whole list rather than appending to it.
        mAdapter.setNewData(entity);
    }

    @Subscribe
    public void onSelectCarInfoEvent(SelectCarInfoEvent message){
        finish();
    }

}
