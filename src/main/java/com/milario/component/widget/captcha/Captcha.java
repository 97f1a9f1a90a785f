/*
 * Slide puzzle. PictureView draws a generated picture with a square gap and a piece cut from that
 * gap, shown at a horizontal offset between 0 and 1. In MODE_BAR the slider sets the offset and
 * releasing it calls check(); in MODE_NONBAR dragging on the picture does the same. check()
 * compares piece and gap, counts failures, asks the listener for a tip and shows it, and after a
 * failure returns the piece to the start. Both input paths share mPassed and mStartTime.
 */
package com.milario.component.widget.captcha;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Shader;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.Random;

/**
 * A slide puzzle check: a piece cut out of a picture has to be moved back into its gap, by the
 * slider below the picture (MODE_BAR) or by dragging the piece (MODE_NONBAR). Each result goes
 * to the listener, whose answer is shown under the slider.
 */
public class Captcha extends LinearLayout {
    public static final int MODE_BAR = 1;
    public static final int MODE_NONBAR = 2;
    /**
     * Slider range: progress / 10000 gives the offset in steps of 0.0001.
     */
    private static final int SEEK_MAX = 10000;

    private final PictureView mPicture;
    private final TextSeekbar mSeekbar;
    private final TextView mTip;
    private int mMode = MODE_BAR;
    /**
     * Failures at or above this count get onMaxFailed instead of onFailed.
     */
    private int mMaxFailedCount = 3;
    /**
     * reset and refreshBg do not clear this, so it counts failures across puzzles for the life of
     * the view.
     */
    private int mFailCount;
    /**
     * Set when a slide or drag starts; onAccess gets the time from then to the passing release.
     */
    private long mStartTime;
    private boolean mPassed;
    private CaptchaListener mCaptchaListener;

    public Captcha(Context context) {
        this(context, null);
    }

    public Captcha(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mPicture = new PictureView(context);
        addView(mPicture, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mSeekbar = new TextSeekbar(context, null);
        mSeekbar.setMax(SEEK_MAX);
        LayoutParams seekParams = new LayoutParams(LayoutParams.MATCH_PARENT, Utils.dp2px(context, 40));
        seekParams.topMargin = Utils.dp2px(context, 12);
        addView(mSeekbar, seekParams);
        mTip = new TextView(context);
        mTip.setGravity(Gravity.CENTER);
        addView(mTip, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user moves drive the piece, so reset sets the piece offset back itself
                // after setProgress(0).
                if (fromUser) {
                    mPicture.setPieceOffset(progress / (float) SEEK_MAX);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                mStartTime = SystemClock.uptimeMillis();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                check();
            }
        });
    }

    /**
     * MODE_BAR moves the piece with the slider, MODE_NONBAR by dragging the piece itself.
     */
    public void setMode(int mode) {
        mMode = mode;
        // In MODE_NONBAR the slider is hidden and the picture's own touch handling takes over.
        mSeekbar.setVisibility(mode == MODE_BAR ? VISIBLE : GONE);
        reset();
    }

    public void setMaxFailedCount(int maxFailedCount) {
        mMaxFailedCount = maxFailedCount;
    }

    public void setCaptchaListener(CaptchaListener captchaListener) {
        mCaptchaListener = captchaListener;
    }

    /**
     * A new picture with the gap somewhere else; the piece goes back to the start.
     */
    public void refreshBg() {
        mPicture.newPuzzle();
        reset();
    }

    private void reset() {
        mPassed = false;
        mSeekbar.setProgress(0);
        mSeekbar.setEnabled(true);
        mPicture.setPieceOffset(0);
    }

    private void check() {
        // Once the puzzle is passed, later releases are ignored, so onAccess is called at most
        // once per puzzle.
        if (mPassed) {
            return;
        }
        String tip = null;
        if (mPicture.pieceInGap()) {
            mPassed = true;
            mSeekbar.setEnabled(false);
            if (mCaptchaListener != null) {
                tip = mCaptchaListener.onAccess(SystemClock.uptimeMillis() - mStartTime);
            }
        } else {
            mFailCount++;
            if (mCaptchaListener != null) {
                // With the default limit of 3, the first two failures call onFailed(1) and
                // onFailed(2), and the third and later call onMaxFailed. The puzzle stays the
                // same.
                tip = mFailCount >= mMaxFailedCount ? mCaptchaListener.onMaxFailed() : mCaptchaListener.onFailed(mFailCount);
            }
            reset();
        }
        // A null tip, as when no listener is set, clears the text.
        mTip.setText(tip);
    }

    public interface CaptchaListener {
        /** The piece is in its gap; time is how long the move took in ms. */
        String onAccess(long time);

        String onFailed(int failCount);

        String onMaxFailed();
    }

    /**
     * The picture, the gap and the piece. Its height is half its width.
     */
    private class PictureView extends View {
        private final Random mRandom = new Random();
        private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint mShadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint mOutlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private Bitmap mBackground;
        private Bitmap mPiece;
        private Path mPiecePath;
        private int mPieceSize;
        private int mGapX;
        private int mGapY;
        private float mOffset;
        private float mDownX;

        PictureView(Context context) {
            super(context);
            mShadowPaint.setColor(0x99000000);
            mOutlinePaint.setStyle(Paint.Style.STROKE);
            mOutlinePaint.setStrokeWidth(Utils.dp2px(context, 1));
            mOutlinePaint.setColor(Color.WHITE);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            // Height is half the available width, whatever the height spec says.
            setMeasuredDimension(width, width / 2);
        }

