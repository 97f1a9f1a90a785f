/*
 * Fills each row of a broker order statistics list from one order entry. A row gets a status
 * label, the first goods image, the goods name, a price string and the order time. The whole fill
 * runs inside one try block, so a failure part way through leaves the earlier fields set and skips
 * the rest.
 */
package com.milario.component.ui.mine.fix.broker.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milario.HImageLoader;
import com.milario.R;
import com.milario.common.net.NetUtils;
import com.milario.component.ui.mine.fix.broker.model.entity.BrokerFactoryOrderEntity;
import com.milario.utils.NewSpannableStringUtils;

public class BrokerDataStatisticsAdapter extends BaseQuickAdapter<BrokerFactoryOrderEntity.DataBean, BaseViewHolder> {
    public BrokerDataStatisticsAdapter() {
        super(R.layout.item_broker_data_statistics);

    }

    @Override
    protected void convert(BaseViewHolder helper, BrokerFactoryOrderEntity.DataBean item) {
        try {

            // Status codes 0 to 4 each map to one label. Any other value sets no text here.
            if(item.status==0){
                helper.setText(R.id.tv_to_be_served, "已评价");
            }else if(item.status==1){
                helper.setText(R.id.tv_to_be_served, "待核对");
            }else if(item.status==2){
                helper.setText(R.id.tv_to_be_served, "待服务");
            }else if(item.status==3){
                helper.setText(R.id.tv_to_be_served, "已服务");
            }else if(item.status==4){
                helper.setText(R.id.tv_to_be_served, "服务取消");
            }

            ImageView iv_good_img = helper.getView(R.id.iv_good_img);
            // Only the first image is loaded, and its name is prefixed with the broker image base
            // URL. A null or empty list loads nothing.
            if(item.order_good.img!=null&& item.order_good.img.size()>0){
                HImageLoader.loadImage(mContext, NetUtils.getBaseBrokerImgUrl()+item.order_good.img.get(0).name,iv_good_img);
            }
            helper.setText(R.id.tv_good_title, item.order_good.name);
            // The price is turned into a string and appended after the currency sign, then passed
            // through setProportion(2) before being set as the text.
            helper.setText(R.id.tv_good_price, NewSpannableStringUtils.getBuilder("¥")
                            .append(String.valueOf(item.order_good.price))
                            .setProportion(2)
                            .create()
            );
            helper.setText(R.id.iv_order_time, String.format("下单时间：%s",item.order.time));

        }catch (Exception e){
            // Any exception, such as a null order_good or order, is printed here, and the row
            // keeps whatever was already set.
            e.printStackTrace();
        }
    }
}
