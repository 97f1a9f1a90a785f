/*
 * Binds message-center rows: an icon chosen by message type, the title, a formatted time, the body
 * text and a new-message badge.
 */
package com.milario.component.ui.mine.fix.factorie.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milario.HImageLoader;
import com.milario.R;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieMessageListEntity;
import com.milario.utils.DateUtil;

public class FactorieMessageCenterAdapter extends BaseQuickAdapter<FactorieMessageListEntity.DataBean, BaseViewHolder> {


    public FactorieMessageCenterAdapter() {
        super(R.layout.item_factorie_message_center);
    }

    @Override
    protected void convert(BaseViewHolder helper, FactorieMessageListEntity.DataBean item) {
        ImageView imageView = helper.getView(R.id.iv_service_order);
        // Types 1 and 2 each have their own icon; every other type, including unknown ones, falls
        // back to the system notification icon.
        if (item.type == 1){
            HImageLoader.loadHeadImage(mContext, R.drawable.icon_factorie_wonderful_activities_item,
                    imageView);
        }else if (item.type == 2){
            HImageLoader.loadHeadImage(mContext, R.drawable.icon_factorie_transaction_information_item,
                    imageView);
        }else {
            HImageLoader.loadHeadImage(mContext, R.drawable.icon_factorie_system_notification_item, imageView);
        }
        helper.setText(R.id.tv_title, item.content.title);
        // The time is multiplied by 1000 before formatting, so a stored 60 reaches DateUtil as
        // 60000.
        helper.setText(R.id.tv_date, DateUtil.getDateToString(item.content.time * 1000, "yyyy-MM-dd HH:mm:ss"));
        // setGone shows the badge when status is anything but 1, so only status 1 hides it.
        helper.setGone(R.id.iv_new_tips,item.status!=1);
        helper.setText(R.id.tv_order_number,item.content.content);
    }
}
