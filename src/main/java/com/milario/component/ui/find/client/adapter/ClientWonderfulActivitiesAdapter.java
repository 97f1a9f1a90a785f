/*
 * Binds activity messages into cards that show the title, the details, a date in Chinese-style
 * format and an image loaded from the message's icon path.
 */
package com.milario.component.ui.find.client.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milario.HImageLoader;
import com.milario.R;
import com.milario.component.ui.find.client.model.entity.MessageListEntity;
import com.milario.utils.DateUtil;
import com.milario.utils.FixValues;

public class ClientWonderfulActivitiesAdapter extends BaseQuickAdapter<MessageListEntity.DataBean, BaseViewHolder> {

    public ClientWonderfulActivitiesAdapter() {
        super(R.layout.item_client_wonderful_activities);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageListEntity.DataBean item) {
        helper.setText(R.id.tv_details,item.content.content);
        helper.setText(R.id.tv_title,item.content.title);
        // Seconds become milliseconds through the long 1000L multiplier before formatting as
        // yyyy年MM月dd日 HH:mm:ss.
        helper.setText(R.id.tv_date_time, DateUtil.getDateToString(item.content.time * 1000L,"yyyy年MM月dd日 HH:mm:ss"));
        ImageView imageView=helper.getView(R.id.iv_img);
        // iconimage goes through fixClientImgPath before it is loaded into the card image.
        HImageLoader.loadShapeImageWithTopCorner(mContext, FixValues.fixClientImgPath(item.content.iconimage),imageView);
    }
}
