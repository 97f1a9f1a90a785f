/*
 * Binds a brand picker with three row types: a block of popular brands (3), letter titles (1) and
 * brand rows (2). The popular block nests a five-column grid of FactoryHotBrandsAdapter, and taps
 * in it go to the OnClickHotListener passed to the constructor. getSrcollPosition finds a row
 * index by exact brandname.
 */
package com.milario.component.ui.mine.fix.factorie.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milario.HImageLoader;
import com.milario.R;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieBrandsEntity;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieCarBrandEntity;
import com.milario.utils.FixValues;

import java.util.List;

public class FactorieBrandsAdapter extends BaseMultiItemQuickAdapter<FactorieBrandsEntity, BaseViewHolder> {
    /**
     * The listener can be null. Taps on popular brands are then ignored.
     */
    OnClickHotListener listener;
    public FactorieBrandsAdapter(List<FactorieBrandsEntity> data, OnClickHotListener listener) {
        super(data);
        this.listener=listener;
        addItemType(3, R.layout.item_client_brands_name_hot);
        addItemType(1, R.layout.item_factorie_brands_title);
        addItemType(2, R.layout.item_factorie_brands_name);
    }

    @Override
    protected void convert(BaseViewHolder helper, FactorieBrandsEntity item) {
        if (item.itemType==1) {
            //标题
            helper.setText(R.id.tv_title, item.brandname);
        }else if (item.itemType==3){
            //人气品牌
            RecyclerView hot_brand = helper.getView(R.id.rv_hot_brands);
            // A new grid layout manager and child adapter are created on each bind of the popular
            // block. The click listener is set before item.hot is loaded.
            GridLayoutManager hotLayoutManager = new GridLayoutManager(mContext, 5);
            hotLayoutManager.setOrientation(RecyclerView.VERTICAL);
            hot_brand.setLayoutManager(hotLayoutManager);
            FactoryHotBrandsAdapter mHotAdapter = new FactoryHotBrandsAdapter();
            hot_brand.setAdapter(mHotAdapter);
            /**
             * 人气item点击
             */
            mHotAdapter.setOnItemClickListener((adapter, view, position) -> {
                // The position reported is the index inside the nested grid, not the row's
                // position in this list.
                FactorieCarBrandEntity.ListBean.DataBean dataBean=mHotAdapter.getItem(position);
                if(listener!=null){
                    listener.onClickHot(position,dataBean);
                }
            });
            mHotAdapter.setNewData(item.hot);

        }else {
            helper.setText(R.id.tv_title, item.brandname);
            ImageView imageView=helper.getView(R.id.item_client_brands_img);
            // The brand logo path comes from the entity's qiniu field and passes through
            // FixValues.fixClientImgPath.
            HImageLoader.loadImage(mContext, FixValues.fixClientImgPath(item.qiniu), imageView);
        }
    }
    /**
     * Returns the first index whose brandname equals str exactly, or -1 if none does. Title rows
     * carry a brandname too, so a letter title can be found this way.
     */
    public int getSrcollPosition(String str) {
        int position = -1;
        for (int i = 0; i < getData().size(); i++) {
            if (TextUtils.equals(str,getData().get(i).brandname)) {
                position = i;
                return position;
            }
        }
        return position;
    }
    public interface OnClickHotListener{
        void onClickHot(int position ,FactorieCarBrandEntity.ListBean.DataBean dataBean);
    }
}
