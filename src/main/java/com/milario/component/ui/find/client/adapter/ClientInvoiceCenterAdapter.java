/*
 * Renders invoice rows in one of three layouts picked by the adapter-wide viewType, and reports
 * row actions to a ClientInvoiceCenterListener supplied by the host. In mode 0 each row shows a
 * checkbox and its single order's goods. Ticking does not toggle the box directly: it is reported
 * through checkOne, and the box only changes when a rebind reads item.isChecked. Any other mode
 * nests a ClientInvoiceCenterItemAdapter over the invoice's sub-orders, adds a goods-count and
 * amount summary, and shows a button that calls toDetail.
 */
package com.milario.component.ui.find.client.adapter;

import android.content.Context;
import android.text.Html;
import android.view.MotionEvent;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milario.R;
import com.milario.component.ui.find.client.model.entity.ClientSubscribeListEntity;
import com.milario.component.ui.find.client.model.entity.InvoiceDataEntity;
import com.milario.utils.FixValues;

public class ClientInvoiceCenterAdapter extends BaseQuickAdapter<InvoiceDataEntity, BaseViewHolder> {

    /**
     * Display mode shared by every row; setViewType changes it without notifying, so rows already
     * on screen keep their old layout until they are rebound.
     */
    int viewType = 0;//0 未开票 1开票中 2已开票

    /**
     * May be null; each callback call below checks it first.
     */
    ClientInvoiceCenterListener listener;

    public ClientInvoiceCenterAdapter(Context mContext, ClientInvoiceCenterListener l) {
        super(R.layout.item_client_invoice_center);
        this.mContext = mContext;
        this.listener = l;
    }

