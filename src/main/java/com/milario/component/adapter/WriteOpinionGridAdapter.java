/*
 * Binds a list of strings to grid cells. Each cell shows either a bundled image resource or a
 * local image file, and delete taps are passed back through OnClickDeleteListener. Every cell's
 * image fills the parent's width and takes its height from the width value given to the
 * constructor.
 */
package com.milario.component.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milario.R;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.List;

public class WriteOpinionGridAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Used as the image height in pixels for every cell, so a square cell needs the column width
     * passed in.
     */
    int width;
    OnClickDeleteListener listener;

    public WriteOpinionGridAdapter(Context mContext, int width, List<String> data, OnClickDeleteListener listener) {
        super(R.layout.item_write_opinion, data);
        this.mContext = mContext;
        this.listener = listener;
        this.width = width;
    }

    public interface OnClickDeleteListener {
        void delete(int position);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView iv = helper.getView(R.id.item_grida_image);
        iv.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, width));
        View delete = helper.getView(R.id.delete);
        // Captured when the cell is bound, so the delete callback reports the position the cell
        // had at its last bind.
        final int position = helper.getAdapterPosition();
        // An item that parses as an integer loads as a resource (the add tile, which reads 添加照片)
        // with no delete button. Anything else throws here and loads as a file with delete shown.
        try {
            //本地资源
            int resId = Integer.parseInt(item);
            Picasso.with(mContext).load(resId).config(Bitmap.Config.RGB_565).into(iv);
            delete.setVisibility(View.GONE);
            helper.setGone(R.id.item_grida_add, true);
        } catch (Exception e) {
            // A non-numeric string is loaded as a file path. RGB_565 uses two bytes per pixel
            // instead of four.
            Picasso.with(mContext).load(new File(item)).config(Bitmap.Config.RGB_565).into(iv);
            delete.setVisibility(View.VISIBLE);
            helper.setGone(R.id.item_grida_add, false);
        }
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener set, tapping delete does nothing.
                if (listener != null) {
                    listener.delete(position);
                }
            }
        });
    }
}
