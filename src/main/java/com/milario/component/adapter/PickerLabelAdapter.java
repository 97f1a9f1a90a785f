/*
 * Shows spec option labels for a goods picker: the selected label in red on the selected
 * background, the others in grey on the default one. The selection lives in each item's select
 * flag, and setSelectItem sets those flags and redraws.
 */
package com.milario.component.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milario.R;
import com.milario.model.entity.GoodsPickerEntity;

/**
 *商品详情界面的 尺寸  adapter
 *
 */
public class PickerLabelAdapter extends BaseQuickAdapter<GoodsPickerEntity.ListBean.SpecsBean.ItemsBean,BaseViewHolder> {



    /**
     * 方法描述：构造函数
     *
     * @param context 上下文
     */
    public PickerLabelAdapter(Context context) {
        super(R.layout.item_picker_label);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsPickerEntity.ListBean.SpecsBean.ItemsBean item) {
        TextView textView = helper.getView(R.id.tv_lable);

        // String.valueOf turns a null title into the text "null" instead of throwing.
        textView.setText(String.valueOf(item.getTitle()));

        // Colors and background are set in both branches so that a recycled view never keeps the
        // previous item's look.
        if (item.isSelect()) {
            textView.setTextColor(mContext.getResources().getColor(R.color.common_color_red));
            textView.setBackgroundResource(R.drawable.bg_picker_label_back);
        } else {
            textView.setTextColor(mContext.getResources().getColor(R.color.integral_grey_shore));
            textView.setBackgroundResource(R.drawable.bg_defu_picker_label_back);
        }
    }

    /**
     * 设置列表选中项
     * p 选中位置
     */
    public void setSelectItem(int p) {
        // For example, p = 1 with three items gives false, true, false; a p outside 0 to size - 1
        // clears every flag.
        for (int i = 0; i < mData.size(); i++) {
            if (p == i) {
                mData.get(i).setSelect(true);
            } else {
                mData.get(i).setSelect(false);
            }
        }
        notifyDataSetChanged();
    }

}
