/*
 * Binds service-package rows: a corner-cropped image, the name, attributes, count, a styled price,
 * and a struck-through original price hidden at zero. The selection icon appears only when
 * showSelected is set, and its image follows each item's selected flag. setChangeSelect moves that
 * flag from one position to another and refreshes only the rows it changes.
 */
package com.milario.component.ui.find.client.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milario.HImageLoader;
import com.milario.R;
import com.milario.component.ui.find.client.model.entity.ClientSubscribeListEntity;
import com.milario.utils.DecimalFormatUtils;
import com.milario.utils.FixValues;
import com.milario.utils.SpannableStringUtils;

import java.util.List;

public class ClientServiceAdapter extends BaseQuickAdapter<ClientSubscribeListEntity.DataBean, BaseViewHolder> {

    /**
     * Controls only whether the selection icon is shown; the setter does not redraw, so set it
     * before data is bound or refresh afterwards.
     */
    boolean showSelected = false;

    public ClientServiceAdapter(final Context context, List<ClientSubscribeListEntity.DataBean> data) {
        super(R.layout.client_server_package, data);
        this.mContext = context;
    }

    public void setShowSelected(boolean showSelected) {
        this.showSelected = showSelected;
    }

    @Override
    protected void convert(BaseViewHolder holder, ClientSubscribeListEntity.DataBean gameBean) {
        ImageView view = holder.getView(R.id.iv_service_logo);
        HImageLoader.loadImageWithCorner(mContext, FixValues.fixClientImgPath(gameBean.img), view);
        // String.valueOf turns a null name or attrs into the text "null" rather than throwing.
        holder.setText(R.id.tv_service_name, String.valueOf(gameBean.name))
                .setText(R.id.tv_service_label, String.valueOf(gameBean.attrs))
                .setText(R.id.tv_good_count, "X" + FixValues.fixStr(gameBean.num));


        TextView tv_good_price = holder.getView(R.id.tv_service_price);
        // Same price styling as the order goods rows, but sized with text_size_20px.
        CharSequence spannableString = SpannableStringUtils.getBuilder(mContext.getResources().getString(R.string.money_head2, DecimalFormatUtils.formatMoney(gameBean.price))).append(mContext.getResources().getString(R.string.money_head)).setTextSize((int) mContext.getResources().getDimension(R.dimen.text_size_20px)).create();
        tv_good_price.setText(spannableString);


        TextView tv_service_line_price = holder.getView(R.id.tv_service_line_price);
        // Hidden only when the formatted original price is exactly "0.00"; any other value is
        // shown with a strike-through.
        String money = DecimalFormatUtils.formatMoney(gameBean.yprice);
        if ("0.00".equalsIgnoreCase(money)) {
            tv_service_line_price.setVisibility(View.GONE);
        } else {
            tv_service_line_price.setVisibility(View.VISIBLE);
            tv_service_line_price.getPaint().setFlags(tv_service_line_price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); // 设置中划线
            tv_service_line_price.setText(Html.fromHtml(String.format(mContext.getString(R.string.item_home_money), DecimalFormatUtils.formatMoney(gameBean.yprice))));
        }

        if (showSelected) {
            holder.setGone(R.id.iv_pay_type, true);
        } else {
            holder.setGone(R.id.iv_pay_type, false);
        }

        ImageView iv_pay_type = holder.getView(R.id.iv_pay_type);
        // The icon is chosen from the flag even when the view is hidden, so it is already correct
        // if showSelected is later turned on.
        if (gameBean.selected) {
            HImageLoader.loadImage(mContext, R.drawable.icon_factorie_pay_type, iv_pay_type);
        } else {
            HImageLoader.loadImage(mContext, R.drawable.icon_factorie_new_pay_type_un, iv_pay_type);
        }

    }

    /**
     * lastPosition -1 means nothing was selected before, and equal positions just re-mark that row
     * as selected. For example, lastPosition 2 and position 5 clear row 2 and mark row 5. Only
     * lastPosition is cleared, so the caller must pass the position it last selected to keep a
     * single row marked; setData replaces the entry and refreshes that one row.
     */
    public void setChangeSelect(int lastPosition, int position) {
        if (lastPosition == position) {
            ClientSubscribeListEntity.DataBean dataBean = mData.get(position);
            dataBean.selected = true;
            setData(position, dataBean);
            return;
        }

        if (lastPosition != -1) {
            ClientSubscribeListEntity.DataBean clientWashCarEntity = mData.get(lastPosition);
            clientWashCarEntity.selected = false;
            setData(lastPosition, clientWashCarEntity);
        }

        ClientSubscribeListEntity.DataBean item = mData.get(position);
        item.selected = true;

        setData(position, item);
    }



}
