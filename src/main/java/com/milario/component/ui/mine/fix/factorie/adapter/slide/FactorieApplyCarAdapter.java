/*
 * Shows the replenishment cart rows, each with a product image, name, price, specification, a
 * count stepper and a delete control. Count changes are not applied to the data here. They are
 * reported through the add-car callback with the row position and a direction flag. The owner then
 * calls inventoryCartAdd to move the stored count by one and rebind that row. Deletion is reported
 * through the delete listener using the position stored on the view when the row was last bound.
 */
package com.milario.component.ui.mine.fix.factorie.adapter.slide;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.milario.HImageLoader;
import com.milario.R;
import com.milario.common.net.NetUtils;
import com.milario.component.ui.mine.fix.factorie.adapter.FactorieApplyReplenishmentAdapter;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieInventoryCartListEntity;
import com.milario.component.widget.NewCartCountButton;
import com.milario.utils.FixValues;
import com.milario.utils.NewSpannableStringUtils;

import java.util.List;

public class FactorieApplyCarAdapter extends BaseRecyclerViewAdapter<FactorieInventoryCartListEntity.ResBean> {
    private OnDeleteClickLister mDeleteClickListener;
    /**
     * The count callback uses the interface declared in FactorieApplyReplenishmentAdapter, not the
     * same-named interface at the bottom of this class.
     */
    public FactorieApplyReplenishmentAdapter.OnApplyReplenishmentAddCar onApplyReplenishmentAddCar;

    public void setOnApplyReplenishmentAddCar(FactorieApplyReplenishmentAdapter.OnApplyReplenishmentAddCar onApplyReplenishmentAddCar) {
        this.onApplyReplenishmentAddCar = onApplyReplenishmentAddCar;
    }

    public FactorieApplyCarAdapter(Context mContext, List<FactorieInventoryCartListEntity.ResBean> list) {
        super(mContext, list, R.layout.item_factorie_apply_car);
        this.mContext = mContext;
    }

    /**
     * 修改 购物车 数量
     * @param position
     * @param isAdd
     */
    public void inventoryCartAdd(int position, boolean isAdd) {
        // Changes the stored count by exactly one and rebinds only this row. For example, num 3
        // with isAdd false becomes 2. The position must be a valid index into the data list.
        if(isAdd){
            mData.get(position).num = mData.get(position).num + 1;
        }else{
            mData.get(position).num = mData.get(position).num - 1;
        }
        notifyItemChanged(position);
    }

