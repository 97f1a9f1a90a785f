/*
 * Shows one row per product spec group, each with a title, a hint asking for a choice, and a
 * LabelLayoutView of option labels. The choice is kept in the items' select flags: convert reads
 * them to style the chosen label and hide the hint, and a label click rewrites them and rebinds
 * the row. The registered OnSelectGoodsPicker is called from convert whenever a bound row has a
 * selection, not directly from the click.
 */
package com.milario.component.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milario.R;
import com.milario.component.widget.LabelLayoutView;
import com.milario.model.bean.RecordLabel;
import com.milario.model.entity.CreditShopDetailOptionEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * description :选择
 */

public class MallPickerAdapter extends BaseQuickAdapter<CreditShopDetailOptionEntity.SpecsBean, BaseViewHolder> {
    /**
     * Null until setOnSelectGoodsPicker is called; while null, a click clears the group's flags
     * without selecting the tapped label.
     */
    public OnSelectGoodsPicker onSelectGoodsPicker;

    public MallPickerAdapter(Context context) {
        super(R.layout.item_goods_picker);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CreditShopDetailOptionEntity.SpecsBean item) {
        helper.setText(R.id.tv_picker_title, item.getTitle());
        helper.setText(R.id.tv_picker_message, mContext.getString(R.string.please_message, item.getTitle()));
        LabelLayoutView labelLayoutView = helper.getView(R.id.tv_picker_label);
        List<RecordLabel> stringList = new ArrayList<>();
        int index = -1;
        // Label positions equal item indexes; if several items are flagged the last one wins, e.g.
        // flags on 1 and 3 give index 3.
        for (int i = 0; i < item.getItems().size(); i++) {
            RecordLabel recordLabel = new RecordLabel();

            if (item.getItems().get(i).isSelect()) {
                recordLabel.setClick(true);
                index = i;
            }
            recordLabel.setTextValue(item.getItems().get(i).getTitle());
            recordLabel.setPosition(i);
            stringList.add(recordLabel);
        }
        labelLayoutView.setStringList(stringList);
        // An index of -1 means nothing is chosen yet, so the hint stays visible.
        if (index != -1) {
            if (onSelectGoodsPicker != null) {
                onSelectGoodsPicker.onSelectGoodsPicker();
            }
            labelLayoutView.setChooseIndex(index);
            TextView textView = labelLayoutView.getTextViewList().get(index);
            textView.setBackgroundResource(R.drawable.bg_picker_label_back);
            textView.setTextColor(mContext.getResources().getColor(R.color.common_color_red));
            TextView textViewTemp = labelLayoutView.getTextViewList().get(index);
            helper.setGone(R.id.tv_picker_message, false);
        } else {
            helper.setGone(R.id.tv_picker_message, true);
        }
        labelLayoutView.setOnLabelClickListener(new LabelLayoutView.OnLabelClickListener() {
            @Override
            public void onLabelClick(RecordLabel titleTextView) {
                // Clears every option first so only the tapped one ends selected;
                // notifyItemChanged reruns convert for this row, which restyles the label and
                // fires the callback.
                for (int i = 0; i < item.getItems().size(); i++) {
                    item.getItems().get(i).setSelect(false);
                }
                if (onSelectGoodsPicker != null) {
                    item.getItems().get(titleTextView.getPosition()).setSelect(true);

                    notifyItemChanged(helper.getLayoutPosition());
                }
            }
        });
    }

    public void setOnSelectGoodsPicker(OnSelectGoodsPicker onSelectGoodsPicker) {
        this.onSelectGoodsPicker = onSelectGoodsPicker;
    }

    public interface OnSelectGoodsPicker {
        void onSelectGoodsPicker();
    }
}
