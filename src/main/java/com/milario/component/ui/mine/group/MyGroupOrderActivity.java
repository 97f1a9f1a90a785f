/*
 * Shows the user's group-buy orders under four status tabs, loaded page by page through
 * MyGroupOrderPresenter. A tab click or pull-to-refresh resets page to 1 and asks the presenter
 * for the current type. The presenter answers through bindGroupOrderList, which either replaces
 * the list or appends to it, and records total so that loadMore knows when to stop. Actions on a
 * row go through onGroupOrderListener to a detail screen, a detail load that leads to an invite
 * dialog, deletion, or re-creating the group. A CancelGroupOrder event reloads the list, and
 * onDestroy stops the countdown views in the rows still on screen.
 */
package com.milario.component.ui.mine.group;

import android.content.Context;
import android.text.TextPaint;
import android.text.TextUtils;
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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.component.adapter.GroupOrderAdapter;
import com.milario.component.event.BaseEvent;
import com.milario.component.libs.wxpay.WxpayUtils;
import com.milario.component.widget.CountDownTextViewNo;
import com.milario.component.widget.GoodsDetailTimerView;
import com.milario.component.widget.HCommonDialog;
import com.milario.component.widget.magicIndicator.MagicIndicator;
import com.milario.component.widget.magicIndicator.buildins.commonnavigator.CommonNavigator;
import com.milario.component.widget.magicIndicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.milario.component.widget.magicIndicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.milario.component.widget.magicIndicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.milario.component.widget.magicIndicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import com.milario.component.widget.magicIndicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import com.milario.model.entity.GroupInfoDetail;
import com.milario.model.entity.GroupOrderEntity;
import com.milario.model.entity.GroupOrderList;
import com.milario.model.helper.UserInfoManager;
import com.milario.presenter.mine.group.MyGroupOrderPresenter;
import com.milario.utils.FixValues;
import com.milario.view.mine.group.IMyGroupOrderView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class MyGroupOrderActivity extends BaseActivity<MyGroupOrderPresenter, IMyGroupOrderView> implements IMyGroupOrderView {

    @BindView(R.id.group_magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.my_group_refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.my_group_recycler_view)
    RecyclerView mRecyclerView;
    GroupOrderAdapter mAdapter;
    /**
     * One-based page of the latest request: refresh sets it to 1 and loadMore increments it.
     */
    int page = 1;
    /**
     * Item count reported by the last non-empty response; loadMore compares it against page times
     * 10.
     */
    int total = 0;

    /**
     * Status code sent to the presenter: 0 and 1 for the first two tabs, -1 and -2 for the third
     * and fourth. It is injected from the "group_type" extra.
     */
    @Autowired(name = "group_type")
    int type;

    /**
     * Index of the highlighted tab, kept in step with type so that clicking the tab already
     * selected does nothing.
     */
    int selectIndex = 0;

    /**
     * Receives the per-row actions from GroupOrderAdapter and turns each one into navigation or a
     * presenter call.
     */
    public GroupOrderAdapter.OnGroupOrderListener onGroupOrderListener = new GroupOrderAdapter.OnGroupOrderListener() {
        @Override
        public void toLook(int position, GroupOrderEntity bean) {
            ARouter.getInstance().build("/mine/GroupOrderDetailActivity").withString("groupid", bean.id).navigation();
        }

        @Override
        public void toVisitFriend(int position, GroupOrderEntity bean) {
            // The presenter replies through bindGroupOrderDetail, which opens the invite dialog
            // and shares the group.
            mPresenter.loadGroupOrderDetail(bean.id);
        }

        @Override
        public void toDeleteOrder(int position, GroupOrderEntity bean) {
            deleteGroup(position, bean);
        }

        @Override
        public void againMake(int position, GroupOrderEntity bean, int groupType) {
            reCreateGroup(position, bean, groupType);
        }
    };

    @Override
    public void onStop() {
        super.onStop();
        // Collapses a header or footer that is still showing, so a request still under way does
        // not leave it open while the screen is hidden.
        mRefreshLayout.closeHeaderOrFooter();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super, so the adapter and the recycler view must still be reachable at that
        // point.
        recyclerTimer();
    }

    /**
     * Stops the timers of rows for pending orders. Any exception is swallowed so teardown goes on.
     */
    void recyclerTimer() {
        try {
            for (int i = 0; i < mAdapter.getData().size(); i++) {
                GroupOrderEntity orderEntity = mAdapter.getData().get(i);
                // Only orders with success == 0 carry the two countdown views handled below.
                if (orderEntity.success == 0) {
                    RecyclerView.ViewHolder viewHolder = mRecyclerView.findViewHolderForAdapterPosition(i);
                    // Positions that are not laid out have no holder, so only the rows on screen
                    // get stopped.
                    if (viewHolder == null) {
                        continue;
                    }
                    if (viewHolder instanceof BaseViewHolder) {
                        BaseViewHolder baseHolder = (BaseViewHolder) viewHolder;
                        //定时器
                        GoodsDetailTimerView orderGroup = baseHolder.getView(R.id.can_add_group_detail_time);
                        CountDownTextViewNo groupTimer = baseHolder.getView(R.id.can_add_group_detail_mtime);
                        orderGroup.stop();
                        groupTimer.recycler();
                    }
                }
            }
        } catch (Exception e) {

        }
    }

    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_my_group_order);
        // Views are bound before the init calls that follow use them.
        ButterKnife.bind(this);
        // Injection must come before initIndicator, because setDefaultChecked reads type to pick
        // the first tab.
        ARouter.getInstance().inject(this);
        setTitleText("我的拼团");
        setTopLineGone();
        initIndicator();
        initRefresh();
        initRecyclerView();
        // Runs after initRecyclerView because the response is written into mAdapter.
        loadBaseData();
    }

    @Override
    protected Class getPresenterClass() {
        return MyGroupOrderPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IMyGroupOrderView.class;
    }

    @Override
    public void loadBaseData() {
        // The first load, pull-to-refresh and the cancel event all reload without the loading
        // indicator; only a tab click shows it.
        refresh(false);
    }

    private void initIndicator() {
        List<String> titles = new ArrayList<>();
        titles.add("拼团中");
        titles.add("拼团成功");
        titles.add("拼团失败");
        titles.add("拼团取消");
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the four titles evenly across the width instead of letting them
        // scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setEnablePivotScroll(false);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int i) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context) {
                    @Override
                    public void onSelected(int index, int totalCount) {
                        // The selected tab is made bold, on top of the colour change done by the
                        // base class.
                        TextPaint paint = getPaint();
                        paint.setFakeBoldText(true);
                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        TextPaint paint = getPaint();
                        paint.setFakeBoldText(false);
                    }
                };
                colorTransitionPagerTitleView.setNormalColor(getResources().getColor(R.color.common_color_black));
                colorTransitionPagerTitleView.setSelectedColor(getResources().getColor(R.color.common_color_deep_red));
                colorTransitionPagerTitleView.setText(titles.get(i));
                colorTransitionPagerTitleView.setPadding(dip2px(4), dip2px(2), dip2px(4), dip2px(2));
                colorTransitionPagerTitleView.setTextSize(13);
                // Tabs are not backed by a ViewPager, so a click moves the indicator by hand,
                // reports a scroll offset of 0, and then reloads.
                colorTransitionPagerTitleView.setOnClickListener(v -> {
                    if (i == selectIndex) {
                        return;
                    }
                    selectIndex = i;
                    magicIndicator.onPageSelected(i);
                    magicIndicator.onPageScrolled(i, 0, 0);
                    magicIndicator.setSelected(true);
                    // Maps the tab index to a type code. For example, index 3 gives type -2 and
                    // index 1 gives type 1.
                    if (selectIndex == 2) {
                        type = -1;
                    } else if (selectIndex == 3) {
                        type = -2;
                    } else {
                        type = i;
                    }
                    refresh(true);
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineWidth(dip2px(26));
                indicator.setColors(getResources().getColor(R.color.common_color_deep_red));
                indicator.setRoundRadius(dip2px(3));
                indicator.setLineHeight(dip2px(2.5f));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Must run after setNavigator so that onPageSelected has title views to highlight.
        setDefaultChecked();
    }

    private void setDefaultChecked() {
        // Reverses the tab mapping: type -1 selects tab 2. Any value outside 0, 1, -1 and -2
        // selects no tab and leaves selectIndex at 0.
        switch (type) {
            case 0:
                magicIndicator.onPageSelected(0);
                selectIndex = 0;
                type = 0;
                break;
            case 1:
                magicIndicator.onPageSelected(1);
                selectIndex = 1;
                type = 1;
                break;
            case -1:
                magicIndicator.onPageSelected(2);
                type = -1;
                selectIndex = 2;
                break;
            case -2:
                magicIndicator.onPageSelected(3);
                selectIndex = 3;
                type = -2;
                break;
        }
    }

    private void initRefresh() {
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(this)
                .setDrawableArrowSize(12)
                .setPrimaryColorId(R.color.common_color_light_grey1)
                .setAccentColorId(R.color.common_color_red)
                .setEnableLastTime(false));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(this)
                .setDrawableArrowSize(12)
                .setPrimaryColorId(R.color.common_color_light_grey1)
                .setAccentColorId(R.color.common_color_red));
        // Paging is driven by the adapter's own load-more listener, so the refresh layout only
        // handles pull-down.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setEnableOverScrollBounce(true);
        mRefreshLayout.setEnableOverScrollDrag(true);
        mRefreshLayout.setOnRefreshListener(refreshLayout -> refresh(false));
    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        // The list is measured as fixed-size, so changes to its contents do not trigger a new
        // layout of the RecyclerView itself.
        mRecyclerView.setHasFixedSize(true);
        mAdapter = new GroupOrderAdapter(this);
        mAdapter.setListener(onGroupOrderListener);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        mAdapter.isFirstOnly(true);

        // Inflated without a parent; the adapter shows it when its data is empty or null.
        View view = LayoutInflater.from(this).inflate(R.layout.view_empty_new, null);
        TextView tv = view.findViewById(R.id.empty_tv);
        ImageView iv = view.findViewById(R.id.empty_iv);
        tv.setText("暂无拼团");
        Picasso.with(this).load(R.drawable.icon_group_order_no_data).into(iv);
        mAdapter.setEmptyView(view);
        // The adapter calls this when the list nears its end, and the call is active only once
        // bindGroupOrderList enables load-more.
        mAdapter.setOnLoadMoreListener(() -> {
            loadMore();
        }, mRecyclerView);
        mAdapter.setOnItemClickListener((adapter, view1, position) -> {
            // Tapping a row opens the same detail route as toLook, keyed by the order id.
            GroupOrderEntity orderEntity = mAdapter.getData().get(position);
            ARouter.getInstance().build("/mine/GroupOrderDetailActivity").withString("groupid", orderEntity.id).navigation();
        });
    }

    /**
     * Always starts from page 1; bindGroupOrderList then replaces the data rather than appending.
     */
    private void refresh(boolean isShowLoading) {
        page = 1;
        mPresenter.getGroupOrder(page, type, isShowLoading);
    }

    private void loadMore() {
        // Assumes 10 items per page. With total 25: at page 2, 25 <= 20 is false, so page 3 is
        // requested; at page 3, 25 <= 30 is true, so loading ends.
        if (total <= page * 10) {
            mAdapter.loadMoreEnd();
            return;
        }
        page = page + 1;
        mPresenter.getGroupOrder(page, type, false);
    }

    @Override
    public void bindGroupOrderList(GroupOrderList groupOrderList) {
        // A null or empty list, or a blank total, ends both refresh and load-more without touching
        // total.
        if (groupOrderList == null || groupOrderList.list == null || groupOrderList.list.size() == 0 || TextUtils.isEmpty(groupOrderList.total)) {
            mRefreshLayout.finishRefresh();
            mAdapter.loadMoreComplete();
            if (page == 1) {
                // On a first page, passing null clears the old rows so the empty view appears.
                mAdapter.setNewData(null);
            }
            return;
        }
        total = groupOrderList.getTotalDataSize();
        // canLoadMore decides, from the current page, whether the footer shows "no more" or stays
        // enabled.
        if (!groupOrderList.canLoadMore(page)) {
            mAdapter.loadMoreEnd(true);
        } else {
            mAdapter.setEnableLoadMore(true);
        }
        if (page == 1) {
            // Refresh is finished only on the first page; later pages close through
            // loadMoreComplete.
            mAdapter.setNewData(groupOrderList.list);
            mRefreshLayout.finishRefresh();
        } else {
            mAdapter.addData(groupOrderList.list);
        }
        mAdapter.loadMoreComplete();
    }

    @Override
    public void bindGroupOrderDetail(GroupInfoDetail groupInfoDetail) {
        // Opens the invite dialog for this team. Only confirm does work; cancel does nothing.
        HCommonDialog.showVisitFriendJoinGroup(this, groupInfoDetail.teams, 1, new HCommonDialog.DialogClickListener() {
            @Override
            public void confirm(String remark) {
                try {
                    // The share call runs on a new thread, so confirm returns right away.
                    new Thread() {
                        @Override
                        public void run() {
                            try {
                                WxpayUtils.getInstance().shareMiniToWx(MyGroupOrderActivity.this, 0, "悦购商城—为您精挑细选",
                                        "[来自悦购商城会员—" + UserInfoManager.getUser().nickname + "]" + "邀请您一起拼团购好物。",
                                        FixValues.fixPath(groupInfoDetail.good.thumb),
                                        "http://wxuser.shop.example/home/index/index?type=5&id=" + groupInfoDetail.good.gid + "&teamid=" + groupInfoDetail.teams.teamid,
                                        groupInfoDetail.good.gid, groupInfoDetail.teams.teamid);
                            } catch (Exception e) {
                                // If the mini-program share throws, the same invitation is sent as
                                // a web link with the same goods and team ids.
                                WxpayUtils.getInstance().shareWebToWx(MyGroupOrderActivity.this, 0, "悦购商城—为您精挑细选",
                                        "[来自悦购商城会员—" + UserInfoManager.getUser().nickname + "]" + "邀请您一起拼团购好物。",
                                        "http://wxuser.shop.example/home/index/index?type=5&id=" + groupInfoDetail.good.gid + "&teamid=" + groupInfoDetail.teams.teamid);
                            }
                        }
                    }.start();
                } finally {
                    // The finally block runs right after the thread starts, so the share is
                    // counted whether or not the share itself succeeds.
                    mPresenter.countShare(groupInfoDetail.teams.teamid);
                }
            }

            @Override
            public void cancel() {

            }
        });
    }

    @Override
    public void deleteGroupSuccess(int position) {
        toast("已删除拼团");
        // Removes the row at the position sent with the delete request, without reloading the
        // list.
        mAdapter.remove(position);
    }

    private void deleteGroup(int position, GroupOrderEntity bean) {
        mPresenter.deleteGroup(position, bean.id);
    }

    private void reCreateGroup(int position, GroupOrderEntity bean, int groupType) {
        // good_status "1" after fixStr2 means the goods can be opened again with the chosen
        // groupType; any other value only shows a toast.
        if ("1".equalsIgnoreCase(FixValues.fixStr2(bean.good_status))) {
            ARouter.getInstance().build("/home/GroupGoodsActivity").withString("goodsId", FixValues.fixStr2(bean.gid)).withInt("type", groupType).navigation();
        } else {
            toast("此商品已下架");
        }
    }


    // 取消拼团后，刷新列表
    @Subscribe
    public void updateCartCount(BaseEvent.CancelGroupOrder groupOrder) {
        // Reloads from page 1 with the current type, so the cancelled group drops out of the
        // pending tab.
        loadBaseData();
    }
}
