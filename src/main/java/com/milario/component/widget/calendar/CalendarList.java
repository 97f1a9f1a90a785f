/*
 * Shows a scrollable booking calendar of day cells grouped under month headers, and lets the user
 * pick either one date or a start and end date. CalendarList builds the cell list in init through
 * initDays, hands it to CalendarAdapter, and lays it out in a seven-column grid where month
 * headers span the full row. Clicks travel from the adapter's view holders back to CalendarList,
 * which changes DateBean states in the shared adapter.data list, calls OnDateSelected and redraws.
 * onBindViewHolder then turns each state into colors, backgrounds and price labels. The mode and
 * price setters copy their values into the adapter, and preset dates are applied both to the beans
 * and, as pending strings, to the adapter.
 */
package com.milario.component.widget.calendar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.milario.R;
import com.milario.model.entity.OrderDate;
import com.milario.utils.DateUtil;
import com.socks.library.KLog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 日历控件
 */
public class CalendarList extends FrameLayout {


    /**
     * Read from attribute index 1 of the CalendarList styleable. It colors the two title views and
     * goes to the adapter, which uses it for day numbers when DateUtil.isWeekly is true.
     */
    private int tVViewWeekColor;//周的文字颜色
    /**
     * Drawable resource from attribute index 0, drawn behind the chosen day in single-date mode.
     */
    private int tvCheckBgResource;
    TextView tvTitle6;
    TextView tvTitle7;
    RecyclerView recyclerView;
    CalendarAdapter adapter;
    /**
     * Formats bean dates as yyyy-MM-dd, the form compared against preset strings and sent to
     * OnDateSelected.
     */
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * When true a click picks one date through onClickOnlyOne; otherwise clicks build a start/end
     * range through onClick.
     */
    boolean chooseOne = false;
    /**
     * Kept here and copied to the adapter, whose own copy is what binding reads.
     */
    boolean isShowPrice = false;

    public CalendarList(Context context) {
        super(context);
        init(context, null);
    }

