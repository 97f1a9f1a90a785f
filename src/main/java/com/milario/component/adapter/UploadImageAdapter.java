/*
 * Shows a grid of upload thumbnails from a list of strings. Each string is either a drawable id
 * for the add tile or an image path. Delete taps are reported to the caller by position through
 * OnClickDeleteImgListener.
 */
package com.milario.component.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milario.HImageLoader;
import com.milario.R;
import com.milario.common.tools.ScreenUtil;

import java.util.List;

public class UploadImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    int width;
    OnClickDeleteImgListener listener;
    public UploadImageAdapter(Context mContext, List<String> data, OnClickDeleteImgListener listener) {
        super(R.layout.item_upload_img,data);
        this.mContext=mContext;
        this.listener=listener;
        // The screen width minus the mar_pad_len_112px dimension, split four ways, gives a square
        // tile size so that four tiles fill a row.
        width = (ScreenUtil.getScreenWidthPix(mContext)-(int)mContext.getResources().getDimension(R.dimen.mar_pad_len_112px))/4;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

        ImageView imageView = helper.getView(R.id.item_upload_image);
        imageView.setLayoutParams(new RelativeLayout.LayoutParams(width,width));
        View delete=helper.getView(R.id.delete);
        // The position is read at bind time, so the listener gets the index the row had when it
        // was last bound.
        int position=helper.getAdapterPosition();
        // A numeric string is treated as a drawable resource id (the add tile, which reads 添加图片)
        // and shown without a delete button.
        // Anything else fails to parse and loads as a path or URL that can be deleted.
        try{
            int resID=Integer.parseInt(item);
            HImageLoader.loadImage(mContext,resID,imageView);
            delete.setVisibility(View.GONE);
            helper.setGone(R.id.item_upload_add, true);
        }catch (Exception e){
            HImageLoader.loadImage(mContext,item,imageView);
            delete.setVisibility(View.VISIBLE);
            helper.setGone(R.id.item_upload_add, false);
        }
        delete.setOnClickListener(v -> {
            // With a null listener, delete taps do nothing.
            if (listener!=null)
                listener.deleteImg(position);
        });
    }


    /**
     * Receives the adapter position of the tile whose delete button was tapped.
     */
    public interface OnClickDeleteImgListener {
        void deleteImg(int position);
    }
}
