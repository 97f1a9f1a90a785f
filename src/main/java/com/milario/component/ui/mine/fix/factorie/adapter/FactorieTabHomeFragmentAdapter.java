/*
 * Builds the home screen as a multi-type list in which each entity's itemType picks one section: a
 * banner carousel, booking orders, service order counts or recent orders. convert dispatches to
 * one setter per type, and each nested list gets a fresh adapter every time its section is bound.
 * Banner taps and recent-order taps go to an ITabHomeFragmentClick listener, which each callback
 * reads at tap time, so it may be set after binding; other taps reach the host as child clicks by
 * view id.
 */
package com.milario.component.ui.mine.fix.factorie.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milario.R;
import com.milario.common.tools.ScreenUtil;
import com.milario.component.ui.mine.fix.factorie.adapter.holder.FactorieBannerViewHolder;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieHomeTopBannerEntity;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieSubscribeListEntity;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieTabHomeEntity;
import com.milario.component.widget.banner.MZBannerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 集团首页
 */
public class FactorieTabHomeFragmentAdapter extends BaseMultiItemQuickAdapter<FactorieTabHomeEntity, BaseViewHolder> {
    /**
     * Read when a tap happens rather than captured at bind time; null means those taps are
     * ignored.
     */
    public ITabHomeFragmentClick tabHomeFragmentClick;
    /**
     * Width in pixels supplied by the creator, used to size the banner.
     */
    public int screenWidth;

    public void setTabHomeFragmentClick(ITabHomeFragmentClick tabHomeFragmentClick) {
        this.tabHomeFragmentClick = tabHomeFragmentClick;
    }

    public FactorieTabHomeFragmentAdapter(Context context, int screenWidth, List<FactorieTabHomeEntity> data) {
        super(data);
        this.mContext = context;
        this.screenWidth = screenWidth;
        // 1：轮播图，2：预约订单，3：服务订单，4：最近订单
        addItemType(1, R.layout.item_factorie_top_banner);
        addItemType(2, R.layout.item_factorie_home_booking_order);
        addItemType(3, R.layout.item_factorie_service_order);
        addItemType(4, R.layout.item_factorie_lately);
    }

    @Override
    protected void convert(BaseViewHolder helper, FactorieTabHomeEntity item) {
        // Types outside 1 to 4 bind nothing; these ids have to match the addItemType registrations
        // in the constructor.
        if (item.itemType == 1) {
            setTopBanner(helper, item);
        } else if (item.itemType == 2) {
            setBookingOrder(helper, item);
        } else if (item.itemType == 3) {
            setServiceOrder(helper, item);
        } else if (item.itemType == 4) {
            setLatelyOrder(helper, item);
        }

    }

    /**
     * 首页第1部分：轮播图
     */
    public void setTopBanner(BaseViewHolder helper, FactorieTabHomeEntity item) {
        List<FactorieHomeTopBannerEntity> list = item.banner;
        LinearLayout banner = helper.getView(R.id.ll_banner);
        // Banner is screen width minus 24dp at a 350:140 aspect; e.g. 1080px at 3x gives 1080 - 72
        // = 1008px wide and 1008 * 140 / 350 = 403px high, the integer division dropping the
        // fraction.
        int bannerWidth = screenWidth - ScreenUtil.dp2px(mContext, 24);
        banner.setLayoutParams(new LinearLayout.LayoutParams(
                bannerWidth, bannerWidth * 140 / 350));

        MZBannerView mzBannerView = helper.getView(R.id.home_banner);
        // A null or empty list hides the whole section and returns before any carousel setup, so
        // the carousel is neither configured nor started.
        if (list == null || list.size() == 0) {
            banner.setVisibility(View.GONE);
            return;
        } else {
            banner.setVisibility(View.VISIBLE);
        }
        // Looping is enabled only when there are two or more pages.
        if (list.size() <= 1) {
            mzBannerView.setCanLoop(false);
        } else {
            mzBannerView.setCanLoop(true);
        }
        mzBannerView.setIndicatorVisible(false);
        mzBannerView.setClickable(true);
        mzBannerView.setBackgroundResource(R.color.transparent);

        // The lambda captures this binding's list, so position indexes the same pages passed to
        // setPages below.
        mzBannerView.setBannerPageClickListener((view, position) -> {
            FactorieHomeTopBannerEntity topYellowBean = list.get(position);
            if (tabHomeFragmentClick != null) {
                tabHomeFragmentClick.onBannerClickListener(topYellowBean, position);
            }
        });
        // Each page gets a new FactorieBannerViewHolder from the supplied factory.
        mzBannerView.setPages(list, () -> {
            return new FactorieBannerViewHolder();
        });
        mzBannerView.start();

    }

