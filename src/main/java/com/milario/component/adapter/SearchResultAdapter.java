/*
 * Binds product search results in two layouts: view type 1 is a horizontal row with a fixed-width
 * image, and type 2 is a grid card with a square image of side itemWidth. Both types go through
 * initDataView, which fills in the image, a colored label, an optional overseas icon before the
 * title, a corner badge, the manufacturer or subtitle, a styled current price, a struck-through
 * original price, the sales count, a short title and a member-price badge. Each part is hidden
 * when its data is empty or zero. setRefreshUpData sets every item to one type and redraws all
 * rows.
 */
package com.milario.component.adapter;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milario.HImageLoader;
import com.milario.R;
import com.milario.common.tools.ScreenUtil;
import com.milario.model.entity.SearchGoodsEntity;
import com.milario.utils.DecimalFormatUtils;
import com.milario.utils.FixValues;
import com.milario.utils.QMUIAlignMiddleImageSpan;
import com.squareup.picasso.Picasso;

import java.util.List;

public class SearchResultAdapter extends BaseMultiItemQuickAdapter<SearchGoodsEntity.ListBean, BaseViewHolder> {

    /**
     * Side length in pixels of the square image on grid cards.
     */
    private int itemWidth;

    public SearchResultAdapter(List<SearchGoodsEntity.ListBean> searchGoodsEntity, int itemWidth) {
        super(searchGoodsEntity);
        this.itemWidth = itemWidth;
        // Type 1 is the horizontal row and type 2 the grid card. convert passes isHorizontal as
        // true only for type 1.
        addItemType(1, R.layout.item_horizontal_search_result);
        addItemType(2, R.layout.item_search_result);
    }


    @Override
    protected void convert(BaseViewHolder helper, SearchGoodsEntity.ListBean item) {
        switch (helper.getItemViewType()) {
            case 2:
                initDataView(helper, item, false);
                break;
            case 1:
                initDataView(helper, item, true);
                break;
        }
    }

