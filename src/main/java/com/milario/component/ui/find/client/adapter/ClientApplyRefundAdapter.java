/*
 * Binds VideoTagEntity rows into item_client_apply_refund, showing each title and a checked icon
 * on the row whose adapter position equals the stored position and an unchecked icon on every
 * other row. setPosition only stores the index and does not redraw, so the icons change on the
 * next rebind.
 */
package com.milario.component.ui.find.client.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milario.HImageLoader;
import com.milario.R;
import com.milario.model.entity.VideoTagEntity;

import java.util.List;

/**
 * 申请退款
 */
public class ClientApplyRefundAdapter extends BaseQuickAdapter<VideoTagEntity, BaseViewHolder> {

    /**
     * Index of the selected row; it starts at 0, so the first row shows as checked until
     * setPosition is called.
     */
    int position = 0;

    public void setPosition(int position) {
        this.position = position;
    }

    public ClientApplyRefundAdapter(List<VideoTagEntity> videoEntities) {
        super(R.layout.item_client_apply_refund, videoEntities);
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoTagEntity item) {
        helper.setText(R.id.item_client_apply_refund_txt, item.title);
        ImageView imageView = helper.getView(R.id.iv_pay_type);



        if (helper.getAdapterPosition()==position){
            HImageLoader.loadImage(mContext, R.drawable.icon_client_pay_type,imageView);


        }else{
            HImageLoader.loadImage(mContext, R.drawable.icon_client_pay_type_un,imageView);


        }


    }
}
