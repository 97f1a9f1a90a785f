/*
 * Lists the SonBean entries of a ClassifyMenuEntity as selectable type labels. The selected one is
 * drawn with color_225CF0 text and a border, and the rest with color_646464 text and no
 * background. setSelectPosition keeps at most one entry selected by rewriting every entry's
 * isSelect flag before redrawing.
 */
package com.milario.component.ui.find.client.adapter;

import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milario.R;
import com.milario.component.ui.find.client.model.entity.ClassifyMenuEntity;

public class ClientMaintainSelectTypeAdapter extends BaseQuickAdapter<ClassifyMenuEntity.SonBean, BaseViewHolder> {
    public ClientMaintainSelectTypeAdapter() {
        super(R.layout.item_client_maintain_select_type);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassifyMenuEntity.SonBean item) {
        TextView tvType = helper.getView(R.id.tv_type);
        tvType.setText(item.name);
        if (item.isSelect) {
            tvType.setTextColor(ContextCompat.getColor(mContext, R.color.color_225CF0));
            tvType.setBackground(mContext.getResources().getDrawable(R.drawable.bg_225cf0_border));
        } else {
            tvType.setTextColor(ContextCompat.getColor(mContext, R.color.color_646464));
            tvType.setBackground(null);
        }
    }

    /**
     * Any position outside 0..size-1, such as -1, clears every selection. notifyDataSetChanged
     * redraws all rows because both the old and the new selection change.
     */
    public void setSelectPosition(int position) {
        for (int i = 0; i < mData.size(); i++) {
            if (i == position) {
                mData.get(i).isSelect = true;
            } else {
                mData.get(i).isSelect = false;
            }
        }
        notifyDataSetChanged();
    }
}
