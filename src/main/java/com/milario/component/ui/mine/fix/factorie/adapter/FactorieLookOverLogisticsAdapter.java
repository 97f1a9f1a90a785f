/*
 * Draws a vertical progress timeline for logistics steps; the step strings are not bound at all,
 * so only the row's position decides how it looks.
 */
package com.milario.component.ui.mine.fix.factorie.adapter;

import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milario.HImageLoader;
import com.milario.R;

public class FactorieLookOverLogisticsAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public FactorieLookOverLogisticsAdapter() {
        super(R.layout.item_factorie_look_over_logistics);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView imageView = helper.getView(R.id.iv_progress_finish);
        // The last row (position 2 when there are 3 items) hides the connector line and uses the
        // unselected icon; all earlier rows show the line and the selected icon.
        if (helper.getLayoutPosition()==mData.size()-1){
            helper.setGone(R.id.view_line,false);
            HImageLoader.loadImage(mContext, R.drawable.icon_factorie_new_select_un, imageView);
        }else {
            helper.setBackgroundColor(R.id.view_line, ContextCompat.getColor(mContext,R.color.color_225CF0));
            helper.setGone(R.id.view_line,true);
            HImageLoader.loadImage(mContext, R.drawable.icon_factorie_new_select, imageView);
        }
    }
}
