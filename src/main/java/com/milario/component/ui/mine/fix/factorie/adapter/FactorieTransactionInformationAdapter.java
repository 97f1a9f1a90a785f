/*
 * Fills system-notification rows from each message's content: a fixed notification icon, the send
 * time formatted as year-month-day hours:minutes:seconds, the title and the body text.
 */
package com.milario.component.ui.mine.fix.factorie.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milario.HImageLoader;
import com.milario.R;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieMessageListEntity;
import com.milario.utils.DateUtil;

/**
 * 汽车零件供应商-消息中心-系统通知
 */
public class FactorieTransactionInformationAdapter extends BaseQuickAdapter<FactorieMessageListEntity.DataBean, BaseViewHolder> {
    public FactorieTransactionInformationAdapter() {
        super(R.layout.item_factorie_transaction_information);
    }

    @Override
    protected void convert(BaseViewHolder holder, FactorieMessageListEntity.DataBean item) {
        ImageView ivUserHead = holder.getView(R.id.iv_service_order);
        HImageLoader.loadImage(mContext, R.drawable.icon_factorie_system_notification_item, ivUserHead);

        // content.time is in seconds. Multiplying by 1000L switches to long arithmetic, so
        // 1,700,000,000 becomes 1,700,000,000,000 ms without int overflow.
        holder.setText(R.id.tv_date, DateUtil.getDateToString(item.content.time * 1000L,"yyyy-MM-dd HH:mm:ss"));
        holder.setText(R.id.tv_title, item.content.title);
        holder.setText(R.id.tv_info_tips, item.content.content);
    }
}
