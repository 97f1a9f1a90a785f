/*
 * Shows one to three NumberPicker columns side by side in an AlertDialog. The data is either
 * linked or independent. With setPicker the second column's list is picked by the first column's
 * index, and the third by the first and second. With setNPicker the columns are independent lists.
 * Each setter clears the other mode's lists. show() builds a column for each list that is set, and
 * value-change listeners refill the later columns. The positive button reports the column indexes
 * to the builder's listener, with 0 for absent columns.
 */
package com.milario.component.widget.pickview;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.milario.component.widget.pickview.model.IPickerViewData;

import java.util.Collections;
import java.util.List;

/**
 * Up to three option columns in a dialog. setPicker links the columns (the second list holds the
 * options of each first option, the third those of each second one); setNPicker shows independent
 * columns. Submit hands the chosen indexes to the listener.
 */
public class OptionsPickerView<T> {

    private final Builder builder;
    private List<T> options1;
    /**
     * Linked mode: linked2.get(i) is the second column for first index i, and
     * linked3.get(i).get(j) is the third column for indexes i and j.
     */
    private List<List<T>> linked2;
    private List<List<List<T>>> linked3;
    /**
     * Independent-mode lists. They are null after setPicker.
     */
    private List<T> n2, n3;
    private AlertDialog dialog;
    private OnDismissListener dismissListener;

    public OptionsPickerView(Builder builder) {
        this.builder = builder;
    }

    public void setPicker(List<T> options1) {
        setPicker(options1, null, null);
    }

    public void setPicker(List<T> options1, List<List<T>> options2) {
        setPicker(options1, options2, null);
    }

    public void setPicker(List<T> options1, List<List<T>> options2, List<List<List<T>>> options3) {
        this.options1 = options1;
        this.linked2 = options2;
        this.linked3 = options3;
        // Clearing the independent lists makes show() and refresh() use linked mode.
        this.n2 = this.n3 = null;
    }

    public void setNPicker(List<T> options1, List<T> options2, List<T> options3) {
        this.options1 = options1;
        this.n2 = options2;
        this.n3 = options3;
        this.linked2 = null;
        this.linked3 = null;
    }

    public void setOnDismissListener(OnDismissListener listener) {
        this.dismissListener = listener;
    }

    public void show() {
        Context context = builder.context;
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.HORIZONTAL);
        final NumberPicker p1 = column(context, content, 0);
        // A column is made only when its list is set in either mode, so a null second list gives a
        // one-column dialog.
        final NumberPicker p2 = linked2 != null || n2 != null ? column(context, content, 1) : null;
        final NumberPicker p3 = linked3 != null || n3 != null ? column(context, content, 2) : null;
        fill(p1, options1, builder.select[0]);
        // The first column has to be filled before refresh, because the linked lists are looked up
        // by its value. Builder selections 1 and 2 apply only to this first fill.
        refresh(p1, p2, p3, builder.select[1], builder.select[2]);
        // In linked mode a new first choice resets the later columns to index 0, because their
        // lists change. In independent mode they keep their positions.
        p1.setOnValueChangedListener((picker, oldVal, newVal) -> refresh(p1, p2, p3,
                n2 != null ? p2.getValue() : 0, n3 != null ? p3.getValue() : 0));
        if (p2 != null) {
            // A new second choice keeps its own index but rebuilds the third column for it.
            p2.setOnValueChangedListener((picker, oldVal, newVal) -> refresh(p1, p2, p3, newVal,
                    n3 != null ? p3.getValue() : 0));
        }
        dialog = new AlertDialog.Builder(context)
                .setTitle(builder.titleText)
                .setView(content)
                .setCancelable(builder.outSideCancelable)
                .setPositiveButton(builder.submitText, (d, which) -> {
                    if (builder.listener != null) {
                        // Absent columns report 0, so a two-column picker always passes 0 as the
                        // third index.
                        builder.listener.onOptionsSelect(p1.getValue(), p2 == null ? 0 : p2.getValue(), p3 == null ? 0 : p3.getValue(), content);
                    }
                })
                .setNegativeButton(builder.cancelText, null)
                .create();
        // Runs on every dismissal: submit, cancel, or a touch outside when cancelable.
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