    /**
     * 首页第2部分：预约订单
     */
    private void setBookingOrder(BaseViewHolder helper, FactorieTabHomeEntity item) {
        RecyclerView orderListRecycle = helper.getView(R.id.rv_booking_order);
        // A new layout manager and adapter are created on every bind of this section, replacing
        // any left on a recycled view.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        orderListRecycle.setLayoutManager(layoutManager);
        FactorieBookingOrderAdapter orderListAdapter = new FactorieBookingOrderAdapter();
        orderListRecycle.setAdapter(orderListAdapter);
        // Two empty strings give two rows; FactorieBookingOrderAdapter ignores the item value, so
        // only the row count matters.
        List<String> orderData = new ArrayList<>();
        orderData.add("");
        orderData.add("");
        orderListAdapter.setNewData(orderData);
        orderListAdapter.notifyDataSetChanged();
        // The more link reaches the host through the adapter's child click listener.
        helper.addOnClickListener(R.id.tv_booking_order_more);
    }

    /**
     * 首页第3部分：订单
     */
    private void setServiceOrder(BaseViewHolder helper, FactorieTabHomeEntity item) {
        // With a null counts entity nothing is written and no tile clicks are registered, so a
        // recycled view keeps its previous text.
        if (item.orderCountEntity != null) {
            // Each count shows 暂无订单 when zero and otherwise the number followed by 单, e.g. an
            // OrderTotal of 5 shows 5单.
            if(item.orderCountEntity.OrderTotal==0){
                helper.setText(R.id.tv_order_served, String.format("%s", "暂无订单"));
            }else{
                helper.setText(R.id.tv_order_served, String.format("%s单", String.valueOf(item.orderCountEntity.OrderTotal)));
            }
            if(item.orderCountEntity.will==0){
                helper.setText(R.id.tv_waiting_service_day, String.format("%s", "暂无订单"));
            }else{
                helper.setText(R.id.tv_waiting_service_day, String.format("%s单", String.valueOf(item.orderCountEntity.will)));
            }
            if(item.orderCountEntity.end==0){
                helper.setText(R.id.tv_served_today_order, String.format("%s", "暂无订单"));
            }else{
                helper.setText(R.id.tv_served_today_order, String.format("%s单", String.valueOf(item.orderCountEntity.end)));
            }
            // The three count tiles register as child clicks, which the host tells apart by view
            // id.
            helper.addOnClickListener(R.id.rl_order_served, R.id.rl_served_today_order, R.id.rl_waiting_service_day);
        }
    }

    /**
     * 首页第4部分：最近订单
     */
    private void setLatelyOrder(BaseViewHolder helper, FactorieTabHomeEntity item) {
        // A null subscribeLists leaves the nested list untouched; an empty one still gets a fresh
        // adapter with no rows.
        if (item.subscribeLists != null) {
            RecyclerView latelyRecycle = helper.getView(R.id.rv_lately);
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            latelyRecycle.setLayoutManager(layoutManager);
            FactorieLatelyListAdapter latelyListAdapter = new FactorieLatelyListAdapter();
            latelyRecycle.setAdapter(latelyListAdapter);
            latelyListAdapter.setNewData(item.subscribeLists);
            latelyListAdapter.notifyDataSetChanged();
            // A row tap looks the order up in the nested adapter by position and forwards it with
            // that position, but only if a listener is set.
            latelyListAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    FactorieSubscribeListEntity.DataBean dataBean = latelyListAdapter.getItem(position);
                    if (tabHomeFragmentClick != null) {
                        tabHomeFragmentClick.onLatelyOrderClickListener(dataBean, position);
                    }
                }
            });

        }

    }
    /**
     * Callbacks the host implements for the taps this adapter handles itself rather than passing
     * on as child clicks.
     */
    public interface ITabHomeFragmentClick {
        void onBannerClickListener(FactorieHomeTopBannerEntity bean, int position);

        void onLatelyOrderClickListener(FactorieSubscribeListEntity.DataBean bean, int position);
    }
}
