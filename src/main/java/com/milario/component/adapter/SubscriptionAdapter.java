/*
 * Binds subscription rows from a caller-supplied list, each showing a brand image, name and
 * remark. The status view reports child clicks so the owner can react to taps on it.
 */
package com.milario.component.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milario.HImageLoader;
import com.milario.R;
import com.milario.model.entity.CollectionEntity;

import java.util.List;

/**
 * className: SubscriptionAdapter
 * description: 订阅管理适配器
 */
public class SubscriptionAdapter extends BaseQuickAdapter<CollectionEntity, BaseViewHolder> {
    public SubscriptionAdapter(Context mContext, List<CollectionEntity> list) {
        super(R.layout.item_sbuscription, list);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, CollectionEntity item) {
        HImageLoader.loadHeadImage(mContext, item.brand_img, (ImageView) helper.getView(R.id.item_sub_logo));
        helper.setText(R.id.item_sub_title, item.brand_name).setText(R.id.item_sub_desc, item.remark);
        // The tap is delivered through the adapter's child click listener together with this row's
        // position.
        helper.addOnClickListener(R.id.item_sub_status);

    }
}
