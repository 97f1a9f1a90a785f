/*
 * Renders the user's group-buy orders, one card per GroupOrderEntity, and passes button taps to an
 * optional OnGroupOrderListener. convert fills the product fields and a styled price.
 * bindOrderStatus then picks labels, buttons and click handlers from the success code, and
 * bindGroupStatus picks the join or open badge from heads. For an order in progress, two timers
 * start on the row: an hours-minutes-seconds countdown to endtime and a repeating short counter.
 * Every bind first calls stopCountdowns, so timers started for an earlier item on a recycled
 * holder stop before the new state is drawn.
 */
package com.milario.component.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milario.HImageLoader;
import com.milario.R;
import com.milario.component.widget.CountDownTextViewNo;
import com.milario.component.widget.GoodsDetailTimerView;
import com.milario.model.entity.GroupOrderEntity;
import com.milario.utils.FixValues;
import com.squareup.picasso.Picasso;

import java.math.BigDecimal;
import java.util.concurrent.TimeUnit;

public class GroupOrderAdapter extends BaseQuickAdapter<GroupOrderEntity, BaseViewHolder> {
    /**
     * Callbacks for the card's action buttons. Every click handler checks for a null listener, so
     * taps do nothing until setListener is called. Positions are read with getAdapterPosition at
     * tap time, which RecyclerView reports as NO_POSITION when the holder has no current position.
     */
    public interface OnGroupOrderListener {
        /**
         * 再次制单
         *
         * @param position
         * @param item
         */
        void againMake(int position, GroupOrderEntity item, int status);

        /**
         * 邀请好友
         *
         * @param position
         * @param item
         */
        void toVisitFriend(int position, GroupOrderEntity item);

        /**
         * 查看订单
         *
         * @param position
         * @param item
         */
        void toLook(int position, GroupOrderEntity item);

        /**
         * 删除订单
         *
         * @param position
         * @param item
         */
        void toDeleteOrder(int position, GroupOrderEntity item);
    }

    OnGroupOrderListener mListener;

    /**
     * Replaces any earlier listener; passing null turns every button tap into a no-op.
     */
    public void setListener(OnGroupOrderListener listener) {
        this.mListener = listener;
    }

