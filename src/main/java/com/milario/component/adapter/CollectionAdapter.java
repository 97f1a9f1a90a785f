/*
 * Binds each CollectionEntity to a row with a thumbnail, a title, a subtitle, a price prefixed
 * with the yuan sign, and a delete control.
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

public class CollectionAdapter extends BaseQuickAdapter<CollectionEntity, BaseViewHolder> {

    public CollectionAdapter(Context mContext,List<CollectionEntity> list) {
        super(R.layout.item_collection,list);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, CollectionEntity item) {
        ImageView mImgCollection = helper.getView(R.id.item_collection_img);
        HImageLoader.loadImage(mContext,item.thumb,mImgCollection,"200");

        //设置数据
        helper.setText(R.id.item_collection_name,item.title)
                .setText(R.id.item_collection_content,item.subtitle)
                .setText(R.id.item_collection_price,"¥"+item.marketprice);

        //设置点击事件
        helper.getView(R.id.item_collection_delete).setTag(item.id);
        // The entry id is stored as the delete view's tag first, so the child-click handler can
        // read from the view itself which entry to remove.
        helper.addOnClickListener(R.id.item_collection_delete);
    }
}
