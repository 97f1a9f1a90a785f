/*
 * Shows the invoice center screen: a three-tab header picks an invoice status held in orderType.
 * Each tab change, pull-down refresh or scroll to the list end asks TicketsPresenter for a page of
 * TicketEntity rows, and the reply comes back through loadTicketSuccess into TicketAdapter. The
 * fields page and total carry paging state between those calls; page 1 replaces the list, and
 * later pages append to it. On the first tab, the row checkboxes and the select-all checkbox feed
 * calculate, which rewrites the count and money lines in the bottom bar, and the open button sends
 * the checked ids on. An OpenTicketEvent sets isChange, so onResume reloads the first page.
 */
package com.milario.component.ui.mine.ticket;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.component.adapter.TicketAdapter;
import com.milario.component.event.BaseEvent;
import com.milario.component.widget.magicIndicator.MagicIndicator;
import com.milario.component.widget.magicIndicator.buildins.commonnavigator.CommonNavigator;
import com.milario.component.widget.magicIndicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.milario.component.widget.magicIndicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.milario.component.widget.magicIndicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.milario.component.widget.magicIndicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import com.milario.component.widget.magicIndicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import com.milario.model.entity.TicketEntity;
import com.milario.model.entity.TicketEntityData;
import com.milario.model.helper.UIViewHelper;
import com.milario.presenter.mine.ticket.TicketsPresenter;
import com.milario.utils.FixValues;
import com.milario.view.mine.ticket.ITicketsView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class TicketsActivity extends BaseActivity<TicketsPresenter,ITicketsView> implements ITicketsView{

    @BindView(R.id.ticket_magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.ticket_bottom)
    View mBottomView;
    @BindView(R.id.ticket_checkbox)
    CheckBox mCheckBox;
    @BindView(R.id.invoice_center_count)
    TextView mTxtGoodsCount;
    @BindView(R.id.invoice_center_money)
    TextView mTxtGoodsPrice;
    @BindView(R.id.ticket_refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.ticket_recycler_view)
    RecyclerView mRecyclerView;
    /**
     * Created in initRecyclerView. Its data list is the one that selection, totals and navigation
     * all read, so callback positions index straight into it.
     */
    TicketAdapter mAdapter;

    /**
     * Format strings read from resources for the count and money lines. Each takes one argument,
     * and the formatted result is parsed as HTML. They stay empty until initViews loads them.
     */
    String countS = "", countM = "";

    /**
     * Sent with every load. The tab listener changes it, and setDefaultChecked uses it to choose
     * which tab to highlight.
     */
    String orderType = "0"; // 0 未开票 1 开票中 2已开票
    /**
     * page is the last page requested, starting at 1. total is the row count from the last
     * non-empty reply, and while it is still -1 the load-more check ends at once.
     */
    int page = 1, total = -1;
    /**
     * Set when an invoice was opened. onResume reloads only while it is set, and every reply to
     * loadTickets clears it.
     */
    boolean isChange = false;

    @Override
    protected void onResume() {
        super.onResume();
        // Returning from other screens keeps the current list and selection unless an
        // OpenTicketEvent arrived in the meantime.
        if (isChange) {
            loadBaseData();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Closes a refresh header or footer still open from an unfinished load, so it is not left
        // showing while the screen is hidden.
        mRefreshLayout.closeHeaderOrFooter();
    }

    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_tickets);
        ButterKnife.bind(this);

        setTitleText("发票中心");
        setTopLineGone();

        countS = getResources().getString(R.string.client_invoice_total_count);
        countM = getResources().getString(R.string.client_invoice_total_money);

        // Starts the bottom bar at zero before any data arrives.
        mTxtGoodsCount.setText(Html.fromHtml(String.format(countS, "0")));
        mTxtGoodsPrice.setText(Html.fromHtml(String.format(countM, "0.00")));

        initRefresh();
        initRecyclerView();
        initIndicator();
        initListener();

        // Runs last, so the presenter's reply finds mAdapter and mRefreshLayout already set up.
        loadBaseData();
    }

    @Override
    public void loadBaseData() {
        // Going back to the first page makes loadTicketSuccess replace the list and clear the
        // selection instead of appending.
        page = 1;
        mPresenter.loadTickets(page, orderType,false);
    }

    @Override
    protected Class getPresenterClass() {
        return TicketsPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return ITicketsView.class;
    }

    private void initListener() {
        // This is a click listener, not a checked-change one, so the setChecked calls in dealCheck
        // and loadTicketSuccess never trigger select-all. By the time it runs, isChecked already
        // holds the state after the user's toggle.
        mCheckBox.setOnClickListener(view -> {
            if (!mCheckBox.isChecked()) {
                doCheckAll(false);
            } else {
                doCheckAll(true);
            }
        });
    }

    /**
     * 组切换
     */
    void notifyGroupCheck(int position , boolean status) {
        // Only a row that is currently laid out has a view holder. For an off-screen row this is
        // null, and nothing changes.
        RecyclerView.ViewHolder temp = mRecyclerView.findViewHolderForAdapterPosition(position);
        if (temp != null && temp instanceof BaseViewHolder) {
            CheckBox checkBox = ((BaseViewHolder) temp).getView(R.id.item_ticket_checkbox);
            checkBox.setChecked(status);
        }
    }

    /**
     * 全选、全不选
     */
    private void doCheckAll(boolean status) {
        // An empty list returns before the totals are touched, so the checkbox keeps whatever
        // state the click gave it.
        List<TicketEntity> list = mAdapter.getData();
        if (list == null || list.size() == 0) {
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            // Writes the field directly on each entity, then one full refresh redraws every row's
            // checkbox.
            list.get(i).checked= status;
        }
        mAdapter.notifyDataSetChanged();
        calculate(list);
    }

    /**
     * 计算选中数量、总价
     */
    private void calculate(List<TicketEntity> list) {
        // A null or empty list resets both lines to zero. loadTicketSuccess passes null here on
        // each first page.
        if (list == null || list.size() == 0) {
            mTxtGoodsCount.setText(Html.fromHtml(String.format(countS, "0")));
            mTxtGoodsPrice.setText(Html.fromHtml(String.format(countM, "0.00")));
            return;
        }
        // This local total shadows the paging field of the same name, so the load-more check is
        // not affected.
        int total = 0;
        float price = 0;

        for (TicketEntity entity : list) {
            if (entity.isChecked()) {
                // The count adds each checked row's goods_num, while the money adds each checked
                // row's price. For example, checked rows with goods_num 2 and 3 and price 10.5 and
                // 4 show a count of 5 and money formatted from 14.5. Whatever fixStr2 returns must
                // parse as an integer, or parseInt throws.
                total = total + Integer.parseInt(FixValues.fixStr2(entity.goods_num));
                price = price + Float.parseFloat(FixValues.formatDouble2(entity.price));
            }
        }
        mTxtGoodsCount.setText(Html.fromHtml(String.format(countS,  String.valueOf(total))));
        mTxtGoodsPrice.setText(Html.fromHtml(String.format(countM,  FixValues.formatDouble2(price))));
    }

    /**
     * 子元素选择
     */
    private void dealCheck(int position , boolean status) {
        // position comes from the adapter callback and indexes the adapter's own data list.
        TicketEntity entity = mAdapter.getData().get(position);
        entity.setChecked(status);
        // Writing the entity back through setData redraws that row.
        mAdapter.setData(position,entity);

        // Keeps select-all in step with the rows: it is checked only when every row is checked, so
        // unchecking a single row clears it.
        if (isCheckAll(mAdapter.getData())) {
            mCheckBox.setChecked(true);
        }else {
            mCheckBox.setChecked(false);
        }

        calculate(mAdapter.getData());
    }

    /**
     * Returns true for an empty list, since no row is unchecked.
     */
    private boolean isCheckAll(List<TicketEntity> lists) {
        for (TicketEntity entity : lists) {
            if (!entity.isChecked()) {
                return false;
            }
        }
        return true;
    }

    @OnClick({R.id.ticket_manager, R.id.ticket_to_open})
    void click(View v) {
        switch (v.getId()) {
            case R.id.ticket_manager:
                ARouter.getInstance().build("/mine/TicketManagerActivity").navigation();
                break;
            case R.id.ticket_to_open:
                // Unlike calculate, total here counts checked rows, one each, rather than
                // goods_num. The ids are joined with commas in list order, so checked rows a and c
                // give "a,c" after fixStr2.
                List<TicketEntity> list = mAdapter.getData();
                if (list == null || list.size() == 0) {
                    return;
                }
                int total = 0;
                float price = 0;
                StringBuffer buffer = null;
                for (TicketEntity entity : list) {
                    if (entity.isChecked()) {
                        total = total + 1;
                        price = price + Float.parseFloat(FixValues.formatDouble2(entity.price));
                        if (buffer == null) {
                            buffer = new StringBuffer();
                            buffer.append(FixValues.fixStr2(entity.id));
                        }else {
                            buffer.append(",");
                            buffer.append(FixValues.fixStr2(entity.id));
                        }
                    }
                }
                // With nothing checked, no screen opens. Past this point buffer is non-null,
                // because it is created together with the first checked row.
                if (total == 0) {
                    return;
                }
                // Opens the invoice form with the joined ids and the summed price.
                ARouter.getInstance().build("/mine/OpenTicketActivity")
                        .withString("orderid",buffer.toString())
                        .withString("orderPrice",FixValues.formatDouble2(price)).navigation();
                break;
        }
    }

    void handleBottomGone() {
        // The visibility check stops a repeated call from starting the same fade again.
        if (mBottomView.getVisibility() == View.VISIBLE) {
            UIViewHelper.fadeOut(mBottomView,300,null,true);
        }
    }

     void handleBottomVisible() {
        // fadeIn runs only from GONE, so a bar that is INVISIBLE is not faded in.
        if (mBottomView.getVisibility() == View.GONE) {
            UIViewHelper.fadeIn(mBottomView,300,null,true);
        }
    }

    private void initIndicator() {
        // Tab order must match the orderType values: index 0, 1 and 2 stand for "0", "1" and "2".
        final List<String> titles = new ArrayList<>();
        titles.add("未开票");
        titles.add("开票中");
        titles.add("已开票");

        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setEnablePivotScroll(false);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context) {
                    @Override
                    public void onSelected(int index, int totalCount) {
                        // The selected title is drawn in fake bold and returns to normal weight
                        // when deselected. Its color comes from the normal and selected colors set
                        // below.
                        getPaint().setFakeBoldText(true);
                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        getPaint().setFakeBoldText(false);
                    }
                };
                colorTransitionPagerTitleView.setNormalColor(getResources().getColor(R.color.common_color_black));
                colorTransitionPagerTitleView.setSelectedColor(getResources().getColor(R.color.common_color_deep_red));
                colorTransitionPagerTitleView.setText(titles.get(index));
                colorTransitionPagerTitleView.setPadding(dip2px(4), dip2px(2), dip2px(4), dip2px(2));
                colorTransitionPagerTitleView.setTextSize(13);
                colorTransitionPagerTitleView.setOnClickListener(view -> {
                    switch (index) {
                        case 0:
                            // Tapping the tab already shown returns at once, so nothing reloads
                            // and the indicator does not move.
                            if (orderType.equalsIgnoreCase("0")) {

                                return;
                            }
                            orderType = "0";
                            // Only the first tab shows the bottom bar with its totals and open
                            // button. The other two tabs hide it.
                            handleBottomVisible();
                            break;
                        case 1:
                            if (orderType.equalsIgnoreCase("1")) {
                                return;
                            }
                            orderType = "1";
                            handleBottomGone();
                            break;
                        case 2:
                            if (orderType.equalsIgnoreCase("2")) {
                                return;
                            }
                            orderType = "2";
                            handleBottomGone();
                            break;
                    }
                    // The indicator is moved by hand from the tap: onPageSelected picks the title,
                    // and onPageScrolled with zero offset places the line under it.
                    magicIndicator.onPageSelected(index);
                    magicIndicator.onPageScrolled(index, 0f, 0);
                    magicIndicator.setSelected(true);
                    // A new status starts again from page 1. The flag passed here is true, while
                    // refresh, load-more and loadBaseData pass false.
                    page = 1;
                    mPresenter.loadTickets(page, orderType,true);
                });
                return colorTransitionPagerTitleView;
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

        // Highlights the tab for the current orderType once the navigator is attached.
        setDefaultChecked();
    }

    void setDefaultChecked() {
        // An orderType outside "0" to "2" leaves index at -1, so no tab is selected and the bottom
        // bar stays as it is.
        int index = -1;
        switch (orderType) {
            case "0":
                index = 0;
                break;
            case "1":
                index = 1;
                break;
            case "2":
                index = 2;
                break;
        }
        switch (index) {
            case 0:
                magicIndicator.onPageSelected(0);
                handleBottomVisible();
                break;
            case 1:
                magicIndicator.onPageSelected(1);
                handleBottomGone();
                break;
            case 2:
                magicIndicator.onPageSelected(2);
                handleBottomGone();
                break;
        }
    }

    /**
     * 刷新
     */
    private void initRefresh() {
        //设置 Header 为 经典样式
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(this).setDrawableArrowSize(12).setPrimaryColorId(R.color.common_color_light_grey1).setAccentColorId(R.color.common_color_red).setEnableLastTime(false));
        //设置 Footer 为 经典样式
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(this).setDrawableArrowSize(12).setPrimaryColorId(R.color.common_color_light_grey1).setAccentColorId(R.color.common_color_red));
        //设置上拉加载更多是否可以使用
        mRefreshLayout.setEnableLoadMore(false);
        //设置是否开启越界回弹
        mRefreshLayout.setEnableOverScrollBounce(true);
        //设置是否开启越界拖动
        mRefreshLayout.setEnableOverScrollDrag(true);

        // Pull-down refresh reloads the first page of the current status. Load more is turned off
        // on the layout because paging runs through the adapter's load-more listener.
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            page = 1;
            mPresenter.loadTickets(page, orderType,false);
        });
    }

    private void initRecyclerView() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setHasFixedSize(true);

        // Row checkbox taps go to dealCheck. Taps on the goods area open the same detail screen,
        // with the same extras, as a row click.
        mAdapter = new TicketAdapter(this, new TicketAdapter.OnItemBtnClickListener() {
            @Override
            public void clickBox(int position, boolean checked) {
                dealCheck(position,checked);
            }

            @Override
            public void clickGoods(int position) {

                TicketEntity entity = mAdapter.getData().get(position);
                ARouter.getInstance().build("/mine/TicketDetailActivity")
                        .withString("orderId",FixValues.fixStr2(entity.id))
                        .withString("orderType",FixValues.fixStr2(entity.invoice_status))
                        .withString("orderPrice",FixValues.fixStr2(entity.price)).navigation();
            }
        });
        mRecyclerView.setAdapter(mAdapter);
        // Rows fade in, and isFirstOnly limits that animation to the first time each position
        // appears.
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        mAdapter.isFirstOnly(true);

        // The adapter shows this view whenever its data list is empty, including after
        // setNewData(null).
        View emptyView = LayoutInflater.from(this).inflate(R.layout.view_empty_new, null);
        TextView noDataText = (TextView) emptyView.findViewById(R.id.empty_tv);
        ImageView noDataIcon = (ImageView) emptyView.findViewById(R.id.empty_iv);
        String text = "还没有可申请的发票哦～";
        noDataText.setText(text);
        Picasso.with(this).load(R.drawable.icon_group_order_no_data).into(noDataIcon);
        mAdapter.setEmptyView(emptyView);

        mAdapter.setOnLoadMoreListener(() -> {
            // Assumes ten rows per page. With total 25, page 2 gives 25 > 20 and requests page 3;
            // then page 3 gives 25 <= 30 and ends. While total is still -1, it ends at once.
            if (total <= page * 10) {
                //数据全部加载完毕
                mAdapter.loadMoreEnd();
            } else {
                page++;
                mPresenter.loadTickets(page, orderType,false);
            }
        }, mRecyclerView);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {

            TicketEntity entity = mAdapter.getData().get(position);
            ARouter.getInstance().build("/mine/TicketDetailActivity")
                    .withString("orderId",FixValues.fixStr2(entity.id))
                    .withString("orderType",FixValues.fixStr2(entity.invoice_status))
                    .withString("orderPrice",FixValues.fixStr2(entity.price)).navigation();
        });

        // btn1 opens the invoice form for this single row with its unconverted price. btn2 opens
        // the detail screen with the same extras as a row click.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            TicketEntity entity = mAdapter.getData().get(position);
            switch (view.getId()) {
                case R.id.item_ticket_btn1:

                    ARouter.getInstance().build("/mine/OpenTicketActivity")
                            .withString("orderid",FixValues.fixStr2(entity.id)).withString("orderPrice",entity.price).navigation();

                    break;
                case R.id.item_ticket_btn2:

                    ARouter.getInstance().build("/mine/TicketDetailActivity")
                            .withString("orderId",FixValues.fixStr2(entity.id))
                            .withString("orderType",FixValues.fixStr2(entity.invoice_status))
                            .withString("orderPrice",FixValues.fixStr2(entity.price)).navigation();

                    break;
            }
        });
    }

    @Override
    public void loadTicketSuccess(TicketEntityData data,String type) {
        // The adapter receives the status type from the presenter before any rows change.
        mAdapter.setTYPE(type);
        isChange = false;
        // A first page brings unchecked rows, so the totals and 全选 start again from none.
        if (page == 1) {
            calculate(null);
            mCheckBox.setChecked(false);
        }
        // A missing list or an empty total counts as no data. On page 1 this empties the list and
        // ends the refresh; on a later page it only closes that load-more round and leaves total
        // untouched.
        if (data == null || data.list == null || data.list.size() == 0 || TextUtils.isEmpty(data.total)) {
            if (page == 1) {
                mAdapter.setNewData(null);
                mRefreshLayout.finishRefresh();
            } else {
                mAdapter.loadMoreComplete();
            }
            return;
        }

        //如果有数据时
        total = data.getTotalDataSize();
        //判断是否还有更多数据
        if (!data.canLoadMore(page)) {
            // total, updated just above, is the value the load-more listener compares with page *
            // 10.
            mAdapter.loadMoreEnd();
        } else {
            mAdapter.setEnableLoadMore(true);
        }
        // The first page replaces the list and stops the pull-down spinner; later pages append.
        if (page == 1) {
            mAdapter.setNewData(data.list);
            mRefreshLayout.finishRefresh();
        } else {
            mAdapter.addData(data.list);
        }
        mAdapter.loadMoreComplete();
    }

    @Subscribe
    public void openTicketSuccess(BaseEvent.OpenTicketEvent event) {
        try {
            // Only marks the list as stale. The reload waits for onResume, when the screen is
            // shown again.
            isChange = true;
        } catch (Exception e) {

        }
    }

}
