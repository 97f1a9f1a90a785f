/*
 * Binds each withdrawal-log record into one invoice card showing the withdrawal time, a fixed
 * paper-invoice label, the title, the invoice type, the formatted amount and a corner-rounded
 * invoice image. Whether a card is expanded is held in the record's isShow flag. That flag decides
 * whether the image is visible and which arrow icon is drawn. The arrow is registered as a child
 * click, so the hosting screen receives taps on it and can change the flag.
 */
package com.milario.component.ui.mine.fix.factorie.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milario.HImageLoader;
import com.milario.R;
import com.milario.common.net.NetUtils;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieWithdrawLogEntity;
import com.milario.utils.DateUtil;
import com.milario.utils.DecimalFormatUtils;
import com.milario.utils.SpannableStringUtils;

public class FactorieMyInvoiceCenterAdapter extends BaseQuickAdapter<FactorieWithdrawLogEntity.DataBean, BaseViewHolder> {
    public FactorieMyInvoiceCenterAdapter() {
        super(R.layout.item_factorie_my_invoice_center);
    }

    @Override
    protected void convert(BaseViewHolder helper, FactorieWithdrawLogEntity.DataBean item) {
      // item.time is multiplied by 1000, so it is treated as seconds and turned into milliseconds;
      // the 1000L literal keeps the multiplication in long arithmetic.
      helper.setText(R.id.tv_withdrawal_time,String.format("提现时间：%s",DateUtil.getDateToString(item.time * 1000L, "yyyy-MM-dd HH:mm:ss")));//时间戳转换
      helper.setText(R.id.tv_paper_invoice,"纸质发票");
      helper.setText(R.id.tv_title,item.piaoname);
      // Only invoiceType 0 shows the ordinary VAT label; every other value, not just 1, shows the
      // special VAT label.
      if (item.invoiceType == 0){
          helper.setText(R.id.tv_invoice_type,"增值税普通发票");
      }else {
          helper.setText(R.id.tv_invoice_type,"增值税专用发票");
      }
        TextView invoiceText = helper.getView(R.id.tv_invoice_price);
        invoiceText.setText(SpannableStringUtils.getBuilder(mContext.getResources().getString(R.string.money_head2, DecimalFormatUtils.formatMoney(item.amount)))
                .append(mContext.getResources().getString(R.string.money_head))
                .setTextSize((int) mContext.getResources().getDimension(R.dimen.text_size_32px))
                .create());
        ImageView icon = helper.getView(R.id.iv_invoice_img);

        // The path is the broker image base URL with invoicePhone appended. The image is loaded on
        // every bind, whether the card is expanded or not.
        HImageLoader.loadImageWithCorner(mContext, NetUtils.getBaseBrokerImgUrl() + item.invoicePhone,icon);
        // BaseQuickAdapter's setGone(id, true) makes the view visible, so isShow true shows the
        // image with the up arrow and false hides it with the down arrow.
        if (item.isShow){
            helper.setGone(R.id.iv_invoice_img,true);
            helper.setImageResource(R.id.iv_factorie_down,R.drawable.icon_factorie_gray_up);
        }else {
            helper.setGone(R.id.iv_invoice_img,false);
            helper.setImageResource(R.id.iv_factorie_down,R.drawable.icon_factorie_gray_down);
        }
        // convert only reads isShow, so the child-click handler must change the flag and refresh
        // the row for the card to toggle.
        helper.addOnClickListener(R.id.iv_factorie_down);
    }
}
