/*
 * Binds shop search results: a cover image, a name prefixed with a badge image chosen by weifu,
 * score, order count, address, distance and a horizontal list of service projects. The distance
 * view is registered as a child click, so taps on it reach the item-child click listener set on
 * this adapter rather than being handled here.
 */
package com.milario.component.ui.find.client.adapter;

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

public class ClientKeywordSearchAdapter extends BaseQuickAdapter<FactoryFindEntity, BaseViewHolder> {


    public ClientKeywordSearchAdapter() {
        super(R.layout.item_client_keyword_search);
    }

    @Override
    protected void convert(BaseViewHolder helper, FactoryFindEntity item) {
        ImageView shopImg = helper.getView(R.id.iv_shop_img);
        // Any failure, such as a missing or empty shopheardphoto list, falls back to the
        // placeholder image.
        try {
            HImageLoader.loadImageWithCorner(mContext, FixValues.fixClientImgPath(item.shopheardphoto.get(0).imgPath), shopImg);
        } catch (Exception e) {
            HImageLoader.loadImage(mContext, R.mipmap.img_err_sqare, shopImg);
        }

        TextView shopNameTextView = helper.getView(R.id.tv_shop_name);
        // weifu equal to 1 picks one badge drawable and any other value picks the other; the name
        // text is built the same way in both.
        if (item.weifu == 1) {
            String icon = "[icon]";
            // The placeholder text gives the image span characters to replace; the span covers
            // only those 6 characters, so the name after it shows as text.
            SpannableString spannableString = new SpannableString(icon + item.name);
            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.icon_client_cor_merchant);
            if (drawable != null) {
                // The badge is sized to 40 by 16 dp converted to pixels.
                drawable.setBounds(0, 0, ScreenUtil.dip2px(mContext, 40), ScreenUtil.dip2px(mContext, 16));
            }
            QMUIAlignMiddleImageSpan span = new QMUIAlignMiddleImageSpan(drawable, -100, 3f);
            spannableString.setSpan(span, 0, icon.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            shopNameTextView.setText(spannableString);
        } else {
            String icon = "[icon]";
            SpannableString spannableString = new SpannableString(icon + item.name);
            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.icon_client_service_merchant);
            if (drawable != null) {
                drawable.setBounds(0, 0, ScreenUtil.dip2px(mContext, 40), ScreenUtil.dip2px(mContext, 16));
            }
            QMUIAlignMiddleImageSpan span = new QMUIAlignMiddleImageSpan(drawable, -100, 3f);
            spannableString.setSpan(span, 0, icon.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            shopNameTextView.setText(spannableString);
        }

        // An empty or null score shows a bare 0 with no unit suffix.
        if (TextUtils.isEmpty(item.score)) {
            helper.setText(R.id.tv_total_score, "0");
        } else {
            helper.setText(R.id.tv_total_score, item.score + "分");
        }

        // The order count is hidden when missing or exactly the string 0; other values such as 00
        // are still shown.
        if (TextUtils.isEmpty(item.total_order) || TextUtils.equals("0",item.total_order)) {
            helper.setGone(R.id.tv_order_number, false);
        } else {
            helper.setGone(R.id.tv_order_number, true);
            helper.setText(R.id.tv_order_number, "| " + item.total_order + "单");
        }

        helper.setText(R.id.tv_shop_address, item.address + "");
        helper.setText(R.id.tv_location, item.juli);

        RecyclerView mProject = helper.getView(R.id.rv_service_project);
        // Unlike the vertical nested lists, this one keeps its default scrolling, so it can scroll
        // sideways through the projects.
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(mContext);
        ((LinearLayoutManager) layoutManager).setOrientation(RecyclerView.HORIZONTAL);
        mProject.setLayoutManager(layoutManager);
        ClientServiceProjectAdapter itemAdapter = new ClientServiceProjectAdapter();
        mProject.setAdapter(itemAdapter);
        itemAdapter.setNewData(item.project);
        itemAdapter.notifyDataSetChanged();

        helper.addOnClickListener(R.id.tv_location);

    }
}
