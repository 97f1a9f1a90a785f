/*
 * Binds recommended projects on a merchant detail screen. Each row shows the first image, the
 * name, the current price and an optional struck-through original price. Like
 * ClientServiceProjectAdapter it can cap the reported row count: setShowOnlyCount stores the flag
 * and limit and refreshes the list, and getItemCount applies the limit only when the data exceeds
 * it.
 */
package com.milario.component.ui.find.client.adapter;

import android.graphics.Paint;
import android.text.Html;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milario.HImageLoader;
import com.milario.R;
import com.milario.component.ui.find.client.model.entity.ClientProjectEntity;
import com.milario.utils.DecimalFormatUtils;
import com.milario.utils.FixValues;
import com.milario.utils.SpannableStringUtils;

/**
 * 商家详情,推荐项目
 */
public class ClientStoreServiceDetailsProjectAdapter extends BaseQuickAdapter<ClientProjectEntity, BaseViewHolder> {

    /**
     * The default cap is 3. setShowOnlyThree here always resets the cap to 3 rather than reusing
     * the stored value.
     */
    private int mCount = 3;

    private boolean mIsShowOnlyCount;

    public ClientStoreServiceDetailsProjectAdapter() {
        super(R.layout.item_client_store_service_details_project);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClientProjectEntity item) {
        ImageView imageView = helper.getView(R.id.iv_project);
        // Only the first image's name is used as the path. With a null or empty img list nothing
        // is loaded.
        if (item.img != null && item.img.size() > 0) {
            HImageLoader.loadImageWithCorner(mContext, FixValues.fixClientImgPath(item.img.get(0).name), imageView);
        }
        // The "%s" format turns a null name into the text "null" instead of throwing.
        helper.setText(R.id.tv_title, String.format("%s", item.name));
        TextView tv_price = helper.getView(R.id.tv_price);
        tv_price.setText(SpannableStringUtils.
                getBuilder(mContext.getResources().getString(R.string.money_head2, DecimalFormatUtils.formatMoney(item.price))).
                append(mContext.getResources().getString(R.string.money_head)).
                setTextSize((int) mContext.getResources().getDimension(R.dimen.text_size_24px)).create());

        // The original price is hidden when yprice is empty or formats to "0.00". The
        // strike-through flag is ORed into the paint's flags, so the existing flags stay set.
        if (TextUtils.isEmpty(item.yprice) || "0.00".equalsIgnoreCase(FixValues.formatDouble2(item.yprice))) {
            helper.setGone(R.id.tv_line_price, false);
        } else {
            helper.setGone(R.id.tv_line_price, true);
            TextView tv_line_price = helper.getView(R.id.tv_line_price);
            tv_line_price.getPaint().setFlags(tv_line_price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中划线
            tv_line_price.setText(Html.fromHtml(String.format(mContext.getString(R.string.item_home_money), DecimalFormatUtils.formatMoney(item.yprice))));
        }
    }

    public void setShowOnlyThree(boolean showOnlyThree) {
        setShowOnlyCount(showOnlyThree, 3);
    }

    public void setShowOnlyCount(boolean showOnlyCount, int count) {
        this.mIsShowOnlyCount = showOnlyCount;
        this.mCount = count;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Example: with a cap of 3 and 5 items, 3 rows are reported. With 2 items, 2 are reported.
        if (mIsShowOnlyCount && super.getItemCount() > mCount) {
            return mCount;
        }
        return super.getItemCount();
    }
}
