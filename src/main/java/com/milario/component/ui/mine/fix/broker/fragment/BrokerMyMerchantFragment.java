/*
 * Shows a broker's merchant list with a status filter, pull-to-refresh and paging. The presenter's
 * brokerShopList(orderType, page) loads the data, and the result comes back through
 * brokerShopListSuccess. That method sets the title and total, chooses between the content and
 * empty states, and either replaces or appends rows. page, last_page and orderType are shared by
 * the refresh, load-more and filter handlers, and each handler sets page itself. The first load
 * happens in initVisibleData, once a presenter exists.
 */
package com.milario.component.ui.mine.fix.broker.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.milario.R;
import com.milario.common.base.BaseFragment;
import com.milario.component.ui.mine.fix.broker.adapter.BrokerMyOrderListAdapter;
import com.milario.component.ui.mine.fix.broker.adapter.ScreenOutAdapter;
import com.milario.component.ui.mine.fix.broker.model.entity.BrokerShopEntity;
import com.milario.component.ui.mine.fix.broker.presenter.BrokerMyMerchantPresenter;
import com.milario.component.ui.mine.fix.broker.view.IBrokerMyMerchantView;
import com.milario.uistatus.UiStatusController;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.List;

public class BrokerMyMerchantFragment extends BaseFragment<BrokerMyMerchantPresenter, IBrokerMyMerchantView> implements IBrokerMyMerchantView {

    @BindView(R.id.tv_screen_out)
    TextView tvScreenOut;
    @BindView(R.id.ll_screen_out)
    LinearLayout llScreenOut;
    @BindView(R.id.rv_order_list)
    RecyclerView rvOrderList;
    @BindView(R.id.rv_screen_out)
    RecyclerView rvScreenOut;
    @BindView(R.id.rl_screen_out)
    RelativeLayout rlScreenOut;
    @BindView(R.id.rl_item)
    RelativeLayout rlItem;
    @BindView(R.id.broker_refresh_layout)
    SmartRefreshLayout brokerRefreshLayout;
    @BindView(R.id.tv_order_title)
    TextView tvOrderTitle;
    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;

    private BrokerMyOrderListAdapter mBrokerMyOrderListAdapter;
    /**
     * The page to request next. A value of 1 means the result replaces the list instead of being
     * appended.
     */
    public int page = 1;
    /**
     * The last page from the latest non-empty response. It stays 0 until then, so load-more ends
     * at once before any data arrives.
     */
    private int last_page;

    public int orderType = -1;//-1 全部，0 未审核，1 已审核，2 已拒绝，3 已解约

    public static BaseFragment newInstance(int type, int index) {
        BrokerMyMerchantFragment fragment = new BrokerMyMerchantFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("orderType", type);
        bundle.putInt("index", index);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_broker_my_merchant;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this, mRootView);
        // The status controller wraps rlItem and starts in the content state.
        initUiStatus(rlItem);
        bindUiStatus(UiStatusController.CONTENT);



        // Filter options are shown in a three-column grid.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
        rvScreenOut.setLayoutManager(gridLayoutManager);
        ScreenOutAdapter screenOutAdapter = new ScreenOutAdapter();
        rvScreenOut.setAdapter(screenOutAdapter);

        List<String> screenOutStringList = new ArrayList<>();
        screenOutStringList.add("全部");
        screenOutStringList.add("已审核");
        screenOutStringList.add("未审核");
        screenOutStringList.add("已拒绝");
        screenOutStringList.add("已解约");

        screenOutAdapter.setNewData(screenOutStringList);
        screenOutAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // A new filter always starts again from page 1.
                page = 1;

                rlScreenOut.setVisibility(View.GONE);
                tvScreenOut.setTextColor(ContextCompat.getColor(getContext(), R.color.color_333333));

                //0 未审核 1 已审核 2 已拒绝 3 已解约

                if (position == 0) {//全部
                    // The labels are listed in a different order from the status codes. For
                    // example, tapping position 2 sets orderType 0, and tapping position 1 sets
                    // orderType 1.
                    orderType = -1;
                } else if (position == 1) {//已审核
                    orderType = 1;
                } else if (position == 2) {//未审核
                    orderType = 0;
                } else if (position == 3) {//已拒绝
                    orderType = 2;
                } else if (position == 4) {//已解约
                    orderType = 3;
                }

