/*
 * Binds the goods of an order. Each row shows the first image, the title, the quantity, a price
 * whose middle part is enlarged, an attribute or compound line, and an evaluate or view-evaluation
 * button. is_comment decides the button: "0" gives the evaluate style and anything else gives the
 * view style. A tap on the button goes to the OnOrderGoodsClick callback set through
 * setOnOrderGoodsClick, with the item and its layout position. All binding runs inside one try
 * block, so a failure part-way leaves the row partly filled.
 */
package com.milario.component.ui.mine.fix.factorie.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milario.HImageLoader;
import com.milario.R;
import com.milario.common.net.NetUtils;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieOrderGoodsBean;
import com.milario.utils.FixValues;

public class FactorieOrderGoodsAdapter extends BaseQuickAdapter<FactorieOrderGoodsBean, BaseViewHolder> {

    public void setOnOrderGoodsClick(FactorieOrderGoodsAdapter.OnOrderGoodsClick onOrderGoodsClick) {
        this.onOrderGoodsClick = onOrderGoodsClick;
    }

    /**
     * Public and possibly null. convert checks it at tap time, so it can be set before or after
     * the rows are bound.
     */
    public OnOrderGoodsClick onOrderGoodsClick;

    public FactorieOrderGoodsAdapter(Context context) {
        super(R.layout.item_factorie_order_goods);
        // The given context is stored in mContext, which convert uses for resource, color and
        // image lookups.
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, FactorieOrderGoodsBean item) {
        try {
            ImageView mImage = helper.getView(R.id.iv_good_img);
            // With no image, the view is cleared so a reused row does not keep the previous good's
            // picture.
            if (item.img != null && item.img.size() > 0) {
                HImageLoader.loadImage(mContext, NetUtils.getBaseBrokerImgUrl() + item.img.get(0).name, mImage);
            } else {
                mImage.setImageDrawable(null);
            }
            helper.setText(R.id.tv_good_title, item.name);
            helper.setText(R.id.tv_good_num, String.format("x%s", item.num));
            final TextView tvPrice = helper.getView(R.id.tv_good_price);
            // The price is formatted by FixValues.formatDouble2 and then placed into the
            // money_head2 resource string.
            String str = mContext.getResources().getString(R.string.money_head2, FixValues.formatDouble2(item.price));
            ColorStateList colorStateList = ColorStateList.valueOf(0xFF333333);
            SpannableStringBuilder ssb = new SpannableStringBuilder(str);
            // The span runs from index 1 to length minus 2, inclusive at the end. For a
            // 7-character string it covers indices 1 through 4: that middle gets text_size_36px
            // and the opaque color 0xFF333333, while the first character and last two keep the
            // TextView defaults. A string shorter than 3 characters gives an invalid range, and
            // that exception is caught below.
            ssb.setSpan(new TextAppearanceSpan(null, 0, (int) mContext.getResources().getDimension(R.dimen.text_size_36px),
                            colorStateList, null),
                    1, str.length() - 2,
                    Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            tvPrice.setText(ssb);
            // attrs is used when it is non-empty. Otherwise good.compound is used, or a blank line
            // when good is null.
            if (TextUtils.isEmpty(item.attrs)) {
                helper.setText(R.id.tv_good_content, item.good != null ? item.good.compound : "");
            } else {
                helper.setText(R.id.tv_good_content, item.attrs);
            }
            // Only a value equal to "0" (ignoring case) after FixValues.fixStr2 gets the filled
            // evaluate style.
            if ("0".equalsIgnoreCase(FixValues.fixStr2(item.is_comment))) {
                helper.setText(R.id.tv_btn, "立即评价");
                helper.setTextColor(R.id.tv_btn, ContextCompat.getColor(mContext, R.color.color_FFFFFF));
                helper.setBackgroundRes(R.id.tv_btn, R.drawable.bg_factorie_blue_30);
            } else {
                helper.setText(R.id.tv_btn, "查看评价");
                helper.setTextColor(R.id.tv_btn, ContextCompat.getColor(mContext, R.color.color_225CF0));
                helper.setBackgroundRes(R.id.tv_btn, R.drawable.factorie_bg_225cf0_border_30);
            }

            // getLayoutPosition is read at tap time, not at bind time, so it reflects where the
            // row is now.
            helper.getView(R.id.tv_btn).setOnClickListener(v ->
            {
                if (onOrderGoodsClick != null) {
                    onOrderGoodsClick.toEvaluateOrLook(item, helper.getLayoutPosition());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public interface OnOrderGoodsClick {
        /**
         * 跳转
         */
        void toEvaluateOrLook(FactorieOrderGoodsBean item, int pos);
    }
}
