/*
 * Collects every finger stroke into one Path and draws it with a round-capped black stroke 6
 * pixels wide. The first stroke after creation or clear() fires onSigned once. clear() empties the
 * path and fires onClear. getSignatureBitmap() renders the same path onto white.
 */
package com.milario.component.widget.signature;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A pad the user signs on with a finger; the strokes can be cleared or taken as a bitmap.
 */
public class SignatureView extends View {

    public interface OnSignedListener {
        void onSigned();

        void onClear();
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private OnSignedListener listener;
    /**
     * True once a stroke has been drawn since the last clear. Keeps onSigned to a single call.
     */
    private boolean signed;

    public SignatureView(Context context) {
        this(context, null);
    }

    public SignatureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(6f);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
    }

    public void setOnSignedListener(OnSignedListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX(), y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Each new finger-down starts a separate sub-path, so earlier strokes stay.
                path.moveTo(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                path.lineTo(x, y);
                if (!signed) {
                    signed = true;
                    if (listener != null) listener.onSigned();
                }
                break;
            default:
                // Other actions, such as a cancel or a second finger, are not handled and return
                // false.
                return false;
        }
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawPath(path, paint);
    }

    public void clear() {
        path.reset();
        signed = false;
        invalidate();
        // Fires after the redraw is requested, so a listener sees the pad already reset.
        if (listener != null) listener.onClear();
    }

    /** The signature on a white ground, the size of the pad. */
    public Bitmap getSignatureBitmap() {
        // At least 1x1, because a bitmap cannot have a zero side, which is the case before layout.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, getWidth()), Math.max(1, getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        canvas.drawPath(path, paint);
        return bitmap;
    }
}
