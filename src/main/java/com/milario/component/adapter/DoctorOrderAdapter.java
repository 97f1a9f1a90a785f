/*
 * Binds each DoctorOrder to an order card. The card shows the order number, item count, paid
 * amount, shipping text and creation time, a nested vertical list of the order's prescription
 * drugs, and two action buttons. bindBtnStatus picks the status label, colours and button setup
 * from the order status. In the states that take an action, clicks go to the
 * OnDoctorOrderBtnClickListener given to the constructor; each handler checks it for null first,
 * so with no listener clicks do nothing.
 */
package com.milario.component.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milario.R;
import com.milario.model.bean.DoctorOrder;
import com.milario.utils.FixValues;
import com.milario.utils.StringUtils;

import java.math.BigDecimal;
import java.util.List;

public class DoctorOrderAdapter extends BaseQuickAdapter<DoctorOrder, BaseViewHolder> {

    OnDoctorOrderBtnClickListener listener;
    /**
     * Reassigned on every convert, so it refers to the drug adapter of whichever row was bound
     * last.
     */
    DoctorOrderItemAdapter itemAdapter;

    public DoctorOrderAdapter(Context context, List<DoctorOrder> data, OnDoctorOrderBtnClickListener listener) {
        super(R.layout.item_doctor_order, data);
        this.mContext = context;
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, DoctorOrder item) {

        // Shipping shows as free when expressPrice is empty or fixStr2 of it gives "0". Any other
        // value shows as a fee formatted by formatDouble2.
        helper.setText(R.id.item_doctor_order_no, "订单编号：" + item.no)
                .setText(R.id.item_order_count, "共" + FixValues.fixStr2(item.quantity) + "件")
                .setText(R.id.item_order_price, "¥" + FixValues.formatDouble2(item.paymentAmount))
                .setText(R.id.item_order_express_price,(!TextUtils.isEmpty(item.expressPrice)&&(!TextUtils.equals("0",FixValues.fixStr2(item.expressPrice)))) ? ("含运费¥" + FixValues.formatDouble2(item.expressPrice)) : "免运费");

        // creationDate is parsed through BigDecimal, so a numeric string with a fraction or
        // exponent, e.g. "1.6E12", still yields a whole number, 1600000000000, because longValue
        // drops any fraction. A null or non-numeric value throws, and the raw string is shown
        // instead.
        try {
            BigDecimal bigDecimal = new BigDecimal(item.creationDate);
            helper.setText(R.id.item_order_time, StringUtils.longToDataStr(Long.valueOf(bigDecimal.longValue())));
        } catch (Exception e) {
            helper.setText(R.id.item_order_time, item.creationDate);
        }

        //订单药品
        RecyclerView others = helper.getView(R.id.item_doctor_order_drug);
        // A new layout manager and DoctorOrderItemAdapter are made on each bind, so the nested
        // list shows this order's perscriptionDrugs rather than those of the row the holder last
        // showed.
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(mContext);
        linearLayoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
        others.setLayoutManager(linearLayoutManager1);
        itemAdapter = new DoctorOrderItemAdapter(item.perscriptionDrugs);
        others.setAdapter(itemAdapter);

        bindBtnStatus(helper, item);

    }

