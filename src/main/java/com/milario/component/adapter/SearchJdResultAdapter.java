/*
 * Binds JD product search results in one of two layouts, view types 1 and 2. Both types are filled
 * by initDataView, so only the layout XML differs and both layouts must contain the same view ids.
 * setRefreshUpData sets every item to one type and redraws the whole list, which switches all rows
 * to the other layout at once. Binding hides the brand, title, original price and sales count when
 * their values are empty or zero.
 */
package com.milario.component.adapter;

import android.graphics.Paint;
import android.text.Html;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milario.HImageLoader;
import com.milario.R;
import com.milario.model.entity.JDGoodsEntity;
import com.milario.utils.DecimalFormatUtils;
import com.milario.utils.SpannableStringUtils;
import com.squareup.picasso.Picasso;

import java.util.List;

public class SearchJdResultAdapter extends BaseMultiItemQuickAdapter<JDGoodsEntity, BaseViewHolder> {

    private int itemWidth;

    public SearchJdResultAdapter(List<JDGoodsEntity> searchJdGoodsEntity, int itemWidth) {
        super(searchJdGoodsEntity);
        this.itemWidth = itemWidth;
        // Type 1 uses the search layout and type 2 the plain vertical layout. Each item's own type
        // selects the layout.
        addItemType(1, R.layout.item_jg_goods_vertical_search);
        addItemType(2, R.layout.item_jg_goods_vertical);
    }


    @Override
    protected void convert(BaseViewHolder helper, JDGoodsEntity item) {
        switch (helper.getItemViewType()) {
            case 2:
                initDataView(helper, item);
                break;
            case 1:
                initDataView(helper, item);
                break;
        }
    }

    private void initDataView(BaseViewHolder helper, JDGoodsEntity item) {
        ImageView iv_good_img = helper.getView(R.id.iv_jd_good_img);
        // If HImageLoader throws, Picasso puts the img_err_sqare image into the view as error and
        // placeholder, so the row still shows an image.
        try {
            HImageLoader.loadImage(mContext, item.imagePath
                    , iv_good_img, "");
        }catch (Exception e){
            Picasso.with(mContext).load(R.mipmap.img_err_sqare).error(R.mipmap.img_err_sqare).placeholder(R.mipmap.img_err_sqare).into(iv_good_img);
        }

        if (TextUtils.isEmpty(item.brandName)) {
            helper.setGone(R.id.tv_jd_good_manufacturer,false);
        } else {
            helper.setGone(R.id.tv_jd_good_manufacturer,true);
            helper.setText(R.id.tv_jd_good_manufacturer, item.brandName + "");
        }
        if (TextUtils.isEmpty(item.prodName)) {
            helper.setGone(R.id.tv_jd_good_title,false);
        } else {
            helper.setGone(R.id.tv_jd_good_title,true);
            helper.setText(R.id.tv_jd_good_title, item.prodName + "");
        }

        // The formatted sale price goes into money_head2, and the money_head text is appended
        // after it by the SpannableStringUtils builder.
        helper.setText(R.id.tv_jd_good_price, SpannableStringUtils.getBuilder(mContext.getString(R.string.money_head2, DecimalFormatUtils.formatMoney(item.salePrice)))
                .append(mContext.getString(R.string.money_head)).create());

        TextView textViewPrice = helper.getView(R.id.item_home_price);
        // The strike-through flag is combined with the paint's current flags, so the other paint
        // settings are kept.
        textViewPrice.getPaint().setFlags(textViewPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //加中划线
        // The item_home_money resource is formatted and then passed through Html.fromHtml, so any
        // markup it contains is rendered.
        helper.setText(R.id.item_home_price, Html.fromHtml(String.format(mContext.getString(R.string.item_home_money), DecimalFormatUtils.formatMoney(item.originalPrice))));

        // The original price is hidden when it is empty or formats to "0.00".
        if (!TextUtils.isEmpty(item.originalPrice) && !"0.00".equals(DecimalFormatUtils.formatMoney(item.originalPrice))) {
            helper.setGone(R.id.item_home_price,true);
        } else {
            helper.setGone(R.id.item_home_price,false);
        }

        // A sale count of 0 hides the label. Otherwise it shows the count followed by "人付款", for
        // example "12人付款".
        if (item.saleNum == 0) {
            helper.setGone(R.id.item_jd_home_count,false);
        } else {
            helper.setGone(R.id.item_jd_home_count,true);
            helper.setText(R.id.item_jd_home_count, item.saleNum + "人付款");
        }

    }

    /**
     * path is the view type to apply to every item. notifyDataSetChanged is needed because every
     * visible row may have to rebind with a different layout.
     */
    public void setRefreshUpData(int path) {
        for (int j = 0; j < mData.size(); j++) {
            mData.get(j).setItemType(path);
        }
        notifyDataSetChanged();
    }
}
