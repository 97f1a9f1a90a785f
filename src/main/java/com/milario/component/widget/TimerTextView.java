/*
 * Shows a countdown as six single-digit text views for hours, minutes and seconds, inflated from a
 * layout and styled from XML attributes or the setters. setTime splits the values into decimal
 * digits. start schedules a java.util.Timer whose task posts a message every second, so countDown
 * runs through the handler on the thread that built the view, not on the timer thread. countDown
 * lowers the shown digits with borrows, and at zero it fires the callback and stops. The view
 * observes the lifecycle of its enclosing fragment or host, so destruction, like detaching from
 * the window, cancels the timer and drops the callback.
 */
package com.milario.component.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.milario.R;

import java.util.Iterator;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 时间计数器
 */
public class TimerTextView extends LinearLayout implements LifecycleObserver {

    /**
     * The digit fields only keep what setTime last split. countDown reads and rewrites the text
     * views' text, not these fields.
     */
    private int background = R.drawable.goodsdetail_timer_bg, hour_decade, hour_unit, min_decade, min_unit, sec_decade, sec_unit;
    /**
     * Holds the last pixel size. The initial 12 is replaced in the constructor by the attribute or
     * the 10sp default.
     */
    private int textSize = 12;
    private int color = Color.parseColor("#E96554");

    private int days_decade;

    private Context context;

    private TextView tv_hour_decade, tv_hour_unit, tv_min_decade, tv_min_unit, tv_sec_decade, tv_sec_unit, tv1, tv2;
    private LinearLayout layHour, layMin, layS;

    /**
     * Non-null only while counting. start and stop use null to mean idle, so a second start call
     * does not schedule a second timer.
     */
    private Timer timer;
    /**
     * The message contents are ignored, and each message is one one-second tick.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            countDown();
        }
    };

    private OnTimeOutCallBack callBack;

    /**
     * init runs before inflation. getId() is already available then because the super constructor
     * reads the id from attrs.
     */
    public TimerTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
        this.context = context;

