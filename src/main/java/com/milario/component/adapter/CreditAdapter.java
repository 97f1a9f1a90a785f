/*
 * Binds each CreditEntity to a row with a product name, a logo, and an apply control whose taps
 * are reported as child clicks.
 */
package com.milario.component.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milario.R;
import com.milario.model.entity.CreditEntity;

import java.util.List;

public class CreditAdapter extends BaseQuickAdapter<CreditEntity, BaseViewHolder> {


    public CreditAdapter(Context mContext, List<CreditEntity> list) {
        super(R.layout.item_credit,list);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, CreditEntity item) {
        helper.addOnClickListener(R.id.item_credit_apply)
                .setText(R.id.item_credit_bank_name, item.getProductName());
        ImageView icon = helper.getView(R.id.item_credit_img);
        // Glide shows the placeholder while the logo loads and the error image if loading fails.
        // RGB_565 decoding uses two bytes per pixel instead of four, which cuts memory.
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.icon_image_default)
                .error(R.mipmap.load_error)
                .format(DecodeFormat.PREFER_RGB_565);
        Glide.with(mContext).load(item.getLogo()).apply(options).into(icon);
    }
}
