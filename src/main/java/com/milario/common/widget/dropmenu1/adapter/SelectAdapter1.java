/*
 * Backs a single-choice list of DropdownItemObject1 rows for an AdapterView. The row whose id
 * equals selectedId is checked and gets one background and text color; every other row is
 * unchecked with another pair. Row views are reused through convertView and a holder stored in the
 * view's tag, so each getView call rewrites every styled property. Count and row text come from
 * the list reference kept by the constructor.
 */
package com.milario.common.widget.dropmenu1.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.milario.common.R;
import com.milario.common.widget.dropmenu1.pojo.DropdownItemObject1;

import java.util.List;

public class SelectAdapter1 extends BaseAdapter {
	Context context;
	private LayoutInflater mInflater;
	private List<DropdownItemObject1> brandsList;
	private Drawable mSelectedIcon;
	private int selectedId;

	public SelectAdapter1(Context context, Drawable selectedIcon, List<DropdownItemObject1> brandsList, int selectedId) {
		this.mSelectedIcon = selectedIcon;
		this.brandsList = brandsList;
		this.context = context;
		this.selectedId = selectedId;
		mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	
	/**
	 * Only stores the id; rows already drawn keep their old state until the list is redrawn, for
	 * example after notifyDataSetChanged.
	 */
	public void setSelectedId(int selectedId) {
		this.selectedId = selectedId;
	}

	@Override
	public int getCount() {
		return brandsList.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position boxed as an Integer rather than the row's DropdownItemObject1.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * The suppression covers the single-argument Resources.getColor calls below.
	 */
	@SuppressWarnings("deprecation")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		// A new row is inflated and its views are looked up once; a reused row takes the holder
		// saved in its tag.
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.adapter_single_row, parent, false);
			holder = new ViewHolder();
			holder.llItem = (LinearLayout) convertView.findViewById(R.id.llItem);
			holder.tvTitle = (TextView) convertView.findViewById(R.id.tvTitle);
			holder.ivSelect = (ImageView) convertView.findViewById(R.id.ivSelect);
			holder.rbSelect = (RadioButton) convertView.findViewById(R.id.rbSelect);
			convertView.setTag(holder);
		}else {
			holder = (ViewHolder) convertView.getTag();
		}

		holder.tvTitle.setText(brandsList.get(position).getText());
		// The icon is set on every row, but both branches below hide it.
		holder.ivSelect.setImageDrawable(mSelectedIcon);
		// 选中
		if (selectedId == brandsList.get(position).getId()) {
			holder.rbSelect.setChecked(true);
			holder.ivSelect.setVisibility(View.GONE);
			holder.llItem.setBackgroundResource(R.color.common_color_white);
			holder.tvTitle.setTextColor(context.getResources().getColor(R.color.common_color_deep_red)); 
		} else {
			holder.rbSelect.setChecked(false);
			holder.ivSelect.setVisibility(View.GONE);
			holder.llItem.setBackgroundResource(R.color.common_color_light_grey1);
			holder.tvTitle.setTextColor(context.getResources().getColor(R.color.common_color_black)); 
		}

		return convertView;
	}

	private class ViewHolder {
		LinearLayout llItem;
		TextView tvTitle;
		ImageView ivSelect;
		RadioButton rbSelect;
	}

}
