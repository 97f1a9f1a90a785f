/*
 * Binds each order in a list row: an order-type badge, the order number, a nested vertical list of
 * the order's goods, action buttons that depend on the order status, and two price fields. For
 * each row, convert builds a fresh nested adapter and then calls bindView for the buttons and
 * bindPrice for the amounts. Button taps are passed to the OnItemBtnClickListener given at
 * construction, along with the row position and the order. Tapping any goods row opens the order
 * detail screen through ARouter with the order id. Because RecyclerView reuses row views, bindView
 * first resets colours, backgrounds, enabled state and the countdown before a status branch
 * applies its own settings.
 */
package com.milario.component.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milario.R;
import com.milario.component.widget.CountDownTextView;
import com.milario.model.entity.GoodsEntity;
import com.milario.model.entity.GoodsList;
import com.milario.model.entity.OrderEntity;
import com.milario.utils.BigDecimalUtils;
import com.milario.utils.FixValues;
import com.squareup.picasso.Picasso;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Each row is inflated from item_order. OrderEntity supplies status, order type, refund state, pay
 * type, prices and flags, and these drive everything shown.
 */
public class OrderAdapter extends BaseQuickAdapter<OrderEntity, BaseViewHolder> {
    /**
     * Can be null: every click handler checks it before calling, so a null listener makes the
     * buttons do nothing.
     */
    OnItemBtnClickListener listener;
    /**
     * Holds only the nested adapter of the row bound most recently, because each convert call
     * overwrites it.
     */
    OrderItemAdapter itemAdapter;

