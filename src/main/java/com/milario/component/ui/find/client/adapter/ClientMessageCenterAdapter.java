/*
 * Lists message-centre entries, each showing a title, a formatted time, the body text, an unread
 * dot and an icon chosen by message type. A divider appears under all but the last row. The caller
 * supplies the Context and the initial list.
 */
package com.milario.component.ui.find.client.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milario.HImageLoader;
import com.milario.R;
import com.milario.component.ui.find.client.model.entity.MessageListEntity;
import com.milario.utils.DateUtil;

import java.util.List;

/**
 * 车主-消息中心适配器
 */
public class ClientMessageCenterAdapter extends BaseQuickAdapter<MessageListEntity.DataBean, BaseViewHolder> {

    public ClientMessageCenterAdapter(Context mContext, List<MessageListEntity.DataBean> messageList) {
        super(R.layout.item_client_message_center,messageList);
        this.mContext=mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageListEntity.DataBean item) {

        ImageView mImageView=helper.getView(R.id.iv_service_order);

        // The divider is compared by adapter position against the data size; with three items rows
        // 0 and 1 show it and row 2 hides it.
        helper.setGone(R.id.item_client_message_line,helper.getAdapterPosition()!=(mData.size()-1));
        helper.setText(R.id.tv_title,item.content.title);
        // content.time is in seconds. Multiplying by 1000L gives milliseconds computed as a long,
        // so the product cannot overflow an int.
        helper.setText(R.id.tv_date, DateUtil.getDateToString(item.content.time * 1000L, "yyyy-MM-dd HH:mm:ss"));
        // The new-message dot shows for any status other than 1.
        helper.setGone(R.id.iv_new_tips,item.status == 1 ? false : true);

        helper.setText(R.id.tv_order_number,item.content.content);
        // Types 1 and 2 have their own icons; any other value falls back to the
        // system-notification icon.
        if (item.type == 1) {
            HImageLoader.loadImage(mContext, R.drawable.icon_wonderful_activities, mImageView);
        } else if (item.type == 2) {
            HImageLoader.loadImage(mContext, R.drawable.icon_transaction_information, mImageView);
        } else {
            HImageLoader.loadImage(mContext, R.drawable.icon_system_notification, mImageView);
        }
    }
}
