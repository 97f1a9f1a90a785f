/*
 * Lists cancellation reasons as plain strings, giving the row equal to def (ignoring case) the
 * selected icon and every other row the unselected one, with a divider between rows.
 */
package com.milario.component.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milario.R;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * 申请取消理由
 */
public class ApplyCancelReasonAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * Currently chosen reason, compared in convert; setDef only stores it and does not refresh, so
     * the caller has to notify the adapter for rows to redraw.
     */
    private String def = "";

    public void setDef(String def) {
        this.def = def;
    }

    public ApplyCancelReasonAdapter(Context mContext, List<String> data) {
        super(R.layout.item_apply_cancel_reason, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.apply_cancel_reason_txt, item);
        ImageView reasonImg = helper.getView(R.id.apply_cancel_reason_img);
        if (def.equalsIgnoreCase(item)) {
            Picasso
                    .with(mContext)
                    .load(R.drawable.icon_apply_cancel_order)
                    .placeholder(R.drawable.icon_apply_cancel_order_un)
                    .into(reasonImg);
        } else {
            Picasso
                    .with(mContext)
                    .load(R.drawable.icon_apply_cancel_order_un)
                    .placeholder(R.drawable.icon_apply_cancel_order)
                    .into(reasonImg);
        }
        // setGone shows the view when its flag is true, so every row but the last gets a divider:
        // in a list of 3, rows 0 and 1 get one.
        helper.setGone(R.id.apply_cancel_reason_line, mData != null && (mData.size() - 1) != helper.getAdapterPosition());
    }
}
