/*
 * Builds a shop card from each entry: a corner-cropped header photo with a fallback image, the
 * name with an optional badge image, the score and order count shown only when present, and the
 * address, distance and phone. A nested horizontal list shows the shop's service projects. Taps on
 * details, confirm and location are registered as child clicks, so the host's child-click listener
 * decides what each one does.
 */
package com.milario.component.ui.find.client.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milario.HImageLoader;
import com.milario.R;
import com.milario.common.tools.ScreenUtil;
import com.milario.component.ui.find.client.model.entity.FactoryFindEntity;
import com.milario.utils.FixValues;
import com.milario.utils.QMUIAlignMiddleImageSpan;

/**
 * Des：选择门店
 */
public class ClientSelectShopAdapter extends BaseQuickAdapter<FactoryFindEntity, BaseViewHolder> {

    public ClientSelectShopAdapter(Context mContext) {
        super(R.layout.item_client_select_shop);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, FactoryFindEntity item) {
        ImageView iv_shop_img = helper.getView(R.id.iv_shop_img);
        // An empty or null photo list, or any other exception while building the path, falls back
        // to the error image.
        try {
            HImageLoader.loadImageWithCorner(mContext, FixValues.fixClientImgPath(item.shopheardphoto.get(0).imgPath), iv_shop_img);
        } catch (Exception e) {
            HImageLoader.loadImage(mContext, R.mipmap.img_err_sqare, iv_shop_img);
        }

        TextView tv_shop_name = helper.getView(R.id.tv_shop_name);

        // weifu 1 picks one badge, weifu 3 shows the bare name, and every other value gets the
        // service-merchant badge.
        if (item.weifu == 1) {
            // "[icon]" is six characters, so the span over 0 to 6 replaces exactly that
            // placeholder with the badge image and leaves the name after it.
            SpannableString spannableString = new SpannableString("[icon]" + item.name);
            Drawable icon = mContext.getResources().getDrawable(R.mipmap.icon_client_cor_merchant);
            if (icon != null) {
                // A 40 by 16 dp bounds converted to pixels; a drawable without bounds has zero
                // size, so the span would draw nothing.
                icon.setBounds(0, 0, ScreenUtil.dip2px(mContext, 40), ScreenUtil.dip2px(mContext, 16));
            }
            QMUIAlignMiddleImageSpan span = new QMUIAlignMiddleImageSpan(icon, -100, 3);
            spannableString.setSpan(span, 0, 6, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            tv_shop_name.setText(spannableString);
        } else if (item.weifu == 3) {
            tv_shop_name.setText(item.name);
        } else {
            SpannableString spannableString = new SpannableString("[icon]" + item.name);
            Drawable icon = mContext.getResources().getDrawable(R.mipmap.icon_client_service_merchant);
            if (icon != null) {
                icon.setBounds(0, 0, ScreenUtil.dip2px(mContext, 40), ScreenUtil.dip2px(mContext, 16));
            }
            QMUIAlignMiddleImageSpan span = new QMUIAlignMiddleImageSpan(icon, -100, 3);
            spannableString.setSpan(span, 0, 6, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            tv_shop_name.setText(spannableString);
        }


        // An empty score hides the score view; the "0" text is only a filler while it is hidden.
        if (TextUtils.isEmpty(item.score)) {
            helper.setText(R.id.tv_total_score, "0");
            helper.setGone(R.id.tv_total_score, false);
        } else {
            // Score formatted to two decimals with the points suffix added.
            String score = FixValues.formatDouble2(item.score) + "分";
            helper.setText(R.id.tv_total_score, score);
            helper.setGone(R.id.tv_total_score, true);
        }

        // The order count is hidden when it is empty or normalises to "0"; otherwise it shows as
        // "| N" followed by the order suffix.
        if (TextUtils.isEmpty(item.total_order) || "0".equals(FixValues.fixStr2(item.total_order))) {
            helper.setGone(R.id.tv_order_number, false);
        } else {
            helper.setGone(R.id.tv_order_number, true);
            helper.setText(R.id.tv_order_number, "| " + FixValues.fixStr2(item.total_order) + "单");
        }

        helper.setText(R.id.tv_shop_address, item.area + item.address);


        helper.setText(R.id.tv_location, item.juli);

        helper.setText(R.id.tv_phone, "电话：" + item.tel);

        // A new layout manager and inner adapter are created on every bind, so recycled rows never
        // keep another shop's project list.
        RecyclerView rv_service_project = helper.getView(R.id.rv_service_project);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_service_project.setLayoutManager(linearLayoutManager);
        ClientServiceProjectAdapter clientServiceProjectAdapter = new ClientServiceProjectAdapter();
        rv_service_project.setAdapter(clientServiceProjectAdapter);

        // With three or more projects the inner adapter is switched to its show-only-three mode
        // and the end marker is shown; a null or short list leaves the new adapter at its default
        // and hides the marker.
        if (item.project != null && item.project.size() > 2) {
            clientServiceProjectAdapter.setShowOnlyThree(true);
            clientServiceProjectAdapter.setNewData(item.project);
            helper.setGone(R.id.end, true);
        } else {
            clientServiceProjectAdapter.setNewData(item.project);
            helper.setGone(R.id.end, false);
        }

        helper.addOnClickListener(R.id.tv_view_details);
        helper.addOnClickListener(R.id.tv_confirm_selection);
        helper.addOnClickListener(R.id.tv_location);
    }

}
