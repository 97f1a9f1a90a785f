/*
 * Shows one row per SKU attribute, with that attribute's values as clickable labels in a
 * LabelLayoutView. Each label is coloured by its value's status, and the selected value is
 * highlighted. A click is only forwarded through OnSelectPickerClickListener as (row position,
 * value index). The adapter changes no isSelect or status itself, so the listener must update the
 * data and refresh. getValBean finds a row's selected value by scanning its val list.
 */
package com.milario.component.ui.mine.fix.factorie.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milario.R;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieGoodSkuDetails;
import com.milario.component.widget.LabelLayoutView;
import com.milario.model.bean.RecordLabel;

import java.util.ArrayList;
import java.util.List;

public class FactorieSpecificationsAdapter extends BaseQuickAdapter<FactorieGoodSkuDetails.SkuBean, BaseViewHolder> {

    /**
     * While null, label clicks do nothing.
     */
    public OnSelectPickerClickListener onSelectPickerClickListener;

    public void setOnSelectPickerClickListener(OnSelectPickerClickListener onSelectPickerClickListener) {
        this.onSelectPickerClickListener = onSelectPickerClickListener;
    }

    public FactorieSpecificationsAdapter() {
        super(R.layout.item_factorie_specifications);
    }

    @Override
    protected void convert(BaseViewHolder holder, FactorieGoodSkuDetails.SkuBean item) {
        holder.setText(R.id.tv_specifications_title, item.attr);
        holder.setGone(R.id.tv_select_specifications, false);
        LabelLayoutView lableView = holder.getView(R.id.item_specifications_label);
        // Labels are rebuilt on every bind. Each label's position j equals its index in val, so a
        // click can report which value was picked.
        List<RecordLabel> labelDataList = new ArrayList<>();
        for (int j = 0; j < item.val.size(); j++) {
            RecordLabel recordLabel = new RecordLabel();
            recordLabel.setTextValue(item.val.get(j).text);
            recordLabel.setPosition(j);
            recordLabel.setClick(true);
            labelDataList.add(recordLabel);
        }
        // The styling loops below index getTextViewList() with val's indices, so they expect it to
        // hold one view per value in the same order.
        lableView.setStringList(labelDataList);

        // Status 1 gives a blue label with the specifications background, status 2 grey text, and
        // any other value dark text. Every label is left enabled.
        for (int n = 0; n < mData.get(holder.getLayoutPosition()).val.size(); n++) {
            if (mData.get(holder.getLayoutPosition()).val.get(n).status == 1) {
                lableView.getTextViewList().get(n).setEnabled(true);
                lableView.getTextViewList().get(n).setBackgroundResource(R.drawable.factorie_bg_specifications_label);
                lableView.getTextViewList().get(n).setTextColor(mContext.getResources().getColor(R.color.color_225CF0));
            } else if (mData.get(holder.getLayoutPosition()).val.get(n).status == 2) {
                lableView.getTextViewList().get(n).setEnabled(true);
                lableView.getTextViewList().get(n).setBackgroundResource(R.drawable.factorie_bg_ffffff_2);
                lableView.getTextViewList().get(n).setTextColor(mContext.getResources().getColor(R.color.color_999999));
            } else {
                lableView.getTextViewList().get(n).setEnabled(true);
                lableView.getTextViewList().get(n).setBackgroundResource(R.drawable.factorie_bg_ffffff_2);
                lableView.getTextViewList().get(n).setTextColor(mContext.getResources().getColor(R.color.color_333333));
            }
        }

        // getValBean returns -1 when no value is selected. tv_select_specifications is hidden in
        // both branches.
        if (getValBean(holder.getLayoutPosition()) == -1) {
            holder.setGone(R.id.tv_select_specifications, false);
        } else {
            holder.setGone(R.id.tv_select_specifications, false);
            // The selected value gets the same blue styling as status 1, whatever its status, and
            // its index goes to setChooseIndex.
            if (item.val.get(getValBean(holder.getLayoutPosition())).isSelect) {
                int i = getValBean(holder.getLayoutPosition());

                lableView.setChooseIndex(i);
                lableView.getTextViewList().get(i).setBackgroundResource(R.drawable.factorie_bg_specifications_label);
                lableView.getTextViewList().get(i).setTextColor(mContext.getResources().getColor(R.color.color_225CF0));
            }
        }


        // getLayoutPosition is read when the click happens, not at bind time, so the reported row
        // matches the row's current place.
        lableView.setOnLabelClickListener(labelData -> {
            if (onSelectPickerClickListener != null) {
                onSelectPickerClickListener.onSelectPicker(holder.getLayoutPosition(), labelData.getPosition());
            }
        });

    }

    /**
     * Keeps the last index whose isSelect is set. Flags [false, true, true] give 2, and all false
     * give -1.
     */
    private int getValBean(int layoutPositon) {
        int index = -1;
        for (int i = 0; i < mData.get(layoutPositon).val.size(); i++) {
            if (mData.get(layoutPositon).val.get(i).isSelect) {
                index = i;
            }
        }
        return index;
    }

    /**
     * 选择规格
     */
    public interface OnSelectPickerClickListener {

        /**
         * position is the adapter row and positions is the clicked value's index within that row's
         * val list.
         */
        void onSelectPicker(int position, int positions);
    }
}
