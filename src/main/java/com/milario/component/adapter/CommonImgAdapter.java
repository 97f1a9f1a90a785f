/*
 * Shows ImagesEntity items as square thumbnails three to a row, with a video marker on entries
 * that are not images. The square side is computed once in the constructor from the screen width
 * and reused for every row.
 */
package com.milario.component.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milario.HImageLoader;
import com.milario.R;
import com.milario.common.tools.ScreenUtil;
import com.milario.model.entity.ImagesEntity;

import java.util.List;

/**
 * @Description: CommonImgAdapter
 */


public class CommonImgAdapter extends BaseQuickAdapter<ImagesEntity, BaseViewHolder> {



    int width;

    /**
     * 方法描述：构造函数
     *
     * @param context 上下文
     * @param list    图片列表
     */
    public CommonImgAdapter(Context context, List<ImagesEntity> list) {
        super(R.layout.item_common_img, list);
        this.mContext = context;
        // Three columns share the screen width less 32 dp. For example, if the screen is 1080 px
        // and dip2px gives 96 px, the side is (1080 - 96) / 3 = 328 px; integer division drops any
        // remainder.
        width = (ScreenUtil.getScreenWidthPix(mContext) - ScreenUtil.dip2px(mContext, 32)) / 3;
    }


    @Override
    protected void convert(BaseViewHolder helper, ImagesEntity item) {
        ImageView imageView = helper.getView(R.id.item_grida_image);
        // New RelativeLayout params are set on every bind, so a recycled view always gets the same
        // square size.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, width);
        imageView.setLayoutParams(layoutParams);
        // setGone(id, false) hides the marker, so images show none and videos show the marker.
        if (item.isimg) {
            helper.setGone(R.id.item_video_flag,false);
        } else {
            helper.setGone(R.id.item_video_flag,true);
        }
        HImageLoader.loadImage(mContext,item.img,imageView);


    }

}
