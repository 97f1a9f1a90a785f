/*
 * Shows a paged list of factories that can be narrowed by two order-type tabs, an order or price
 * sort, a year-month picker and three choice grids: merchant type, trading status, and a partner
 * list supplied by the presenter. Every filter is held in an activity field. Any change resets
 * page to 1 and calls refresh, which packs all fields into one request map for the presenter's
 * loadFactories. Results come back through loadFactoriesSuccess, which replaces the list on page 1
 * or appends later pages, and sets load-more from last_page. Pull-to-refresh, load-more and filter
 * taps all share the same page and refresh pair.
 */
package com.milario.component.ui.mine.fix.manager.mine;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.milario.common.tools.ScreenUtil;
import com.milario.component.ui.mine.fix.manager.adapter.RegionalChildFactoryAdapter;
import com.milario.component.ui.mine.fix.manager.adapter.RegionalFacChooseAdapter;
import com.milario.component.ui.mine.fix.manager.model.entity.RegionalAgent;
import com.milario.component.ui.mine.fix.manager.model.entity.RegionalFactoryData;
import com.milario.component.ui.mine.fix.manager.model.entity.RegionalFactoryListData;
import com.milario.component.ui.mine.fix.manager.presenter.RegionalChildFactoryPresenterA;
import com.milario.component.ui.mine.fix.manager.view.IRegionalChildFactoryViewA;
import com.milario.component.widget.CustomLoadMoreView;
import com.milario.component.widget.magicIndicator.MagicIndicator;
import com.milario.component.widget.magicIndicator.buildins.commonnavigator.CommonNavigator;
import com.milario.component.widget.magicIndicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.milario.component.widget.magicIndicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.milario.component.widget.magicIndicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.milario.component.widget.magicIndicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import com.milario.component.widget.magicIndicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import com.milario.component.widget.pickview.OptionsPickerView;
import com.milario.uistatus.UiStatusController;
import com.milario.utils.FixValues;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as its own view for the presenter: initDropView and loadFactoriesSuccess are the callbacks
 * that feed data back into the lists.
 */
public class RegionalChildFactoryActivity extends BaseActivity<RegionalChildFactoryPresenterA, IRegionalChildFactoryViewA> implements IRegionalChildFactoryViewA {

