/*
 * Lists the sub-orders of one invoice, each as a non-scrolling nested list of its order's goods;
 * ClientInvoiceCenterAdapter builds it with the invoice's ordersub list and id. Every goods click
 * opens the invoice details route with that one id, whichever sub-order was tapped.
 */
package com.milario.component.ui.find.client.adapter;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milario.R;
import com.milario.component.ui.find.client.model.entity.InvoiceDataEntity;

import java.util.List;

public class ClientInvoiceCenterItemAdapter extends BaseQuickAdapter<InvoiceDataEntity.OrderSub, BaseViewHolder> {

    /**
     * Invoice id shared by all rows, set once in the constructor.
     */
    String id = "";

    public ClientInvoiceCenterItemAdapter(Context mContext, List<InvoiceDataEntity.OrderSub> mData, String id) {
        super(R.layout.item_client_invoice_center_item, mData);
        this.mContext = mContext;
        this.mData = mData;
        this.id = id;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final InvoiceDataEntity.OrderSub item) {
        // Each bind builds a fresh manager and ClientOrderGoodsAdapter; item.order must be
        // non-null.
        RecyclerView mList = helper.getView(R.id.item_client_invoice_center_item_list);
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
        // The click ignores which good was tapped and passes only the invoice id.
        itemAdapter.setOnItemClickListener((adapter, uview, pos) -> ARouter.getInstance()
                .build("/client/invoice/ClientInvoiceDetailsActivity").withString("id",id)
                .navigation());
    }
}
