/*
 * Draws its drawable as a circle filling the smaller side of the padded area. onDraw gets a bitmap
 * from getBitmap, then scales and centres it with a shader matrix so it covers the area the way
 * centre-crop does. It paints one circle with that shader, so the view's scaleType has no effect
 * on this path. Without a drawable, normal ImageView drawing is used.
 */
package com.milario.component.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view that shows its picture centre-cropped into a circle.
 */
public class CircleImageView extends AppCompatImageView {
    /**
     * The paint and matrix are reused on every draw, and each draw sets a new shader.
     */
    private final Paint mBitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Matrix mShaderMatrix = new Matrix();

    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Bitmap bitmap = getBitmap(getDrawable());
        if (bitmap == null) {
            super.onDraw(canvas);
            return;
        }
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        float radius = Math.min(width, height) / 2f;
        // If padding leaves no room, nothing is drawn, not even the default.
        if (radius <= 0) {
            return;
        }
        BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        // The larger ratio makes the picture cover both sides; for example, a 200×100 bitmap in a
        // 100×100 area gets max(0.5, 1) = 1 and stays 200×100.
        float scale = Math.max(width / (float) bitmap.getWidth(), height / (float) bitmap.getHeight());
        mShaderMatrix.setScale(scale, scale);
        // Centres the scaled picture; in that example the x shift is paddingLeft + (100 − 200) / 2
        // = −50, trimming 50 px from each side.
        mShaderMatrix.postTranslate(getPaddingLeft() + (width - bitmap.getWidth() * scale) / 2f,
                getPaddingTop() + (height - bitmap.getHeight() * scale) / 2f);
        shader.setLocalMatrix(mShaderMatrix);
        mBitmapPaint.setShader(shader);
        canvas.drawCircle(getPaddingLeft() + width / 2f, getPaddingTop() + height / 2f, radius, mBitmapPaint);
    }

    private Bitmap getBitmap(Drawable drawable) {
        if (drawable == null) {
            return null;
        }
        if (drawable instanceof BitmapDrawable) {
            // A BitmapDrawable's own bitmap is used directly.
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // A drawable with no intrinsic size, such as a plain colour, uses the view's size, at
        // least 1 px so createBitmap gets a valid size.
        int w = drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : Math.max(getWidth(), 1);
        int h = drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : Math.max(getHeight(), 1);
        // Any other drawable is rendered into a new ARGB_8888 bitmap on every draw.
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, w, h);
        drawable.draw(canvas);
        return bitmap;
    }
}
