/*
 * Turns each "yyyy-MM-dd" string into a date cell that shows the date without its first five
 * characters and a label from describeDate: today, tomorrow, or a weekday name. The selected field
 * picks the one cell drawn with the blue background and white text, and all others get a white
 * background and black text. setSelected only stores the index, so the caller must refresh the
 * adapter for the highlight to move.
 */
package com.milario.component.ui.find.client.adapter;

import android.content.Context;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milario.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Des：选择日期
 */
public class ClientOneDateAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Adapter position of the highlighted cell; it starts at 1, so the second row is highlighted
     * until setSelected is called.
     */
    int selected = 1;

    public ClientOneDateAdapter(Context mContext) {
        super(R.layout.item_client_service_date);
        this.mContext = mContext;
    }

    /**
     * No notify call here; after changing the index, call notifyDataSetChanged or the rows already
     * drawn keep their old colours.
     */
    public void setSelected(int selected) {
        this.selected = selected;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        LinearLayout item_client_order_date = helper.getView(R.id.item_client_order_date);
        if (helper.getAdapterPosition() == selected) {
            item_client_order_date.setBackgroundResource(R.drawable.bg_blue_8);
            helper.setTextColor(R.id.item_client_order_date_str, mContext.getResources().getColor(R.color.common_color_white));
            helper.setTextColor(R.id.item_client_order_date_price, mContext.getResources().getColor(R.color.common_color_white));
        } else {
            item_client_order_date.setBackgroundResource(R.color.common_color_white);
            helper.setTextColor(R.id.item_client_order_date_str, mContext.getResources().getColor(R.color.common_color_black));
            helper.setTextColor(R.id.item_client_order_date_price, mContext.getResources().getColor(R.color.common_color_black));
        }
        // Dropping the first five characters removes the "yyyy-" part, so "yyyy-MM-dd" shows as
        // "MM-dd"; an item shorter than five characters throws.
        helper.setText(R.id.item_client_order_date_str, item.substring(5));
        helper.setText(R.id.item_client_order_date_price, describeDate(item));
    }

    /**
     * Parses the input, and today formatted and re-parsed, with the same pattern, so both fall on
     * midnight and their difference is a whole number of days. Any exception, including a parse
     * failure, makes it return an empty string, which blanks the label.
     */
    public String describeDate(String dateStr) {
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            Date date = format.parse(dateStr);
            String now = format.format(new Date());
            Date date2 = format.parse(now);
            // Today minus the item date in milliseconds, divided by 86,400,000: an item dated
            // tomorrow gives -86,400,000 / 86,400,000 = -1, the tomorrow case; a past date gives a
            // positive count and falls through to the weekday.
            long days = (date2.getTime() - date.getTime()) / (1000 * 60 * 60 * 24);
            if (days == 0) {
                return "今天";
            } else if (days == -1) {
                return "明天";
            }
            String[] weeks = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
            Calendar cal = Calendar.getInstance();
            try {
                cal.setTime(format.parse(dateStr));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // Calendar numbers Sunday as 1 through Saturday as 7, so subtracting 1 gives 0 to 6 in
            // the same order as the weeks array.
            int wek = cal.get(Calendar.DAY_OF_WEEK) - 1;
            if (wek < 0) {
                wek = 0;
            }
            return weeks[wek];
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Same weekday lookup as the fallback in describeDate, but a parse failure is only logged, so
     * the calendar keeps the current time and today's weekday is returned instead of an empty
     * string.
     */
    public String dateToWeek(String datetime) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        String[] weeks = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
        Calendar cal = Calendar.getInstance();
        try {
            cal.setTime(formatter.parse(datetime));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        int wek = cal.get(Calendar.DAY_OF_WEEK) - 1;
        if (wek < 0) {
            wek = 0;
        }
        return weeks[wek];
    }

}
