/*
 * Shows a factory's service orders filtered by status, using five indicator tabs over a paged
 * RecyclerView list. The tab picked at start comes from the routed "index" extra. Each tab maps to
 * an orderType code, and every list request sends that code with the page number to the presenter.
 * Responses arrive in subscribeListSuccess, which either replaces or appends rows and decides
 * whether more pages exist. Accept, refuse and complete actions go through dialogs to the
 * presenter, and success() then reloads page 1. A BaseEvent.FactoryClientOrder event only marks
 * the list stale, and onResume does the reload.
 */
package com.milario.component.ui.mine.fix.factorie.order;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.component.event.BaseEvent;
import com.milario.component.ui.mine.fix.factorie.adapter.FactorieMyAllOrderAdapter;
import com.milario.component.ui.mine.fix.factorie.adapter.navigator.FactorieMyAllOrderNavigatorAdapter;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieSubscribeListEntity;
import com.milario.component.ui.mine.fix.factorie.presenter.FactorieMyAllOrderPresenter;
import com.milario.component.ui.mine.fix.factorie.view.IFactorieMyAllOrderView;
import com.milario.component.widget.CommonDialogUtils;
import com.milario.component.widget.CommonDialogs;
import com.milario.component.widget.magicIndicator.MagicIndicator;
import com.milario.component.widget.magicIndicator.buildins.commonnavigator.CommonNavigator;
import com.milario.uistatus.UiStatusController;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class FactorieMyAllOrderActivity extends BaseActivity<FactorieMyAllOrderPresenter, IFactorieMyAllOrderView>
        implements IFactorieMyAllOrderView {
    /**
     * Filled by ARouter inject in initViews. Only 0 to 4 select a tab in setDefaultChecked, so any
     * other value leaves orderType at -1 and no tab is selected in code.
     */
    @Autowired
    int index;
    //-1全部，1待确定 2待服务 4已服务 5服务取消
    int orderType = -1;
    @BindView(R.id.good_indicator)
    MagicIndicator goodIndicator;
    @BindView(R.id.rv_data)
    RecyclerView rvData;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private FactorieMyAllOrderAdapter mAdapter;

    /**
     * Pages are 1-based, and every full reload resets page to 1. mTotal and perPage are
     * overwritten by each non-null list response and drive the last-page checks.
     */
    public int page = 1;
    public int mTotal = 0;
    public int perPage = 10;
    /**
     * Set by the event subscriber and cleared by each list response, so onResume reloads at most
     * once per batch of events.
     */
    boolean change = false;

    @Override
    protected Class getPresenterClass() {
        return FactorieMyAllOrderPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IFactorieMyAllOrderView.class;
    }

    @Override
    protected void initViews() {
        // The layout must be set before ButterKnife binds views from it. Injection must run before
        // initMagicIndicator, because setDefaultChecked reads index and sets orderType, which
        // loadBaseData then requests.
        setAbContentView(R.layout.activity_factorie_my_all_order);
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        setTitleText("订单管理");
        setTopLineGone();
        initMagicIndicator();
        initRefreshLayout();
        initRecyclerView();
        loadBaseData();
    }

    @Override
    public void loadBaseData() {
        page = 1;
        // Passes false as the third argument, unlike a tab switch, which passes true.
        mPresenter.subscribeList(orderType, page, false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (change) {
            loadBaseData();
        }
    }

    void initMagicIndicator() {
        List<String> mDataList = new ArrayList<>();
        mDataList.add("全部");
        mDataList.add("待确定");
        mDataList.add("待服务");
        mDataList.add("已服务");
        mDataList.add("服务取消");


        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setEnablePivotScroll(true);
        FactorieMyAllOrderNavigatorAdapter commonNavigatorAdapter = new FactorieMyAllOrderNavigatorAdapter(mDataList);
        // Maps tab position to orderType as 0→-1, 1→1, 2→2, 3→4, 4→5. Tapping the tab whose type
        // is already active returns early, so no duplicate request is sent. Example: with
        // orderType 2, tapping position 3 sets it to 4, moves the indicator and requests page 1. A
        // position above 4 matches no branch and reloads with the type unchanged.
        commonNavigatorAdapter.setOnNavigatorAdapterClick((position, isSelected) -> {
            if (position == 0) {
                if (orderType == -1) {
                    return;
                }
                orderType = -1;
            }
            if (position == 1) {
                if (orderType == 1) {
                    return;
                }
                orderType = 1;
            }

            if (position == 2) {
                if (orderType == 2) {
                    return;
                }
                orderType = 2;
            }


            if (position == 3) {
                if (orderType == 4) {
                    return;
                }
                orderType = 4;
            }

            if (position == 4) {
                if (orderType == 5) {
                    return;
                }
                orderType = 5;
            }


            // The indicator is moved by hand here, because the click itself only changes
            // orderType.
            goodIndicator.onPageSelected(position);
            goodIndicator.onPageScrolled(position, 0, 0);
            goodIndicator.setSelected(true);
            page = 1;
            mPresenter.subscribeList(orderType, page, true);
        });
        commonNavigator.setAdapter(commonNavigatorAdapter);
        goodIndicator.setNavigator(commonNavigator);
        setDefaultChecked();
    }

    void setDefaultChecked() {
        // Uses the same position-to-type mapping as the click handler, but sends no request;
        // initViews loads afterwards.
        switch (index) {
            case 0:
                goodIndicator.onPageSelected(0);
                orderType = -1;
                break;
            case 1:
                goodIndicator.onPageSelected(1);
                orderType = 1;
                break;
            case 2:
                goodIndicator.onPageSelected(2);
                orderType = 2;
                break;
            case 3:
                goodIndicator.onPageSelected(3);
                orderType = 4;
                break;
            case 4:
                goodIndicator.onPageSelected(4);
                orderType = 5;
                break;
        }
    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvData.setLayoutManager(linearLayoutManager);
        // Each action opens a dialog first, and the presenter is called only on submit or confirm.
        // Cancel does nothing. Successful actions come back through success(), which reloads the
        // current filter.
        mAdapter = new FactorieMyAllOrderAdapter(new FactorieMyAllOrderAdapter.ServiceClickListener() {
            @Override
            public void refuseOrder(int position, FactorieSubscribeListEntity.DataBean item) {
                CommonDialogUtils.reasonsRefusalDialog(FactorieMyAllOrderActivity.this, new CommonDialogUtils.DialogReasonsRefusalClickListener() {
                    @Override
                    public void submit(String reason) {
                        mPresenter.subscribeCancel(item.orderNum, reason);
                    }
                });
            }

            @Override
            public void sureOrder(int position, FactorieSubscribeListEntity.DataBean item) {
                // Shows the customer's booked time from item.time before the order is accepted.
                CommonDialogs.ShowDialogNewOneBtnFa(
                        FactorieMyAllOrderActivity.this,
                        "提示",
                        "用户预约时间为\n" + item.time + "",
                        "确定", "取消",
                        new CommonDialogs.DialogClickListener() {
                            @Override
                            public void confirm() {
                                mPresenter.subscribeCheck(item.orderNum);
                            }

                            @Override
                            public void cancel() {

                            }
                        }, 1);

            }

            @Override
            public void doneOrder(int position, FactorieSubscribeListEntity.DataBean item) {
                CommonDialogs.ShowDialogNewOneBtnFa(
                        FactorieMyAllOrderActivity.this,
                        "提示",
                        "服务是否已完成?",
                        "是", "否",
                        new CommonDialogs.DialogClickListener() {
                            @Override
                            public void confirm() {
                                mPresenter.subscribeDone(item.orderNum);

                            }

                            @Override
                            public void cancel() {

                            }
                        }, 1);

            }
        });
        rvData.setAdapter(mAdapter);
        View view = LayoutInflater.from(this).inflate(R.layout.view_empty_new, null);
        TextView mEmptyText = view.findViewById(R.id.empty_tv);
        ImageView mEmptyImage = view.findViewById(R.id.empty_iv);
        mEmptyText.setText("暂无订单");
        Picasso.with(this)
                .load(R.drawable.icon_group_order_no_data)
                .into(mEmptyImage);
        // Shown by the adapter when the list holds no rows, for example after page 1 comes back
        // with total 0.
        mAdapter.setEmptyView(view);
        mAdapter.setOnItemClickListener((adapter, view1, position) -> {

            FactorieSubscribeListEntity.DataBean dataBean = mAdapter.getItem(position);

            // Opens the order detail screen, keyed only by orderNum.
            ARouter.getInstance().build("/factorie/order/FactorieMyOrderDetailsActivity")
                    .withString("orderNum", dataBean.orderNum)
                    .navigation();
        });

        mAdapter.setOnLoadMoreListener(() -> {
            // Example: mTotal 25, perPage 10. On page 1, 25 > 10, so page 2 is requested. On page
            // 2, 25 > 20, so page 3 is requested. On page 3, 25 <= 30, so load-more ends.
            if (mTotal <= perPage * page) {
                // 最后一页
                mAdapter.loadMoreEnd();
            } else {
                page++;
                mPresenter.subscribeList(orderType, page, false);
            }
        }, rvData);
    }

    private void initRefreshLayout() {
        refreshLayout.setRefreshHeader(new ClassicsHeader(this)
                .setDrawableArrowSize(12)
                .setPrimaryColorId(R.color.transparent)
                .setAccentColorId(R.color.color_C7C7CE)
                .setEnableLastTime(false));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this)
                .setDrawableArrowSize(12)
                .setPrimaryColorId(R.color.color_FF4949)
                .setAccentColorId(R.color.color_C7C7CE));
        // Footer paging in the layout is turned off, because paging is handled by the adapter's
        // load-more listener instead.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableOverScrollBounce(false);
        refreshLayout.setEnableOverScrollDrag(false);
        // 刷新
        refreshLayout.setOnRefreshListener(refreshlayout -> {
            page = 1;
            mPresenter.subscribeList(orderType, page, false);
        });
    }

    @Override
    public void subscribeListSuccess(FactorieSubscribeListEntity entity) {
        // Called first so the refresh header stops even when the response is empty or null.
        refreshLayout.finishRefresh();
        change = false;
        // With nothing to show on page 1, the rows are cleared and the empty view appears. On a
        // later page, load-more is ended instead.
        if (null == entity || entity.total == 0) {
            if (page == 1) {
                bindUiStatus(UiStatusController.CONTENT);
                mAdapter.setNewData(new ArrayList<>());
            } else {
                mAdapter.loadMoreEnd();
            }
        } else {
            bindUiStatus(UiStatusController.CONTENT);
        }
        // Only a null entity stops here. A total of 0 continues, updates mTotal and perPage, and
        // then sets entity.data as the rows.
        if (null == entity) {
            return;
        }
        mTotal = entity.total;
        // The server's page size replaces the default 10 and is used by both last-page checks.
        perPage = entity.per_page;
        // Example: total 25, per_page 10. On page 2, 25 > 20 keeps load-more on. On page 3, 25 <=
        // 30 turns it off.
        if (mTotal <= (page * perPage)) {
            // 最后一页
            mAdapter.setEnableLoadMore(false);
        } else {
            mAdapter.setEnableLoadMore(true);
        }

        // Page 1 replaces all rows. Later pages append to them and close the pending load-more.
        if (page == 1) {
            mAdapter.setNewData(entity.data);
        } else {
            mAdapter.addData(entity.data);
            mAdapter.notifyDataSetChanged();
            mAdapter.loadMoreComplete();
        }
    }

    @Override
    public void success() {
        page = 1;
        mPresenter.subscribeList(orderType, page, false);
    }

    /**
     * Only flags the list as stale. The reload waits for onResume, so an event received while the
     * screen is hidden triggers just one request.
     */
    @Subscribe
    public void change(BaseEvent.FactoryClientOrder entity) {
        change = true;
    }
}
