/*
 * Lists invoice records with amount, title and time, and tracks which ones are picked through each
 * entity's isSelect flag. The isAllSelect mode decides whether setSelectPosition allows several
 * picks or only one; setNoSelect clears every pick, and getSelectList collects the picked records.
 * Each method that changes picks refreshes the whole list.
 */
package com.milario.component.ui.mine.fix.factorie.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milario.HImageLoader;
import com.milario.R;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieInvoiceAllEntity;
import com.milario.utils.DateUtil;

import java.util.ArrayList;

public class FactorieInvoiceAddManageAdapter extends BaseQuickAdapter<FactorieInvoiceAllEntity, BaseViewHolder> {
    /**
     * When false, picking a row clears all others (single choice); when true, picks accumulate.
     */
    private boolean isAllSelect;

    public FactorieInvoiceAddManageAdapter() {
        super(R.layout.item_factorie_invoice_add_manage);
    }

    @Override
    protected void convert(BaseViewHolder helper, FactorieInvoiceAllEntity item) {
        helper.setText(R.id.tv_money, String.format("¥%s", item.num));
        helper.setText(R.id.tv_title, item.risename);
        // time is taken as seconds and multiplied by 1000L into milliseconds; the long literal
        // keeps the product from overflowing int, e.g. 1600000000 becomes 1600000000000.
        helper.setText(R.id.tv_time, DateUtil.getDateToString(item.time * 1000L, "yyyy-MM-dd HH:mm:ss"));
        ImageView img_select = helper.getView(R.id.iv_select_img);
        if (item.isSelect) {
            HImageLoader.loadImage(mContext, R.drawable.icon_factorie_pay_type, img_select);
        } else {
            HImageLoader.loadImage(mContext, R.drawable.icon_factorie_pay_type_un, img_select);
        }

    }

    public boolean isAllSelect() {
        return isAllSelect;
    }

    public void setAllSelect(boolean allSelect) {
        isAllSelect = allSelect;
    }

    /**
     * 清除所有选择
     */
    public void setNoSelect() {
        for (int i = 0; i < this.mData.size(); i++) {
            mData.get(i).isSelect = false;
        }
        notifyDataSetChanged();
    }

    public void setSelectPosition(int position) {

        // Toggles the tapped row; in single-choice mode every other row is cleared, so tapping an
        // already picked row leaves nothing picked, and an out-of-range position only clears the
        // others.
        for (int i = 0; i < this.mData.size(); i++) {
            if (position == i) {
                mData.get(i).isSelect = !mData.get(i).isSelect;
            } else {
                if (!isAllSelect) {
                    mData.get(i).isSelect = false;
                }
            }
        }
        notifyDataSetChanged();
    }

    /**
     * 获取已经选择的
     */
    public ArrayList<FactorieInvoiceAllEntity> getSelectList() {

        // Returns the adapter's own entity objects, so changing them changes the displayed rows.
        ArrayList<FactorieInvoiceAllEntity> paths = new ArrayList<>();
        for (int i = 0; i < this.mData.size(); i++) {

            if (mData.get(i).isSelect) {
                paths.add(mData.get(i));
            }
        }

        return paths;
    }

}
