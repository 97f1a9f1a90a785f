/*
 * Shows a ranked list of `RegionalListData` rows. Each row has a rank badge, avatar,
 * role-icon-prefixed name, phone, area, and one metric chosen by `chooseType`. When a row has
 * partners with a nonzero total, it also shows a partner summary and a collapsible nested list
 * driven by `RegionalChildManagerItemAdapter`. The row's `isExpand` flag decides whether that list
 * is shown, and taps on the toggle view go to the adapter's child-click listener. The caller must
 * flip `isExpand` there and rebind the row.
 */
package com.milario.component.ui.mine.fix.manager.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milario.HImageLoader;
import com.milario.R;
import com.milario.common.tools.ScreenUtil;
import com.milario.component.ui.mine.fix.manager.model.entity.RegionalListData;
import com.milario.component.widget.CircleImageView;
import com.milario.utils.FixValues;
import com.milario.utils.QMUIAlignMiddleImageSpan;
import com.squareup.picasso.Picasso;

import java.util.List;

public class RegionalChildManagerAdapter extends BaseQuickAdapter<RegionalListData, BaseViewHolder> {
    /**
     * Compared case-insensitively against "order", "price" and "factory". Any other value sets no
     * metric text on the rows.
     */
    String chooseType="order";
    public RegionalChildManagerAdapter(Context mContext, List<RegionalListData> data) {
        super(R.layout.item_regional_child_manager, data);
        this.mContext = mContext;
    }

    /**
     * Only stores the value. Rows show the new metric after they are bound again.
     */
    public void setChooseType(String chooseType) {
        this.chooseType = chooseType;
    }

