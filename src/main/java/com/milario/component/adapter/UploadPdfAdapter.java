/*
 * Shows PDFFileInfo entries as square file tiles, each with its name and a delete button, plus one
 * special add tile. Delete taps go back through OnClickDeletePdfListener with the tapped position.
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
import com.milario.model.bean.PDFFileInfo;

import java.util.List;

public class UploadPdfAdapter extends BaseQuickAdapter<PDFFileInfo, BaseViewHolder> {

    int width;
    OnClickDeletePdfListener listener;
    public UploadPdfAdapter(Context mContext, List<PDFFileInfo> data, OnClickDeletePdfListener listener) {
        super(R.layout.item_upload_pdf,data);
        this.mContext=mContext;
        this.listener=listener;
        // The screen width less the mar_pad_len_112px dimension, divided by four, gives the tile
        // size. If that dimension resolves to 112px on a 1080px screen, the tiles are (1080-112)/4
        // = 242px square.
        width = (ScreenUtil.getScreenWidthPix(mContext)-(int)mContext.getResources().getDimension(R.dimen.mar_pad_len_112px))/4;
    }

    @Override
    protected void convert(BaseViewHolder helper, PDFFileInfo item) {

        ImageView imageView = helper.getView(R.id.item_upload_image);
        imageView.setLayoutParams(new RelativeLayout.LayoutParams(width,width));
        View delete=helper.getView(R.id.delete);
        // Captured when the row binds; the delete callback reports this value, not a position
        // looked up at tap time.
        int position=helper.getAdapterPosition();
        // A file named "hsyx" in any letter case is a special tile. It shows the wenjianshangchuan
        // icon, which reads 添加文件, with no delete button and no title. Every other entry shows the
        // pdf icon, its file name and a delete button.
        if("hsyx".equalsIgnoreCase(item.getFileName())){
            HImageLoader.loadImage(mContext,R.mipmap.wenjianshangchuan,imageView);
            delete.setVisibility(View.GONE);
            helper.setGone(R.id.item_upload_add, true);
            // The title must be cleared because rows are recycled, and the view may still hold a
            // previous file's name.
            helper.setText(R.id.item_upload_image_title, "");
        }else{
            HImageLoader.loadImage(mContext,R.mipmap.pdf,imageView);
            delete.setVisibility(View.VISIBLE);
            helper.setGone(R.id.item_upload_add, false);
            helper.setText(R.id.item_upload_image_title,item.getFileName());
        }
        delete.setOnClickListener(v -> {
            // Without a listener, the delete button does nothing.
            if (listener!=null)
                listener.deletePdf(position);
        });
    }


    /**
     * Receives the adapter position of the tile whose delete button was tapped.
     */
    public interface OnClickDeletePdfListener {
        void deletePdf(int position);
    }
}
