/*
 * Binds one service-order row: the first product image, the name, a capacity spec, the price, a
 * struck-through reference price, and a status label with the matching timestamp. Statuses 1 to 4
 * each read a different time field (add, accept, use, end), given in seconds and converted to
 * milliseconds for formatting. The whole body runs inside a try block, so a null nested field
 * stops binding partway and only prints the stack trace.
 */
package com.milario.component.ui.mine.fix.broker.adapter;

import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milario.HImageLoader;
import com.milario.R;
import com.milario.common.net.NetUtils;
import com.milario.component.ui.mine.fix.broker.model.entity.BrokerServiceOrderEntity;
import com.milario.utils.DateUtil;
import com.milario.utils.NewSpannableStringUtils;

public class BrokerNewServiceOrderAdapter extends BaseQuickAdapter<BrokerServiceOrderEntity.DataBean, BaseViewHolder> {

    public BrokerNewServiceOrderAdapter() {
        super(R.layout.item_broker_new_replenishment_order);
    }

    @Override
    protected void convert(BaseViewHolder helper, BrokerServiceOrderEntity.DataBean item) {
        try {
            ImageView iv_good_img = helper.getView(R.id.iv_good_img);
            // Only the first image is used, prefixed with the broker image base URL. When the list
            // is null or empty, the image view is left untouched.
            if (item.order_good.img != null && item.order_good.img.size() > 0) {
                HImageLoader.loadImage(mContext, NetUtils.getBaseBrokerImgUrl() + item.order_good.img.get(0).name, iv_good_img);
            }
            helper.setText(R.id.tv_good_name, item.order_good.name);
            // Built as compound, then "*", then capacity, then "L". For example, compound 4 and
            // capacity 1.5 give "4*1.5L".
            helper.setText(R.id.tv_good_specifications, item.order_good.good.compound + "*" + item.order_good.good.capacity+"L");
            // Currency sign followed by the order price, with a 2f proportion applied through the
            // spannable builder. The next line puts the good's yprice after the same sign with a
            // strikethrough.
            helper.setText(R.id.tv_good_price, NewSpannableStringUtils.getBuilder("¥").append(item.order.price + "").setProportion(2f).create());
            helper.setText(R.id.tv_good_line_price, NewSpannableStringUtils.getBuilder("¥").append(item.order_good.good.yprice + "").setStrikethrough().create());
            // The 1000L literal forces long arithmetic. A seconds value such as 1700000000 times
            // 1000 is 1700000000000, which would overflow an int. A status outside 1 to 4 leaves
            // the label, color and time from any earlier binding of this row.
            if (item.status == 1) {
                helper.setText(R.id.tv_order_time, String.format("下单时间：%s", DateUtil.getDateToString(item.add_time * 1000L, "yyyy-MM-dd HH:mm:ss")));
                helper.setText(R.id.tv_order_status, "待确认");
                helper.setTextColor(R.id.tv_order_status, ContextCompat.getColor(mContext, R.color.color_e89200));
            } else if (item.status == 2) {
                helper.setText(R.id.tv_order_status, "待服务");
                helper.setText(R.id.tv_order_time, String.format("确认时间：%s", DateUtil.getDateToString(item.accept_time * 1000L, "yyyy-MM-dd HH:mm:ss")));
                helper.setTextColor(R.id.tv_order_status, ContextCompat.getColor(mContext, R.color.color_41B035));
            } else if (item.status == 3) {
                helper.setText(R.id.tv_order_time, String.format("使用时间：%s", DateUtil.getDateToString(item.use_time * 1000L, "yyyy-MM-dd HH:mm:ss")));
                helper.setText(R.id.tv_order_status, "服务中");
                helper.setTextColor(R.id.tv_order_status, ContextCompat.getColor(mContext, R.color.color_41B035));
            } else if (item.status == 4) {
                helper.setText(R.id.tv_order_status, "已完成");
                helper.setText(R.id.tv_order_time, String.format("完成时间：%s", DateUtil.getDateToString(item.end_time * 1000L, "yyyy-MM-dd HH:mm:ss")));
                helper.setTextColor(R.id.tv_order_status, ContextCompat.getColor(mContext, R.color.color_225CF0));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
