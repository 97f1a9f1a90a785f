/*
 * Shows classification entries as selectable title chips. A selected entry gets a blue border and
 * blue text; any other entry gets a grey background and grey text. setSelectPosition rewrites the
 * isSelect flag on every entry, and convert draws each row from that flag.
 */
package com.milario.component.ui.mine.fix.factorie.adapter;

import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milario.R;
import com.milario.component.ui.find.client.model.ClassifyGetGoodEntityList;

public class ClientTitleAdapter extends BaseQuickAdapter<ClassifyGetGoodEntityList, BaseViewHolder> {

    public ClientTitleAdapter() {
        super(R.layout.item_client_three_level);
    }

    @Override
    protected void convert(BaseViewHolder holder, ClassifyGetGoodEntityList item) {
        holder.setText(R.id.tv_title, item.name);
        LinearLayout ll_item = holder.getView(R.id.ll_item);
        if (item.isSelect) {
            ll_item.setBackgroundResource(R.drawable.border_225cf0_1);
            holder.setTextColor(R.id.tv_title, ContextCompat.getColor(mContext, R.color.color_225CF0));
        } else {
            ll_item.setBackgroundResource(R.drawable.factorie_bg_f6f9fb_3);
            holder.setTextColor(R.id.tv_title, ContextCompat.getColor(mContext, R.color.color_666));
        }
    }

    /**
     * At most one entry ends up selected; an out-of-range position such as -1 clears them all.
     * setData replaces each item in place and refreshes its row, so every row redraws, not just
     * the two that changed.
     */
    public void setSelectPosition(int selectPosition) {
        for (int i = 0; i < mData.size(); i++) {
            ClassifyGetGoodEntityList item = mData.get(i);
            if (i == selectPosition) {
                item.isSelect = true;
            } else {
                item.isSelect = false;
            }
            setData(i, item);
        }
    }
}
