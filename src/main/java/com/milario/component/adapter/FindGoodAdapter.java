/*
 * Binds found-goods list items to cards with an image, an optional title and subtitle, a like
 * count with icon, and a row of labels. Each optional part is hidden when its data is empty. Taps
 * on the like icon and count go through the base adapter's item-child click mechanism rather than
 * a listener field.
 */
package com.milario.component.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milario.HImageLoader;
import com.milario.R;
import com.milario.component.widget.LabelLayoutView;
import com.milario.model.bean.RecordLabel;
import com.milario.model.entity.FindGoodsListEntity;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class FindGoodAdapter extends BaseQuickAdapter<FindGoodsListEntity.ListBean, BaseViewHolder> {

    /**
     * Starts with no data; items are supplied later through the base adapter.
     */
    public FindGoodAdapter(Context mContext) {
        super(R.layout.item_find_good);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder holder, FindGoodsListEntity.ListBean item) {
        ImageView imageView = holder.getView(R.id.iv_good_img);
        // An empty thumb loads img_err_sqare through Picasso, used both as the image and as its
        // error fallback.
        if (TextUtils.isEmpty(item.getThumb())) {
            Picasso.with(mContext).load(R.mipmap.img_err_sqare).error(R.mipmap.img_err_sqare).into(imageView);
        } else {
            HImageLoader.loadImage(mContext, item.getThumb(), imageView, "");
        }

        if (TextUtils.isEmpty(item.getTitle())) {
            holder.setGone(R.id.tv_title, false);
        } else {
            holder.setGone(R.id.tv_title, true);
            holder.setText(R.id.tv_title, item.getTitle());
        }
        if (TextUtils.isEmpty(item.getSubtitle())) {
            holder.setGone(R.id.tv_sub_title, false);
        } else {
            holder.setGone(R.id.tv_sub_title, true);
            holder.setText(R.id.tv_sub_title, item.getSubtitle());
        }
        // A total of 0 hides the count; any other value is shown through the like_num string, e.g.
        // 12 is passed in as "12".
        if (item.getTotal() == 0) {
            holder.setGone(R.id.tv_like_num, false);
        } else {
            holder.setGone(R.id.tv_like_num, true);
            holder.setText(R.id.tv_like_num, mContext.getString(R.string.like_num, String.valueOf(item.getTotal())));

        }
        ImageView iv_like_num = holder.getView(R.id.iv_like_num);
        // A like of 0 shows the plain icon; any other value shows icon_control_like.
        if (item.getLike() == 0) {
            iv_like_num.setImageResource(R.mipmap.icon_like);
        } else {
            iv_like_num.setImageResource(R.mipmap.icon_control_like);
        }
        //标签
        LabelLayoutView labelView = holder.getView(R.id.tv_label);
        // Each label name becomes one RecordLabel in the same order; a null or empty list hides
        // the label view without updating its contents.
        List<RecordLabel> labelItems = new ArrayList<>();
        if (item.getLablename() != null && item.getLablename().size() > 0) {
            holder.setGone(R.id.tv_label, true);
            for (int i = 0; i < item.getLablename().size(); i++) {
                RecordLabel recordLabel = new RecordLabel();
                recordLabel.setTextValue(item.getLablename().get(i));
                labelItems.add(recordLabel);
            }
            labelView.setStringList(labelItems);
        } else {
            holder.setGone(R.id.tv_label, false);
        }
        // Registers these ids so taps on them reach the adapter's item-child click listener.
        holder.addOnClickListener(R.id.iv_like_num);
        holder.addOnClickListener(R.id.tv_like_num);
    }
}
