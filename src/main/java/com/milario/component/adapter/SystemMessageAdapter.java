/*
 * Binds system message rows with an optional thumbnail, time, title, content and an unread dot.
 * The dot is shown only when is_read, normalized by FixValues.fixStr2, equals "0".
 */
package com.milario.component.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milario.HImageLoader;
import com.milario.R;
import com.milario.model.bean.MessageEntity;
import com.milario.utils.FixValues;

import java.util.List;

/**
 * className: SystemMessageAdapter
 * description: 系统消息适配器
 */
public class SystemMessageAdapter extends BaseQuickAdapter<MessageEntity, BaseViewHolder> {

    public SystemMessageAdapter(Context mContext, List<MessageEntity> list) {
        super(R.layout.item_sys_message, list);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageEntity item) {

        // An empty thumb hides the whole image container instead of leaving a blank image.
        if (TextUtils.isEmpty(item.thumb)) {
            helper.setGone(R.id.item_message_iv_p, false);
        } else {
            helper.setGone(R.id.item_message_iv_p, true);
            HImageLoader.loadImage(mContext, item.thumb, (ImageView) helper.getView(R.id.item_message_iv),"200");
        }
        // The chained setters return the holder; setGone takes the comparison result, and true
        // shows the red dot.
        helper.setText(R.id.item_message_time, item.times).setText(R.id.item_message_title, item.title).setGone(R.id.item_message_red, "0".equalsIgnoreCase(FixValues.fixStr2(item.is_read)));

        helper.setText(R.id.item_message_content, item.content);
    }
}
