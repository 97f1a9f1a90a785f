/*
 * Fills each merchant row of a broker's shop list with a rounded head photo, the shop name, the
 * phone with the boss name and the joined address. Only approved shops also get a seven-day order
 * count and a status icon, and both of these report child clicks to the adapter's listener.
 */
package com.milario.component.ui.mine.fix.broker.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milario.HImageLoader;
import com.milario.R;
import com.milario.common.net.NetUtils;
import com.milario.component.ui.mine.fix.broker.model.entity.BrokerShopEntity;

public class BrokerShopAdapter extends BaseQuickAdapter<BrokerShopEntity.DataBean, BaseViewHolder> {
    public BrokerShopAdapter() {
        super(R.layout.item_broker_shop);

    }

    @Override
    protected void convert(BaseViewHolder helper, BrokerShopEntity.DataBean item) {
        ImageView iv_shop_img = helper.getView(R.id.iv_shop_img);
        // Only the first head photo is used, with corner value 3; an empty list clears the image.
        if(item.shopheardphoto!=null&&item.shopheardphoto.size()>0){
            HImageLoader.loadAsCorner(mContext, NetUtils.getBaseBrokerImgUrl()+item.shopheardphoto.get(0).imgPath,iv_shop_img,3);
        }else {
            iv_shop_img.setImageDrawable(null);
        }
        helper.setText(R.id.tv_shop_name,item.name);
        helper.setText(R.id.tv_user_info,item.phone+"("+item.bossname+")");
        // The leading empty string makes this a string concatenation, and the parts are joined
        // with no separator.
        helper.setText(R.id.tv_address,""+item.province+item.city+item.county+item.address);
//        0为审核中，1为审核通过，2为审核拒绝，3解约
        if(item.status == 1){
            // With this adapter's setGone, true makes the view visible and false hides it.
            helper.setGone(R.id.tv_order_num,true);
            helper.setGone(R.id.iv_shop_status,true);
            helper.setText(R.id.tv_order_num,String.format("7日：%s单",item.oredr_subscrbe));
            // Registers both views with the adapter's child click listener, only on approved rows.
            helper.addOnClickListener(R.id.iv_shop_status,R.id.tv_order_num);
        }else {
            // Every other status hides the count and the icon.
            helper.setGone(R.id.tv_order_num,false);
            helper.setGone(R.id.iv_shop_status,false);
        }




    }
}
