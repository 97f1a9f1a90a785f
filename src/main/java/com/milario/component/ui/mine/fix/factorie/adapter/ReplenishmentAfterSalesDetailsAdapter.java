/*
 * Draws a vertical progress timeline whose look depends only on each row's position; the string
 * items are never displayed. Every row before the last shows a finished icon and blue connector
 * lines. The last row shows an unfinished icon, no lines and a button whose tap is reported
 * through the adapter's child-click listener.
 */
package com.milario.component.ui.mine.fix.factorie.adapter;

import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milario.HImageLoader;
import com.milario.R;

public class ReplenishmentAfterSalesDetailsAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public ReplenishmentAfterSalesDetailsAdapter() {
        super(R.layout.item_replenishment_after_sales_details);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView ivProgressFinish = helper.getView(R.id.iv_progress_finish);
        // Example with four items: rows 0 and 1 get blue lines, row 2 gets a grey lower line
        // leading into the unfinished step, and row 3 hides both lines and shows the button.
        if (helper.getLayoutPosition() == mData.size() - 1) {
            helper.setGone(R.id.view_line, false);
            helper.setGone(R.id.view_line_2, false);
            // The button is made INVISIBLE rather than gone on earlier rows, so it still takes up
            // layout space there.
            helper.setVisible(R.id.tv_btn, true);
            HImageLoader.loadImage(mContext, R.drawable.icon_factorie_new_select_un, ivProgressFinish);
        } else {
            helper.setVisible(R.id.tv_btn, false);
            helper.setBackgroundColor(R.id.view_line, ContextCompat.getColor(mContext, R.color.color_225CF0));
            helper.setGone(R.id.view_line, true);
            helper.setGone(R.id.view_line_2, true);
            if (helper.getLayoutPosition() == mData.size() - 2) {
                // The second-to-last row's lower line is grey because it leads into the last,
                // unfinished step.
                helper.setBackgroundColor(R.id.view_line_2, ContextCompat.getColor(mContext, R.color.color_cccccc));
            } else {
                helper.setBackgroundColor(R.id.view_line_2, ContextCompat.getColor(mContext, R.color.color_225CF0));
            }
            HImageLoader.loadImage(mContext, R.drawable.icon_factorie_new_select, ivProgressFinish);
        }
        helper.addOnClickListener(R.id.tv_btn);
    }
}
