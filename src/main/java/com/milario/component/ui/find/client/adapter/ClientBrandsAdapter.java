/*
 * Renders a sectioned car-brand list with three row kinds: section titles, single brands with a
 * logo, and one row holding a nested five-column grid of hot brands. A tap on a hot brand goes to
 * the OnClickHotListener given at construction, with the brand name and image URL.
 * getSrcollPosition maps a title or brand name to its row index, for example to scroll to a
 * section.
 */
package com.milario.component.ui.find.client.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milario.HImageLoader;
import com.milario.R;
import com.milario.component.ui.find.client.model.entity.ClientBrandsEntity;
import com.milario.component.ui.find.client.model.entity.ClientCarBrandEntity;
import com.milario.utils.FixValues;

import java.util.List;

public class ClientBrandsAdapter extends BaseMultiItemQuickAdapter<ClientBrandsEntity, BaseViewHolder> {

    OnClickHotListener listener;

    public ClientBrandsAdapter(Context mContext, List<ClientBrandsEntity> data , OnClickHotListener listener) {
        super(data);
        this.listener = listener;
        this.mContext = mContext;
        // 1: title, 2: brand name, 3: hot brands
        addItemType(1, R.layout.item_client_brands_title);
        addItemType(2, R.layout.item_client_brands_name);
        addItemType(3, R.layout.item_client_brands_name_hot);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClientBrandsEntity item) {
        if (item.itemType == 1) {
            helper.setText(R.id.tv_title, item.cm_brand);
        } else if (item.itemType == 3) {
            // A new grid manager and ClientHotBrandsAdapter are built each time this row is bound,
            // and the click handler is attached before item.hot is loaded into it.
            RecyclerView listView = helper.getView(R.id.rv_hot_brands);
            GridLayoutManager manager = new GridLayoutManager(mContext,5);
            manager.setOrientation(RecyclerView.VERTICAL);
            listView.setLayoutManager(manager);
            ClientHotBrandsAdapter adapter = new ClientHotBrandsAdapter();
            listView.setAdapter(adapter);
            adapter.setOnItemClickListener((adapter1, view, position) -> {
                ClientCarBrandEntity.ListBean.DataBean entity = adapter.getItem(position);
                // The listener may be null, and then taps on hot brands do nothing.
                if (listener!=null){
                    listener.onClickHot(entity.cm_brand,entity.cm_brand_image_url);
                }
            });
            adapter.setNewData(item.hot);
        } else {
            helper.setText(R.id.tv_title, item.cm_brand);
            ImageView itemView = helper.getView(R.id.item_client_brands_img);
            HImageLoader.loadImage(mContext, FixValues.fixClientCarImgPath(item.cm_brand_image_url), itemView);
        }
    }

    /**
     * Linear scan that returns the first row whose cm_brand equals name, or -1 if none does;
     * TextUtils.equals treats two nulls as equal, so a null name matches the first row with a null
     * cm_brand.
     */
    public int getSrcollPosition(String name){
        int position = -1;
        for (int i =0; i<mData.size(); i++){
            if (TextUtils.equals(name, mData.get(i).cm_brand)){
                position = i;
                break;
            }
        }

        return position;
    }

    public interface OnClickHotListener{
        void onClickHot(String name,String img_url);
    }
}
