/*
 * Binds each of the user's posted comments into one list row: avatar, name, time, star rating,
 * text, an optional shop reply, and the reviewed product with a title that may start with an
 * order-type icon. Media are collected per row, video first and images after, and shown in a
 * nested four-column grid. Taps on the grid go to the callback given at construction, together
 * with that row's media list. The width is handed on to each grid's adapter, and taps on the
 * product block reach listeners through the base adapter's child-click mechanism.
 */
package com.milario.component.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milario.HImageLoader;
import com.milario.R;
import com.milario.common.tools.ScreenUtil;
import com.milario.common.widget.rating.AndRatingBar;
import com.milario.component.widget.CircleImageView;
import com.milario.model.entity.CommentEntity;
import com.milario.model.entity.ImagesEntity;
import com.milario.utils.FixValues;
import com.milario.utils.QMUIAlignMiddleImageSpan;

import java.util.ArrayList;
import java.util.List;

public class MyCommentedAdapter  extends BaseQuickAdapter<CommentEntity,BaseViewHolder> {

    /**
     * Called on every media tap in any row; rows with media rely on it being set.
     */
    OnEvaluateAdapterClick onEvaluateAdapterClick;
    int width;

    public MyCommentedAdapter(Context mContext, OnEvaluateAdapterClick onEvaluateAdapterClick, int width) {
        super(R.layout.item_my_comment,null);
        this.mContext = mContext;
        this.onEvaluateAdapterClick = onEvaluateAdapterClick;
        this.width = width;
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentEntity item) {
        //头像
        CircleImageView head = helper.getView(R.id.head);
        // Any exception from loading the avatar is caught, so the rest of the row is still bound.
        try {
            HImageLoader.loadHeadImage(mContext,item.avatar, head);
        }catch (Exception e){}

        helper.setText(R.id.name,item.nickname);
        helper.setText(R.id.my_evaluation_time,item.createtime);

        //等级
        AndRatingBar ratingBar = helper.getView(R.id.my_eva_rating);
        // An empty or null level shows zero stars; otherwise the text is parsed as a float, so "4"
        // shows four stars.
        if (TextUtils.isEmpty(item.level)){
            ratingBar.setRating(0);
        }else {
            ratingBar.setRating(Float.parseFloat(item.level));
        }
        helper.setText(R.id.my_eva_rating_tv,item.level_content);

        helper.setText(R.id.my_eva_content_tv,item.content);

        // Built fresh on every bind, so the positions the grid reports index only into this row's
        // media.
        List<ImagesEntity> imgs = new ArrayList<>();
        //先添加视频
        if (item.video != null){
            // A video entry is added only when it has a URL; it carries the poster from
            // fixVideoPath and is flagged with isimg false.
            if (!TextUtils.isEmpty(item.video.videourl)){
                ImagesEntity entity = new ImagesEntity();
                entity.isimg = false;
                entity.img = FixValues.fixVideoPath(item.video.pic);
                entity.videourl = item.video.videourl;
                imgs.add(entity);
            }
        }

        //后添加图片
        if (item.images != null && item.images.size() != 0){
            for (String str : item.images){
                ImagesEntity entity = new ImagesEntity();
                entity.isimg = true;
                entity.img = str;
                imgs.add(entity);
            }
        }

        //判断视屏或者图片是否为空
        if (imgs.size() == 0){
            helper.setGone(R.id.evaluation_nine,false);
        }else {
            helper.setGone(R.id.evaluation_nine,true);
            RecyclerView recyclerView = helper.getView(R.id.evaluation_nine);
            // Vertical scrolling is turned off so the grid never scrolls inside the row and the
            // outer list does all scrolling.
            GridLayoutManager layoutManager = new GridLayoutManager(mContext, 4) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            recyclerView.setLayoutManager(layoutManager);

            // A new grid adapter on each bind keeps a recycled row from showing the previous
            // comment's media.
            EvaImgAdapter evaImgAdapter = new EvaImgAdapter(mContext,null,width);
            recyclerView.setAdapter(evaImgAdapter);
            evaImgAdapter.setNewData(imgs);
            evaImgAdapter.notifyDataSetChanged();

            // The lambda captures this row's list, so the callback gets the tapped position and
            // the same list it indexes.
            evaImgAdapter.setOnItemClickListener((adapter, view, position) -> onEvaluateAdapterClick.OnEvaluateAdapterClick(view, position, imgs));
        }

        if (TextUtils.isEmpty(item.reply_content)){
            helper.setGone(R.id.layout_evaluate_reply,false);
        }else {
            helper.setGone(R.id.layout_evaluate_reply,true);
            helper.setText(R.id.tv_evaluate_reply,item.reply_content);
        }

        ImageView img = helper.getView(R.id.my_eva_image);
        HImageLoader.loadImage(mContext,item.thumb,img);
        TextView itemTitle = helper.getView(R.id.my_eva_title);
        helper.setText(R.id.my_eva_type,item.optionname);
        // Title by order_type: empty, "0" or "6" show the plain title; "1", "2", "3" and "4"
        // prefix an icon; any other value, such as "5", shows the plain title.
        if (!TextUtils.isEmpty(FixValues.fixStr(item.order_type))){
            if (!TextUtils.isEmpty(FixValues.fixStr(item.order_type))
                    && !"0".equalsIgnoreCase(FixValues.fixStr2(item.order_type))
                    && !"6".equalsIgnoreCase(FixValues.fixStr2(item.order_type))) {
                // The five characters of "[img]" are the placeholder the image span covers, from
                // index 0 up to 5, so the icon is drawn in their place and the title follows.
                String imgString = "[img]" + item.title;
                SpannableString spannableString = new SpannableString(imgString);
                if ("1".equalsIgnoreCase(FixValues.fixStr2(item.order_type))){
                    Drawable d = mContext.getResources().getDrawable(R.mipmap.icon_order_oversea);
                    if (d != null) {
                        // Top at 1dp, bottom at 12.5dp and right edge at 30dp give a 30dp by
                        // 11.5dp icon.
                        d.setBounds(0, ScreenUtil.dip2px(mContext, 1),
                                ScreenUtil.dip2px(mContext, 30),
                                ScreenUtil.dip2px(mContext, 12.5f));
                    }
                    QMUIAlignMiddleImageSpan span = new QMUIAlignMiddleImageSpan(d, -100, (float) 2.4);
                    spannableString.setSpan(span, 0,
                            5, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    itemTitle.setText(spannableString);
                }else
                if ("2".equalsIgnoreCase(FixValues.fixStr2(item.order_type))){
                    Drawable d = mContext.getResources().getDrawable(R.mipmap.icon_order_libao);
                    if (d != null) {
                        d.setBounds(0, ScreenUtil.dip2px(mContext, 1),
                                ScreenUtil.dip2px(mContext, 30),
                                ScreenUtil.dip2px(mContext, 12.5f));
                    }
                    QMUIAlignMiddleImageSpan span = new QMUIAlignMiddleImageSpan(d, -100, (float) 2.4);
                    spannableString.setSpan(span, 0,
                            5, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    itemTitle.setText(spannableString);
                }else
                    if ("3".equalsIgnoreCase(FixValues.fixStr2(item.order_type))
                            ||"4".equalsIgnoreCase(FixValues.fixStr2(item.order_type))){
                        Drawable d = mContext.getResources().getDrawable(R.mipmap.icon_order_cuxiao);
                        if (d != null) {
                            d.setBounds(0, ScreenUtil.dip2px(mContext, 1),
                                    ScreenUtil.dip2px(mContext, 30),
                                    ScreenUtil.dip2px(mContext, 12.5f));
                        }
                        QMUIAlignMiddleImageSpan span = new QMUIAlignMiddleImageSpan(d, -100, (float) 2.4);
                        spannableString.setSpan(span, 0,
                                5, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        itemTitle.setText(spannableString);
                    }else {
                        itemTitle.setText(item.title);
                    }
            }else {
                helper.setText(R.id.my_eva_title,item.title);
            }
        }else {
            helper.setText(R.id.my_eva_title,item.title);
        }

        //商品详情
        helper.addOnClickListener(R.id.item_goods_info);

    }
    
    /**
     * Receives a media tap: the tapped view, its position, and the row's video-then-image list
     * that the position indexes.
     */
    public interface OnEvaluateAdapterClick{
        void OnEvaluateAdapterClick(View view, int pos, List<ImagesEntity> list);
    }
}
