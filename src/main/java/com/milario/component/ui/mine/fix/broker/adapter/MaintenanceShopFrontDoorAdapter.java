/*
 * Lists shop front door photos together with an add entry. Entries with isAdd set are photos,
 * loaded from the broker image base URL with rounded corners, while any other entry shows an add
 * label carrying the current photo count. showInfo decides whether photo rows offer a delete icon,
 * and getDataList hands back only the photo entries.
 */
package com.milario.component.ui.mine.fix.broker.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milario.HImageLoader;
import com.milario.R;
import com.milario.common.net.NetUtils;
import com.milario.component.ui.mine.fix.broker.model.entity.BrokerShopFrontDoorEntity;

import java.util.ArrayList;
import java.util.List;

public class MaintenanceShopFrontDoorAdapter extends BaseQuickAdapter<BrokerShopFrontDoorEntity,BaseViewHolder> {
    public int showInfo = 0;
    public MaintenanceShopFrontDoorAdapter(){
        super(R.layout.item_fctorie_shop_front_door);
    }
    @Override
    protected void convert(BaseViewHolder helper, BrokerShopFrontDoorEntity item) {
        if (item.isAdd){
            helper.setGone(R.id.tv_add_photo,false);

            // showInfo 0 shows the delete icon and any other value hides it; a change through
            // setShowInfo affects only rows bound afterwards.
            if (showInfo == 0) {
                helper.setGone(R.id.iv_delete_img,true);
            } else {
                helper.setGone(R.id.iv_delete_img,false);
            }

            helper.setGone(R.id.iv_show_photo,true);
            ImageView imageView = helper.getView(R.id.iv_show_photo);
            HImageLoader.loadAsCorner(mContext, NetUtils.getBaseBrokerImgUrl()+item.imgPath,imageView,3);

        }else {
            helper.setGone(R.id.tv_add_photo,true);
            helper.setGone(R.id.iv_delete_img,false);
            helper.setGone(R.id.iv_show_photo,false);
            // The count comes from getPhotoNum, so a list of photo, photo, add entry reads
            // 图片(2/5); the 5 appears only in this text.
            helper.setText(R.id.tv_add_photo,String.format("图片(%s/5)",getPhotoNum()));
        }
        // The child click is registered on every row, including rows where the delete icon is
        // hidden.
        helper.addOnClickListener(R.id.iv_delete_img);
    }

    public int getPhotoNum(){
        int count = 0;
        for (int i = 0;i<getData().size();i++){
            if(getData().get(i).isAdd){
                count ++ ;
            }
        }
        return count;
    }

    public List<BrokerShopFrontDoorEntity> getDataList(){
        List<BrokerShopFrontDoorEntity> datas = new ArrayList<>();
        for (int i = 0;i<getData().size();i++){
            if(getData().get(i).isAdd){
                datas.add(getData().get(i));
            }
        }
        return datas;
    }
    public void setShowInfo(int showInfo) {
        this.showInfo = showInfo;
    }
}
