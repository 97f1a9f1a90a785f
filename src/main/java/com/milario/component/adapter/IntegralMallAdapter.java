/*
 * Grid adapter for the points mall. On each bind it sizes the picture to imageWidth by imageWidth,
 * loads the thumbnail, and writes the title and a line combining the credit and the money from a
 * formatted string resource.
 */
package com.milario.component.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milario.HImageLoader;
import com.milario.R;
import com.milario.model.entity.IntegralMallList;

/**
 * Points-mall goods in a grid: square picture of the given width, title, points and money to pay.
 */
public class IntegralMallAdapter extends BaseQuickAdapter<IntegralMallList.ListBean, BaseViewHolder> {

    /**
     * Side length in pixels of the square picture; it is final, so it cannot change after
     * construction.
     */
    private final int imageWidth;

    public IntegralMallAdapter(Context context, int imageWidth) {
        super(R.layout.item_integral_mall);
        this.mContext = context;
        this.imageWidth = imageWidth;
    }

    @Override
    protected void convert(BaseViewHolder helper, IntegralMallList.ListBean item) {
        ImageView image = helper.getView(R.id.iv_good_img);
        // Width and height are both set, so the picture is square whatever the layout file
        // declares.
        ViewGroup.LayoutParams params = image.getLayoutParams();
        params.width = imageWidth;
        params.height = imageWidth;
        image.setLayoutParams(params);
        HImageLoader.loadImage(mContext, item.getThumb(), image, "");
        helper.setText(R.id.tv_good_title, item.getTitle());
        // Credit and money fill the format arguments of integral_price in that order. Swapping
        // them would show each value in the other's place.
        helper.setText(R.id.tv_integral, mContext.getString(R.string.integral_price, item.getCredit(), item.getMoney()));
    }
}
