/*
 * Renders one customer order per row. convert calls bindCommon, bindLocationListener and
 * bindStatus in that order on a recycled view holder. bindCommon fills the order time, two nested
 * vertical lists that both open the order detail screen, the styled total and payable amounts, and
 * the appointment lines. bindStatus then chooses the status label, the three action buttons and
 * their targets from lawsuit and status. Most button taps go to the
 * ClientMyOrderItemChildClickListener passed to the setter, while some open screens directly
 * through ARouter.
 */
package com.milario.component.ui.find.client.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milario.R;
import com.milario.component.ui.find.client.model.entity.ClientSubscribeListEntity;
import com.milario.utils.FixValues;

public class ClientMyOrderListAdapter extends BaseQuickAdapter<ClientSubscribeListEntity.DataBean, BaseViewHolder> {
    /**
     * bindStatus reads this while a row is being bound, so set it before data is shown. In most
     * branches a button gets a click handler only if this is non-null at bind time.
     */
    public ClientMyOrderItemChildClickListener orderItemChildClickListener;

    public void setOrderItemChildClickListener(ClientMyOrderItemChildClickListener orderItemChildClickListener) {
        this.orderItemChildClickListener = orderItemChildClickListener;
    }

    /**
     * Every callback receives the row position and the bound order item, so the receiver can act
     * on the order without looking it up again.
     */
    public interface ClientMyOrderItemChildClickListener {
        void cancelOrder(int index, ClientSubscribeListEntity.DataBean orderItem);

        void afterSalesOrder(int index, ClientSubscribeListEntity.DataBean orderItem);

        void appointmentOrder(int index, ClientSubscribeListEntity.DataBean orderItem);

        void QRCodeOrder(int index, ClientSubscribeListEntity.DataBean orderItem);

        void evaluateOrder(int index, ClientSubscribeListEntity.DataBean orderItem);

        void writeInvoiceOrder(int index, ClientSubscribeListEntity.DataBean orderItem);

        void appeal(int index, ClientSubscribeListEntity.DataBean orderItem);

        void toDetail(int index, ClientSubscribeListEntity.DataBean orderItem);

        void toMap(int index, ClientSubscribeListEntity.DataBean orderItem);
    }

    /**
     * Stores the context in the base class field mContext, which the bind methods use to resolve
     * colors, strings and dimensions.
     */
    public ClientMyOrderListAdapter(Context context) {
        super(R.layout.item_client_my_order_list);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final ClientSubscribeListEntity.DataBean item) {
        // The order matters: bindCommon resets the default styles of tv_btn01 and tv_btn02, and
        // bindStatus overrides them for each state. Calling bindStatus first would let those
        // defaults wipe out its styling.
        bindCommon(helper, item);
        bindLocationListener(helper, item);
        bindStatus(helper, item);
    }

