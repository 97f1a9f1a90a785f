/*
 * Runs an hours-minutes-seconds countdown shown as six single-digit text views, with two separator
 * views between the three digit groups. setTime writes the starting digits, and start launches a
 * Timer that posts a message to a Handler every second. The handler's countDown then decrements
 * the digits in place, borrowing from the next digit up. The count lives only in the digit views'
 * text, which countDown parses back on each tick, so setTime should run before start. When every
 * digit would wrap below zero, the display is reset to zero, the timeout callback fires once and
 * the timer is stopped.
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

import com.milario.R;

import java.util.Timer;
import java.util.TimerTask;

public class GoodsDetailTimerView extends LinearLayout {

    /**
     * Digit views hold the tens and ones of each unit; countDown reads and rewrites their text as
     * the countdown state.
     */
    private TextView tv_hour_decade;
    private TextView tv_hour_unit;
    private TextView tv_min_decade;
    private TextView tv_min_unit;
    private TextView tv_sec_decade;
    private TextView tv_sec_unit;
    private TextView tv1, tv2;

    /**
     * Set only by setTime as the split of its arguments; ticking does not update these fields.
     */
    private int hour_decade;
    private int hour_unit;

    private int min_decade;
    private int min_unit;

    private int sec_decade;
    private int sec_unit;

    private int days_decade;
    private int background = R.drawable.goodsdetail_timer_bg;
    private int textSize = 12;
    private int color = Color.parseColor("#E96554");

    private Timer timer;
    private Context context;
    private LinearLayout layHour,layMin,layS;

    public GoodsDetailTimerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context.
                getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.view_goodsdetailtimer, this);
        /******加载自定义属性修饰******/
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.GoodsDetailTimerView);
        // Styled attributes are read by index: 0 is the background drawable for the three digit
        // groups, 1 is the separator colour, and 2 is the text size in pixels, defaulting to 10sp
        // converted with the current display metrics.
        background = a.getResourceId(0, R.drawable.goodsdetail_timer_bg);
        color = a.getColor(1,Color.parseColor("#E96554"));
        textSize = a.getDimensionPixelSize(2, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,10,getResources().getDisplayMetrics()));
        /******加载自定义属性修饰******/

        tv_hour_decade = (TextView) view.findViewById(R.id.tv_hour_decade);
        tv_hour_unit = (TextView)view.findViewById(R.id.tv_hour_unit);
        tv_min_decade = (TextView)view.findViewById(R.id.tv_min_decade);
        tv_min_unit = (TextView) view.findViewById(R.id.tv_min_unit);
        tv_sec_decade = (TextView) view.findViewById(R.id.tv_sec_decade);
        tv_sec_unit = (TextView) view.findViewById(R.id.tv_sec_unit);
        tv1 = (TextView) view.findViewById(R.id.view_time_1);
        tv2 = (TextView) view.findViewById(R.id.view_time_2);
        layHour=view.findViewById(R.id.lay_hour);
        layMin=view.findViewById(R.id.lay_min);
        layS=view.findViewById(R.id.lay_s);


        layHour.setBackgroundResource(background);
        layMin.setBackgroundResource(background);
        layS.setBackgroundResource(background);

        // Sizes are already in pixels, so COMPLEX_UNIT_PX keeps them from being scaled again.
        tv_hour_decade.setTextSize(TypedValue.COMPLEX_UNIT_PX,textSize);
        tv_hour_unit.setTextSize(TypedValue.COMPLEX_UNIT_PX,textSize);
        tv_min_decade.setTextSize(TypedValue.COMPLEX_UNIT_PX,textSize);
        tv_min_unit.setTextSize(TypedValue.COMPLEX_UNIT_PX,textSize);
        tv_sec_decade.setTextSize(TypedValue.COMPLEX_UNIT_PX,textSize);
        tv_sec_unit.setTextSize(TypedValue.COMPLEX_UNIT_PX,textSize);
        tv1.setTextSize(TypedValue.COMPLEX_UNIT_PX,textSize);
        tv2.setTextSize(TypedValue.COMPLEX_UNIT_PX,textSize);

        // Only the two separator views take the colour; the digits keep the layout's colour.
        tv1.setTextColor(color);
        tv2.setTextColor(color);

        // Monospace gives every digit the same width, so the text does not shift as numbers
        // change.
        tv_hour_decade.setTypeface(Typeface.MONOSPACE);
        tv_hour_unit.setTypeface(Typeface.MONOSPACE);
        tv_min_decade.setTypeface(Typeface.MONOSPACE);
        tv_min_unit.setTypeface(Typeface.MONOSPACE);
        tv_sec_decade.setTypeface(Typeface.MONOSPACE);
        tv_sec_unit.setTypeface(Typeface.MONOSPACE);

        a.recycle();

    }

    /**
     * 单独设置文字颜色
     */
    public void setTextColor(int color){
        // As with the constructor attribute, only the separators are coloured.
        tv1.setTextColor(color);
        tv2.setTextColor(color);
        this.color=color;
    }

    /**
     * 单独设置文字大小
     */
    public void setTextSize(int textSize){
        // Takes pixels, not sp, and applies them to every digit and separator view.
        tv_hour_decade.setTextSize(TypedValue.COMPLEX_UNIT_PX,textSize);
        tv_hour_unit.setTextSize(TypedValue.COMPLEX_UNIT_PX,textSize);
        tv_min_decade.setTextSize(TypedValue.COMPLEX_UNIT_PX,textSize);
        tv_min_unit.setTextSize(TypedValue.COMPLEX_UNIT_PX,textSize);
        tv_sec_decade.setTextSize(TypedValue.COMPLEX_UNIT_PX,textSize);
        tv_sec_unit.setTextSize(TypedValue.COMPLEX_UNIT_PX,textSize);
        tv1.setTextSize(TypedValue.COMPLEX_UNIT_PX,textSize);
        tv2.setTextSize(TypedValue.COMPLEX_UNIT_PX,textSize);
        this.textSize=textSize;
    }


    /**
     * 单独设置背景
     */
    @Override
    public void setBackgroundResource(int resid) {
        // Applies to the three digit groups instead of this view and does not call the superclass,
        // so this layout's own background stays unchanged.
        layHour.setBackgroundResource(resid);
        layMin.setBackgroundResource(resid);
        layS.setBackgroundResource(resid);
        this.background=resid;
    }

    /**
     * Created with no looper argument, so it delivers on the thread that constructed the view,
     * which moves each tick off the Timer thread before text views are touched.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            countDown();
        }
    };

    private OnTimeOutCallBack callBack;

    public void setOnTimeOutCallBack(OnTimeOutCallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * 开始算时
     */
    public void start() {
        // The null check makes repeated start calls keep a single timer running.
        if(timer==null){
            timer = new Timer();
            // Zero delay means the first decrement happens straight away, then once every 1000 ms.
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    handler.sendEmptyMessage(0);
                }
            }, 0, 1000);
        }
    }

    /**
     * 停止计时
     */
    public void stop() {
        if (timer!=null) {
            timer.cancel();
            // A cancelled Timer cannot schedule again, so clearing it lets a later start create a
            // fresh one.
            timer=null;
        }
    }

    /**
     * 自定义时间执行倒计时
     */
    public void setTime(int hour,int minute,int second){
        try{
            // Hours have no upper check; out-of-range input throws and is caught below, leaving
            // the display as it was.
            if(minute>=60||second>=60||hour<0||minute<0||second<0){
                throw new RuntimeException("Time format is error,please check out your code");
            }else{
                // Digits come from integer division: setTime(12, 5, 30) gives hours 1 and 2,
                // minutes 0 and 5, seconds 3 and 0.
                hour_decade=hour/10;
                hour_unit=hour-hour_decade*10;
                min_decade=minute/10;
                min_unit=minute-min_decade*10;
                sec_decade=second/10;
                sec_unit=second-sec_decade*10;
                tv_hour_decade.setText(hour_decade+"");
                tv_hour_unit.setText(hour_unit+"");
                tv_min_decade.setText(min_decade+"");
                tv_min_unit.setText(min_unit+"");
                tv_sec_decade.setText(sec_decade+"");
                tv_sec_unit.setText(sec_unit+"");
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void countDown() {
        // Each check decrements one digit and returns true only when it wrapped below zero, so the
        // next digit up is decremented only on a borrow; from 10:00:00 one tick gives 09:59:59.
        if (isCarry4Unit(tv_sec_unit)) {
            if (isCarry4Decade(tv_sec_decade)) {
                if (isCarry4Unit(tv_min_unit)) {
                    if (isCarry4Decade(tv_min_decade)) {
                        if (isHourUnit(tv_hour_unit)) {
                            // Reached only when every digit wrapped, meaning the display read
                            // 00:00:00 before this tick, so the callback fires one tick after zero
                            // is shown, and the wrapped digits are overwritten with zeros first.
                            if(isHourDecade(tv_hour_decade)){
                               setTime(0,0,0);
                               if(callBack!=null){
                                   callBack.onCallBack();
                               }
                               stop();
                            }
                        }
                    }
                }
            }
        }
    }

    private boolean isDayDecade(TextView tv) {
        int oldvalue = Integer.valueOf(tv.getText().toString()) - 1;
        if (oldvalue < 0) {
            tv.setText(9 + "");
            return true;
        } else {
            tv.setText(oldvalue + "");
            return false;
        }
    }

    /**
     * The tens of hours wrap to 2 rather than 9.
     */
    private boolean isHourDecade(TextView tv) {
        int oldvalue = Integer.valueOf(tv.getText().toString()) - 1;
        if (oldvalue < 0) {
            tv.setText(2 + "");
            return true;
        } else {
            tv.setText(oldvalue + "");
            return false;
        }
    }

    private boolean isHourUnit(TextView tv) {
        int oldvalue = Integer.valueOf(tv.getText().toString()) - 1;
        if (oldvalue < 0) {
            tv.setText(9 + "");
            return true;
        } else {
            tv.setText(oldvalue + "");
            return false;
        }
    }

    /**
     * Tens of minutes or seconds wrap to 5, so with the ones digit wrapping to 9, a 0 becomes 59.
     */
    private boolean isCarry4Decade(TextView tv) {
        int oldvalue = Integer.valueOf(tv.getText().toString()) - 1;
        if (oldvalue < 0) {
            tv.setText(5 + "");
            return true;
        } else {
            tv.setText(oldvalue + "");
            return false;
        }
    }

    /**
     * Used for the ones of seconds and minutes; the ones of hours follow the same rule through
     * isHourUnit.
     */
    private boolean isCarry4Unit(TextView tv) {
        int oldvalue = Integer.valueOf(tv.getText().toString()) - 1;
        if (oldvalue < 0) {
            tv.setText(9 + "");
            return true;
        } else {
            tv.setText(oldvalue + "");
            return false;
        }
    }

    public interface OnTimeOutCallBack{
        public void onCallBack();
    }

}
