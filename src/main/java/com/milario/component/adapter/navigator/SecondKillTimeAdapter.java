/*
 * Builds the flash-sale time slot tabs, each showing a start time and a status label, sized to
 * share a given pixel width. Up to four slots split the width evenly, while more slots get a fifth
 * each so the bar scrolls. When flash sales are switched off, every slot shows the same closed
 * label. Selection turns the status into bold text on a rounded white background, and no indicator
 * is drawn. Taps go to the registered OnNavigatorAdapterClick.
 */
package com.milario.component.adapter.navigator;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.milario.R;
import com.milario.common.tools.ScreenUtil;
import com.milario.component.widget.magicIndicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.milario.component.widget.magicIndicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.milario.component.widget.magicIndicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.milario.component.widget.magicIndicator.buildins.commonnavigator.titles.CommonPagerTitleView;
import com.milario.model.entity.SeckillTimeListEntity;
import com.milario.utils.DateUtil;

import java.util.List;

/**
 * 秒杀时间列表适配器
 */
public class SecondKillTimeAdapter extends CommonNavigatorAdapter {
    private List<SeckillTimeListEntity.TimesBean> tabs;
    private OnNavigatorAdapterClick onNavigatorAdapterClick;
    /**
     * Total pixel width the slots share; getTitleView divides it per tab.
     */
    private int width = 0;
    /**
     * Defaults to true for the two-argument constructor; when false, the status label and the
     * selected status color ignore each slot's status.
     */
    private boolean isOpenSecond = true;//是否开启秒杀

    public SecondKillTimeAdapter(List<SeckillTimeListEntity.TimesBean> tabs, int width) {
        this.tabs = tabs;
        this.width = width;
    }

    public SecondKillTimeAdapter(List<SeckillTimeListEntity.TimesBean> tabs, int width,boolean isOpenSecond) {
        this.tabs = tabs;
        this.width = width;
        this.isOpenSecond = isOpenSecond;
    }

    @Override
    public int getCount() {
        // A null list gives zero tabs.
        return tabs == null ? 0 : tabs.size();
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int position) {
        CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
        commonPagerTitleView.setContentView(R.layout.layout_seckill_indicator_new);
        LinearLayout itemSecond = commonPagerTitleView.findViewById(R.id.item_secjill);
        LinearLayout rlStartSecond = commonPagerTitleView.findViewById(R.id.rl_start_seckill);
        // More than four slots: each takes a fifth, so five fit and the rest scroll, e.g. width
        // 1080 gives 216 px each. Four or fewer split it exactly, e.g. 3 slots give 360 px each.
        // Integer division drops any leftover pixels, and the inner row is 50 dp tall.
        if (tabs.size()>4){
            itemSecond.setLayoutParams(new FrameLayout.LayoutParams(width/5, ViewGroup.LayoutParams.WRAP_CONTENT));
            rlStartSecond.setLayoutParams(new LinearLayout.LayoutParams(width/5, ScreenUtil.dip2px(context,50)));
        }else {
            itemSecond.setLayoutParams(new FrameLayout.LayoutParams(width/ tabs.size(), ViewGroup.LayoutParams.WRAP_CONTENT));
            rlStartSecond.setLayoutParams(new LinearLayout.LayoutParams(width/ tabs.size(), ScreenUtil.dip2px(context,50)));
        }

        final TextView tvStartTime = commonPagerTitleView.findViewById(R.id.tv_start_seckill);
        // starttime is in seconds; the long factor 1000L turns it into milliseconds without int
        // overflow before it is formatted with the HH:mm pattern.
        tvStartTime.setText(DateUtil.getDateToString(1000L*tabs.get(position).starttime,"HH:mm"));
        final TextView tvStauts = commonPagerTitleView.findViewById(R.id.tv_status_seckill);
        int status = tabs.get(position).status;
        // Status 0, 1 and -1 map to the in-progress, not-started and ended labels; any other value
        // keeps whatever text the layout provides.
        if(isOpenSecond){
            if (status == 0){
                tvStauts.setText("疯抢中");
            }else if (status == 1){
                tvStauts.setText("未开始");
            }else if (status == -1){
                tvStauts.setText("已结束");
            }
        }else {
            tvStauts.setText("暂无秒杀");
        }
        commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
            @Override
            public void onSelected(int index, int totalCount) {
                // Selected slot: the start time is full white at 16 sp, and the status is red
                // while sales are open and grey otherwise.
                tvStartTime.setTextColor(Color.parseColor("#ffffff"));
                tvStartTime.setTextSize(TypedValue.COMPLEX_UNIT_SP,16f);
                if(isOpenSecond){
                    tvStauts.setTextColor(Color.parseColor("#D51F24"));
                }else {
                    tvStauts.setTextColor(Color.parseColor("#999999"));
                }

                tvStauts.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tvStauts.setBackgroundResource(R.drawable.bg_white_corner_big);
            }

            @Override
            public void onDeselected(int index, int totalCount) {
                // The cc alpha byte makes unselected text about 80% opaque white (204 of 255); the
                // status background is reset to transparent so that only the selected slot shows
                // the rounded white background.
                tvStartTime.setTextColor(Color.parseColor("#ccffffff"));
                tvStartTime.setTextSize(TypedValue.COMPLEX_UNIT_SP,15f);
                tvStauts.setTextColor(Color.parseColor("#ccffffff"));
                tvStauts.setBackgroundResource(R.color.transparent);
                tvStauts.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }

            @Override
            public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {

            }

            @Override
            public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {

            }
        });
        commonPagerTitleView.setOnClickListener(v -> {
            if (onNavigatorAdapterClick != null) {
                // position is the slot index captured when the view was built.
                onNavigatorAdapterClick.navigatorAdapterClick(position, true);
            }
        });
        return commonPagerTitleView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        // Returns no indicator; the status background marks the selection instead.
        return null;
    }

    public interface OnNavigatorAdapterClick {
        /**
         * needSmoothScroll is always true when called from this adapter.
         */
        void navigatorAdapterClick(int position, boolean needSmoothScroll);
    }

    public OnNavigatorAdapterClick getOnNavigatorAdapterClick() {
        return onNavigatorAdapterClick;
    }

    public void setOnNavigatorAdapterClick(OnNavigatorAdapterClick onNavigatorAdapterClick) {
        this.onNavigatorAdapterClick = onNavigatorAdapterClick;
    }
}
