/*
 * Renders invoice-center order cards: each card shows the order time, an invoice status with one
 * action button, a nested list of the order's goods and a totals line. Clicks are not handled here
 * but passed to one OnInvoiceCenterItemClick listener set by the host, which receives the order
 * and its current row position; with no listener set, clicks do nothing. The button's text,
 * colors, background and click handler are rewritten on every bind because rows are recycled.
 */
package com.milario.component.ui.mine.fix.factorie.adapter;

import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milario.R;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieInvoiceListEntity;
import com.milario.utils.DateUtil;

public class FactorieInvoiceCenterAdapter extends BaseQuickAdapter<FactorieInvoiceListEntity.DataBean, BaseViewHolder> {


    public FactorieInvoiceCenterAdapter() {
        super(R.layout.item_factorie_invoice_center);
    }

    /**
     * Optional, and may be set or replaced at any time, because each click reads this field when
     * it happens rather than when the row was bound.
     */
    private OnInvoiceCenterItemClick onInvoiceCenterItemClick;

    public void setOnInvoiceCenterItemClick(OnInvoiceCenterItemClick onInvoiceCenterItemClick) {
        this.onInvoiceCenterItemClick = onInvoiceCenterItemClick;
    }

    @Override
    protected void convert(BaseViewHolder helper, FactorieInvoiceListEntity.DataBean item) {
        // The time field is multiplied by 1000 before formatting, so a stored 60 reaches DateUtil
        // as 60000.
        helper.setText(R.id.tv_order_num, String.format("下单时间：%s", DateUtil.getDateToString(item.time * 1000, "yyyy-MM-dd HH:mm:ss")));
        // Hides the button first; each of the three branches below shows it again with its own
        // text and style.
        helper.setGone(R.id.tv_btn01,false);
        // Status -2 is the only one that offers applying for an invoice. Status 0 and any other
        // value both open the invoice details and differ only in the status text.
        if (item.incoice_status == -2){
            helper.setText(R.id.tv_order_status,"未开票");
            helper.setGone(R.id.tv_btn01,true);
            helper.setText(R.id.tv_btn01,"申请开票");
            helper.setTextColor(R.id.tv_btn01, ContextCompat.getColor(mContext, R.color.color_FFFFFF));
            helper.setBackgroundRes(R.id.tv_btn01, R.drawable.bg_factorie_blue_30);
            // The lambda captures this row's item, but it reads the position with
            // getLayoutPosition at click time, so the value follows later moves of the row.
            helper.getView(R.id.tv_btn01).setOnClickListener(view -> {
                if (onInvoiceCenterItemClick!=null){
                    onInvoiceCenterItemClick.onReplenishmentInvoice(item,helper.getLayoutPosition());
                }
            });

        }else if (item.incoice_status==0){
            helper.setText(R.id.tv_order_status,"开票中");
            helper.setGone(R.id.tv_btn01,true);
            helper.setText(R.id.tv_btn01,"查看发票");
            helper.setTextColor(R.id.tv_btn01, ContextCompat.getColor(mContext, R.color.color_225CF0));
            helper.setBackgroundRes(R.id.tv_btn01, R.drawable.factorie_bg_225cf0_border_30);
            helper.getView(R.id.tv_btn01).setOnClickListener(view -> {
                if (onInvoiceCenterItemClick!=null){
                    onInvoiceCenterItemClick.openInvoiceDetials(item,helper.getLayoutPosition());
                }
            });
        }else {
            helper.setText(R.id.tv_order_status,"已完成");
            helper.setGone(R.id.tv_btn01,true);
            helper.setText(R.id.tv_btn01,"查看发票");
            helper.setTextColor(R.id.tv_btn01, ContextCompat.getColor(mContext, R.color.color_225CF0));
            helper.setBackgroundRes(R.id.tv_btn01, R.drawable.factorie_bg_225cf0_border_30);
            helper.getView(R.id.tv_btn01).setOnClickListener(view -> {
                if (onInvoiceCenterItemClick!=null){
                    onInvoiceCenterItemClick.openInvoiceDetials(item,helper.getLayoutPosition());
                }
            });
        }
        // A new layout manager and goods adapter are created on every bind, so the nested list
        // never keeps goods from the card that used this view before.
        LinearLayoutManager gridLayoutManager = new LinearLayoutManager(mContext);
        gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
        RecyclerView recyclerView = helper.getView(R.id.rv_good_list);
        recyclerView.setLayoutManager(gridLayoutManager);
        FactorieReplenishmentOrdersGoodAdapter goodListAdapter = new FactorieReplenishmentOrdersGoodAdapter();
        recyclerView.setAdapter(goodListAdapter);
        goodListAdapter.setNewData(item.order_goods);
        goodListAdapter.notifyDataSetChanged();
        // A click on any goods row reports the outer order and the card's position; the position
        // inside the goods list is ignored.
        goodListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseAdapter, View view, int position) {
                if (onInvoiceCenterItemClick!=null){
                    onInvoiceCenterItemClick.OnItemClickListener(item,helper.getLayoutPosition());
                }
            }
        });
        helper.setText(R.id.tv_all_price, "共"+ item.order_num+"件商品实付款¥"+item.total);
    }


    /**
     * Callbacks the host implements: apply for an invoice, open invoice details, and react to a
     * click in the goods list.
     */
    public interface OnInvoiceCenterItemClick {
        //申请开票
        void onReplenishmentInvoice(FactorieInvoiceListEntity.DataBean entity,int position);
        //查看发票
        void openInvoiceDetials(FactorieInvoiceListEntity.DataBean entity,int position);
        //商品列表点击
        void OnItemClickListener(FactorieInvoiceListEntity.DataBean entity,int position);
    }


}
