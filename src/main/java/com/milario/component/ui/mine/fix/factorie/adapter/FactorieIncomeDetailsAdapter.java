/*
 * Shows the factory's balance log with two row kinds. Type 0 rows are single entries with a title,
 * signed amount, time and resulting balance. Any other item type is bound as a month header with
 * totals. Both kinds take time in seconds and scale it to milliseconds before formatting.
 */
package com.milario.component.ui.mine.fix.factorie.adapter;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milario.R;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieWithdrawLogEntity;
import com.milario.utils.DateUtil;

import java.util.List;

public class FactorieIncomeDetailsAdapter extends BaseMultiItemQuickAdapter<FactorieWithdrawLogEntity.DataBean, BaseViewHolder> {

    public FactorieIncomeDetailsAdapter(List<FactorieWithdrawLogEntity.DataBean> data) {
        super(data);
        // Item type 0 uses the entry layout and type 1 the month-header layout; each entity's
        // getItemType chooses between them.
        addItemType(0, R.layout.item_factorie_income_details);
        addItemType(1, R.layout.item_factorie_income_details_title);
    }

    @Override
    protected void convert(BaseViewHolder helper, FactorieWithdrawLogEntity.DataBean dataBean) {
        switch (dataBean.getItemType()) {
            case 0:
                // 根据类型
                if (dataBean.type==1){
                    helper.setText(R.id.tv_type_title,"余额提现");
                    helper.setText(R.id.tv_money,String.format("-%s",dataBean.amount));
                    helper.setTextColor(R.id.tv_money,ContextCompat.getColor(mContext,R.color.color_333333));
                }else if (dataBean.type==2){
                    helper.setText(R.id.tv_type_title,"兑换记录");
                    helper.setText(R.id.tv_money,String.format("-%s",dataBean.amount));
                    helper.setTextColor(R.id.tv_money,ContextCompat.getColor(mContext,R.color.color_333333));
                }else if (dataBean.type==3){
                    helper.setText(R.id.tv_type_title,"订单收入");
                    helper.setText(R.id.tv_money,String.format("+%s",dataBean.amount));
                    helper.setTextColor(R.id.tv_money,ContextCompat.getColor(mContext,R.color.color_D51F24));
                }
                helper.setText(R.id.tv_time, DateUtil.getDateToString(dataBean.time * 1000, "yyyy-MM-dd HH:mm:ss"));
                helper.setText(R.id.tv_balance,String.format("余额：%s",dataBean.after));
                break;
            default:
                // Headers show only the year and month. A type 1 header lists income and spending
                // on two lines, while types 2 and 3 show a single total.
                helper.setText(R.id.tv_title, DateUtil.getDateToString(dataBean.time * 1000, "yyyy年MM月"));
                if (dataBean.type==1){
                    helper.setText(R.id.tv_value,"收入：+"+dataBean.totaladd+"\n支出："+dataBean.totaluse);
                }else if (dataBean.type==2){
                    helper.setText(R.id.tv_value, String.format("兑换：%s",dataBean.totaladd));
                }else if (dataBean.type==3){
                    helper.setText(R.id.tv_value, String.format("订单收入：%s",dataBean.totaladd));
                }

                break;
        }
    }
}
