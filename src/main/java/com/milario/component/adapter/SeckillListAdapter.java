/*
 * Binds flash-sale goods rows: each row shows a thumbnail, a struck-through market price, the sale
 * price, a follower count and a sold-percentage bar. It then picks one of four button layouts from
 * the adapter-wide isOpen flag and the item's timestatus. The percentage is computed before the
 * branching because it drives both the bar and the sold-out check. The remind, old-price-buy and
 * buy views report child clicks for the owner to handle, and setSelectRemind flips an item's
 * reminder flag and rebinds that row so the not-started layout redraws.
 */
package com.milario.component.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milario.HImageLoader;
import com.milario.R;
import com.milario.common.widget.ZzHorizontalProgressBar;
import com.milario.model.entity.SeckillList;
import com.milario.utils.BigDecimalUtils;
import com.milario.utils.DecimalFormatUtils;
import com.milario.utils.FixValues;

public class SeckillListAdapter extends BaseQuickAdapter<SeckillList.GoodsBean, BaseViewHolder> {
    /**
     * Shared by every row and read in convert on each bind, so rows already on screen keep their
     * layout until they are bound again.
     */
    boolean isOpen=true;

    public SeckillListAdapter(Context mContext) {
        super(R.layout.item_seckill_list);
        // mContext is the base class field that the image loader below uses; no data list is
        // passed here.
        this.mContext = mContext;
    }

    public void setOpen(boolean open) {
        isOpen = open;
    }

