/*
 * Shows a paged, searchable list of orders filtered by one of six status tabs, and handles each
 * row's action buttons (pay, cancel, remind, confirm receipt, rate, track, after-sale, delete, buy
 * again). Tab taps, search submits, the clear button, pull-to-refresh, load-more and a CancelOrder
 * event all set the shared state orderType, page and key and then call OrderPresenter.getOrder.
 * Results come back through success or fail. Per-row outcomes come back through the IOrderView
 * callbacks with the adapter position, which either patch that row in place on the "all" tab or
 * remove it on a filtered tab. Calling customer service checks the CALL_PHONE permission first and
 * opens the dialer only once it is granted.
 */
package com.milario.component.ui.mine.order;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextPaint;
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
import com.milario.common.constant.ConstantValues;
import com.milario.component.adapter.OrderAdapter;
import com.milario.component.event.BaseEvent;
import com.milario.component.ui.HomeActivity;
import com.milario.component.widget.CommonDialogs;
import com.milario.component.widget.magicIndicator.MagicIndicator;
import com.milario.component.widget.magicIndicator.buildins.commonnavigator.CommonNavigator;
import com.milario.component.widget.magicIndicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.milario.component.widget.magicIndicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.milario.component.widget.magicIndicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.milario.component.widget.magicIndicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import com.milario.component.widget.magicIndicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import com.milario.model.entity.OrderEntity;
import com.milario.model.entity.OrderList;
import com.milario.presenter.mine.other.OrderPresenter;
import com.milario.utils.FixValues;
import com.milario.utils.PermissionUtils;
import com.milario.view.mine.other.IOrderView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class MyOrderActivity extends BaseActivity<OrderPresenter, IOrderView> implements IOrderView {

    // injected from the "order_type" intent extra
    public String orderType;

    @BindView(R.id.my_order_recycler_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.edit_search)
    EditText mEtSearch;

    /**
     * Although typed as a TextView, this is the clear-search control; afterAmountTextChanged shows
     * it only while the search box holds text.
     */
    @BindView(R.id.post_sale_clear)
    TextView mIvClear;

    @BindView(R.id.my_order_refresh_layout)
    SmartRefreshLayout mRefreshLayout;

    @BindView(R.id.order_magic_indicator)
    MagicIndicator magicIndicator;

    /**
     * Created in initRecyclerView with no data; rows arrive only through success.
     */
    OrderAdapter mAdapter;

    /**
     * 1-based page index sent to getOrder. Every full reload resets it to 1, and the load-more
     * listener increments it only while total exceeds page * 10.
     */
    int page = 1;
    /**
     * Total record count from the last non-empty response. It stays 0 until the first such
     * response, so load-more ends immediately before then.
     */
    int total = 0;
    /**
     * Trimmed search keyword; an empty string means no keyword. It survives tab switches and
     * pull-to-refresh and is reset only by the clear button or a new search.
     */
    String key = "";

    @Override
    public void onStop() {
        super.onStop();
        // Closes a refresh header or load-more footer that is still open, so the screen does not
        // come back with a spinner stuck open.
        mRefreshLayout.closeHeaderOrFooter();
    }

    @Override
    protected void initViews() {
        // The order matters: the layout must be set before ButterKnife binds the views, and
        // ARouter injection must run before initIndicator, because setDefaultChecked switches on
        // orderType. loadBaseData comes last and uses the orderType, page and key already set.
        setAbContentView(R.layout.activity_my_order);
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        setTitleBarVisiable(false);
        setTopLineGone();
        initIndicator();
        initRefresh();
        initRecyclerView();
        initSearch();
        loadBaseData();
    }

    /**
     * Builds six fixed tabs. Tab positions map to orderType values as 0 to "", 1 to "0", 2 to "1",
     * 3 to "2", 4 to "3" and 5 to "-1". setDefaultChecked uses the same mapping in reverse.
     */
    private void initIndicator() {
        final List<String> titles = new ArrayList<>();
        titles.add("全部");
        titles.add("待付款");
        titles.add("待发货");
        titles.add("待收货");
        titles.add("已完成");
        titles.add("已取消");

        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setEnablePivotScroll(false);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int position) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context) {


                    // Selection is marked only by toggling fake bold on the title's paint; the
                    // normal and selected colours are set below.
                    @Override
                    public void onSelected(int index, int totalCount) {
                        TextPaint paint = getPaint();
                        paint.setFakeBoldText(true);//字体加粗
                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {//未选中
                        TextPaint paint = getPaint();
                        paint.setFakeBoldText(false);//取消粗体
                    }
                };
                colorTransitionPagerTitleView.setNormalColor(getResources().getColor(R.color.common_color_black));
                colorTransitionPagerTitleView.setSelectedColor(getResources().getColor(R.color.common_color_deep_red));
                colorTransitionPagerTitleView.setText(titles.get(position));
                colorTransitionPagerTitleView.setPadding(dip2px(4), dip2px(2), dip2px(4), dip2px(2));
                colorTransitionPagerTitleView.setTextSize(13);
                // Tapping the tab that already matches orderType returns early and sends no
                // request. Otherwise the new orderType is set, the indicator is moved, page
                // returns to 1 and the list reloads with the current key. For example, on tab 2
                // (orderType "1"), tapping tab 4 sets orderType to "3" and calls getOrder(true,
                // "3", 1, key).
                colorTransitionPagerTitleView.setOnClickListener(view -> {
                    if (position == 0) {
                        if (orderType.equalsIgnoreCase("")) return;
                        orderType = "";
                    }
                    if (position == 1) {
                        if (orderType.equalsIgnoreCase("0")) return;
                        orderType = "0";
                    }
                    if (position == 2) {
                        if (orderType.equalsIgnoreCase("1")) return;
                        orderType = "1";
                    }
                    if (position == 3) {
                        if (orderType.equalsIgnoreCase("2")) return;
                        orderType = "2";
                    }
                    if (position == 4) {
                        if (orderType.equalsIgnoreCase("3")) return;
                        orderType = "3";
                    }
                    if (position == 5) {
                        if (orderType.equalsIgnoreCase("-1")) return;
                        orderType = "-1";
                    }
                    // The indicator is moved here by hand, through onPageSelected plus
                    // onPageScrolled with zero offset, rather than by any page scroll.
                    magicIndicator.onPageSelected(position);
                    magicIndicator.onPageScrolled(position, 0, 0);
                    magicIndicator.setSelected(true);
                    page = 1;
                    // Tab, search and clear reloads pass true as the first argument, while the
                    // initial load, pull-to-refresh, load-more and the event reload pass false.
                    mPresenter.getOrder(true, orderType, page, key);
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // The underline is as wide as the title text and uses the same deep red as the
                // selected title.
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
     * Selects the tab that matches the injected orderType. A value outside the six listed cases
     * matches no case, so no tab is selected.
     */
    void setDefaultChecked() {
        switch (orderType) {
            case "0":
                magicIndicator.onPageSelected(1);
                break;
            case "1":
                magicIndicator.onPageSelected(2);
                break;
            case "2":
                magicIndicator.onPageSelected(3);
                break;
            case "3":
                magicIndicator.onPageSelected(4);
                break;
            case "-1":
                magicIndicator.onPageSelected(5);
                break;
            case "":
                magicIndicator.onPageSelected(0);
                break;
        }
    }

    @Override
    public void loadBaseData() {
        mPresenter.getOrder(false, orderType, page, key);
    }

    private void initSearch() {

        mEtSearch.setOnEditorActionListener((v, actionId, event) -> {
            // Only the keyboard's search action is handled here. Other actions return false, so
            // the default editor handling still runs.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                hideKeyboard(mEtSearch);
                // The text is trimmed, so "  shoes " searches for "shoes". A blank box searches
                // with an empty key, which is the same as no filter.
                key = mEtSearch.getText().toString().trim();
                page = 1;
                mPresenter.getOrder(true, orderType, page, key);
                return true;
            }
            return false;
        });

    }

    @OnTextChanged(value = R.id.edit_search, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterAmountTextChanged() {
        if (mEtSearch.getText().toString().length() > 0) {
            mIvClear.setVisibility(View.VISIBLE);
        } else {
            mIvClear.setVisibility(View.INVISIBLE);
        }
    }

    @OnClick({R.id.search_back, R.id.post_sale_clear})
    void click(View view) {
        switch (view.getId()) {
            // Resets key before clearing the text. setText("") also triggers
            // afterAmountTextChanged, which hides this button again, and then page 1 is reloaded.
            case R.id.post_sale_clear:
                key = "";
                mEtSearch.setText("");
                page = 1;
                mPresenter.getOrder(true, orderType, page, key);
                break;

            case R.id.search_back:
                finish();
                break;
        }
    }

    public void hideKeyboard(View v) {
        // Uses the window token of the given view to dismiss the soft keyboard.
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(INPUT_METHOD_SERVICE);
        //隐藏软键盘
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    @Override
    protected Class getPresenterClass() {
        return OrderPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IOrderView.class;
    }

    /**
     * Load-more is disabled on the refresh layout because paging is driven by the adapter's own
     * load-more listener. Pull-to-refresh reloads page 1 with the current tab and keyword.
     */
    private void initRefresh() {
        ClassicsHeader mClassicsHeader = new ClassicsHeader(this);
        mClassicsHeader.setDrawableArrowSize(12);
        mClassicsHeader.setPrimaryColorId(R.color.common_color_light_grey1);
        mClassicsHeader.setAccentColorId(R.color.common_color_red);
        mClassicsHeader.setEnableLastTime(false);
        mRefreshLayout.setRefreshHeader(mClassicsHeader);
        ClassicsFooter mClassicsFooter = new ClassicsFooter(this);
        mClassicsFooter.setDrawableArrowSize(12);
        mClassicsFooter.setPrimaryColorId(R.color.common_color_light_grey1);
        mClassicsFooter.setAccentColorId(R.color.common_color_red);
        mRefreshLayout.setRefreshFooter(mClassicsFooter);
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setEnableOverScrollBounce(true);
        mRefreshLayout.setEnableOverScrollDrag(true);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                mPresenter.getOrder(false, orderType, page, key);
            }
        });
    }

    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setHasFixedSize(true);
        // The OrderAdapter is passed onItemBtnClickListener, a field initialised at construction,
        // before initViews runs, so it is already non-null here.
        mAdapter = new OrderAdapter(this, null, onItemBtnClickListener);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        // The fade-in animation plays only the first time each item appears, not when it is
        // scrolled back into view.
        mAdapter.isFirstOnly(true);

        // The empty view appears whenever the adapter's data is empty, including after success
        // receives an empty first page.
        View emptyView = LayoutInflater.from(this).inflate(R.layout.view_empty_new, null);
        TextView textView = emptyView.findViewById(R.id.empty_tv);
        ImageView imageView = emptyView.findViewById(R.id.empty_iv);
        textView.setText("暂无订单");
        Picasso.with(this).load(R.drawable.icon_group_order_no_data).into(imageView);
        mAdapter.setEmptyView(emptyView);


        mAdapter.setOnLoadMoreListener(() -> {
            // Assumes 10 orders per page. For example, with total 25 on page 2, 25 > 20, so page
            // becomes 3 and is fetched; on page 3, 25 <= 30, so loadMoreEnd is called.
            if (total <= page * 10) {
                mAdapter.loadMoreEnd();
            } else {
                page++;
                mPresenter.getOrder(false, orderType, page, key);
            }
        }, mRecyclerView);

        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // An exception while reading the row or navigating is caught and ignored, so the tap
            // just has no effect.
            try {
                OrderEntity entity = mAdapter.getData().get(position);
                ARouter.getInstance().build("/mine/OrderDetailActivity").withString("orderId", entity.id).navigation();
            } catch (Exception localException) {
            }
        });
    }


    /**
     * Receives the row button taps from OrderAdapter. Each callback gets the adapter position,
     * which is passed on to the presenter so its result callback can update that row.
     */
    OrderAdapter.OnItemBtnClickListener onItemBtnClickListener = new OrderAdapter.OnItemBtnClickListener() {
        @Override
        public void toPay(int position, OrderEntity entity) {
            //去支付
            if ("6".equalsIgnoreCase(FixValues.fixStr2(entity.ordertype))) {
                //京东商品
                ARouter.getInstance().build("/mine/ChoosePayTypeActivity").withString("orderId", entity.id).withInt("goodsType", 2).navigation();
            } else {
                //普通商品
                ARouter.getInstance().build("/mine/ChoosePayTypeActivity").withString("orderId", entity.id)
                        .withString("addressid", "").withString("credit", "").navigation();
            }

        }

        @Override
        public void reBuy(int position, OrderEntity entity) {
            //再次购买
            if ("6".equalsIgnoreCase(FixValues.fixStr2(entity.ordertype))) {
                //京东商品
                ARouter.getInstance().build("/good/JdGoodsDetailActivity").withString("goodsId", entity.goods.get(0).goods.get(0).goodsid).navigation();
                finish();
            } else {
                mPresenter.reBuy(entity.id);
            }
        }

        @Override
        public void cuiOrder(int position, OrderEntity entity) {
            //催单
            mPresenter.reminder(position, entity.id);
        }

        @Override
        public void cancelOrder(int position, OrderEntity entity) {
            // Decision order: ordertype "7" gets only a notice. Otherwise, for status "1",
            // ordertype "6" gets a toast and stops, can_cancel "0" offers a customer-service call,
            // and anything else opens the cancel request page. Any other status asks for
            // confirmation and then cancels through the presenter.
            if ("7".equalsIgnoreCase(FixValues.fixStr2(entity.ordertype))) {
                //拼团订单
                CommonDialogs.showOneBtnDialog(MyOrderActivity.this
                        , "温馨提示", "拼团订单商品商家备货中，不可取消", "确定", null);
            } else {
                if ("1".equalsIgnoreCase(FixValues.fixStr2(entity.status))) {
                    //已支付
                    //取消订单
                    if ("6".equalsIgnoreCase(FixValues.fixStr2(entity.ordertype))) {
                        //京东订单
                        toast("商家备货中，不可取消该订单");
                        return;
                    }

                    // When can_cancel is "0", confirming the dialog leads to customerService and
                    // its permission check; the cancel button does nothing.
                    if ("0".equalsIgnoreCase(FixValues.fixStr2(entity.can_cancel))) {
                        //不能自己取消
                        CommonDialogs.showCancelOrderDialog(MyOrderActivity.this, new CommonDialogs.DialogClickListener() {
                            @Override
                            public void confirm() {
                                //客服电话
                                customerService();
                            }

                            @Override
                            public void cancel() {

                            }
                        });
                    } else {
                        ARouter.getInstance().build("/mine/ApplyCancelOrderActivity").withString("orderId", entity.id).navigation();
                    }
                } else {
                    //取消订单
                    showCancelDialog(position, entity);
                }
            }
        }

        @Override
        public void cancelOrderDetail(int position, OrderEntity entity) {
            //取消详情
            ARouter.getInstance().build("/mine/CancelProgressActivity").withString("orderId", entity.id).navigation();
        }

        @Override
        public void toRate(int position, OrderEntity entity) {
            //去评价
            try {
                // A count of 1 opens the single-item evaluation page, filled from the first goods
                // item of the first group. Any other count opens the per-goods evaluation list.
                // Exceptions such as empty goods lists are caught, so nothing opens.
                if (entity.count == 1) {
                    //订单商品只有一个
                    ARouter.getInstance().build("/mine/AddEvaluationActivity")
                            .withString("orderId", entity.id)
                            .withString("logo", entity.goods.get(0).goods.get(0).thumb)
                            .withString("title", entity.goods.get(0).goods.get(0).title)
                            .withString("spec", entity.goods.get(0).goods.get(0).specs_name)
                            .withString("price", entity.goods.get(0).goods.get(0).gprice)
                            .withString("goodsid", entity.goods.get(0).goods.get(0).goodsid)
                            .withString("ordertype", entity.ordertype)
                            .navigation();
                } else {
                    ARouter.getInstance().build("/mine/OrderGoodsEvaluationActivity")
                            .withString("orderId", entity.id)
                            .withString("ordertype", entity.ordertype)
                            .navigation();
                }
            } catch (Exception e) {

            }
        }

        @Override
        public void lookRating(int position, OrderEntity entity) {
            //查看评价
            try {
                // Same split as toRate: a count of 1 goes straight to that item's evaluation, and
                // otherwise the per-goods list opens.
                if (entity.count == 1) {
                    //订单商品只有一个
                    ARouter.getInstance().build("/mine/MyEvaluationActivity").withString("orderId", entity.id)
                            .withString("ordertype", entity.ordertype)
                            .withString("goodsid", entity.goods.get(0).goods.get(0).goodsid)
                            .navigation();
                } else {
                    ARouter.getInstance().build("/mine/OrderGoodsEvaluationActivity").withString("orderId", entity.id)
                            .withString("ordertype", entity.ordertype)
                            .navigation();
                }
            } catch (Exception e) {

            }

        }

        @Override
        public void lookKuaiDi(int position, OrderEntity entity) {
            //查看快递
            try {
                // A sendtype above 0 opens the package list. Otherwise the logistics page opens
                // with only orderId set and the other extras empty.
                if (entity.sendtype > 0) {
                    //分开发货
                    ARouter.getInstance().build("/mine/MyPackageActivity").withString("orderId", entity.id).navigation();
                } else {
                    ARouter.getInstance().build("/mine/LogisticsInfoActivity")
                            .withString("orderId", entity.id)
                            .withString("refundid", "") //此处传空字符串
                            .withString("sendtype", "")
                            .withString("bundle", "")
                            .withString("type", "")
                            .navigation();
                }
            } catch (Exception e) {

            }
        }


        @Override
        public void sureGet(int position, OrderEntity entity) {
            //确认收货
            showReceiveDialog(position, entity.id);
        }

        @Override
        public void apply(int position, OrderEntity entity) {
            //售后
            try {
                // When canverify is false, no refund page opens and the user sees the expired
                // after-sale notice instead. The refund page is filled from the first goods item
                // of the first group.
                if (entity.canverify) {
                    ARouter.getInstance().build("/mine/ApplyRefundActivity")
                            .withString("orderId", entity.id)
                            .withString("logo", entity.goods.get(0).goods.get(0).thumb)
                            .withString("title", entity.goods.get(0).goods.get(0).title)
                            .withString("price", entity.goods.get(0).goods.get(0).price)
                            .withString("total", entity.goods.get(0).goods.get(0).total)
                            .withString("spec", entity.goods.get(0).goods.get(0).specs_name)
                            .navigation();
                } else {
                    showCantRefund();
                }
            } catch (Exception e) {

            }
        }

        @Override
        public void deleteOrder(int position, OrderEntity entity) {
            // Deletion runs only after the user confirms; deleteSuccess then removes the row at
            // this position.
            showDeleteDialog(position, entity.id);
        }
    };

    private void showCantRefund() {
        CommonDialogs.showOneBtnDialog(this
                , "温馨提示", "该产品已超过售后期，不可申请售后", "确定", null);
    }


    /**
     * The presenter is called only on confirm, and choosing cancel leaves the order untouched.
     */
    private void showCancelDialog(final int position, final OrderEntity order) {
        CommonDialogs.showSelectDialog(this, "提示", "确定取消此订单吗？？？", "确认", "取消",
                new CommonDialogs.DialogClickListener() {
                    @Override
                    public void confirm() {
                        mPresenter.cancelOrder(position, order.id);
                    }

                    @Override
                    public void cancel() {

                    }
                });
    }

    /**
     * On confirm, the same position is passed through to receiveSuccess or receiveFail.
     */
    private void showReceiveDialog(int position, String orderId) {
        CommonDialogs.showSelectDialog(this, "确认收货", "确认收到货物了吗", "确认", "取消",
                new CommonDialogs.DialogClickListener() {
                    @Override
                    public void confirm() {
                        mPresenter.receive(position, orderId);
                    }

                    @Override
                    public void cancel() {

                    }
                });
    }

    /**
     * On confirm, the presenter deletes the order, and deleteSuccess removes the row at this
     * position.
     */
    private void showDeleteDialog(int position, String orderId) {
        CommonDialogs.showSelectDialog(this, "确认删除订单？", "删除后如有问题请咨询客服", "确认", "取消",
                new CommonDialogs.DialogClickListener() {
                    @Override
                    public void confirm() {
                        mPresenter.delete(position, orderId);
                    }

                    @Override
                    public void cancel() {

                    }
                });
    }


    @Override
    public void success(OrderList orderList) {
        // A null, empty or total-less response counts as no data. On page 1 it clears the list,
        // which shows the empty view, and stops the refresh. On a later page it only completes
        // load-more, and page keeps its incremented value.
        if (orderList == null || orderList.list == null || orderList.list.size() == 0
                || TextUtils.isEmpty(orderList.total)) {
            if (page == 1) {
                mAdapter.setNewData(null);
                mRefreshLayout.finishRefresh();
            } else {
                mAdapter.loadMoreComplete();
            }
            return;
        }
        // total feeds the page * 10 check in the load-more listener, while canLoadMore(page)
        // decides whether the footer shows its end state.
        total = orderList.getTotalDataSize();
        if (!orderList.canLoadMore(page)) {
            mAdapter.loadMoreEnd();
        } else {
            mAdapter.setEnableLoadMore(true);
        }
        // Page 1 replaces the list and ends the refresh, and later pages are appended.
        if (page == 1) {
            mAdapter.setNewData(orderList.list);
            mRefreshLayout.finishRefresh();
        } else {
            mAdapter.addData(orderList.list);
        }
        mAdapter.loadMoreComplete();
    }

    @Override
    public void fail() {
        // Stops the refresh and puts the footer in its end state, so scrolling further will not
        // retry until a reload.
        mRefreshLayout.finishRefresh();
        mAdapter.loadMoreComplete();
        mAdapter.loadMoreEnd();
    }

    @Override
    public void receiveSuccess(int position) {
        // On the "all" tab the row stays and is patched to status "3" with comments allowed. On a
        // filtered tab the row is removed.
        if (orderType.equalsIgnoreCase("")) {
            //全部订单
            OrderEntity entity = mAdapter.getData().get(position);
            entity.status = "3";
            entity.cancomment = true;
            mAdapter.setData(position, entity);
        } else {
            mAdapter.remove(position);
        }
    }

    @Override
    public void receiveFail() {
        toast("确认收货失败，请稍后尝试");
    }

    @Override
    public void deleteSuccess(int position) {
        mAdapter.remove(position);
    }

    @Override
    public void deleteFail(int position) {
        toast("删除订单失败，请稍后尝试");
    }

    @Override
    public void cancelSuccess(int position) {
        // On the "all" tab the row is kept with status "-1", the same value the cancelled tab
        // filters on. On a filtered tab the row is removed.
        if (orderType.equalsIgnoreCase("")) {
            //全部订单
            OrderEntity entity = mAdapter.getData().get(position);
            entity.status = "-1";
            mAdapter.setData(position, entity);
        } else {
            mAdapter.remove(position);
        }
    }

    @Override
    public void cancelFail(int position) {
        toast("取消订单失败，请稍后尝试");
    }

    @Override
    public void reminderSuccess(int position) {
        toast("商家已收到您的催单申请，请耐心等待");
        // The row is updated only if its view holder is currently laid out. If the row is off
        // screen, the holder is null and is_remind is not set.
        RecyclerView.ViewHolder viewHolder = mRecyclerView.findViewHolderForAdapterPosition(position);
        if (viewHolder != null && (viewHolder instanceof BaseViewHolder)) {
            TextView button1 = ((BaseViewHolder) viewHolder).getView(R.id.item_order_btn1);
            button1.setEnabled(false);
            OrderEntity orderEntity = mAdapter.getData().get(position);
            orderEntity.is_remind = "1";
            // Setting is_remind to "1" and rebinding keeps the reminded state when the row is
            // bound again.
            mAdapter.setData(position, orderEntity);
        }
    }

    @Override
    public void reminderFail(int position) {
        toast("催单失败，请稍后尝试");
    }

    @Override
    public void reBuySuccess() {
        // Opens HomeActivity with an extra that asks it to show the cart fragment, then closes
        // this screen.
        Intent intent = new Intent(this, HomeActivity.class);
        intent.putExtra("fragment_tag_key", "cart_fragment_tag");
        startActivity(intent);
        finish();
    }




    /**
     * EventBus handler: a CancelOrder event reloads the first page using the current tab and
     * keyword.
     */
    @Subscribe
    public void updateCartCount(BaseEvent.CancelOrder msg) {
        //刷新
        page = 1;
        loadBaseData();
    }

    void toCallIntent() {
        // ACTION_DIAL only opens the dialer with the number filled in and does not place the call.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:4000000000"));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    void showReqPermissionsDialog() {
        CommonDialogs.showSelectDialog(this, "权限申请", getResources().getString(R.string.need_call_tips), "确定", "取消", new CommonDialogs.DialogClickListener() {
            @Override
            public void confirm() {
                // Confirming opens this app's settings page through PermissionUtils so the user
                // can grant the phone permission.
                PermissionUtils.toAppSetting(MyOrderActivity.this);
            }

            @Override
            public void cancel() {

            }
        });
    }

    public void customerService() {
        // If CALL_PHONE is granted, the dialer opens at once. After a plain denial, the settings
        // dialog is shown. In the third state, the permission is requested again under
        // REQUEST_PHONE, and the result arrives in onRequestPermissionsResult.
        PermissionUtils.onRequestMorePermissionsResult(this, new String[]{Manifest.permission.CALL_PHONE},
                new PermissionUtils.PermissionCheckCallBack() {
                    @Override
                    public void onHasPermission() {
                        toCallIntent();
                    }

                    @Override
                    public void onUserHasAlreadyTurnedDown(String... permission) {
                        showReqPermissionsDialog();
                    }

                    @Override
                    public void onUserHasAlreadyTurnedDownAndDontAsk(String... permission) {
                        PermissionUtils.requestMorePermissions(MyOrderActivity.this, new String[]{Manifest.permission.CALL_PHONE}, ConstantValues.REQUEST_PHONE);
                    }
                });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // REQUEST_PHONE must match the one used in customerService. Both denial states here lead
        // to the settings dialog, so the permission is not requested again in a loop.
        if (requestCode == ConstantValues.REQUEST_PHONE) {
            // Re-checks the permission after the system prompt, and the dialer opens only if it is
            // now granted.
            PermissionUtils.onRequestMorePermissionsResult(this, new String[]{Manifest.permission.CALL_PHONE},
                    new PermissionUtils.PermissionCheckCallBack() {
                        @Override
                        public void onHasPermission() {
                            toCallIntent();
                        }

                        @Override
                        public void onUserHasAlreadyTurnedDown(String... permission) {
                            showReqPermissionsDialog();
                        }

                        @Override
                        public void onUserHasAlreadyTurnedDownAndDontAsk(String... permission) {
                            showReqPermissionsDialog();
                        }
                    });
        }
    }
}
