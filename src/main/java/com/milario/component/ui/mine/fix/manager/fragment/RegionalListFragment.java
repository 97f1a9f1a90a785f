/*
 * Shows a paged list of regional managers for a single order type, with pull-to-refresh and paging
 * driven by the adapter. newInstance stores the order type in the arguments. initView binds the
 * views, registers with EventBus, and sets up the refresh layout and the recycler view; the
 * recycler setup also reads the order type at its end. Every load goes through the presenter's
 * managerList(orderType, page), and results arrive in managerListSuccess, which replaces the list
 * for page 1 and appends for later pages. Tapping a row or one of its count areas opens a detail
 * or statistics screen through ARouter, and a PartnerCheck event reloads from page 1.
 */
package com.milario.component.ui.mine.fix.manager.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.milario.R;
import com.milario.common.base.BaseFragment;
import com.milario.component.event.BaseEvent;
import com.milario.component.ui.mine.fix.manager.adapter.ManagerListAdapter;
import com.milario.component.ui.mine.fix.manager.model.entity.ManagerChildEntity;
import com.milario.component.ui.mine.fix.manager.model.entity.ManagerEntity;
import com.milario.component.ui.mine.fix.manager.presenter.RegionalListPresenter;
import com.milario.component.ui.mine.fix.manager.view.IRegionalListView;
import com.milario.uistatus.UiStatusController;
import com.milario.utils.FixValues;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class RegionalListFragment extends BaseFragment<RegionalListPresenter, IRegionalListView> implements IRegionalListView {

    @BindView(R.id.ll_item)
    LinearLayout llItem;
    @BindView(R.id.regional_refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.regional_rv_data)
    RecyclerView brokerRvData;

    private ManagerListAdapter mManagerAdapter;
    /**
     * The default -1 is replaced by the argument value at the end of initRecyclerView.
     */
    public int orderType = -1;
    /**
     * 1-based page of the latest request. Refresh, initVisibleData and PartnerCheck events all
     * reset it to 1.
     */
    public int page = 1;
    /**
     * Last page number reported by the server. It stays 0 until a non-empty response arrives, so
     * load-more ends at once until then.
     */
    private int last_page;

    /**
     * The order type must be passed here, because initRecyclerView reads it back from the
     * arguments.
     */
    public static BaseFragment newInstance(int type,int index) {
        RegionalListFragment fragment = new RegionalListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("orderType", type);
        bundle.putInt("index", index);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends the EventBus subscription started in initView.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this, mRootView);
        initUiStatus(llItem);
        EventBus.getDefault().register(this);
        initRefreshLayout();
        initRecyclerView();
    }

    @Override
    protected void initVisibleData() {
        // Skipped while mPresenter is null; otherwise the list always restarts from page 1.
        if (null != mPresenter) {
            page = 1;
            mPresenter.managerList(orderType, page);
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_regional_list;
    }


    @Override
    protected void initData() {

    }

    @Override
    protected Class getPresenterClass() {
        return RegionalListPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IRegionalListView.class;
    }


    private void initRefreshLayout() {
        refreshLayout.setRefreshHeader(new ClassicsHeader(getContext()).setDrawableArrowSize(12).setPrimaryColorId(R.color.transparent).setAccentColorId(R.color.color_225CF0).setEnableLastTime(false));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getContext()).setDrawableArrowSize(12).setPrimaryColorId(R.color.color_FF4949).setAccentColorId(R.color.color_C7C7CE));
        refreshLayout.setEnableLoadMore(false);//使用BRVA更新装载更多时就不用刷新加载更多了。
        refreshLayout.setEnableOverScrollBounce(false);
        refreshLayout.setEnableOverScrollDrag(false);
        // Pull-to-refresh restarts from page 1; managerListSuccess then replaces the data and
        // stops the refresh animation.
        refreshLayout.setOnRefreshListener(refreshLayout1 -> {
            page = 1;
            mPresenter.managerList(orderType, page);
        });

    }


    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        //设置LinearLayoutManager的方向
        linearLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        //设置recyclerView的布局方式
        brokerRvData.setLayoutManager(linearLayoutManager);
        mManagerAdapter = new ManagerListAdapter(getContext());
        brokerRvData.setAdapter(mManagerAdapter);

        //设置空视图
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.view_empty_no_shop_list, null);
        TextView txt = view.findViewById(R.id.view_empty_no_shop_txt);
        ImageView img = view.findViewById(R.id.view_empty_no_shop_img);
        Picasso.with(getContext()).load(R.drawable.manager_no_list).into(img);
        txt.setText("暂无区域经理");
        mManagerAdapter.setEmptyView(view);

        // Rows whose type is partner, ignoring case, open partner details; every other type opens
        // the manager info screen. Both screens receive the whole entity.
        mManagerAdapter.setOnItemClickListener(((adapter, view1, position) -> {
            ManagerChildEntity entity = mManagerAdapter.getItem(position);
            if ("partner".equalsIgnoreCase(entity.type)){
                ARouter.getInstance()
                        .build("/component/ui/mine/fix/manager/main/RegionalPartnerDetailActivity")
                        .withObject("entity", entity)
                        .navigation();
            }else{
                ARouter.getInstance()
                        .build("/component/ui/mine/fix/manager/main/RegionalInfoActivity")
                        .withObject("entity", entity)
                        .navigation();
            }



        }));

        //条目中点击回调
        mManagerAdapter.setOnItemChildClickListener((adapter, view1, position) -> {
            // The clicked child view's id picks the statistics screen. Each screen gets the row's
            // id through fixStr, and only the order screen also gets weifu 1.
            ManagerChildEntity entity = mManagerAdapter.getItem(position);
            switch (view1.getId()) {
                case R.id.ll_order_num:
                    //订单统计
                    ARouter.getInstance()
                            .build("/component/ui/mine/fix/manager/main/RegionalOrderStatisticsActivity")
                            .withString("mid", FixValues.fixStr(entity.id))
                            .withInt("weifu", 1)
                            .navigation();
                    break;
                case R.id.shop_count:
                    //店铺统计
                    ARouter.getInstance()
                            .build("/component/ui/mine/fix/manager/main/RegionalFactoryStatisticsActivity")
                            .withString("mid", FixValues.fixStr(entity.id))
                            .navigation();
                    break;
                case R.id.partner_count:
                    //合伙人
                    ARouter.getInstance()
                            .build("/component/ui/mine/fix/manager/main/RegionalPartnerActivity")
                            .withString("mid", FixValues.fixStr(entity.id))
                            .navigation();
                    break;
            }
        });

        // Example: with last_page 3, scrolling down at page 1 requests page 2, then page 3; at
        // page 3 the check ends loading without a request.
        mManagerAdapter.setOnLoadMoreListener(() -> {
            if (last_page <= page) {
                mManagerAdapter.loadMoreEnd();
            } else {
                page = page + 1;
                mPresenter.managerList(orderType, page);
            }
        }, brokerRvData);
        // Replaces the default -1 with the type given to newInstance.
        orderType = getArguments().getInt("orderType");
    }

    @Override
    public void managerListSuccess(ManagerEntity entity) {
        // Stops the pull-to-refresh animation whether or not the response has data.
        refreshLayout.finishRefresh();
        // A null response, last_page 0 or no rows counts as empty. On page 1 the list is cleared
        // so the empty view shows; on later pages load-more is closed.
        if (null == entity
                || entity.last_page == 0
                || null == entity.data || entity.data.size() == 0) {
            if (page == 1) {
                mManagerAdapter.setNewData(new ArrayList<>());
                bindUiStatus(UiStatusController.CONTENT);
            } else {
                mManagerAdapter.loadMoreEnd();
            }
            return;
        }

        bindUiStatus(UiStatusController.CONTENT);
        last_page = entity.last_page;
        // Load-more stays on only while pages remain: page 1 of 3 enables it, and page 3 of 3
        // disables it.
        if (last_page <= page) {
            mManagerAdapter.setEnableLoadMore(false);
        } else {
            mManagerAdapter.setEnableLoadMore(true);
        }

        if (page == 1) {
            mManagerAdapter.setNewData(entity.data);
        } else {
            mManagerAdapter.addData(entity.data);
            mManagerAdapter.loadMoreComplete();
        }
    }


    /**
     * Any PartnerCheck event posted on the default EventBus reloads every registered instance of
     * this list from page 1.
     */
    @Subscribe
    public void changed(BaseEvent.PartnerCheck entity) {
        if (null != mPresenter) {
            page = 1;
            mPresenter.managerList(orderType, page);
        }
    }


}
