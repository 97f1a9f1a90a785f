/*
 * Binds merchant entries into list rows. Each row shows the header photo, the name with a badge
 * chosen by weifu, the score, the order count, the address, the distance, the phone number and a
 * nested horizontal list of service projects. Every bind builds a fresh
 * ClientServiceProjectAdapter for the row's inner RecyclerView and caps it when there are more
 * than two projects. The distance view is registered as a child click target for the outer
 * adapter's listener.
 */
package com.milario.component.ui.find.client.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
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
 * 商家列表
 */
public class ClientShopListAdapter extends BaseQuickAdapter<FactoryFindEntity, BaseViewHolder> {
    public ClientShopListAdapter(Context context) {
        super(R.layout.item_client_shop_list_item);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, FactoryFindEntity item) {
        ImageView imageView = helper.getView(R.id.iv_shop_img);
        // Any failure while loading the photo falls back to the local error image, for example a
        // null or empty shopheardphoto list.
        try {
            HImageLoader.loadImageWithCorner(mContext, FixValues.fixClientImgPath(item.shopheardphoto.get(0).imgPath), imageView);
        } catch (Exception e) {
            HImageLoader.loadImage(mContext, R.mipmap.img_err_sqare, imageView);
        }
        TextView tvShopName = helper.getView(R.id.tv_shop_name);
        // weifu 1 picks the icon_client_cor_merchant badge and 3 shows the plain name. Any other
        // value picks the icon_client_service_merchant badge.
        if (item.weifu == 1) {
            SpannableString spannableString = new SpannableString("[icon]" + item.name);
            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.icon_client_cor_merchant);
            if (drawable != null) {
                drawable.setBounds(0, 0, ScreenUtil.dip2px(mContext, 40), ScreenUtil.dip2px(mContext, 16));
            }
            // The image span replaces the six-character "[icon]" placeholder, which covers indices
            // 0 to 6. The drawable's bounds are 40 by 16 dp converted to pixels.
            spannableString.setSpan(new QMUIAlignMiddleImageSpan(drawable, -100, 3), 0, 6, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            tvShopName.setText(spannableString);
        } else if (item.weifu == 3) {
            tvShopName.setText(item.name);
        } else {
            SpannableString spannableString = new SpannableString("[icon]" + item.name);
            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.icon_client_service_merchant);
            if (drawable != null) {
                drawable.setBounds(0, 0, ScreenUtil.dip2px(mContext, 40), ScreenUtil.dip2px(mContext, 16));
            }
            spannableString.setSpan(new QMUIAlignMiddleImageSpan(drawable, -100, 3), 0, 6, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            tvShopName.setText(spannableString);
        }
        // An empty score sets the view to "0" and hides it, since setGone(false) means gone.
        // Otherwise it shows, for example, "4.5分".
        if (TextUtils.isEmpty(item.score)) {
            helper.setText(R.id.tv_total_score, "0");
            helper.setGone(R.id.tv_total_score, false);
        } else {
            helper.setText(R.id.tv_total_score, item.score + "分");
            helper.setGone(R.id.tv_total_score, true);
        }

        // The order count is hidden when it is empty or fixStr2 gives "0". Otherwise it shows, for
        // example, "| 12单".
        if (TextUtils.isEmpty(item.total_order) || TextUtils.equals("0", FixValues.fixStr2(item.total_order))) {
            helper.setGone(R.id.tv_order_number, false);
        } else {
            helper.setGone(R.id.tv_order_number, true);
            helper.setText(R.id.tv_order_number, "| " + FixValues.fixStr2(item.total_order) + "单");
        }

        helper.setText(R.id.tv_shop_address, item.area + item.address);
        helper.setText(R.id.tv_location, item.juli);
        helper.setText(R.id.tv_phone, "电话：" + item.tel);

        // A new layout manager and adapter are set on every bind, so the inner list never keeps
        // projects from the recycled row's previous item.
        RecyclerView recyclerView = helper.getView(R.id.rv_service_project);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        ClientServiceProjectAdapter adapter = new ClientServiceProjectAdapter();
        recyclerView.setAdapter(adapter);
        // With 3 or more projects, setShowOnlyThree keeps the new adapter's default cap of 2, so
        // only two project rows show and the end view is shown. Otherwise all projects are set and
        // end is hidden.
        if (item.project != null && item.project.size() > 2) {
            adapter.setShowOnlyThree(true);
            adapter.setNewData(item.project);
            helper.setGone(R.id.end, true);
        } else {
            adapter.setNewData(item.project);
            helper.setGone(R.id.end, false);
        }
        // Taps on the distance view go to the outer adapter's child click listener.
        helper.addOnClickListener(R.id.tv_location);

    }
}
