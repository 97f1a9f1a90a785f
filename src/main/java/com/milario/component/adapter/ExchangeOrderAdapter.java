/*
 * Renders one card per exchange order. convert fills the order number, title, credit, quantity,
 * variant text, thumbnail and a styled shipping fee, then bindView sets up three action buttons
 * from the order status. Statuses "2", "3" and "4" each give the buttons their own captions,
 * styles and callbacks. Any other status leaves the buttons untouched and keeps the status text
 * set in convert. Each button tap goes to OnItemBtnClickListener with the adapter position read at
 * bind time and the order object.
 */
package com.milario.component.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milario.HImageLoader;
import com.milario.R;
import com.milario.model.entity.ExchangeOrder;
import com.milario.utils.FixValues;

import java.util.List;

public class ExchangeOrderAdapter extends BaseQuickAdapter<ExchangeOrder, BaseViewHolder> {
    /**
     * May be null; every callback checks it before use.
     */
    OnItemBtnClickListener listener;

    public ExchangeOrderAdapter(Context mContext, List<ExchangeOrder> mList, OnItemBtnClickListener listener) {
        super(R.layout.item_exchange_order, mList);
        this.mContext = mContext;
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder holder, final ExchangeOrder info) {
        // The status text here is provisional: bindView replaces it for "2", "3" and "4", so the
        // ternary's text remains only for other status values.
        holder.setText(R.id.item_order_no, "订单编号：" + info.logno)
                .setText(R.id.item_order_goods_name, info.title)
                .setText(R.id.item_order_goods_score, FixValues.fixStr2(info.credit))
                .setText(R.id.item_order_goods_count, "X" + FixValues.fixStr2(info.goods_num))
                .setText(R.id.item_order_status, "2".equalsIgnoreCase(FixValues.fixStr2(info.status)) ? "待发货" : "3".equalsIgnoreCase(FixValues.fixStr2(info.status)) ? "待收货" : "已完成")
                .setText(R.id.item_order_goods_type, info.optiontitleg);
        HImageLoader.loadImage(mContext, info.thumb, (ImageView) holder.getView(R.id.item_goods_logo), "400");
        TextView price = holder.getView(R.id.item_order_price);
        // dispatch passes through formatDouble2 into the money_head2 template before it is styled.
        String goMoney = mContext.getResources().getString(R.string.money_head2, FixValues.formatDouble2(info.dispatch));
        ColorStateList csl = ColorStateList.valueOf(0xFFD51F24);
        SpannableStringBuilder style = new SpannableStringBuilder(goMoney);
        // Enlarges and colours the characters from index 1 up to but not including length - 2,
        // leaving the first character and last two plain; e.g. a 7-character string styles indices
        // 1 to 4. The string needs at least 3 characters for this range to be valid.
        style.setSpan(new TextAppearanceSpan(null, 0, (int) mContext.getResources().getDimension(R.dimen.text_size_30px), csl, null), 1, goMoney.length() - 2, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        price.setText(style);
        // status goes through fixStr2 as in the label above, so both read the same value.
        bindView(holder, FixValues.fixStr2(info.status), holder.getAdapterPosition(), info);
    }

    /**
     * Each case sets captions, enabled state, styles and click listeners itself because the
     * holder's views are reused across orders.
     */
    void bindView(com.chad.library.adapter.base.BaseViewHolder holder, String status, int position, ExchangeOrder order) {
        TextView btn1 = holder.getView(R.id.item_order_btn1);
        TextView btn2 = holder.getView(R.id.item_order_btn2);
        TextView btn3 = holder.getView(R.id.item_order_btn3);
        switch (status) {
            case "2":
                holder.setText(R.id.item_order_status, R.string.order_to_send);
                // Status "2": reminder, cancel and re-exchange buttons.
                holder.setGone(R.id.item_order_btn1, true);
                btn2.setEnabled(true);
                holder.setGone(R.id.item_order_btn2, true);
                btn2.setBackgroundResource(R.drawable.bg_btn_with_corner_line_999);
                btn2.setTextColor(mContext.getResources().getColor(R.color.common_color_black));
                holder.setText(R.id.item_order_btn1, "催单");
                holder.setText(R.id.item_order_btn2, "取消订单");
                holder.setText(R.id.item_order_btn3, "再次兑换");
                btn3.setBackgroundResource(R.drawable.bg_btn_with_corner_red_in_white);
                btn3.setTextColor(mContext.getResources().getColor(R.color.common_color_deep_red));
                btn3.setEnabled(true);
                // When is_remind is "1" the reminder button is disabled and no listener is
                // attached to it here.
                if ("1".equalsIgnoreCase(FixValues.fixStr2(order.is_remind))) {//是否点击催单
                    btn1.setEnabled(false);
                } else {
                    btn1.setEnabled(true);
                    holder.getView(R.id.item_order_btn1).setOnClickListener(view -> {
                        if (listener != null) listener.cuiOrder(position, order);
                    });
                }

                holder.getView(R.id.item_order_btn2).setOnClickListener(view -> {
                    if (listener != null) listener.cancelOrder(position, order);
                });
                holder.getView(R.id.item_order_btn3).setOnClickListener(view -> {
                    if (listener != null) listener.reBuy(position, order);
                });
                break;
            case "3":
                // Status "3": logistics, re-exchange and confirm-receipt buttons.
                holder.setText(R.id.item_order_status, R.string.order_to_receive);
                holder.setGone(R.id.item_order_btn1, true);
                holder.setGone(R.id.item_order_btn2, true);
                btn1.setEnabled(true);
                btn2.setEnabled(true);
                btn2.setBackgroundResource(R.drawable.bg_btn_with_corner_line_999);
                btn2.setTextColor(mContext.getResources().getColor(R.color.common_color_black));
                holder.setText(R.id.item_order_btn1, "查看物流");
                holder.setText(R.id.item_order_btn2, "再次兑换");
                holder.setText(R.id.item_order_btn3, "确认收货");
                btn3.setEnabled(true);
                btn3.setBackgroundResource(R.drawable.bg_btn_with_corner_red_in_white);
                btn3.setTextColor(mContext.getResources().getColor(R.color.common_color_deep_red));
                holder.getView(R.id.item_order_btn1).setOnClickListener(view -> {
                    if (listener != null) listener.lookKuaiDi(position, order);
                });
                holder.getView(R.id.item_order_btn2).setOnClickListener(view -> {
                    if (listener != null) listener.reBuy(position, order);
                });
                holder.getView(R.id.item_order_btn3).setOnClickListener(view -> {
                    if (listener != null) listener.sureGet(position, order);
                });
                break;
            case "4":
                // Status "4": delete, re-exchange and a review button.
                holder.setText(R.id.item_order_status, R.string.order_done);
                holder.setGone(R.id.item_order_btn2, true);
                btn2.setEnabled(true);
                holder.setText(R.id.item_order_btn2, "再次兑换");
                btn1.setEnabled(true);
                holder.setText(R.id.item_order_btn1, "删除订单");

                // The delete button is visible only when can_delete is "1"; its listener is
                // attached either way.
                holder.setGone(R.id.item_order_btn1, "1".equalsIgnoreCase(FixValues.fixStr2(order.can_delete)));
                holder.getView(R.id.item_order_btn1).setOnClickListener(view -> {
                    if (listener != null) listener.deleteOrder(position, order);
                });
                holder.getView(R.id.item_order_btn2).setOnClickListener(view -> {
                    if (listener != null) listener.reBuy(position, order);
                });
                // iscomment "1" or "2" selects the 查看评价 caption with lookRating; any other value
                // selects 评价有礼 with toRate.
                if ("1".equalsIgnoreCase(FixValues.fixStr2(order.iscomment)) || "2".equalsIgnoreCase(FixValues.fixStr2(order.iscomment))) {
                    holder.setText(R.id.item_order_btn3, "查看评价");
                    btn3.setBackgroundResource(R.drawable.bg_btn_with_corner_red_in_white);
                    btn3.setTextColor(mContext.getResources().getColor(R.color.common_color_deep_red));
                    btn3.setEnabled(true);
                    holder.getView(R.id.item_order_btn3).setOnClickListener(view -> {
                        if (listener != null) listener.lookRating(position, order);
                    });
                } else {
                    holder.setText(R.id.item_order_btn3, "评价有礼");
                    btn3.setBackgroundResource(R.drawable.bg_btn_with_corner_red_in_white);
                    btn3.setTextColor(mContext.getResources().getColor(R.color.common_color_deep_red));
                    btn3.setEnabled(true);
                    holder.getView(R.id.item_order_btn3).setOnClickListener(view -> {
                        if (listener != null) listener.toRate(position, order);
                    });
                }
                break;
        }
    }

    /**
     * Callbacks for the card buttons; p is the adapter position read when the row was bound.
     */
    public interface OnItemBtnClickListener {
        void reBuy(int p, ExchangeOrder order);

        void toRate(int p, ExchangeOrder order);

        void lookRating(int p, ExchangeOrder order);

        void lookKuaiDi(int p, ExchangeOrder order);

        void sureGet(int p, ExchangeOrder order);

        void cancelOrder(int p, ExchangeOrder order);

        void deleteOrder(int p, ExchangeOrder order);

        void cuiOrder(int p, ExchangeOrder order);
    }
}
