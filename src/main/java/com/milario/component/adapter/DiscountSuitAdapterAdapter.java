/*
 * Lists discount suits, each row showing its name, a formatted price, an add-to-cart button and a
 * nested vertical list of its goods shown by DiscountItemAdapter. Child clicks inside a nested
 * list are forwarded to an optional DiscountItemChildClick with both the suit's position and the
 * goods' position.
 */
package com.milario.component.adapter;

import android.content.Context;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milario.R;
import com.milario.model.bean.DiscountSuitBean;
import com.milario.utils.FixValues;
import com.milario.utils.SpannableStringUtils;

public class DiscountSuitAdapterAdapter extends BaseQuickAdapter<DiscountSuitBean, BaseViewHolder> {
    /**
     * Holds the nested adapter of the most recently bound row only.
     */
    DiscountItemAdapter mDiscountSuitAdapter;

    public void setDiscountItemChildClick(DiscountItemChildClick discountItemChildClick) {
        this.discountItemChildClick = discountItemChildClick;
    }

    private DiscountItemChildClick discountItemChildClick;

    public DiscountSuitAdapterAdapter(Context mContext) {
        super(R.layout.item_discount_suit);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, DiscountSuitBean item) {
        RecyclerView cart_right_recycler = helper.getView(R.id.cart_right_recycler);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        cart_right_recycler.setLayoutManager(manager);

        // A new nested adapter is made on every bind, since a recycled row may now show a
        // different suit.
        mDiscountSuitAdapter = new DiscountItemAdapter(mContext, item.getGoods());
        cart_right_recycler.setAdapter(mDiscountSuitAdapter);

        //设置商品item的每个点击事件
        mDiscountSuitAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // The listener is read at click time, so it may be set after binding; with no listener
            // set, clicks are dropped.
            if (discountItemChildClick != null) {
                // getLayoutPosition gives the suit row's current position; tapping the second
                // goods of the third suit reports (2, 1).
                discountItemChildClick.onDiscountItemChildClick(helper.getLayoutPosition(),position);
            }
        });

         helper.setText(R.id.tv_discount_title,item.getName());
         TextView tv_discount_price = helper.getView(R.id.tv_discount_price);
        // The price string is money_head2 filled with FixValues.formatDouble2 of the price,
        // followed by money_head, with text_size_28px passed to the builder's setTextSize.
        tv_discount_price.setText(SpannableStringUtils.getBuilder
                (mContext.getResources().getString(R.string.money_head2,FixValues.formatDouble2(item.getPrice())))
                .append(mContext.getResources().getString(R.string.money_head))
                .setTextSize((int) mContext.getResources().getDimension(R.dimen.text_size_28px))
                .create());
        helper.addOnClickListener(R.id.bt_add_cart);
    }

    public interface DiscountItemChildClick {
        void onDiscountItemChildClick(int parentPosition,int childPosition);
    }
}
