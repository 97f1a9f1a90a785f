/*
 * Shows a paged list of region managers under three tabs, filtered by a month picker, a sort
 * choice and an agent picked from a two-column drop panel. Each filter change updates shared
 * fields (page, selectIndex, timeStr, sortStr, nameStr) and calls refresh, which builds the query
 * map for the presenter's loadManagers. Results come back through loadManagersSuccess, which
 * replaces or appends list rows. Agent groups come back through initDropView. initDate must run
 * before initTimePickerView reads years and months, and initChooseData must create rightAdapter
 * before initDropView writes to it.
 */
package com.milario.component.ui.mine.fix.manager.mine;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.common.constant.ConstantValues;
import com.milario.common.tools.ScreenUtil;
import com.milario.component.ui.mine.fix.manager.adapter.RegionalChildLeftAdapter;
import com.milario.component.ui.mine.fix.manager.adapter.RegionalChildManagerAdapter;
import com.milario.component.ui.mine.fix.manager.adapter.RegionalChildRightAdapter;
import com.milario.component.ui.mine.fix.manager.model.entity.ChildLeft;
import com.milario.component.ui.mine.fix.manager.model.entity.RegionalAgent;
import com.milario.component.ui.mine.fix.manager.model.entity.RegionalData;
import com.milario.component.ui.mine.fix.manager.model.entity.RegionalListData;
import com.milario.component.ui.mine.fix.manager.presenter.RegionalChildManagerPresenterA;
import com.milario.component.ui.mine.fix.manager.view.IRegionalChildManagerViewA;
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
import com.milario.utils.GsonUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as its own view interface: the presenter calls loadManagersSuccess and initDropView on it,
 * and BaseActivity resolves the presenter and view types from getPresenterClass and getViewClass.
 */
public class RegionalChildManagerActivity extends BaseActivity<RegionalChildManagerPresenterA, IRegionalChildManagerViewA> implements IRegionalChildManagerViewA {
    @BindView(R.id.count_order)
    TextView tvCountOrder;
    @BindView(R.id.child_manager_time)
    View vManagerTime;
    @BindView(R.id.tv_child_manager_time)
    TextView tvManagerTime;
    @BindView(R.id.iv_child_manager_time)
    ImageView ivManagerTime;
    @BindView(R.id.child_manager_order)
    View vOrder;
    @BindView(R.id.tv_child_manager_order)
    TextView tvOrder;
    @BindView(R.id.child_manager_money)
    View vPrice;
    @BindView(R.id.tv_child_manager_money)
    TextView tvPrice;
    @BindView(R.id.iv_child_manager_partner_time)
    ImageView ivArrowManager;
    @BindView(R.id.tv_child_manager_partner_time)
    TextView tvChooseManager;
    @BindView(R.id.child_manager_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.rl_screen_out)
    View mViewChoose;
    @BindView(R.id.manager_indicator)
    MagicIndicator mMagicIndicator;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout mRefreshLayout;

    @BindView(R.id.ll_item)
    LinearLayout llItem;
    @BindView(R.id.rv_screen_out_left)
    RecyclerView leftRecyclerView;
    @BindView(R.id.rv_screen_out_right)
    RecyclerView rightRecyclerView;

    /**
     * Main list adapter; its choose type ("order", "price" or "factory") is kept in step with
     * sortStr by the tab and sort handlers.
     */
    RegionalChildManagerAdapter mAdapter;
    RegionalChildRightAdapter rightAdapter;
    RegionalChildLeftAdapter leftAdapter;

    /**
     * Built in initViews and rebuilt by showDateDialog if it is still null, so hideChooseTime must
     * check for null.
     */
    OptionsPickerView mOptions = null;
    //第几页
    int page = 1;
    //总页数
    int last_page = 0;
    //选中的标签
    int selectIndex = 1;
    //时间
    String timeStr = "";
    //排序
    String sortStr = "order";
    //代理人name
    String nameStr = "";

