/*
 * Shows a list of categories. Each row has a name, a fixed subtitle, a child click on its "more"
 * view, and a nested two-column grid of that category's goods. Each time a row is bound, a new
 * inner adapter is built for its goods. Tapping a good opens the goods detail route with that good
 * and its position. Tapping a good's add-to-cart icon passes the good to the listener given to the
 * setter. The outer "more" click is only registered here; whoever listens to this adapter's child
 * clicks handles it.
 */
package com.milario.component.ui.mine.fix.factorie.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milario.HImageLoader;
import com.milario.R;
import com.milario.common.net.NetUtils;
import com.milario.component.ui.mine.fix.factorie.entity.FctorieInventoryGetGoodEntity;
import com.milario.utils.FixValues;
import com.milario.utils.NewSpannableStringUtils;

public class FctorieInventoryGetGoodAdapter extends BaseQuickAdapter<FctorieInventoryGetGoodEntity, BaseViewHolder> {
    /**
     * Read when the inner add-to-cart tap happens, not when the row is bound, so a listener set
     * after rows are bound still gets the taps; while null, those taps are ignored.
     */
    public OnInventoryGetGoodClickListener onInventoryGetGoodClickListener;

    public void setOnInventoryGetGoodClickListener(OnInventoryGetGoodClickListener onInventoryGetGoodClickListener) {
        this.onInventoryGetGoodClickListener = onInventoryGetGoodClickListener;
    }

    public FctorieInventoryGetGoodAdapter() {
        super(R.layout.item_fctorie_inventory_get_good);
    }

    @Override
    protected void convert(BaseViewHolder helper, FctorieInventoryGetGoodEntity item) {
        helper.setText(R.id.tv_title, item.name);
        helper.setText(R.id.tv_sub_title," ｜ 物美价廉 一键下单");
        // Delivers taps on tv_more to the child-click listener attached to this outer adapter from
        // outside, with the row position.
        helper.addOnClickListener(R.id.tv_more);
        RecyclerView goodList = helper.getView(R.id.rv_good_list);
        // A fresh inner adapter and its two click listeners are created on every bind, including
        // rebinds of recycled rows, and replace whatever adapter the row's RecyclerView held
        // before.
        BaseQuickAdapter<FctorieInventoryGetGoodEntity.GoodBean, BaseViewHolder> mDataAdapter = new BaseQuickAdapter<FctorieInventoryGetGoodEntity.GoodBean, BaseViewHolder>(R.layout.item_new_good_list) {

            @Override
            protected void convert(BaseViewHolder helper, FctorieInventoryGetGoodEntity.GoodBean item) {
                // When the original price yprice, formatted by FixValues.formatDouble2, reads
                // "0.00", only the current price is shown. Otherwise the original price is
                // appended as well.
                if (TextUtils.equals("0.00", FixValues.formatDouble2(item.yprice))) {
                    helper.setText(R.id.tv_price,
                            NewSpannableStringUtils.getBuilder("¥")
                                    .setForegroundColor(ContextCompat.getColor(mContext, R.color.color_D51F24))
                                    .setProportion(1.1F)
                                    .append(String.valueOf(item.price))
                                    .setForegroundColor(ContextCompat.getColor(mContext, R.color.color_D51F24))
                                    .setProportion(2.0F)
                                    .create());
                } else {
                    // Same current-price segments as above, then three spaces and a second "¥"
                    // with yprice, both struck through, so the original price appears crossed out
                    // after the current one.
                    helper.setText(R.id.tv_price,
                            NewSpannableStringUtils.getBuilder("¥")
                                    .setForegroundColor(ContextCompat.getColor(mContext, R.color.color_D51F24))
                                    .setProportion(1.1F)
                                    .append(String.valueOf(item.price))
                                    .setForegroundColor(ContextCompat.getColor(mContext, R.color.color_D51F24))
                                    .setProportion(2.0F)
                                    .append("   ¥")
                                    .append(String.valueOf(item.yprice))
                                    .setStrikethrough()
                                    .create());
                }
                ImageView img = helper.getView(R.id.iv_goood_img);
                // The cell is cleared first. The image loads only if the list has a first entry and
                // that entry is non-null; otherwise the cell stays empty.
                img.setImageDrawable(null);
                if (item.img != null && item.img.size() > 0) {
                    if (item.img.get(0) != null) {
                        // The image URL is the broker image base URL joined directly with the
                        // first image's name, with nothing added between them.
                        HImageLoader.loadImage(mContext, NetUtils.getBaseBrokerImgUrl() + item.img.get(0).name, img);
                    }
                }
                helper.setText(R.id.tv_title, item.name);
                // String.format with %s writes a null total as the text "null".
                helper.setText(R.id.tv_hot_num, String.format("%s人已付款", item.total));
                // A null or empty recommendation reason shows as blank text, never as "null".
                helper.setText(R.id.tv_sub_title, TextUtils.isEmpty(item.recom_reason) ? "" : item.recom_reason);
                // The tap on this icon reaches the inner child-click listener below, not the outer
                // adapter's listener.
                helper.addOnClickListener(R.id.iv_factorie_add_car);
            }
        };
        goodList.setLayoutManager(new GridLayoutManager(mContext, 2));
        goodList.setAdapter(mDataAdapter);
        mDataAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                FctorieInventoryGetGoodEntity.GoodBean goodBean = mDataAdapter.getItem(position);
                ARouter.getInstance()
                        .build("/factorie/FactoryGoodsDetailActivity")
                        .withObject("goods", goodBean)
                        .withInt("position", position)
                        .withTransition(R.anim.activity_open, R.anim.activity_out)
                        .navigation(mContext);
            }
        });
        mDataAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                FctorieInventoryGetGoodEntity.GoodBean goodBean = mDataAdapter.getItem(position);
                // Only the add-to-cart icon is handled; taps on any other child view of a good
                // fall through and do nothing.
                switch (view.getId()) {
                    case R.id.iv_factorie_add_car:
                        if (onInventoryGetGoodClickListener != null) {
                            onInventoryGetGoodClickListener.addCar(goodBean);
                        }
                        break;
                }
            }
        });
        // Hands this row's goods list to the inner grid, which redraws from it.
        mDataAdapter.setNewData(item.good);
    }

    /**
     * Single callback that receives the good whose add-to-cart icon was tapped in any row's grid.
     */
    public interface OnInventoryGetGoodClickListener {
        void addCar(FctorieInventoryGetGoodEntity.GoodBean de);
    }
}
