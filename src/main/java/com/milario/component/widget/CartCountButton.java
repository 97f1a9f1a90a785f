/*
 * Quantity stepper view: it inflates minus, plus and value views into itself, keeps the count in
 * value, and moves it by one per click while it stays within mMinValue and mMaxValue. Accepted
 * steps go to the listener, and refused ones show a toast. Clicks change only the field, the text
 * changes only through setValue, and getValue copies the text back into the field.
 */
package com.milario.component.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.milario.R;
import com.milario.common.tools.SingleToast;

public class CartCountButton extends LinearLayout implements View.OnClickListener {
    Context mContext;
    private OnNumberChangerListener mOnNumberChangerListener;

    private TextView mTvSub, mTvAdd, mTvValue;

    public CartCountButton(Context context) {
        super(context);
        initView(context);
    }


    /**
     * Field initializers run right after super() returns, so value is already 1 when initView
     * calls getValue.
     */
    private int value = 1;
    /**
     * Both bounds start at 1, so with value 1 neither button steps until the setters widen the
     * range.
     */
    private int mMaxValue = 1, mMinValue = 1;

    public CartCountButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CartCountButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public CartCountButton(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    private void initView(Context context) {
        this.mContext = context;
        // Passing this as the root attaches the inflated children to this view and returns it, so
        // the lookups below search its own children.
        View contentView = View.inflate(context, R.layout.layout_cart_count, this);
        mTvSub = (TextView) contentView.findViewById(R.id.iv_sub);
        mTvAdd = (TextView) contentView.findViewById(R.id.iv_add);
        mTvValue = (TextView) contentView.findViewById(R.id.tv_value);

        mTvAdd.setOnClickListener(this);
        mTvSub.setOnClickListener(this);

        // Takes any number already in the layout's text, or keeps the default 1 when it is blank,
        // and writes it back so field and text agree.
        setValue(getValue());
    }

    public void setMaxValue(int max) {
        mMaxValue = max;
    }

    public void setMinValue(int min) {
        mMinValue = min;
    }


    /**
     * Blank text keeps the last stored value instead of replacing it.
     */
    public int getValue() {
        String trim = mTvValue.getText().toString().trim();
        if (!TextUtils.isEmpty(trim)) {
            value = Integer.valueOf(trim);
        }
        return value;
    }

    public void setValue(int value) {
        this.value = value;
        mTvValue.setText("" + value);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.iv_sub:
                subNumber();
                break;
            case R.id.iv_add:
                addNumber();
                break;
        }
    }

    private void addNumber() {
        // The check uses the value before the increment, so max itself is reachable: with max 5,
        // value 4 becomes 5 and the next click is refused.
        if (value < mMaxValue) {
            value++;
            // Example: with min 3, max 10 and value 1, value becomes 2, which is still below min,
            // so it jumps to 3.
            if (value < mMinValue) {
                value = mMinValue;
            }
            if (null != mOnNumberChangerListener) {
                mOnNumberChangerListener.OnNumberChanger(value);
            }
        } else {
            SingleToast.getSingleInstance().showButtomToast("最多只能选择" + value + "个");
        }
    }

    private void subNumber() {
        // With min 1, value 2 drops to 1; at 1 the click is refused and the toast shows the
        // current value.
        if (value > mMinValue) {
            value--;
            if (null != mOnNumberChangerListener) {
                mOnNumberChangerListener.OnNumberChanger(value);
            }
        } else {
            SingleToast.getSingleInstance().showButtomToast("最少只能选择" + value + "个");
        }
    }


    public void setOnNumberChangerListener(OnNumberChangerListener onNumberChanger) {
        mOnNumberChangerListener = onNumberChanger;
    }

    public interface OnNumberChangerListener {
        public void OnNumberChanger(int number);
    }
}
