/*
 * Renders a category menu in which the selected row is bold on a white background. The rows
 * directly above and below it get rounded-corner drawables. setSelectPosition stores the chosen
 * index in position, flags the matching entity's isSelect and refreshes the whole list. convert
 * then styles each row by comparing its layout position with position, and getSelectMenu reads the
 * isSelect flags back.
 */
package com.milario.component.ui.find.client.adapter;

import android.graphics.Typeface;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milario.R;
import com.milario.component.ui.find.client.model.entity.ClassifyMenuEntity;

/**
 * 车主-养护页面标题适配器
 */
public class ClientMaintainMenuTitleAdapter extends BaseQuickAdapter<ClassifyMenuEntity, BaseViewHolder> {
    /**
     * Index of the selected row, read by convert. Its default of 0 makes the first row styled as
     * selected even before setSelectPosition is called.
     */
    public int position;

    public ClientMaintainMenuTitleAdapter() {
        super(R.layout.item_client_maintain_menu_title);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassifyMenuEntity item) {
        // Each bind first restores the plain background, normal typeface and grey text colour,
        // because a recycled row may still carry selected or neighbour styling from another
        // position.
        RelativeLayout itemApply = helper.getView(R.id.item_apply);
        itemApply.setBackgroundColor(mContext.getResources().getColor(R.color.bg_client_color));
        helper.setText(R.id.tv_classify_title, item.name);
        TextView mTvClassify = helper.getView(R.id.tv_classify_title);
        mTvClassify.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        helper.setTextColor(R.id.tv_classify_title, mContext.getResources().getColor(R.color.color_666));

        // The first and last selections have only one neighbour. At position 0 only row 1 gets the
        // top-right drawable, and at the last index only the second-last row gets the bottom-right
        // one.
        if (position == 0) {
            if (helper.getLayoutPosition() == 0) {
                mTvClassify.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                itemApply.setBackgroundColor(mContext.getResources().getColor(R.color.common_color_white));
                helper.setTextColor(R.id.tv_classify_title, mContext.getResources().getColor(R.color.common_color_white));
            } else if (helper.getLayoutPosition() == 1) {
                itemApply.setBackground(mContext.getResources().getDrawable(R.drawable.bg_fff_top_right_5));
            }
        } else if (position == mData.size() - 1) {
            if (helper.getLayoutPosition() == mData.size() - 1) {
                mTvClassify.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                helper.setTextColor(R.id.tv_classify_title, mContext.getResources().getColor(R.color.common_color_white));
                itemApply.setBackgroundColor(mContext.getResources().getColor(R.color.common_color_white));
            } else if (helper.getLayoutPosition() == mData.size() - 2) {
                itemApply.setBackground(mContext.getResources().getDrawable(R.drawable.bg_ffff_bottom_right_5));
            }
        } else {
            // Example with six rows and position 3: row 2 gets the bottom-right drawable, row 3
            // the bold selected look, row 4 the top-right drawable, and other rows keep the reset
            // look. A negative or too-large position matches no row.
            if (position > 0 && position < mData.size()) {
                if (position - 1 == helper.getLayoutPosition()) {
                    itemApply.setBackground(mContext.getResources().getDrawable(R.drawable.bg_ffff_bottom_right_5));
                }
                if (position == helper.getLayoutPosition()) {
                    mTvClassify.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    helper.setTextColor(R.id.tv_classify_title, mContext.getResources().getColor(R.color.common_color_white));
                    itemApply.setBackgroundColor(mContext.getResources().getColor(R.color.common_color_white));
                }
                if (position + 1 == helper.getLayoutPosition()) {
                    itemApply.setBackground(mContext.getResources().getDrawable(R.drawable.bg_fff_top_right_5));
                }
            }
        }
        LinearLayout item_apply_pp = helper.getView(R.id.item_apply_pp);
        // The check icon is made invisible in both branches, so selection shows only through the
        // bg_blue_8 background on item_apply_pp.
        if (item.isSelect) {
            helper.setVisible(R.id.iv_apply_car_select, false);
            item_apply_pp.setBackgroundResource(R.drawable.bg_blue_8);
        } else {
            helper.setVisible(R.id.iv_apply_car_select, false);
            item_apply_pp.setBackgroundResource(R.color.bg_client_color);
        }
    }

    /**
     * Every entity's isSelect is rewritten, leaving at most one set; an index outside the list
     * clears them all. A full refresh is used because the old and new neighbours also change
     * drawables.
     */
    public void setSelectPosition(int position) {
        this.position = position;
        for (int i = 0; i < mData.size(); i++) {
            if (position == i) {
                mData.get(i).isSelect = true;
            } else {
                mData.get(i).isSelect = false;
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the first entity flagged isSelect, or null when none is flagged or the list is
     * empty.
     */
    public ClassifyMenuEntity getSelectMenu() {
        for (int i = 0; i < mData.size(); i++) {
            if (mData.get(i).isSelect) {
                return mData.get(i);
            }
        }
        return null;
    }
}
