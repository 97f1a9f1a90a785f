/*
 * Binds VideoEntity records to video cards. Each card shows a square cover, the host's avatar and
 * name, the view count, the title, the first linked good's price and picture, an optional delete
 * button and a row of tag labels. The cover size is computed once in the constructor from the
 * screen width. Each convert call resizes the cover view, loads images through HImageLoader and
 * fills or hides the rest.
 */
package com.milario.component.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milario.HImageLoader;
import com.milario.R;
import com.milario.common.tools.ScreenUtil;
import com.milario.component.widget.CircleImageView;
import com.milario.component.widget.LabelLayoutView;
import com.milario.model.bean.RecordLabel;
import com.milario.model.entity.VideoEntity;
import com.milario.model.entity.VideoTagEntity;
import com.milario.utils.FixValues;

import java.util.ArrayList;
import java.util.List;

public class VideoCenterAdapter extends BaseQuickAdapter<VideoEntity, BaseViewHolder> {

    int w;
    public VideoCenterAdapter(Context mContext, List<VideoEntity> data) {
        super(R.layout.item_video_center,data);
        this.mContext=mContext;
        // Three fifths of the screen width less a 12dp margin: on a 1080px screen where 12dp
        // converts to 36px, this gives (1080-36)*3/5 = 626px.
        w = (ScreenUtil.getScreenWidthPix(mContext)- ScreenUtil.dip2px(mContext,12))*3/5;
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoEntity data) {

        //封面图
        ImageView iv_introduce = helper.getView(R.id.item_home_introduce_iv);
        // The existing layout params are edited in place and reapplied, so the cover stays a
        // w-by-w square.
        ViewGroup.LayoutParams layoutParams = iv_introduce.getLayoutParams();
        layoutParams.width = w;
        layoutParams.height= w;
        iv_introduce.setLayoutParams(layoutParams);
        HImageLoader.loadImage(mContext, FixValues.fixVideoPath(data.thumb),iv_introduce);


        //头像
        CircleImageView loge = helper.getView(R.id.item_home_intro_logo);
        HImageLoader.loadHeadImage(mContext,data.avatar,loge);
        //封面  播放量
        helper.setText(R.id.item_home_introduce_num,data.watch_num+"观看");
        //标题  商品/直播标题
        helper.setText(R.id.item_home_intro_title,data.title);
        //主播名称
        helper.setText(R.id.item_home_intro_goods_name,TextUtils.isEmpty(data.nickname)?"未知":data.nickname);
        //商品图
        ImageView goods_iv=helper.getView(R.id.item_home_intro_good_iv2);
        // Only the first good is shown, and its price falls back to 0.00 when marketprice is
        // empty. With no goods, the price is cleared and a placeholder image loads, so a recycled
        // card shows nothing from its last item.
        if (data.goods!=null&&data.goods.size()>0) {
            helper.setText(R.id.item_home_intro_price,"¥"+(TextUtils.isEmpty(data.goods.get(0).marketprice)?"0.00":FixValues.fixStr2(data.goods.get(0).marketprice)));
            //商品图片
            HImageLoader.loadImage(mContext, data.goods.get(0).thumb, goods_iv,"200");
        }else {
            helper.setText(R.id.item_home_intro_price,"");
            HImageLoader.loadImage(mContext, R.mipmap.img_err_sqare, goods_iv);
        }
        // The delete button shows for any nonzero my_video, and its tag carries the video id for
        // the child click handler to read.
        helper.setGone(R.id.item_video_center_del,data.my_video!=0);
        helper.getView(R.id.item_video_center_del).setTag(data.id);
        helper.addOnClickListener(R.id.item_video_center_del);

        LabelLayoutView labelV=helper.getView(R.id.item_home_goods_label);

        // Labels are shown and replaced only when the list is non-empty.
        helper.setGone(R.id.item_home_goods_label,data.label!=null&&data.label.size()!=0);
        if (data.label!=null&&data.label.size()!=0){
            // Each VideoTagEntity becomes a RecordLabel holding only its title, in the same order.
            List<RecordLabel> list=new ArrayList<>();
            for(VideoTagEntity tag:data.label){
                RecordLabel label=new RecordLabel();
                label.setTextValue(tag.title);
                list.add(label);
            }
            labelV.setStringList(list);
        }
    }
}
