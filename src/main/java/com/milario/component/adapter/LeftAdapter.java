/*
 * Left-hand category menu: each CategoryBean row shows its name, and the bean flagged as selected
 * is drawn with a white background and bold 32px text while the rest get light grey and normal
 * 28px text. setSelectItem rewrites the flags and rebinds all rows, so the selection lives only in
 * the beans' select flags.
 */
package com.milario.component.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milario.R;
import com.milario.model.entity.ClassifyEntity;

/**
 * description : 分类左边菜单
 */

public class LeftAdapter extends BaseQuickAdapter<ClassifyEntity.CategoryBean, BaseViewHolder> {
    public LeftAdapter(Context context) {
        super(R.layout.item_classify_left);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassifyEntity.CategoryBean item) {
        helper.setText(R.id.item_classify_title, item.getName());
        TextView titleTv = helper.getView(R.id.item_classify_title);
        // Both branches set background, typeface and size, because recycled views keep the
        // previous row's styling.
        if (item.isSelect()) {
            helper.getView(R.id.item_class_left_bg).setBackgroundResource(R.color.common_color_white);
            titleTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            // getDimension returns pixels, hence the COMPLEX_UNIT_PX unit.
            titleTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimension(R.dimen.text_size_32px));
        } else {
            helper.getView(R.id.item_class_left_bg).setBackgroundResource(R.color.common_color_light_grey1);
            titleTv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            titleTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimension(R.dimen.text_size_28px));
        }
    }

    /**
     * 选中
     */
    public void setSelectItem(int i) {
        // Exactly one bean ends selected when i is in range; an out-of-range index such as -1
        // clears them all.
        for (int j = 0; j < mData.size(); j++) {
            if (i == j) {
                // 选中
                mData.get(j).setSelect(true);
            } else {
                // 其他的设为未点击
                mData.get(j).setSelect(false);
            }
        }
        // Rebinds every row so both the newly selected and the previously selected rows are
        // restyled.
        notifyDataSetChanged();
    }

}
