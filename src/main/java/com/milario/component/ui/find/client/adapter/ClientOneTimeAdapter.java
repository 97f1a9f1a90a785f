/*
 * Draws booking time slots whose text starts with a two-digit hour, such as "09:00", and marks one
 * slot as selected. When setToday(true) is set, slots at or before the current hour are greyed,
 * and this check wins over the selection. setToday redraws at once, but setSelected only stores
 * the index and needs a refresh from the caller.
 */
package com.milario.component.ui.find.client.adapter;

import android.content.Context;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milario.R;

import java.util.Calendar;

/**
 * Des：预约时间选择
 */
public class ClientOneTimeAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Adapter position of the chosen slot; defaults to the first row.
     */
    int selected = 0;
    boolean isToday = false;

    public ClientOneTimeAdapter(Context mContext) {
        super(R.layout.item_client_one_time);
        this.mContext = mContext;
    }

    public void setSelected(int selected) {
        this.selected = selected;
    }

    public void setToday(boolean isToday) {
        this.isToday = isToday;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        LinearLayout item_client_service_time = helper.getView(R.id.item_client_service_time);
        if (isToday) {
            Calendar cal = Calendar.getInstance();
            // The hour is read when the row is bound, so a row's greyed state reflects the clock
            // at its last bind, not the live time.
            int hour = cal.get(Calendar.HOUR_OF_DAY);
            // At 14:30 the hour is 14, so "14:00" is greyed and "15:00" is not; text that does not
            // begin with two digits throws NumberFormatException.
            if (Integer.parseInt(item.substring(0, 2)) <= hour) {
                item_client_service_time.setBackgroundResource(R.drawable.bg_grey_big_5_client);
                helper.setTextColor(R.id.item_client_service_time_str, mContext.getResources().getColor(R.color.common_color_white));
            } else if (helper.getAdapterPosition() == selected) {
                item_client_service_time.setBackgroundResource(R.drawable.bg_blue_big_5);
                helper.setTextColor(R.id.item_client_service_time_str, mContext.getResources().getColor(R.color.common_color_white));
            } else {
                item_client_service_time.setBackgroundResource(R.drawable.bg_225cf0_border_5);
                helper.setTextColor(R.id.item_client_service_time_str, mContext.getResources().getColor(R.color.common_color_black));
            }
        } else {
            // On days other than today every slot is selectable, and only the selected index
            // changes the style.
            if (helper.getAdapterPosition() == selected) {
                item_client_service_time.setBackgroundResource(R.drawable.bg_blue_big_5);
                helper.setTextColor(R.id.item_client_service_time_str, mContext.getResources().getColor(R.color.common_color_white));
            } else {
                item_client_service_time.setBackgroundResource(R.drawable.bg_225cf0_border_5);
                helper.setTextColor(R.id.item_client_service_time_str, mContext.getResources().getColor(R.color.common_color_black));
            }
        }
        helper.setText(R.id.item_client_service_time_str, item);
    }

}
