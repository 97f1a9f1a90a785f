/*
 * Shows DropdownItemObject1 entries as a RecyclerView grid of text cells and highlights the cell
 * whose id equals selectedId. Each bind compares the item's id with selectedId and applies either
 * the selected or the unselected background and text color, all four given to the constructor.
 * Clicks reach the listener held by the base adapter through each holder.
 */
package com.milario.common.widget.dropmenu1.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.milario.common.R;
import com.milario.common.base.adapter.CommonBaseAdapter;
import com.milario.common.base.adapter.CommonBaseHolder;
import com.milario.common.widget.dropmenu1.pojo.DropdownItemObject1;

public class GridAdapter1 extends CommonBaseAdapter<DropdownItemObject1> {
	/**
	 * Compared with each item's id field, not with its position in the list.
	 */
	int selectedId;
	int selectBg;
	int unSelectBg;
	int itemSelectedColor;
	int itemUnSelectedColor;

	public GridAdapter1(Context context, int selectedId,int selectBg,int unSelectBg,int itemSelectedColor,int itemUnSelectedColor) {
		super(context);
		this.selectedId = selectedId;
		
		this.selectBg=selectBg;
		this.unSelectBg=unSelectBg;
		
		this.itemSelectedColor=itemSelectedColor;//选中的文字的颜色
		this.itemUnSelectedColor=itemUnSelectedColor;//未选中文字的颜色
	}

	/**
	 * Only stores the id; cells already on screen keep their old look until they are bound again,
	 * for example after the adapter is notified of a change.
	 */
	public void setSelectedId(int selectedId) {
		this.selectedId = selectedId;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
		View view = mLayoutInflater.inflate(R.layout.item_title_grid, parent, false);
		return new ViewHolder1(view, mItemClickListener);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
		bindListHolder((ViewHolder1) holder, position);
	}
	private void bindListHolder(ViewHolder1 holder, final int position) {
		DropdownItemObject1 object = getContentList().get(position);
		holder.title.setText(object.text);
		
		// Both branches set the background and the text color, so a recycled holder never keeps
		// the style of the item it showed before.
		if (object.id == selectedId) {
			holder.title.setBackgroundResource(selectBg);
			// If applying the configured color throws, a fixed fallback color is used instead.
			try {
				holder.title.setTextColor(itemSelectedColor);
			} catch (Exception e) {
				holder.title.setTextColor(Color.parseColor("#D51F24"));
			}
			
		} else {
			holder.title.setBackgroundResource(unSelectBg);	
			try {
				holder.title.setTextColor(itemUnSelectedColor);
			} catch (Exception e) {
				holder.title.setTextColor(Color.parseColor("#333333"));
			}
		}
	}


	static class ViewHolder1 extends CommonBaseHolder {
		TextView title;

		public ViewHolder1(View view, OnItemClickListener listener) {
			super(view, listener);
			title = (TextView) view.findViewById(R.id.item_title_grid_txt);
		}
	}
}
