/*
 * Shows the user's points-exchange orders in a paged list that can be filtered by status tab and
 * by a search keyword. The fields orderType, key, page and total are shared by every handler. Each
 * reload path sets page, then calls the presenter's loadExchangeOrder. The presenter answers
 * through loadExchangeOrder(result) or fail(): page 1 replaces the list and later pages append to
 * it. Row buttons either open other screens through ARouter or send a presenter request with the
 * row position, and the matching success callback then updates that row.
 */
package com.milario.component.ui.mine.exchange;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.component.adapter.ExchangeOrderAdapter;
import com.milario.component.widget.CommonDialogs;
import com.milario.component.widget.magicIndicator.MagicIndicator;
import com.milario.component.widget.magicIndicator.buildins.commonnavigator.CommonNavigator;
import com.milario.component.widget.magicIndicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.milario.component.widget.magicIndicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.milario.component.widget.magicIndicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.milario.component.widget.magicIndicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import com.milario.component.widget.magicIndicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import com.milario.model.entity.ExchangeOrder;
import com.milario.model.entity.ExchangeOrderList;
import com.milario.presenter.mine.exchange.PointsExchangePresenter;
import com.milario.view.mine.exchange.IPointsExchangeView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class PointsExchangeActivity extends BaseActivity<PointsExchangePresenter, IPointsExchangeView> implements IPointsExchangeView {
    @BindView(R.id.order_magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.my_exchange_refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.my_exchange_recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.post_sale_clear)
    TextView mIvClear;
    @BindView(R.id.edit_search)
    EditText mEtSearch;

    /**
     * Created with no data in initRecyclerView; every later callback assumes it already exists.
     */
    ExchangeOrderAdapter mAdapter;

    String orderType = ""; // 2待发货，3待收货，4已完成
    /**
     * Total record count from the last non-empty response, read by the load-more listener together
     * with page.
     */
    int total = 0;
    /**
     * 1-based page number. Every filter, search, clear or refresh resets it to 1, and load-more
     * raises it by one.
     */
    int page = 1;
    /**
     * Last submitted search keyword, not the live text: typing alone leaves it unchanged until the
     * search action or the clear button runs.
     */
    String key = "";

    /**
     * Closes any open refresh header or load-more footer so it is not left showing when the screen
     * is stopped.
     */
    @Override
    public void onStop() {
        super.onStop();
        mRefreshLayout.closeHeaderOrFooter();
    }

    /**
     * Order matters: the layout must be set and bound before the init methods touch the bound
     * fields, and the adapter must exist before loadBaseData can get a response.
     */
    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_point_exchange);
        // ButterKnife.bind(this) fills the @BindView fields and wires the click and text handlers
        // through PointsExchangeActivity_ViewBinding.
        ButterKnife.bind(this);
        setTitleBarVisiable(false);
        setTopLineGone();
        initRefresh();
        initRecyclerView();
        initIndicator();
        initSearch();
        loadBaseData();
    }

    @Override
    public void loadBaseData() {
        // The first load passes an empty keyword and false. The true flag is passed only by the
        // search, clear and tab-change paths.
        mPresenter.loadExchangeOrder(orderType, page, false, "");
    }

    @Override
    protected Class getPresenterClass() {
        return PointsExchangePresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IPointsExchangeView.class;
    }

    /**
     * Only the IME search action is handled. Any other editor action returns false, so the default
     * handling still runs.
     */
    private void initSearch() {
        mEtSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                hideKeyboard(mEtSearch);
                // Trimmed, so a query of only spaces searches with an empty key.
                key = mEtSearch.getText().toString().trim();
                page = 1;
                mPresenter.loadExchangeOrder(orderType, page, true, key);
                return true;
            }
            return false;
        });
    }

    /**
     * Both clicks arrive through the binding's debouncing listeners.
     */
    @OnClick({R.id.search_back, R.id.post_sale_clear})
    void click(View view) {
        switch (view.getId()) {
            case R.id.search_back:
                finish();
                break;
            case R.id.post_sale_clear:
                // Clearing the text also clears key and reloads page 1 of the current tab without
                // a keyword.
                key = "";
                mEtSearch.setText("");
                page = 1;
                mPresenter.loadExchangeOrder(orderType, page, true, key);
                break;
        }
    }

    public void hideKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    /**
     * Uses INVISIBLE rather than GONE, so the clear button keeps its space and the layout does not
     * shift as the text empties.
     */
    @OnTextChanged(value = R.id.edit_search, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterAmountTextChanged() {
        if (mEtSearch.getText().toString().length() > 0) {
            mIvClear.setVisibility(View.VISIBLE);
        } else {
            mIvClear.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * No ViewPager is attached, so each title click moves the indicator by hand. Tab index 0..3
     * maps to orderType "", "2", "3", "4".
     */
    private void initIndicator() {
        final List<String> titles = new ArrayList<>();
        titles.add("全部");
        titles.add("待发货");
        titles.add("待收货");
        titles.add("已完成");
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the four titles across the full width.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setEnablePivotScroll(false);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Besides the colour change, the selected title is drawn fake-bold and the others
                // normal.
                ColorTransitionPagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context) {
                    @Override
                    public void onSelected(int index, int totalPage) {
                        getPaint().setFakeBoldText(true);
                    }

                    @Override
                    public void onDeselected(int index, int totalPage) {
                        getPaint().setFakeBoldText(false);
                    }
                };
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.common_color_black));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.common_color_deep_red));
                simplePagerTitleView.setText(titles.get(index));
                simplePagerTitleView.setPadding(dip2px(4), dip2px(2), dip2px(4), dip2px(2));
                simplePagerTitleView.setTextSize(13);
                simplePagerTitleView.setOnClickListener(v -> {
                    // Clicking the tab that is already selected returns early, with no reload and
                    // no indicator change.
                    if (index == 0) {
                        if (orderType.equalsIgnoreCase("")) {
                            return;
                        }
                        orderType = "";
                    }
                    if (index == 1) {
                        if (orderType.equalsIgnoreCase("2")) {
                            return;
                        }
                        orderType = "2";
                    }
                    if (index == 2) {
                        if (orderType.equalsIgnoreCase("3")) {
                            return;
                        }
                        orderType = "3";
                    }
                    if (index == 3) {
                        if (orderType.equalsIgnoreCase("4")) {
                            return;
                        }
                        orderType = "4";
                    }
                    // With no pager, onPageSelected plus onPageScrolled at offset 0 place the line
                    // and the title colours on the clicked tab.
                    magicIndicator.onPageSelected(index);
                    magicIndicator.onPageScrolled(index, 0f, 0);
                    magicIndicator.setSelected(true);
                    // The current search key is kept across tab switches.
                    page = 1;
                    mPresenter.loadExchangeOrder(orderType, page, true, key);
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(getResources().getColor(R.color.common_color_deep_red));
                indicator.setRoundRadius(dip2px(3));
                indicator.setLineHeight(dip2px(2.5f));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);

        setDefaultChecked();
    }

    /**
     * Selects the tab that matches orderType. At startup orderType is "", so tab 0 is selected. A
     * value outside the four cases selects none.
     */
    void setDefaultChecked() {
        switch (orderType) {
            case "":
                magicIndicator.onPageSelected(0);
                break;
            case "2":
                magicIndicator.onPageSelected(1);
                break;
            case "3":
                magicIndicator.onPageSelected(2);
                break;
            case "4":
                magicIndicator.onPageSelected(3);
                break;
        }
    }

    private void initRefresh() {
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(this).setDrawableArrowSize(12).setPrimaryColorId(R.color.common_color_light_grey1).setAccentColorId(R.color.common_color_red).setEnableLastTime(false));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(this).setDrawableArrowSize(12).setPrimaryColorId(R.color.common_color_light_grey1).setAccentColorId(R.color.common_color_red));
        // Paging comes from the adapter's load-more listener, so load-more on the refresh layout
        // is turned off.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setEnableOverScrollBounce(true);
        mRefreshLayout.setEnableOverScrollDrag(true);
        // Pull-to-refresh reloads page 1 with the current tab and keyword.
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            page = 1;
            mPresenter.loadExchangeOrder(orderType, page, false, key);
        });
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setHasFixedSize(true);

        mAdapter = new ExchangeOrderAdapter(this, null, listener);
        mRecyclerView.setAdapter(mAdapter);

        // The fade-in plays only the first time each row appears.
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        mAdapter.isFirstOnly(true);

        // The adapter shows this view when its data is empty, for example after setNewData(null).
        View emptyView = LayoutInflater.from(this).inflate(R.layout.view_empty_new, null);
        TextView emptyTV = emptyView.findViewById(R.id.empty_tv);
        ImageView emptyIv = emptyView.findViewById(R.id.empty_iv);
        emptyTV.setText("暂无订单");
        Picasso.with(this).load(R.drawable.icon_group_order_no_data).into(emptyIv);
        mAdapter.setEmptyView(emptyView);

        // Assumes 10 rows per page. With total 25: at page 2, 25 <= 20 is false, so page becomes 3
        // and loads; at page 3, 25 <= 30 is true, so loading ends.
        mAdapter.setOnLoadMoreListener(() -> {
            if (total <= page * 10) {
                // 没有更多了
                mAdapter.loadMoreEnd();
            } else {
                page += 1;
                mPresenter.loadExchangeOrder(orderType, page, false, key);
            }
        }, mRecyclerView);
        // Opens the order detail screen with the tapped order's id.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            try {
                ExchangeOrder order = mAdapter.getData().get(position);
                ARouter.getInstance().build("/mine/PointsDetailActivity")
                        .withString("orderId", order.id)
                        .navigation();
            } catch (Exception e) {
            }
        });
    }

    /**
     * On failure it stops the refresh spinner, completes the pending load-more and marks load-more
     * as ended.
     */
    @Override
    public void fail() {
        mRefreshLayout.finishRefresh();
        mAdapter.loadMoreComplete();
        mAdapter.loadMoreEnd();
    }

    @Override
    public void loadExchangeOrder(ExchangeOrderList result) {
        // An empty list or a missing total counts as no data.
        if (result == null || result.list == null || result.list.size() == 0 || TextUtils.isEmpty(result.total)) {
            // For page 1 the list is cleared, which shows the empty view. For later pages only the
            // load-more spinner stops.
            if (page == 1) {
                mAdapter.setNewData(null);
                mRefreshLayout.finishRefresh();
            } else {
                mAdapter.loadMoreComplete();
            }
            return;
        }
        // Stored for the load-more listener. Whether more pages exist is decided by
        // result.canLoadMore(page).
        total = result.getTotalDataSize();
        if (!result.canLoadMore(page)) {
            mAdapter.loadMoreEnd();
        } else {
            mAdapter.setEnableLoadMore(true);
        }

        if (page == 1) {
            mAdapter.setNewData(result.list);
            mRefreshLayout.finishRefresh();
        } else {
            mAdapter.addData(result.list);
        }

        // Runs after the data is replaced or appended, so the load-more footer resets only once
        // the new rows are in place.
        mAdapter.loadMoreComplete();
    }

    /**
     * Handlers for the buttons inside each row. Server actions go to the presenter with the row
     * position, and the presenter reports back through sureSuccess, deleteSuccess or
     * cuiDanSuccess.
     */
    ExchangeOrderAdapter.OnItemBtnClickListener listener = new ExchangeOrderAdapter.OnItemBtnClickListener() {
        @Override
        public void reBuy(int pos, ExchangeOrder order) {
            try {
                ARouter.getInstance().build("/good/integral/integralMallDetailsActivity")
                        .withString("goodsId", order.goodsid)
                        .navigation();
            } catch (Exception e) {
            }
        }

        @Override
        public void cuiOrder(int pos, ExchangeOrder order) {
            // The presenter reports back through cuiDanSuccess with the same position.
            mPresenter.cuiDan(order.id, pos);
        }

        @Override
        public void cancelOrder(int pos, ExchangeOrder order) {
            // Sends no request; it only shows a toast saying the merchant is preparing stock and
            // the order cannot be cancelled.
            toast("商家备货中，不可取消该订单");
        }

        @Override
        public void toRate(int pos, ExchangeOrder order) {
            ARouter.getInstance().build("/mine/AddEvaluationActivity")
                    .withString("orderId", order.id)
                    .withString("logo", order.thumb)
                    .withString("title", order.title)
                    .withString("spec", order.optiontitleg)
                    .withString("price", order.dispatch)
                    .withString("goodsid", order.goodsid)
                    .withInt("songhaoranjiekou", 2)
                    .navigation();
        }

        @Override
        public void lookRating(int pos, ExchangeOrder order) {
            ARouter.getInstance().build("/mine/MyEvaluationActivity")
                    .withString("orderId", order.id)
                    .withString("goodsid", order.goodsid)
                    .withInt("songhaoranjiekou", 2)
                    .navigation();
        }

        @Override
        public void lookKuaiDi(int pos, ExchangeOrder order) {
            // Logistics screen for this order with type "2". The remaining extras are passed as
            // empty strings.
            ARouter.getInstance().build("/mine/LogisticsInfoActivity")
                    .withString("orderId", order.id)
                    .withString("refundid", "")
                    .withString("type", "2")
                    .withString("sendtype", "")
                    .withString("bundle", "")
                    .navigation();
        }

        @Override
        public void sureGet(int pos, ExchangeOrder order) {
            // Asks for confirmation first. The receipt request is sent only from the dialog's
            // confirm button.
            showReceiveDialog(pos, order.id);
        }

        @Override
        public void deleteOrder(int pos, ExchangeOrder order) {
            // The argument order differs from showReceiveDialog: the id comes first, then the
            // position.
            showDeleteDialog(order.id, pos);
        }
    };

    @Override
    public void sureSuccess(int pos) {
        if (orderType == "") {
            // This branch keeps the row and sets its status to "4", the completed value, then
            // rebinds it.
            ExchangeOrder o = mAdapter.getData().get(pos);
            o.status = "4";
            mAdapter.setData(pos, o);
        } else {
            // This branch drops the row from the list.
            mAdapter.remove(pos);
        }
    }

    @Override
    public void deleteSuccess(int pos) {
        mAdapter.remove(pos);
    }

    @Override
    public void cuiDanSuccess(int pos) {
        toast("商家已收到您的催单申请，请耐心等待");
        // The model is updated only while the row's view holder is attached. For a row scrolled
        // off screen, findViewHolderForAdapterPosition returns null and only the toast shows.
        RecyclerView.ViewHolder viewHolder = mRecyclerView.findViewHolderForAdapterPosition(pos);
        if (viewHolder != null && viewHolder instanceof BaseViewHolder) {
            TextView tvCui = ((BaseViewHolder) viewHolder).getView(R.id.item_order_btn1);
            // Disables the remind button right away, then stores is_remind "1" on the order and
            // rebinds the row.
            tvCui.setEnabled(false);
            ExchangeOrder order = mAdapter.getData().get(pos);
            order.is_remind = "1";
            mAdapter.setData(pos, order);
        }
    }

    /**
     * The cancel button does nothing. Only confirm sends sureGet with the order id and position.
     */
    private void showReceiveDialog(int pos, String orderId) {
        CommonDialogs.showSelectDialog(PointsExchangeActivity.this, "确认收货", "确认收到货物了吗", "确认", "取消", new CommonDialogs.DialogClickListener() {
            @Override
            public void confirm() {
                mPresenter.sureGet(orderId, pos);
            }

            @Override
            public void cancel() {
            }
        });
    }

    /**
     * Same dialog pattern as the receipt dialog: confirm sends the delete request, and on success
     * deleteSuccess removes the row.
     */
    private void showDeleteDialog(String orderId, int pos) {
        CommonDialogs.showSelectDialog(PointsExchangeActivity.this, "确认删除订单？", "删除后如有问题请咨询客服", "确认", "取消", new CommonDialogs.DialogClickListener() {
            @Override
            public void confirm() {
                mPresenter.delete(orderId, pos);
            }

            @Override
            public void cancel() {
            }
        });
    }
}
