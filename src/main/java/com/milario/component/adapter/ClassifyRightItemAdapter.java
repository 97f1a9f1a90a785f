/*
 * Binds each GoodsBean to a grid cell that shows a square thumbnail and the item's name.
 */
package com.milario.component.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milario.HImageLoader;
import com.milario.R;
import com.milario.model.entity.ClassifyEntity;

public class ClassifyRightItemAdapter extends BaseQuickAdapter<ClassifyEntity.CategoryBean.ChildBeanX.GoodsBeanX.ChildBean.GoodsBean, BaseViewHolder> {
    /**
     * Width given by the caller; each image uses a third of it per side.
     */
    private int itemWidth;
    public ClassifyRightItemAdapter(Context mContext, int itemWidth) {
        super(R.layout.item_right_item);
        this.mContext = mContext;
        this.itemWidth=itemWidth;
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassifyEntity.CategoryBean.ChildBeanX.GoodsBeanX.ChildBean.GoodsBean item) {
        ImageView img=helper.getView(R.id.item_right_iv);
        // Each side is a third of itemWidth by integer division, so an itemWidth of 1000 gives
        // squares of 333 pixels.
        img.setLayoutParams(new LinearLayout.LayoutParams(itemWidth/3,itemWidth/3));
        HImageLoader.loadImage(mContext,item.getThumb(),img,"300");
        helper.setText(R.id.item_right_tv, item.getName());

    }
}