    private NumberPicker column(Context context, LinearLayout content, int index) {
        NumberPicker picker = new NumberPicker(context);
        picker.setWrapSelectorWheel(builder.cyclic[index]);
        content.addView(picker, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        return picker;
    }

    /** Refills the second and third columns for the current first (and second) choice. */
    private void refresh(NumberPicker p1, NumberPicker p2, NumberPicker p3, int select2, int select3) {
        // The second column is filled before the third, because the linked third list is looked up
        // by p2's new value.
        if (p2 != null) {
            fill(p2, n2 != null ? n2 : at(linked2, p1.getValue()), select2);
        }
        if (p3 != null) {
            fill(p3, n3 != null ? n3 : at(at(linked3, p1.getValue()), p2.getValue()), select3);
        }
    }

    private static <E> List<E> at(List<List<E>> lists, int index) {
        // An absent list, an out-of-range index or a null entry gives an empty list, which fill
        // shows as one blank row. For example, first index 4 with only three second-level lists
        // shows a blank second column.
        return lists != null && index < lists.size() && lists.get(index) != null ? lists.get(index) : Collections.emptyList();
    }

    private static void fill(NumberPicker picker, List<?> items, int select) {
        int size = items == null ? 0 : items.size();
        // A NumberPicker needs at least one value, so an empty list still gets one entry, the
        // blank text set below.
        String[] texts = new String[Math.max(size, 1)];
        texts[0] = "";
        for (int i = 0; i < size; i++) {
            Object item = items.get(i);
            texts[i] = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
        }
        // The old texts are dropped first, so changing the range is never checked against the old,
        // possibly shorter, array.
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(texts.length - 1);
        picker.setDisplayedValues(texts);
        // The selection is clamped into range: 5 with three items becomes 2, and -1 becomes 0.
        picker.setValue(Math.min(Math.max(select, 0), texts.length - 1));
    }

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    public interface OnDismissListener {
        void onDismiss(Object o);
    }

    /**
     * Holds the dialog settings. show() reads the title, button texts, cancelability, per-column
     * wrapping and initial selections.
     */
    public static class Builder {
        final Context context;
        final OnOptionsSelectListener listener;
        String titleText = "";
        String submitText = "确定";
        String cancelText = "取消";
        boolean outSideCancelable = true;
        /**
         * For each column, whether the wheel wraps from the last entry back to the first.
         */
        boolean[] cyclic = {false, false, false};
        /**
         * Initial index of each column. Out-of-range values are clamped when the column is filled.
         */
        int[] select = {0, 0, 0};
        int titleColor, submitColor, cancelColor, titleBgColor, titleSize, contentTextSize, subCalSize;

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setTitleText(String titleText) {
            this.titleText = titleText;
            return this;
        }

        public Builder setSubmitText(String submitText) {
            this.submitText = submitText;
            return this;
        }

        public Builder setCancelText(String cancelText) {
            this.cancelText = cancelText;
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

        public Builder setContentTextSize(int size) {
            this.contentTextSize = size;
            return this;
        }

        public Builder setSubCalSize(int size) {
            this.subCalSize = size;
            return this;
        }

        public Builder setOutSideCancelable(boolean cancelable) {
            this.outSideCancelable = cancelable;
            return this;
        }

        public Builder setCyclic(boolean cyclic1, boolean cyclic2, boolean cyclic3) {
            this.cyclic = new boolean[]{cyclic1, cyclic2, cyclic3};
            return this;
        }

        public Builder setSelectOptions(int option1) {
            // Columns not given here default to index 0.
            return setSelectOptions(option1, 0, 0);
        }

        public Builder setSelectOptions(int option1, int option2) {
            return setSelectOptions(option1, option2, 0);
        }

        public Builder setSelectOptions(int option1, int option2, int option3) {
            this.select = new int[]{option1, option2, option3};
            return this;
        }

        public OptionsPickerView build() {
            return new OptionsPickerView(this);
        }
    }

    /** The same builder under its other name. */
    public static class OptionsPickerBuilder extends Builder {
        public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
            super(context, listener);
        }
    }
}
