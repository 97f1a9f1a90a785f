/*
 * Shows dropdown items as grid cells that each hold one text view, and marks the cell whose item
 * id equals the stored selected id with the selected background and text color. Every other cell
 * gets the unselected pair. Selection is matched by item id, not by position. setSelectedId only
 * stores the new id, so cells already bound keep their old look until they are bound again.
 */
package com.milario.common.widget.dropmenu.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.milario.common.R;
import com.milario.common.base.adapter.CommonBaseAdapter;
import com.milario.common.base.adapter.CommonBaseHolder;
import com.milario.common.widget.dropmenu.pojo.DropdownItemObject;

public class GridAdapter extends CommonBaseAdapter<DropdownItemObject> {

    /**
     * selectBg and unSelectBg are passed to setBackgroundResource, so they are resource ids; the
     * two item colors go straight to setTextColor as color ints.
     */
    public GridAdapter(Context context, int selectedId, int selectBg, int unSelectBg, int itemSelectedColor, int itemUnSelectedColor) {
        super(context);
        this.selectedId = selectedId;
        this.selectBg = selectBg;
        this.unSelectBg = unSelectBg;
        this.itemSelectedColor = itemSelectedColor;
        this.itemUnSelectedColor = itemUnSelectedColor;
    }

    public void setSelectedId(int selectedId) {
        this.selectedId = selectedId;
    }

    int selectedId;
    int selectBg;
    int unSelectBg;
    int itemSelectedColor;
    int itemUnSelectedColor;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View view = mLayoutInflater.inflate(R.layout.item_title_grid,
                parent, false);
        // The holder takes the base adapter's click listener as it stands when the holder is
        // created.
        return new ViewHolder1(view, mItemClickListener);


    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // This cast holds because onCreateViewHolder only ever creates ViewHolder1.
        bindListHolder((ViewHolder1) holder, position);
    }

    private void bindListHolder(ViewHolder1 holder, final int position) {


        DropdownItemObject object = getContentList().get(position);
        holder.title.setText(object.text);
        // For example, with selectedId 3 only items whose id is 3 are highlighted; if several
        // items share id 3, all of them are.
        if (object.id == selectedId) {
            holder.title.setBackgroundResource(selectBg);
            try {
                holder.title.setTextColor(itemSelectedColor);
            } catch (Exception e) {
                // If setting the configured color throws, a fixed fallback color is used instead.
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
            // The text view is looked up once per holder, not on every bind.
            title = (TextView) view.findViewById(R.id.item_title_grid_txt);
        }
    }
}
