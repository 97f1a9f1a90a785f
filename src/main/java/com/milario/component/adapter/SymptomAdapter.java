/*
 * Binds symptom tag rows, where each tag's selected state mirrors item.selected and the final row
 * shows a change control instead of a tag. Both the tag and the change control report child
 * clicks.
 */
package com.milario.component.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milario.R;
import com.milario.model.entity.SymptomEntity;

import java.util.List;

/**
 * className: SymptomAdapter
 * description: 选择症状标签适配器
 */
public class SymptomAdapter extends BaseQuickAdapter<SymptomEntity, BaseViewHolder> {

    public SymptomAdapter(Context mContext, List<SymptomEntity> list) {
        super(R.layout.item_symptom, list);
        this.mContext = mContext;

    }

    @Override
    protected void convert(BaseViewHolder helper, SymptomEntity item) {
        helper.setText(R.id.item_symptom_txt, item.txt);
        // The last data position shows only the change view and hides its tag text.
        if (helper.getAdapterPosition() == mData.size() - 1) {
            helper.setGone(R.id.item_symptom_change, true);
            helper.setGone(R.id.item_symptom_txt, false);
        } else {
            helper.setGone(R.id.item_symptom_change, false);
            // Rows other than the last whose txt equals "a", ignoring case, hide their tag.
            if ("a".equalsIgnoreCase(item.txt)) {
                helper.setGone(R.id.item_symptom_txt, false);
            } else {
                helper.setGone(R.id.item_symptom_txt, true);
            }
        }
        // The selected state is set in both branches so a recycled view is reset.
        if (item.selected) {
            helper.getView(R.id.item_symptom_txt).setSelected(true);
        } else {
            helper.getView(R.id.item_symptom_txt).setSelected(false);
        }
        helper.addOnClickListener(R.id.item_symptom_txt, R.id.item_symptom_change);
    }
}
