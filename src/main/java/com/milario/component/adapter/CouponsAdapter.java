/*
 * Binds each CouponsEntity to a coupon card whose look is chosen by the normalised check value.
 * "0" means unused, "1" means used, and any other value is treated as expired. Used and expired
 * cards share grey colours and differ only in the status image and the button text, while unused
 * cards hide the status image. The expand flag decides whether the description is cut to one line
 * or wrapped, and which arrow is shown. A check posted after layout hides the arrow when the text
 * fits on one line, and taps on the arrow and the button are reported as child clicks.
 */
package com.milario.component.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milario.R;
import com.milario.model.entity.CouponsEntity;
import com.milario.utils.FixValues;
import com.milario.utils.StringUtils;
import com.squareup.picasso.Picasso;

import java.util.List;

public class CouponsAdapter extends BaseQuickAdapter<CouponsEntity, BaseViewHolder> {

    public CouponsAdapter(Context mContext,List<CouponsEntity> list) {
        super(R.layout.item_coupons,list);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponsEntity item) {
        ImageView ivStatus = helper.getView(R.id.item_status_img);
        View topView = helper.getView(R.id.top_view);
        TextView btnView = helper.getView(R.id.item_coupons_btn);
        TextView tipsView = helper.getView(R.id.item_coupons_tips);
        ImageView imgView = helper.getView(R.id.item_coupons_img);
        // Each branch sets the status image, the background, both text colours and the button
        // text, so a recycled card carries nothing over from an earlier coupon.
        if ("0".equalsIgnoreCase(FixValues.fixStr2(item.check))){
            //未使用
            ivStatus.setVisibility(View.GONE);
            topView.setBackgroundResource(R.mipmap.icon_coupons_top_red);
            tipsView.setTextColor(mContext.getResources().getColor(R.color.common_color_light_red));
            btnView.setTextColor(mContext.getResources().getColor(R.color.common_color_light_red));
            btnView.setText("立即使用");
        }else if ("1".equalsIgnoreCase(FixValues.fixStr2(item.check))){
            //已使用
            Picasso.with(mContext).load(R.mipmap.icon_coupon_used).into(ivStatus);
            ivStatus.setVisibility(View.VISIBLE);
            topView.setBackgroundResource(R.mipmap.icon_coupons_top_grey);
            tipsView.setTextColor(mContext.getResources().getColor(R.color.common_color_grey));
            btnView.setTextColor(mContext.getResources().getColor(R.color.common_color_grey));
            btnView.setText("已使用");
        }else{
            //已过期
            Picasso.with(mContext).load(R.mipmap.icon_coupon_out).into(ivStatus);
            ivStatus.setVisibility(View.VISIBLE);
            topView.setBackgroundResource(R.mipmap.icon_coupons_top_grey);
            tipsView.setTextColor(mContext.getResources().getColor(R.color.common_color_grey));
            btnView.setTextColor(mContext.getResources().getColor(R.color.common_color_grey));
            btnView.setText("已过期");
        }
        // The arrow colour follows the same split of unused versus all other states, with down
        // arrows when collapsed and up arrows when expanded.
        if (!item.isExpand()){
            tipsView.setEllipsize(TextUtils.TruncateAt.END);
            tipsView.setSingleLine(true);
            if ("0".equalsIgnoreCase(FixValues.fixStr2(item.check))){
                Picasso.with(mContext).load(R.mipmap.icon_coupons_down_red).into(imgView);
            }else{
                Picasso.with(mContext).load(R.mipmap.icon_coupons_down_grey).into(imgView);
            }
        }else{
            tipsView.setEllipsize(null);
            tipsView.setSingleLine(false);
            if ("0".equalsIgnoreCase(FixValues.fixStr2(item.check))){
                Picasso.with(mContext).load(R.mipmap.icon_coupons_up_red).into(imgView);
            }else{
                Picasso.with(mContext).load(R.mipmap.icon_coupons_up_grey).into(imgView);
            }
        }
        helper.addOnClickListener(R.id.item_coupons_img);
        helper.addOnClickListener(R.id.item_coupons_btn);
        // The validity text is gettime, parsed as a long and formatted, then a tilde, then
        // timestr.
        helper.setText(R.id.item_coupons_money, FixValues.fixStr2(item.deduct))
                .setText(R.id.item_coupons_name,item.couponname)
                .setText(R.id.item_coupons_tips,item.desc)
                .setText(R.id.item_coupons_time,StringUtils.longToDataStr3(Long.valueOf(Long.parseLong(item.gettime)))+"~"+item.timestr);
        // The arrow shows only when the tips need more than one line: cut short while collapsed,
        // wrapped while expanded. The TextView has no layout to read until it is laid out.
        tipsView.post(() -> {
            // && binds tighter than ||, so the null check guards only the ellipsis read. A long
            // text that is collapsed has one line but a positive ellipsis count, and one that is
            // expanded has more than one line.
            if (tipsView.getLineCount() > 1 || tipsView.getLayout() != null && tipsView.getLayout().getEllipsisCount(0) > 0) {
                imgView.setVisibility(View.VISIBLE);
            } else {
                imgView.setVisibility(View.GONE);
            }
        });
    }
}
