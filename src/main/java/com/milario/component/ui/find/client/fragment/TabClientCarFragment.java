/*
 * Shows the user's cars as a paged list with pull-to-refresh, delete, set-default and add actions,
 * and opens a car's info screen when a row is tapped. Every load goes through
 * mPresenter.getCarlist with the page counter. setCarlist replaces the list on page 1, appends on
 * later pages and stores lastPage for load-more. Delete and set-default results return to
 * carSuccess and setDefaultSuccess; each posts a SelectCarEvent, and then the first removes the
 * row locally while the second reloads page 1. An AddCarEvent only sets a flag, so the next
 * onResume reloads page 1.
 */
package com.milario.component.ui.find.client.fragment;

import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.milario.R;
import com.milario.common.base.BaseFragment;
import com.milario.common.widget.bar.QMUIStatusBarHelper;
import com.milario.component.ui.find.client.adapter.ClientManagementVehicleModelsAdapter;
import com.milario.component.ui.find.client.model.entity.CarInfoEntity;
import com.milario.component.ui.find.client.model.entity.CarlistEntity;
import com.milario.component.ui.find.client.model.event.AddCarEvent;
import com.milario.component.ui.find.client.model.event.SelectCarEvent;
import com.milario.component.ui.find.client.presenter.TabClientCarFragmentPresenter;
import com.milario.component.ui.find.client.view.ITabClientCarFragmentView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class TabClientCarFragment extends
        BaseFragment<TabClientCarFragmentPresenter, ITabClientCarFragmentView>
        implements ITabClientCarFragmentView {

    @BindView(R.id.client_ll_item)
    LinearLayout clientLlItem;
    @BindView(R.id.client_status_bar_height)
    View clientStatusBarHeight;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_data)
    RecyclerView rvData;
    @BindView(R.id.ll_add_my_car)
    LinearLayout llAddCarView;
    private ClientManagementVehicleModelsAdapter mAdapter;

    public static BaseFragment newInstance() {
        return new TabClientCarFragment();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_client_car;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this, mRootView);
        EventBus.getDefault().register(this);
        initUiStatus(clientLlItem);
        //获取屏幕宽度
        DisplayMetrics dm = getResources().getDisplayMetrics();
        int mScreenWidth = dm.widthPixels;
        int statusBarHeight = QMUIStatusBarHelper.getStatusbarHeight(getActivity());
        //设置虚拟状态栏的宽度和状态栏高度一致
        LinearLayout.LayoutParams layoutParams =
                new LinearLayout.LayoutParams(mScreenWidth, statusBarHeight);
        // New layout params replace the ones from XML, so the placeholder's width and height come
        // only from these values.
        clientStatusBarHeight.setLayoutParams(layoutParams);
        refreshLayout.setRefreshHeader(
                new ClassicsHeader(getContext()).setDrawableArrowSize(12)
                        .setPrimaryColorId(R.color.transparent).setAccentColorId(R.color.color_C7C7CE)
                        .setEnableLastTime(false));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getContext()).setDrawableArrowSize(12)
                .setPrimaryColorId(R.color.color_FF4949)
                .setAccentColorId(R.color.color_C7C7CE));
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableOverScrollBounce(false);
        refreshLayout.setEnableOverScrollDrag(false);
        refreshLayout.setOnRefreshListener((refreshLayout) -> {
            // Without a presenter, a pull requests nothing.
            if (mPresenter != null) {
                page = 1;
                mPresenter.getCarlist(page);
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvData.setLayoutManager(layoutManager);

        mAdapter = new ClientManagementVehicleModelsAdapter();
        rvData.setAdapter(mAdapter);
        // The empty view has its own add button with the same route as llAddCarView, so an add
        // action stays available when setCarlist hides llAddCarView.
        View emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.view_client_empty_car, null);
        TextView addCar = emptyView.findViewById(R.id.ll_add_my_car);
        addCar.setOnClickListener(v -> ARouter.getInstance().build("/client/mycar/ClientAddCarActivity").navigation());
        mAdapter.setEmptyView(emptyView);
        mAdapter.setOnLoadMoreListener(() -> {
            // Stops only when page equals lastPage. Example with lastPage 3: pages 2 and 3 are
            // requested, and the next scroll ends loading.
            if (page == lastPage) {
                mAdapter.loadMoreEnd(true);
                return;
            }
            page++;
            mPresenter.getCarlist(page);
        }, rvData);

        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            CarInfoEntity entity = mAdapter.getItem(position);
            // Child clicks are told apart by view id, and ids not listed here are ignored. Both
            // presenter calls carry the position, so their result callbacks act on the same row.
            switch (view.getId()) {
                case R.id.tv_car_delete:
                    mPresenter.cardeleted(entity.id, position);
                    break;
                case R.id.tv_set_default:
                    mPresenter.setCartypes(entity.id, position);
                    break;

            }
        });
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            CarInfoEntity entity = mAdapter.getItem(position);
            // The info screen receives both the car id and the whole entity object.
            ARouter.getInstance().build("/client/mycar/ClientCarInfoResultActivity")
                    .withInt("id", entity.id)
                    .withObject("entity", entity)
                    .navigation();
        });
    }

    @OnClick(R.id.ll_add_my_car)
    void onAddCar() {
        ARouter.getInstance().build("/client/mycar/ClientAddCarActivity")
                .navigation();
    }

    /**
     * Set by the AddCarEvent subscriber and cleared in setCarlist; while it is true, each onResume
     * reloads page 1.
     */
    boolean addCarSuccess = false;

    @Override
    public void onResume() {
        super.onResume();
        if (addCarSuccess) {
            page = 1;
            if (mPresenter != null) {
                mPresenter.getCarlist(page);
            }
        }
    }

    @Override
    protected void initData() {
        // Loads the first page once during setup; later reloads come from refresh, onResume and
        // setDefaultSuccess.
        page = 1;
        if (mPresenter != null) {
            mPresenter.getCarlist(page);
        }
    }

    @Override
    protected Class getPresenterClass() {
        return TabClientCarFragmentPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return ITabClientCarFragmentView.class;
    }

    private int page = 1;
    /**
     * Stays 0 until the first setCarlist stores the response's last_page.
     */
    private int lastPage;

    @Override
    public void setCarlist(CarlistEntity entity) {
        // Cleared on any response, so a later onResume does not reload again.
        addCarSuccess = false;
        refreshLayout.finishRefresh();
        // The load-more state is decided before the empty check. Example: page 1 with last_page 1
        // ends load-more, while page 1 with last_page 2 enables it.
        lastPage = entity.last_page;
        if (page >= entity.last_page) {
            mAdapter.setEnableLoadMore(false);
            mAdapter.loadMoreEnd();
        } else {
            mAdapter.setEnableLoadMore(true);
            mAdapter.loadMoreComplete();
        }
        // An empty page adds nothing. On page 1 the list is cleared and the header add button is
        // hidden, leaving only the empty view's button.
        if (entity.data == null || entity.data.size() == 0) {
            if (page == 1) {
                mAdapter.setNewData(null);
                llAddCarView.setVisibility(View.GONE);
            }
            return;
        }
        if (page == 1) {
            mAdapter.setNewData(entity.data);
        } else {
            mAdapter.addData(entity.data);
        }
        // Any non-empty page shows the layout's add button again.
        llAddCarView.setVisibility(View.VISIBLE);
    }

    @Override
    public void carSuccess(int position) {
        //发送刷新事件
        EventBus.getDefault().post(new SelectCarEvent());
        // The row is removed locally instead of reloading, so page and lastPage keep their values.
        mAdapter.remove(position);
        try {
            // When the removed row was at the end of the list, the whole list is rebound.
            if (position >= mAdapter.getData().size()) {
                mAdapter.notifyDataSetChanged();
            }
            // With no cars left, the layout's add button is hidden, just as setCarlist does for an
            // empty first page.
            if (mAdapter.getData() == null || mAdapter.getData().size() == 0) {
                llAddCarView.setVisibility(View.GONE);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void setDefaultSuccess(int position) {
        //发送刷新事件
        EventBus.getDefault().post(new SelectCarEvent());
        // Unlike carSuccess, this reloads the list from page 1 instead of updating one row.
        page = 1;
        if (mPresenter != null) {
            mPresenter.getCarlist(page);
        }
    }

    @Subscribe
    public void addCarSuccess(AddCarEvent event) {
        // Only sets the flag; the reload happens in the next onResume.
        addCarSuccess = true;
    }
}
