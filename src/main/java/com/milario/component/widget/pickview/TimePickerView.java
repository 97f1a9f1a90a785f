/*
 * Builds an AlertDialog holding a DatePicker and, when the fourth type flag is set, a 24-hour
 * TimePicker. Both start at the builder's date, or now if none is set. Optional start and end
 * calendars become the date picker's minimum and maximum. On submit the chosen fields go into a
 * fresh Calendar, which is written back to the builder so the next show() opens on it; its Date
 * goes to the listener. Cancel calls onTimeCancle.
 */
package com.milario.component.widget.pickview;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import java.util.Calendar;
import java.util.Date;

/**
 * Date/time picker in a dialog: year-month-day (and hour-minute when the type asks for them),
 * limited to a date range; submit hands the chosen Date to the listener.
 */
public class TimePickerView {

    private final Builder builder;
    private AlertDialog dialog;
    /**
     * Uses the options picker's listener type and passes this view on dismissal.
     */
    private OptionsPickerView.OnDismissListener dismissListener;

    public TimePickerView(Builder builder) {
        this.builder = builder;
    }

    public void setOnDismissListener(OptionsPickerView.OnDismissListener listener) {
        dismissListener = listener;
    }

    public void setDate(Calendar date) {
        // Writes into the builder, so it takes effect at the next show().
        builder.date = date;
    }

    public void show() {
        Context context = builder.context;
        // Works on a copy of the builder's date.
        Calendar date = builder.date != null ? (Calendar) builder.date.clone() : Calendar.getInstance();
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        final DatePicker datePicker = new DatePicker(context);
        datePicker.init(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH), null);
        // Bounds are the Calendars' epoch milliseconds. Either bound may be null for no limit.
        if (builder.startDate != null) datePicker.setMinDate(builder.startDate.getTimeInMillis());
        if (builder.endDate != null) datePicker.setMaxDate(builder.endDate.getTimeInMillis());
        content.addView(datePicker);
        // Only index 3 of the type array is read here. An array of three or fewer flags gives a
        // date-only dialog.
        final TimePicker timePicker = builder.type.length > 3 && builder.type[3] ? new TimePicker(context) : null;
        if (timePicker != null) {
            timePicker.setIs24HourView(true);
            timePicker.setHour(date.get(Calendar.HOUR_OF_DAY));
            timePicker.setMinute(date.get(Calendar.MINUTE));
            content.addView(timePicker);
        }
        dialog = new AlertDialog.Builder(context)
                .setTitle(builder.titleText)
                .setView(content)
                .setCancelable(builder.outSideCancelable)
                .setPositiveButton(builder.submitText, (d, which) -> {
                    Calendar chosen = Calendar.getInstance();
                    // clear() zeroes every field first, so seconds and milliseconds are always 0,
                    // and a date-only choice falls at midnight.
                    chosen.clear();
                    chosen.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
                    if (timePicker != null) {
                        chosen.set(Calendar.HOUR_OF_DAY, timePicker.getHour());
                        chosen.set(Calendar.MINUTE, timePicker.getMinute());
                    }
                    // Storing the choice makes the next show() open on it.
                    builder.date = chosen;
                    if (builder.listener != null) builder.listener.onTimeSelect(chosen.getTime(), content);
                })
                .setNegativeButton(builder.cancelText, (d, which) -> {
                    // The default onTimeCancle does nothing, so listeners do not have to implement
                    // it.
                    if (builder.listener != null) builder.listener.onTimeCancle();
                })
                .create();
        // Also called after submit and cancel, not only on an outside touch.
        dialog.setOnDismissListener(d -> {
            if (dismissListener != null) dismissListener.onDismiss(this);
        });
        dialog.show();
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public void dismiss() {
        if (dialog != null) dialog.dismiss();
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);

        default void onTimeCancle() {
        }
    }

    public static class Builder {
        final Context context;
        final OnTimeSelectListener listener;
        /**
         * One flag per field. show() reads only index 3, which adds the hour-minute picker.
         */
        boolean[] type = {true, true, true, true, true, true};
        /**
         * Start value for the pickers. Null means the current time.
         */
        Calendar date;
        Calendar startDate;
        Calendar endDate;
        String titleText = "";
        String submitText = "确定";
        String cancelText = "取消";
        boolean outSideCancelable = true;
        int titleColor, submitColor, cancelColor, titleBgColor, titleSize, contentSize;
        boolean cyclic, centerLabel, dialog;
        String[] labels;

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setType(boolean[] type) {
            this.type = type;
            return this;
        }

        public Builder setDate(Calendar date) {
            this.date = date;
            return this;
        }

        /**
         * Bounds for the date picker, applied in show(). Either may be null.
         */
        public Builder setRangDate(Calendar startDate, Calendar endDate) {
            this.startDate = startDate;
            this.endDate = endDate;
            return this;
        }

        public Builder setTitleText(String titleText) {
            this.titleText = titleText;
            return this;
        }

        public Builder setSubmitText(String submitText) {
            this.submitText = submitText;
            return this;
        }

        public Builder setTitleColor(int color) {
            this.titleColor = color;
            return this;
        }

        public Builder setSubmitColor(int color) {
            this.submitColor = color;
            return this;
        }

        public Builder setCancelColor(int color) {
            this.cancelColor = color;
            return this;
        }

        public Builder setTitleBgColor(int color) {
            this.titleBgColor = color;
            return this;
        }

        public Builder setTitleSize(int size) {
            this.titleSize = size;
            return this;
        }

        public Builder setContentSize(int size) {
            this.contentSize = size;
            return this;
        }

        public Builder setOutSideCancelable(boolean cancelable) {
            this.outSideCancelable = cancelable;
            return this;
        }

        public Builder isCyclic(boolean cyclic) {
            this.cyclic = cyclic;
            return this;
        }

        public Builder isCenterLabel(boolean centerLabel) {
            this.centerLabel = centerLabel;
            return this;
        }

        public Builder isDialog(boolean dialog) {
            this.dialog = dialog;
            return this;
        }

        public Builder setLabel(String year, String month, String day, String hours, String mins, String seconds) {
            this.labels = new String[]{year, month, day, hours, mins, seconds};
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }
}
