/*
 * Shows one category's goods in a two-column staggered grid with paged loading, and opens a
 * product's detail screen on tap. newInstance puts the category id in the arguments, initData
 * reads it into cateid, and initVisibleData asks the presenter for the current page.
 * getHomeSuccess then replaces or appends data and decides whether more pages remain, assuming 10
 * items per page. A login-change event from EventBus resets to page 1 and reloads, so the fragment
 * registers in initView and unregisters in onDestroy.
 */
package com.milario.component.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.milario.R;
import com.milario.common.base.BaseFragment;
import com.milario.common.tools.ScreenUtil;
import com.milario.component.adapter.HomeAdapter;
import com.milario.component.event.BaseEvent;
import com.milario.component.widget.CustomLoadMoreView;
import com.milario.model.entity.HomeList;
import com.milario.presenter.home.MainListPresenter;
import com.milario.uistatus.UiStatusController;
import com.milario.utils.ActivityStartUtils;
import com.milario.view.home.IMainListView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MainListFragment extends BaseFragment<MainListPresenter, IMainListView> implements IMainListView{

    @BindView(R.id.rv_data)
    RecyclerView rvData;
    @BindView(R.id.ll_item)
    LinearLayout llItem;
    private HomeAdapter mAdapter;
    /**
     * Total item count from the last non-empty response. It is compared with page * 10 to decide
     * whether more pages exist.
     */
    private int mTotal;
    private int page =1;
    private String cateid;
    public static BaseFragment newInstance(String id,int index) {
        MainListFragment fragment = new MainListFragment();
        Bundle args = new Bundle();
        args.putString("id",id);
        args.putInt("index",index);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected void initUiStatus(View root_view) {
        try {
            mUiStatusController = UiStatusController.get().bind(root_view);
            mUiStatusController.setListener(UiStatusController.NETWORK_ERROR, (data, uiStatusController, view) -> {
                        initVisibleData();
                    }
            ).setOnCompatRetryListener((status, data, controller, clickedView) -> {
                        initVisibleData();
                    }
            ).setListener(UiStatusController.LOAD_ERROR, (data, uiStatusController, view) -> {
                initVisibleData();
            }).setListener(UiStatusController.EMPTY_DATA, (data, uiStatusController, view) -> {
                initVisibleData();
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this,mRootView);
        initUiStatus(llItem);
        EventBus.getDefault().register(this);
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2,StaggeredGridLayoutManager.VERTICAL);
        rvData.setLayoutManager(layoutManager);
        rvData.setHasFixedSize(false);
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        // Screen width minus a margin dimension, halved below for the two columns. Example: if
        // these come out as 1080 and 46, each column gets (1080 - 46) / 2 = 517.
        int cellWidth = ScreenUtil.getScreenWidth(getActivity()) - (int) getActivity().getResources().getDimension(R.dimen.mar_pad_len_46px);
        mAdapter = new HomeAdapter(getContext(), cellWidth / 2);
        rvData.setAdapter(mAdapter);
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        mAdapter.isFirstOnly(true);

        rvData.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // With GAP_HANDLING_NONE the grid does not fill gaps by itself, so span
                // assignments are invalidated on each scroll state change to let items reflow.
                StaggeredGridLayoutManager layoutManager= (StaggeredGridLayoutManager) rvData.getLayoutManager();
                layoutManager.invalidateSpanAssignments();
            }
        });


        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                HomeList.ListBean homeModel = mAdapter.getItem(position);
                // The item comes from the adapter's current data at the tapped position; its id
                // and groupstype go to the detail screen.
                ActivityStartUtils.startToGoodsDetail(homeModel.getId(), homeModel.groupstype);
            }
        });

        mAdapter.setOnLoadMoreListener(() -> {
            // Example: with a total of 25, the check at page 2 gives 20 < 25, so page 3 is
            // requested. At page 3, 30 >= 25 ends loading.
            if(mTotal<=page*10){
                mAdapter.loadMoreEnd();
            }else{
                page++;
                mPresenter.getHome(page,cateid);
            }
        }, rvData);
        mAdapter.setLoadMoreView(new CustomLoadMoreView.Builder(getContext()).setLoadEndText("已无更多商品").build());
    }

    @Override
    protected void initData() {
         cateid = getArguments().getString("id");
    }

    @Override
    protected void initVisibleData() {
        // Skipped while the presenter is null.
        if(mPresenter!=null) {
            mPresenter.getHome(page, cateid);
        }
    }



    @Override
    protected Class getPresenterClass() {
        return MainListPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IMainListView.class;
    }

    @Override
    public void getHomeSuccess(HomeList homeList) {
        // An empty response clears the list when on page 1, and only finishes the load-more
        // spinner on later pages.
        if(homeList==null||homeList.getList()==null||homeList.getList().size()==0){
            if(page==1){
                mAdapter.setNewData(null);
            }else{
                mAdapter.loadMoreComplete();
            }
        }else {
            mTotal= homeList.getTotal();
            // Repeats the load-more listener's page * 10 test as soon as the new total arrives.
            if(mTotal<=page*10){
                mAdapter.loadMoreEnd();
            }else{
                mAdapter.setEnableLoadMore(true);
            }
            // Page 1 replaces the data. Later pages append and then mark the load-more step
            // complete.
            if (page == 1) {
                mAdapter.setNewData(homeList.getList());
            } else {
                mAdapter.addData(homeList.getList());
                mAdapter.loadMoreComplete();
            }

        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Subscribe
    public void loginStatusChange(BaseEvent.UpdateLoginInfo updateLoginInfo){
        // Resetting page to 1 makes getHomeSuccess replace the list instead of appending.
        page=1;
        mPresenter.getHome(page,cateid);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main_list;
    }
}
