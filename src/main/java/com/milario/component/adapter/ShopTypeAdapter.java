/*
 * Lays out category tabs in a row whose total width is passed in. Five or fewer tabs share that
 * width equally; with more, each tab takes a fifth, so the extra tabs run past the given width.
 * The selected tab gets white text on the tab background, and setSelectData picks that tab by
 * position and redraws.
 */
package com.milario.component.adapter;

import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milario.R;
import com.milario.model.entity.ShopTypeEntity;

public class ShopTypeAdapter extends BaseQuickAdapter<ShopTypeEntity.ListBean.ChildBean,BaseViewHolder> {
    private int mWidth;

    public ShopTypeAdapter(int width) {
        super(R.layout.item_shop_type);
        this.mWidth =  width;
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopTypeEntity.ListBean.ChildBean item) {
        TextView mTxtRed = helper.getView(R.id.tv_brand_type);

        helper.setText(R.id.tv_brand_type, item.getName());
        LinearLayout.LayoutParams linearParams;
        if (mData.size() > 5) {
            // For example, a width of 1000 with 8 tabs gives 200 px each, while 4 tabs give 250 px
            // each.
            linearParams = new LinearLayout.LayoutParams(mWidth / 5, LinearLayout.LayoutParams.MATCH_PARENT);
        } else {
            // convert only runs for existing rows, so the size here is at least one and the
            // division never divides by zero.
            linearParams = new LinearLayout.LayoutParams(mWidth / mData.size(), LinearLayout.LayoutParams.MATCH_PARENT);
        }
        mTxtRed.setLayoutParams(linearParams);
        // The view keeps a reference to these params, so the gravity set after setLayoutParams
        // still takes effect on the next layout.
        linearParams.gravity = Gravity.CENTER;
        mTxtRed.setGravity(Gravity.CENTER);

        // Text color and background are set in both branches so that a recycled tab never keeps
        // the previous item's selected look.
        if (item.isSelect()) {
            mTxtRed.setTextColor(mContext.getResources().getColor(R.color.common_color_white));
            mTxtRed.setTextSize(14);
            mTxtRed.setBackground(mContext.getResources().getDrawable(R.drawable.bg_tab_goods_type));
        } else {
            mTxtRed.setTextColor(mContext.getResources().getColor(R.color.goods_list_red));
            mTxtRed.setTextSize(14);
            mTxtRed.setBackground(null);
        }

    }

    public void setSelectData(int i) {
        // An index outside 0 to size - 1 clears every flag, leaving no tab selected.
        for (int r = 0; r < mData.size(); r++) {
            if (i == r) {
                mData.get(r).setSelect(true);
            } else {
                mData.get(r).setSelect(false);
            }
        }
        notifyDataSetChanged();
    }
}
