/*
 * Lets the user pick car series for the brand passed in by route and submit the picks. initViews
 * binds views, fills the route fields, builds the list and the top-right select-all toggle, then
 * requests the series list by id. When that list arrives, setCarCarm shows it and requests a
 * second list by the same id, which setBrandToModel hands to the adapter as the selection. The
 * isAll flag and the right-hand label are re-synced after item taps, toggle presses and that
 * preselection. Submitting sends the route values and selected items to the presenter, and success
 * posts a change event and returns to the maintenance list screen.
 */
package com.milario.component.ui.mine.fix.factorie.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.common.tools.ActivityTack;
import com.milario.component.event.BaseEvent;
import com.milario.component.ui.mine.fix.factorie.adapter.FactorieMySelectCarSeriesAdapter;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieCarSeriesEntity;
import com.milario.component.ui.mine.fix.factorie.presenter.FactorieMySelectCarSeriesPresenter;
import com.milario.component.ui.mine.fix.factorie.view.IFactorieMySelectCarSeriesView;
import com.milario.component.widget.RecycleViewDivider;
import com.jakewharton.rxbinding2.view.RxView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

/**
 * @describe 车型选择车系名称
 */
public class FactorieMySelectCarSeriesActivity extends BaseActivity<FactorieMySelectCarSeriesPresenter, IFactorieMySelectCarSeriesView> implements IFactorieMySelectCarSeriesView {

    @BindView(R.id.rv_select_vehicle)
    RecyclerView rvSelectVehicle;
    @BindView(R.id.iv_car_img)
    ImageView ivCarImg;
    @BindView(R.id.iv_car_title)
    TextView ivCarTitle;
    @BindView(R.id.tv_submit_select)
    TextView tvSubmitSelect;
    //全选标志
    boolean isAll = false;
    // 由路由参数注入
    int id;
    String brandname;
    String qiniu;
    String initial;
    /**
     * Right-hand title-bar label, looked up in initRight; item taps and setBrandToModel write to
     * it, so it must be found first.
     */
    TextView mRightTxt;
    private FactorieMySelectCarSeriesAdapter mAdapter;

    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_factorie_my_select_car_series);
        ButterKnife.bind(this);
        // Fills id, brandname, qiniu and initial; this must run before loadBaseData and the brand
        // title below, which read them.
        ARouter.getInstance().inject(this);
        setTitleText("选择车型");
        // The toggle's handler uses mAdapter only when pressed, so creating the adapter after this
        // call is fine.
        initRight();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvSelectVehicle.setLayoutManager(layoutManager);
        // Draws a divider half a dip tall between rows.
        RecycleViewDivider divider = new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, dip2px(0.5f),
                getResources().getColor(R.color.bg_client_color));
        rvSelectVehicle.addItemDecoration(divider);
        mAdapter = new FactorieMySelectCarSeriesAdapter();
        rvSelectVehicle.setAdapter(mAdapter);
        // After toggling the tapped row, isAll is recomputed: false with a select-all label when
        // the adapter reports nothing selected, otherwise true with a cancel label. So with one of
        // five rows chosen, isAll is true, and the next toggle press sets it false and clears
        // every row.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            mAdapter.setSelectItem(position);
            if (mAdapter.getNoSeletItem()) {
                isAll = false;
                mRightTxt.setText("全选");
            } else {
                isAll = true;
                mRightTxt.setText("取消选择");
            }
        });
        loadBaseData();
        ivCarTitle.setText(brandname);
        // throttleFirst drops clicks within one second of a handled one, so a double tap sends a
        // single submit request.
        addDisposable(RxView.clicks(tvSubmitSelect)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                    // The payload repeats the route values unchanged and adds the adapter's
                    // current selection under "items".
                    Map<String, Object> map = new HashMap<>();
                    map.put("id", id);
                    map.put("brandname", brandname);
                    map.put("qiniu", qiniu);
                    map.put("initial", initial);
                    map.put("items", mAdapter.getSeletItem());
                    mPresenter.meAddPinpai(map);
                }));

    }

    /**
     * Sets up the title bar's right word as a select-all switch that flips isAll and applies it to
     * every row.
     */
    private void initRight() {
        mRightTxt = rightLayout.findViewById(R.id.base_right_word);
        mRightTxt.setPadding(0, dip2px(11), dip2px(11), dip2px(11));
        mRightTxt.setVisibility(View.VISIBLE);
        mRightTxt.setText("全选");
        mRightTxt.setTextColor(getResources().getColor(R.color.color_225CF0));
        mRightTxt.setOnClickListener(view -> {
            isAll = !isAll;
            if (isAll) {
                mRightTxt.setText("取消选择");
            } else {
                mRightTxt.setText("全选");
            }
            mAdapter.setAllSelectItem(isAll);
        });
    }

    @Override
    public void loadBaseData() {
        mPresenter.getCarCarm(id);
    }

    @Override
    protected Class getPresenterClass() {
        return FactorieMySelectCarSeriesPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IFactorieMySelectCarSeriesView.class;
    }

    @Override
    public void setCarCarm(List<FactorieCarSeriesEntity> entity) {
        // The selection request starts only after the series list has arrived, and the list is
        // handed to the adapter right after the call.
        mPresenter.brandToModel(id);
        mAdapter.setNewData(entity);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void meAddPinpaiSuccess() {
        // Posts the change event first, then closes every screen above the maintenance list, and
        // then closes this one.
        EventBus.getDefault().post(new BaseEvent.FactoryChangeCar());
        ActivityTack.getInstanse().popUntilActivity(FactorieVehicleMaintenanceListActivity.class);
        finish();
    }

    @Override
    public void setBrandToModel(List<FactorieCarSeriesEntity> item) {
        // Marks the returned items as selected, then updates isAll and the label as an item tap
        // does.
        mAdapter.setSelectData(item);
        if (mAdapter.getNoSeletItem()) {
            isAll = false;
            mRightTxt.setText("全选");
        } else {
            isAll = true;
            mRightTxt.setText("取消选择");
        }
    }
}
