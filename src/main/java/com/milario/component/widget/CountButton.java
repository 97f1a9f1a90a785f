/*
 * A quantity stepper built from minus, value and plus views inflated from a layout. The count is
 * kept both in the value field and as the displayed text. Clicks on plus and minus move the count
 * within mMinValue and mMaxValue, update both copies through setValue, and notify
 * OnNumberChangerListener; a click at a bound shows a toast instead. getValue re-reads the
 * displayed text into the field, so text set directly on the value view replaces the field.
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

public class CountButton extends LinearLayout implements View.OnClickListener{
    Context mContext;
    private TextView mTvSub,mTvAdd,mTvValue;
    /**
     * Starts at 1, with default bounds of 1 and 10.
     */
    private int value=1;
    private int mMaxValue=10;
    private int mMinValue=1;

    public CountButton(Context context) {
        super(context);
        initView(context);
    }

    public CountButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CountButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public CountButton(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }


    private void initView(Context context) {
        mContext = context;
        // Inflating with this view as root attaches the layout's children here, so the
        // findViewById calls below find them.
        View view = View.inflate(context, R.layout.layout_count, this);
        mTvSub =(TextView)view.findViewById(R.id.iv_sub);
        mTvAdd =(TextView)view.findViewById(R.id.iv_add);
        mTvValue =(TextView)view.findViewById(R.id.tv_value);
        mTvAdd.setOnClickListener(this);
        mTvSub.setOnClickListener(this);
        // If the layout gives the value view text, that number is adopted; if the text is empty,
        // the default 1 is shown.
        setValue(getValue());
    }

    /**
     * 设置最大选择数量
     */
    public void setMaxValue(int mMaxValue) {
        // Neither bound setter adjusts the current value, so a count outside the new range stays
        // there until the next click.
        this.mMaxValue = mMaxValue;
    }

    /**
     * 设置最小选择数量
     */
    public void setMinValue(int mMinValue) {
        this.mMinValue = mMinValue;
    }


    /**
     * 得到当前值
     */
    public int getValue(){
        int count ;
        String countStr = mTvValue.getText().toString().trim();
        if(TextUtils.isEmpty(countStr)){
            count=value;

        }else{
            // Integer.valueOf throws NumberFormatException when the displayed text is not a whole
            // number.
            count=Integer.valueOf(countStr);
        }
        value=count;
        return value;
    }


    /**
     * 设置当前值
     */
    public void setValue(int value) {
        // Checks no bounds and does not call the listener; only clicks notify it.
        this.value = value;
        mTvValue.setText(""+value);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_add://点击加号
                addNumber();
                break;
            case R.id.iv_sub://点击减号
                subNumber();
                break;
            default:
                break;
        }

    }

    private void addNumber() {
        // The field and mTvValue are both updated through setValue.
        if (value < mMaxValue) {
            this.value = this.value + 1;
            // A value still below the minimum moves up to the minimum, e.g. min 5, value 1 becomes 2,
            // then 5.
            if(value<mMinValue){
                value=mMinValue;
            }
            setValue(value);
            if (mOnNumberChangerListener != null) {
                mOnNumberChangerListener.OnNumberChanger(value);
            }
        }else{
            // At the maximum, the toast shows the current value, e.g. 10 with the default bounds.
            SingleToast.getSingleInstance().showButtomToast("最多只能选择"+value+"个");
        }
    }

    private void subNumber() {
        // Decrements only while above the minimum, so with min 1 and value 1 a click shows only
        // the toast.
        if (value > mMinValue) {
            this.value = this.value - 1;
            setValue(value);
            if (mOnNumberChangerListener != null) {
                mOnNumberChangerListener.OnNumberChanger(value);
            }
        }else{
            SingleToast.getSingleInstance().showButtomToast("最少只能选择"+value+"个");
        }
    }

    //数量变化监听
    private OnNumberChangerListener mOnNumberChangerListener;

    public void setOnNumberChangerListener(OnNumberChangerListener onNumberChangerListener){
        this.mOnNumberChangerListener=onNumberChangerListener;
    }

     public  interface OnNumberChangerListener{
         void OnNumberChanger(int number);
     }
}