    @Override
    protected void convert(BaseViewHolder helper, final RegionalListData item) {
        // The rank is taken from the row position, so the data list must already be in ranking
        // order.
        final int pos = helper.getAdapterPosition();

        ImageView iv_range = helper.getView(R.id.iv_range);
        // Positions 0 to 2 show a medal image and hide the number text (`setGone` with true makes
        // a view visible). The number is still set, to "01" through "03".
        if (pos == 0) {
            helper.setGone(R.id.iv_range, true);
            helper.setGone(R.id.tv_range, false);
            HImageLoader.loadImage(mContext, R.drawable.icon_regional_first, iv_range);
            helper.setText(R.id.tv_range, "01");
        } else if (pos == 1) {
            helper.setGone(R.id.iv_range, true);
            helper.setGone(R.id.tv_range, false);
            HImageLoader.loadImage(mContext, R.drawable.icon_regional_second, iv_range);
            helper.setText(R.id.tv_range, "02");
        } else if (pos == 2) {
            helper.setGone(R.id.iv_range, true);
            helper.setGone(R.id.tv_range, false);
            HImageLoader.loadImage(mContext, R.drawable.icon_regional_third, iv_range);
            helper.setText(R.id.tv_range, "03");
        } else {
            // Rows from position 3 onward hide the medal and show the rank as text.
            helper.setGone(R.id.iv_range, false);
            helper.setGone(R.id.tv_range, true);
            // Pads single-digit ranks to two digits: position 3 gives "04", position 8 gives "09",
            // and position 9 gives "10".
            if (pos < 9) {
                helper.setText(R.id.tv_range, "0" + (pos + 1));
            } else {
                helper.setText(R.id.tv_range, String.valueOf(pos + 1));
            }
        }

        CircleImageView cv_head = helper.getView(R.id.iv_head);
        // If loading the avatar throws, the default head image is loaded instead.
        try {
            HImageLoader.loadImage(mContext, item.avatarUrl, cv_head);
        } catch (Exception e) {
            HImageLoader.loadImage(mContext, R.mipmap.default_head, cv_head);
        }

        TextView tv_user_name = helper.getView(R.id.tv_user_name);
        // The five-character "[img]" placeholder is covered by an image span over indices 0 to 5.
        // The role icon then appears in its place, followed by the nickname.
        String info = "[img]" + item.nickname;
        SpannableString spannableString = new SpannableString(info);
        // Partner-type items get the `icon_coo_pre` icon, and every other type gets the manager
        // icon. Both are sized 43 by 14 dp, converted to pixels.
        if("partner".equalsIgnoreCase(item.type)){
            Drawable imgDrawable = mContext.getResources().getDrawable(R.drawable.icon_coo_pre);
            if (imgDrawable != null) {
                imgDrawable.setBounds(0, 0, ScreenUtil.dip2px(mContext, 43), ScreenUtil.dip2px(mContext, 14));
            }
            QMUIAlignMiddleImageSpan span = new QMUIAlignMiddleImageSpan(imgDrawable, -100, 3.2f);
            spannableString.setSpan(span, 0, 5, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }else{
            Drawable imgDrawable = mContext.getResources().getDrawable(R.drawable.icon_manager_pre);
            if (imgDrawable != null) {
                imgDrawable.setBounds(0, 0, ScreenUtil.dip2px(mContext, 43), ScreenUtil.dip2px(mContext, 14));
            }
            QMUIAlignMiddleImageSpan span = new QMUIAlignMiddleImageSpan(imgDrawable, -100, 3.2f);
            spannableString.setSpan(span, 0, 5, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }

        tv_user_name.setText(spannableString);
        helper.setText(R.id.tv_phone_number,item.phone);
        // Partners show their sale area. Others show province, city and county joined with no
        // separator, skipping empty parts, so "A", "" and "C" give "AC".
        if("partner".equalsIgnoreCase(item.type)){
            helper.setText(R.id.tv_address, item.sale_area);
        }else{
            helper.setText(R.id.tv_address, (TextUtils.isEmpty(item.province)? "" : item.province) + (TextUtils.isEmpty(item.city)? "" : item.city) + (TextUtils.isEmpty(item.county)? "" : item.county));

        }
        // Counts are formatted with `fixStr2`, and amounts are prefixed with the yuan sign and
        // formatted with `formatDouble2`.
        if("order".equalsIgnoreCase(chooseType)){
            helper.setText(R.id.show_type,"订单量");
            helper.setText(R.id.show_type_count, FixValues.fixStr2(item.count));
        }else if("price".equalsIgnoreCase(chooseType)){
            helper.setText(R.id.show_type,"交易额");
            helper.setText(R.id.show_type_count,"¥"+ FixValues.formatDouble2(item.price));
        }else if("factory".equalsIgnoreCase(chooseType)){
            helper.setText(R.id.show_type,"维修厂");
            helper.setText(R.id.show_type_count,FixValues.fixStr2(item.factory_count));
        }
        ImageView  imageArrow=helper.getView(R.id.image_arrow);
        // The partner section appears only when partner data exists and `partner_total` is
        // nonzero. In that section only "order" shows the order total; "price" and "factory" both
        // show the amount.
        if(item.partner!=null&&item.partner.partner_total!=0){
            helper.setGone(R.id.view_item_child_manger_coo,true);
            helper.setGone(R.id.line_item_child_manger_coo,true);
            helper.setText(R.id.item_partner_count,"合伙人："+item.partner.partner_total);
            if("order".equalsIgnoreCase(chooseType)){
                helper.setText(R.id.item_partner_num,"订单量："+item.partner.count_total_order);
            }else{
                helper.setText(R.id.item_partner_num,"交易额：¥"+FixValues.formatDouble2(item.partner.count_total_order_price));
            }
            RecyclerView recyclerView = helper.getView(R.id.child_manager_coo_list);
            // Vertical scrolling is disabled so the nested list lays out at full height inside the
            // outer list. A new layout manager and child adapter are created on every bind.
            LinearLayoutManager layout = new LinearLayoutManager(mContext) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            layout.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(layout);
            // The arrow points up when the list is expanded and down when it is collapsed.
            if (item.isExpand) {
                recyclerView.setVisibility(View.VISIBLE);
                Picasso.with(mContext).load(R.drawable.icon_region_up).into(imageArrow);
            }else{
                recyclerView.setVisibility(View.GONE);
                Picasso.with(mContext).load(R.drawable.icon_region_down).into(imageArrow);
            }
            // The same `chooseType` is passed down so partner rows show the same kind of metric as
            // the summary line.
            RegionalChildManagerItemAdapter   childAdapter = new RegionalChildManagerItemAdapter(item.partner.partner_list,chooseType);
            //绑定到RecyclerView
            recyclerView.setAdapter(childAdapter);
            // Registers `item_manager_coo` as a child-click target, so taps reach the adapter's
            // `OnItemChildClickListener`.
            helper.addOnClickListener(R.id.item_manager_coo);
        }else{
            // Hides the partner views so a recycled row that last showed a partner section does
            // not keep it.
            helper.setGone(R.id.view_item_child_manger_coo,false);
            helper.setGone(R.id.line_item_child_manger_coo,false);
        }
    }
}
