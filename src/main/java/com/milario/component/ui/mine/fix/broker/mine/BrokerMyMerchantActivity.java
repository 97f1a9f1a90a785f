/*
 * Shows a paged, pull-to-refresh list of shops with three drop-down filter panels above it and a
 * label with the total count. The selected index in two of the panels, the partner id taken from
 * the middle panel, and `page` are sent with `orderType` to the presenter's `brokerShopList`. The
 * presenter answers through `brokerShopListSuccess` and `loadCooListSuccess`. Choosing a different
 * filter entry or pulling to refresh resets `page` to 1 first, so the callback replaces the rows;
 * the adapter's load-more hook raises `page`, so the callback appends instead. Header taps leave
 * at most one panel open, and each successful list load closes all three.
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

/**
 * The activity is its own view: `getPresenterClass` and `getViewClass` tell the base class which
 * presenter and view interface to use, and the base class provides `mPresenter`.
 */
public class BrokerMyMerchantActivity extends BaseActivity<BrokerMyMerchantPresenterA,IBrokerMyMerchantViewA> implements IBrokerMyMerchantViewA {
    @BindView(R.id.rv_order_list)
    RecyclerView rvOrderList;
    @BindView(R.id.rl_item)
    RelativeLayout rlItem;
    @BindView(R.id.broker_refresh_layout)
    SmartRefreshLayout brokerRefreshLayout;
    @BindView(R.id.count_order)
    TextView tvCount;

    @BindView(R.id.child_factory_type)
    LinearLayout llMerchantType;
    @BindView(R.id.tv_child_factory_type)
    TextView tvMerchantType;
    @BindView(R.id.iv_child_factory_type)
    ImageView ivMerchantType;
    @BindView(R.id.rv_factory_type)
    RecyclerView rvFactoryType;
    @BindView(R.id.rl_factory_type)
    RelativeLayout rlFactoryType;

    @BindView(R.id.child_coo_name)
    LinearLayout llCooName;
    @BindView(R.id.tv_child_coo_name)
    TextView tvCooName;
    @BindView(R.id.iv_child_coo_name)
    ImageView ivCooName;
    @BindView(R.id.rv_coo_name)
    RecyclerView rvCooName;
    @BindView(R.id.rl_coo_name)
    RelativeLayout rlCooName;

    @BindView(R.id.child_buy_type)
    LinearLayout llBuyType;
    @BindView(R.id.tv_child_buy_type)
    TextView tvBuyType;
    @BindView(R.id.iv_child_buy_type)
    ImageView ivBuyType;
    @BindView(R.id.rv_buy_type)
    RecyclerView rvBuyType;
    @BindView(R.id.rl_buy_type)
    RelativeLayout rlBuyType;

    private BrokerMyOrderListAdapter mBrokerMyOrderListAdapter;
    /**
     * Sent as the first argument of every list request; no method in this class reassigns it.
     */
    public int orderType = -1;
    /**
     * Page of the most recent list request, starting at 1. `brokerShopListSuccess` reads it to
     * choose between replacing and appending rows, so it must be set before the request it
     * describes.
     */
    public int page = 1;
    /**
     * Last page reported by the server, stored only from non-empty responses. It stays 0 until the
     * first one arrives.
     */
    private int last_page;
    /**
     * Index of the selected entry in the type panel. It starts at 0, matching the first entry,
     * which is created selected.
     */
    int merchantSelected = 0;
    CommonSelectAdapter mCooNameAdapter;
    /**
     * Index in the partner panel; the request carries `partner_id`, the id of that entry, not this
     * index.
     */
    int cooSelected = 0;
    int partner_id = 0;
    /**
     * Index in the fourth-argument panel, sent to the request as is.
     */
    int buyTypeSelected = 0;

