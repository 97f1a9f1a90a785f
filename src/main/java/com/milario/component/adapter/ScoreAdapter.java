/*
 * Binds integral-mall goods to rows showing a thumbnail, a title, freight text, a struck-through
 * price, the credit cost and a formatted count of conversions. Each value is inserted into a
 * string resource template before being shown.
 */
package com.milario.component.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milario.HImageLoader;
import com.milario.R;
import com.milario.model.entity.IntegralMallList;
import com.milario.utils.DecimalFormatUtils;

import java.util.List;

/**
 * @Description: ScoreAdapter
 */

public class ScoreAdapter extends BaseQuickAdapter<IntegralMallList.ListBean,BaseViewHolder> {


    public ScoreAdapter(Context context, List<IntegralMallList.ListBean> stringArray) {
        super(R.layout.item_my_score, stringArray);
        this.mContext = context;

    }

    @Override
    protected void convert(BaseViewHolder helper, IntegralMallList.ListBean item) {
        ImageView simpleImg = helper.getView(R.id.iv_integral_img);

        HImageLoader.loadImage(mContext,item.getThumb(),simpleImg);

        // The dispatch price is matched with String.matches just below, so a null value would
        // throw there.
        helper.setText(R.id.tv_title,item.getTitle());
        // Free freight shows for a zero value such as "0", "0.0" or "0.00"; any other value
        // goes through the freight template.
        if(item.getDispatchprice().matches("0+(\\.0*)?")){
            helper.setText(R.id.tv_free_freight, mContext.getResources().getString(R.string.free_freight));
        }else{
            // A non-zero dispatch price is inserted as is, without money formatting, into the
            // freight template.
            helper.setText(R.id.tv_free_freight,mContext.getString(R.string.freight,item.getDispatchprice()));

        }

        TextView tv_price = helper.getView(R.id.tv_price);
        // Strike-through is added to the paint's existing flags.
        tv_price.getPaint().setFlags(tv_price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //设置中划线

        // The price goes through formatMoney before being inserted into the im_limited_price
        // template.
        helper.setText(R.id.tv_price, mContext.getString(R.string.im_limited_price, DecimalFormatUtils.formatMoney(item.getPrice())));

        // The credit value is inserted unformatted, while joins on the next line goes through
        // formatNum.
        helper.setText(R.id.tv_credit,mContext.getString(R.string.integral,item.getCredit()));
        helper.setText(R.id.tv_converted,mContext.getString(R.string.converted, DecimalFormatUtils.formatNum(item.getJoins())));
    }
}