        // Passing this as the root attaches the layout's children to this LinearLayout, so
        // rootView is this view.
        View rootView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.view_goodsdetailtimer, this);
        // The indices 0, 1 and 2 follow the attribute order in the TimerTextView styleable.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TimerTextView);
        background = typedArray.getResourceId(0, R.drawable.goodsdetail_timer_bg);
        color = typedArray.getColor(1, Color.parseColor("#E96554"));
        // Converts 10sp to whole pixels. With a scaled density of 2.0 this gives 20 px.
        int defaultSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10, getResources().getDisplayMetrics());
        textSize = typedArray.getDimensionPixelSize(2, defaultSize);


        tv_hour_decade = (TextView) rootView.findViewById(R.id.tv_hour_decade);
        tv_hour_unit = (TextView) rootView.findViewById(R.id.tv_hour_unit);

        tv_min_decade = (TextView) rootView.findViewById(R.id.tv_min_decade);
        tv_min_unit = (TextView) rootView.findViewById(R.id.tv_min_unit);

        tv_sec_decade = (TextView) rootView.findViewById(R.id.tv_sec_decade);
        tv_sec_unit = (TextView) rootView.findViewById(R.id.tv_sec_unit);

        tv1 = (TextView) rootView.findViewById(R.id.view_time_1);
        tv2 = (TextView) rootView.findViewById(R.id.view_time_2);

        layHour = (LinearLayout) rootView.findViewById(R.id.lay_hour);
        layMin = (LinearLayout) rootView.findViewById(R.id.lay_min);
        layS = (LinearLayout) rootView.findViewById(R.id.lay_s);
        layHour.setBackgroundResource(background);
        layMin.setBackgroundResource(background);
        layS.setBackgroundResource(background);
        // The unit is COMPLEX_UNIT_PX because textSize is already in pixels. The default sp unit
        // would scale it a second time.
        tv_hour_decade.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        tv_hour_unit.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        tv_min_decade.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        tv_min_unit.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        tv_sec_decade.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        tv_sec_unit.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        tv1.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        tv2.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        // Only tv1 and tv2 take the colour. The digit views keep the colour from the layout.
        tv1.setTextColor(color);
        tv2.setTextColor(color);

        // Monospace keeps every digit the same width, so the layout does not shift as the digits
        // change.
        tv_hour_decade.setTypeface(Typeface.MONOSPACE);
        tv_hour_unit.setTypeface(Typeface.MONOSPACE);
        tv_min_decade.setTypeface(Typeface.MONOSPACE);
        tv_min_unit.setTypeface(Typeface.MONOSPACE);
        tv_sec_decade.setTypeface(Typeface.MONOSPACE);
        tv_sec_unit.setTypeface(Typeface.MONOSPACE);
        //回收 TypedArray
        typedArray.recycle();

    }

    private void init(Context context) {
        autoBindLifecycle(context);
    }

    /**
     * 自动绑定生命周期：优先绑定包含本控件的 Fragment，找不到时绑定宿主
     */
    private void autoBindLifecycle(Context context) {
        // Looks for the fragment whose view holds this exact instance and binds to the first
        // match. If the activity has no fragments, the method returns here without registering
        // anywhere.
        if (context instanceof AppCompatActivity) {
            List<Fragment> fragments = ((AppCompatActivity) context).getSupportFragmentManager().getFragments();
            if (fragments != null && fragments.size() > 0) {
                for (Fragment fragment : fragments) {
                    View fView = fragment.getView();
                    if (fView != null) {
                        // Another view can share the id, so the identity check below decides the
                        // match.
                        View findView = fView.findViewById(getId());
                        if (findView != null) {
                            if (findView == this) {
                                try {
                                    fragment.getLifecycle().addObserver(this);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                return;
                            }
                        }

                    }
                }
            } else {
                return;
            }
        }
        // Reached for a context that is not an AppCompatActivity, or when no fragment view
        // contains this view.
        if (context instanceof LifecycleOwner) {
            try {
                ((LifecycleOwner) context).getLifecycle().addObserver(this);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    private void onResume() {

    }

    /**
     * Also called from onDetachedFromWindow, whichever comes first. A second call finds timer null
     * and only clears the callback again.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private void onDestroy() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        // Once this runs, a later start will not notify anyone unless setOnTimeOutCallBack is
        // called again.
        callBack = null;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        onDestroy();
    }

    public void setTextColor(int color) {
        tv1.setTextColor(color);
        tv2.setTextColor(color);
        this.color = color;
    }

    /**
     * textSize is in pixels and is applied to all eight text views.
     */
    public void setTextSize(int textSize) {
        tv_hour_decade.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        tv_hour_unit.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        tv_min_decade.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        tv_min_unit.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        tv_sec_decade.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        tv_sec_unit.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        tv1.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        tv2.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        this.textSize = textSize;
    }

    /**
     * Applies the drawable to the three digit groups instead of this layout's own background.
     */
    @Override
    public void setBackgroundResource(int resId) {
        layHour.setBackgroundResource(resId);
        layMin.setBackgroundResource(resId);
        layS.setBackgroundResource(resId);
        this.background = resId;
    }

    public void setOnTimeOutCallBack(OnTimeOutCallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * The delay of 0 makes the first tick, and so the first decrement, happen right away.
     * countDown parses whatever digit text the views hold, which setTime provides.
     */
    public void start() {
        if (timer == null) {
            timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    handler.sendEmptyMessage(0);
                }
            }, 0, 1000);
        }
    }

    public void stop() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * 设置时间
     */
    public void setTime(int hour, int min, int sec) {
        // The exception is thrown and caught in this method, so invalid input only prints a stack
        // trace and leaves the display unchanged.
        try {
            if (min >= 60 || sec >= 60 || hour < 0 || min < 0 || sec < 0)
                throw new RuntimeException("Time format is error,please check out your code");
            // For example, setTime(7, 45, 3) gives the digits 0 7, 4 5 and 0 3.
            hour_decade = hour / 10;
            hour_unit = hour - hour_decade * 10;

            min_decade = min / 10;
            min_unit = min - min_decade * 10;

            sec_decade = sec / 10;
            sec_unit = sec - sec_decade * 10;

            tv_hour_decade.setText(hour_decade + "");
            tv_hour_unit.setText(hour_unit + "");

            tv_min_decade.setText(min_decade + "");
            tv_min_unit.setText(min_unit + "");

            tv_sec_decade.setText(sec_decade + "");
            tv_sec_unit.setText(sec_unit + "");

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs once per handler message, lowering the shown time by one second.
     */
    private void countDown() {
        // The && short-circuits, so each digit is decremented only when the digit below it wraps,
        // which acts as a borrow. For example, 01:00:00 becomes 00:59:59. The whole chain is true
        // only when 00:00:00 wraps, and only then are the digits set back to 00:00:00, the callback
        // fired and the timer stopped.
        if (isCarry4Unit(tv_sec_unit) && isCarry4Decade(tv_sec_decade)
                && isCarry4Unit(tv_min_unit) && isCarry4Decade(tv_min_decade)
                && isHourUnit(tv_hour_unit) && isHourDecade(tv_hour_decade)) {
            setTime(0, 0, 0);
            if (callBack != null)
                callBack.onCallBack();
            stop();
        }
    }


    //day [0,9]
    private boolean isDayDecade(TextView textView) {
        int dayD = Integer.valueOf(textView.getText().toString()) - 1;
        if (dayD < 0) {
            textView.setText(9 + "");
            return true;
        }
        textView.setText(dayD + "");
        return false;
    }


    //hour [0,2]
    private boolean isHourDecade(TextView textView) {
        int hourD = Integer.valueOf(textView.getText().toString()) - 1;
        if (hourD < 0) {
            textView.setText(2 + "");
            return true;
        }
        textView.setText(hourD + "");
        return false;
    }

    //hour [0,9]
    private boolean isHourUnit(TextView textView) {
        int hourU = Integer.valueOf(textView.getText().toString()) - 1;
        if (hourU < 0) {
            textView.setText(9 + "");
            return true;
        }
        textView.setText(hourU + "");
        return false;
    }

    //second(10位)、minute(10位) [0,5]
    private boolean isCarry4Decade(TextView textView) {
        int secondD = Integer.valueOf(textView.getText().toString()) - 1;
        if (secondD < 0) {
            textView.setText(5 + "");
            return true;
        }
        textView.setText(secondD + "");
        return false;
    }

    //second(个位)、minute(个位) [0,9]
    private boolean isCarry4Unit(TextView textView) {
        int secondU = Integer.valueOf(textView.getText().toString()) - 1;
        if (secondU < 0) {
            textView.setText(9 + "");
            return true;
        }
        textView.setText(secondU + "");
        return false;
    }

    /**
     * Invoked on the handler's thread when the countdown passes zero, just before the timer stops.
     */
    public interface OnTimeOutCallBack {
        void onCallBack();
    }
}
