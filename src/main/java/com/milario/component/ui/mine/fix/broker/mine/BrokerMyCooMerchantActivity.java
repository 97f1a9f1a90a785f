/*
 * Shows a paged, filterable list of merchants for the broker. initViews sets up the pull layout,
 * the list adapter and two drop-down filter panels, then requests page 1 through the presenter,
 * which answers in brokerShopListSuccess. Every request goes through mPresenter.brokerShopList and
 * shares the same state: the page counter plus the two selected filter positions. A filter change
 * resets page to 1 so the reply replaces the list, while load-more raises page so the reply is
 * appended. Each reply closes both filter panels and records last_page, which decides whether
 * load-more is still allowed.
 */
package com.milario.component.ui.mine.fix.broker.mine;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.component.ui.mine.fix.broker.adapter.BrokerMyOrderListAdapter;
import com.milario.component.ui.mine.fix.broker.adapter.CommonSelectAdapter;
import com.milario.component.ui.mine.fix.broker.model.entity.BrokerCooList;
import com.milario.component.ui.mine.fix.broker.model.entity.BrokerShopEntity;
import com.milario.component.ui.mine.fix.broker.model.entity.SelectEntity;
import com.milario.component.ui.mine.fix.broker.presenter.BrokerMyMerchantPresenterA;
import com.milario.component.ui.mine.fix.broker.view.IBrokerMyMerchantViewA;
import com.milario.component.widget.CustomLoadMoreView;
import com.milario.uistatus.UiStatusController;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.List;

public class BrokerMyCooMerchantActivity extends BaseActivity<BrokerMyMerchantPresenterA, IBrokerMyMerchantViewA> implements IBrokerMyMerchantViewA {
    @BindView(R.id.rv_order_list)
    RecyclerView rvOrderList;
    @BindView(R.id.rl_item)
    RelativeLayout rlItem;
    @BindView(R.id.broker_refresh_layout)
    SmartRefreshLayout brokerRefreshLayout;
    @BindView(R.id.count_order)
    TextView tvCount;
    @BindView(R.id.iv_child_factory_type)
    ImageView ivMerchantType;
    @BindView(R.id.tv_child_factory_type)
    TextView tvMerchantType;
    @BindView(R.id.child_factory_type)
    LinearLayout llMerchantType;
    @BindView(R.id.rl_factory_type)
    RelativeLayout rlFactoryType;
    @BindView(R.id.rv_factory_type)
    RecyclerView rvFactoryType;
    @BindView(R.id.iv_child_buy_type)
    ImageView ivBuyType;
    @BindView(R.id.tv_child_buy_type)
    TextView tvBuyType;
    @BindView(R.id.child_buy_type)
    LinearLayout llBuyType;
    @BindView(R.id.rv_buy_type)
    RecyclerView rvBuyType;
    @BindView(R.id.rl_buy_type)
    RelativeLayout rlBuyType;

    private BrokerMyOrderListAdapter mBrokerMyOrderListAdapter;

    /**
     * Highest page number from the last non-empty reply; stays 0 until one arrives, so the
     * load-more check treats the list as finished before then.
     */
    private int last_page;
    /**
     * Passed through unchanged as the first argument of every list request; stays -1 because
     * nothing in this class changes it.
     */
    public int orderType = -1;
    /**
     * 1-based page to request next; 1 means the reply replaces the list, anything higher means it
     * is appended.
     */
    public int page = 1;

    /**
     * Index of the chosen entry in the merchant-type panel, sent as is in requests; 0 is the entry
     * created pre-selected.
     */
    int merchantSelected = 0;
    /**
     * Index of the chosen entry in the buy-type panel, sent as is in requests; 0 is the entry
     * created pre-selected.
     */
    int buyTypeSelected = 0;

    /**
     * Order matters: the layout must be set before ButterKnife binds fields, and both panels and
     * the adapter must exist before loadBaseData, whose reply writes into them.
     */
    @Override
    protected void initViews() {
        setAbContentView(R.layout.fragment_broker_my_merchant1);
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        setTitleText("维修厂");
        initRefreshLayout();
        initRvOrderList();
        initChooseMerchantType();
        initBuyType();
        loadBaseData();
    }

    /**
     * Requests the current page with the current filters.
     */
    @Override
    public void loadBaseData() {
        mPresenter.brokerShopList(orderType, page, merchantSelected,0, buyTypeSelected);
    }

    @Override
    protected Class getPresenterClass() {
        return BrokerMyMerchantPresenterA.class;
    }

    @Override
    protected Class getViewClass() {
        return IBrokerMyMerchantViewA.class;
    }

