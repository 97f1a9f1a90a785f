/*
 * Shows a paged list of invoice records under three tabs (0 not yet invoiced, 1 invoicing, 2
 * invoiced), with pull-to-refresh and load-more. Each request goes through the presenter's
 * loadInvoiceData(flag, page, selected), and the result comes back in loadInvoiceDataSuccess,
 * which either replaces or appends mDatas and the adapter data. Only on tab 0 can rows be checked,
 * singly or all at once, and each change recomputes the amount and item count in the bottom bar.
 * The apply button sends the checked order numbers on to the application screen. A
 * FactoryOpenTicket event sets changeStatus, so the next onResume reloads page 1.
 */
package com.milario.component.ui.find.client.invoice;

import android.graphics.Typeface;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.common.constant.ConstantValues;
import com.milario.common.tools.StatusBarUtil;
import com.milario.common.widget.bar.QMUIStatusBarHelper;
import com.milario.component.event.BaseEvent;
import com.milario.component.ui.find.client.adapter.ClientInvoiceCenterAdapter;
import com.milario.component.ui.find.client.adapter.ClientMySubscribeNavigatorAdapter;
import com.milario.component.ui.find.client.model.entity.ClientMySubscribeNavigatorBean;
import com.milario.component.ui.find.client.model.entity.ClientSubscribeListEntity;
import com.milario.component.ui.find.client.model.entity.InvoiceDataEntity;
import com.milario.component.ui.find.client.model.entity.InvoiceListDataEntity;
import com.milario.component.ui.find.client.presenter.ClientInvoiceCenterPresenter;
import com.milario.component.ui.find.client.view.IClientInvoiceCenterView;
import com.milario.component.widget.magicIndicator.MagicIndicator;
import com.milario.component.widget.magicIndicator.buildins.commonnavigator.CommonNavigator;
import com.milario.model.helper.UIViewHelper;
import com.milario.utils.FixValues;
import com.jakewharton.rxbinding2.view.RxView;
import com.milario.uistatus.UiStatusController;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;

/**
 * 发票中心
 */