    private void bindBtnStatus(BaseViewHolder helper, DoctorOrder item) {
        TextView btn1 = helper.getView(R.id.item_doctor_order_btn1);
        TextView btn2 = helper.getView(R.id.item_doctor_order_btn2);
        // Every listener call from this row reads the holder's adapter position at click time, so
        // it gets the row's current position.
        // btn2's listener is cleared first, so a label state's btn2 does nothing instead of keeping
        // the recycled holder's listener. An unlisted status touches none of the other views, so
        // they keep what the recycled holder last showed. A null status throws NullPointerException.
        btn2.setOnClickListener(null);
        switch (item.status) {
            // Awaiting payment: btn1 is hidden and btn2 becomes a filled button that calls toPay.
            case "PAYMENT"://待支付
                helper.setText(R.id.item_doctor_order_status, "待付款")
                        .setTextColor(R.id.item_doctor_order_status, mContext.getResources().getColor(R.color.common_color_light_red1));

                btn1.setVisibility(View.GONE);
                btn2.setText("去付款");
                btn2.setTextColor(mContext.getResources().getColor(R.color.common_color_white));
                btn2.setBackgroundResource(R.drawable.bg_btn_with_corner_blue);
                btn2.setOnClickListener(view -> {
                    if (null != listener) listener.toPay(helper.getAdapterPosition(), item);
                });
                break;

            // Awaiting shipment: btn1 is hidden and btn2 becomes an outlined button that calls
            // toRefund.
            case "DELIVER"://待发货

                helper.setText(R.id.item_doctor_order_status, "待发货")
                        .setTextColor(R.id.item_doctor_order_status, mContext.getResources().getColor(R.color.common_color_light_blue));

                btn1.setVisibility(View.GONE);
                btn2.setText("退款");
                btn2.setTextColor(mContext.getResources().getColor(R.color.common_color_9a));
                btn2.setBackgroundResource(R.drawable.bg_btn_with_corner_9a);
                btn2.setOnClickListener(view -> {
                    if (null != listener) listener.toRefund(helper.getAdapterPosition(), item);
                });
                break;

            // Shipped is the only state that shows btn1. btn1 calls toLogistics and btn2 calls
            // toSureReceive.
            case "RECEIVING": //已发货

                helper.setText(R.id.item_doctor_order_status, "已发货")
                        .setTextColor(R.id.item_doctor_order_status, mContext.getResources().getColor(R.color.common_color_blue));

                btn1.setVisibility(View.VISIBLE);
                btn1.setText("查看物流信息");
                btn1.setTextColor(mContext.getResources().getColor(R.color.common_color_9a));
                btn1.setBackgroundResource(R.drawable.bg_btn_with_corner_9a);

                btn2.setText("确认收货");
                btn2.setTextColor(mContext.getResources().getColor(R.color.common_color_light_red));
                btn2.setBackgroundResource(R.drawable.bg_btn_with_corner_red_in_white);

                // btn1's listener is set only in this state.
                btn1.setOnClickListener(view -> {
                    if (null != listener) listener.toLogistics(helper.getAdapterPosition(), item);
                });

                btn2.setOnClickListener(view -> {
                    if (null != listener) listener.toSureReceive(helper.getAdapterPosition(), item);
                });
                break;

            // INREFUND, REFUNDED, FINISH and CANCLE turn btn2 into a plain label with grey text,
            // no background, and the listener cleared at the top of this method.
            case "INREFUND": //退款中
                helper.setText(R.id.item_doctor_order_status, "退款中")
                        .setTextColor(R.id.item_doctor_order_status, mContext.getResources().getColor(R.color.common_color_org));

                btn1.setVisibility(View.GONE);
                btn2.setText("退款审核中");
                btn2.setTextColor(mContext.getResources().getColor(R.color.common_color_9a));
                // Removing the background drops any drawable the recycled holder's btn2 had from
                // the pay, refund or shipped states.
                btn2.setBackground(null);
                break;

            case "REFUNDED": //已退款

                helper.setText(R.id.item_doctor_order_status, "已退款")
                        .setTextColor(R.id.item_doctor_order_status, mContext.getResources().getColor(R.color.common_color_org));

                btn1.setVisibility(View.GONE);
                btn2.setText("退款已到账");
                btn2.setTextColor(mContext.getResources().getColor(R.color.common_color_9a));
                btn2.setBackground(null);
                break;

            case "FINISH"://收货

                helper.setText(R.id.item_doctor_order_status, "交易成功")
                        .setTextColor(R.id.item_doctor_order_status, mContext.getResources().getColor(R.color.common_color_org));

                btn1.setVisibility(View.GONE);
                btn2.setText("已收货");
                btn2.setTextColor(mContext.getResources().getColor(R.color.common_color_9a));
                btn2.setBackground(null);
                break;

            case "CANCLE"://取消

                helper.setText(R.id.item_doctor_order_status, "已取消")
                        .setTextColor(R.id.item_doctor_order_status, mContext.getResources().getColor(R.color.common_color_org));

                btn1.setVisibility(View.GONE);
                btn2.setText("已取消");
                btn2.setTextColor(mContext.getResources().getColor(R.color.common_color_9a));
                btn2.setBackground(null);
                break;

        }
    }

    /**
     * Button actions for an order row. Each call gets the row's position at click time and the order.
     */
    public interface OnDoctorOrderBtnClickListener {
        /**
         * Called from btn2 in the PAYMENT state.
         */
        void toPay(int position, DoctorOrder doctorOrder);

        /**
         * Called from btn2 in the DELIVER state.
         */
        void toRefund(int position, DoctorOrder doctorOrder);

        /**
         * Called from btn1 in the RECEIVING state.
         */
        void toLogistics(int position, DoctorOrder doctorOrder);

        /**
         * Called from btn2 in the RECEIVING state.
         */
        void toSureReceive(int position, DoctorOrder doctorOrder);
    }
}