    /**
     * Agent last picked in the right column; initDropView sets it to the first agent of group 0,
     * matching the "全部" row preselected on the left.
     */
    RegionalAgent rightAgent;
    /**
     * Previous right-column position, passed to setChangeSelect as the row to unmark; set to -1
     * when the left category changes because the right list is replaced.
     */
    int rightChooseIndex;


    /**
     * Compared by name in the left click handler so that tapping the current category does
     * nothing.
     */
    ChildLeft leftSelected;
    /**
     * Previous left-column position, passed to setChangeSelect as the row to unmark.
     */
    int leftChooseIndex;

    @Override
    protected void initViews() {
        // The layout must be set before ButterKnife.bind, or the @BindView fields stay unbound.
        setAbContentView(R.layout.fragment_child_manager);
        ButterKnife.bind(this);
        setTitleText("区域经理");
        // Fills the presenter's year and month lists, which initTimePickerView reads straight away
        // through getYears and getMonths.
        mPresenter.initDate();
        initChooseData();
        initTimePickerView();
        initIndicator();
        initRefresh();
        // Must run before loadBaseData because loadManagersSuccess writes to mAdapter.
        initRecyclerView();
        loadBaseData();
    }

    @Override
    public void loadBaseData() {
        // Requests the agent groups, then loads page 1 with the default filters: tab 1, sort
        // "order", no time and no agent name.
        mPresenter.initAgent();
        refresh(false);
    }

    @Override
    protected Class getPresenterClass() {
        return RegionalChildManagerPresenterA.class;
    }

    @Override
    protected Class getViewClass() {
        return IRegionalChildManagerViewA.class;
    }

    /**
     * Picks the statistics screen from the current tab: tab 2 opens factory statistics, tab 0
     * opens order statistics with weifu 0, and any other index opens order statistics with weifu
     * 1. The row id passes through FixValues.fixStr as "mid".
     */
    void jump(RegionalListData t) {
        if (selectIndex == 2) {
            ARouter.getInstance().build("/component/ui/mine/fix/manager/main/RegionalFactoryStatisticsActivity").withString("mid", FixValues.fixStr(t.id)).navigation();
        } else if (selectIndex == 0) {
            ARouter.getInstance().build("/component/ui/mine/fix/manager/main/RegionalOrderStatisticsActivity").withString("mid", FixValues.fixStr(t.id))
                    .withInt("weifu", 0).navigation();
        } else {
            ARouter.getInstance().build("/component/ui/mine/fix/manager/main/RegionalOrderStatisticsActivity").withString("mid", FixValues.fixStr(t.id))
                    .withInt("weifu", 1).navigation();
        }
    }

