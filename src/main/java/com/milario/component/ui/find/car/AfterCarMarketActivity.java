/*
 * Lists after-market car service packages in a vertical list and opens a detail screen when one is
 * tapped. initViews sets the layout and binds views, then switches off pull-to-refresh and
 * load-more. It builds the list and finally calls loadBaseData, which asks the presenter for the
 * packages. The presenter answers through loadInfoSuccess, which hands the entries to the adapter.
 * Tapping a row routes to the detail screen with that row's id as the "id" extra.
 */
package com.milario.component.ui.find.car;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.component.adapter.AfterCarMarketAdapter;
import com.milario.model.entity.CarEntity;
import com.milario.model.entity.CarListEntity;
import com.milario.presenter.find.car.AfterCarMarketPresenter;
import com.milario.view.find.car.IAfterCarMarketView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 汽车后市场
 */
public class AfterCarMarketActivity extends BaseActivity<AfterCarMarketPresenter, IAfterCarMarketView> implements IAfterCarMarketView {
    @BindView(R.id.after_car_refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.after_car_recycler_view)
    RecyclerView mRecyclerView;
    /**
     * Created in initRecyclerView; loadInfoSuccess replaces its contents with each non-empty
     * response.
     */
    AfterCarMarketAdapter mAdapter;


    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_after_car_market);
        // Binding follows setAbContentView so the bound ids exist, and initRefresh and
        // initRecyclerView below read these bound fields.
        ButterKnife.bind(this);
        setTitleText("汽车后市场");
        initRefresh();
        initRecyclerView();
        // Runs last so the adapter already exists when the presenter delivers data to
        // loadInfoSuccess.
        loadBaseData();
    }

    @Override
    public void loadBaseData() {
        super.loadBaseData();
        mPresenter.loadCarInfo();
    }


    @Override
    protected Class getPresenterClass() {
        return AfterCarMarketPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IAfterCarMarketView.class;
    }

    /**
     * 初始化刷新组件
     */
    private void initRefresh() {
        //设置是否启用上拉加载功能
        mRefreshLayout.setEnableLoadMore(false);
        //设置是否启用下拉刷新功能
        mRefreshLayout.setEnableRefresh(false);
        //设置本控件的回弹效果是否启用越界回弹
        mRefreshLayout.setEnableOverScrollBounce(true);
        //设置本控件的越界拖动是否启用
        mRefreshLayout.setEnableOverScrollDrag(true);
    }

    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setHasFixedSize(true);
        mAdapter = new AfterCarMarketAdapter(this);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        // Rows fade in, and the animation plays only the first time each position is shown, not on
        // every scroll back.
        mAdapter.isFirstOnly(true);

        //设置空页面
        View emptyView = LayoutInflater.from(this).inflate(R.layout.view_empty, null);
        TextView emptyTv = emptyView.findViewById(R.id.empty_tv);
        emptyTv.setText("暂无可选套餐~");
        mAdapter.setEmptyView(emptyView);

        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Any exception from the item lookup or the routing call is dropped, so a failed tap
            // does nothing instead of crashing.
            try {
                CarEntity data = mAdapter.getItem(position);
                ARouter.getInstance()
                        .build("/local/CarMarketDetailActivity")
                        .withString("id", data.id)
                        .navigation();
            } catch (Exception ignored) {
            }
        });
    }

    @Override
    public void loadInfoSuccess(CarListEntity data) {
        // A null response or an empty list leaves the current adapter data untouched, so on first
        // load the empty view remains; a non-empty list replaces whatever was shown.
        if (data != null) {
            if (!data.list.isEmpty()) {
                mAdapter.setNewData(data.list);
            }
        }
    }
}
