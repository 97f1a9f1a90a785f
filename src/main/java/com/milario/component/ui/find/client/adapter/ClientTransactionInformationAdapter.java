/*
 * Binds message entries into rows that show an icon chosen by type, the title, the content and a
 * formatted time.
 */
package com.milario.component.ui.find.client.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milario.HImageLoader;
import com.milario.R;
import com.milario.component.ui.find.client.model.entity.MessageListEntity;
import com.milario.utils.DateUtil;

public class ClientTransactionInformationAdapter extends BaseQuickAdapter<MessageListEntity.DataBean, BaseViewHolder> {

    public ClientTransactionInformationAdapter() {
        super(R.layout.item_client_transaction_information);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageListEntity.DataBean item) {
        ImageView imageView = helper.getView(R.id.iv_service_order);
        // type 1 uses the activities icon and 2 the transaction icon. Any other value uses the
        // system notification icon.
        if (item.type == 1) {
            HImageLoader.loadImage(this.mContext, R.drawable.icon_wonderful_activities, imageView);
        } else if (item.type == 2) {
            HImageLoader.loadImage(this.mContext, R.drawable.icon_transaction_information, imageView);
        } else {
            HImageLoader.loadImage(this.mContext, R.drawable.icon_system_notification, imageView);
        }
        helper.setText(R.id.tv_content, item.content.content);
        helper.setText(R.id.tv_title, item.content.title);
        // time is treated as seconds. Multiplying by 1000L does the arithmetic in long, so 60
        // becomes 60000 milliseconds without int overflow on large values.
        helper.setText(R.id.tv_date, DateUtil.getDateToString(item.content.time * 1000L, "yyyy-MM-dd HH:mm:ss"));
    }
}
