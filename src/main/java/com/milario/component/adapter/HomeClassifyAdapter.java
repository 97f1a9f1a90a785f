/*
 * Adapter for the home category shortcut grid. Each tile shows a category's picture and name. The
 * one tile whose id is "hsyx" instead shows a local "more" icon and a fixed label. Both branches
 * set the image and the text, so a reused tile never keeps the previous tile's content.
 */
package com.milario.component.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milario.HImageLoader;
import com.milario.R;
import com.milario.model.entity.ClassifyEntity;

/**
 * Shortcut tile of the home category grid: the category's picture and name. The tile with id
 * "hsyx" is the trailing "more" tile.
 */
public class HomeClassifyAdapter extends BaseQuickAdapter<ClassifyEntity.CategoryBean.ChildBeanX.GoodsBeanX.ChildBean.GoodsBean, BaseViewHolder> {

    public HomeClassifyAdapter(Context mContext) {
        super(R.layout.item_home_classify);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassifyEntity.CategoryBean.ChildBeanX.GoodsBeanX.ChildBean.GoodsBean item) {
        ImageView imageView = helper.getView(R.id.item_home_classify_iv);
        // The comparison ignores case, so an id of "HSYX" also selects the "more" tile. The id is
        // compared on the literal, so a null id falls to the else branch instead of throwing.
        if ("hsyx".equalsIgnoreCase(item.getId())) {
            imageView.setImageResource(R.drawable.icon_home_classify_more);
            helper.setText(R.id.item_home_classify_tv, "更多");
        } else {
            // Category pictures go through loadHeadImage, not the loadImage used for goods
            // pictures.
            HImageLoader.loadHeadImage(mContext, item.getThumb(), imageView);
            helper.setText(R.id.item_home_classify_tv, item.getName());
        }
    }
}
