/*
 * Renders a topic opinion in one of four row layouts, chosen by the item's view type: text only,
 * or text with one, two or three images. The constructor registers the layouts and computes the
 * image sizes once from the screen width. convert first fills the parts every row shares (author,
 * text and footer), then sizes and loads the images for the row's type. All pictures load through
 * Picasso into recycled views.
 */
package com.milario.component.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milario.R;
import com.milario.common.tools.ScreenUtil;
import com.milario.component.widget.CircleImageView;
import com.milario.model.bean.TopicEntity;
import com.squareup.picasso.Picasso;

import java.util.List;

public class TopicOpinionAdapter extends BaseMultiItemQuickAdapter<TopicEntity.Opinion, BaseViewHolder> {

    int mOneBigImgWidth,mTwoBigImgWidth,mThreeImgWidth,mThreeImgHeight;
    public TopicOpinionAdapter(Context mContext, List<TopicEntity.Opinion> data) {
        super(data);
        this.mContext = mContext;
        // Type 1 has no image branch in convert. Types 2, 3 and 4 read the first one, two and
        // three img entries, so an opinion must carry at least that many images or img.get throws.
        addItemType(1, R.layout.item_topic_opinion);
        addItemType(2, R.layout.item_topic_opinion_one);
        addItemType(3, R.layout.item_topic_opinion_two);
        addItemType(4, R.layout.item_topic_opinion_three);


        // Each width subtracts a fixed dp margin from the screen width and splits the rest. For
        // example, on a 1080px screen where 42dp converts to 126px, three images get (1080-126)/3
        // = 318px each.
        mOneBigImgWidth = ScreenUtil.getScreenWidthPix(mContext)-ScreenUtil.dip2px(mContext,30);
        mTwoBigImgWidth = (ScreenUtil.getScreenWidthPix(mContext)-ScreenUtil.dip2px(mContext,34))/2;
        mThreeImgWidth = (ScreenUtil.getScreenWidthPix(mContext)-ScreenUtil.dip2px(mContext,42))/3;
        mThreeImgHeight = mThreeImgWidth*2/3;
    }

    @Override
    protected void convert(BaseViewHolder helper, TopicEntity.Opinion item) {

        CircleImageView headImage = helper.getView(R.id.item_opinion_head);
        // An empty or null avatar falls back to the launcher icon, so a recycled head view never
        // keeps a previous author's picture.
        if (TextUtils.isEmpty(item.author.avatar)){
            Picasso.with(mContext).load(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher).into(headImage);
        }else{
            Picasso.with(mContext).load(item.author.avatar).into(headImage);
        }
        helper.setText(R.id.item_topic_nickname, item.author.nickname);
        helper.setText(R.id.item_topic_signature, item.author.signature);

        TextView content = helper.getView(R.id.opinion_content);
        // Hiding the view for empty content, and showing it again otherwise, keeps a recycled row
        // from showing stale text or an empty gap.
        if (TextUtils.isEmpty(item.content)){
            content.setVisibility(View.GONE);
        }else{
            content.setVisibility(View.VISIBLE);
            helper.setText(R.id.opinion_content, item.content);
        }

        // Fills the item_topic_bottom format with the like count, the comment count and createAt,
        // in that order.
        helper.setText(R.id.item_bottom, String.format(mContext.getResources().getString(R.string.item_topic_bottom),
                String.valueOf(item.likeCnt),String.valueOf(item.commentCnt),item.createAt));

        switch (helper.getItemViewType()){
            case 2:
                ImageView oneImg = helper.getView(R.id.item_opinion_big_img);
                // The height is three fifths of the width, so a 990px-wide image is 594px tall.
                oneImg.setLayoutParams(new LinearLayout.LayoutParams(mOneBigImgWidth,mOneBigImgWidth*3/5));
                Picasso.with(mContext).load(item.img.get(0)).into(oneImg);
                break;
            case 3:
                ImageView twoImg1 = helper.getView(R.id.item_opinion_two_1);
                ImageView twoImg2 = helper.getView(R.id.item_opinion_two_2);
                LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(mTwoBigImgWidth,mTwoBigImgWidth*3/5);
                // Only the first image gets a 4dp right margin, which forms the gap between the
                // two.
                params1.setMargins(0,0, ScreenUtil.dip2px(mContext,4),0);
                twoImg1.setLayoutParams(params1);
                twoImg2.setLayoutParams(new LinearLayout.LayoutParams(mTwoBigImgWidth,mTwoBigImgWidth*3/5));
                Picasso.with(mContext).load(item.img.get(0)).into(twoImg1);
                Picasso.with(mContext).load(item.img.get(1)).into(twoImg2);
                break;
            case 4:
                ImageView threeImg1 = helper.getView(R.id.item_opinion_three_1);
                ImageView threeImg2 = helper.getView(R.id.item_opinion_three_2);
                ImageView threeImg3 = helper.getView(R.id.item_opinion_three_3);
                LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(mThreeImgWidth,mThreeImgWidth*3/5);
                // params2, with its 4dp right margin, is shared by the first two images, while the
                // third gets its own params with no margin. All three are three fifths as tall as
                // they are wide, so 318px wide gives 190px after integer division.
                params2.setMargins(0,0, ScreenUtil.dip2px(mContext,4),0);
                threeImg1.setLayoutParams(params2);
                threeImg2.setLayoutParams(params2);
                threeImg3.setLayoutParams(new LinearLayout.LayoutParams(mThreeImgWidth,mThreeImgWidth*3/5));

                Picasso.with(mContext).load(item.img.get(0)).into(threeImg1);
                Picasso.with(mContext).load(item.img.get(1)).into(threeImg2);
                Picasso.with(mContext).load(item.img.get(2)).into(threeImg3);
                break;
        }
    }
}