    public CalendarList(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public CalendarList(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // Reads the two attributes, inflates the layout, and wires the grid and click handling.
        // The TypedArray is recycled at the end, so that call must stay after the last attribute
        // read.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CalendarList);

        // Falls back to the deep red color and the red circle drawable when the attributes are not
        // set.
        tVViewWeekColor = a.getColor(1, getResources().getColor(R.color.common_color_deep_red));
        tvCheckBgResource = a.getResourceId(0, R.drawable.bg_deep_red_circle);

        // Inflated with attachToRoot false and then added by hand, so the item_calendar layout
        // becomes a child of this FrameLayout.
        View view = LayoutInflater.from(context).inflate(R.layout.item_calendar, this, false);
        addView(view);
        tvTitle6 = findViewById(R.id.item_calendar_week_title6);
        tvTitle7 = findViewById(R.id.item_calendar_week_title7);
        tvTitle6.setTextColor(tVViewWeekColor);
        tvTitle7.setTextColor(tVViewWeekColor);
        recyclerView = findViewById(R.id.recyclerView);
        // The adapter must exist before the span lookup below runs, because the lookup reads
        // adapter.data by position.
        adapter = new CalendarAdapter(context, tVViewWeekColor, tvCheckBgResource);


        // Seven columns, one per weekday. Month headers take all seven spans, so each month starts
        // on its own row. Every other cell, including blank padding, takes one span.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 7);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (DateBean.item_type_month == adapter.data.get(position).getItemType())
                    return 7;
                else
                    return 1;
            }
        });
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // Fills the grid with the current month and the five after it.
        adapter.data.addAll(initDays("", ""));
        final MyItemD itemDecoration = new MyItemD();
        recyclerView.addItemDecoration(itemDecoration);
        // Blank placeholder cells have no date and are ignored here. Month headers do carry a date
        // (the first of their month) and pass this check, but onClick and onClickOnlyOne ignore
        // them by type.
        adapter.setOnRecyclerviewItemClick((view1, position) -> {
            DateBean date = adapter.data.get(position);
            if (date.getDate() == null) return;
            // Dates that DateUtil.isBeforeYesterday reports are drawn but cannot be selected.
            if (DateUtil.isBeforeYesterday(date.getDate())) {
                return;
            }
            // Empties the adapter's pending preset strings. Once the user starts choosing, a later
            // rebind can then no longer force a preset date back into BEGIN or END.
            adapter.setSelectedTwoDate("", "");
            if (chooseOne) {
                onClickOnlyOne(adapter.data.get(position));
            } else {
                onClick(adapter.data.get(position));
            }
        });
        a.recycle();
    }

    /**
     * Marks each cell whose yyyy-MM-dd text equals dateStart as BEGIN and keeps the last such cell
     * in startDate; the string also goes to the adapter. A header carries its month's first date,
     * so for a first-of-month string both the header and the day cell match. The day cell comes
     * later in the list and ends up as startDate. Empty input returns at once, and exceptions are
     * swallowed.
     */
    public void setSelectedOneDate(String dateStart) {
        if (TextUtils.isEmpty(dateStart)) return;
        try {
            if (adapter != null && adapter.data != null && adapter.data.size() > 0) {
                for (int i = 0; i < adapter.data.size(); i++) {
                    DateBean dateBean = adapter.data.get(i);
                    if (dateBean == null) continue;
                    if (dateBean.getDate() != null && simpleDateFormat.format(dateBean.getDate()).equalsIgnoreCase(dateStart)) {
                        dateBean.setItemState(DateBean.ITEM_STATE_BEGIN_DATE);
                        adapter.data.set(i, dateBean);
                        startDate = dateBean;
                    }
                }
            } else {
                KLog.i("init date == null");
            }
            if (adapter != null) adapter.setSelectedOneDate(dateStart);
        } catch (Exception e) {
        }
    }

    /**
     * Marks the cell matching dateEnd as END and the one matching dateStart as BEGIN in a single
     * pass, then fills the days between. The END test runs first, so if both strings are equal,
     * that cell becomes END only. Nothing happens unless both strings are non-empty, and
     * exceptions are swallowed.
     */
    public void setSelectedTwoDate(String dateStart, String dateEnd) {
        if (TextUtils.isEmpty(dateStart) || TextUtils.isEmpty(dateEnd)) return;

        try {
            if (adapter != null && adapter.data != null && adapter.data.size() > 0) {
                for (int i = 0; i < adapter.data.size(); i++) {
                    DateBean dateBean = adapter.data.get(i);
                    if (dateBean == null) continue;
                    if (dateBean.getDate() == null) continue;
                    if (simpleDateFormat.format(dateBean.getDate()).equalsIgnoreCase(dateEnd)) {
                        dateBean.setItemState(DateBean.ITEM_STATE_END_DATE);
                        adapter.data.set(i, dateBean);
                        endDate = dateBean;
                    } else if (simpleDateFormat.format(dateBean.getDate()).equalsIgnoreCase(dateStart)) {
                        dateBean.setItemState(DateBean.ITEM_STATE_BEGIN_DATE);
                        adapter.data.set(i, dateBean);
                        startDate = dateBean;
                    }
                }
                // setState acts only when both startDate and endDate are set. If either is still
                // null, the range fill is skipped.
                setState();
            } else {
                KLog.i("init date == null");
            }
            // Also hands both strings to the adapter as pending markers, which onBindViewHolder
            // applies on bind.
            if (adapter != null) adapter.setSelectedTwoDate(dateStart, dateEnd);
        } catch (Exception e) {
        }
    }

    /**
     * Stored here to route clicks and copied to the adapter for binding.
     */
    public void setChooseOne(boolean chooseOne) {
        this.chooseOne = chooseOne;
        if (adapter != null) adapter.setChooseOne(chooseOne);
    }

    public void setShowPrice(boolean isShowPrice) {
        this.isShowPrice = isShowPrice;
        if (adapter != null) adapter.setShowPrice(isShowPrice);
    }

    /**
     * Passed to the adapter as the default price shown after the ¥ sign. When prices are on, an
     * empty string hides the price label.
     */
    public void setNormalPrice(String normalPrice) {
        if (adapter != null) adapter.setNormalPrice(normalPrice);
    }

    /**
     * Per-date price overrides, matched by each OrderDate.date against the cell's yyyy-MM-dd text.
     */
    public void setSpecialPrice(List<OrderDate> special) {
        if (adapter != null) adapter.setSpecialPrice(special);
    }

    /**
     * Single-date mode. A click on an unselected day makes it the only BEGIN cell and reports
     * (date, ""). A click on the current selection clears it and reports ("", ""). Dates are
     * compared by millisecond time, which works because initDays builds every day cell at local
     * midnight.
     */
    private void onClickOnlyOne(DateBean dateBean) {
        if (dateBean.getItemType() != DateBean.item_type_month) {
            // Blank placeholder cells have no day text and are ignored.
            if (TextUtils.isEmpty(dateBean.getDay())) return;
            if (startDate == null) {
                startDate = dateBean;
                startDate.setItemState(DateBean.ITEM_STATE_BEGIN_DATE);
                if (onDateSelected != null) {
                    onDateSelected.selected(simpleDateFormat.format(startDate.getDate()), "");
                }
            } else {
                if (startDate.getDate().getTime() == dateBean.getDate().getTime()) {
                    startDate.setItemState(DateBean.ITEM_STATE_NORMAL);
                    startDate = null;
                    if (onDateSelected != null) {
                        onDateSelected.selected("", "");
                    }
                } else {
                    startDate.setItemState(DateBean.ITEM_STATE_NORMAL);
                    startDate = dateBean;
                    startDate.setItemState(DateBean.ITEM_STATE_BEGIN_DATE);
                    if (onDateSelected != null) {
                        onDateSelected.selected(simpleDateFormat.format(startDate.getDate()), "");
                    }
                }
            }
            // Redraws every cell, because the old and new selections can be anywhere in the list.
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Range mode runs a three-step cycle. The first click sets BEGIN with no callback. A second
     * click on a later day sets END, fills the days between and reports both dates; a click on an
     * earlier day only moves BEGIN, and a click on the same day is ignored. A click when both ends
     * are set clears the range and starts a new one from the clicked day, with no callback.
     */
    private void onClick(DateBean dateBean) {
        if (dateBean.getItemType() != DateBean.item_type_month) {
            if (TextUtils.isEmpty(dateBean.getDay())) return;
            if (startDate == null) {
                KLog.e("startDate == null");
                startDate = dateBean;
                startDate.setItemState(DateBean.ITEM_STATE_BEGIN_DATE);
            } else if (endDate == null) {
                if (startDate.getDate().getTime() != dateBean.getDate().getTime()) {
                    // Example: with BEGIN on day 10, clicking day 8 moves BEGIN there. Clicking
                    // day 14 instead sets END on 14 and marks days 11 to 13 as SELECTED.
                    if (dateBean.getDate().getTime() < startDate.getDate().getTime()) {
                        startDate.setItemState(DateBean.ITEM_STATE_NORMAL);
                        startDate = dateBean;
                        startDate.setItemState(DateBean.ITEM_STATE_BEGIN_DATE);
                    } else {
                        endDate = dateBean;
                        endDate.setItemState(DateBean.ITEM_STATE_END_DATE);
                        setState();
                        if (onDateSelected != null) {
                            onDateSelected.selected(simpleDateFormat.format(startDate.getDate()), simpleDateFormat.format(endDate.getDate()));
                        }
                    }
                }
            } else if (startDate != null && endDate != null) {
                // clearState finds the old range by the positions of startDate and endDate, so it
                // must run before either is replaced.
                clearState();
                startDate.setItemState(DateBean.ITEM_STATE_NORMAL);
                startDate = dateBean;
                startDate.setItemState(DateBean.ITEM_STATE_BEGIN_DATE);
                endDate.setItemState(DateBean.ITEM_STATE_NORMAL);
                endDate = null;
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Marks the cells strictly between startDate and endDate as SELECTED, found by their list
     * positions. Month headers and blank padding have no day text and keep their state, so a range
     * across months leaves the header row plain. Example: start at position 10 and end at 14 gives
     * i = 11, 12 and 13.
     */
    private void setState() {
        if (endDate != null && startDate != null) {
            int start = adapter.data.indexOf(startDate) + 1;
            int end = adapter.data.indexOf(endDate);
            for (int i = start; i < end; i++) {
                DateBean dateBean = adapter.data.get(i);
                if (!TextUtils.isEmpty(dateBean.getDay())) {
                    dateBean.setItemState(DateBean.ITEM_STATE_SELECTED);
                }
            }
        }
    }

    /**
     * Undoes setState by setting every cell strictly between the current start and end positions
     * back to NORMAL. The endpoints themselves are reset by the caller.
     */
    private void clearState() {
        if (endDate != null && startDate != null) {
            int start = adapter.data.indexOf(startDate) + 1;
            int end = adapter.data.indexOf(endDate);
            for (int i = start; i < end; i++) {
                DateBean dateBean = adapter.data.get(i);
                dateBean.setItemState(DateBean.ITEM_STATE_NORMAL);
            }
        }
    }

    /**
     * The current selection endpoints. Both point at beans inside adapter.data, so changing their
     * state changes what the adapter draws.
     */
    private DateBean startDate;
    private DateBean endDate;
    /**
     * 初始化时间
     *
     * @return 返回初始化时间集合
     */
    private List<DateBean> initDays(String dateStart, String dateEnd) {
        List<DateBean> list = new ArrayList<>();
        try {
            Calendar cal = Calendar.getInstance();
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月");

            Date currentDate = new Date();

            cal.setTime(currentDate);
            cal.add(Calendar.MONTH, 5);
            // Five months ahead of now, cut to midnight by formatting to yyyy-MM-dd and parsing
            // back. Month start dates may not pass this limit.
            Date date3 = format.parse(format.format(new Date(cal.getTimeInMillis())));

            // Starts at midnight on the first of the current month. The first of the month five
            // ahead is never later than date3, so the loop yields the current month plus five
            // more, six blocks in all.
            cal.setTime(format.parse(format.format(currentDate)));
            cal.set(Calendar.DAY_OF_MONTH, 1); //设置时间为当月第一天.
            Calendar ac = Calendar.getInstance();
            while (cal.getTimeInMillis() <= date3.getTime()) {
                // Month header: it carries the first-of-month date and the yyyy年MM月 label, and it
                // spans the full grid row.
                DateBean bean = new DateBean();
                bean.setDate(cal.getTime());
                bean.setMonthStr(sdf.format(bean.getDate()));
                bean.setItemType(DateBean.item_type_month);
                list.add(bean);

                // ac walks the days of this month. It is set to the first, moved one month on and
                // one day back to find the last day, then returned to the first. Example: for a
                // 30-day month lastDate is the 30th, and the inner loop runs 30 times.
                ac.setTime(cal.getTime());
                ac.set(Calendar.DAY_OF_MONTH, 1); //设置时间为当月第一天.
                cal.getTime();
                ac.add(Calendar.MONTH, 1);
                ac.add(Calendar.DATE, -1);//得到当月最后一天
                Date lastDate = ac.getTime();
                ac.set(Calendar.DAY_OF_MONTH, 1);

                while (ac.getTimeInMillis() <= lastDate.getTime()) {

                    int dayofweek = 0;
                    // On the first day, blanks are added so the day lands under its weekday in a
                    // Sunday-first grid: DAY_OF_WEEK minus one blanks, none for Sunday. Example: a
                    // month starting on a Wednesday (DAY_OF_WEEK 4) gets 3 blanks, and its 1st
                    // sits in column 4.
                    if (ac.get(Calendar.DATE) == 1) {
                        dayofweek = ac.get(Calendar.DAY_OF_WEEK);
                        switch (dayofweek) {
                            case 1:
                                break;
                            case 2: {
                                addDatePlaceholder(list, 1, bean.getMonthStr());
                            }
                            break;
                            case 3: {
                                addDatePlaceholder(list, 2, bean.getMonthStr());
                            }
                            break;
                            case 4: {
                                addDatePlaceholder(list, 3, bean.getMonthStr());
                            }
                            break;
                            case 5: {
                                addDatePlaceholder(list, 4, bean.getMonthStr());
                            }
                            break;
                            case 6: {
                                addDatePlaceholder(list, 5, bean.getMonthStr());
                            }
                            break;
                            case 7: {
                                addDatePlaceholder(list, 6, bean.getMonthStr());
                            }
                            break;
                        }
                    }

                    // Day cell: the midnight date, the day of the month as text, and its header's
                    // month label.
                    DateBean dateBean = new DateBean();
                    dateBean.setDate(ac.getTime());
                    dateBean.setDay(ac.get(Calendar.DATE) + "");
                    dateBean.setMonthStr(bean.getMonthStr());
                    list.add(dateBean);
                    // After the last day, 7 minus DAY_OF_WEEK blanks fill out the month's final
                    // row. A month ending on Saturday needs none; one ending on Sunday needs 6.
                    if (ac.getTimeInMillis() == lastDate.getTime()) {
                        dayofweek = ac.get(Calendar.DAY_OF_WEEK);
                        switch (dayofweek) {
                            case 1: {
                                addDatePlaceholder(list, 6, bean.getMonthStr());
                            }
                            break;
                            case 2: {
                                addDatePlaceholder(list, 5, bean.getMonthStr());
                            }
                            break;
                            case 3: {
                                addDatePlaceholder(list, 4, bean.getMonthStr());
                            }
                            break;
                            case 4: {
                                addDatePlaceholder(list, 3, bean.getMonthStr());
                            }
                            break;
                            case 5: {
                                addDatePlaceholder(list, 2, bean.getMonthStr());
                            }
                            break;
                            case 6: {
                                addDatePlaceholder(list, 1, bean.getMonthStr());
                            }
                            break;
                        }
                    }
                    ac.add(Calendar.DATE, 1);
                }
                // cal stays on day 1, so this moves it to the first of the next month.
                cal.add(Calendar.MONTH, 1);
            }

        } catch (Exception e) {
        }
        // On an exception in parsing or date math, the cells added up to that point are returned.
        return list;
    }

    /**
     * Adds count blank cells, each with the default day type, no date, no day text and only the
     * month label. The click handler and the binder both treat a null date as a blank.
     */
    private void addDatePlaceholder(List<DateBean> list, int count, String month) {
        for (int i = 0; i < count; i++) {
            DateBean datePlaceholder = new DateBean();
            datePlaceholder.setMonthStr(month);
            list.add(datePlaceholder);
        }
    }

    /**
     * 根据数字构建天
     *
     * @param weekStr 周
     * @return 转换后的字符
     */
    private String getWeekStr(String weekStr) {
        // Maps Calendar's DAY_OF_WEEK digits 1 to 7 to Chinese weekday characters, starting with
        // Sunday. Any other string comes back unchanged.
        if ("1".equals(weekStr)) {
            weekStr = "天";
        } else if ("2".equals(weekStr)) {
            weekStr = "一";
        } else if ("3".equals(weekStr)) {
            weekStr = "二";
        } else if ("4".equals(weekStr)) {
            weekStr = "三";
        } else if ("5".equals(weekStr)) {
            weekStr = "四";
        } else if ("6".equals(weekStr)) {
            weekStr = "五";
        } else if ("7".equals(weekStr)) {
            weekStr = "六";
        }
        return weekStr;
    }


    /**
     * Receives yyyy-MM-dd strings, where an empty string means no date.
     */
    OnDateSelected onDateSelected;

    public void setOnDateSelected(OnDateSelected onDateSelected) {
        this.onDateSelected = onDateSelected;
    }


    //回调时间设置
    public interface OnDateSelected {
        /**
         * In single-date mode dateEnd is always empty, and both are empty when the selection is
         * cleared. Range mode calls this only when an end date is set.
         */
        void selected(String dateStart, String dateEnd);
    }

    /**
     * Binds the DateBean list to month and day views. CalendarList fills its data list and changes
     * it in place. Its flags and prices are copies set through the setters, and its only selection
     * logic is applying the pending preset strings.
     */
    public static class CalendarAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        /**
         * The same list object that CalendarList reads by position and changes in place. Changes
         * show only after a notify call.
         */
        ArrayList<DateBean> data = new ArrayList<>();
        boolean chooseOne = false;
        boolean isShowPrice = false;
        /**
         * Default price text, shown after ¥ for dates that have no special entry.
         */
        String normalPrice = "0";
        List<OrderDate> special;
        int tVViewWeekColor;
        /**
         * Pending preset dates in yyyy-MM-dd. onBindViewHolder applies each one to the first bound
         * cell that matches, then empties it.
         */
        String startDateStr = "";
        String endDateStr = "";
        int bgCheckResource;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");

        Context mContext;

        public CalendarAdapter(Context mContext, int tVViewWeekColor, int bgCheckResource) {
            this.mContext = mContext;
            this.tVViewWeekColor = tVViewWeekColor;
            this.bgCheckResource = bgCheckResource;
        }

        public void setChooseOne(boolean chooseOne) {
            this.chooseOne = chooseOne;
        }

        public void setShowPrice(boolean showPrice) {
            isShowPrice = showPrice;
        }

        public void setNormalPrice(String normalPrice) {
            this.normalPrice = normalPrice;
        }

        public void setSpecialPrice(List<OrderDate> special) {
            this.special = special;
        }

        public void setSelectedOneDate(String dateStart) {
            startDateStr = dateStart;
        }

        public void setSelectedTwoDate(String dateStart, String dateEnd) {
            startDateStr = dateStart;
            endDateStr = dateEnd;
        }

        public void setOnRecyclerviewItemClick(OnRecyclerviewItemClick onRecyclerviewItemClick) {
            this.onRecyclerviewItemClick = onRecyclerviewItemClick;
        }

        @Override
        public int getItemCount() {
            return data.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, final int type) {
            // Both holder kinds forward clicks with getLayoutPosition, which CalendarList uses as
            // an index into data.
            if (type == DateBean.item_type_day) {
                final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_day, parent, false);
                final DayViewHolder dayViewHolder = new DayViewHolder(view);
                dayViewHolder.itemView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onRecyclerviewItemClick != null) {
                            onRecyclerviewItemClick.onItemClick(v, dayViewHolder.getLayoutPosition());
                        }
                    }
                });
                return dayViewHolder;

            } else if (type == DateBean.item_type_month) {
                final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_month, parent, false);
                final MonthViewHolder monthViewHolder = new MonthViewHolder(view);
                monthViewHolder.itemView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onRecyclerviewItemClick != null) {
                            onRecyclerviewItemClick.onItemClick(v, monthViewHolder.getLayoutPosition());
                        }
                    }
                });
                return monthViewHolder;
            }
            return null;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Views are recycled, so each branch sets background, text colors and enabled state
            // again instead of relying on earlier values.
            if (holder instanceof MonthViewHolder) {
                MonthViewHolder viewHolder = (MonthViewHolder) holder;
                viewHolder.tv_month.setText(data.get(position).getMonthStr());
            } else {
                DayViewHolder viewHolder = (DayViewHolder) holder;
                DateBean dateBean = data.get(position);
                viewHolder.tv_day.setText(data.get(position).getDay());
                // The price label shows only when prices are on and normalPrice is non-empty.
                // Blank cells hide it again further down.
                if (isShowPrice) {
                    viewHolder.tv_check_price.setVisibility(TextUtils.isEmpty(normalPrice) ? GONE : VISIBLE);
                } else {
                    viewHolder.tv_check_price.setVisibility(GONE);
                }
                if (chooseOne) {
                    viewHolder.tv_check_in_check_out.setVisibility(GONE);
                } else {
                    // In range mode the check-in/check-out label is INVISIBLE rather than GONE, so
                    // it keeps its layout space until an endpoint shows it.
                    viewHolder.tv_check_in_check_out.setVisibility(View.INVISIBLE);
                }
                // Clears the circle drawable that a recycled single-date begin cell may still
                // carry.
                viewHolder.item_day_p.setBackgroundColor(Color.TRANSPARENT);
                // Applies pending preset strings. A matching cell is set to BEGIN or END and the
                // string is emptied, so each takes effect once; other cells keep their state. In
                // range mode both strings must still be non-empty, so once one is used up the
                // other is no longer applied here. CalendarList.setSelectedTwoDate has already set
                // both states on the beans.
                if (chooseOne) {
                    if (data.get(position).getDate() != null && !TextUtils.isEmpty(startDateStr)) {
                        if (simpleDateFormat.format(dateBean.getDate()).equalsIgnoreCase(startDateStr)) {
                            dateBean.setItemState(DateBean.ITEM_STATE_BEGIN_DATE);
                            startDateStr = "";
                        } else {
                            dateBean.setItemState(dateBean.getItemState());
                        }
                    } else {
                        dateBean.setItemState(dateBean.getItemState());
                    }
                } else {
                    if (data.get(position).getDate() != null && !TextUtils.isEmpty(startDateStr) && !TextUtils.isEmpty(endDateStr)) {
                        if (simpleDateFormat.format(dateBean.getDate()).equalsIgnoreCase(startDateStr)) {
                            dateBean.setItemState(DateBean.ITEM_STATE_BEGIN_DATE);
                            startDateStr = "";
                        } else if (simpleDateFormat.format(dateBean.getDate()).equalsIgnoreCase(endDateStr)) {
                            dateBean.setItemState(DateBean.ITEM_STATE_END_DATE);
                            endDateStr = "";
                        } else {
                            dateBean.setItemState(dateBean.getItemState());
                        }
                    } else {
                        dateBean.setItemState(dateBean.getItemState());
                    }
                }


                // Endpoints. In single-date mode the cell is white with the bgCheckResource
                // drawable behind the day. In range mode it gets a red drawable and the 入住 label
                // (begin) or 离店 label (end).
                if (dateBean.getItemState() == DateBean.ITEM_STATE_BEGIN_DATE || dateBean.getItemState() == DateBean.ITEM_STATE_END_DATE) {
                    if (chooseOne) {
                        viewHolder.itemView.setBackgroundColor(Color.WHITE);
                        viewHolder.item_day_p.setBackgroundResource(bgCheckResource);
                        viewHolder.tv_day.setTextColor(Color.WHITE);
                        viewHolder.tv_check_price.setTextColor(Color.WHITE);
                        viewHolder.tv_check_in_check_out.setVisibility(GONE);
                        // The last OrderDate whose date equals this cell's yyyy-MM-dd text wins;
                        // otherwise normalPrice is shown. Example: two entries for the same date
                        // with prices 120 then 150 show ¥150.
                        if (special != null && dateBean.getDate() != null) {
                            String date = simpleDateFormat.format(dateBean.getDate());
                            String price = normalPrice;
                            for (OrderDate orderDate : special) {
                                if (date.equalsIgnoreCase(orderDate.date)) {
                                    price = orderDate.price;
                                }
                            }
                            viewHolder.tv_check_price.setText("¥" + price);
                        } else {
                            viewHolder.tv_check_price.setText("¥" + normalPrice);
                        }
                    } else {
                        viewHolder.itemView.setBackgroundResource(R.drawable.bg_btn_with_corner_red_in_red_s);
                        viewHolder.tv_day.setTextColor(Color.WHITE);
                        viewHolder.tv_check_price.setTextColor(Color.WHITE);
                        viewHolder.tv_check_in_check_out.setVisibility(View.VISIBLE);
                        if (special != null && dateBean.getDate() != null) {
                            String date = simpleDateFormat.format(dateBean.getDate());
                            String price = normalPrice;
                            for (OrderDate orderDate : special) {
                                if (date.equalsIgnoreCase(orderDate.date)) {
                                    price = orderDate.price;
                                }
                            }
                            viewHolder.tv_check_price.setText("¥" + price);
                        } else {
                            viewHolder.tv_check_price.setText("¥" + normalPrice);
                        }
                        if (dateBean.getItemState() == DateBean.ITEM_STATE_END_DATE) {
                            viewHolder.tv_check_in_check_out.setText("离店");
                        } else {
                            viewHolder.tv_check_in_check_out.setText("入住");
                        }
                    }
                } else if (dateBean.getItemState() == DateBean.ITEM_STATE_SELECTED) {
                    // Days inside a range get a pale pink background. Their text follows the same
                    // blank, past and current rules as normal days.
                    viewHolder.itemView.setBackgroundColor(Color.parseColor("#FFEEEE"));

                    // Blank cell: the day text is disabled and the price is hidden.
                    if (data.get(position).getDate() == null) {
                        viewHolder.tv_day.setEnabled(false);
                        viewHolder.tv_day.setTextColor(Color.parseColor("#333333"));
                        viewHolder.tv_check_price.setVisibility(GONE);

                    } else if (DateUtil.isBeforeYesterday(data.get(position).getDate())) {
                        // Dates that DateUtil.isBeforeYesterday reports are grey and disabled but
                        // still show their price.
                        viewHolder.tv_day.setTextColor(Color.parseColor("#cccccc"));
                        viewHolder.tv_check_price.setTextColor(Color.parseColor("#cccccc"));
                        viewHolder.tv_day.setEnabled(false);

                        if (special != null && dateBean.getDate() != null) {
                            String date = simpleDateFormat.format(dateBean.getDate());
                            String price = normalPrice;
                            for (OrderDate orderDate : special) {
                                if (date.equalsIgnoreCase(orderDate.date)) {
                                    price = orderDate.price;
                                }
                            }
                            viewHolder.tv_check_price.setText("¥" + price);
                        } else {
                            viewHolder.tv_check_price.setText("¥" + normalPrice);
                        }
                    } else {
                        viewHolder.tv_day.setEnabled(true);
                        // Dates that DateUtil.isWeekly accepts use the attribute week color. Dates
                        // with a special price color their price with common_color_69; others use
                        // dark grey.
                        if (DateUtil.isWeekly(data.get(position).getDate())) {
                            viewHolder.tv_day.setTextColor(tVViewWeekColor);
                        } else {
                            viewHolder.tv_day.setTextColor(Color.parseColor("#333333"));
                        }
                        if (special != null && dateBean.getDate() != null) {
                            String date = simpleDateFormat.format(dateBean.getDate());
                            viewHolder.tv_check_price.setTextColor(Color.parseColor("#333333"));
                            String price = normalPrice;
                            for (OrderDate orderDate : special) {
                                if (date.equalsIgnoreCase(orderDate.date)) {
                                    price = orderDate.price;
                                    viewHolder.tv_check_price.setTextColor(mContext.getResources().getColor(R.color.common_color_69));
                                }
                            }
                            viewHolder.tv_check_price.setText("¥" + price);
                        } else {

                            viewHolder.tv_check_price.setTextColor(Color.parseColor("#333333"));
                            viewHolder.tv_check_price.setText("¥" + normalPrice);
                        }
                    }
                } else {
                    // NORMAL state: a white background, with the same blank, past and current
                    // rules as the SELECTED branch.
                    viewHolder.itemView.setBackgroundColor(Color.WHITE);
                    //前天的日期可以在日历上面看到
                    if (data.get(position).getDate() == null) {
                        viewHolder.tv_day.setEnabled(false);
                        viewHolder.tv_day.setTextColor(Color.parseColor("#333333"));
                        viewHolder.tv_check_price.setVisibility(GONE);
                    } else if (DateUtil.isBeforeYesterday(data.get(position).getDate())) {
                        viewHolder.tv_day.setTextColor(Color.parseColor("#cccccc"));
                        viewHolder.tv_check_price.setTextColor(Color.parseColor("#cccccc"));
                        viewHolder.tv_day.setEnabled(false);

                        if (special != null && dateBean.getDate() != null) {
                            String date = simpleDateFormat.format(dateBean.getDate());
                            String price = normalPrice;
                            for (OrderDate orderDate : special) {
                                if (date.equalsIgnoreCase(orderDate.date)) {
                                    price = orderDate.price;
                                }
                            }
                            viewHolder.tv_check_price.setText("¥" + price);
                        } else {
                            viewHolder.tv_check_price.setText("¥" + normalPrice);
                        }

                    } else {
                        viewHolder.tv_day.setEnabled(true);
                        if (DateUtil.isWeekly(data.get(position).getDate())) {
                            viewHolder.tv_day.setTextColor(tVViewWeekColor);
                        } else {
                            viewHolder.tv_day.setTextColor(Color.parseColor("#333333"));
                        }
                        viewHolder.tv_check_price.setTextColor(Color.parseColor("#333333"));
                        if (special != null && dateBean.getDate() != null) {
                            String date = simpleDateFormat.format(dateBean.getDate());
                            String price = normalPrice;
                            for (OrderDate orderDate : special) {
                                if (date.equalsIgnoreCase(orderDate.date)) {
                                    price = orderDate.price;
                                    viewHolder.tv_check_price.setTextColor(mContext.getResources().getColor(R.color.common_color_69));
                                }
                            }
                            viewHolder.tv_check_price.setText("¥" + price);
                        } else {
                            viewHolder.tv_check_price.setText("¥" + normalPrice);
                        }


                    }


                }
            }
        }

        @Override
        public int getItemViewType(int position) {
            // Blank padding cells keep the default day type, so they use the day layout and a
            // DayViewHolder.
            return data.get(position).getItemType();
        }


        public class MonthViewHolder extends RecyclerView.ViewHolder {
            public TextView tv_month;

            public MonthViewHolder(View itemView) {
                super(itemView);
                // Looks up the month label once per holder, so binding only sets its text.
                this.tv_month = (TextView) itemView.findViewById(R.id.tv_month);

            }

        }

        public class DayViewHolder extends RecyclerView.ViewHolder {

            public LinearLayout item_day_p;
            public TextView tv_check_price;
            public TextView tv_day;
            public TextView tv_check_in_check_out;

            public DayViewHolder(View itemView) {
                super(itemView);
                // Looks up the four day views once per holder. onBindViewHolder restyles them on
                // every bind.
                this.item_day_p = (LinearLayout) itemView.findViewById(R.id.item_day_p);
                this.tv_check_price = (TextView) itemView.findViewById(R.id.tv_check_price);
                this.tv_day = (TextView) itemView.findViewById(R.id.tv_day);
                this.tv_check_in_check_out = (TextView) itemView.findViewById(R.id.tv_check_in_check_out);
            }

        }

        //点击事件的监听器
        private OnRecyclerviewItemClick onRecyclerviewItemClick;

        public interface OnRecyclerviewItemClick {
            /**
             * Receives the clicked view and its layout position in data.
             */
            public void onItemClick(View v, int position);
        }
    }

    /**
     * One cell of the grid: a month header, a day, or a blank (no date) that pads a week row.
     */
    public static class DateBean {
        /**
         * View type codes returned by getItemViewType. The month type is what makes a cell span
         * all seven columns.
         */
        public static final int item_type_day = 1;
        public static final int item_type_month = 2;
        /**
         * Selection states: NORMAL, the BEGIN and END endpoints, and SELECTED for days strictly
         * between them.
         */
        public static final int ITEM_STATE_NORMAL = 0;
        public static final int ITEM_STATE_BEGIN_DATE = 1;
        public static final int ITEM_STATE_END_DATE = 2;
        public static final int ITEM_STATE_SELECTED = 3;

        /**
         * New beans are NORMAL day cells. initDays switches headers to the month type.
         */
        private int itemType = item_type_day;
        private int itemState = ITEM_STATE_NORMAL;
        /**
         * Null for blank padding cells, midnight of the day for day cells, and the first of the
         * month for headers.
         */
        private Date date;
        /**
         * Day-of-month text, null for headers and blanks. setState and the click handlers use it
         * to tell real days apart.
         */
        private String day;
        private String monthStr;

        public int getItemType() { return itemType; }
        public void setItemType(int itemType) { this.itemType = itemType; }
        public int getItemState() { return itemState; }
        public void setItemState(int itemState) { this.itemState = itemState; }
        public Date getDate() { return date; }
        public void setDate(Date date) { this.date = date; }
        public String getDay() { return day; }
        public void setDay(String day) { this.day = day; }
        public String getMonthStr() { return monthStr; }
        public void setMonthStr(String monthStr) { this.monthStr = monthStr; }
    }

    /**
     * Grid decoration of the calendar: the cells sit edge to edge, with no extra spacing.
     */
    public static class MyItemD extends RecyclerView.ItemDecoration {
    }

}
