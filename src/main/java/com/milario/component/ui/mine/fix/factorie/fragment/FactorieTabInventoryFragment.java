/*
 * Shows an inventory menu as a two-column grid whose entries depend on the user info the presenter
 * loads. initView binds the views, sizes a spacer to the status bar and sets up the grid and its
 * click handler. initData asks the presenter for user info, and meUserInfoSuccess fills the
 * adapter with either two replenishment entries or four statistics and checking entries. Clicks
 * are routed by comparing each entry's title text, so titles built in meUserInfoSuccess must match
 * those in the click handler exactly.
 */
package com.milario.component.ui.mine.fix.factorie.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.milario.R;
import com.milario.common.base.BaseFragment;
import com.milario.component.ui.mine.fix.factorie.FactorieHomeActivity;
import com.milario.component.ui.mine.fix.factorie.adapter.FactorieTabInventoryAdapter;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieMeUserInfoEntity;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieTabInventoryEntity;
import com.milario.component.ui.mine.fix.factorie.presenter.FactorieTabInventoryPresenter;
import com.milario.component.ui.mine.fix.factorie.view.IFactorieTabInventoryView;

import java.util.ArrayList;
import java.util.List;

public class FactorieTabInventoryFragment extends BaseFragment<FactorieTabInventoryPresenter, IFactorieTabInventoryView>
        implements IFactorieTabInventoryView {


    @BindView(R.id.rv_data)
    RecyclerView rvData;
    @BindView(R.id.ll_item)
    LinearLayout llItem;
    /**
     * Spacer view whose height is set at runtime in initView to the status bar height.
     */
    @BindView(R.id.status_bar_height)
    View mStatusBarHeight;

    FactorieTabInventoryAdapter mAdapter;
    /**
     * Read from the "weifu" argument in initView, defaulting to 0; the menu choice in
     * meUserInfoSuccess reads weifu from the server response instead.
     */
    int weifu;

    public static BaseFragment newInstance() {
        return new FactorieTabInventoryFragment();
    }
    /**
     * Stores the value under the key "weifu" that initView reads back; the no-argument overload
     * sets no arguments, so weifu stays 0.
     */
    public static BaseFragment newInstance(int weifu) {
        FactorieTabInventoryFragment fragment = new FactorieTabInventoryFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("weifu", weifu);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView() {

        // Binding must happen first, because the fields used below are null until ButterKnife
        // fills them from mRootView.
        ButterKnife.bind(this, mRootView);
        initUiStatus(llItem);

        // Arguments are null when the no-argument newInstance was used, leaving weifu at its
        // default 0.
        if (getArguments() != null) {
            weifu = getArguments().getInt("weifu", 0);
        }

        // The spacer takes the full screen width and exactly the status bar height returned by
        // FactorieHomeActivity.getStatusBarHeight.
        int width = getResources().getDisplayMetrics().widthPixels;
        int statusBarHeight = FactorieHomeActivity.getStatusBarHeight(getActivity());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, statusBarHeight);
        mStatusBarHeight.setLayoutParams(params);

        initRecyclerView();
    }

    private void initRecyclerView() {

        // Two columns laid out vertically: the four-entry menu fills two rows of two, the
        // two-entry menu a single row.
        GridLayoutManager manager = new GridLayoutManager(getContext(), 2);
        manager.setOrientation(RecyclerView.VERTICAL);
        rvData.setLayoutManager(manager);

        // The adapter starts empty and is only created here, so meUserInfoSuccess, which calls
        // mAdapter.setNewData, depends on initView having run first.
        mAdapter = new FactorieTabInventoryAdapter();
        rvData.setAdapter(mAdapter);

        // Menu items are dispatched by their title text
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // position indexes the adapter's current list, which setNewData replaces wholesale.
            FactorieTabInventoryEntity entity = mAdapter.getData().get(position);
            if ("入库统计".equalsIgnoreCase(entity.title)) {
                ARouter.getInstance().build("/factorie/inventory/FactorieWarehousingStatisticsActivity").navigation();
            } else if ("出库统计".equalsIgnoreCase(entity.title)) {
                // Unlike the other routes, this one passes an int extra "statistics" with value 1
                // to the target screen.
                ARouter.getInstance().build("/factorie/inventory/FactorieOutboundStatisticsActivity")
                        .withInt("statistics", 1)
                        .navigation();
            } else if ("亏损统计".equalsIgnoreCase(entity.title)) {
                // The loss statistics entry shows a toast message and opens no screen.
                toast("此功能开发中");
            } else if ("库存盘点".equalsIgnoreCase(entity.title)) {
                ARouter.getInstance().build("/factorie/inventory/FactorieInventoryCheckingActivity").navigation();
            } else if ("申请补货".equalsIgnoreCase(entity.title)) {
                ARouter.getInstance().build("/factorie/inventory/FactorieApplyReplenishmentActivity").navigation();
            } else if ("补货订单".equalsIgnoreCase(entity.title)) {
                ARouter.getInstance().build("/factorie/inventory/FactorieReplenishmentOrdersActivity").navigation();
            }
        });
    }

    @Override
    protected void initData() {
        // The request's result comes back through meUserInfoSuccess; with no presenter the grid
        // stays empty.
        if (mPresenter != null) {
            mPresenter.meUserInfo();
        }
    }

    @Override
    protected Class getPresenterClass() {
        return FactorieTabInventoryPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IFactorieTabInventoryView.class;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_factorie_tab_inventory;
    }

    @Override
    public void meUserInfoSuccess(FactorieMeUserInfoEntity factorieMeUserInfoEntity) {
        // A weifu of exactly 1 gives the two replenishment entries; any other value, such as 0,
        // gives the four statistics and checking entries.
        if (factorieMeUserInfoEntity.res.weifu == 1) {
            List<FactorieTabInventoryEntity> factorieTabInventoryEntityList = new ArrayList<>();

            FactorieTabInventoryEntity applyReplenishmentEntity =
                    new FactorieTabInventoryEntity("申请补货", "Apply for replenishment", R.drawable.icon_new_factorie_view_replenishment);
            factorieTabInventoryEntityList.add(applyReplenishmentEntity);

            FactorieTabInventoryEntity applyReplenishmentEntityss =
                    new FactorieTabInventoryEntity("补货订单", "Replenishment Orders", R.drawable.icon_new_factorie_replenishment_orders);
            factorieTabInventoryEntityList.add(applyReplenishmentEntityss);

            // setNewData replaces the whole list, so a repeated user-info response redraws the
            // menu rather than adding duplicate entries.
            mAdapter.setNewData(factorieTabInventoryEntityList);

        } else {
            List<FactorieTabInventoryEntity> factorieTabInventoryEntityList = new ArrayList<>();

            FactorieTabInventoryEntity warehousingStatisticsEntity =
                    new FactorieTabInventoryEntity("入库统计", "Storage statistics", R.drawable.icon_new_factorie_storage);
            factorieTabInventoryEntityList.add(warehousingStatisticsEntity);

            FactorieTabInventoryEntity outboundStatisticsEntity =
                    new FactorieTabInventoryEntity("出库统计", "Outbound statistics", R.drawable.icon_new_factorie_storage_backup);
            factorieTabInventoryEntityList.add(outboundStatisticsEntity);

            FactorieTabInventoryEntity lossStatisticsEntity =
                    new FactorieTabInventoryEntity("亏损统计", "Loss statistics", R.drawable.icon_new_factorie_loss_statistics);
            factorieTabInventoryEntityList.add(lossStatisticsEntity);

            FactorieTabInventoryEntity inventoryCheckingEntity =
                    new FactorieTabInventoryEntity("库存盘点", "Inventory checking", R.drawable.icon_new_factorie_stock);
            factorieTabInventoryEntityList.add(inventoryCheckingEntity);

            mAdapter.setNewData(factorieTabInventoryEntityList);
        }
    }
}
