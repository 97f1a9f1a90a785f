package com.milario.component.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * A text view that counts down a time and shows what is left, either formatted as
 * [d天]HH:mm:ss / mm:ss or as the plain count in the unit it was started with. Setters chain.
 */
public class CountDownTextView extends AppCompatTextView {
    private CountDownTimer mTimer;
    private String mNormalText = "";
    /** From this many hours left on, the days are shown apart; 0 never does. */
    private int mBeforeIndex;
    private boolean mCountDownClickable = true;
    /** Always show the hours, even when none are left. */
    private boolean mIsShowComplete;
    /** Keep the last time shown when the count ends, instead of the normal text. */
    private boolean mIsShowLastTime;
    private boolean mShowFormatTime = true;
    private OnCountDownTickListener mOnCountDownTickListener;
    private OnCountDownFinishListener mOnCountDownFinishListener;

    public CountDownTextView(Context context) {
        super(context);
    }

    public CountDownTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CountDownTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The text shown while no count runs.
     */
    public CountDownTextView setNormalText(String normalText) {
        mNormalText = normalText;
        if (mTimer == null) {
            setText(normalText);
        }
        return this;
    }

    public CountDownTextView setBeforeIndex(int beforeIndex) {
        mBeforeIndex = beforeIndex;
        return this;
    }

    /**
     * Whether the view can be clicked while it counts.
     */
    public CountDownTextView setCountDownClickable(boolean countDownClickable) {
        mCountDownClickable = countDownClickable;
        return this;
    }

    public CountDownTextView setIsShowComplete(boolean isShowComplete) {
        mIsShowComplete = isShowComplete;
        return this;
    }

    public CountDownTextView setIsShowLastTime(boolean isShowLastTime) {
        mIsShowLastTime = isShowLastTime;
        return this;
    }

    public CountDownTextView setShowFormatTime(boolean showFormatTime) {
        mShowFormatTime = showFormatTime;
        return this;
    }

    /**
     * Each tick hands on the time left; without a listener the view shows it itself.
     */
    public CountDownTextView setOnCountDownTickListener(OnCountDownTickListener listener) {
        mOnCountDownTickListener = listener;
        return this;
    }

    public CountDownTextView setOnCountDownFinishListener(OnCountDownFinishListener listener) {
        mOnCountDownFinishListener = listener;
        return this;
    }

    /**
     * Counts down the given number of seconds.
     */
    public void startCountDown(long time) {
        startCountDown(time, TimeUnit.SECONDS);
    }

    public void startCountDown(long time, final TimeUnit timeUnit) {
        cancelTimer();
        long millis = timeUnit.toMillis(time);
        if (millis <= 0) {
            finish();
            return;
        }
        setClickable(mCountDownClickable);
        long interval = timeUnit.toMillis(1) >= 1000 ? 1000 : 100;
        mTimer = new CountDownTimer(millis, interval) {
            @Override
            public void onTick(long millisUntilFinished) {
                tick(millisUntilFinished, timeUnit);
            }

            @Override
            public void onFinish() {
                mTimer = null;
                finish();
            }
        }.start();
    }

    /**
     * Stops the count without telling the listeners.
     */
    public void recycler() {
        cancelTimer();
        setClickable(true);
    }

    @Override
    protected void onDetachedFromWindow() {
        cancelTimer();
        super.onDetachedFromWindow();
    }

    private void cancelTimer() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    private void tick(long millisUntilFinished, TimeUnit timeUnit) {
        String text;
        if (mShowFormatTime) {
            text = formatTime((millisUntilFinished + 999) / 1000);
        } else if (timeUnit == TimeUnit.MILLISECONDS) {
            text = String.valueOf(millisUntilFinished);
        } else {
            long unit = timeUnit.toMillis(1);
            text = String.valueOf((millisUntilFinished + unit - 1) / unit);
        }
        if (mOnCountDownTickListener != null) {
            mOnCountDownTickListener.onTick(millisUntilFinished, text, this);
        } else {
            setText(text);
        }
    }

    private void finish() {
        setClickable(true);
        if (!mIsShowLastTime && !TextUtils.isEmpty(mNormalText)) {
            setText(mNormalText);
        }
        if (mOnCountDownFinishListener != null) {
            mOnCountDownFinishListener.onFinish();
        }
    }

    /**
     * For example 3725 s gives "01:02:05", or "02:05" when no hours are left and the complete
     * form is off.
     */
    private String formatTime(long seconds) {
        long hours = seconds / 3600;
        long minutes = seconds % 3600 / 60;
        long secs = seconds % 60;
        if (mBeforeIndex > 0 && hours >= mBeforeIndex) {
            return String.format(Locale.CHINA, "%d天%02d:%02d:%02d", hours / 24, hours % 24, minutes, secs);
        }
        if (hours > 0 || mIsShowComplete) {
            return String.format(Locale.CHINA, "%02d:%02d:%02d", hours, minutes, secs);
        }
        return String.format(Locale.CHINA, "%02d:%02d", minutes, secs);
    }

    public interface OnCountDownTickListener {
        void onTick(long millisUntilFinished, String text, TextView textView);
    }

    public interface OnCountDownFinishListener {
        void onFinish();
    }
}
