/*
 * Binds the goods inside one discount suit: image, title, an option selector text and a divider
 * between rows. The selector's text, visibility and hint colour come from the item's picker state
 * and its hasoption flag. Taps on the selector go to the adapter's child-click callback, which
 * DiscountSuitAdapterAdapter listens to.
 */
package com.milario.component.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milario.HImageLoader;
import com.milario.R;
import com.milario.model.bean.DiscountSuitBean;
import com.squareup.picasso.Picasso;

import java.util.List;

public class DiscountItemAdapter extends BaseQuickAdapter<DiscountSuitBean.GoodsBean, BaseViewHolder> {
    public DiscountItemAdapter(Context mContext, @Nullable List data) {
        super(R.layout.item_discount_suit_item, data);
        this.mContext = mContext;
    }




    @Override
    protected void convert(BaseViewHolder helper, DiscountSuitBean.GoodsBean item) {

        // Hides the divider on the last row only; with three goods, position 2 equals mData.size()
        // - 1.
        if (helper.getAdapterPosition() == (mData.size()-1)){
            helper.setGone(R.id.item_discount_suit_line,false);
        }else {
            helper.setGone(R.id.item_discount_suit_line,true);
        }
        ImageView iv_url = helper.getView(R.id.iv_good_img);
        // An empty or null thumb falls back to the local img_err_sqare image through Picasso.
        if (TextUtils.isEmpty(item.getThumb())){
            Picasso.with(mContext)
                    .load(R.mipmap.img_err_sqare)
                    .into(iv_url);
        }else {
            HImageLoader.loadImageWithCorner(mContext, item.getThumb(), iv_url);
        }

        if (TextUtils.isEmpty(item.getTitle())){
            helper.setGone(R.id.item_discount_suit_title,false);
        }else {
            helper.setGone(R.id.item_discount_suit_title,true);
            helper.setText(R.id.item_discount_suit_title,item.getTitle());
        }

        // The text is the chosen option's title only when a picker entity exists and reports a
        // selection; otherwise it is empty, so the hint shows.
        if (item.getSelectPickerEntity()!=null&&item.getSelectPickerEntity().isSelectPicker()){
            helper.setText(R.id.item_discount_suit_type,item.getSelectPickerEntity().getOptionsBeanX().getTitle());
        }else {
            helper.setText(R.id.item_discount_suit_type,"");
        }
        // The selector is visible only for goods whose hasoption equals "1".
        if ("1".equals(item.getHasoption())){
            helper.setGone(R.id.item_discount_suit_type,true);
        }else {
            helper.setGone(R.id.item_discount_suit_type,false);
        }
        TextView textView = helper.getView(R.id.item_discount_suit_type);
        // Hint colour follows item.isSelectPicker() rather than the picker entity's flag: red when
        // true, grey otherwise.
        if (item.isSelectPicker()){
            textView.setHintTextColor(mContext.getResources().getColor(R.color.goods_list_red));
        }else {
            textView.setHintTextColor(mContext.getResources().getColor(R.color.integral_grey_white));
        }
        helper.addOnClickListener(R.id.item_discount_suit_type);
    }



}