    @Override
    protected void initViews() {
        // The layout must be set before `ButterKnife.bind`, because binding looks up each
        // annotated view in it and fails on any that is missing.
        setAbContentView(R.layout.fragment_broker_my_merchant);
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        setTitleText("维修厂");
        // The views and adapters are built before `loadBaseData`, because its callbacks write into
        // `mBrokerMyOrderListAdapter` and `mCooNameAdapter`.
        initRefreshLayout();
        initRvOrderList();
        initChooseMerchantType();
        initCooName();
        initBuyType();
        loadBaseData();
    }

    @Override
    public void loadBaseData() {
        // Requests the first list page with the starting filters, and separately the entries that
        // fill the partner panel.
        mPresenter.brokerShopList(orderType, page,merchantSelected,partner_id,buyTypeSelected);
        mPresenter.loadCooList();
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
     * Fills a one-column panel with five fixed entries. Tapping the entry that is already selected
     * only closes the panel. Tapping another entry moves the highlight, shows that entry's name in
     * the header and reloads from page 1; the panel stays open until that reload succeeds. For
     * example, with `buyTypeSelected` at 0, a tap on position 2 sends 2 as the last request
     * argument.
     */
    private void initBuyType() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 1);
        rvBuyType.setLayoutManager(gridLayoutManager);
        CommonSelectAdapter adapter = new CommonSelectAdapter();
        rvBuyType.setAdapter(adapter);
        List<SelectEntity> list = new ArrayList<>();
        list.add(new SelectEntity("\t全部\t",true));
        list.add(new SelectEntity("新合作商户"));
        list.add(new SelectEntity("超过7天未成交"));
        list.add(new SelectEntity("超过30天未成交"));
        list.add(new SelectEntity("超过半年未成交"));
        adapter.setNewData(list);
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            if (buyTypeSelected == position) {
                hideBuyType();
            } else {
                // `setChangeSelect` needs the old index, so it must run before `buyTypeSelected`
                // is overwritten.
                adapter.setChangeSelect(buyTypeSelected,position);
                buyTypeSelected = position;
                tvBuyType.setText(adapter.getData().get(position).nickname);
                page = 1;
                mPresenter.brokerShopList(orderType, page,merchantSelected,partner_id,buyTypeSelected);
            }
        });
    }

    /**
     * A three-column panel whose entries are supplied later by `loadCooListSuccess`; it gets no
     * data here. Taps follow the same rules as the other panels.
     */
    private void initCooName() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        rvCooName.setLayoutManager(gridLayoutManager);
        mCooNameAdapter = new CommonSelectAdapter();
        rvCooName.setAdapter(mCooNameAdapter);
        mCooNameAdapter.setNewData(null);
        mCooNameAdapter.setOnItemClickListener((adapter1, view, position) -> {
            if (cooSelected == position) {
                hideCooName();
            } else {
                mCooNameAdapter.setChangeSelect(cooSelected,position);
                cooSelected = position;
                tvCooName.setText(mCooNameAdapter.getData().get(position).nickname);
                // Reads the id of the entry just selected. Switching back to the first entry
                // therefore sends whatever id that entry carries.
                partner_id = mCooNameAdapter.getData().get(cooSelected).id;
                page = 1;
                mPresenter.brokerShopList(orderType, page,merchantSelected,partner_id,buyTypeSelected);
            }
        });
    }

    /**
     * One-column panel with three fixed entries. A tap on the current entry closes it; a tap on
     * any other entry reselects and reloads from page 1, with `merchantSelected` as the third
     * request argument.
     */
    private void initChooseMerchantType() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 1);
        rvFactoryType.setLayoutManager(gridLayoutManager);
        CommonSelectAdapter adapter = new CommonSelectAdapter();
        rvFactoryType.setAdapter(adapter);
        List<SelectEntity> list = new ArrayList<>();
        list.add(new SelectEntity("\t全部\t",true));
        list.add(new SelectEntity("服务商"));
        list.add(new SelectEntity("合作商"));
        adapter.setNewData(list);
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            if (merchantSelected == position) {
                hideMerchantType();
            } else {
                adapter.setChangeSelect(merchantSelected,position);
                merchantSelected = position;
                tvMerchantType.setText(adapter.getData().get(position).nickname);
                page = 1;
                mPresenter.brokerShopList(orderType, page,merchantSelected,partner_id,buyTypeSelected);
            }
        });
    }

    private void initRvOrderList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvOrderList.setLayoutManager(layoutManager);
        mBrokerMyOrderListAdapter = new BrokerMyOrderListAdapter();
        rvOrderList.setAdapter(mBrokerMyOrderListAdapter);
        // The view is inflated with no parent and handed to the adapter as the view shown when the
        // list has no rows.
        View view = LayoutInflater.from(this).inflate(R.layout.view_empty_no_shop_list, null);
        TextView txt = view.findViewById(R.id.view_empty_no_shop_txt);
        txt.setText("暂无商户");
        mBrokerMyOrderListAdapter.setEmptyView(view);
        mBrokerMyOrderListAdapter.setLoadMoreView(new CustomLoadMoreView.Builder(this).setLoadEndText("已经到底了").build());
        // Runs when the list is scrolled to its end. With `last_page` at 3, a call at page 2
        // requests page 3; at page 3 the check 3 <= 3 ends loading instead of asking for page 4.
        // Before any non-empty response `last_page` is 0, so this also ends.
        mBrokerMyOrderListAdapter.setOnLoadMoreListener(() -> {
            if (last_page <= page){
                mBrokerMyOrderListAdapter.loadMoreEnd(true);
            }else {
                page++;
                mPresenter.brokerShopList(orderType, page,merchantSelected,partner_id,buyTypeSelected);
            }
        },rvOrderList);

    }

    /**
     * The refresh layout handles only pull-down refresh. Its own load-more is off because paging
     * runs through the adapter's load-more listener.
     */
    private void initRefreshLayout() {
        brokerRefreshLayout.setRefreshHeader(new ClassicsHeader(this).setDrawableArrowSize(12).setPrimaryColorId(R.color.transparent).setAccentColorId(R.color.color_C7C7CE).setEnableLastTime(false));
        brokerRefreshLayout.setRefreshFooter(new ClassicsFooter(this).setDrawableArrowSize(12).setPrimaryColorId(R.color.color_FF4949).setAccentColorId(R.color.color_C7C7CE));
        brokerRefreshLayout.setEnableLoadMore(false);
        brokerRefreshLayout.setEnableRefresh(true);
        brokerRefreshLayout.setEnableOverScrollBounce(false);
        brokerRefreshLayout.setEnableOverScrollDrag(false);
        // A refresh keeps every filter and restarts at page 1. The spinner stops in
        // `brokerShopListSuccess`.
        brokerRefreshLayout.setOnRefreshListener(refreshLayout -> {
            page = 1;
            mPresenter.brokerShopList(orderType, page,merchantSelected,partner_id,buyTypeSelected);
        });
    }

    /**
     * Closes the type panel and restores the unchecked arrow and grey header text. It does nothing
     * when the panel is already hidden, so callers may call it without checking. `hideCooName` and
     * `hideBuyType` do the same for their panels.
     */
    void hideMerchantType() {
        if (rlFactoryType.getVisibility() == View.VISIBLE) {
            ivMerchantType.setBackgroundResource(R.drawable.icon_arrow_unchecked);
            tvMerchantType.setTextColor(getResources().getColor(R.color.color_666));
            rlFactoryType.setVisibility(View.GONE);
        }
    }

    void hideCooName() {
        if (rlCooName.getVisibility() == View.VISIBLE) {
            ivCooName.setBackgroundResource(R.drawable.icon_arrow_unchecked);
            tvCooName.setTextColor(getResources().getColor(R.color.color_666));
            rlCooName.setVisibility(View.GONE);
        }
    }

    void hideBuyType() {
        if (rlBuyType.getVisibility() == View.VISIBLE) {
            ivBuyType.setBackgroundResource(R.drawable.icon_arrow_unchecked);
            tvBuyType.setTextColor(getResources().getColor(R.color.color_666));
            rlBuyType.setVisibility(View.GONE);
        }
    }

    /**
     * A header tap first closes the other two panels, then toggles its own, switching the arrow
     * and text color to the checked or unchecked look. Tapping a panel's outer container only
     * closes that panel.
     */
    @OnClick({R.id.child_factory_type, R.id.child_coo_name, R.id.child_buy_type, R.id.rl_factory_type, R.id.rl_coo_name, R.id.rl_buy_type})
    void clickSubTitle(View view) {
        switch (view.getId()) {
            case R.id.child_factory_type: {
                hideCooName();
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
            }
            case R.id.child_coo_name: {
                hideMerchantType();
                hideBuyType();
                if (rlCooName.getVisibility() == View.VISIBLE) {
                    ivCooName.setBackgroundResource(R.drawable.icon_arrow_unchecked);
                    tvCooName.setTextColor(getResources().getColor(R.color.color_666));
                    rlCooName.setVisibility(View.GONE);
                } else {
                    ivCooName.setBackgroundResource(R.drawable.icon_arrow_checked);
                    tvCooName.setTextColor(getResources().getColor(R.color.color_225CF0));
                    rlCooName.setVisibility(View.VISIBLE);
                }
                break;
            }
            case R.id.child_buy_type: {
                hideMerchantType();
                hideCooName();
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
            }
            case R.id.rl_factory_type: {
                hideMerchantType();
                break;
            }
            case R.id.rl_coo_name: {
                hideCooName();
                break;
            }
            case R.id.rl_buy_type: {
                hideBuyType();
                break;
            }
        }
    }

    /**
     * Stops the refresh spinner, closes every panel, and shows the total, or 0 when the response
     * is null. Afterwards `page` decides whether rows are replaced or appended.
     */
    @Override
    public void brokerShopListSuccess(BrokerShopEntity brokerShopEntity) {
        brokerRefreshLayout.finishRefresh();
        hideMerchantType();
        hideCooName();
        hideBuyType();
        tvCount.setText("共"+(brokerShopEntity == null ? 0 : brokerShopEntity.total)+"个");
        // A `last_page` of 0 is treated like a null or empty response. On page 1 the rows are
        // cleared so the empty view shows; on later pages load-more ends.
        if (brokerShopEntity == null || brokerShopEntity.last_page == 0 || brokerShopEntity.data == null
                || brokerShopEntity.data.size() == 0) {
            if (page == 1) {
                mBrokerMyOrderListAdapter.setNewData(new ArrayList<>());
                bindUiStatus(UiStatusController.CONTENT);
            } else {
                mBrokerMyOrderListAdapter.loadMoreEnd();
            }
            return;
        } else {
            bindUiStatus(UiStatusController.CONTENT);
            // Load-more stays on only while pages remain. For example, page 2 of 3 enables it;
            // page 3 of 3 disables it.
            last_page = brokerShopEntity.last_page;
            if (last_page <= page){
                mBrokerMyOrderListAdapter.setEnableLoadMore(false);
            }else {
                mBrokerMyOrderListAdapter.setEnableLoadMore(true);
            }
        }
        if (page == 1) {
            mBrokerMyOrderListAdapter.setNewData(brokerShopEntity.data);
        } else {
            mBrokerMyOrderListAdapter.addData(brokerShopEntity.data);
            // Marks the pending load-more as finished so the adapter can request the next page.
            mBrokerMyOrderListAdapter.loadMoreComplete();
        }
    }

    @Override
    public void loadCooListSuccess(BrokerCooList brokerCooList) {
        List<SelectEntity> list = new ArrayList<>();
        list.add(new SelectEntity("\t全部\t",true));
        if (brokerCooList!=null && brokerCooList.data.size()>0) {
            list.addAll(brokerCooList.data);
        }
        mCooNameAdapter.setNewData(list);
    }
}
