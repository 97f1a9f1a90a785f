/*
 * Quantity stepper that sizes its minus and plus views from a styled attribute and keeps the count
 * in value, moving it by one per click within mMinValue and mMaxValue. initView inflates and wires
 * the views, each accepted step reaches OnNumberChanger, and a click refused at a bound goes to
 * moreThanMax or lessThanMin, so any feedback is left to the caller. Clicks change only the field,
 * and the text changes only through setValue.
 */
package com.milario.component.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.milario.R;

/**
 * 购物车-步长
 */
public class CartCountButtonNew extends LinearLayout implements View.OnClickListener {
    Context mContext;
    private OnNumberChangerListener mOnNumberChangerListener;

    private TextView mTvSub, mTvAdd;
    private TextView mTvValue;

    public CartCountButtonNew(Context context) {
        super(context);
        initView(context, null);
    }


    private int value = 1;
    private int mMaxValue = 1, mMinValue = 1;

    public CartCountButtonNew(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public CartCountButtonNew(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    public CartCountButtonNew(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context, attrs);
    }

    /**
     * Only a start value; initView replaces it with the styled attribute or its dimension
     * fallback.
     */
    int imgWidth = 10;

    private void initView(Context context, AttributeSet attrs) {
        this.mContext = context;
        View contentView = View.inflate(context, R.layout.widget_count_button, this);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CartCountButtonNew);
        // Index 0 is the first attribute in the CartCountButtonNew styleable; when it is absent
        // the width falls back to the mar_pad_len_66px dimension, truncated to whole pixels.
        imgWidth = typedArray.getDimensionPixelSize(0, (int) context.getResources().getDimension(R.dimen.mar_pad_len_66px));

        mTvSub = (TextView) contentView.findViewById(R.id.iv_sub);
        mTvAdd = (TextView) contentView.findViewById(R.id.iv_add);
        mTvValue = (TextView) contentView.findViewById(R.id.tv_value);

        // Replaces the layout params from the XML so both side views share the resolved width
        // while their height wraps content.
        mTvSub.setLayoutParams(new LayoutParams(imgWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
        mTvAdd.setLayoutParams(new LayoutParams(imgWidth, ViewGroup.LayoutParams.WRAP_CONTENT));

        mTvAdd.setOnClickListener(this);
        mTvSub.setOnClickListener(this);

        // Any number in the layout's text becomes the start value, else the default 1; it is
        // written back so field and text agree.
        setValue(getValue());
        // Recycled only after the width has been read from it at the top of this method.
        if (typedArray != null) {
            typedArray.recycle();
        }
    }

    public void setMaxValue(int max) {
        mMaxValue = max;
    }

    public void setMinValue(int min) {
        mMinValue = min;
    }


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
        // Compared before incrementing, so value can reach mMaxValue exactly: with max 5, value 4
        // becomes 5.
        if (value < mMaxValue) {
            int x = value + 1;
            // Example: with min 3, max 10 and value 1, x is 2, which is below min, so value
            // becomes 3.
            if (x < mMinValue) {
                value = mMinValue;
            } else {
                value = x;
            }
            if (null != mOnNumberChangerListener) {
                mOnNumberChangerListener.OnNumberChanger(value);
            }
        } else {
            // At max the count is left unchanged and the listener gets the current value so it can
            // report the limit.
            if (null != mOnNumberChangerListener) {
                mOnNumberChangerListener.moreThanMax(value);
            }
        }
    }

    private void subNumber() {
        // With min 1, value 2 drops to 1; at 1, lessThanMin receives 1 and nothing changes.
        if (value > mMinValue) {
            value--;
            if (null != mOnNumberChangerListener) {
                mOnNumberChangerListener.OnNumberChanger(value);
            }
        } else {
            if (null != mOnNumberChangerListener) {
                mOnNumberChangerListener.lessThanMin(value);
            }
        }
    }


    public void setOnNumberChangerListener(OnNumberChangerListener onNumberChanger) {
        mOnNumberChangerListener = onNumberChanger;
    }

    /**
     * Each callback runs inside the click handling, and only when a listener has been set.
     */
    public interface OnNumberChangerListener {
        public void OnNumberChanger(int number);

        public void moreThanMax(int value);

        public void lessThanMin(int value);
    }
}