    @Override
    protected void convert(BaseViewHolder helper, SeckillList.GoodsBean item) {
        ImageView iv = helper.getView(R.id.iv_logo);
        HImageLoader.loadImageWithCorner(mContext, item.getThumb(), iv);

        TextView tvoldprice = helper.getView(R.id.tv_old_price);
        helper.setText(R.id.tv_old_price, "¥" + item.getMarketprice());
        // The strike-through flag is OR-ed into the existing paint flags on every bind, so a
        // recycled view keeps it without losing its other flags.
        tvoldprice.getPaint().setFlags(tvoldprice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // The old price and its caption show only when the market price is non-empty and does not
        // format to "0.00".
        if (!TextUtils.isEmpty(item.getMarketprice()) && !"0.00".equals(DecimalFormatUtils.formatMoney(item.getMarketprice()))) {
            helper.setVisible(R.id.tv_old_price, true);
            helper.setVisible(R.id.tv_old_price_title, true);
        } else {
            helper.setVisible(R.id.tv_old_price, false);
            helper.setVisible(R.id.tv_old_price_title, false);
        }
        helper.setText(R.id.tv_title, item.getTitle());
        TextView textView = (TextView) helper.getView(R.id.tv_seckill_price);
        textView.setText(FixValues.fixStr2(item.getPrice()));
        helper.addOnClickListener(R.id.tv_remind);
        helper.addOnClickListener(R.id.second_kill_old_price_buy);
        helper.addOnClickListener(R.id.second_kill_in);
        helper.setText(R.id.tv_follow_number, item.getRemind_nums() + "人已关注");

        ZzHorizontalProgressBar horizontalProgressBar2 = helper.getView(R.id.item_second_kill_progress);
        // Default kept when the division below throws, which gives a 0% bar.
        String progress = "0";

        // 已售数量占总量的比例，计算失败时按 0 处理
        try {
            progress = BigDecimalUtils.div(String.valueOf(item.getSales_num()), String.valueOf(item.getTotal()), 2);
        } catch (Exception e) {
        }
        // The ratio has two decimals, so multiplying by 100 at scale 0 gives a whole percent: 37
        // sold of 50 gives "0.74", then 74.
        int progressInt = Integer.parseInt(BigDecimalUtils.mul(progress, "100", 0));
        horizontalProgressBar2.setProgress(progressInt);

        //isOpen判断是否开售
        if (isOpen){
            helper.setGone(R.id.item_second_kill_progress_txt, true);
            if (item.getTimestatus() == 0){//0正在开售中
                helper.setGone(R.id.second_kill_remind, false);
                helper.setGone(R.id.second_kill_in, true);
                // At 99% or more the row is treated as sold out and the label reads 100%; for
                // example, 99 sold of 100 divides to "0.99", becomes 99 and takes this branch.
                if (progressInt >= 99 ){
                    helper.setBackgroundRes(R.id.second_kill_in,R.drawable.bg_second_buy_end);
                    helper.setText(R.id.item_second_kill_txt,"已抢完");
                    helper.setText(R.id.item_second_kill_progress_txt,"已抢100%");
                    helper.setGone(R.id.item_second_kill_progress, false);

                    // When sold out, the bar is hidden and the old-price buy view is shown in its
                    // place.
                    helper.setGone(R.id.second_kill_old_price_buy, true);
                }else {
                    helper.setGone(R.id.second_kill_old_price_buy, false);

                    helper.setGone(R.id.item_second_kill_progress, true);
                    helper.setText(R.id.item_second_kill_txt,"  马上抢  ");
                    helper.setText(R.id.item_second_kill_progress_txt,progressInt + "%");
                    helper.setBackgroundRes(R.id.second_kill_in,R.drawable.bg_second_buy);
                }

            }else if (item.getTimestatus() == 1){//1未开始(预热中)

                // Not started: the remind view and the old-price buy view are shown, while the buy
                // view and the bar are hidden.
                helper.setGone(R.id.second_kill_remind, true);
                helper.setGone(R.id.second_kill_in, false);
                helper.setGone(R.id.item_second_kill_progress, false);
                helper.setBackgroundRes(R.id.second_kill_in,R.drawable.bg_second_buy);
                helper.setGone(R.id.second_kill_old_price_buy, true);
                // is_remind chooses the green reminded styling or the white remind styling;
                // setSelectRemind toggles this flag.
                if (item.isIs_remind()) {
                    helper.setText(R.id.tv_remind, R.string.seckill_remind_me_ok);

                    helper.setBackgroundRes(R.id.second_kill_remind, R.drawable.bg_second_reminded);
                    helper.setTextColor(R.id.tv_remind, Color.parseColor("#42B849"));
                    helper.setTextColor(R.id.tv_follow_number, Color.parseColor("#42B849"));
                } else {
                    helper.setText(R.id.tv_remind, R.string.seckill_remind_me);
                    helper.setTextColor(R.id.tv_remind, Color.parseColor("#FFFFFF"));
                    helper.setTextColor(R.id.tv_follow_number, Color.parseColor("#FFFFFF"));
                    helper.setBackgroundRes(R.id.second_kill_remind, R.drawable.bg_second_remind);
                }
            }else{
                // Any other timestatus is treated as ended, with the disabled-style background and
                // the sold share shown as text without a bar.
                helper.setGone(R.id.second_kill_remind, false);
                helper.setGone(R.id.second_kill_in, true);
                helper.setGone(R.id.item_second_kill_progress, false);
                helper.setBackgroundRes(R.id.second_kill_in,R.drawable.bg_second_buy_end);
                helper.setText(R.id.item_second_kill_txt,"已结束");
                helper.setText(R.id.item_second_kill_progress_txt,"已抢" + progressInt + "%");
                helper.setGone(R.id.second_kill_old_price_buy, true);
            }
        }else {
            // When not open, every row shows the same disabled buy view whatever its timestatus,
            // and the percentage text is hidden.
            helper.setGone(R.id.second_kill_remind, false);
            helper.setGone(R.id.second_kill_in, true);
            helper.setGone(R.id.item_second_kill_progress, false);
            helper.setGone(R.id.item_second_kill_progress_txt, false);
            helper.setBackgroundRes(R.id.second_kill_in,R.drawable.bg_second_buy_end);
            helper.setText(R.id.item_second_kill_txt,"暂无秒杀");
            helper.setGone(R.id.second_kill_old_price_buy, true);
        }

    }

    /**
     * The position indexes the data list; it toggles that item's reminder flag and rebinds only
     * that row.
     */
    public void setSelectRemind(int position) {
        mData.get(position).setIs_remind(!mData.get(position).isIs_remind());
        notifyItemChanged(position);
    }
}