    void bindCommon(BaseViewHolder helper, final ClientSubscribeListEntity.DataBean item) {
        helper.setText(R.id.tv_order_time, "下单时间：" + item.time);
        // These defaults are reapplied on every bind because some bindStatus branches switch the
        // buttons to a filled blue style. A recycled row would otherwise keep that style. Branches
        // that show a button without restyling it, such as the pending refund branch, rely on
        // these border styles.
        helper.setBackgroundRes(R.id.tv_btn01, R.drawable.bg_black_333_border);
        helper.setTextColor(R.id.tv_btn01, mContext.getResources().getColor(R.color.common_color_black));
        helper.setBackgroundRes(R.id.tv_btn02, R.drawable.bg_225cf0_border);
        helper.setTextColor(R.id.tv_btn02, mContext.getResources().getColor(R.color.color_225CF0));

        // Each bind creates a fresh layout manager and a fresh adapter for the nested goods list,
        // replacing whatever the recycled row held.
        RecyclerView mRecyclerView = helper.getView(R.id.client_order_list_goods);
        //初始化线性布局管理器
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        //实例化自定义的Adapter

        ClientOrderGoodsAdapter adapter = new ClientOrderGoodsAdapter(mContext);
        //设置适配器
        mRecyclerView.setAdapter(adapter);
        //填充数据源
        adapter.setNewData(item.order_goods);


        RecyclerView mList = helper.getView(R.id.client_fill_filter);
        //初始化线性布局管理器
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(mContext);
        linearLayoutManager2.setOrientation(LinearLayoutManager.VERTICAL);
        mList.setLayoutManager(linearLayoutManager2);
        //实例化自定义的Adapter
        ClientFillOrderFilterAdapter adapter2 = new ClientFillOrderFilterAdapter(mContext);
        //设置适配器
        mList.setAdapter(adapter2);
        //填充数据源
        adapter2.setNewData(item.filters);
        // Tapping a row in either the filter list or the goods list opens the same order detail
        // screen, keyed by this order's orderNum, whatever position was tapped.
        adapter2.setOnItemClickListener(((adapter1, view, position) -> ARouter.getInstance().build("/client/myorder/ClientMyOrderDetailsActivity")
                    .withString("orderNum", item.orderNum)
                    .navigation())
        );

        adapter.setOnItemClickListener((adapter1, view, position) -> ARouter.getInstance().build("/client/myorder/ClientMyOrderDetailsActivity")
                    .withString("orderNum", item.orderNum)
                    .navigation());
        //合计
        TextView textTotal = (TextView) helper.getView(R.id.item_order_total);
        // The total is built from the money_head2 string resource with price formatted to two
        // decimals.
        String total = mContext.getResources().getString(R.string.money_head2, FixValues.formatDouble2(item.price));
        // This is an opaque ARGB color (alpha FF) applied only inside the span.
        ColorStateList textColor = ColorStateList.valueOf(0xFF999999);
        SpannableStringBuilder styleTotal = new SpannableStringBuilder(total);
        //设置字号
        TextAppearanceSpan totalSizeSpan = new TextAppearanceSpan(null, Typeface.NORMAL, (int) mContext.getResources()
                .getDimension(R.dimen.text_size_30px), textColor, null);
        // The span runs from index 1 up to, but not including, length minus 2. For a 6-character
        // string it styles indexes 1 to 3 and leaves the first character and the last two in the
        // TextView's own size and color. The formatted string must be at least 3 characters long,
        // or setSpan rejects the range.
        styleTotal.setSpan(totalSizeSpan, 1, total.length() - 2, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        textTotal.setText(styleTotal);

        //应付
        TextView textReal = (TextView) helper.getView(R.id.item_order_real);
        // The payable amount uses cash and the same span bounds as the total, but with its own
        // opaque color.
        String real = mContext.getResources().getString(R.string.money_head2, FixValues.formatDouble2(item.cash));
        ColorStateList textRealColor = ColorStateList.valueOf(0xFFD51F24);
        SpannableStringBuilder styleReal = new SpannableStringBuilder(real);
        //设置字号
        TextAppearanceSpan realSizeSpan = new TextAppearanceSpan(null, Typeface.NORMAL, (int) mContext.getResources()
                .getDimension(R.dimen.text_size_30px), textRealColor, null);
        styleReal.setSpan(realSizeSpan, 1, real.length() - 2, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        textReal.setText(styleReal);

        // The appointment time and store text are always filled here. bindStatus decides whether
        // those views are visible.
        helper.setText(R.id.tv_time_appointment,String.format("预约时间：%s",FixValues.fixStr(item.factory_time)));
        helper.setText(R.id.tv_shop_appointment,String.format("预约门店：%s",FixValues.fixStr(item.factory_name)));
    }

    void bindLocationListener(BaseViewHolder helper, final ClientSubscribeListEntity.DataBean item) {
        // The listener is checked when the tap happens, not at bind time. Any exception thrown
        // from toMap is caught and ignored.
        helper.getView(R.id.ll_item_client_order_loc).setOnClickListener(v -> {
            try {
                if (null != orderItemChildClickListener) {
                    orderItemChildClickListener.toMap(helper.getAdapterPosition(), item);
                }
            } catch (Exception e) {
            }
        });
    }

    private void bindStatus(BaseViewHolder helper, final ClientSubscribeListEntity.DataBean item) {
        // Every bind first hides all three buttons and the refund reason, resets the status color,
        // and shows the appointment rows. Each branch below then switches on only what it needs.
        // In this library, setGone with true means visible.
        helper.setGone(R.id.tv_btn01, false);
        helper.setGone(R.id.tv_btn02, false);
        helper.setGone(R.id.tv_btn03, false);
        helper.setGone(R.id.tv_apply_lawsuit_reason, false);
        helper.setTextColor(R.id.tv_to_be_served, mContext.getResources().getColor(R.color.color_225CF0));
        helper.setGone(R.id.tv_time_appointment, true);
        helper.setGone(R.id.tv_shop_appointment, true);
        helper.setGone(R.id.ll_shop_appointment, true);
        // A lawsuit value of -1 selects the normal order flow keyed by status. Any other lawsuit
        // value falls to the refund branch at the bottom.
        if (item.lawsuit == -1) { //未申请退款
            // Status 6 and status 0 build the same two buttons: refund goes to afterSalesOrder and
            // booking goes to appointmentOrder. They differ only in the label and the red status
            // color. Both hide the appointment time and store block.
            if (item.status == 6) {//已取消
                helper.setText(R.id.tv_to_be_served, "已取消，待预约");
                helper.setTextColor(R.id.tv_to_be_served, mContext.getResources().getColor(R.color.common_color_deep_red));
                helper.setGone(R.id.tv_btn01, true);
                helper.setGone(R.id.tv_btn02, true);
                helper.setText(R.id.tv_btn01, "申请退款");
                helper.setText(R.id.tv_btn02, "立即预约");
                helper.setBackgroundRes(R.id.tv_btn02, R.drawable.bg_blue_big);
                helper.setTextColor(R.id.tv_btn02, mContext.getResources().getColor(R.color.common_color_white));
                if (null != orderItemChildClickListener) {
                    helper.getView(R.id.tv_btn01).setOnClickListener(v -> orderItemChildClickListener.afterSalesOrder(helper.getLayoutPosition(), item));
                    helper.getView(R.id.tv_btn02).setOnClickListener(v -> orderItemChildClickListener.appointmentOrder(helper.getLayoutPosition(), item));
                }
                helper.setGone(R.id.tv_time_appointment, false);
                helper.setGone(R.id.ll_shop_appointment, false);
            } else if (item.status == 0) {//待预约
                helper.setText(R.id.tv_to_be_served, "待预约");
                helper.setGone(R.id.tv_btn01, true);
                helper.setGone(R.id.tv_btn02, true);
                helper.setText(R.id.tv_btn01, "申请退款");
                helper.setText(R.id.tv_btn02, "立即预约");
                helper.setBackgroundRes(R.id.tv_btn02, R.drawable.bg_blue_big);
                helper.setTextColor(R.id.tv_btn02, mContext.getResources().getColor(R.color.common_color_white));
                if (null != orderItemChildClickListener) {
                    helper.getView(R.id.tv_btn01).setOnClickListener(v -> orderItemChildClickListener.afterSalesOrder(helper.getLayoutPosition(), item));
                    helper.getView(R.id.tv_btn02).setOnClickListener(v -> orderItemChildClickListener.appointmentOrder(helper.getLayoutPosition(), item));
                }
                helper.setGone(R.id.tv_time_appointment, false);
                helper.setGone(R.id.ll_shop_appointment, false);
            } else if (item.status == 1) {//待确认
                helper.setText(R.id.tv_to_be_served, "待确认");
                helper.setGone(R.id.tv_btn01, true);
                helper.setText(R.id.tv_btn01, "查看详情");
                helper.setBackgroundRes(R.id.tv_btn01, R.drawable.bg_blue_big);
                helper.setTextColor(R.id.tv_btn01, mContext.getResources().getColor(R.color.common_color_white));
                if (null != orderItemChildClickListener) {
                    helper.getView(R.id.tv_btn01).setOnClickListener(v -> orderItemChildClickListener.toDetail(helper.getLayoutPosition(), item));
                }
            } else if (item.status == 2) { //已预约
                helper.setText(R.id.tv_to_be_served, "待使用");
                helper.setGone(R.id.tv_btn03, true);
                //将按钮改为预约二维码
                helper.setText(R.id.tv_btn03, "预约二维码");
                helper.setBackgroundRes(R.id.tv_btn03, R.drawable.bg_blue_big);
                helper.setTextColor(R.id.tv_btn03, mContext.getResources().getColor(R.color.common_color_white));
                if (null != orderItemChildClickListener) {
                    helper.getView(R.id.tv_btn03).setOnClickListener(v -> orderItemChildClickListener.QRCodeOrder(helper.getLayoutPosition(), item));
                }
            } else if (item.status == 3) {//服务中
                helper.setText(R.id.tv_to_be_served, "服务中");
                helper.setGone(R.id.tv_btn02, true);
                helper.setText(R.id.tv_btn02, "查看详情");
                helper.setBackgroundRes(R.id.tv_btn02, R.drawable.bg_blue_big);
                helper.setTextColor(R.id.tv_btn02, mContext.getResources().getColor(R.color.common_color_white));
                if (null != orderItemChildClickListener) {
                    helper.getView(R.id.tv_btn02).setOnClickListener(v -> ARouter.getInstance().build("/client/myorder/ClientMyOrderDetailsActivity")
                            .withString("orderNum", item.orderNum)
                            .navigation());
                }
            } else {//已完成
                helper.setText(R.id.tv_to_be_served, "已完成");
                helper.setGone(R.id.tv_btn02, true);
                helper.setGone(R.id.tv_btn03, true);

                // The check compares the two-decimal string of cash with "0.00". Any cash value
                // that formats to 0.00 hides the invoice button.
                if ("0.00".equalsIgnoreCase(FixValues.formatDouble2(item.cash))) {

                    //应付款项=0表示0元的订单，不能开票
                    helper.setGone(R.id.tv_btn01, false);

                } else {
                    helper.setGone(R.id.tv_btn01, true);
                    // An invoice of 0 shows "apply for invoice" and any other value shows "view
                    // invoice". Both labels tap through to writeInvoiceOrder.
                    if (item.invoice == 0) {
                        helper.setText(R.id.tv_btn01, "申请开票");
                        helper.setBackgroundRes(R.id.tv_btn01, R.drawable.bg_225cf0_border);
                        helper.setTextColor(R.id.tv_btn01, mContext.getResources().getColor(R.color.color_225CF0));
                    } else {
                        helper.setText(R.id.tv_btn01, "查看发票");
                        helper.setBackgroundRes(R.id.tv_btn01, R.drawable.bg_225cf0_border);
                        helper.setTextColor(R.id.tv_btn01, mContext.getResources().getColor(R.color.color_225CF0));
                    }
                }

                // A score of 0 shows a filled "rate now" button and any other score shows a
                // bordered "view rating" button. Both call evaluateOrder.
                if (item.score == 0) {
                    helper.setText(R.id.tv_btn02, "立即评价");
                    helper.setGone(R.id.tv_btn02, true);
                    helper.setBackgroundRes(R.id.tv_btn02, R.drawable.bg_blue_big);
                    helper.setTextColor(R.id.tv_btn02, mContext.getResources().getColor(R.color.common_color_white));
                } else {
                    helper.setText(R.id.tv_btn02, "查看评价");
                    helper.setGone(R.id.tv_btn02, true);
                    helper.setBackgroundRes(R.id.tv_btn02, R.drawable.bg_225cf0_border);
                    helper.setTextColor(R.id.tv_btn02, mContext.getResources().getColor(R.color.color_225CF0));
                }
                helper.setBackgroundRes(R.id.tv_btn03, R.drawable.bg_225cf0_border);
                helper.setTextColor(R.id.tv_btn03, mContext.getResources().getColor(R.color.color_225CF0));
                // "Order again" opens the maintenance detail screen with goodId converted to a
                // string, so an id of 15 is passed as "15".
                helper.setText(R.id.tv_btn03, "再来一单");
                if (null != orderItemChildClickListener) {
                    helper.getView(R.id.tv_btn01).setOnClickListener(v -> orderItemChildClickListener.writeInvoiceOrder(helper.getLayoutPosition(), item));
                    helper.getView(R.id.tv_btn02).setOnClickListener(v -> orderItemChildClickListener.evaluateOrder(helper.getLayoutPosition(), item));
                    helper.getView(R.id.tv_btn03).setOnClickListener(v -> {
                        ARouter.getInstance().build("/client/maintain/ClientMaintainDetailsActivity")
                                .withString("id", "" + item.goodId)
                                .navigation();
                    });
                }
            }
        } else {
            // Refund states use the deep red status color and hide the store block container. The
            // time and store text views keep their visibility from the reset above.
            helper.setTextColor(R.id.tv_to_be_served, mContext.getResources().getColor(R.color.common_color_deep_red));
            helper.setGone(R.id.ll_shop_appointment, false);
            // For a pending refund, only tv_btn02 is shown, as "order again". It keeps the
            // bordered style set in bindCommon.
            if (item.lawsuit == 0) { //待审核
                helper.setText(R.id.tv_to_be_served, "退款中");
                helper.setGone(R.id.tv_btn02, true);
                helper.setText(R.id.tv_btn02, "再来一单");
                if (null != orderItemChildClickListener) {
                    helper.getView(R.id.tv_btn02).setOnClickListener(v -> {
                        ARouter.getInstance().build("/client/maintain/ClientMaintainDetailsActivity").withString("id", "" + item.goodId)
                                .navigation();
                    });
                }
            } else if (item.lawsuit == 2) { //被拒绝
                helper.setText(R.id.tv_to_be_served, "退款失败");
                helper.setGone(R.id.tv_to_be_served, true);
                helper.setGone(R.id.tv_apply_lawsuit_reason, true);
                helper.setText(R.id.tv_apply_lawsuit_reason, "拒绝退款说明:" + item.lawsuit_audit_msg);
                helper.setGone(R.id.tv_btn01, true);
                helper.setGone(R.id.tv_btn02, true);
                helper.setText(R.id.tv_btn02, "立即预约");
                helper.setText(R.id.tv_btn01, "申诉");
                helper.setBackgroundRes(R.id.tv_btn01, R.drawable.bg_225cf0_border);
                helper.setTextColor(R.id.tv_btn01, mContext.getResources().getColor(R.color.color_225CF0));
                if (null != orderItemChildClickListener) {
                    helper.getView(R.id.tv_btn01).setOnClickListener(v -> orderItemChildClickListener.appeal(helper.getLayoutPosition(), item));
                }
                helper.setBackgroundRes(R.id.tv_btn02, R.drawable.bg_blue_big);
                helper.setTextColor(R.id.tv_btn02, mContext.getResources().getColor(R.color.common_color_white));
                // Unlike the other buttons, this handler is attached unconditionally and checks
                // the listener at tap time. It passes getAdapterPosition rather than
                // getLayoutPosition.
                helper.getView(R.id.tv_btn02).setOnClickListener(v -> {
                    if (null != orderItemChildClickListener) {
                        orderItemChildClickListener.appointmentOrder(helper.getAdapterPosition(), item);
                    }
                });
            } else { //已退款
                helper.setText(R.id.tv_to_be_served, "已退款");
                helper.setGone(R.id.tv_btn02, true); //展示再来一单
                helper.setText(R.id.tv_btn02, "再来一单");
                if (null != orderItemChildClickListener) {
                    helper.getView(R.id.tv_btn02).setOnClickListener(v -> ARouter.getInstance().build("/client/maintain/ClientMaintainDetailsActivity")
                            .withString("id", "" + item.goodId)
                            .navigation());
                }
            }
        }
    }
}
