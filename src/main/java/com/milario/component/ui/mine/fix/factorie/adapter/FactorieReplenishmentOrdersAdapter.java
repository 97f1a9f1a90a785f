/*
 * Turns each replenishment order into a list row with an order-time header, a status label, and up
 * to three action buttons. The status code decides which buttons show, and for status 1 the refund
 * record and the reminder field also count. The row also holds a nested list of the order's goods
 * and styled total, discount and paid amounts. Button taps and goods taps go to the single
 * OnReplenishmentOrdersClick listener with the row's current layout position. convert resets the
 * buttons and status before branching, so each branch only turns on what it needs.
 */
package com.milario.component.ui.mine.fix.factorie.adapter;

import android.content.res.ColorStateList;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milario.R;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieReplenishmentOrdersEntity;
import com.milario.utils.FixValues;
import com.milario.utils.StringUtils;

public class FactorieReplenishmentOrdersAdapter extends BaseQuickAdapter<FactorieReplenishmentOrdersEntity.DataBean, BaseViewHolder> {

    public FactorieReplenishmentOrdersAdapter() {
        super(R.layout.item_factorie_replenishment_orders);
    }

    /**
     * Each click lambda reads this field when tapped, not when bound, so a listener set after
     * binding still works. While it is null, taps do nothing.
     */
    public OnReplenishmentOrdersClick onReplenishmentOrdersClick;

    public void setOnReplenishmentOrdersClick(OnReplenishmentOrdersClick onReplenishmentOrdersClick) {
        this.onReplenishmentOrdersClick = onReplenishmentOrdersClick;
    }

