/*
 * Lists orders that are not yet invoiced. Each row shows a selection mark, the first good's image,
 * name, spec and prices, the total piece count and the paid amount. Selection is kept in each
 * record's selectItem field, where 0 means unselected and any other value means selected.
 * setSelectInvoice writes that field for every record, and getSelectAll reads it back. The
 * chooseItem flag disables and greys out every row's button on the next bind. The button and the
 * selection icon are child clicks handled by the hosting screen.
 */
package com.milario.component.ui.mine.fix.factorie.adapter;

import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milario.HImageLoader;
import com.milario.R;
import com.milario.common.net.NetUtils;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieNotInvoicedEntity;
import com.milario.utils.DateUtil;
import com.milario.utils.NewSpannableStringUtils;

import java.util.List;

public class FactorieNotInvoicedAdapter extends BaseQuickAdapter<FactorieNotInvoicedEntity.DataBean, BaseViewHolder> {
    /**
     * Shared by all rows: when true, convert draws every row's tv_btn01 disabled. A change only
     * shows after the rows are bound again.
     */
    public boolean chooseItem = false;

    public FactorieNotInvoicedAdapter() {
        super(R.layout.item_factorie_not_invoiced);
    }

    @Override
    protected void convert(BaseViewHolder helper, FactorieNotInvoicedEntity.DataBean item) {

        helper.setText(R.id.tv_order_num, String.format("下单时间：%s", DateUtil.getDateToString(item.time * 1000L, "yyyy-MM-dd HH:mm:ss")));//时间戳转换
        helper.setText(R.id.tv_order_status, "未开票");

        if (item.selectItem == 0) {
            helper.setImageResource(R.id.iv_invoiced_select, R.drawable.icon_invoiced_select_un);
        } else {
            helper.setImageResource(R.id.iv_invoiced_select, R.drawable.icon_invoiced_select);
        }


        // Blanking the image and texts first keeps a reused row from showing the previous order's
        // goods if the lookup below throws, for example when order_goods is empty.
        ImageView ivImg = helper.getView(R.id.iv_goods_img);
        ivImg.setImageDrawable(null);
        helper.setText(R.id.tv_goods_title, "");
        helper.setText(R.id.tv_specifications, "");
        helper.setText(R.id.tv_goods_price, "");
        helper.setText(R.id.tv_good_num, "");
        helper.setText(R.id.tv_all_price, "");
        // Any exception here, such as a null or empty order_goods or a null good, is printed and
        // leaves the remaining fields at the blanks set above.
        try {
            // Only the first good of the order is shown in detail; the others count only toward
            // the total below.
            FactorieNotInvoicedEntity.DataBean.OrderGoodsBean orderGoodsBean = item.order_goods.get(0);

            if (orderGoodsBean.img != null && orderGoodsBean.img.size() > 0) {
                HImageLoader.loadImage(mContext, NetUtils.getBaseBrokerImgUrl() + orderGoodsBean.img.get(0).name, ivImg);
            }
            helper.setText(R.id.tv_goods_title, orderGoodsBean.name);
            helper.setText(R.id.tv_specifications, orderGoodsBean.good.compound + "*" + orderGoodsBean.good.brand);
            // The current price is drawn 1.5 times larger, then the original price yprice follows
            // after three spaces, grey and struck through.
            helper.setText(R.id.tv_goods_price, NewSpannableStringUtils.getBuilder("￥")
                    .append(orderGoodsBean.price).setProportion(1.5f)
                    .append("   ￥")
                    .setForegroundColor(ContextCompat.getColor(mContext, R.color.color_999999))
                    .append(orderGoodsBean.good.yprice)
                    .setStrikethrough()
                    .setForegroundColor(ContextCompat.getColor(mContext, R.color.color_999999))
                    .create());
            helper.setText(R.id.tv_good_num, String.format("x%s", orderGoodsBean.num));
            // The total counts pieces, not goods lines: two goods with num 2 and 3 give 5. cash is
            // appended unformatted after the yuan sign.
            helper.setText(R.id.tv_all_price, "共" + getGoodsNum(item.order_goods) + "件商品实付款\u00a5" + item.cash);
        } catch (Exception e) {
            e.printStackTrace();
        }


        // Applied on every bind in both branches, so a reused row never keeps the other state's
        // look or enabled flag.
        if (chooseItem) {
            helper.setBackgroundRes(R.id.tv_btn01, R.drawable.bg_factorie_f6f9fb_30);
            helper.setTextColor(R.id.tv_btn01, ContextCompat.getColor(mContext, R.color.color_999999));
            helper.setEnabled(R.id.tv_btn01, false);
        } else {
            helper.setBackgroundRes(R.id.tv_btn01, R.drawable.bg_factorie_blue_30);
            helper.setEnabled(R.id.tv_btn01, true);
            helper.setTextColor(R.id.tv_btn01, ContextCompat.getColor(mContext, R.color.color_FFFFFF));
        }
        helper.addOnClickListener(R.id.tv_btn01);
        helper.addOnClickListener(R.id.iv_invoiced_select);
    }

    /**
     * Sums num over all goods; an empty list gives 0.
     */
    private int getGoodsNum(List<FactorieNotInvoicedEntity.DataBean.OrderGoodsBean> orderGoods) {
        int num = 0;
        for (int i = 0; i < orderGoods.size(); i++) {
            num += orderGoods.get(i).num;
        }
        return num;
    }

    public boolean isChooseItem() {
        return chooseItem;
    }

    public void setChooseItem(boolean chooseItem) {
        this.chooseItem = chooseItem;
    }

    /**
     * 判断是否全选
     */
    public boolean getSelectAll() {
        // Starts true, so an empty list counts as all selected. Any record with selectItem 0 makes
        // it false; for example, [1, 0, 1] gives false.
        boolean selectAll = true;

        for (int i = 0; i < mData.size(); i++) {
            if (mData.get(i).selectItem == 0) {
                selectAll = false;
            }
        }

        return selectAll;
    }

    /**
     * Sets chooseItem and every record's selectItem to the same state, with true giving 1 and
     * false giving 0. It then rebinds all rows so the icons and buttons follow.
     */
    public void setSelectInvoice(boolean selectTure) {
        setChooseItem(selectTure);
        for (int i = 0; i < mData.size(); i++) {
            if (selectTure) {
                mData.get(i).selectItem = 1;
            } else {
                mData.get(i).selectItem = 0;
            }
        }
        notifyDataSetChanged();
    }
}
