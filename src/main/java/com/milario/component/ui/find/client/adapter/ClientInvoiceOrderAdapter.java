/*
 * Binds each invoice detail entry to a row showing its order number and order time, a nested goods
 * list and two money amounts. The goods list opens the order details route with this entry's
 * orderNum. The total and cash amounts are each formatted through the money_head2 string and
 * styled with a span over their middle characters.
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
import com.milario.component.ui.find.client.model.entity.ClientInvoiceDetailEntity;
import com.milario.utils.DecimalFormatUtils;

import java.util.List;

public class ClientInvoiceOrderAdapter extends BaseQuickAdapter<ClientInvoiceDetailEntity, BaseViewHolder> {

    /**
     * The list is handed to the base class as the adapter's data.
     */
    public ClientInvoiceOrderAdapter(Context mContext, List<ClientInvoiceDetailEntity> mOrderBeans) {
        super(R.layout.item_client_invoice_order, mOrderBeans);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, final ClientInvoiceDetailEntity item) {
        helper.setText(R.id.item_client_invoice_order_num, "订单号："+ item.orderNum)
                .setText(R.id.item_client_invoice_order_time, "下单时间："+ item.created_at);
        RecyclerView mList = helper.getView(R.id.item_client_invoice_order_list);
        // Vertical scrolling is off so the nested list sizes to its goods and the outer list does
        // the scrolling.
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
        itemAdapter.setOnItemClickListener((adapter, uview, pos) -> ARouter.getInstance()
                .build("/client/myorder/ClientMyOrderDetailsActivity")
                .withString("orderNum", String.valueOf(item.orderNum))
                .navigation());

        TextView orderTotal = helper.getView(R.id.order_detail_total);
        String mOrderTotal = mContext.getResources().getString(R.string.money_head2, DecimalFormatUtils.formatMoneyNew(item.order.total));
        // The span's text size comes from text_size_34px, read as a pixel dimension and truncated
        // to int.
        ColorStateList redColors = ColorStateList.valueOf(0xFF999999);
        SpannableStringBuilder ssBuilder = new SpannableStringBuilder((mOrderTotal));
        TextAppearanceSpan morespan = new TextAppearanceSpan(null, Typeface.NORMAL, (int) mContext.getResources().getDimension(R.dimen.text_size_34px), redColors, null);
        // The span runs from index 1 to two characters before the end, so the first character and
        // the last two keep the TextView's own style; for a 7-character string it covers indices 1
        // to 4. The string must be at least 3 characters long or setSpan throws.
        ssBuilder.setSpan(morespan, 1, (mOrderTotal.length() - 2), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        orderTotal.setText(ssBuilder);

        TextView orderRealPre = helper.getView(R.id.order_detail_real_pre);
        String mOrderRealPre = mContext.getResources().getString(R.string.money_head2, DecimalFormatUtils.formatMoneyNew(item.order.cash));
        ColorStateList bColors = ColorStateList.valueOf(0xFFD51F24);
        SpannableStringBuilder bBuilder = new SpannableStringBuilder((mOrderRealPre));
        TextAppearanceSpan bspan = new TextAppearanceSpan(null, Typeface.NORMAL, (int) mContext.getResources().getDimension(R.dimen.text_size_34px), bColors, null);
        // Same split as the total, applied to item.order.cash with its own color.
        bBuilder.setSpan(bspan, 1, (mOrderRealPre.length() - 2), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        orderRealPre.setText(bBuilder);
    }
}