    @Override
    protected void convert(BaseViewHolder helper, FactorieReplenishmentOrdersEntity.DataBean item) {

        helper.setText(R.id.tv_order_num, String.format("下单时间：%s", StringUtils.longToDataStr2(item.time)));

        // Rows are recycled, so all three buttons are hidden, the status text is cleared and the
        // status colour is reset to blue first. Each status branch then shows only the buttons it
        // uses. setGone(id, true) makes a view visible; false makes it gone.
        helper.setGone(R.id.tv_btn01, false);
        helper.setGone(R.id.tv_btn02, false);
        helper.setGone(R.id.tv_btn03, false);
        helper.setTextColor(R.id.tv_order_status, mContext.getResources().getColor(R.color.color_225CF0));
        helper.setText(R.id.tv_order_status, "");

        //待付款
        if (item.status == 0) {
            helper.setText(R.id.tv_order_status, "待付款");

            helper.setGone(R.id.tv_btn01, true);
            helper.setText(R.id.tv_btn01, "取消订单");
            helper.setTextColor(R.id.tv_btn01, ContextCompat.getColor(mContext, R.color.color_333333));
            helper.setBackgroundRes(R.id.tv_btn01, R.drawable.factorie_border_999999_05);
            // The listener is replaced on every bind, so a recycled button never keeps another
            // order's handler. getLayoutPosition is read at tap time, so the reported position
            // reflects later inserts or removals.
            helper.getView(R.id.tv_btn01).setOnClickListener(v -> {
                //取消订单
                if (onReplenishmentOrdersClick != null) {
                    onReplenishmentOrdersClick.cancelOrder(item, helper.getLayoutPosition());
                }
            });

            helper.setGone(R.id.tv_btn02, true);
            helper.setText(R.id.tv_btn02, "立即支付");
            helper.setTextColor(R.id.tv_btn02, ContextCompat.getColor(mContext, R.color.color_FFFFFF));
            helper.setBackgroundRes(R.id.tv_btn02, R.drawable.bg_factorie_blue_30);
            helper.getView(R.id.tv_btn02).setOnClickListener(v -> {
                //立即支付
                if (onReplenishmentOrdersClick != null) {
                    onReplenishmentOrdersClick.repayments(item, helper.getLayoutPosition());
                }
            });
        }
        //待发货
        else if (item.status == 1) {

            helper.setText(R.id.tv_order_status, "待发货");

            //申请退款
            if (item.order_refund != null && !TextUtils.isEmpty(item.order_refund.id)) {
                //拒绝退款
                if ("2".equalsIgnoreCase(FixValues.fixStr(item.order_refund.status))) {
                    helper.setGone(R.id.tv_btn01, true);
                    helper.setText(R.id.tv_btn01, "已拒绝");
                    helper.setBackgroundRes(R.id.tv_btn01, R.drawable.factorie_bg_999999_30);
                    helper.setTextColor(R.id.tv_btn01, ContextCompat.getColor(mContext, R.color.common_color_white));
                    // Setting a null listener is needed because the recycled view may still carry
                    // a handler from another order.
                    helper.getView(R.id.tv_btn01).setOnClickListener(null);

                    helper.setGone(R.id.tv_btn02, true);
                    helper.setTextColor(R.id.tv_btn02, ContextCompat.getColor(mContext, R.color.color_FFFFFF));
                    helper.setText(R.id.tv_btn02, "提醒发货");

                    //是否提醒过
                    if (TextUtils.isEmpty(item.expediting)) {
                        helper.setBackgroundRes(R.id.tv_btn02, R.drawable.bg_factorie_blue_30);
                        helper.getView(R.id.tv_btn02).setOnClickListener(v -> {
                            //提醒发货
                            if (onReplenishmentOrdersClick != null) {
                                onReplenishmentOrdersClick.remindelivery(item, helper.getLayoutPosition());
                            }
                        });
                    } else {
                        helper.setBackgroundRes(R.id.tv_btn02, R.drawable.factorie_bg_999999_30);
                        helper.getView(R.id.tv_btn02).setOnClickListener(null);
                    }

                    helper.setGone(R.id.tv_btn03, true);

                    helper.setText(R.id.tv_btn03, "联系客服");
                    helper.setTextColor(R.id.tv_btn03, ContextCompat.getColor(mContext, R.color.common_color_white));
                    helper.setBackgroundRes(R.id.tv_btn03, R.drawable.bg_factorie_blue_30);
                    helper.getView(R.id.tv_btn03).setOnClickListener(v -> {
                        //联系客服
                        if (onReplenishmentOrdersClick != null) {
                            onReplenishmentOrdersClick.contactCustomerService(item, helper.getLayoutPosition());
                        }
                    });
                }
                //退款受理中
                else if (!"1".equalsIgnoreCase(FixValues.fixStr(item.order_refund.status))) {

                    helper.setText(R.id.tv_order_status, "受理中");

                    helper.setGone(R.id.tv_btn01, false);

                    helper.setGone(R.id.tv_btn02, true);
                    helper.setText(R.id.tv_btn02, "取消订单");
                    helper.setTextColor(R.id.tv_btn02, ContextCompat.getColor(mContext, R.color.color_FFFFFF));
                    helper.setBackgroundRes(R.id.tv_btn02, R.drawable.factorie_bg_999999_30);
                    helper.getView(R.id.tv_btn02).setOnClickListener(null);

                    helper.setGone(R.id.tv_btn03, true);
                    helper.setTextColor(R.id.tv_btn03, ContextCompat.getColor(mContext, R.color.color_FFFFFF));
                    helper.setText(R.id.tv_btn03, "提醒发货");
                    helper.setBackgroundRes(R.id.tv_btn03, R.drawable.factorie_bg_999999_30);
                    helper.getView(R.id.tv_btn03).setOnClickListener(null);
                }

            } else {
                // With no refund record, btn01 stays hidden. The cancel button calls refund()
                // rather than cancelOrder(), and btn03 follows the same expediting rule as above.
                helper.setGone(R.id.tv_btn01, false);

                helper.setGone(R.id.tv_btn02, true);
                helper.setText(R.id.tv_btn02, "取消订单");
                helper.setTextColor(R.id.tv_btn02, ContextCompat.getColor(mContext, R.color.color_333333));
                helper.setBackgroundRes(R.id.tv_btn02, R.drawable.factorie_border_999999_05);
                helper.getView(R.id.tv_btn02).setOnClickListener(v -> {
                    //取消订单
                    if (onReplenishmentOrdersClick != null) {
                        onReplenishmentOrdersClick.refund(item, helper.getLayoutPosition());
                    }
                });

                helper.setGone(R.id.tv_btn03, true);
                helper.setTextColor(R.id.tv_btn03, ContextCompat.getColor(mContext, R.color.color_FFFFFF));
                helper.setText(R.id.tv_btn03, "提醒发货");

                //是否提醒过
                if (TextUtils.isEmpty(item.expediting)) {
                    helper.setBackgroundRes(R.id.tv_btn03, R.drawable.bg_factorie_blue_30);
                    helper.getView(R.id.tv_btn03).setOnClickListener(v -> {
                        //提醒发货
                        if (onReplenishmentOrdersClick != null) {
                            onReplenishmentOrdersClick.remindelivery(item, helper.getLayoutPosition());
                        }
                    });
                } else {
                    helper.setBackgroundRes(R.id.tv_btn03, R.drawable.factorie_bg_999999_30);
                    helper.getView(R.id.tv_btn03).setOnClickListener(null);
                }
            }

        }
        //待收货
        else if (item.status == 2) {
            helper.setText(R.id.tv_order_status, "已发货");
            helper.setGone(R.id.tv_btn01, true);
            helper.setText(R.id.tv_btn01, "查看物流");
            helper.setTextColor(R.id.tv_btn01, ContextCompat.getColor(mContext, R.color.color_333333));
            helper.setBackgroundRes(R.id.tv_btn01, R.drawable.factorie_border_999999_05);
            helper.getView(R.id.tv_btn01).setOnClickListener(v -> {
                if (onReplenishmentOrdersClick != null) {
                    onReplenishmentOrdersClick.viewLogistics(item, helper.getLayoutPosition());
                }
            });

            helper.setGone(R.id.tv_btn02, true);
            helper.setText(R.id.tv_btn02, "确认收货");
            helper.setTextColor(R.id.tv_btn02, ContextCompat.getColor(mContext, R.color.color_FFFFFF));
            helper.setBackgroundRes(R.id.tv_btn02, R.drawable.bg_factorie_blue_30);
            helper.getView(R.id.tv_btn02).setOnClickListener(v -> {
                //确认收货
                if (onReplenishmentOrdersClick != null) {
                    onReplenishmentOrdersClick.confirmReceipt(item, helper.getLayoutPosition());
                }
            });

        }
        //已取消
        else if (item.status == 6) {
            helper.setText(R.id.tv_order_status, "已取消");
            helper.setTextColor(R.id.tv_order_status, mContext.getResources().getColor(R.color.color_999999));

            helper.setGone(R.id.tv_btn03, true);
            helper.setText(R.id.tv_btn03, "再次购买");
            helper.setTextColor(R.id.tv_btn03, ContextCompat.getColor(mContext, R.color.color_FFFFFF));
            helper.setBackgroundRes(R.id.tv_btn03, R.drawable.bg_factorie_blue_30);
            helper.getView(R.id.tv_btn03).setOnClickListener(v -> {
                //再次购买
                if (onReplenishmentOrdersClick != null) {
                    onReplenishmentOrdersClick.againBuy(item, helper.getLayoutPosition());
                }
            });
        } else if (item.status == 5) {
            helper.setText(R.id.tv_order_status, "已完成");
            helper.setGone(R.id.tv_btn01, true);
            helper.setText(R.id.tv_btn01, "查看物流");
            helper.setTextColor(R.id.tv_btn01, ContextCompat.getColor(mContext, R.color.color_333333));
            helper.setBackgroundRes(R.id.tv_btn01, R.drawable.factorie_border_999999_05);
            helper.getView(R.id.tv_btn01).setOnClickListener(v -> {
                if (onReplenishmentOrdersClick != null) {
                    onReplenishmentOrdersClick.viewLogistics(item, helper.getLayoutPosition());
                }
            });

            helper.setGone(R.id.tv_btn02, true);
            helper.setText(R.id.tv_btn02, "申请售后");
            helper.setTextColor(R.id.tv_btn02, ContextCompat.getColor(mContext, R.color.color_225CF0));
            helper.setBackgroundRes(R.id.tv_btn02, R.drawable.factorie_bg_225cf0_border_30);
            helper.getView(R.id.tv_btn02).setOnClickListener(v -> {
                //申请售后
                if (onReplenishmentOrdersClick != null) {
                    onReplenishmentOrdersClick.applyAfterSale(item, helper.getLayoutPosition());
                }
            });

            helper.setGone(R.id.tv_btn03, true);
            //未评价
            if ("0".equalsIgnoreCase(FixValues.fixStr2(item.is_comment))) {
                helper.setText(R.id.tv_btn03, "立即评价");
                helper.setTextColor(R.id.tv_btn03, ContextCompat.getColor(mContext, R.color.color_FFFFFF));
                helper.setBackgroundRes(R.id.tv_btn03, R.drawable.bg_factorie_blue_30);
                helper.getView(R.id.tv_btn03).setOnClickListener(v -> {
                    //立即评价
                    if (onReplenishmentOrdersClick != null) {
                        onReplenishmentOrdersClick.toEvaluate(item, helper.getLayoutPosition());
                    }
                });
            }
            // 已评价
            else {
                helper.setText(R.id.tv_btn03, "查看评价");
                helper.setTextColor(R.id.tv_btn03, ContextCompat.getColor(mContext, R.color.color_225CF0));
                helper.setBackgroundRes(R.id.tv_btn03, R.drawable.factorie_bg_225cf0_border_30);
                helper.getView(R.id.tv_btn03).setOnClickListener(v -> {
                    //查看评价
                    if (onReplenishmentOrdersClick != null) {
                        onReplenishmentOrdersClick.lookEvaluation(item, helper.getLayoutPosition());
                    }
                });
            }
        }

        // 产品 recycleview
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(RecyclerView.VERTICAL);

        RecyclerView rvGoodList = helper.getView(R.id.rv_good_list);
        rvGoodList.setLayoutManager(layoutManager);

        FactorieReplenishmentOrdersGoodAdapter adapter = new FactorieReplenishmentOrdersGoodAdapter();
        rvGoodList.setAdapter(adapter);

        adapter.setNewData(item.order_goods);

        // A tap on any good reports the outer order and the outer row's position. The good's own
        // index is not passed on.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            if (onReplenishmentOrdersClick != null) {
                onReplenishmentOrdersClick.onItemClickListener(item, helper.getLayoutPosition());
            }
        });


        TextView mOrdersTotalMoneyView = helper.getView(R.id.item_order_total);
        String num = item.total;
        // money_head2 wraps the amount as formatted by FixValues.formatDouble2. The span below
        // depends on the layout of that finished string, not on the raw total.
        String str = mContext.getResources().getString(R.string.money_head2, FixValues.formatDouble2(num));
        ColorStateList colors = ColorStateList.valueOf(0xFF999999);  // 文字设为#999999
        SpannableStringBuilder builder = new SpannableStringBuilder(str);
        TextAppearanceSpan appearanceSpan = new TextAppearanceSpan(null, 0, (int) mContext.getResources().getDimension(R.dimen.text_size_30px), colors, null);
        // The span covers index 1 up to the last two characters and applies the 30px size and grey
        // colour. For a 6-character string it styles indices 1 to 3, leaving the first character
        // and the last two unchanged.
        builder.setSpan(appearanceSpan, 1, str.length() - 2, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);  // 小数字*
        mOrdersTotalMoneyView.setText(builder);

        //优惠券列表
        if ("0.00".equalsIgnoreCase(FixValues.formatDouble2(item.discount_price))) {
            helper.setGone(R.id.item_order_coupons_pre, false);
            helper.setGone(R.id.item_order_coupons, false);
        } else {
            helper.setGone(R.id.item_order_coupons_pre, true);
            helper.setGone(R.id.item_order_coupons, true);

            TextView mOrdersTotalCouponView = helper.getView(R.id.item_order_coupons);
            String str1 = mContext.getResources().getString(R.string.money_head2, FixValues.formatDouble2(item.discount_price));
            ColorStateList colors1 = ColorStateList.valueOf(0xFF999999);  // 文字设为#999999
            SpannableStringBuilder builder1 = new SpannableStringBuilder(str1);
            TextAppearanceSpan appearanceSpan1 = new TextAppearanceSpan(null, 0, (int) mContext.getResources().getDimension(R.dimen.text_size_30px), colors1, null);
            builder1.setSpan(appearanceSpan1, 1, str1.length() - 2, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);  // 小数字*
            mOrdersTotalCouponView.setText(builder1);
        }

        // Only unpaid orders (status 0) label the amount as due. Every other status, including the
        // unmatched ones, labels it as paid.
        if (item.status == 0) {
            helper.setText(R.id.item_order_real_pre, "需付款");
        } else {
            helper.setText(R.id.item_order_real_pre, "实付款");
        }

        TextView mOrdersTotalRealView = helper.getView(R.id.item_order_real);
        // The due or paid figure is taken from cash, not total, and gets the same span range as
        // above but in red.
        String str2 = mContext.getResources().getString(R.string.money_head2, FixValues.formatDouble2(item.cash));
        ColorStateList colors2 = ColorStateList.valueOf(0xFFD51F24);  // 文字设为#D51F24
        SpannableStringBuilder builder2 = new SpannableStringBuilder(str2);
        TextAppearanceSpan appearanceSpan2 = new TextAppearanceSpan(null, 0, (int) mContext.getResources().getDimension(R.dimen.text_size_30px), colors2, null);
        builder2.setSpan(appearanceSpan2, 1, str2.length() - 2, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);  // 小数字*
        mOrdersTotalRealView.setText(builder2);
    }

    /**
     * Has one callback per button action plus one for goods taps, and each receives the order and
     * the row's layout position at tap time. cancelOrder is used for unpaid orders, while refund
     * is fired by the cancel button of a status-1 order with no refund record.
     */
    public interface OnReplenishmentOrdersClick {
        // 查看物流
        void viewLogistics(FactorieReplenishmentOrdersEntity.DataBean item, int position);

        // 取消订单
        void cancelOrder(FactorieReplenishmentOrdersEntity.DataBean item, int position);

        // 申请退款
        void refund(FactorieReplenishmentOrdersEntity.DataBean item, int position);

        // 立即支付
        void repayments(FactorieReplenishmentOrdersEntity.DataBean item, int position);

        // 联系客服
        void contactCustomerService(FactorieReplenishmentOrdersEntity.DataBean item, int position);

        // 提醒发货
        void remindelivery(FactorieReplenishmentOrdersEntity.DataBean item, int position);

        // 确认收货
        void confirmReceipt(FactorieReplenishmentOrdersEntity.DataBean item, int position);

        // 再次购买
        void againBuy(FactorieReplenishmentOrdersEntity.DataBean item, int position);

        // 申请售后
        void applyAfterSale(FactorieReplenishmentOrdersEntity.DataBean item, int position);

        // 立即评价
        void toEvaluate(FactorieReplenishmentOrdersEntity.DataBean item, int position);

        // 查看评价
        void lookEvaluation(FactorieReplenishmentOrdersEntity.DataBean item, int position);

        //item点击
        void onItemClickListener(FactorieReplenishmentOrdersEntity.DataBean item, int position);
    }
}
