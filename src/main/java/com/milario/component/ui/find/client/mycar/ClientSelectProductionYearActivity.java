/*
 * Lets the user choose a production year for a car picked on earlier screens, working through
 * ClientSelectProductionYearPresenter. loadBaseData asks the presenter for years matching brand,
 * factory and model, and setCarYears fills the list. Tapping a year sends a parameter map to
 * getVolume. getVolumeSuccess then routes to the car-info scan screen with all car fields, the
 * year and displacement read back from that map, and the response string as engine-oil volume. A
 * SelectCarInfoEvent finishes this screen.
 */
package com.milario.component.ui.find.client.mycar;

import android.graphics.Typeface;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.common.tools.ScreenUtil;
import com.milario.common.tools.StatusBarUtil;
import com.milario.common.widget.bar.QMUIStatusBarHelper;
import com.milario.component.ui.find.client.adapter.ClientSelectProductionYearAdapter;
import com.milario.component.ui.find.client.model.entity.CarYearsEntity;
import com.milario.component.ui.find.client.model.entity.CarfirmEntity;
import com.milario.component.ui.find.client.model.event.SelectCarInfoEvent;
import com.milario.component.ui.find.client.presenter.ClientSelectProductionYearPresenter;
import com.milario.component.ui.find.client.view.IClientSelectProductionYearView;
import com.milario.component.widget.RecycleViewDivider;
import com.milario.uistatus.UiStatusController;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

public class ClientSelectProductionYearActivity extends BaseActivity<ClientSelectProductionYearPresenter, IClientSelectProductionYearView> implements IClientSelectProductionYearView {

    /**
     * Route values from the displacement screen. model is the string tapped there; it is shown in
     * tvDisplacement and passed to both presenter calls.
     */
    String cm_brand;
    String img;
    String car_factory;
    String cm_car;
    String model;//排量

    @BindView(R.id.rv_select_year)
    RecyclerView rvSelectYear;
    private ClientSelectProductionYearAdapter mAdapter;
    @BindView(R.id.iv_car_title)
    TextView ivCarTitle;
    @BindView(R.id.iv_car_img)
    ImageView ivCarImg;
    @BindView(R.id.tv_car_title1)
    TextView tvCarTitle1;
    @BindView(R.id.tv_displacement)
    TextView tvDisplacement;

    /**
     * This is the same dark title-bar styling as the displacement screen, with this page's own
     * title.
     */
    void initTitleBarStyle() {
        setTitleText("选择年限");
        titleText.setTextColor(getResources().getColor(R.color.common_color_white));  //设置文本颜色
        titleText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD)); //设置为粗体：Typeface.BOLD 正常显示：Typeface.NORMAL 使用系统默认的样式：Typeface.DEFAULT
        logoView.setImageResource(R.drawable.icon_broker_navigation_back_white);  //设置返回键图标
        mTitlebar.setBackgroundResource(R.color.common_color_black);  //设置标题背景色
        setTopLineGone();//隐藏透明线
    }

    @Override
    protected void initStatusBar() {
        StatusBarUtil.setColorForSwipeBack(this, getResources().getColor(R.color.common_color_black), 0);
        QMUIStatusBarHelper.setStatusBarDarkMode(this);
    }


    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_client_select_production_year);
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        bindUiStatus(UiStatusController.CONTENT);
        initTitleBarStyle();
        // The header shows brand, factory and displacement from the route before any years arrive.
        ivCarTitle.setText(cm_brand);
        tvCarTitle1.setText(car_factory);
        tvDisplacement.setText(model);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rvSelectYear.setLayoutManager(linearLayoutManager);
        int dividerHeight = ScreenUtil.dip2px(this, 0.5f);
        RecycleViewDivider divider = new RecycleViewDivider(this, LinearLayoutManager.VERTICAL,
                dividerHeight, getResources().getColor(R.color.bg_client_color));
        rvSelectYear.addItemDecoration(divider);

        mAdapter = new ClientSelectProductionYearAdapter();
        rvSelectYear.setAdapter(mAdapter);
        // Builds the volume query with cm_-prefixed keys, so car_factory goes out as cm_factory.
        // brand_category_code is fixed, and year and displacement come from the tapped
        // CarYearsEntity rather than from the model field.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            CarYearsEntity item = mAdapter.getItem(position);
            Map<String, String> map = new HashMap<>();
            map.put("cm_brand", cm_brand);
            map.put("cm_factory", car_factory);
            map.put("cm_model", model);
            map.put("brand_category_code", "engineoil_otheroil");
            map.put("cm_model_year", item.cm_model_year);
            map.put("cm_displacement", item.cm_displacement);
            mPresenter.getVolume(map);
        });
        // This runs after mAdapter exists because setCarYears writes into it when the presenter
        // answers.
        loadBaseData();
    }

    @Override
    public void loadBaseData() {
        // Requests the years for the brand, factory and model triple; the result is delivered
        // through setCarYears.
        mPresenter.getCarYears(cm_brand, car_factory, model);
    }

    /**
     * Unlike the displacement screen, this one names its presenter and view interface, and
     * mPresenter is used for both requests.
     */
    @Override
    protected Class getPresenterClass() {
        return ClientSelectProductionYearPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IClientSelectProductionYearView.class;
    }

    @Subscribe
    public void onSelectCarInfoEvent(SelectCarInfoEvent event) {
        finish();
    }


    /**
     * setNewData swaps the whole row list for the returned years.
     */
    @Override
    public void setCarYears(List<CarYearsEntity> carYearsEntityList) {
        mAdapter.setNewData(carYearsEntityList);
    }

    @Override
    public void setCarfirm(List<CarfirmEntity> carfirmEntityList) {

    }

    /**
     * map is the query built on tap, so year and displacement are read back from it rather than
     * from the list. rep is forwarded unchanged as cm_engineoil_volume. For example, tapping a row
     * with a given year and displacement sends exactly those two strings onward.
     */
    @Override
    public void getVolumeSuccess(Map<String, String> map,String rep) {
        ARouter.getInstance().build("/client/mycar/ClientCarInfoScanActivity")
                .withString("cm_brand", cm_brand)
                .withString("car_factory", car_factory)
                .withString("cm_car", cm_car)
                .withString("img", img)
                .withString("model", model)
                .withString("displacement", map.get("cm_displacement"))
                .withString("year", map.get("cm_model_year"))
                .withString("cm_engineoil_volume", rep)
                .navigation();
    }
}