    public GroupOrderAdapter(Context context) {
        // The null list is replaced with an empty one by the base adapter, so items are supplied
        // later through its data methods.
        super(R.layout.item_group_order, null);
        this.mContext = context;
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder viewHolder, GroupOrderEntity o) {
        ImageView imageIv = viewHolder.getView(R.id.refund_image);
        HImageLoader.loadImage(mContext, o.thumb, imageIv);
        viewHolder.setText(R.id.refund_title, o.title)
                .setText(R.id.refund_type, o.optionname)
                .setText(R.id.refund_count, FixValues.fixStr2(o.groupnum) + "人团");
        TextView grouTv = (TextView) viewHolder.getView(R.id.item_group_money);
        String money = mContext.getResources().getString(R.string.money_head2, FixValues.formatDouble2(o.price));
        ColorStateList csl = ColorStateList.valueOf(0xFFD51F24);
        SpannableStringBuilder ssb = new SpannableStringBuilder(money);
        // The sizing rule is the same as the group product card's price: characters from index 1
        // to length minus 2 get the 34px dimension and a fixed color. A string shorter than three
        // characters makes setSpan throw.
        ssb.setSpan(new TextAppearanceSpan(null, 0,
                (int) mContext.getResources().getDimension(R.dimen.text_size_34px), csl, null), 1, money.length() - 2,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        grouTv.setText(ssb);
        bindOrderStatus(viewHolder, o);
        bindGroupStatus(viewHolder, o);
    }

    private void bindGroupStatus(BaseViewHolder viewHolder, GroupOrderEntity o) {
        ImageView imageView = viewHolder.getView(R.id.item_group_order_open_img);
        // heads 0 shows the join badge and 1 shows the open badge. Any other value leaves the icon
        // and label as the recycled holder last had them.
        switch (o.heads) {
            case 0:
                Picasso.with(mContext).load(R.drawable.icon_group_item_add).into(imageView);
                viewHolder.setText(R.id.item_group_order_open_tv, "参团");
                break;
            case 1:
                Picasso.with(mContext).load(R.drawable.icon_group_item_open).into(imageView);
                viewHolder.setText(R.id.item_group_order_open_tv, "开团");
                break;
        }
    }

    /**
     * 订单状态
     *
     * @param viewHolder
     * @param o
     */
    private void bindOrderStatus(BaseViewHolder viewHolder, GroupOrderEntity o) {
        // This must run before the switch. It stops an earlier item's timers and silences its
        // time-out callback, which could otherwise later overwrite this row's status with the
        // failure label.
        stopCountdowns(viewHolder);
        // -1 is failed, 1 succeeded, 0 in progress and -2 cancelled. An unmatched code runs no
        // branch, so apart from the reset timers the holder keeps the views from its last bind.
        switch (o.success) {
            case -1://失败
                viewHolder.setGone(R.id.item_group_order_in, false);
                viewHolder.setGone(R.id.item_group_order_time, true);
                viewHolder.setText(R.id.item_group_order_status, "拼团失败");
                viewHolder.setText(R.id.item_group_order_time, "拼团时限：" + o.endtimestr);
                viewHolder.setText(R.id.item_group_order_open_tips, "超出拼团时限，拼团失败。");
                viewHolder.setGone(R.id.item_group_order_btn1, true);
                viewHolder.setGone(R.id.item_group_order_btn2, true);
                viewHolder.setText(R.id.item_group_order_btn1, "删除拼团");
                viewHolder.setText(R.id.item_group_order_btn2, "重新拼团");
                viewHolder.getView(R.id.item_group_order_btn1).setOnClickListener(view -> {
                    if (mListener != null) {
                        mListener.toDeleteOrder(viewHolder.getAdapterPosition(), o);
                    }
                });
                viewHolder.getView(R.id.item_group_order_btn2).setOnClickListener(view -> {
                    if (mListener != null) {
                        // The third argument tells the listener which state the reorder came from:
                        // 3 from a failed group here, 0 from a cancelled one below.
                        mListener.againMake(viewHolder.getAdapterPosition(), o, 3);
                    }
                });
                break;
            case 1://成功
                viewHolder.setGone(R.id.item_group_order_in, false);
                viewHolder.setGone(R.id.item_group_order_time, true);
                viewHolder.setText(R.id.item_group_order_status, "拼团成功");
                viewHolder.setText(R.id.item_group_order_time, "成团时间：" + o.success_time);
                viewHolder.setText(R.id.item_group_order_open_tips, "拼团成功，已生成商品订单。");
                viewHolder.setGone(R.id.item_group_order_btn1, false);
                viewHolder.setGone(R.id.item_group_order_btn2, true);
                viewHolder.setText(R.id.item_group_order_btn2, "查看订单");
                // Only the second button shows here, but the first one's handler is cleared so it
                // holds no order from an earlier item.
                viewHolder.getView(R.id.item_group_order_btn1).setOnClickListener(null);
                viewHolder.getView(R.id.item_group_order_btn2).setOnClickListener(view -> {
                    if (mListener != null) {
                        mListener.toLook(viewHolder.getAdapterPosition(), o);
                    }
                });
                break;
            case 0://进行中
                // In progress shows the live countdown block and hides the static time line that
                // the other states use.
                viewHolder.setGone(R.id.item_group_order_in, true);
                viewHolder.setGone(R.id.item_group_order_time, false);
                viewHolder.setText(R.id.item_group_order_status, "拼团中");
                GoodsDetailTimerView listCountdown = viewHolder.getView(R.id.can_add_group_detail_time);
                CountDownTextViewNo listCountdownn = viewHolder.getView(R.id.can_add_group_detail_mtime);
                // An empty or "0" end time is shown as failed, and the timers stay at zero without
                // starting.
                if (TextUtils.isEmpty(o.endtime) || "0".equalsIgnoreCase(FixValues.fixStr2(o.endtime))) {
                    viewHolder.setText(R.id.item_group_order_status, "拼团失败");
                    listCountdown.setTime(0, 0, 0);
                    listCountdownn.setText("0");
                } else {
                    // endtime is read as seconds since the epoch. BigDecimal parsing accepts
                    // decimal strings and drops the fraction, and the result is compared with the
                    // current time in seconds.
                    long endTime = new BigDecimal(o.endtime).longValue();
                    long intervalTime = (endTime - (System.currentTimeMillis() / 1000));
                    if (intervalTime > 0) {
                        // The remaining seconds are split with no day part: 3725 gives 1 h 2 min 5
                        // s, and 90000 gives 25 h 0 min 0 s.
                        int hour = (int) (intervalTime / 3600);
                        int minute = (int) (intervalTime % 3600 / 60);
                        int second = (int) (intervalTime % 60);
                        listCountdown.setTime(hour, minute, second);
                        // The counter never shows formatted time. Each tick writes the tick's name
                        // parsed as an integer and divided by 100; a non-numeric name makes
                        // parseInt throw. When each 500 ms run finishes another starts, so it
                        // cycles until recycler() stops it.
                        listCountdownn.setNormalText("").setBeforeIndex(12).setCountDownClickable(false)
                                .setIsShowComplete(false)//不显示拆分的时间
                                .setShowFormatTime(false)//不显示00:00:00格式
                                .setOnCountDownTickListener((time, name, countDownTextView) -> countDownTextView.setText(String.format("%d", Integer.parseInt(name) / 100)))
                                .setOnCountDownFinishListener(() -> listCountdownn.startCountDown(500L, TimeUnit.MILLISECONDS));
                        // When the main countdown runs out, the row switches to the failed label
                        // and the cycling counter is stopped. On the next bind, stopCountdowns
                        // replaces this callback.
                        listCountdown.setOnTimeOutCallBack(() -> {
                            listCountdown.setTime(0, 0, 0);
                            listCountdownn.setText("0");
                            listCountdownn.recycler();
                            viewHolder.setText(R.id.item_group_order_status, "拼团失败");
                        });
                        listCountdown.start();
                        listCountdownn.startCountDown(500L, TimeUnit.MILLISECONDS);
                    } else {
                        viewHolder.setText(R.id.item_group_order_status, "拼团失败");
                        listCountdown.setTime(0, 0, 0);
                        listCountdownn.setText("0");
                    }
                }

                // The tips line is HTML built from the group_order_tips string with groups_team
                // filled in.
                viewHolder.setText(R.id.item_group_order_open_tips, Html.fromHtml(String.format(mContext.getResources().getString(R.string.group_order_tips), FixValues.fixStr2(o.groups_team))));
                viewHolder.setGone(R.id.item_group_order_btn1, true);
                viewHolder.setGone(R.id.item_group_order_btn2, true);
                viewHolder.setText(R.id.item_group_order_btn1, "查看订单");
                viewHolder.setText(R.id.item_group_order_btn2, "邀请好友");
                viewHolder.getView(R.id.item_group_order_btn1).setOnClickListener(view -> {
                    if (mListener != null) {
                        mListener.toLook(viewHolder.getAdapterPosition(), o);
                    }
                });
                viewHolder.getView(R.id.item_group_order_btn2).setOnClickListener(view -> {
                    if (mListener != null) {
                        mListener.toVisitFriend(viewHolder.getAdapterPosition(), o);
                    }
                });
                break;
            // Cancelled orders show the cancel time and offer delete and regroup, reporting status
            // 0 to againMake.
            case -2:
                viewHolder.setGone(R.id.item_group_order_in, false);
                viewHolder.setGone(R.id.item_group_order_time, true);
                viewHolder.setText(R.id.item_group_order_status, "拼团取消");
                viewHolder.setText(R.id.item_group_order_time, "取消时间：" + o.canceltimestr);
                viewHolder.setText(R.id.item_group_order_open_tips, "拼团已主动取消。");
                viewHolder.setGone(R.id.item_group_order_btn1, true);
                viewHolder.setGone(R.id.item_group_order_btn2, true);
                viewHolder.setText(R.id.item_group_order_btn1, "删除拼团");
                viewHolder.setText(R.id.item_group_order_btn2, "重新拼团");
                viewHolder.getView(R.id.item_group_order_btn1).setOnClickListener(view -> {
                    if (mListener != null) {
                        mListener.toDeleteOrder(viewHolder.getAdapterPosition(), o);
                    }
                });
                viewHolder.getView(R.id.item_group_order_btn2).setOnClickListener(view -> {
                    if (mListener != null) {
                        mListener.againMake(viewHolder.getAdapterPosition(), o, 0);
                    }
                });
                break;
        }
    }

    /**
     * Zeroes and stops the holder's timers and drops the time-out callback from a previous bind.
     */
    private void stopCountdowns(BaseViewHolder viewHolder) {
        GoodsDetailTimerView timerView = viewHolder.getView(R.id.can_add_group_detail_time);
        CountDownTextViewNo cycleView = viewHolder.getView(R.id.can_add_group_detail_mtime);
        timerView.setOnTimeOutCallBack(() -> {
        });
        timerView.stop();
        timerView.setTime(0, 0, 0);
        // recycler() is also the call the time-out path uses to end the cycling counter.
        cycleView.recycler();
    }
}