    private void initDataView(BaseViewHolder helper, SearchGoodsEntity.ListBean item, boolean isHorizontal) {
        ImageView iv_good_img = helper.getView(R.id.iv_good_img);
        if (isHorizontal) {
            // Horizontal rows take their image width from a dimension resource and let the height
            // wrap the image.
            int dp = (int) mContext.getResources().getDimension(R.dimen.mar_pad_len_242px);
            iv_good_img.setLayoutParams(new RelativeLayout.LayoutParams(dp, ViewGroup.LayoutParams.WRAP_CONTENT));

        } else {
            iv_good_img.setLayoutParams(new RelativeLayout.LayoutParams(itemWidth, itemWidth));
        }
        // If the loader throws, Picasso puts the img_err_sqare image into the view instead.
        try {
            HImageLoader.loadShapeImageWithTopCorner(mContext, item.getThumb()
                    , iv_good_img, "");
        }catch (Exception e){
            Picasso.with(mContext).load(R.mipmap.img_err_sqare).error(R.mipmap.img_err_sqare).placeholder(R.mipmap.img_err_sqare).into(iv_good_img);
        }

        TextView tv_label = helper.getView(R.id.tv_label);
        // Only the first label name is shown, and a null or empty list hides the label.
        // currency_type "1" gives the light-blue background with #494DD4 text, "2" the light-red
        // background with #D51F24, and any other value the default background with #4B86A0.
        if (item.getLablename() != null && item.getLablename().size() != 0) {
            tv_label.setVisibility(View.VISIBLE);
            if (TextUtils.equals(FixValues.fixStr(item.currency_type), "1")) {
                tv_label.setBackgroundResource(R.drawable.default_bg_light_blue_with_corner_home);
                tv_label.setTextColor(Color.parseColor("#494DD4"));
            } else if (TextUtils.equals(FixValues.fixStr(item.currency_type), "2")) {
                tv_label.setBackgroundResource(R.drawable.default_bg_light_red_with_corner_home);
                tv_label.setTextColor(Color.parseColor("#D51F24"));
            } else {
                tv_label.setBackgroundResource(R.drawable.default_bg_short_title_with_corner_home);
                tv_label.setTextColor(Color.parseColor("#4B86A0"));
            }
            tv_label.setText(item.getLablename().get(0));
        } else {
            tv_label.setVisibility(View.GONE);
        }

        if (TextUtils.isEmpty(item.getTitle())) {
            helper.setGone(R.id.tv_good_title,false);
        } else {
            helper.setGone(R.id.tv_good_title,true);
            if (TextUtils.isEmpty(item.haiwai)) {
                helper.setText(R.id.tv_good_title, item.getTitle());
            } else {
                TextView tv_good_title = helper.getView(R.id.tv_good_title);
                // "[icon]" is six characters long, so the span from 0 to 6 replaces exactly that
                // placeholder with the overseas drawable. Changing the placeholder text means
                // changing the 6 as well.
                SpannableString spanString = new SpannableString("[icon]" + item.getTitle());
                Drawable d = mContext.getResources().getDrawable(R.mipmap.icon_goods_oversea_img);
                if(d != null) {
                    // An ImageSpan measures its drawable by these bounds, 35 by 14 dp converted to
                    // pixels.
                    d.setBounds(0, 0,  ScreenUtil.dip2px(mContext, 35), ScreenUtil.dip2px(mContext, 14));
                }
                ImageSpan span = new QMUIAlignMiddleImageSpan(d, -100, 3.0f);
                spanString.setSpan(span, 0, 6, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                tv_good_title.setText(spanString);
            }

        }
        ImageView iv_home_hot = helper.getView(R.id.iv_home_hot);
        // An empty corner_img hides the whole ll_home_hot container. Otherwise the image is loaded
        // into iv_home_hot.
        if (TextUtils.isEmpty(item.corner_img)) {
            helper.setGone(R.id.ll_home_hot,false);
        } else {
            helper.setGone(R.id.ll_home_hot,true);
            HImageLoader.loadHeadImage(mContext, item.corner_img, iv_home_hot);
        }

        // The manufacturer wins and is drawn in #D98D19. Without it, the subtitle is shown in
        // #4B86A0, and the view is hidden when both are empty.
        if (TextUtils.isEmpty(item.getManufacturer())) {
            if (TextUtils.isEmpty(item.getSubtitle())) {
                helper.setGone(R.id.tv_good_manufacturer,false);
            } else {
                helper.setGone(R.id.tv_good_manufacturer,true);
                helper.setText(R.id.tv_good_manufacturer, item.getSubtitle());
                helper.setTextColor(R.id.tv_good_manufacturer, Color.parseColor("#4B86A0"));
            }
        } else {
            helper.setGone(R.id.tv_good_manufacturer,true);
            helper.setText(R.id.tv_good_manufacturer, item.getManufacturer());
            helper.setTextColor(R.id.tv_good_manufacturer, Color.parseColor("#D98D19"));
        }
        TextView tv_good_price = helper.getView(R.id.tv_good_price);
        String str = mContext.getResources().getString(R.string.money_head2, FixValues.formatDouble2(item.getMinprice()));
        // An opaque form of the same #D51F24 used for currency_type "2" labels.
        ColorStateList colorStateList = ColorStateList.valueOf(0xffd51f24);
        SpannableStringBuilder spannableString = new SpannableStringBuilder(str);
        // The span runs from index 1 to length minus 2, so the first character and the last two
        // keep the default style. For a six-character string such as "¥12.50" (an illustration
        // only), indices 1 to 4 cover "12.", which is drawn at text_size_36px in red. The
        // end-inclusive flag lets text added at the end take the style.
        spannableString.setSpan(new TextAppearanceSpan(null,
                        0,
                        (int) mContext.getResources().getDimension(R.dimen.text_size_36px), colorStateList,
                        null),
                1/*开始*/,
                str.length() - 2 /*结尾*/,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE /*不包前包后*/);
        tv_good_price.setText(spannableString);

        TextView textViewPrice = helper.getView(R.id.item_home_price);
        textViewPrice.getPaint().setFlags(textViewPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //加中划线
        helper.setText(R.id.item_home_price, Html.fromHtml(String.format(mContext.getString(R.string.item_home_money), DecimalFormatUtils.formatMoney(item.getProductprice()))));

        // The original price is hidden when it is empty or formats to "0.00".
        if (!TextUtils.isEmpty(item.getProductprice()) && !"0.00".equals(DecimalFormatUtils.formatMoney(item.getProductprice()))) {
            helper.setGone(R.id.item_home_price,true);
        } else {
            helper.setGone(R.id.item_home_price,false);
        }

        // Zero sales hides the count. Otherwise it shows the number followed by "人付款".
        if (item.getSales() == 0) {
            helper.setGone(R.id.item_home_count,false);
        } else {
            helper.setGone(R.id.item_home_count,true);
            helper.setText(R.id.item_home_count, item.getSales() + "人付款");
        }

        if (TextUtils.isEmpty(item.shorttitle)) {
            helper.setGone(R.id.tv_keywords,false);
        } else {
            helper.setText(R.id.tv_keywords, item.shorttitle);
            helper.setGone(R.id.tv_keywords,true);
        }

        // The badge is hidden when authprice formats to "0.00" or member_auth is "0". Codes "1" to
        // "5" each load their own icon and show "¥" plus the formatted authprice. Any other code
        // hides the badge.
        if ("0.00".equalsIgnoreCase(FixValues.formatDouble2(item.authprice))) {
            helper.setGone(R.id.item_home_verify,false);
        } else if("0".equalsIgnoreCase(FixValues.fixStr2(item.member_auth))){
            helper.setGone(R.id.item_home_verify,false);
        }else{
            ImageView view = helper.getView(R.id.item_home_verify_img);
            if ("1".equalsIgnoreCase(FixValues.fixStr2(item.member_auth))) {
                helper.setGone(R.id.item_home_verify,true);
                Picasso.with(mContext).load(R.drawable.icon_goods_zongqin).into(view);
                helper.setText(R.id.item_home_verify_money, "¥" + FixValues.formatDouble2(item.authprice));
            } else if ("2".equalsIgnoreCase(FixValues.fixStr2(item.member_auth))) {
                helper.setGone(R.id.item_home_verify,true);
                Picasso.with(mContext).load(R.drawable.icon_goods_staff).into(view);
                helper.setText(R.id.item_home_verify_money, "¥" + FixValues.formatDouble2(item.authprice));
            } else if ("3".equalsIgnoreCase(FixValues.fixStr2(item.member_auth))) {
                helper.setGone(R.id.item_home_verify,true);
                Picasso.with(mContext).load(R.drawable.icon_goods_factory).into(view);
                helper.setText(R.id.item_home_verify_money, "¥" + FixValues.formatDouble2(item.authprice));
            } else if ("4".equalsIgnoreCase(FixValues.fixStr2(item.member_auth))) {
                helper.setGone(R.id.item_home_verify,true);
                Picasso.with(mContext).load(R.drawable.icon_goods_manager).into(view);
                helper.setText(R.id.item_home_verify_money, "¥" + FixValues.formatDouble2(item.authprice));
            } else if ("5".equalsIgnoreCase(FixValues.fixStr2(item.member_auth))) {
                helper.setGone(R.id.item_home_verify,true);
                Picasso.with(mContext).load(R.drawable.icon_goods_member).into(view);
                helper.setText(R.id.item_home_verify_money, "¥" + FixValues.formatDouble2(item.authprice));
            }else{
                helper.setGone(R.id.item_home_verify,false);
            }
        }
    }

    /**
     * path is the view type to apply to every item, 1 for horizontal and 2 for grid.
     * notifyDataSetChanged makes every row rebind with its new layout.
     */
    public void setRefreshUpData(int path) {
        for (int j = 0; j < mData.size(); j++) {
            mData.get(j).setItemType(path);
        }
        notifyDataSetChanged();
    }
}