                initData();
            }
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rvOrderList.setLayoutManager(linearLayoutManager);

        mBrokerMyOrderListAdapter = new BrokerMyOrderListAdapter();
        rvOrderList.setAdapter(mBrokerMyOrderListAdapter);

        // The adapter shows this view whenever its list is empty.
        View emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.view_empty_no_shop_list, null);
        TextView tvEmptyTxt = emptyView.findViewById(R.id.view_empty_no_shop_txt);
        tvEmptyTxt.setText("暂无商户");
        mBrokerMyOrderListAdapter.setEmptyView(emptyView);

        brokerRefreshLayout.setRefreshHeader(new ClassicsHeader(getContext()).setDrawableArrowSize(12).setPrimaryColorId(R.color.transparent)
                .setAccentColorId(R.color.color_C7C7CE).setEnableLastTime(false));

        brokerRefreshLayout.setRefreshFooter(new ClassicsFooter(getContext()).setDrawableArrowSize(12).setPrimaryColorId(R.color.color_FF4949)
                .setAccentColorId(R.color.color_C7C7CE));
        // The refresh layout's own load-more is off. Paging comes from the adapter's load-more
        // listener set below.
        brokerRefreshLayout.setEnableLoadMore(false);
        brokerRefreshLayout.setEnableOverScrollBounce(false);
        brokerRefreshLayout.setEnableOverScrollDrag(false);
        //刷新列表
        brokerRefreshLayout.setOnRefreshListener((refreshLayout -> {
            // A refresh goes back to page 1, so its result replaces the list.
            page = 1;
            mPresenter.brokerShopList(orderType, page);
        }));
        mBrokerMyOrderListAdapter.setOnLoadMoreListener(() -> {
            // For example, with last_page 3 and page 3 loading ends. With page 2, the page becomes
            // 3 and is requested.
            if (last_page <= page) {
                mBrokerMyOrderListAdapter.loadMoreEnd();//将不会再次触发加载更多事件
            } else {
                page++;
                mPresenter.brokerShopList(orderType, page);
            }
        }, rvOrderList);

    }

    @OnClick({R.id.tv_screen_out})
    public void onClick(View view) {
        // Toggles the filter panel. The text colour shows whether the panel is open.
        if (view.getId() == R.id.tv_screen_out) {
            if (rlScreenOut.getVisibility() != View.VISIBLE) {
                rlScreenOut.setVisibility(View.VISIBLE);
                tvScreenOut.setTextColor(ContextCompat.getColor(getContext(), R.color.color_225CF0));
            } else {
                rlScreenOut.setVisibility(View.GONE);
                tvScreenOut.setTextColor(ContextCompat.getColor(getContext(), R.color.color_333333));
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    protected void initVisibleData() {
        // Loads with the current filter and page, and only once a presenter exists.
        if (mPresenter != null) {
            mPresenter.brokerShopList(orderType, page);
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This can run before the views are bound, hence the null check. The filter panel is
        // closed whenever visibility changes.
        if (rlScreenOut != null) {
            rlScreenOut.setVisibility(View.GONE);
        }
    }


    @Override
    protected Class getPresenterClass() {
        return BrokerMyMerchantPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IBrokerMyMerchantView.class;
    }

    @Override
    public void goLogin() {

    }

    @Override
    public void brokerShopListSuccess(BrokerShopEntity data) {
        // Ends the refresh animation whether or not the response has rows.
        brokerRefreshLayout.finishRefresh();

        // The title follows orderType, so it names the filter that was requested.
        if (orderType == -1) {
            tvOrderTitle.setText("全部");
        } else if (orderType == 0) {
            tvOrderTitle.setText("未审核");
        } else if (orderType == 1) {
            tvOrderTitle.setText("已审核");
        } else if (orderType == 2) {
            tvOrderTitle.setText("已拒绝");
        } else if (orderType == 3) {
            tvOrderTitle.setText("已解约");
        }

        if (data != null) {
            // The total is set even for an empty response, as long as data itself is not null.
            tvOrderNum.setText(String.valueOf(data.total));
        }


        // Any of these cases counts as no rows. On page 1 the list is cleared, and on a later page
        // loading just ends. Both cases switch the screen to the empty state.
        if (null == data || data.last_page == 0 || data.data == null || data.data.size() == 0) {
            if (page == 1) {
                mBrokerMyOrderListAdapter.setNewData(new ArrayList<>());
            } else {
                mBrokerMyOrderListAdapter.loadMoreEnd();
            }
            bindUiStatus(UiStatusController.EMPTY_DATA);
            return;
        } else {
            bindUiStatus(UiStatusController.CONTENT);
            last_page = data.last_page;
            // Load-more stays on only while pages remain. For example, last_page 1 on page 1 turns
            // it off.
            if (last_page <= page) {
                mBrokerMyOrderListAdapter.setEnableLoadMore(false);
            } else {
                mBrokerMyOrderListAdapter.setEnableLoadMore(true);
            }
        }
        // This runs only for a non-empty response. Page 1 replaces the whole list, and later pages
        // append and mark the load as complete.
        if (page == 1) {
            mBrokerMyOrderListAdapter.setNewData(data.data);
        } else {
            mBrokerMyOrderListAdapter.addData(data.data);
            mBrokerMyOrderListAdapter.loadMoreComplete();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The filter panel is also closed when the fragment is hidden or shown.
        if (rlScreenOut != null) {
            rlScreenOut.setVisibility(View.GONE);
        }
    }
}
