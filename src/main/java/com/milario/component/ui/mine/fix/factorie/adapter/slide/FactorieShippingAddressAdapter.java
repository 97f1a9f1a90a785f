/*
 * Binds shipping address entries into rows. An entry with status 1 gets a "默认" tag and a visible
 * select icon; every other entry gets a "家" tag with the icon hidden. Edit and delete taps report
 * the row's position through the single listener given to setOnDeleteClickListener. setNewData
 * only swaps the backing list reference, so the caller has to trigger the list refresh itself.
 */
package com.milario.component.ui.mine.fix.factorie.adapter.slide;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.milario.R;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieAddressListEntity;
import com.milario.utils.FixValues;

import java.util.List;

public class FactorieShippingAddressAdapter extends BaseRecyclerViewAdapter<FactorieAddressListEntity.DataBean> {

    private OnDeleteClickLister mDeleteClickListener;

    public FactorieShippingAddressAdapter(Context context, List<FactorieAddressListEntity.DataBean> list) {
        super(context, list, R.layout.item_factorie_shipping_address);
    }

    @Override
    protected void onBindData(RecyclerViewHolder viewHolder, FactorieAddressListEntity.DataBean item, int position) {
        TextView tvDefault = viewHolder.getView(R.id.tv_default);
        ImageView ivSelect = viewHolder.getView(R.id.iv_select);
        // Status 1 alone marks the default address; any other value, including 0 or negatives,
        // takes the else branch.
        if (item.status == 1) {
            tvDefault.setText("默认");
            ivSelect.setVisibility(View.VISIBLE);
            tvDefault.setBackground(mContext.getResources().getDrawable(R.drawable.factorie_bg_f1270c_2));
        } else {
            tvDefault.setText("家");
            ivSelect.setVisibility(View.GONE);
            tvDefault.setBackground(mContext.getResources().getDrawable(R.drawable.factorie_bg_blue_2));
        }
        String province = item.province;
        String city = item.city;
        String county = item.county;
        // Province, city and county are joined with no separator, and a null part shows as the
        // text "null".
        String add = province + city + county;
        TextView tvprovince = viewHolder.getView(R.id.tv_province);
        tvprovince.setText(add);
        TextView tvdetailed = viewHolder.getView(R.id.tv_detailed_address);
        tvdetailed.setText(item.address);
        TextView tvName = viewHolder.getView(R.id.tv_name);
        tvName.setText(item.name);
        TextView tvPhone = viewHolder.getView(R.id.tv_phone);
        // The phone number is shown only in the masked form returned by FixValues.turn2Star.
        tvPhone.setText(FixValues.turn2Star(item.phone));
        //编辑
        ImageView ivEdit = viewHolder.getView(R.id.iv_edit);
        // The tag is reset on every bind, so a recycled view reports its current position. The
        // listener itself is attached once per view and reads the tag only when tapped.
        ivEdit.setTag(position);
        // The hasOnClickListeners guard keeps rebinds from stacking a new lambda on the same view.
        if (!ivEdit.hasOnClickListeners()) {
            ivEdit.setOnClickListener(v -> {
                if (mDeleteClickListener != null) {
                    mDeleteClickListener.onEditClick(v, (Integer) v.getTag());
                }
            });
        }
        //删除
        View tvDelete = viewHolder.getView(R.id.tv_delete);
        // Same scheme as the edit icon: a fresh position tag on each bind, and a listener attached
        // once.
        tvDelete.setTag(position);
        if (!tvDelete.hasOnClickListeners()) {
            tvDelete.setOnClickListener(v -> {
                if (mDeleteClickListener != null) {
                    mDeleteClickListener.onDeleteClick(v, (Integer) v.getTag());
                }
            });
        }
    }

    public void setOnDeleteClickListener(OnDeleteClickLister delete) {
        mDeleteClickListener = delete;
    }

    /**
     * Reads the backing list directly, so a position outside it throws instead of returning null.
     */
    public FactorieAddressListEntity.DataBean getItem(int position) {
        return mData.get(position);
    }

    /**
     * Does not notify the RecyclerView; the caller must call a notify method after replacing the
     * data.
     */
    public void setNewData(List<FactorieAddressListEntity.DataBean> data) {
        this.mData = data;
    }

    public interface OnDeleteClickLister {
        void onDeleteClick(View view, int position);    //删除

        void onEditClick(View view, int position);     //编辑
    }
}
