/*
 * Keeps a single button checked among RadioButtons at any depth. Each button added, directly or
 * inside a nested row, is hooked to one shared listener. When a button becomes checked, that
 * listener unchecks the previously checked button, found by id anywhere in the tree, records the
 * new id and reports it.
 */
package com.milario.component.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;

/**
 * Radio group whose buttons may sit in nested layouts (rows): checking one unchecks the others
 * and reports the checked id.
 */
public class RadioGroup extends LinearLayout {

    private int mCheckedId = View.NO_ID;
    private boolean mProtectFromCheckedChange;
    private OnCheckedChangeListener mOnCheckedChangeListener;

    /**
     * Shared by every hooked button. It reacts only to a button becoming checked.
     */
    private final CompoundButton.OnCheckedChangeListener mChildListener = (buttonView, isChecked) -> {
        // Unchecking the old button below fires this listener again; the flag, together with the
        // isChecked test, makes that nested call return at once.
        if (mProtectFromCheckedChange || !isChecked) {
            return;
        }
        mProtectFromCheckedChange = true;
        if (mCheckedId != View.NO_ID && mCheckedId != buttonView.getId()) {
            // findViewById searches nested rows, which is what lets buttons in different rows
            // exclude each other.
            View old = findViewById(mCheckedId);
            if (old instanceof RadioButton) {
                ((RadioButton) old).setChecked(false);
            }
        }
        mProtectFromCheckedChange = false;
        mCheckedId = buttonView.getId();
        if (mOnCheckedChangeListener != null) {
            mOnCheckedChangeListener.onCheckedChanged(this, mCheckedId);
        }
    };

    public RadioGroup(Context context) {
        super(context);
        // Only the code constructor forces vertical; from XML the orientation comes from attrs.
        setOrientation(VERTICAL);
    }

    public RadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        // Nested buttons are found when their row is added, by walking the row's children at that
        // moment.
        hook(child);
    }

    private void hook(View view) {
        if (view instanceof RadioButton) {
            // A generated id gives every button an id, which the record of the checked button and
            // findViewById depend on.
            if (view.getId() == View.NO_ID) {
                view.setId(View.generateViewId());
            }
            ((RadioButton) view).setOnCheckedChangeListener(mChildListener);
            // A button added already checked is recorded at once. If several are added checked,
            // the last one wins and the earlier ones are unchecked.
            if (((RadioButton) view).isChecked()) {
                mChildListener.onCheckedChanged((RadioButton) view, true);
            }
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                hook(group.getChildAt(i));
            }
        }
    }

    @Override
    public void removeAllViewsInLayout() {
        super.removeAllViewsInLayout();
        // ViewGroup.removeAllViews goes through this method, so clearing the group also forgets
        // the checked id.
        mCheckedId = View.NO_ID;
    }

    public int getCheckedRadioButtonId() {
        return mCheckedId;
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        mOnCheckedChangeListener = listener;
    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged(RadioGroup group, int checkedId);
    }
}
