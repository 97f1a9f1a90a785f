/*
 * Shows at most two replenishment orders as cards. Each card has the order time, the first
 * product's name and image, the total price, an item count and one action button chosen by order
 * status. The host supplies an OnReplenishmentOrdersClick. A button tap passes the order and its
 * layout position to it, and the adapter changes no order state itself. Button listeners are set
 * or cleared on every bind because a recycled holder keeps the previous row's listener.
 */
package com.milario.component.ui.mine.fix.factorie.adapter;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milario.HImageLoader;
import com.milario.R;
import com.milario.common.net.NetUtils;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieReplenishmentOrdersEntity;
import com.milario.utils.NewSpannableStringUtils;
import com.milario.utils.StringUtils;

public class CooperationAdapter extends BaseQuickAdapter<FactorieReplenishmentOrdersEntity.DataBean, BaseViewHolder> {

    /**
     * A null callback is accepted; each tap checks for it and then does nothing.
     */
    public CooperationAdapter(OnReplenishmentOrdersClick onReplenishmentOrdersClick) {
        // Starts without data; rows appear once the host supplies a list.
        super(R.layout.item_home_cooperation_order,null);
        this.onReplenishmentOrdersClick = onReplenishmentOrdersClick;
    }

    @Override
    public int getItemCount() {
        if (mData==null||mData.size()==0){
            return 0;
        }
        return Math.min(mData.size(), 2);
    }

    @Override
    protected void convert(BaseViewHolder holder, FactorieReplenishmentOrdersEntity.DataBean item) {
        // The card's title and image come from the first entry of order_goods only; the other
        // entries show up just in the count.
        holder.setText(R.id.tv_order_time, String.format("下单时间：%s", StringUtils.longToDataStr2(item.time)))
                .setText(R.id.tv_good_title, item.order_goods.get(0).name);
        ImageView img = holder.getView(R.id.iv_good_img);
        // The image loads only when the first goods entry has a non-empty image list whose first
        // entry is not null. The name is appended to the broker image base URL. Otherwise the image
        // is cleared.
        if (item.order_goods.get(0).img != null &&
                item.order_goods.get(0).img.size() > 0 &&
                item.order_goods.get(0).img.get(0) != null) {
            HImageLoader.loadImage(mContext, NetUtils.getBaseBrokerImgUrl()
                    + item.order_goods.get(0).img.get(0).name, img);
        } else {
            img.setImageDrawable(null);
        }
        // The price text is the currency sign followed by item.total, built with a 1.5 size
        // proportion.
        SpannableStringBuilder build = NewSpannableStringUtils.getBuilder("¥")
                .append(item.total)
                .setProportion(1.5f)
                .create();
        holder.setText(R.id.tv_good_price, build);
        // With one goods entry, or none, the count is hidden; three entries show the count label
        // with 3.
        if (item.order_goods == null || item.order_goods.size() <= 1) {
            holder.setGone(R.id.tv_count, false);
        } else {
            holder.setGone(R.id.tv_count, true);
            holder.setText(R.id.tv_count, "共" + item.order_goods.size() + "件");
        }
        // The button starts visible; only the final branch hides it, for statuses other than 0, 1
        // and 5.
        holder.setGone(R.id.tv_btn01, true);
        // Status 0 means awaiting payment: a filled blue button calls repayments.
        if (item.status == 0) {//待支付
            holder.setText(R.id.tv_btn01, "立即支付");
            holder.setTextColor(R.id.tv_btn01, ContextCompat.getColor(mContext,R.color.color_FFFFFF));
            holder.setBackgroundRes(R.id.tv_btn01, R.drawable.bg_factorie_blue_30);
            holder.getView(R.id.tv_btn01).setOnClickListener(v -> {

                if (onReplenishmentOrdersClick != null) {
                    // The position is read at tap time, so it is the row's current layout
                    // position, not the one it had at bind.
                    onReplenishmentOrdersClick.repayments(item, holder.getLayoutPosition());
                }
            });
        } else if (item.status == 1) {//待发货
            holder.setTextColor(R.id.tv_btn01, ContextCompat.getColor(mContext,R.color.color_FFFFFF));
            holder.setText(R.id.tv_btn01, "提醒发货");
            if (item.order_refund != null &&
                    !TextUtils.isEmpty(item.order_refund.id)) {//不为空表示正在退款中

                holder.setBackgroundRes(R.id.tv_btn01, R.drawable.factorie_bg_999999_30);
                holder.getView(R.id.tv_btn01).setOnClickListener(null);
            } else {
                if (TextUtils.isEmpty(item.expediting)) {
                    holder.setBackgroundRes(R.id.tv_btn01, R.drawable.bg_factorie_blue_30);
                    holder.getView(R.id.tv_btn01).setOnClickListener(v -> {
                        if (onReplenishmentOrdersClick != null) {
                            onReplenishmentOrdersClick.remindDelivery(item, holder.getLayoutPosition());
                        }
                    });
                } else {
                    holder.setBackgroundRes(R.id.tv_btn01, R.drawable.factorie_bg_999999_30);
                    holder.getView(R.id.tv_btn01).setOnClickListener(null);
                }
            }
        } else if (item.status == 5) {
            holder.setText(R.id.tv_btn01, "申请售后");
            holder.setTextColor(R.id.tv_btn01, ContextCompat.getColor(mContext,R.color.color_225CF0));
            holder.setBackgroundRes(R.id.tv_btn01, R.drawable.factorie_bg_225cf0_border_30);
            holder.getView(R.id.tv_btn01).setOnClickListener(v -> {
                if (onReplenishmentOrdersClick != null) {
                    onReplenishmentOrdersClick.applyAfterSale(item, holder.getLayoutPosition());
                }
            });
        } else {
            holder.setGone(R.id.tv_btn01, false);
            // The listener is cleared as well, so a recycled hidden button cannot fire an earlier
            // row's action.
            holder.getView(R.id.tv_btn01).setOnClickListener(null);
        }
    }

    OnReplenishmentOrdersClick onReplenishmentOrdersClick;

    public interface OnReplenishmentOrdersClick {
        void applyAfterSale(FactorieReplenishmentOrdersEntity.DataBean item1,int layoutPosition);

        void remindDelivery(FactorieReplenishmentOrdersEntity.DataBean item1,int layoutPosition);

        void repayments(FactorieReplenishmentOrdersEntity.DataBean item1,int layoutPosition);
    }
}
