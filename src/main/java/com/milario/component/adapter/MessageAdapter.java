/*
 * Binds MessageEntity items into message rows: a thumbnail, time, title, content, and a red dot
 * that marks unread messages.
 */
package com.milario.component.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milario.HImageLoader;
import com.milario.R;
import com.milario.model.bean.MessageEntity;
import com.milario.utils.FixValues;

import java.util.List;

public class MessageAdapter extends BaseQuickAdapter<MessageEntity, BaseViewHolder> {

    public MessageAdapter(Context mContext, List<MessageEntity> list) {
        super(R.layout.item_message, list);
        this.mContext = mContext;

    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder holder, MessageEntity entity) {

        ImageView logo = holder.getView(R.id.item_message_iv);
        HImageLoader.loadImage(mContext, entity.thumb, logo, "200");
        // The red dot is visible only when is_read, after fixStr2, equals "0". Any other value
        // makes it GONE.
        holder.setText(R.id.item_message_time, entity.times)
                .setText(R.id.item_message_title, entity.title)
                .setGone(R.id.item_message_red, "0".equalsIgnoreCase(FixValues.fixStr2(entity.is_read)));
        holder.setText(R.id.item_message_content, entity.content);
    }
}