public class ClientInvoiceCenterActivity extends BaseActivity<ClientInvoiceCenterPresenter, IClientInvoiceCenterView>
        implements IClientInvoiceCenterView {
    @BindView(R.id.invoice_indicator)
    MagicIndicator goodIndicator;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_data)
    RecyclerView rvData;
    @BindView(R.id.invoice_center_all_checkbox)
    CheckBox mCheckBox;
    @BindView(R.id.invoice_center_count)
    TextView mTvCount;
    @BindView(R.id.invoice_center_money)
    TextView mTvMoney;
    @BindView(R.id.invoice_center_bottom)
    View mViewBottom;
    @BindView(R.id.invoice_center_apply_btn)
    TextView tvToOpen;

    /**
     * page is the 1-based page last requested, and last_page is the page count the server last
     * reported; together they decide whether load-more fetches again.
     */
    int page = 1;
    int total = 0;
    private int last_page = 0;

    ClientInvoiceCenterAdapter mAdapter;
    /**
     * Activity-side copy of the rows; the check state lives in each entity's isChecked, and the
     * adapter holds the same entity objects.
     */
    List<InvoiceDataEntity> mDatas = new ArrayList<>();
    /**
     * Index of the current tab (0..2); it is passed to the presenter as the list type and gates
     * checking and item-click routing.
     */
    int selected = 0;
    boolean isAllChecked = false;
    /**
     * Sum of the checked rows' cash, rebuilt by calculate and sent as orderPrice by toOpenTickets.
     */
    private double mTotalPrice = 0;
    private int mTotalCount = 0;
    /**
     * Format templates for the count and amount labels, filled with String.format and rendered
     * through Html.fromHtml.
     */
    String countS = "";
    String countM = "";

    /**
     * Set by openTicket and cleared on each successful load, so onResume refetches only after that
     * event.
     */
    boolean changeStatus = false;

    @Override
    protected void initViews() {
        // Views must be bound before the init methods below touch them, and loadBaseData runs last
        // so the first request finds the adapter and refresh layout ready.
        setAbContentView(R.layout.activity_client_invoice_center);
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        initTitleBarStyle();
        // Loaded before any request, because the first page response calls calculate, which
        // formats with these.
        countS = getResources().getString(R.string.client_invoice_total_count);
        countM = getResources().getString(R.string.client_invoice_total_money);
        initIndicator();
        initRefreshLayout();
        initRecyclerView();
        initListener();
        loadBaseData();
    }

    /**
     * 设置标题栏样式
     */
    void initTitleBarStyle() {
        setTitleText("发票中心");
        titleText.setTextColor(getResources().getColor(R.color.common_color_white));
        titleText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        logoView.setImageResource(R.drawable.icon_broker_navigation_back_white);
        mTitlebar.setBackgroundResource(R.color.common_color_black);
        setTopLineGone();
    }

    @Override
    protected void initStatusBar() {
        StatusBarUtil.setColorForSwipeBack(this, getResources().getColor(R.color.common_color_black), 0);
        QMUIStatusBarHelper.setStatusBarDarkMode(this);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Page is reset to 1 so the response replaces the list instead of appending to it.
        if (changeStatus) {
            page = 1;
            loadBaseData();
        }
    }

    private void initListener() {
        // The listener returns true and so consumes every touch, which stops the box from toggling
        // itself; on ACTION_UP, isChecked still holds the state from before the tap, and
        // notifyCheck flips all rows from that state.
        mCheckBox.setOnTouchListener((view, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                notifyCheck(mCheckBox.isChecked());
            }
            return true;
        });
        // throttleFirst lets only the first tap in each 2-second window through; the subscription
        // is added to the activity's disposables.
        this.addDisposable(
                RxView.clicks(tvToOpen).throttleFirst(2, TimeUnit.SECONDS).subscribe(o -> toOpenTickets()));
    }

    /**
     * Joins the orderNum of every checked row with commas in list order; for example, checked rows
     * A1 and A3 give "A1,A3".
     */
    private void toOpenTickets() {
        if (mDatas == null || mDatas.size() == 0) return;

        StringBuffer buffer = null;
        for (InvoiceDataEntity entity : mDatas) {
            if (entity.isChecked) {
                if (buffer == null) {
                    buffer = new StringBuffer();
                    buffer.append(entity.orderNum);
                } else {
                    buffer.append(",");
                    buffer.append(entity.orderNum);
                }
            }
        }

        // With no row checked the buffer stays null, so a prompt is shown and nothing is opened.
        if (buffer == null || TextUtils.isEmpty(buffer.toString())) {
            toast("请先选择要开的发票");
            return;
        }

        // 跳转到发票申请页
        ARouter.getInstance().build("/client/invoice/ClientApplyInvoiceActivity")
                .withString("orderNum", buffer.toString())
                .withString("orderPrice", FixValues.formatDouble2(mTotalPrice)).navigation();
    }

    /**
     * Every row whose state equals the pre-tap box state is flipped, so all rows end up
     * !currentCheckedStatus. If all rows are now checked, the totals are recomputed; otherwise
     * they are written as zero directly.
     */
    private void notifyCheck(boolean currentCheckedStatus) {
        for (int i = 0; i < mDatas.size(); i++) {
            InvoiceDataEntity entity = mDatas.get(i);
            if (entity.isChecked == currentCheckedStatus) {
                entity.isChecked = !currentCheckedStatus;
                mDatas.set(i, entity);
                partialUpdate(i, entity);
            }
        }
        isAllChecked = !currentCheckedStatus;
        mCheckBox.setChecked(isAllChecked);
        if (isAllChecked) {
            calculate();
        } else {
            mTvMoney.setText(Html.fromHtml(String.format(countM, "0.00")));
            mTvCount.setText(Html.fromHtml(String.format(countS, "0")));
        }
    }

    /**
     * Only a row whose view holder is currently laid out gets its checkbox set here; for other
     * rows the holder is null and nothing happens.
     */
    void partialUpdate(int position, InvoiceDataEntity entity) {
        RecyclerView.ViewHolder viewHolder = rvData.findViewHolderForAdapterPosition(position);
        if (null != viewHolder && viewHolder instanceof BaseViewHolder) {
            BaseViewHolder child = (BaseViewHolder) viewHolder;
            CheckBox checkBox = child.getView(R.id.item_invoice_center_checkbox);
            checkBox.setChecked(entity.isChecked);
        }
    }

    /**
     * Resets both totals, then adds each checked row's cash, parsed back from
     * FixValues.formatDouble2's string, and the num of each of its order goods. For example, a
     * checked row whose goods have num 2 and 3 adds 5 to the count.
     */
    private void calculate() {
        mTotalPrice = 0;
        mTotalCount = 0;

        if (mDatas.isEmpty()) {
            mTvMoney.setText(Html.fromHtml(String.format(countM, "0.00")));
            mTvCount.setText(Html.fromHtml(String.format(countS, "0")));
            return;
        }
        for (InvoiceDataEntity entity : mDatas) {
            if (entity.isChecked) {
                // Double.parseDouble throws if the formatted string is not numeric.
                mTotalPrice += Double.parseDouble(FixValues.formatDouble2(entity.order.cash));
                for (ClientSubscribeListEntity.ClientOrderGoods orderGoods : entity.order.order_goods) {
                    mTotalCount += Integer.parseInt(FixValues.fixStr2(orderGoods.num));
                }
            }
        }

        mTvMoney.setText(Html.fromHtml(String.format(countM, FixValues.formatDouble2(mTotalPrice))));
        mTvCount.setText(Html.fromHtml(String.format(countS, String.valueOf(mTotalCount))));
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvData.setLayoutManager(layoutManager);
        mAdapter = new ClientInvoiceCenterAdapter(this, onClientInvoiceCenterListener);
        rvData.setAdapter(mAdapter);
        // The adapter shows this view in place of the rows when its data is empty.
        View emptyView = LayoutInflater.from(this).inflate(R.layout.view_empty_new, null);
        TextView tvEmpty = emptyView.findViewById(R.id.empty_tv);
        ImageView ivEmpty = emptyView.findViewById(R.id.empty_iv);
        tvEmpty.setText(ConstantValues.NO_DATA);
        Picasso.with(this).load(R.drawable.icon_group_order_no_data).into(ivEmpty);
        mAdapter.setEmptyView(emptyView);
        mAdapter.setOnItemClickListener((adapter, view, i) -> {
            // On tab 0 a row opens its order details by orderNum; on the other tabs it opens
            // invoice details by id.
            if (selected == 0) {
                InvoiceDataEntity to = mAdapter.getData().get(i);
                ARouter.getInstance().build("/client/myorder/ClientMyOrderDetailsActivity").withString("orderNum", to.orderNum).navigation();
            } else {
                InvoiceDataEntity to = mAdapter.getData().get(i);
                ARouter.getInstance().build("/client/invoice/ClientInvoiceDetailsActivity")
                        .withString("id", String.valueOf(to.id)).navigation();
            }
        });

        // The next page is requested only while page < last_page; for example, with page 3 and
        // last_page 3 the adapter is told loading has ended.
        mAdapter.setOnLoadMoreListener(() -> {
            if (page >= last_page) {
                mAdapter.loadMoreEnd();
            } else {
                page++;
                mPresenter.loadInvoiceData(false, page, selected);
            }
        }, rvData);
    }

    /**
     * The select-all box becomes checked only if every row is checked; with an empty list the box
     * is left as it is.
     */
    private void checkAllChecked() {
        if (mDatas.isEmpty()) {
            return;
        }
        isAllChecked = true;
        for (InvoiceDataEntity entity : mDatas) {
            if (!entity.isChecked) {
                isAllChecked = false;
            }
        }
        mCheckBox.setChecked(isAllChecked);
    }

    /**
     * Callbacks from row widgets; checkOne ignores taps outside tab 0.
     */
    ClientInvoiceCenterAdapter.ClientInvoiceCenterListener onClientInvoiceCenterListener =
            new ClientInvoiceCenterAdapter.ClientInvoiceCenterListener() {
                @Override
                public void checkOne(int position, InvoiceDataEntity data) {
                    if (selected != 0) {
                        return;
                    }
                    // The row is toggled in place, then its visible checkbox, the select-all box
                    // and the totals are brought in line, in that order.
                    data.isChecked = !data.isChecked;
                    mDatas.set(position, data);
                    partialUpdate(position, data);
                    checkAllChecked();
                    calculate();
                }

                @Override
                public void toApply(int position, InvoiceDataEntity data) {
                    // Applies for a single order and passes its raw cash string, where the batch
                    // path formats the total.
                    ARouter.getInstance().build("/client/invoice/ClientApplyInvoiceActivity")
                            .withString("orderNum", data.orderNum).withString("orderPrice", data.order.cash).navigation();
                }

                @Override
                public void toDetail(int position, InvoiceDataEntity data) {
                    ARouter.getInstance().build("/client/invoice/ClientInvoiceDetailsActivity")
                            .withString("id", String.valueOf(data.id)).navigation();
                }
            };

    private void initRefreshLayout() {
        refreshLayout.setRefreshHeader(new ClassicsHeader(this).setDrawableArrowSize(12).
                setPrimaryColorId(R.color.transparent).setAccentColorId(R.color.common_color_white).
                setEnableLastTime(false));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this).setDrawableArrowSize(12).
                setPrimaryColorId(R.color.color_FF4949).setAccentColorId(R.color.color_C7C7CE));
        // Footer loading is turned off because paging is handled by the adapter's load-more
        // listener.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableOverScrollBounce(false);
        refreshLayout.setEnableOverScrollDrag(false);
        // A pull resets to page 1 and requests with the flag set to true, the same flag
        // loadBaseData uses.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            page = 1;
            mPresenter.loadInvoiceData(true, page, selected);
        });
    }

    @Override
    public void loadBaseData() {
        // Uses the current page and tab, so a caller that wants a fresh list must set page to 1
        // first.
        mPresenter.loadInvoiceData(true, page, selected);
    }

    /**
     * Builds three tabs whose list position matches their orderType (0, 1, 2), so the clicked
     * position can be used directly as selected.
     */
    private void initIndicator() {
        List<ClientMySubscribeNavigatorBean> mDataList = new ArrayList<>();
        ClientMySubscribeNavigatorBean allBean = new ClientMySubscribeNavigatorBean();
        allBean.title = "未开票";
        allBean.orderType = 0;
        mDataList.add(allBean);
        ClientMySubscribeNavigatorBean payBean = new ClientMySubscribeNavigatorBean();
        payBean.title = "开票中";
        payBean.orderType = 1;
        mDataList.add(payBean);
        ClientMySubscribeNavigatorBean deliveryBean = new ClientMySubscribeNavigatorBean();
        deliveryBean.title = "已开票";
        deliveryBean.orderType = 2;
        mDataList.add(deliveryBean);

        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setEnablePivotScroll(true);
        ClientMySubscribeNavigatorAdapter clientHotBusinessNavigatorAdapter = new ClientMySubscribeNavigatorAdapter(mDataList);
        clientHotBusinessNavigatorAdapter.setOnNavigatorAdapterClick((position, title) -> {
            // Tapping the tab that is already active does nothing.
            if (selected == position) return;
            goodIndicator.onPageSelected(position);
            // The bottom select/apply bar fades in over 200 ms on tab 0 and fades out on the other
            // tabs, each time only if it is not already in that state.
            if (position == 0) {
                if (mViewBottom.getVisibility() == View.GONE) {
                    UIViewHelper.fadeIn(mViewBottom, 200, null, true);
                }
            } else {
                if (mViewBottom.getVisibility() == View.VISIBLE) {
                    UIViewHelper.fadeOut(mViewBottom, 200, null, true);
                }
            }
            // selected and page are updated before the request so that the response and later
            // load-more calls use the new tab.
            selected = position;
            page = 1;
            mPresenter.loadInvoiceData(false, page, selected);
        });
        commonNavigator.setAdapter(clientHotBusinessNavigatorAdapter);
        goodIndicator.setNavigator(commonNavigator);
    }

    @Override
    protected Class getPresenterClass() {
        return ClientInvoiceCenterPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IClientInvoiceCenterView.class;
    }

    @Override
    public void loadInvoiceDataSuccess(InvoiceListDataEntity entity, int viewType) {
        mAdapter.setViewType(viewType);
        changeStatus = false;
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        if (entity != null && entity.data != null && entity.data.size() != 0) {
            bindUiStatus(UiStatusController.CONTENT);
        } else {
            mAdapter.setEnableLoadMore(false);
            bindUiStatus(UiStatusController.EMPTY_DATA);
        }

        // A null result leaves the list and paging state untouched.
        if (entity == null) {
            return;
        }
        last_page = entity.last_page;
        // Load-more stays enabled only while pages remain; for example, page 1 of last_page 4
        // keeps it on.
        if (page >= last_page) {
            mAdapter.setEnableLoadMore(false);
            mAdapter.loadMoreEnd();
        } else {
            mAdapter.setEnableLoadMore(true);
            mAdapter.loadMoreComplete();
        }

        // Page 1 replaces the data, clears the select-all box and recomputes the totals from the
        // new rows; later pages are appended to both mDatas and the adapter.
        if (page == 1) {
            mDatas = new ArrayList<>(entity.data);
            mAdapter.setNewData(entity.data);
            isAllChecked = false;
            mCheckBox.setChecked(false);
            calculate();
        } else {
            mDatas.addAll(entity.data);
            mAdapter.addData(entity.data);
            mAdapter.loadMoreComplete();
        }
    }

    @Subscribe
    public void openTicket(BaseEvent.FactoryOpenTicket openTicket) {
        changeStatus = true;
    }
}