    /**
     * 刷新控制
     */
    private void initRefresh() {
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(this).setDrawableArrowSize(12)
                .setPrimaryColorId(R.color.transparent).setAccentColorId(R.color.color_225CF0)
                .setEnableLastTime(false));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(this).setDrawableArrowSize(12)
                .setPrimaryColorId(R.color.common_color_white).setAccentColorId(R.color.color_C7C7CE));
        // The refresh layout does only pull-to-refresh; paging is done by the adapter's load-more
        // listener in initRecyclerView.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setEnableOverScrollBounce(false);
        mRefreshLayout.setEnableOverScrollDrag(false);

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {
                // A pull always restarts at page 1, so loadManagersSuccess replaces the list
                // instead of appending to it.
                page = 1;
                refresh(false);
            }
        });
    }

    /**
     * 列表
     */
    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        // Nested scrolling is off, so the list scrolls by itself inside the refresh layout.
        mRecyclerView.setNestedScrollingEnabled(false);
        mAdapter = new RegionalChildManagerAdapter(this, null);
        mRecyclerView.setAdapter(mAdapter);
        View emptyView = LayoutInflater.from(this).inflate(R.layout.view_empty_no_shop_list, null);
        TextView txtTip = emptyView.findViewById(R.id.view_empty_no_shop_txt);
        txtTip.setText(ConstantValues.NO_DATA);
        // The empty view shows whenever the adapter has no rows, for example after a page-1 reply
        // with no data.
        mAdapter.setEmptyView(emptyView);
        mAdapter.setLoadMoreView(new CustomLoadMoreView.Builder(this).setLoadEndText("已经到底了").build());

        // Any exception from the item lookup or the navigation is caught and dropped, so a tap
        // that fails has no effect.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            try {
                jump(mAdapter.getItem(position));
            } catch (Exception e) {

            }
        });
        // The expand control flips isExpand on the row's own object, then setData rebinds that
        // position so the row redraws expanded or collapsed.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.item_manager_coo:
                    RegionalListData t = mAdapter.getData().get(position);
                    if (t.isExpand) {
                        t.isExpand = false;
                        mAdapter.setData(position, t);
                    } else {
                        t.isExpand = true;
                        mAdapter.setData(position, t);
                    }
                    break;
                default:
                    break;
            }
        });
        // With last_page 3 and page 3, the check 3 < 3 fails, so page becomes 4 and is requested;
        // an empty reply then reaches loadMoreEnd in loadManagersSuccess.
        mAdapter.setOnLoadMoreListener(() -> {
            if (last_page < page) {
                mAdapter.loadMoreEnd();
            } else {
                page++;
                refresh(false);
            }
        }, mRecyclerView);
    }

    /**
     * 标签指示器
     */
    private void initIndicator() {
        // The tab position becomes selectIndex, and refresh sends it as type selectIndex + 1, so
        // these three tabs map to types 1, 2 and 3.
        final List<String> titles = new ArrayList<>();
        titles.add("服务订单");
        titles.add("补货订单");
        titles.add("维修厂");

        CommonNavigator navigator = new CommonNavigator(this);
        // Adjust mode spreads the three titles across the full width instead of scrolling them.
        navigator.setAdjustMode(true);
        navigator.setEnablePivotScroll(true);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(RegionalChildManagerActivity.this) {
                    @Override
                    public void onSelected(int index, int totalCount) {
                        // The selected title is bold and the others normal, on top of the color
                        // change set below.
                        this.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        this.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    }
                };
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.color_999999));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.color_225CF0));
                simplePagerTitleView.setText(titles.get(index));
                simplePagerTitleView.setTextSize(12);
                simplePagerTitleView.setOnClickListener(v -> {
                    // Tapping the current tab does nothing, so there is no repeat request.
                    if (selectIndex == index) return;
                    // Both open pickers are closed before switching, so neither stays open over
                    // the new tab's list.
                    hideChooseManage();
                    hideChooseTime();
                    selectIndex = index;
                    // No pager drives this indicator, so the click moves the selection and the
                    // underline itself.
                    mMagicIndicator.onPageSelected(index);
                    mMagicIndicator.onPageScrolled(index, 0, 0);
                    mMagicIndicator.setSelected(true);

                    // The factory tab hides and disables the order and price sort controls and
                    // sorts by "factory". The other tabs restore them, reset the colors to
                    // order-first and sort by "order", so a price sort is not kept across a tab
                    // change.
                    if (selectIndex == 2) {
                        mAdapter.setChooseType("factory");
                        vOrder.setVisibility(View.INVISIBLE);
                        vPrice.setVisibility(View.INVISIBLE);
                        vOrder.setEnabled(false);
                        vPrice.setEnabled(false);
                        sortStr = "factory";
                    } else {
                        mAdapter.setChooseType("order");
                        vOrder.setVisibility(View.VISIBLE);
                        vPrice.setVisibility(View.VISIBLE);
                        vOrder.setEnabled(true);
                        vPrice.setEnabled(true);
                        tvOrder.setTextColor(getResources().getColor(R.color.color_225CF0));
                        tvPrice.setTextColor(getResources().getColor(R.color.color_666));
                        sortStr = "order";
                    }
                    // Every tab change restarts at page 1, and refresh(true) passes true as
                    // refreshLayout, unlike the pull and load-more paths.
                    page = 1;
                    refresh(true);
                });

                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the fixed 12dp width set below instead of the
                // title's width.
                linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                linePagerIndicator.setLineWidth(ScreenUtil.dip2px(RegionalChildManagerActivity.this, 12));
                linePagerIndicator.setColors(getResources().getColor(R.color.color_225CF0));
                linePagerIndicator.setRoundRadius(ScreenUtil.dip2px(RegionalChildManagerActivity.this, 2));
                linePagerIndicator.setLineHeight(ScreenUtil.dip2px(RegionalChildManagerActivity.this, 0));
                return linePagerIndicator;
            }

        });
        mMagicIndicator.setNavigator(navigator);
        // The initial highlight follows the starting selectIndex of 1, which is the tab the first
        // refresh asks for.
        mMagicIndicator.onPageSelected(selectIndex);
    }

    /**
     * Builds the query from the current filter fields and sends it with the flag to the presenter;
     * it changes no state here.
     */
    void refresh(boolean refreshLayout) {
        Map<String, String> map = new HashMap<>();
        map.put("page", String.valueOf(page));
        // The page size is fixed at 10 rows.
        map.put("limit", String.valueOf(10));
        map.put("time", timeStr);
        map.put("sort", sortStr);
        // nameStr comes from the picked agent's id. The ids "-1", "regional" and "partner" become
        // a typename filter with an empty name; any other value, including the initial empty
        // string, is sent as name with an empty typename.
        if (nameStr.equalsIgnoreCase("-1")) {
            map.put("name", "");
            map.put("typename", "");
        } else if (nameStr.equalsIgnoreCase("regional")) {
            map.put("name", "");
            map.put("typename", "regional");
        } else if (nameStr.equalsIgnoreCase("partner")) {
            map.put("name", "");
            map.put("typename", "partner");
        } else {
            map.put("name", nameStr);
            map.put("typename", "");
        }
        // Converts the zero-based tab to the type sent to the server, for example tab 2 becomes
        // "3".
        map.put("type", String.valueOf(selectIndex + 1));
        // Logs the full query as JSON before each request.
        KLog.e(GsonUtils.getInstance().toJson(map));
        mPresenter.loadManagers(map, refreshLayout);

    }

    /**
     * Dismisses the month picker only if it has been built and is showing.
     */
    public void hideChooseTime() {
        if (mOptions != null && mOptions.isShowing()) {
            mOptions.dismiss();
        }
    }

    /**
     * Closes the agent drop panel and resets its arrow and label color; it does nothing if the
     * panel is already hidden.
     */
    void hideChooseManage() {
        if (mViewChoose.getVisibility() == View.VISIBLE) {
            ivArrowManager.setBackgroundResource(R.drawable.icon_arrow_unchecked);
            tvChooseManager.setTextColor(getResources().getColor(R.color.color_666));
            mViewChoose.setVisibility(View.GONE);
        }
    }


    /**
     * 筛选与排序条件点击
     */
    @OnClick({
            R.id.child_manager_time,
            R.id.child_manager_order,
            R.id.child_manager_money,
            R.id.child_manager_partner_name,
            R.id.rl_screen_out
    })
    void onClickCondication(View view) {

        // Every branch except the agent toggle closes the agent panel first, so only one picker is
        // open at a time.
        switch (view.getId()) {
            case R.id.child_manager_time:
                hideChooseManage();
                ivManagerTime.setBackgroundResource(R.drawable.icon_arrow_checked);
                tvManagerTime.setTextColor(getResources().getColor(R.color.color_225CF0));
                showDateDialog();
                break;
            case R.id.child_manager_order:
                hideChooseManage();
                // Choosing the active sort returns early, so there is no request; the month picker
                // is left as it was because hideChooseTime comes after this check.
                if ("order".equalsIgnoreCase(sortStr)) return;
                tvOrder.setTextColor(getResources().getColor(R.color.color_225CF0));
                tvPrice.setTextColor(getResources().getColor(R.color.color_666));
                hideChooseTime();
                sortStr = "order";
                // The adapter's choose type follows sortStr; the null check guards clicks that
                // arrive before initRecyclerView has run.
                if (null != mAdapter) mAdapter.setChooseType("order");
                page = 1;
                refresh(true);
                break;
            case R.id.child_manager_money:
                hideChooseManage();
                // Same early return as the order case, for a price sort that is already active.
                if ("price".equalsIgnoreCase(sortStr)) return;
                tvOrder.setTextColor(getResources().getColor(R.color.color_666));
                tvPrice.setTextColor(getResources().getColor(R.color.color_225CF0));

                hideChooseTime();
                sortStr = "price";
                if (null != mAdapter) mAdapter.setChooseType("price");
                page = 1;
                refresh(true);
                break;
            // Toggles the agent panel and closes the month picker, so the two never show together.
            case R.id.child_manager_partner_name:
                hideChooseTime();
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
            // The panel's backdrop closes the panel when tapped outside the two lists.
            case R.id.rl_screen_out:
                hideChooseManage();
                break;
            default:
                break;
        }
    }

    /**
     * Rebuilds the picker if it is missing, then shows it with the presenter's current year and
     * month data.
     */
    void showDateDialog() {
        if (mOptions == null) {
            initTimePickerView();
        }
        mOptions.show();
    }

    private void initTimePickerView() {
        // options1 indexes the year list and options2 indexes that year's month list. Choosing the
        // "全部" year clears the time filter whatever month is picked; otherwise "N年" and "M月"
        // become timeStr "N-M".
        mOptions = new OptionsPickerView.Builder(this, (options1, options2, options3, v) -> {
            String v1 = mPresenter.getYears().get(options1).year;
            String v2 = mPresenter.getMonths().get(options1).get(options2).month;
            //xxx年xx月
            if ("全部".equalsIgnoreCase(v1)) {
                timeStr = "";
                tvManagerTime.setText(String.format("%s", (mPresenter.getYears().get(options1)).year));
            } else {
                timeStr = v1.replace("年", "-") + v2.replace("月", "");
                tvManagerTime.setText(String.format("%s%s", (mPresenter.getYears().get(options1)).year, mPresenter.getMonths().get(options1).get(options2).month));
            }
            // A new month restarts paging at page 1.
            page = 1;
            refresh(true);
        }).setTitleText("选择日期")
                .setContentTextSize(14)//设置滚轮文字大小
                .setTitleSize(17)//标题文字大小
                .setTitleColor(getResources().getColor(R.color.color_333333))//标题文字颜色
                .setSubmitColor(getResources().getColor(R.color.color_333333))//确定按钮文字颜色
                .setCancelColor(getResources().getColor(R.color.color_999999))//取消按钮文字颜色
                .build();

        // The two-level picker needs getMonths() ordered the same as getYears(), because each
        // year's month list is looked up by that year's index.
        mOptions.setPicker(mPresenter.getYears(), mPresenter.getMonths());
        // The time label's highlight is reset whenever the picker closes.
        mOptions.setOnDismissListener(arg0 -> {
            ivManagerTime.setBackgroundResource(R.drawable.icon_arrow_unchecked);
            tvManagerTime.setTextColor(getResources().getColor(R.color.color_666));
        });
    }

    @Override
    public void loadManagersSuccess(RegionalData t) {
        // The total count updates for any non-null reply, including one with no rows.
        if (t != null) tvCountOrder.setText(String.format("共%s个", FixValues.fixStr2(t.total)));
        // Every reply closes the agent panel, including replies to requests made from inside it.
        hideChooseManage();
        // A reply with no data on page 1 clears the list so the empty view shows, and stops the
        // refresh animation. On a later page it ends load-more and leaves the rows already shown.
        if (t == null || t.last_page == 0 || t.data == null || t.data.size() == 0) {
            if (page == 1) {
                mAdapter.setNewData(new ArrayList<>());
                bindUiStatus(UiStatusController.CONTENT);
                mRefreshLayout.finishRefresh();
            } else {
                mAdapter.loadMoreEnd();
                mAdapter.loadMoreComplete();
            }
        } else {
            bindUiStatus(UiStatusController.CONTENT);
            // last_page is saved for the load-more listener. Load more stays on while page is not
            // past it, so page 1 of 1 still allows one more request.
            last_page = t.last_page;
            if (last_page < page) {
                mAdapter.setEnableLoadMore(false);
            } else {
                mAdapter.setEnableLoadMore(true);
            }
            // Page 1 replaces the rows and ends the pull animation; later pages append and finish
            // the load-more footer.
            if (page == 1) {
                mAdapter.setNewData(t.data);
                mRefreshLayout.finishRefresh();
            } else {
                mAdapter.addData(t.data);
                mAdapter.loadMoreComplete();
            }
        }
    }

    @Override
    public void initDropView(List<List<RegionalAgent>> agents) {
        // Only group 0 is shown at first, matching the left column, whose first row "全部" starts
        // selected.
        rightAdapter.setNewData(agents.get(0));
        rightAgent = agents.get(0).get(0);
        rightChooseIndex = 0;
    }

    /**
     * The left column is a fixed list of three categories. Its positions are passed to
     * mPresenter.getAgents, so their order must match the presenter's agent groups.
     */
    void initChooseData() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        leftRecyclerView.setLayoutManager(layoutManager);
        leftRecyclerView.setNestedScrollingEnabled(false);
        leftAdapter = new RegionalChildLeftAdapter(this);
        leftRecyclerView.setAdapter(leftAdapter);
        List<ChildLeft> leftList = new ArrayList<>();
        ChildLeft allLeft = new ChildLeft();
        allLeft.selected = true;
        allLeft.name = "全部";
        ChildLeft left = new ChildLeft();
        left.selected = false;
        left.name = "区域经理";
        ChildLeft left1 = new ChildLeft();
        left1.selected = false;
        left1.name = "合伙人";
        leftList.add(allLeft);
        leftList.add(left);
        leftList.add(left1);

        leftSelected=allLeft;
        leftChooseIndex=0;

        leftAdapter.setNewData(leftList);
        leftAdapter.setOnItemClickListener((adapter, view, position) -> {
            ChildLeft c = leftAdapter.getItem(position);
            // Categories are compared by name, so tapping the selected one changes nothing.
            if(leftSelected.name.equalsIgnoreCase(c.name)) return;

            // Unmarks the old left row and marks the new one using the stored index.
            leftAdapter.setChangeSelect(leftChooseIndex,position);
            leftSelected=c;
            // Switching category only replaces the right list; no request is made until an agent
            // is picked.
            List<RegionalAgent> list = mPresenter.getAgents(position);
            rightAdapter.setNewData(list);
            leftChooseIndex=position;
            rightChooseIndex=-1;
        });


        LinearLayoutManager layoutManager2 = new LinearLayoutManager(this);
        layoutManager2.setOrientation(LinearLayoutManager.VERTICAL);
        rightRecyclerView.setLayoutManager(layoutManager2);
        rightRecyclerView.setNestedScrollingEnabled(false);
        rightAdapter = new RegionalChildRightAdapter();
        rightRecyclerView.setAdapter(rightAdapter);

        rightAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The local variable shadows the field, so the field is assigned through
            // this.rightAgent.
            RegionalAgent rightAgent = rightAdapter.getItem(position);
            rightAdapter.setChangeSelect(rightChooseIndex,position);
            this.rightAgent=rightAgent;
            rightChooseIndex=position;
            tvChooseManager.setText(rightAgent.nickname);
            // The agent id becomes nameStr, which refresh maps to the name or typename parameter.
            nameStr=String.valueOf(rightAgent.id);
            // Picking an agent restarts paging at page 1, and the reply then closes the panel
            // through loadManagersSuccess.
            page = 1;
            refresh(true);
        });
    }


}
