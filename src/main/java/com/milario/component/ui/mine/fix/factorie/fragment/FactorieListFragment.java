/*
 * Shows a two-column grid of goods handed in through the fragment arguments, with no presenter and
 * no network request. initData reads the serialized list into datas; initVisibleData pushes it
 * into the adapter and marks the status as content. Tapping a card opens the goods detail screen,
 * and the add-to-cart button opens the specification picker for that good.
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
import com.milario.component.ui.mine.fix.factorie.adapter.FactorieHomeGoodAdapter;
import com.milario.component.ui.mine.fix.factorie.entity.FctorieInventoryGetGoodEntity;
import com.milario.uistatus.UiStatusController;
import com.socks.library.KLog;

import java.util.ArrayList;

public class FactorieListFragment extends BaseFragment {

    /**
     * The list goes into the arguments as a Serializable, so it is restored with the fragment;
     * initData reads it back under the same "list" key.
     */
    public static BaseFragment newInstance(ArrayList<FctorieInventoryGetGoodEntity.GoodBean> goods) {
        BaseFragment fragment = new FactorieListFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("list",goods);
        fragment.setArguments(bundle);
        return fragment;
    }

    @BindView(R.id.rv_good_list)
    RecyclerView rvData;
    @BindView(R.id.ll_item)
    LinearLayout llItem;
    /**
     * Goods shown by the grid, set only from the arguments in initData.
     */
    ArrayList<FctorieInventoryGetGoodEntity.GoodBean> datas;
    FactorieHomeGoodAdapter homeGoodAdapter;

    @Override
    protected void initUiStatus(View ui) {
        // Any exception while binding the status controller is printed and swallowed, so the
        // fragment still loads without status handling.
        try {
            mUiStatusController = UiStatusController.get().bind(ui);
            // Retry clicks and NETWORK_ERROR, LOAD_ERROR and EMPTY_DATA all redisplay the list
            // passed in through the arguments. No request is made.
            mUiStatusController.setListener(UiStatusController.NETWORK_ERROR, (type, controller, uiView) -> initVisibleData())
                    .setOnCompatRetryListener((uiType, clickType, controller, uiView) -> initVisibleData())
                    .setListener(UiStatusController.LOAD_ERROR, (type, controller, uiView) -> initVisibleData())
                    .setListener(UiStatusController.EMPTY_DATA, (type, controller, uiView) -> initVisibleData());
        } catch (Exception E) {
            E.printStackTrace();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_factorie_home_list;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this, mRootView);
        // The status container must be bound before the adapter is built, and the adapter must
        // exist before initVisibleData can show anything.
        initUiStatus(llItem);
        initDataAdapter();
    }

    @Override
    protected void initData() {
        datas = (ArrayList<FctorieInventoryGetGoodEntity.GoodBean>) getArguments().getSerializable("list");
    }

    @Override
    protected void initVisibleData() {
        // Does nothing until initDataAdapter has created the adapter, and relies on initData
        // having already stored datas.
        if (homeGoodAdapter != null) {
            KLog.e(datas.size());
            homeGoodAdapter.setNewData(datas);
            // Switches the status to content even when datas is empty.
            bindUiStatus(UiStatusController.CONTENT);
        }
    }

    /**
     * Both class hooks return null, so no presenter or view interface is attached to this
     * fragment.
     */
    @Override
    protected Class getPresenterClass() {
        return null;
    }

    @Override
    protected Class getViewClass() {
        return null;
    }

    private void initDataAdapter() {
        GridLayoutManager manager;
        rvData.setLayoutManager(manager = new GridLayoutManager(getContext(), 2));
        // Built with no data; rows appear only when initVisibleData calls setNewData.
        rvData.setAdapter(homeGoodAdapter = new FactorieHomeGoodAdapter(null));
        homeGoodAdapter.setOnItemClickListener((adapter, view, position) -> {
            FctorieInventoryGetGoodEntity.GoodBean item = homeGoodAdapter.getItem(position);
            // Passes the whole good object and its grid position to the detail screen, opened with
            // the open and out transitions.
            ARouter.getInstance()
                    .build("/factorie/FactoryGoodsDetailActivity")
                    .withObject("goods", item)
                    .withInt("position",position)
                    .withTransition(R.anim.activity_open, R.anim.activity_out)
                    .navigation(getContext());
        });
        homeGoodAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            FctorieInventoryGetGoodEntity.GoodBean item = homeGoodAdapter.getItem(position);
            switch (view.getId()) {
                // The add-to-cart icon opens the specification picker with only the good's id.
                // Other child views fall through to default and do nothing.
                case R.id.iv_factorie_add_car://加车
                    FctorieInventoryGetGoodEntity.GoodBean item1 = homeGoodAdapter.getItem(position);
                    ARouter.getInstance()
                            .build("/factorie/inventory/FactorieSelectSpecificationsActivity")
                            .withInt("goodId",item1.id)
                            .withTransition(R.anim.activity_open, R.anim.activity_out)
                            .navigation();
                    break;

                default:
                    break;
            }
        });
    }

}