    /**
     * Dropdown panel holding the three choice grids; its visibility is what hideChooseManage and
     * the screen button toggle.
     */
    @BindView(R.id.rl_screen_out)
    View mViewChoose;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.child_factory_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.iv_child_factory_screen)
    ImageView ivArrowManager;
    @BindView(R.id.tv_child_factory_screen)
    TextView tvChooseManager;
    @BindView(R.id.iv_child_factory_time)
    ImageView ivManagerTime;
    @BindView(R.id.tv_child_factory_time)
    TextView tvManagerTime;
    @BindView(R.id.count_order)
    TextView tvCountOrder;
    @BindView(R.id.tv_child_factory_order)
    TextView tvOrder;
    @BindView(R.id.tv_child_factory_money)
    TextView tvPrice;
    @BindView(R.id.rv_child_manager)
    RecyclerView mRecyclerPartner;
    @BindView(R.id.rv_child_buy_type)
    RecyclerView mRecyclerBuyType;
    @BindView(R.id.rv_child_merchant_type)
    RecyclerView mRecyclerMerchantType;
    @BindView(R.id.factory_indicator)
    MagicIndicator mMagicIndicator;
    @BindView(R.id.child_factory_time)
    View vManagerTime;
    @BindView(R.id.ll_item)
    LinearLayout llItem;

    /**
     * Main factory list; rows start empty and are filled only through loadFactoriesSuccess.
     */
    RegionalChildFactoryAdapter mAdapter;

    /**
     * Year-month picker, built in initViews and rebuilt lazily by showDateDialog if it is null.
     */
    OptionsPickerView mOptions;

    /**
     * Current merchant-type item and its grid position, used to skip re-taps and to move the
     * selection mark.
     */
    RegionalAgent chooseOne;
    /**
     * Current partner item and its position; reset to the prepended "全部" entry whenever
     * initDropView runs.
     */
    RegionalAgent chooseTwo;
    /**
     * Current trading-status item; its position also becomes the request's num value, so item
     * order in the grid matters.
     */
    RegionalAgent chooseMiddleOne;
    int topChooseIndex;
    int bottomChooseIndex;
    int middleChooseIndex;

    RegionalFacChooseAdapter mPartnerAdapter;
    RegionalFacChooseAdapter mMerchantAdapter;
    RegionalFacChooseAdapter mBuyAdapter;

    @Override
    protected void initViews() {
        // Views must be bound before any init step touches a @BindView field. initDate runs before
        // initTimePickerView, which hands the presenter's year and month lists to the picker.
        // initChooseData must precede loadBaseData because initDropView writes into
        // mPartnerAdapter.
        setAbContentView(R.layout.fragment_child_factory);
        ButterKnife.bind(this);
        setTitleText("维修厂");
        mPresenter.initDate();
        initChooseData();
        initTimePickerView();
        initIndicator();
        initRefresh();
        initRecyclerView();
        loadBaseData();
    }

    /**
     * Paging state: page is the page being requested, and last_page is the highest page the server
     * reported, kept from the latest non-empty response.
     */
    int page = 1;
    int last_page = 0;
    /**
     * Tab index, 0 or 1; starts at 1, so the second tab is selected and the first request sends
     * type "2".
     */
    int selectIndex = 1;
    /**
     * Empty strings mean "no filter" for time, name and weifu; sortStr starts on the order-count
     * sort.
     */
    String timeStr = "";

    String sortStr = "order";
    String nameStr = "";
    String weifu = "";

    @Override
    protected Class getPresenterClass() {
        return RegionalChildFactoryPresenterA.class;
    }

    @Override
    protected Class getViewClass() {
        return IRegionalChildFactoryViewA.class;
    }

    @Override
    public void loadBaseData() {
        mPresenter.initAgent();
        refresh(false);
    }

    /**
     * Builds the full query from the current filter fields on every call, so callers only change
     * fields and page first. The load flag is passed straight to the presenter.
     */
    private void refresh(boolean load) {
        Map<String, String> map = new HashMap<>();
        map.put("page", String.valueOf(page));
        // Page size is fixed at 10 rows.
        map.put("limit", String.valueOf(10));
        map.put("time", timeStr);
        map.put("sort", sortStr);
        map.put("weifu", weifu);
        // The partner grid's "全部" entry carries id "-1", which is sent as an empty name, meaning
        // no partner filter.
        if (nameStr.equalsIgnoreCase("-1")) {
            map.put("name", "");
        } else {
            map.put("name", nameStr);
        }
        // Server type is one-based while the tab index is zero-based: tab 0 sends "1", tab 1 sends
        // "2".
        map.put("type", String.valueOf(selectIndex + 1));
        // Position 0 is "全部" in the trading-status grid and sends an empty num. Other positions
        // are sent as is: "超过7天未成交" at position 2 sends "2".
        if (middleChooseIndex == 0) {
            map.put("num", "");
        } else {
            map.put("num", String.valueOf(middleChooseIndex));
        }
        mPresenter.loadFactories(map, load);
    }

    private void initRefresh() {
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(this).setDrawableArrowSize(12).setPrimaryColorId(R.color.transparent).setAccentColorId(R.color.color_225CF0).setEnableLastTime(false));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(this).setDrawableArrowSize(12).setPrimaryColorId(R.color.common_color_white).setAccentColorId(R.color.color_C7C7CE));
        // Paging is driven by the adapter's load-more listener rather than the refresh footer, so
        // footer load-more stays off.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setEnableOverScrollBounce(false);//是否启用越界回弹
        mRefreshLayout.setEnableOverScrollDrag(false);//是否启用越界拖动（仿苹果效果）
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            // Pull-to-refresh always restarts from page 1 with every filter kept as it is.
            page = 1;
            refresh(false);
        });
    }

    private void initRecyclerView() {
        LinearLayoutManager mManager = new LinearLayoutManager(this);
        mManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(mManager);
        // Scrolling is left to the enclosing refresh layout, so the list does not scroll on its
        // own.
        mRecyclerView.setNestedScrollingEnabled(false);
        // Adapter starts with null data; the empty view set below shows until the first response
        // arrives.
        mAdapter = new RegionalChildFactoryAdapter(this, null);
        mRecyclerView.setAdapter(mAdapter);

        View emptyView = LayoutInflater.from(this).inflate(R.layout.view_empty_no_shop_list, null);
        TextView textView = emptyView.findViewById(R.id.view_empty_no_shop_txt);
        textView.setText("暂无订单");
        mAdapter.setEmptyView(emptyView);
        mAdapter.setLoadMoreView(new CustomLoadMoreView.Builder(this).setLoadEndText("已经到底了").build());
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Opens the statistics screen for the tapped factory. The weifu extra carries the
            // current tab index (0 or 1), not the merchant-type filter field.
            RegionalFactoryListData data = mAdapter.getItem(position);
            ARouter.getInstance()
                    .build("/component/ui/mine/fix/manager/main/RegionalFactoryOrderStatisticsActivity")
                    .withInt("weifu", selectIndex)
                    .withString("mid", FixValues.fixStr(data.id))
                    .navigation();
        });
        mAdapter.setOnLoadMoreListener(() -> {
            // Stops paging once the next page would exceed last_page. With last_page 3 and page 2,
            // the page advances to 3 and is requested.
            if (last_page < page) {
                mAdapter.loadMoreEnd();
                return;
            }
            page += 1;
            refresh(false);
        }, mRecyclerView);
    }

    private void initIndicator() {
        List<String> titles = new ArrayList<>();
        titles.add("服务订单");
        titles.add("补货订单");

        // Adjust mode spreads the two titles across the full width.
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setEnablePivotScroll(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Selected titles switch to bold and deselected ones back to normal, on top of the
                // colour transition.
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(RegionalChildFactoryActivity.this) {
                    @Override
                    public void onSelected(int index, int totalCount) {
                        setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    }
                };
                colorTransitionPagerTitleView.setNormalColor(getResources().getColor(R.color.color_999999));
                colorTransitionPagerTitleView.setSelectedColor(getResources().getColor(R.color.color_225CF0));
                colorTransitionPagerTitleView.setText(titles.get(index));
                colorTransitionPagerTitleView.setTextSize(12);
                colorTransitionPagerTitleView.setOnClickListener((view) -> {
                    // Tapping the active tab does nothing, which avoids a duplicate reload.
                    if (selectIndex == index) {
                        return;
                    }
                    // Both dropdowns are closed before the list changes so no stale panel stays
                    // open over the new tab.
                    hideChooseManage();
                    hideChooseTime();
                    selectIndex = index;
                    // No pager drives this indicator, so selection and scroll position are pushed
                    // into it by hand.
                    mMagicIndicator.onPageSelected(index);
                    mMagicIndicator.onPageScrolled(index, 0, 0);
                    mMagicIndicator.setSelected(true);
                    // A tab switch keeps all other filters and reloads from page 1.
                    page = 1;
                    refresh(true);
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                // MODE_EXACTLY draws the underline at the fixed 12dp width, independent of title
                // width.
                indicator.setLineWidth(ScreenUtil.dip2px(RegionalChildFactoryActivity.this, 12));
                indicator.setColors(getResources().getColor(R.color.color_225CF0));
                indicator.setRoundRadius(ScreenUtil.dip2px(RegionalChildFactoryActivity.this, 2));
                indicator.setLineHeight(ScreenUtil.dip2px(RegionalChildFactoryActivity.this, 0));
                return indicator;
            }
        });
        mMagicIndicator.setNavigator(commonNavigator);
        // Marks the initial tab, matching selectIndex = 1, so the UI and the first request agree.
        mMagicIndicator.onPageSelected(selectIndex);
    }

    /**
     * Dismisses the picker only if it exists and is showing. Its dismiss listener then restores
     * the time label's normal style.
     */
    public void hideChooseTime() {
        if (mOptions != null && mOptions.isShowing()) {
            mOptions.dismiss();
        }
    }


    /**
     * Closes the filter panel and resets the screen button's arrow and colour. When the panel is
     * already hidden, nothing changes.
     */
    public void hideChooseManage() {
        if (mViewChoose.getVisibility() == View.VISIBLE) {
            ivArrowManager.setBackgroundResource(R.drawable.icon_arrow_unchecked);
            tvChooseManager.setTextColor(getResources().getColor(R.color.color_666));
            mViewChoose.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.child_factory_screen, R.id.rl_screen_out, R.id.child_factory_order, R.id.child_factory_money, R.id.child_factory_time})
    void onClickCon(View view) {
        int viewId = view.getId();
        switch (viewId) {
            case R.id.rl_screen_out:
                hideChooseManage();
                break;
            case R.id.child_factory_screen:
                hideChooseTime();
                // The screen button toggles the panel; opening it first closes the date picker, so
                // only one dropdown is open at a time.
                if (mViewChoose.getVisibility() == View.VISIBLE) {
                    ivArrowManager.setBackgroundResource(R.drawable.icon_arrow_unchecked);
                    tvChooseManager.setTextColor(getResources().getColor(R.color.color_666));
                    mViewChoose.setVisibility(View.GONE);
                } else {
                    ivArrowManager.setBackgroundResource(R.drawable.icon_arrow_checked);
                    tvChooseManager.setTextColor(getResources().getColor(R.color.color_225CF0));
                    mViewChoose.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.child_factory_order: // 订单
                hideChooseManage();
                // Re-tapping the active sort only closes the filter panel and returns before any
                // reload.
                if ("order".equalsIgnoreCase(sortStr)) {
                    return;
                }
                hideChooseTime();
                tvOrder.setTextColor(getResources().getColor(R.color.color_225CF0));
                tvPrice.setTextColor(getResources().getColor(R.color.color_666));
                sortStr = "order";
                if (mAdapter != null) {
                    // The adapter is told the sort type so its rows can match the chosen sort.
                    mAdapter.setChooseType("order");
                }
                page = 1;
                refresh(true);
                break;
            case R.id.child_factory_money: // 价格
                hideChooseManage();
                if ("price".equalsIgnoreCase(sortStr)) {
                    return;
                }
                tvOrder.setTextColor(getResources().getColor(R.color.color_666));
                tvPrice.setTextColor(getResources().getColor(R.color.color_225CF0));
                hideChooseTime();
                sortStr = "price";
                if (mAdapter != null) {
                    mAdapter.setChooseType("price");
                }
                page = 1;
                refresh(true);
                break;
            case R.id.child_factory_time:
                hideChooseManage();
                // The time label is highlighted while the picker is open. The picker's dismiss
                // listener undoes this however the picker closes.
                ivManagerTime.setBackgroundResource(R.drawable.icon_arrow_checked);
                tvManagerTime.setTextColor(getResources().getColor(R.color.color_225CF0));
                showDateDialog();
                break;
        }
    }

    private void showDateDialog() {
        if (mOptions == null) {
            // Guards against a null picker, so the dialog can always be shown.
            initTimePickerView();
        }
        mOptions.show();
    }

    private void initTimePickerView() {
        mOptions = new OptionsPickerView.Builder(this, (options1, options2, options3, v) -> {
            // Options1 indexes the year list and options2 the month list nested under that year,
            // so the two lists must stay parallel.
            String yearStr = mPresenter.getYears().get(options1).year;
            String monthStr = mPresenter.getMonths().get(options1).get(options2).month;

            // The "全部" year clears the time filter and shows just that label, ignoring the month.
            if ("全部".equalsIgnoreCase(yearStr)) {
                timeStr = "";
                tvManagerTime.setText(String.format("%s", mPresenter.getYears().get(options1).year));
            } else {
                // Drops the trailing 年 and 月 marks to form "year-month". A year label with 年 and a
                // two-digit month label with 月 become the year, a hyphen and the two digits.
                timeStr = yearStr.replace("年", "-") + monthStr.replace("月", "");
                tvManagerTime.setText(String.format("%s%s", mPresenter.getYears().get(options1).year, mPresenter.getMonths().get(options1).get(options2).month));
            }
            // Confirming a date always reloads from page 1, even when the same value is picked
            // again.
            page = 1;
            refresh(true);
        }).setTitleText("选择日期")
                .setContentTextSize(14)
                .setTitleSize(17)
                .setTitleColor(getResources().getColor(R.color.color_333333))
                .setSubmitColor(getResources().getColor(R.color.color_333333))
                .setCancelColor(getResources().getColor(R.color.color_999999)).build();
        // Year and month lists are read once here, when the picker is built.
        mOptions.setPicker(mPresenter.getYears(), mPresenter.getMonths());
        mOptions.setOnDismissListener(OPTIONPICKER -> {
            ivManagerTime.setBackgroundResource(R.drawable.icon_arrow_unchecked);
            tvManagerTime.setTextColor(getResources().getColor(R.color.color_666));
        });
    }

    @Override
    public void initDropView(List<RegionalAgent> list) {
        // Copies into a new list so the incoming list is not modified; a null or empty input still
        // yields the single "全部" entry.
        List<RegionalAgent> list1 = new ArrayList<>();
        if (list != null && list.size() != 0) {
            list1.addAll(list);
        }
        RegionalAgent agent = new RegionalAgent();
        agent.nickname = "全部";
        agent.selected = true;
        // Id "-1" is the sentinel that refresh turns into an empty name filter.
        agent.id = "-1";
        list1.add(0, agent);

        mPartnerAdapter.setNewData(list1);
        // Selection is reset to the prepended entry so the next tap's setChangeSelect clears the
        // right position.
        chooseTwo = agent;
        bottomChooseIndex = 0;
    }

    @Override
    public void loadFactoriesSuccess(RegionalFactoryData data) {
        if (data != null) {
            // The total is shown whenever a response arrives, even when its row list is empty.
            tvCountOrder.setText(String.format("共%s个", FixValues.fixStr2(data.total)));
        }
        hideChooseManage();
        // An absent response, a zero last_page or an empty row list all count as no data.
        if (data == null || data.last_page == 0 || data.data == null || data.data.size() == 0) {
            // On page 1 no data clears the list so the empty view shows. On later pages it only
            // ends paging and keeps the rows already loaded.
            if (page == 1) {
                mAdapter.setNewData(new ArrayList<>());
                bindUiStatus(UiStatusController.CONTENT);
                mRefreshLayout.finishRefresh();
            } else {
                mAdapter.loadMoreEnd();
                mAdapter.loadMoreComplete();
            }
            return;
        }
        bindUiStatus(UiStatusController.CONTENT);
        last_page = data.last_page;
        // Load-more stays on while the current page is within last_page. With last_page 1 and page
        // 1 it stays enabled, and the listener then ends paging on the next pull.
        if (last_page < page) {
            mAdapter.setEnableLoadMore(false);
        } else {
            mAdapter.setEnableLoadMore(true);
        }
        // Page 1 replaces the rows and ends the pull-to-refresh animation; later pages append and
        // end the load-more spinner.
        if (page == 1) {
            mAdapter.setNewData(data.data);
            mRefreshLayout.finishRefresh();
        } else {
            mAdapter.addData(data.data);
            mAdapter.loadMoreComplete();
        }
    }

    void initChooseData() {
        // All three grids use three columns with vertical scrolling turned off, so each grid lays
        // out at full height inside the panel.
        GridLayoutManager manager = new GridLayoutManager(this, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mRecyclerMerchantType.setLayoutManager(manager);
        mRecyclerMerchantType.setNestedScrollingEnabled(false);
        mMerchantAdapter = new RegionalFacChooseAdapter(this);
        mRecyclerMerchantType.setAdapter(mMerchantAdapter);
        List<RegionalAgent> chooseList = new ArrayList<>();
        RegionalAgent one = new RegionalAgent();
        one.selected = true;
        one.nickname = "全部";
        RegionalAgent two = new RegionalAgent();
        two.selected = false;
        two.nickname = "合作商";
        RegionalAgent three = new RegionalAgent();
        three.selected = false;
        three.nickname = "服务商";
        chooseList.add(one);
        chooseList.add(two);
        chooseList.add(three);
        chooseOne = one;
        topChooseIndex = 0;
        mMerchantAdapter.setNewData(chooseList);
        // Taps are matched by nickname, so tapping the already chosen label does nothing.
        mMerchantAdapter.setOnItemClickListener((adapter, view, position) -> {
            RegionalAgent sol = mMerchantAdapter.getItem(position);
            if (chooseOne.nickname.equalsIgnoreCase(sol.nickname)) {
                return;
            }
            // Clears the mark at the old position and sets it at the new one, so the stored index
            // must always match the marked item.
            mMerchantAdapter.setChangeSelect(topChooseIndex, position);
            chooseOne = sol;
            topChooseIndex = position;
            // Maps labels to the weifu value: "全部" sends "", "合作商" sends "1" and "服务商" sends "0".
            if ("全部".equalsIgnoreCase(sol.nickname)) {
                weifu = "";
            } else if ("合作商".equalsIgnoreCase(sol.nickname)) {
                weifu = "1";
            } else if ("服务商".equalsIgnoreCase(sol.nickname)) {
                weifu = "0";
            }
            page = 1;
            refresh(true);
        });
        GridLayoutManager manager1 = new GridLayoutManager(this, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mRecyclerBuyType.setLayoutManager(manager1);
        mRecyclerBuyType.setNestedScrollingEnabled(false);
        mBuyAdapter = new RegionalFacChooseAdapter(this);
        mRecyclerBuyType.setAdapter(mBuyAdapter);
        List<RegionalAgent> buyList = new ArrayList<>();
        RegionalAgent buyOne = new RegionalAgent();
        buyOne.selected = true;
        buyOne.nickname = "全部";
        RegionalAgent buyTwo = new RegionalAgent();
        buyTwo.selected = false;
        buyTwo.nickname = "新合作商户";
        RegionalAgent buyThree = new RegionalAgent();
        buyThree.selected = false;
        buyThree.nickname = "超过7天未成交";
        RegionalAgent buyFour = new RegionalAgent();
        buyFour.selected = false;
        buyFour.nickname = "超过30天未成交";
        RegionalAgent buyFive = new RegionalAgent();
        buyFive.selected = false;
        buyFive.nickname = "超过半年未成交";
        buyList.add(buyOne);
        buyList.add(buyTwo);
        buyList.add(buyThree);
        buyList.add(buyFour);
        buyList.add(buyFive);
        // Starts on the merchant grid's "全部" item. Only its nickname is compared, and that matches
        // this grid's first label.
        chooseMiddleOne = one;
        middleChooseIndex = 0;
        mBuyAdapter.setNewData(buyList);
        // Only the position is recorded here; refresh turns it into the num value.
        mBuyAdapter.setOnItemClickListener((adapter, view, position) -> {
            RegionalAgent sol = mBuyAdapter.getItem(position);
            if (chooseMiddleOne.nickname.equalsIgnoreCase(sol.nickname)) {
                return;
            }
            mBuyAdapter.setChangeSelect(middleChooseIndex, position);
            chooseMiddleOne = sol;
            middleChooseIndex = position;
            page = 1;
            refresh(true);
        });
        GridLayoutManager manager2 = new GridLayoutManager(this, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mRecyclerPartner.setLayoutManager(manager2);
        mRecyclerPartner.setNestedScrollingEnabled(false);
        mPartnerAdapter = new RegionalFacChooseAdapter(this);
        mRecyclerPartner.setAdapter(mPartnerAdapter);
        // Items come from initDropView, so this grid stays empty until the presenter calls back.
        mPartnerAdapter.setOnItemClickListener((adapter, view, position) -> {
            RegionalAgent sol = mPartnerAdapter.getItem(position);
            if (chooseTwo.nickname.equalsIgnoreCase(sol.nickname)) {
                return;
            }
            mPartnerAdapter.setChangeSelect(bottomChooseIndex, position);
            chooseTwo = sol;
            bottomChooseIndex = position;

            // A second check by id avoids reloading when the chosen entry's id equals the current
            // name filter, even if the nicknames differ.
            if (nameStr.equalsIgnoreCase(String.valueOf(sol.id))) {
                return;
            }
            nameStr = String.valueOf(sol.id);
            // The screen button label shows the chosen partner, including "全部" when the filter is
            // cleared.
            tvChooseManager.setText(sol.nickname);
            page = 1;
            refresh(true);
        });
    }
}
