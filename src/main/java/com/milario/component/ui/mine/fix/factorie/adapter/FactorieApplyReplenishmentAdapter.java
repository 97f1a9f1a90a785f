/*
 * Binds a mixed list of goods rows (type 0) and category title rows (type 1) for a replenishment
 * request screen. Goods rows show an image, name, reason, price, an optional struck-through list
 * price, per-bucket and per-liter prices, and a count badge. The select-specification button
 * passes the row to the OnApplyReplenishmentAddCar listener. The host then changes counts through
 * inventoryCartAdd, which edits the shared data list in place and redraws one row. It finds a
 * category's title row with getGoodPosition.
 */
package com.milario.component.ui.mine.fix.factorie.adapter;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milario.HImageLoader;
import com.milario.R;
import com.milario.common.net.NetUtils;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieInventoryCartListEntity;
import com.milario.utils.FixValues;
import com.milario.utils.NewSpannableStringUtils;
import com.socks.library.KLog;

import java.util.List;

public class FactorieApplyReplenishmentAdapter extends BaseMultiItemQuickAdapter<FactorieInventoryCartListEntity.ResBean, BaseViewHolder> {
    public FactorieApplyReplenishmentAdapter(List<FactorieInventoryCartListEntity.ResBean> data) {
        super(data);
        // These view type numbers must match what ResBean.getItemType returns: 0 selects the goods
        // layout and 1 selects the category title layout.
        addItemType(0, R.layout.item_factorie_replenishment_apply);
        addItemType(1, R.layout.item_factorie_replenishment_title);

    }

    @Override
    protected void convert(BaseViewHolder helper, FactorieInventoryCartListEntity.ResBean item) {
        if (item.getItemType() == 0) {
            final ImageView image = helper.getView(R.id.iv_good_img);
            // The image loads only when at least one image exists. The first entry's name is
            // appended to the broker image base URL. Otherwise the image is cleared.
            if (item.img != null && item.img.size() > 0) {
                HImageLoader.loadImage(mContext, NetUtils.getBaseBrokerImgUrl() + item.img.get(0).name, image);
            } else {
                image.setImageDrawable(null);
            }
            helper.setText(R.id.iv_good_title, item.name);
            // A null or empty reason is written as an empty string, so the row always overwrites
            // the text left by the item previously bound to this recycled view.
            helper.setText(R.id.tv_good_content, TextUtils.isEmpty(item.recom_reason) ? "" : item.recom_reason);
            TextView tvPrice = helper.getView(R.id.tv_price);
            tvPrice.setText(
                    NewSpannableStringUtils.getBuilder("¥")
                            .append(item.price)
                            .setProportion(2f)
                            .create());
            TextView tvLinePrice = helper.getView(R.id.tv_line_price);
            // The list price appears only when yprice is non-empty and FixValues.formatDouble2
            // does not turn it into "0.00". The strike-through flag is OR-ed into the paint's
            // existing flags so that other flags stay set.
            if (!TextUtils.isEmpty(item.yprice) && !"0.00".equalsIgnoreCase(FixValues.formatDouble2(item.yprice))) {
                tvLinePrice.setVisibility(View.VISIBLE);
                tvLinePrice.getPaint().setFlags(tvLinePrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                tvLinePrice.setText(
                        NewSpannableStringUtils.getBuilder("¥")
                                .append(item.yprice)
                                .create());
            } else {
                tvLinePrice.setVisibility(View.GONE);
            }
            // The price block is hidden only when both unit prices format to "0.00". Otherwise
            // each part shows on its own. For example, bucket_price "0.00" and rise_price "12.5"
            // show the block, hide the per-bucket text, and display "¥12.5/升".
            if ("0.00".equalsIgnoreCase(FixValues.formatDouble2(item.bucket_price)) && "0.00".equalsIgnoreCase(FixValues.formatDouble2(item.rise_price))) {
                helper.setVisible(R.id.goods_per_price, false);
            } else {
                helper.setVisible(R.id.goods_per_price, true);
                if ("0.00".equalsIgnoreCase(FixValues.formatDouble2(item.bucket_price))) {
                    helper.setVisible(R.id.price_per_tong, false);
                } else {
                    helper.setVisible(R.id.price_per_tong, true);
                    helper.setText(R.id.price_per_tong, "¥" + item.bucket_price + "/桶");
                }
                if ("0.00".equalsIgnoreCase(FixValues.formatDouble2(item.rise_price))) {
                    helper.setVisible(R.id.price_per_liter, false);
                } else {
                    helper.setVisible(R.id.price_per_liter, true);
                    helper.setText(R.id.price_per_liter, "¥" + item.rise_price + "/升");
                }
            }
            // In this holder, setGone(id, false) hides the badge. A count of 0 leaves no badge,
            // and a count of 3 shows "3".
            if (item.num == 0) {
                helper.setGone(R.id.tv_red_text, false);
            } else {
                helper.setGone(R.id.tv_red_text, true);
                helper.setText(R.id.tv_red_text, String.valueOf(item.num));
            }
            // The listener is attached again on each bind. getLayoutPosition is read when the
            // click happens, so the host gets the row's current position. status is always true
            // from this button.
            helper.getView(R.id.tv_select_specifications).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onApplyReplenishmentAddCar != null) {
                        // 选中规格
                        onApplyReplenishmentAddCar.applyReplenishmentAddCar(item, helper.getLayoutPosition(), true);
                    }
                }
            });

        } else {
            helper.setText(R.id.item_title, item.name);
        }
    }

    /**
     * 库存存储购物车
     */
    public void inventoryCartAdd(int position, boolean status) {
        if (status) {
            getData().get(position).num = getData().get(position).num + 1;
        } else {
            getData().get(position).num = getData().get(position).num - 1;
        }
        notifyItemChanged(position);
    }

    /**
     * 添加商品后获取当前点击添加商品的位置
     */
    public int getGoodPosition(int type) {
        int currentWz = 0;
        for (int i = 0; i < getData().size(); i++) {
            if (getData().get(i).classifyId == type && getData().get(i).getItemType() == 1) {
                currentWz = i;
            }
        }
        KLog.e("getGoodPosition==>" + currentWz);
        return currentWz;


    }

    /**
     * 添加购物车
     */
    public OnApplyReplenishmentAddCar onApplyReplenishmentAddCar;

    /**
     * While the listener is null, taps on the select-specification button do nothing.
     */
    public void setOnApplyReplenishmentAddCar(OnApplyReplenishmentAddCar onApplyReplenishmentAddCar) {
        this.onApplyReplenishmentAddCar = onApplyReplenishmentAddCar;
    }

    public interface OnApplyReplenishmentAddCar {
        void applyReplenishmentAddCar(FactorieInventoryCartListEntity.ResBean resBean, int position, boolean status);
    }
}
