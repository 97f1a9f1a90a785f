/*
 * Lets the user pick a model (displacement) for a car chosen on earlier screens. After ARouter
 * injection, the strings in cm_models become the list rows. cm_brand and car_factory fill the
 * header. Tapping a row routes to the production-year screen with every car field plus the tapped
 * string. Nothing is fetched, and a SelectCarInfoEvent finishes the screen.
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
import com.milario.component.ui.find.client.adapter.ClientSelectEngineDisplacementAdapter;
import com.milario.component.ui.find.client.model.event.SelectCarInfoEvent;
import com.milario.component.widget.RecycleViewDivider;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class ClientSelectEngineDisplacementActivity extends BaseActivity {

    /**
     * These car details come in with the route and are forwarded unchanged on a tap. cm_models
     * supplies the rows.
     */
    String cm_brand;
    String img;
    String car_factory;
    String cm_car;
    List<String> cm_models;
    @BindView(R.id.rv_select_year)
    RecyclerView rvData;
    @BindView(R.id.iv_car_title)
    TextView ivCarTitle;
    @BindView(R.id.iv_car_img)
    ImageView ivCarImg;
    @BindView(R.id.tv_car_title1)
    TextView tvCarTitle1;
    private ClientSelectEngineDisplacementAdapter mAdapter;

    /**
     * Restyles the shared title bar for a dark page: white bold title, white back icon, black bar
     * and no top line.
     */
    void initTitleBarStyle() {
        setTitleText("选择车型");
        titleText.setTextColor(getResources().getColor(R.color.common_color_white));  //设置文本颜色
        titleText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD)); //设置为粗体：Typeface.BOLD 正常显示：Typeface.NORMAL 使用系统默认的样式：Typeface.DEFAULT
        logoView.setImageResource(R.drawable.icon_broker_navigation_back_white);  //设置返回键图标
        mTitlebar.setBackgroundResource(R.color.common_color_black);  //设置标题背景色
        setTopLineGone();//隐藏透明线
    }

    /**
     * The status bar is painted black to match the title bar, then QMUI's dark status-bar mode is
     * applied.
     */
    @Override
    protected void initStatusBar() {
        StatusBarUtil.setColorForSwipeBack(this, getResources().getColor(R.color.common_color_black), 0);
        QMUIStatusBarHelper.setStatusBarDarkMode(this);
    }

    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_client_select_engine_displacement);
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        initTitleBarStyle();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rvData.setLayoutManager(linearLayoutManager);
        // Converts 0.5 dp to pixels for the divider, for example about 1 px at 2x density. The
        // divider is drawn in the client background colour between rows.
        int dividerHeight = ScreenUtil.dip2px(this, 0.5f);
        RecycleViewDivider divider = new RecycleViewDivider(this, LinearLayoutManager.VERTICAL,
                dividerHeight, getResources().getColor(R.color.bg_client_color));
        rvData.addItemDecoration(divider);

        // The adapter takes cm_models as it stands after injection, so its rows are exactly those
        // strings in that order.
        mAdapter = new ClientSelectEngineDisplacementAdapter(cm_models);
        rvData.setAdapter(mAdapter);
        // A tap sends brand, factory, car, image and the tapped model string to the
        // production-year route. This screen stays open beneath it.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            String model = mAdapter.getItem(position);
            ARouter.getInstance().build("/client/mycar/ClientSelectProductionYearActivity")
                    .withString("cm_brand", cm_brand)
                    .withString("car_factory", car_factory)
                    .withString("cm_car", cm_car)
                    .withString("img", img)
                    .withString("model", model)
                    .navigation();
        });
        ivCarTitle.setText(cm_brand);
        tvCarTitle1.setText(car_factory);
        // loadBaseData only binds the base view because the rows arrived with the route and
        // nothing is requested.
        loadBaseData();
    }

    @Override
    public void loadBaseData() {
        bindBaseView();
    }

    /**
     * Finishes this activity whenever a SelectCarInfoEvent is delivered. The production-year
     * screen reacts to the same event in the same way.
     */
    @Subscribe
    public void onSelectCarInfoEvent(SelectCarInfoEvent event) {
        finish();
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
