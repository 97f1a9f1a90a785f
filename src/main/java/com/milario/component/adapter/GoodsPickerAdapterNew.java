/*
 * Binds spec groups the same way GoodsPickerAdapter does, reading options from the item field
 * instead of getItems(). Option select flags hold the selection. A label tap rewrites them and
 * rebinds the row, and that rebind styles the chosen label, hides the prompt and reports the row
 * and option index to the listener. The listener field and setter take
 * GoodsPickerAdapter.OnSelectGoodsPicker, so one callback can serve both adapters.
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

public class GoodsPickerAdapterNew extends BaseQuickAdapter<GoodsPickerEntity.ListBean.SpecsBean, BaseViewHolder> {

	public GoodsPickerAdapter.OnSelectGoodsPicker onSelectGoodsPicker;

	public GoodsPickerAdapterNew(Context context) {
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

		int chooseIndex = -1;
		// A null item list would throw here, since no check guards it.
		for (int i = 0; i < item.item.size(); i++) {
			RecordLabel recordLabel = new RecordLabel();
			if (item.item.get(i).isSelect()) {
				recordLabel.setClick(true);
				chooseIndex = i;
			}
			recordLabel.setTextValue(item.item.get(i).getTitle());
			recordLabel.setPosition(i);
			recordLabelList.add(recordLabel);
		}

		lbRecordLabelList.setStringList(recordLabelList);
		// The prompt row stays visible only while no option in the group is selected. Once one is
		// chosen, the callback fires before the label styling is applied.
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
			for (int i = 0; i < item.item.size(); i++) {
				item.item.get(i).setSelect(false);
			}
            // The selection is kept only when a listener is set, and getLayoutPosition picks the
            // row to rebind.
            if (null != onSelectGoodsPicker) {
                item.item.get(data.getPosition()).setSelect(true);
                notifyItemChanged(helper.getLayoutPosition());
            }
		});
	}

	public void setOnSelectGoodsPicker(GoodsPickerAdapter.OnSelectGoodsPicker onSelectGoodsPicker) {
		this.onSelectGoodsPicker = onSelectGoodsPicker;
	}

	public interface OnSelectGoodsPicker {
		void onSelectGoodsPicker(int position, int pickerPosition);
	}
}