    public OrderAdapter(Context mContext,List<OrderEntity> datas, OnItemBtnClickListener listener) {
        super(R.layout.item_order,datas);
        // mContext is the inherited field. Resource lookups, Picasso loads and the nested adapters
        // all read it, so it must be set before any row is bound.
        this.mContext = mContext;
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderEntity item) {
        // The position is captured at bind time, and every handler in this row reports this value,
        // not one read again when the tap happens.
        int postion = helper.getAdapterPosition();

        ImageView imgType = helper.getView(R.id.item_order_type);
        // Only order type "7" shows the badge. The raw type is passed through FixValues.fixStr2
        // before the case-insensitive comparison.
        if("7".equalsIgnoreCase(FixValues.fixStr2(item.ordertype))){
            imgType.setVisibility(View.VISIBLE);
            Picasso.with(mContext).load(R.drawable.icon_order_detail_group_img).into(imgType);
        }else{
            // GONE rather than INVISIBLE, so a reused row drops the badge of an earlier order and
            // the space collapses.
            imgType.setVisibility(View.GONE);
        }

        helper.setText(R.id.item_order_no,"订单编号："+item.ordersn);

        // A new layout manager and adapter are attached on every bind, so the nested list never
        // keeps goods from the order this view showed before.
        RecyclerView recyclerView = helper.getView(R.id.item_order_goods);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        List<GoodsEntity> list = new ArrayList<>();
        // item.goods may be null, and then the nested list stays empty. The goods of every group
        // are flattened into one list for the nested adapter.
        if (item.goods != null) for (GoodsList goodsList : item.goods) {
           // Each group's goods list must be non-null here, because addAll throws on a null
           // collection.
           list.addAll(goodsList.goods);
        }
        // The nested adapter gets the flattened goods and the normalised order type string.
        itemAdapter = new OrderItemAdapter(mContext,list,FixValues.fixStr2(item.ordertype));
        recyclerView.setAdapter(itemAdapter);

        // Both helpers switch on this string, so a null status throws a NullPointerException at
        // the switch.
        String status = item.status;
        //按钮
        bindView(helper,status,postion,item);
        //价格
        bindPrice(helper,status,postion,item);

        // The clicked goods position is ignored: every goods row in this order opens the same
        // detail screen, keyed by item.id.
        itemAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Any exception from building or navigating the route is swallowed, so a failed
                // navigation leaves the list unchanged and shows nothing.
                try{
                    ARouter.getInstance().build("/mine/OrderDetailActivity")
                            .withString("orderId", item.id).navigation();
                }catch (Exception e){

                }
            }
        });
    }

    /**
     * Fills two amounts: a grey goods total, which is the sum of every goods price, and a red paid
     * or payable amount taken from item.price, except for unpaid cancelled orders. Status "0"
     * hides the total and labels the red amount 需付款. Every other status shows the total and labels
     * it 实付款.
     */
    void bindPrice(BaseViewHolder helper, String status,int postion,OrderEntity item){
        // With no goods, the goods total is shown as 0.
        List<GoodsList> goodsLists = item.goods == null ? new ArrayList<GoodsList>() : item.goods;
        // The sum is kept as a string and grown through BigDecimalUtils.add with scale 2. With
        // goods priced 12.5 and 3, it goes from "0" to a sum of 15.5 before formatting.
        String valueTotal = "0";
        switch (status){
            case "0":  //需付款
                // BaseViewHolder.setGone takes a visibility flag, so false here hides the total
                // and its prefix, and true in the default branch shows them.
                helper.setGone(R.id.item_order_total_pre,false);
                helper.setGone(R.id.item_order_total,false);
                helper.setText(R.id.item_order_real_pre,"需付款");
                break;
            default:  //其他状态，实付款
                helper.setGone(R.id.item_order_total_pre,true);
                helper.setGone(R.id.item_order_total,true);
                helper.setText(R.id.item_order_real_pre,"实付款");
                break;
        }

        // As in convert, each group's goods list must be non-null, and an order with no groups
        // keeps the total at "0".
        for (GoodsList goodsList : goodsLists) {
            for (GoodsEntity goodsEntity : goodsList.goods) {
                valueTotal = BigDecimalUtils.add(valueTotal,goodsEntity.price,2);
            }
        }
        TextView total = helper.getView(R.id.item_order_total);
        // The number is formatted to two decimals and inserted into the money_head2 template.
        String value = mContext.getResources().getString(R.string.money_head2, FixValues.formatDouble2(valueTotal));
        final ColorStateList greyColors = ColorStateList.valueOf(0xFF999999);
        SpannableStringBuilder spannable = new SpannableStringBuilder(value);
        // The span covers index 1 up to length minus 2. For a 6-character string, characters 1 to
        // 3 get the smaller grey style, while the first character and the last two keep the view's
        // own style. The formatted string must have at least 3 characters, or setSpan rejects an
        // end before its start.
        spannable.setSpan(new TextAppearanceSpan(null,0,(int) mContext.getResources().getDimension(R.dimen.text_size_30px),greyColors,null),1,value.length()-2,Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        total.setText(spannable);

       TextView real = helper.getView(R.id.item_order_real);
        // Cancelled orders show 0.00 when they were never paid, and item.price otherwise.
        if("-1".equalsIgnoreCase(status)){  //已取消：未支付时显示0
            // Pay type "0", an empty value after fixStr2, or the literal text 未支付 all count as
            // unpaid.
            if("0".equalsIgnoreCase(FixValues.fixStr2(item.paytype))
                    || "".equalsIgnoreCase(FixValues.fixStr2(item.paytype))
                    || "未支付".equalsIgnoreCase(FixValues.fixStr2(item.paytype))){  //未支付
                // A literal zero is formatted here instead of item.price, with the same red span
                // layout as the other branches.
                String value2 = mContext.getResources().getString(R.string.money_head2, FixValues.formatDouble2(0.00));
                final ColorStateList redColors2 = ColorStateList.valueOf(0xFFD51F24);
                SpannableStringBuilder spannable2 = new SpannableStringBuilder(value2);
                spannable2.setSpan(new TextAppearanceSpan(null,0,(int) mContext.getResources().getDimension(R.dimen.text_size_30px),redColors2,null),1,value2.length()-2,Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                real.setText(spannable2);
            }else{   //已支付
                String value2 = mContext.getResources().getString(R.string.money_head2, FixValues.formatDouble2(item.price));
                final ColorStateList redColors2 = ColorStateList.valueOf(0xFFD51F24);
                SpannableStringBuilder spannable2 = new SpannableStringBuilder(value2);
                spannable2.setSpan(new TextAppearanceSpan(null,0,(int) mContext.getResources().getDimension(R.dimen.text_size_30px),redColors2,null),1,value2.length()-2,Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                real.setText(spannable2);
            }
        }else{
            // Every status other than cancelled shows item.price, with the span covering index 1
            // up to length minus 2 as above.
            String value2 = mContext.getResources().getString(R.string.money_head2, FixValues.formatDouble2(item.price));
            final ColorStateList redColors = ColorStateList.valueOf(0xFFD51F24);
            SpannableStringBuilder spannable2 = new SpannableStringBuilder(value2);
            spannable2.setSpan(new TextAppearanceSpan(null,0,(int) mContext.getResources().getDimension(R.dimen.text_size_30px),redColors,null),1,value2.length()-2,Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            real.setText(spannable2);
        }

    }

    /**
     * 按订单状态设置按钮：
     * 待付款：取消订单+付款
     * 待发货：催单+取消订单+再次购买
     * 待收货：查看物流+再次购买+确认收货
     * 已完成：删除订单+再次购买+评价有礼（可评价）/查看评价
     * 已取消：删除订单+再次购买
     */
    void bindView(BaseViewHolder helper, String status,int postion,OrderEntity item){
        // Buttons 1 and 2 are plain text views, and button 3 is a CountDownTextView that can show
        // a payment countdown.
        TextView tvBtn1 = helper.getView(R.id.item_order_btn1);
        TextView tvBtn2 = helper.getView(R.id.item_order_btn2);
        CountDownTextView cdTv = helper.getView(R.id.item_order_btn3);
        // Colours, backgrounds and enabled state are reset first, because a reused row may still
        // carry a disabled or recoloured button from another status. Text, visibility and click
        // listeners are not reset here; each branch sets the ones it uses.
        tvBtn1.setTextColor(mContext.getResources().getColor(R.color.common_color_black));
        tvBtn1.setBackgroundResource(R.drawable.bg_btn_with_corner_line_999);
        tvBtn2.setTextColor(mContext.getResources().getColor(R.color.common_color_black));
        tvBtn2.setBackgroundResource(R.drawable.bg_btn_with_corner_line_999);
        tvBtn1.setEnabled(true);
        tvBtn2.setEnabled(true);
        cdTv.setEnabled(true);
        // recycler() is called on the countdown view before any branch may start a new countdown
        // on it.
        cdTv.recycler();
        // An unknown status falls to default and keeps the reset state, together with whatever
        // text and visibility the reused view last had.
        switch (status){
            case "0":  //待付款
                helper.setText(R.id.item_order_status, R.string.order_to_pay);
                // Pending payment shows only cancel and pay, so button 1 is hidden.
                tvBtn1.setVisibility(View.GONE);
                tvBtn1.setEnabled(true);
                tvBtn2.setVisibility(View.VISIBLE);
                tvBtn2.setEnabled(true);
                tvBtn2.setText("取消订单");
                tvBtn2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(listener != null)
                            listener.cancelOrder(postion,item);
                    }
                });

                cdTv.setVisibility(View.VISIBLE);
                cdTv.setBackgroundResource(R.drawable.bg_home_to_login);

                // A countdown runs only when orderendtime is positive. The remaining time is
                // computed in seconds against the current epoch time, so an end of 1000 with a
                // current time of 940 passes 60 to startCountDown.
                if(item.orderendtime > 0){
                    BigDecimal endTime = new BigDecimal(item.orderendtime);
                    long currentTime = System.currentTimeMillis() / 1000;
                    long jianCha = endTime.longValue() - currentTime;
                    // Each tick rewrites the label to 付款 followed by the formatted time. When the
                    // countdown finishes, the label becomes 订单取消 and the button turns black and
                    // disabled, so payment can no longer be started from this row.
                    cdTv.setNormalText("付款").setBeforeIndex(12)
                            .setCountDownClickable(true)
                            .setIsShowComplete(false)  //是否显示完成时文字
                            .setShowFormatTime(true)  //设置倒计时显示格式
                            .setOnCountDownTickListener((millisUntilFinished, time, tv) -> tv.setText("付款 "+time))
                            .setOnCountDownFinishListener(() -> {
                                cdTv.setText("订单取消");
                                cdTv.setTextColor(mContext.getResources().getColor(R.color.common_color_black));
                                cdTv.setEnabled(false);
                            });
                    cdTv.startCountDown(jianCha);
                    // White text and the enabled state are applied after the countdown starts, on
                    // top of the bg_home_to_login background set above.
                    cdTv.setTextColor(mContext.getResources().getColor(R.color.common_color_white));
                    cdTv.setEnabled(true);
                    cdTv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if(listener != null)
                                listener.toPay(postion,item);
                        }
                    });
                }else{
                    // Without an end time the pay button shows plain text, stays disabled and is
                    // drawn black, and no new click listener is set on it in this branch.
                    helper.setText(R.id.item_order_btn3,"付款");
                    cdTv.setEnabled(false);
                    cdTv.setTextColor(mContext.getResources().getColor(R.color.common_color_black));
                }

                break;
            // Awaiting shipment: button 1 reminds the seller, button 2 cancels and button 3 buys
            // again. Refund state decides which of the first two are usable.
            case "1":  //待发货
                helper.setText(R.id.item_order_status, R.string.order_to_send);
                tvBtn1.setVisibility(View.VISIBLE);
                tvBtn1.setText("催单");
                tvBtn2.setVisibility(View.VISIBLE);
                tvBtn2.setText("取消订单");
                cdTv.setVisibility(View.VISIBLE);
                cdTv.setText("再次购买");
                // Refund state "0" keeps cancel active. The remind button then depends on whether
                // a reminder was already sent.
                if("0".equalsIgnoreCase(FixValues.fixStr2(item.refundstate))){
                    tvBtn2.setEnabled(true);
                    tvBtn2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if(listener != null)
                                listener.cancelOrder(postion,item);
                        }
                    });
                    // is_remind "1" means a reminder was already sent, so the button is disabled
                    // and drawn white.
                    if("1".equalsIgnoreCase(FixValues.fixStr2(item.is_remind))){ //已催单
                        tvBtn1.setEnabled(false);
                        tvBtn1.setTextColor(mContext.getResources().getColor(R.color.common_color_white));
                    }else{
                        tvBtn1.setEnabled(true);
                        tvBtn1.setTextColor(mContext.getResources().getColor(R.color.common_color_black));
                        tvBtn1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if(listener != null)
                                    listener.cuiOrder(postion,item);
                            }
                        });
                    }
                }else if("1".equalsIgnoreCase(FixValues.fixStr2(item.refundstate))){ //受理中
                    // Refund state "1" replaces the status label and disables both reminder and
                    // cancel. Cancel's listener is also cleared.
                    helper.setText(R.id.item_order_status,"受理中");
                    tvBtn2.setEnabled(false);
                    tvBtn2.setOnClickListener(null);
                    tvBtn1.setEnabled(false);
                    tvBtn2.setTextColor(mContext.getResources().getColor(R.color.common_color_white));
                    tvBtn1.setTextColor(mContext.getResources().getColor(R.color.common_color_white));
                }else if("-2".equalsIgnoreCase(FixValues.fixStr2(item.refundstate))){
                    // Refund state "-2" disables cancel but still lets the user send a reminder if
                    // none was sent.
                    tvBtn2.setEnabled(false);
                    tvBtn2.setTextColor(mContext.getResources().getColor(R.color.common_color_white));
                    if("1".equalsIgnoreCase(FixValues.fixStr2(item.is_remind))){ //已催单
                        tvBtn1.setEnabled(false);
                        tvBtn1.setTextColor(mContext.getResources().getColor(R.color.common_color_white));
                    }else{
                        tvBtn1.setEnabled(true);
                        tvBtn1.setTextColor(mContext.getResources().getColor(R.color.common_color_black));
                        tvBtn1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if(listener != null)
                                    listener.cuiOrder(postion,item);
                            }
                        });
                    }
                }else{ //已拒绝
                    // Any other refund state relabels button 2 as 已拒绝 and disables it. Reminding
                    // follows the same is_remind rule as above.
                    helper.setText(R.id.item_order_status,"待发货");
                    tvBtn2.setEnabled(false);
                    tvBtn2.setTextColor(mContext.getResources().getColor(R.color.common_color_white));
                    tvBtn2.setText("已拒绝");
                    tvBtn2.setOnClickListener(null);
                    if("1".equalsIgnoreCase(FixValues.fixStr2(item.is_remind))){ //已催单
                        tvBtn1.setEnabled(false);
                        tvBtn1.setTextColor(mContext.getResources().getColor(R.color.common_color_white));
                    }else{
                        tvBtn1.setEnabled(true);
                        tvBtn1.setTextColor(mContext.getResources().getColor(R.color.common_color_black));
                        tvBtn1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if(listener != null)
                                    listener.cuiOrder(postion,item);
                            }
                        });
                    }
                }

                // Order types "2" and "6" get a disabled grey buy-again button. The listener below
                // is still attached, but a disabled view does not deliver clicks.
                if("2".equalsIgnoreCase(FixValues.fixStr2(item.ordertype))
                        || "6".equalsIgnoreCase(FixValues.fixStr2(item.ordertype))){
                    cdTv.setBackgroundResource(R.drawable.bg_btn_with_corner_line_999);
                    cdTv.setTextColor(mContext.getResources().getColor(R.color.common_color_white));
                    cdTv.setEnabled(false);
                }else{
                    cdTv.setBackgroundResource(R.drawable.bg_btn_with_corner_red_in_white);
                    cdTv.setTextColor(mContext.getResources().getColor(R.color.common_color_red));
                    cdTv.setEnabled(true);
                }
                cdTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(listener != null)
                            listener.reBuy(postion,item);
                    }
                });

                break;
            // Awaiting receipt: logistics, buy again and confirm receipt. Here setGone with true
            // makes buttons 1 and 2 visible.
            case "2":  //待收货
                helper.setText(R.id.item_order_status,R.string.order_to_receive);
                helper.setGone(R.id.item_order_btn2,true);
                helper.setGone(R.id.item_order_btn1,true);
                tvBtn1.setEnabled(true);
                tvBtn2.setEnabled(true);

                // Order types "2" and "6" cannot buy again, so button 2 is disabled with white
                // text. Other types keep it enabled in black.
                if("2".equalsIgnoreCase(FixValues.fixStr2(item.ordertype))
                        || "6".equalsIgnoreCase(FixValues.fixStr2(item.ordertype))){
                    tvBtn2.setBackgroundResource(R.drawable.bg_btn_with_corner_line_999);
                    tvBtn2.setTextColor(mContext.getResources().getColor(R.color.common_color_white));
                    tvBtn2.setEnabled(false);
                }else{
                    tvBtn2.setBackgroundResource(R.drawable.bg_btn_with_corner_line_999);
                    tvBtn2.setTextColor(mContext.getResources().getColor(R.color.common_color_black));
                    tvBtn2.setEnabled(true);
                }

                tvBtn1.setText("查看物流");
                tvBtn2.setText("再次购买");
                cdTv.setText("确认收货");
                cdTv.setEnabled(true);
                cdTv.setVisibility(View.VISIBLE);
                cdTv.setBackgroundResource(R.drawable.bg_btn_with_corner_red_in_white);
                cdTv.setTextColor(mContext.getResources().getColor(R.color.common_color_red));

                tvBtn1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(listener != null)
                            listener.lookKuaiDi(postion,item);
                    }
                });
                tvBtn2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(listener != null)
                            listener.reBuy(postion,item);
                    }
                });
                cdTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(listener != null)
                            listener.sureGet(postion,item);
                    }
                });
                break;
            // Statuses "3" and "4" are both shown as completed and share every rule below.
            case "3":  //已完成
            case "4":  //已完成
                helper.setText(R.id.item_order_status,R.string.order_done);
                tvBtn2.setVisibility(View.VISIBLE);
                tvBtn1.setEnabled(true);
                tvBtn1.setText("删除订单");
                tvBtn2.setText("再次购买");
                // The delete button appears only when the server marks the order as deletable.
                tvBtn1.setVisibility(item.candelete == true ? View.VISIBLE : View.GONE);
                tvBtn1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(listener != null)
                            listener.deleteOrder(postion,item);
                    }
                });
                if("2".equalsIgnoreCase(FixValues.fixStr2(item.ordertype))
                        || "6".equalsIgnoreCase(FixValues.fixStr2(item.ordertype))){
                    tvBtn2.setEnabled(false);
                }else {
                    tvBtn2.setEnabled(true);
                }
                tvBtn2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(listener != null)
                            listener.reBuy(postion,item);
                    }
                });
                // Order type "6" hides button 3 entirely, so neither rating action is reachable
                // for it.
                if("6".equalsIgnoreCase(FixValues.fixStr2(item.ordertype))) {
                    cdTv.setVisibility(View.GONE);
                }else{
                    cdTv.setVisibility(View.VISIBLE);
                }
                // When cancomment is false, button 3 reads 查看评价 and opens lookRating. Otherwise it
                // reads 评价有礼 in red and opens toRate.
                if(item.cancomment == false){ //不可评价
                    helper.setText(R.id.item_order_btn3,"查看评价");
                    cdTv.setBackgroundResource(R.drawable.bg_btn_with_corner_line_999);
                    cdTv.setTextColor(mContext.getResources().getColor(R.color.common_color_black));
                    cdTv.setEnabled(true);

                    // This is the same view as cdTv, fetched again through the holder.
                    helper.getView(R.id.item_order_btn3).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if(listener != null)
                                listener.lookRating(postion,item);
                        }
                    });
                }else{
                    helper.setText(R.id.item_order_btn3,"评价有礼");
                    cdTv.setBackgroundResource(R.drawable.bg_btn_with_corner_red_in_white);
                    cdTv.setTextColor(mContext.getResources().getColor(R.color.common_color_red));
                    cdTv.setEnabled(true);
                    cdTv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if(listener != null)
                                listener.toRate(postion,item);
                        }
                    });
                }

                break;
            // Cancelled: button 1 is hidden, button 3 buys again (blocked for types "2" and "6")
            // and button 2 deletes the order.
            case "-1":  //已取消
                helper.setText(R.id.item_order_status,R.string.order_cancel);
                tvBtn1.setVisibility(View.GONE);
                cdTv.setVisibility(View.VISIBLE);
                cdTv.setText("再次购买");
                //订单类型2、6不能再次购买
                if("2".equalsIgnoreCase(FixValues.fixStr2(item.ordertype))
                        || "6".equalsIgnoreCase(FixValues.fixStr2(item.ordertype))){
                    cdTv.setBackgroundResource(R.drawable.bg_btn_with_corner_line_999);
                    cdTv.setTextColor(mContext.getResources().getColor(R.color.common_color_white));
                    cdTv.setEnabled(false);
                }else {
                    cdTv.setBackgroundResource(R.drawable.bg_btn_with_corner_red_in_white);
                    cdTv.setTextColor(mContext.getResources().getColor(R.color.common_color_red));
                    cdTv.setEnabled(true);
                }
                cdTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(listener != null)
                            listener.reBuy(postion,item);
                    }
                });

                // Delete is always enabled for cancelled orders, with no candelete check, unlike
                // the completed branch.
                tvBtn2.setVisibility(View.VISIBLE);
                tvBtn2.setText("删除订单");
                tvBtn2.setEnabled(true);
                tvBtn2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(listener != null)
                            listener.deleteOrder(postion,item);
                    }
                });
                break;
            default:
                break;
        }
    }



    /**
     * Callbacks for the row buttons. Each one receives the bind-time position and the order the
     * row showed.
     */
    public interface OnItemBtnClickListener{
        void cancelOrder(int postion, OrderEntity item);
        void toPay(int postion, OrderEntity item);
        void cuiOrder(int postion, OrderEntity item);
        void reBuy(int postion, OrderEntity item);
        void sureGet(int postion, OrderEntity item);
        void lookKuaiDi(int postion, OrderEntity item);
        void toRate(int postion, OrderEntity item);
        void lookRating(int postion, OrderEntity item);
        void deleteOrder(int postion, OrderEntity item);
        void apply(int postion, OrderEntity item);
        void cancelOrderDetail(int postion, OrderEntity item);
    }
}
