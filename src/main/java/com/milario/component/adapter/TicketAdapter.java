/*
 * Binds invoice rows: order number, invoice status with one of two buttons, a count and price
 * line, a nested list of the order's goods, and an optional checkbox. The checkbox never toggles
 * itself. Touches become clickBox calls, and the checked state is read back from item.isChecked()
 * on the next bind, so the listener's owner must update the item and refresh. Goods taps and
 * checkbox taps reach OnItemBtnClickListener with the outer row position, while button and delete
 * taps go through child clicks.
 */
package com.milario.component.adapter;

import android.content.Context;
import android.text.Html;
import android.view.MotionEvent;
import android.widget.CheckBox;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milario.R;
import com.milario.model.entity.TicketEntity;
import com.milario.utils.FixValues;

/**
 * className: TicketAdapter
 * description: 发票列表适配器
 */
public class TicketAdapter extends BaseQuickAdapter<TicketEntity, BaseViewHolder> {
    /**
     * "0" shows the checkbox on every row; any other value hides it.
     */
    public String TYPE = "";
    OnItemBtnClickListener listener;

    public TicketAdapter(Context mContext, OnItemBtnClickListener listener) {
        super(R.layout.item_ticket, null);
        this.mContext = mContext;
        this.listener = listener;
    }

    public void setTYPE(String TYPE) {
        this.TYPE = TYPE;
    }

    @Override
    protected void convert(BaseViewHolder helper, TicketEntity item) {
        helper.setText(R.id.item_ticket_no, "订单号:" + item.ordersn);
        // Status "0" shows btn1; "1" and every other value show btn2 instead.
        if ("0".equalsIgnoreCase(FixValues.fixStr2(item.invoice_status))) {//    未开票
            helper.setText(R.id.item_ticket_status, "未开票");
            helper.setGone(R.id.item_ticket_btn1, true);
            helper.setGone(R.id.item_ticket_btn2, false);
        } else if ("1".equalsIgnoreCase(FixValues.fixStr2(item.invoice_status))) {//开票中
            helper.setText(R.id.item_ticket_status, "开票中");
            helper.setGone(R.id.item_ticket_btn1, false);
            helper.setGone(R.id.item_ticket_btn2, true);
        } else {//已开票
            helper.setText(R.id.item_ticket_status, "已开票");
            helper.setGone(R.id.item_ticket_btn1, false);
            helper.setGone(R.id.item_ticket_btn2, true);
        }
        // The goods count and price fill the format resource, and the result is rendered as HTML.
        helper.setText(R.id.item_ticket_price, Html.fromHtml(String.format(mContext.getResources().getString(R.string.optimization_invoice_item_money), FixValues.fixStr2(item.goods_num), FixValues.formatDouble2(FixValues.formatDouble2(item.price)))));
        RecyclerView recyclerView = helper.getView(R.id.item_ticket_goods);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // A new goods adapter is made on every bind with an empty type, so goods titles show
        // without a type icon; the field keeps only the last one made.
        itemAdapter = new TicketGoodsAdapter(mContext, item.goods,"");
        recyclerView.setAdapter(itemAdapter);
        itemAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (listener != null) {
                // Reports the outer row's position at click time, not the position of the goods
                // item.
                listener.clickGoods(helper.getAdapterPosition());
            }
        });
        CheckBox checkBox = helper.getView(R.id.item_ticket_checkbox);
        if ("0".equalsIgnoreCase(TYPE)) {
            helper.setGone(R.id.item_ticket_checkbox, true);
        } else {
            helper.setGone(R.id.item_ticket_checkbox, false);
        }
        // Posted so the checked state is applied after the current bind finishes.
        recyclerView.post(() -> checkBox.setChecked(item.isChecked()));
        // 勾选状态交由外部处理，自身不切换
        checkBox.setOnTouchListener((v, event) -> {
            // Only the release is reported, and it carries the inverse of the shown state, so an
            // unchecked box reports true.
            if (event.getAction() == MotionEvent.ACTION_UP) {
                if (listener != null) {
                    listener.clickBox(helper.getAdapterPosition(), !((CheckBox) v).isChecked());
                }
            }
            return true;
        });
        helper.addOnClickListener(R.id.item_ticket_btn1, R.id.item_ticket_btn2, R.id.item_ticket_del);
    }

    TicketGoodsAdapter itemAdapter;

    public interface OnItemBtnClickListener {
        void clickGoods(int position);

        void clickBox(int position, boolean isChecked);
    }

}
