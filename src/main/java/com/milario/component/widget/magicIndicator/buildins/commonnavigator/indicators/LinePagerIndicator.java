/*
 * Draws a rounded bar along the bottom of the view, and moves its ends between two titles' bounds
 * on every scroll event. onPositionDataProvide must supply the title bounds before onPageScrolled
 * can move the bar; until then the bar rect stays empty and nothing is drawn. The mode decides
 * which part of each title the bar spans. An optional colour list is blended from page to page in
 * the same way.
 */
package com.milario.component.widget.magicIndicator.buildins.commonnavigator.indicators;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import com.milario.component.widget.magicIndicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.milario.component.widget.magicIndicator.buildins.commonnavigator.model.PositionData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A line along the bottom that slides from title to title as the pager scrolls.
 */
public class LinePagerIndicator extends View implements IPagerIndicator {
    /** The line spans the whole title. */
    public static final int MODE_MATCH_EDGE = 0;
    /** The line spans the title's text. */
    public static final int MODE_WRAP_CONTENT = 1;
    /** The line has the width set by setLineWidth, centred under the title. */
    public static final int MODE_EXACTLY = 2;

    private int mMode = MODE_MATCH_EDGE;
    private float mLineHeight;
    private float mLineWidth;
    private float mRoundRadius;
    /**
     * A colour is chosen by page index modulo the list size, so three colours repeat every three
     * pages. While the list is empty the paint keeps its current colour.
     */
    private List<Integer> mColors = new ArrayList<>();
    private List<PositionData> mPositionDataList;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mLineRect = new RectF();
    private final ArgbEvaluator mArgbEvaluator = new ArgbEvaluator();

    public LinePagerIndicator(Context context) {
        super(context);
        mPaint.setStyle(Paint.Style.FILL);
        // The defaults are 3 dp tall and 10 dp wide, which at density 2 come to 6 and 20 pixels.
        mLineHeight = 3 * context.getResources().getDisplayMetrics().density;
        mLineWidth = 10 * context.getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Drawing is skipped while the rect is still empty, as it is before the first scroll, or
        // when the height has been set to zero.
        if (mLineHeight > 0 && mLineRect.width() > 0) {
            canvas.drawRoundRect(mLineRect, mRoundRadius, mRoundRadius, mPaint);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (mPositionDataList == null || mPositionDataList.isEmpty()) {
            return;
        }
        int count = mPositionDataList.size();
        // Clamping keeps both indices in range. On the last page next equals current, so the bar
        // stays put, and a position of -1 is pinned to the first title.
        int current = Math.min(Math.max(position, 0), count - 1);
        int next = Math.min(Math.max(position + 1, 0), count - 1);
        if (!mColors.isEmpty()) {
            int from = mColors.get(Math.abs(position) % mColors.size());
            int to = mColors.get(Math.abs(position + 1) % mColors.size());
            mPaint.setColor((Integer) mArgbEvaluator.evaluate(positionOffset, from, to));
        }
        PositionData a = mPositionDataList.get(current);
        PositionData b = mPositionDataList.get(next);
        // This is a linear blend of the two titles' ends: with lefts of 130 and 230 and an offset
        // of 0.5, left comes out at 180.
        float left = lineLeft(a) + (lineLeft(b) - lineLeft(a)) * positionOffset;
        float right = lineRight(a) + (lineRight(b) - lineRight(a)) * positionOffset;
        mLineRect.set(left, getHeight() - mLineHeight, right, getHeight());
        invalidate();
    }

    private float lineLeft(PositionData data) {
        if (mMode == MODE_WRAP_CONTENT) {
            return data.mContentLeft;
        } else if (mMode == MODE_EXACTLY) {
            // The fixed width is centred in the title: a left of 100, a width of 80 and a line of
            // 20 give 130 here and 150 in lineRight.
            return data.mLeft + (data.width() - mLineWidth) / 2;
        }
        return data.mLeft;
    }

    private float lineRight(PositionData data) {
        if (mMode == MODE_WRAP_CONTENT) {
            return data.mContentRight;
        } else if (mMode == MODE_EXACTLY) {
            return data.mLeft + (data.width() + mLineWidth) / 2;
        }
        return data.mRight;
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPositionDataProvide(List<PositionData> dataList) {
        mPositionDataList = dataList;
    }

    public void setMode(int mode) {
        mMode = mode;
    }

    public void setLineHeight(float lineHeight) {
        mLineHeight = lineHeight;
    }

    public void setLineWidth(float lineWidth) {
        mLineWidth = lineWidth;
    }

    public void setRoundRadius(float roundRadius) {
        mRoundRadius = roundRadius;
        invalidate();
    }

    public void setColors(Integer... colors) {
        // The varargs array is wrapped rather than copied. The first colour is applied at once so
        // the bar has it before any scroll.
        mColors = Arrays.asList(colors);
        if (!mColors.isEmpty()) {
            mPaint.setColor(mColors.get(0));
        }
    }
}