        @Override
        protected void onSizeChanged(int w, int h, int oldw, int oldh) {
            super.onSizeChanged(w, h, oldw, oldh);
            // Gap and piece positions are pixels of the current size, so every size change makes a
            // new puzzle.
            newPuzzle();
        }

        void newPuzzle() {
            int w = getWidth();
            int h = getHeight();
            // Before the first layout there is no size, so a refresh then draws nothing new.
            if (w <= 0 || h <= 0) {
                return;
            }
            // The picture: a random two-colour gradient with a few circles on it.
            mBackground = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(mBackground);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setShader(new LinearGradient(0, 0, w, h, randomColor(), randomColor(), Shader.TileMode.CLAMP));
            canvas.drawRect(0, 0, w, h, paint);
            paint.setShader(null);
            for (int i = 0; i < 6; i++) {
                // The mask keeps the colour and sets alpha to 0x88, so the circles are partly
                // see-through. Radius is h/8 plus up to h/4, for example 25 to 74 px for h = 200;
                // Math.max keeps the bound passed to nextInt positive on tiny views.
                paint.setColor(randomColor() & 0x88FFFFFF);
                canvas.drawCircle(mRandom.nextInt(w), mRandom.nextInt(h), h / 8f + mRandom.nextInt(Math.max(1, h / 4)), paint);
            }
            // The piece: a square with two round notches, its gap right of the start area.
            mPieceSize = h / 4;
            int s = mPieceSize;
            mPiecePath = new Path();
            mPiecePath.moveTo(0, 0);
            mPiecePath.lineTo(s / 3f, 0);
            Utils.drawPartCircle(new PointF(s / 3f, 0), new PointF(s * 2 / 3f, 0), mPiecePath, false);
            mPiecePath.lineTo(s, 0);
            mPiecePath.lineTo(s, s / 3f);
            Utils.drawPartCircle(new PointF(s, s / 3f), new PointF(s, s * 2 / 3f), mPiecePath, false);
            mPiecePath.lineTo(s, s);
            mPiecePath.lineTo(0, s);
            mPiecePath.close();
            // The gap starts in the right two thirds and fits inside the picture. With w = 600 and
            // h = 300 (s = 75), gapX is 200 to 524 and gapY is 0 to 224.
            mGapX = w / 3 + mRandom.nextInt(Math.max(1, w - w / 3 - s));
            mGapY = mRandom.nextInt(Math.max(1, h - s));
            mPiece = Bitmap.createBitmap(s, s, Bitmap.Config.ARGB_8888);
            Canvas pieceCanvas = new Canvas(mPiece);
            // The canvas is clipped to the piece shape and the picture drawn shifted by the gap's
            // position, so the piece shows exactly the pixels under the gap.
            pieceCanvas.clipPath(mPiecePath);
            pieceCanvas.drawBitmap(mBackground, -mGapX, -mGapY, null);
            invalidate();
        }

        private int randomColor() {
            return Color.rgb(mRandom.nextInt(256), mRandom.nextInt(256), mRandom.nextInt(256));
        }

        void setPieceOffset(float offset) {
            // Out-of-range offsets, such as a drag past either end, are clamped to 0..1.
            mOffset = Math.max(0f, Math.min(1f, offset));
            invalidate();
        }

        private float pieceX() {
            // At offset 1 the piece's right edge meets the view's right edge.
            return mOffset * (getWidth() - mPieceSize);
        }

        boolean pieceInGap() {
            // The piece passes within max(4 dp, a tenth of its size) of the gap; its row always
            // equals the gap's. With w = 600, s = 75 and gapX = 300, offsets near 300 / 525 =
            // 0.571 pass.
            return mPiece != null && Math.abs(pieceX() - mGapX) <= Math.max(Utils.dp2px(getContext(), 4), mPieceSize / 10f);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            if (mBackground == null) {
                return;
            }
            canvas.drawBitmap(mBackground, 0, 0, mPaint);
            canvas.save();
            canvas.translate(mGapX, mGapY);
            // A dark copy of the piece shape marks the gap, and the piece is drawn on the same row
            // with a white outline.
            canvas.drawPath(mPiecePath, mShadowPaint);
            canvas.restore();
            canvas.save();
            canvas.translate(pieceX(), mGapY);
            canvas.drawBitmap(mPiece, 0, 0, mPaint);
            canvas.drawPath(mPiecePath, mOutlinePaint);
            canvas.restore();
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // Touches are only handled in MODE_NONBAR before passing; returning false declines the
            // gesture.
            if (mMode != MODE_NONBAR || mPassed || mPiece == null) {
                return false;
            }
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    mStartTime = SystemClock.uptimeMillis();
                    // Stores the finger's distance from the piece's left edge, so a press anywhere
                    // on the picture grabs the piece without making it jump.
                    mDownX = event.getX() - pieceX();
                    return true;
                case MotionEvent.ACTION_MOVE:
                    // Dividing by the free width turns the new left edge into an offset.
                    setPieceOffset((event.getX() - mDownX) / (getWidth() - mPieceSize));
                    return true;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    check();
                    return true;
                default:
                    return false;
            }
        }
    }
}