    @Override
    protected void onBindData(RecyclerViewHolder holder, FactorieInventoryCartListEntity.ResBean bean, int position) {
        ImageView               ivGoodImg  = (ImageView) holder.getView(R.id.iv_good_img);

        // Picks the image in three steps: the variant image for the chosen specification, then the
        // first product image, then a placeholder. Any exception inside, such as a null repertory
        // or a null value text, falls back to the same first-image-or-placeholder rule in the
        // catch block.
        try {
            //如果有规格来展示，没有走原来的
            if(bean.sku != null && bean.sku.size() > 0){
                FactorieInventoryCartListEntity.ResBean.SkuBean mainSkuBean = null;
                FactorieInventoryCartListEntity.ResBean.SkuBean.ValBean mainValBean = null;
                // There is no break, so when several specifications have img set, the last one
                // wins.
                for (FactorieInventoryCartListEntity.ResBean.SkuBean skuBean : bean.sku) {
                    if (skuBean.img) {
                        mainSkuBean = skuBean;
                    }
                }
                if (mainSkuBean == null) {
                    if(bean.img != null && bean.img.size() > 0){
                        HImageLoader.loadImage(mContext, NetUtils.getBaseBrokerImgUrl() + bean.img.get(0).name, ivGoodImg);
                    }else {
                        HImageLoader.loadImage(mContext, R.mipmap.img_err_sqare, ivGoodImg);
                    }
                } else {
                    // Finds the value of the image-bearing specification whose text matches the
                    // cart item's attrs, ignoring case. For example, a value "Red" matches attrs
                    // "red". If several match, the last one wins.
                    for (FactorieInventoryCartListEntity.ResBean.SkuBean.ValBean valBean : mainSkuBean.val) {
                        if(valBean.text.equalsIgnoreCase(bean.repertory.attrs)){
                            mainValBean = valBean;
                        }
                    }

                    if(mainValBean == null || TextUtils.isEmpty(mainValBean.img)){
                            //没有规格图片时 填充 默认的第一张
                            if(bean.img != null && bean.img.size() > 0){
                                HImageLoader.loadImage(mContext, NetUtils.getBaseBrokerImgUrl() + bean.img.get(0).name, ivGoodImg);
                            }else {
                                HImageLoader.loadImage(mContext, R.mipmap.img_err_sqare, ivGoodImg);
                            }
                    }else {
                        // 有规格图片时显示规格的图片
                        HImageLoader.loadImage(mContext, NetUtils.getBaseBrokerImgUrl() + mainValBean.img, ivGoodImg);
                    }
                }
            }else {
                //没有规格 走原来的
                if(bean.img != null && bean.img.size() > 0){
                    HImageLoader.loadImage(mContext, NetUtils.getBaseBrokerImgUrl() + bean.img.get(0).name, ivGoodImg);
                }else {
                    HImageLoader.loadImage(mContext, R.mipmap.img_err_sqare, ivGoodImg);
                }
            }
        }catch (Exception e){
            //出错时 用原来的
            if(bean.img != null && bean.img.size() > 0){
                HImageLoader.loadImage(mContext, NetUtils.getBaseBrokerImgUrl() + bean.img.get(0).name, ivGoodImg);
            }else {
                HImageLoader.loadImage(mContext, R.mipmap.img_err_sqare, ivGoodImg);
            }
        }

        TextView tvGoodName  = (TextView) holder.getView(R.id.iv_good_title);
        tvGoodName.setText(bean.name);

        TextView tvGoodsDels = (TextView) holder.getView(R.id.iv_good_price);
        //如果有规格来展示，没有走原来的
        if(bean.repertory != null && !TextUtils.isEmpty(bean.repertory.price)){
            tvGoodsDels.setText(NewSpannableStringUtils.getBuilder("¥")
                    .append(FixValues.formatDouble2(bean.repertory.price))
                    .setProportion(2f)
                    .create());
        }else {
            tvGoodsDels.setText(NewSpannableStringUtils.getBuilder("¥")
                    .append(FixValues.formatDouble2(bean.price))
                    .setProportion(2f)
                    .create());
        }

        TextView tvSpecifications = (TextView) holder.getView(R.id.tv_specifications);
        // The literal string "null" is treated like an empty value, so the specification line is
        // hidden rather than showing it.
        if(bean.repertory != null && !TextUtils.isEmpty(bean.repertory.attrs) && !TextUtils.equals("null", bean.repertory.attrs)){
            tvSpecifications.setVisibility(View.VISIBLE);
            tvSpecifications.setText(String.format("规格：%s", bean.repertory.attrs));
        }else {
            tvSpecifications.setVisibility(View.GONE);
        }

        NewCartCountButton btnGoodCount = (NewCartCountButton) holder.getView(R.id.item_count);
        btnGoodCount.setValue(bean.num);
        // The stepper is bounded only below, at 0, and the upper bound is Integer.MAX_VALUE.
        btnGoodCount.setMaxValue(Integer.MAX_VALUE);
        btnGoodCount.setMinValue(0);
        btnGoodCount.setOnNumberChangerListener(value -> {
            boolean add = false;
            // bean.num still holds the last bound count, so the new value is compared to it to
            // infer the direction. For example, num 3 and value 4 give add=true, and value 2 gives
            // false. An equal value also counts as add.
            if(value >= bean.num){
                add = true;
            }
            if (onApplyReplenishmentAddCar != null) {
                // getLayoutPosition is read at change time, so the reported row stays correct if
                // items have moved since binding.
                onApplyReplenishmentAddCar.applyReplenishmentAddCar(bean, holder.getLayoutPosition(), add);
            }
        });

        final View view = holder.getView(R.id.tv_delete);
        // The position is refreshed on every bind, while the listener is attached only once per
        // recycled view, so a click reads the tag of the row currently bound.
        view.setTag(position);
        if (!view.hasOnClickListeners()) {
            view.setOnClickListener(v -> {
                if (mDeleteClickListener != null) {
                    mDeleteClickListener.onDeleteClick(v, (int) v.getTag());
                }
            });
        }
    }

    public interface OnDeleteClickLister {
        void onDeleteClick(View view, int position);
    }

    public FactorieInventoryCartListEntity.ResBean getItem(int position) {
        return mData.get(position);
    }

    public void setNewData(List<FactorieInventoryCartListEntity.ResBean> data) {
        // Only swaps the list reference, so the caller must trigger a refresh for the change to
        // show.
        mData = data;
    }

    public void setOnDeleteClickListener(OnDeleteClickLister listener) {
        mDeleteClickListener = listener;
    }

    public interface OnApplyReplenishmentAddCar {
        void applyReplenishmentAddCar(FactorieInventoryCartListEntity.ResBean obj, int pos, boolean add);
    }
}
