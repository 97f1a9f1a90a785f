/*
 * Renders recent order rows: a status label from the numeric status, the first image with the
 * broker image base URL in front, the name, a styled price and the order time.
 */
package com.milario.component.ui.mine.fix.factorie.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milario.HImageLoader;
import com.milario.R;
import com.milario.common.net.NetUtils;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieSubscribeListEntity;
import com.milario.utils.NewSpannableStringUtils;

/**
 * 最近订单
 */
public class FactorieLatelyListAdapter extends BaseQuickAdapter<FactorieSubscribeListEntity.DataBean, BaseViewHolder> {
    public FactorieLatelyListAdapter() {
        super(R.layout.item_factorie_lately_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, FactorieSubscribeListEntity.DataBean item) {
        // Only statuses 1 to 4 set a label; any other value leaves whatever text the recycled view
        // held before.
        if (item.status==1) {
            helper.setText(R.id.tv_to_be_served, "待核对");
        } else if (item.status==2) {
            helper.setText(R.id.tv_to_be_served, "待服务");
        } else if (item.status==3) {
            helper.setText(R.id.tv_to_be_served, "已服务");
        } else if (item.status==4) {
            helper.setText(R.id.tv_to_be_served, "服务取消");
        }

        ImageView iv_good_img = helper.getView(R.id.iv_good_img);
        if(item.img!=null&&item.img.size()>0){
            HImageLoader.loadImage(mContext, NetUtils.getBaseBrokerImgUrl() + item.img.get(0).name, iv_good_img);
        } else {
            // Clearing the drawable when there is no image stops a recycled row from showing a
            // previous order's picture.
            iv_good_img.setImageDrawable(null);
        }
        helper.setText(R.id.tv_good_title, item.name);
        // Builds a styled string that starts with the yen sign followed by the price value, with a
        // 2.0 proportion set after the price is appended.
        helper.setText(R.id.tv_good_price, NewSpannableStringUtils.getBuilder("¥")
                .append(String.valueOf(item.price))
                .setProportion(2.0f)
                .create());
        helper.setText(R.id.iv_order_time, String.format("下单时间：%s", item.time));
    }
}
