/*
 * Draws a red dot over a text button. setBadgeVisible stores the flag and invalidates, and onDraw
 * paints the dot after the normal text and icon are drawn. setIcon puts a drawable above the text
 * at its intrinsic size.
 */
package com.milario.component.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** A text button with an optional icon above its text and a red dot (badge) at its top right. */
public class BadgeButton extends AppCompatTextView {
    /**
     * Anti-aliased, and set to red in the constructor, which the one-argument constructor also
     * reaches.
     */
    private final Paint badgePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean badgeVisible;

    public BadgeButton(Context context) {
        this(context, null);
    }

    public BadgeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        badgePaint.setColor(Color.RED);
    }

    public void setBadgeVisible(boolean visible) {
        badgeVisible = visible;
        invalidate();
    }

    public boolean isBadgeVisible() {
        return badgeVisible;
    }

    public void setIcon(Drawable icon) {
        setCompoundDrawablesWithIntrinsicBounds(null, icon, null, null);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (badgeVisible) {
            // The radius is 4 dp. At density 2, r is 8 px, so the dot's centre sits 16 px in from
            // the right and 16 px down, leaving 8 px to each edge.
            float r = 4 * getResources().getDisplayMetrics().density;
            canvas.drawCircle(getWidth() - r * 2, r * 2, r, badgePaint);
        }
    }
}