    /**
     * Pull-to-refresh and the layout's own load-more are both switched off, so paging is driven by
     * the adapter's load-more listener instead.
     */
    void initRefreshLayout() {
        brokerRefreshLayout.setRefreshHeader(
                new ClassicsHeader(this).setDrawableArrowSize(12)
                        .setPrimaryColorId(R.color.transparent)
                        .setAccentColorId(R.color.color_C7C7CE)
                        .setEnableLastTime(false));
        brokerRefreshLayout.setRefreshFooter(
                new ClassicsFooter(this)
                        .setDrawableArrowSize(12)
                        .setPrimaryColorId(R.color.color_FF4949)
                        .setAccentColorId(R.color.color_C7C7CE));
        brokerRefreshLayout.setEnableLoadMore(false);
        brokerRefreshLayout.setEnableRefresh(false);
        brokerRefreshLayout.setEnableOverScrollBounce(false);
        brokerRefreshLayout.setEnableOverScrollDrag(false);
        // Only runs if refresh is switched on again elsewhere; it restarts from page 1 with the
        // current filters.
        brokerRefreshLayout.setOnRefreshListener((layout) -> {
            page = 1;
            mPresenter.brokerShopList(orderType, page, merchantSelected,0, buyTypeSelected);
        });
    }

    /**
     * Builds the vertical result list with an empty-state view shown when the adapter has no rows
     * and a custom footer for the end of paging.
     */
    void initRvOrderList() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvOrderList.setLayoutManager(manager);
        mBrokerMyOrderListAdapter = new BrokerMyOrderListAdapter();
        rvOrderList.setAdapter(mBrokerMyOrderListAdapter);
        View view = LayoutInflater.from(this).inflate(R.layout.view_empty_no_shop_list, null);
        TextView tv_empty = view.findViewById(R.id.view_empty_no_shop_txt);
        tv_empty.setText("暂无商户");
        mBrokerMyOrderListAdapter.setEmptyView(view);
        mBrokerMyOrderListAdapter.setLoadMoreView(new CustomLoadMoreView.Builder(this)
                .setLoadEndText("已经到底了")
                .build());
        // When the list scrolls to its end: with last_page 3 and page 3 paging is over, so the
        // footer shows its end text; with page 2 the page becomes 3 and is requested.
        mBrokerMyOrderListAdapter.setOnLoadMoreListener(() -> {
            if (last_page <= page) {
                mBrokerMyOrderListAdapter.loadMoreEnd(true);
            } else {
                page = page + 1;
                mPresenter.brokerShopList(orderType, page, merchantSelected,0, buyTypeSelected);
            }
        }, rvOrderList);
    }


    /**
     * Builds the buy-type panel as a one-column grid whose click position becomes buyTypeSelected.
     */
    private void initBuyType() {
        GridLayoutManager manager = new GridLayoutManager(this, 1);
        rvBuyType.setLayoutManager(manager);
        CommonSelectAdapter adapter = new CommonSelectAdapter();
        rvBuyType.setAdapter(adapter);
        List<SelectEntity> list = new ArrayList<>();
        list.add(new SelectEntity("\t全部\t", true));
        list.add(new SelectEntity("新合作商户"));
        list.add(new SelectEntity("超过7天未成交"));
        list.add(new SelectEntity("超过30天未成交"));
        list.add(new SelectEntity("超过半年未成交"));
        adapter.setNewData(list);
        // Tapping the entry already chosen only closes the panel; any other entry moves the
        // highlight, updates the header label and reloads from page 1, leaving the panel to be
        // closed by the reply.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            if (this.buyTypeSelected == position) {
                hideBuyType();
                return;
            }
            adapter.setChangeSelect(this.buyTypeSelected, position);
            this.buyTypeSelected = position;
            tvBuyType.setText(adapter.getData().get(position).nickname);
            page = 1;
            mPresenter.brokerShopList(orderType, page, merchantSelected,0, this.buyTypeSelected);
        });
    }

    /*选择维修厂类型*/
    private void initChooseMerchantType() {
        GridLayoutManager manager = new GridLayoutManager(this, 1);
        rvFactoryType.setLayoutManager(manager);
        CommonSelectAdapter adapter = new CommonSelectAdapter();
        rvFactoryType.setAdapter(adapter);
        List<SelectEntity> list = new ArrayList<>();
        list.add(new SelectEntity("\t全部\t", true));
        list.add(new SelectEntity("服务商"));
        list.add(new SelectEntity("合作商"));
        adapter.setNewData(list);
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            // Reselecting the current entry sends no request and just closes the panel.
            if (this.merchantSelected == position) {
                hideMerchantType();
                return;
            }
            adapter.setChangeSelect(this.merchantSelected, position);
            this.merchantSelected = position;
            tvMerchantType.setText(adapter.getData().get(position).nickname);
            page = 1;
            mPresenter.brokerShopList(orderType, page, this.merchantSelected,0, buyTypeSelected);
        });
    }

    /**
     * Header taps toggle their own panel after closing the other one, so at most one panel is
     * open; tapping a panel's outer layout closes that panel.
     */
    @OnClick({R.id.child_buy_type, R.id.child_factory_type, R.id.rl_buy_type, R.id.rl_factory_type})
    void clickSubTitle(View v) {
        switch (v.getId()) {
            case R.id.child_buy_type:
                hideMerchantType();
                if (rlBuyType.getVisibility() == View.VISIBLE) {
                    ivBuyType.setBackgroundResource(R.drawable.icon_arrow_unchecked);
                    tvBuyType.setTextColor(getResources().getColor(R.color.color_666));
                    rlBuyType.setVisibility(View.GONE);
                } else {
                    ivBuyType.setBackgroundResource(R.drawable.icon_arrow_checked);
                    tvBuyType.setTextColor(getResources().getColor(R.color.color_225CF0));
                    rlBuyType.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.child_factory_type:
                hideBuyType();
                if (rlFactoryType.getVisibility() == View.VISIBLE) {
                    ivMerchantType.setBackgroundResource(R.drawable.icon_arrow_unchecked);
                    tvMerchantType.setTextColor(getResources().getColor(R.color.color_666));
                    rlFactoryType.setVisibility(View.GONE);
                } else {
                    ivMerchantType.setBackgroundResource(R.drawable.icon_arrow_checked);
                    tvMerchantType.setTextColor(getResources().getColor(R.color.color_225CF0));
                    rlFactoryType.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.rl_buy_type:
                hideBuyType();
                break;
            case R.id.rl_factory_type:
                hideMerchantType();
                break;
        }
    }

    /**
     * Does nothing if the panel is already hidden; the null check covers calls made after the
     * binding has cleared the fields.
     */
    void hideBuyType() {
        if (null != rlBuyType) {
            if (rlBuyType.getVisibility() == View.VISIBLE) {
                ivBuyType.setBackgroundResource(R.drawable.icon_arrow_unchecked);
                tvBuyType.setTextColor(getResources().getColor(R.color.color_666));
                rlBuyType.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Same as hideBuyType but for the merchant-type panel, header arrow and label.
     */
    void hideMerchantType() {
        if (null != rlFactoryType) {
            if (rlFactoryType.getVisibility() == View.VISIBLE) {
                ivMerchantType.setBackgroundResource(R.drawable.icon_arrow_unchecked);
                tvMerchantType.setTextColor(getResources().getColor(R.color.color_666));
                rlFactoryType.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Handles a list reply: it stops the refresh spinner, closes both panels and shows the total,
     * falling back to 0 when the reply is null.
     */
    @Override
    public void brokerShopListSuccess(BrokerShopEntity brokerShopEntity) {
        brokerRefreshLayout.finishRefresh();
        hideMerchantType();
        hideBuyType();
        tvCount.setText("共" + (null == brokerShopEntity ? 0 : brokerShopEntity.total) + "个");
        // A null reply, last_page 0 or no rows counts as empty: on page 1 the list is cleared, so
        // the empty view shows; on a later page the footer just reports the end.
        if (null == brokerShopEntity || brokerShopEntity.last_page == 0 || null == brokerShopEntity.data || brokerShopEntity.data.size() == 0) {
            if (page == 1) {
                mBrokerMyOrderListAdapter.setNewData(new ArrayList<>());
                bindUiStatus(UiStatusController.CONTENT);
            } else {
                mBrokerMyOrderListAdapter.loadMoreEnd();
            }
            return;
        } else {
            bindUiStatus(UiStatusController.CONTENT);
            // Load-more stays on only while pages remain: last_page 5 at page 2 keeps it on, while
            // last_page 2 at page 2 turns it off.
            last_page = brokerShopEntity.last_page;
            if (last_page <= page) {
                mBrokerMyOrderListAdapter.setEnableLoadMore(false);
            } else {
                mBrokerMyOrderListAdapter.setEnableLoadMore(true);
            }
        }
        // Page 1 replaces the rows, as after a filter change; later pages are appended and the
        // footer's loading state is cleared.
        if (page == 1) {
            mBrokerMyOrderListAdapter.setNewData(brokerShopEntity.data);
        } else {
            mBrokerMyOrderListAdapter.addData(brokerShopEntity.data);
            mBrokerMyOrderListAdapter.loadMoreComplete();
        }
    }

    @Override
    public void loadCooListSuccess(BrokerCooList brokerCooList) {

    }
}
