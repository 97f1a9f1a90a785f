/*
 * Binds each ToolEntity to a tile whose width the caller sets. Each tile shows the entity's name
 * and loads its res image through HImageLoader.loadHeadImage.
 */
package com.milario.component.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milario.HImageLoader;
import com.milario.R;
import com.milario.model.entity.ToolEntity;

public class ToolsAdapter extends BaseQuickAdapter<ToolEntity, BaseViewHolder> {


    int width;
    public ToolsAdapter(Context mContext, int width) {
        super(R.layout.item_tools_position);
        this.mContext=mContext;
        this.width=width;
    }

    @Override
    protected void convert(BaseViewHolder helper, ToolEntity item) {
        // The width comes from the constructor, so every tile is equally wide while its height
        // wraps the content.
        helper.getView(R.id.ll_tool).setLayoutParams(new LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
        // String.valueOf turns a null name into the text "null" instead of failing.
        helper.setText(R.id.vp_title, String.valueOf(item.name));
        ImageView imageView=helper.getView(R.id.vp_image);

        HImageLoader.loadHeadImage(mContext,item.res, imageView);
    }
}
