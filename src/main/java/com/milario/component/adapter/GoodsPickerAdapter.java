/*
 * Lists a product's spec groups, with each row showing a title plus a LabelLayoutView of option
 * labels built from the group's items. The selection lives in the items' select flags. A label tap
 * clears every flag in the group, sets the tapped one and rebinds the row. The rebind then marks
 * the chosen label red, hides the prompt and reports the row and option index to
 * OnSelectGoodsPicker. Because the report happens inside convert, the listener is called again
 * each time a row with a selection is rebound.
 */
package com.milario.component.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milario.R;
import com.milario.component.widget.LabelLayoutView;
import com.milario.model.bean.RecordLabel;
import com.milario.model.entity.GoodsPickerEntity;

import java.util.ArrayList;
import java.util.List;

public class GoodsPickerAdapter extends BaseQuickAdapter<GoodsPickerEntity.ListBean.SpecsBean, BaseViewHolder> {

	public OnSelectGoodsPicker onSelectGoodsPicker;

	public GoodsPickerAdapter(Context context) {
		super(R.layout.item_goods_picker);
		mContext = context;
	}

	@Override
	protected void convert(BaseViewHolder helper, GoodsPickerEntity.ListBean.SpecsBean item) {
		helper.setText(R.id.tv_picker_title, item.getTitle());
		helper.setGone(R.id.tv_picker_title, !TextUtils.isEmpty(item.getTitle()));

		helper.setText(R.id.tv_picker_message, mContext.getString(R.string.please_message, item.getTitle()));

		LabelLayoutView lbRecordLabelList = helper.getView(R.id.tv_picker_label);
		List<RecordLabel> recordLabelList = new ArrayList<>();

		// chooseIndex ends as the last selected item. With several flags set, each one gets a
		// clicked RecordLabel, but only the last is styled and reported.
		int chooseIndex = -1;
		for (int i = 0; i < item.getItems().size(); i++) {
			RecordLabel recordLabel = new RecordLabel();
			if (item.getItems().get(i).isSelect()) {
				recordLabel.setClick(true);
				chooseIndex = i;
			}
			recordLabel.setTextValue(item.getItems().get(i).getTitle());
			recordLabel.setPosition(i);
			recordLabelList.add(recordLabel);
		}

		lbRecordLabelList.setStringList(recordLabelList);
		if (chooseIndex != -1) {
			if (null != onSelectGoodsPicker) {
				onSelectGoodsPicker.onSelectGoodsPicker(helper.getAdapterPosition(), chooseIndex);
			}
			lbRecordLabelList.setChooseIndex(chooseIndex);
			TextView label = lbRecordLabelList.getTextViewList().get(chooseIndex);
			label.setBackgroundResource(R.drawable.bg_picker_label_back);
			label.setTextColor(mContext.getResources().getColor(R.color.common_color_red));
			lbRecordLabelList.getTextViewList().get(chooseIndex);
			helper.setGone(R.id.tv_picker_message, false);
		} else {
			helper.setGone(R.id.tv_picker_message, true);
		}

		lbRecordLabelList.setOnLabelClickListener(data -> {
			for (int i = 0; i < item.getItems().size(); i++) {
				item.getItems().get(i).setSelect(false);
			}
            // The tapped option is stored, and the row rebound, only when a listener is set.
            // Without a listener, a tap just clears the group's flags.
            if (null != onSelectGoodsPicker) {
                item.getItems().get(data.getPosition()).setSelect(true);
                notifyItemChanged(helper.getLayoutPosition());
            }
		});
	}

	public void setOnSelectGoodsPicker(OnSelectGoodsPicker onSelectGoodsPicker) {
		this.onSelectGoodsPicker = onSelectGoodsPicker;
	}

	/**
	 * position is the adapter row of the spec group, and pickerPosition is the index of the chosen
	 * option within that group.
	 */
	public interface OnSelectGoodsPicker {
		void onSelectGoodsPicker(int position, int pickerPosition);
	}
}