    public void setViewType(int type) {
        viewType = type;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final InvoiceDataEntity item) {
        CheckBox cb = helper.getView(R.id.item_invoice_center_checkbox);
        // Runs before the mode branch so a recycled view shows this item's isChecked, even in
        // modes that hide the box.
        cb.setChecked(item.isChecked);
        if (viewType == 0) {
            // In this adapter setGone(id, true) makes the view visible; only this mode shows the
            // checkbox and hides the divider and bottom bar.
            helper.setGone(R.id.item_invoice_center_checkbox, true);
            helper.setText(R.id.tv_order_time, "申请时间："+item.created_at);
            helper.setText(R.id.tv_to_be_served, "未开票");
            RecyclerView mList = helper.getView(R.id.item_client_invoice_center_list);
            // Vertical scrolling is disabled so the nested list lays out all its goods inside the
            // outer row and leaves scrolling to the outer list; a new manager and adapter are
            // built on each bind.
            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(mContext) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            ((LinearLayoutManager) layoutManager).setOrientation(RecyclerView.VERTICAL);
            mList.setLayoutManager(layoutManager);
            ClientOrderGoodsAdapter itemAdapter = new ClientOrderGoodsAdapter(mContext, false);
            mList.setAdapter(itemAdapter);
            itemAdapter.setNewData(item.order.order_goods);
            // Tapping any good opens the order details route keyed by this invoice's orderNum.
            itemAdapter.setOnItemClickListener((adapter, uview, pos) -> ARouter.getInstance()
                    .build("/client/myorder/ClientMyOrderDetailsActivity")
                    .withString("orderNum", String.valueOf(item.orderNum))
                    .navigation());
            helper.setGone(R.id.line,false);
            helper.setGone(R.id.item_bottom,false);
            // the touch is consumed; the checked state is handled by the listener
            cb.setOnTouchListener((view, motionEvent) -> {
                // Only the finger-up event reports the tap, using the holder's adapter position at
                // that moment rather than one captured at bind time.
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    if (listener != null) {
                        listener.checkOne(helper.getAdapterPosition(), item);
                    }
                }
                return true;
            });
        } else if (viewType == 1) {
            helper.setGone(R.id.item_invoice_center_checkbox, false);
            helper.setText(R.id.tv_order_time, "申请时间："+item.created_at);
            helper.setText(R.id.tv_to_be_served, "开票中");
            RecyclerView mList = helper.getView(R.id.item_client_invoice_center_list);
            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(mContext) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            ((LinearLayoutManager) layoutManager).setOrientation(RecyclerView.VERTICAL);
            mList.setLayoutManager(layoutManager);
            // The invoice's ordersub list is both the nested adapter's data and its constructor
            // argument, and the invoice id is handed down so goods clicks inside open this
            // invoice's details.
            ClientInvoiceCenterItemAdapter itemAdapter = new ClientInvoiceCenterItemAdapter(mContext,item.ordersub,String.valueOf(item.id));
            mList.setAdapter(itemAdapter);
            itemAdapter.setNewData(item.ordersub);

            TextView ll = helper.getView(R.id.item_client_invoice_center_btn);
            ll.setBackgroundResource(R.drawable.bg_225cf0_border);
            ll.setTextColor(mContext.getResources().getColor(R.color.color_225CF0));
            ll.setText("查看详情");
            // Sums num over every good of all sub-orders, e.g. sub-orders holding goods with num 2
            // and 3 give 5. Any exception, such as a num that fails to parse or a sub-order
            // without an order, ends the loop and keeps the partial sum.
            int total = 0;
            try {
                if (item.ordersub != null && item.ordersub.size() > 0) {
                    for (InvoiceDataEntity.OrderSub order : item.ordersub) {
                        for (ClientSubscribeListEntity.ClientOrderGoods goods : order.order.order_goods) {
                            total += Integer.parseInt(FixValues.fixStr2(goods.num));
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The count and the invoice amount fill the placeholders of the
            // client_invoice_item_money resource, and the result is parsed as HTML.
            helper.setText(R.id.tv_btn01, Html.fromHtml(String.format(mContext.getResources().getString(R.string.client_invoice_item_money),String.valueOf(total),FixValues.formatDouble2(FixValues.formatDouble2(item.num)))));

            // Reports the holder's position at click time together with this invoice.
            ll.setOnClickListener(v -> {
                if (listener != null) {
                    listener.toDetail(helper.getAdapterPosition(), item);
                }
            });
            helper.setGone(R.id.line,true);
            helper.setGone(R.id.item_bottom,true);
        } else {
            helper.setGone(R.id.item_invoice_center_checkbox, false);
            // Any viewType other than 0 or 1 lands here; it differs from mode 1 only in the time
            // label, the status text and the order in which the same views are filled.
            helper.setText(R.id.tv_order_time, "开票时间："+item.created_at);
            helper.setText(R.id.tv_to_be_served, "已开票");
            RecyclerView mList = helper.getView(R.id.item_client_invoice_center_list);
            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(mContext) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            ((LinearLayoutManager) layoutManager).setOrientation(RecyclerView.VERTICAL);
            mList.setLayoutManager(layoutManager);
            ClientInvoiceCenterItemAdapter itemAdapter = new ClientInvoiceCenterItemAdapter(mContext,item.ordersub,String.valueOf(item.id));
            mList.setAdapter(itemAdapter);
            itemAdapter.setNewData(item.ordersub);
            int total = 0;
            try {
                if (item.ordersub != null && item.ordersub.size() > 0) {
                    for (InvoiceDataEntity.OrderSub order : item.ordersub) {
                        for (ClientSubscribeListEntity.ClientOrderGoods goods : order.order.order_goods) {
                            total += Integer.parseInt(FixValues.fixStr2(goods.num));
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            helper.setText(R.id.tv_btn01, Html.fromHtml(String.format(mContext.getResources().getString(R.string.client_invoice_item_money),String.valueOf(total),FixValues.formatDouble2(FixValues.formatDouble2(item.num)))));
            TextView ll = helper.getView(R.id.item_client_invoice_center_btn);
            ll.setBackgroundResource(R.drawable.bg_225cf0_border);
            ll.setTextColor(mContext.getResources().getColor(R.color.color_225CF0));
            ll.setText("查看详情");
            ll.setOnClickListener(v -> {
                if (listener != null) {
                    listener.toDetail(helper.getAdapterPosition(), item);
                }
            });
            helper.setGone(R.id.line,true);
            helper.setGone(R.id.item_bottom,true);
        }
    }

    /**
     * Row-to-host callbacks; positions come from getAdapterPosition and can be
     * RecyclerView.NO_POSITION if the row is no longer bound.
     */
    public interface ClientInvoiceCenterListener {
        void checkOne(int position, InvoiceDataEntity item);
        void toApply(int position, InvoiceDataEntity item);
        void toDetail(int position, InvoiceDataEntity item);
    }
}
