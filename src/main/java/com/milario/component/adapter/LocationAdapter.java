/*
 * Lists PoiItem search results, each row showing the POI title and snippet. The row at adapter
 * position 0 is marked as the chosen location with the checked icon and a red title; every other
 * row gets the normal icon and a black title.
 */
package com.milario.component.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.services.core.PoiItem;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milario.R;

import java.util.List;

public class LocationAdapter extends BaseQuickAdapter<PoiItem, BaseViewHolder> {
    public LocationAdapter(Context context, List<PoiItem> list) {
        super(R.layout.item_location, list);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, PoiItem item) {
        StringBuffer str = new StringBuffer().append(item.getProvinceName()).append(item.getCityName()).append(item.getAdName());
        helper.setText(R.id.item_location_title, item.getTitle())
                .setText(R.id.item_location_sub_title, item.getSnippet());
        int dp = helper.getAdapterPosition();
        ImageView imageView = helper.getView(R.id.item_location_img);
        TextView titleTv = helper.getView(R.id.item_location_title);
        // Both branches set icon and colour so a recycled row that was once first does not stay
        // highlighted; a row with no adapter position (-1) takes the else branch.
        if (dp == 0) {
            Glide.with(mContext).load(R.mipmap.icon_location_checked)
                    .into(imageView);
            titleTv.setTextColor(mContext.getResources().getColor(R.color.common_color_red));
        } else {
            Glide.with(mContext).load(R.mipmap.icon_location_normal)
                    .into(imageView);
            titleTv.setTextColor(mContext.getResources().getColor(R.color.common_color_black));
        }
    }
}
