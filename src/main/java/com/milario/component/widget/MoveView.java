/*
 * Builds one rounded, semi-transparent bubble in code: a round avatar loaded from ad.avatar and
 * the ad.title text in white. All sizes come from pad, which is 4dp in pixels. randomVerticalPos
 * then moves the whole bubble down by a random amount.
 */
package com.milario.component.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.milario.HImageLoader;
import com.milario.model.entity.GroupGoodsEntity;

/** One marquee bubble over a goods picture: the buyer's avatar and a line such as "某某刚刚参团". */
public class MoveView extends LinearLayout {

    public MoveView(Context context, GroupGoodsEntity.GoodsAd ad) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // At density 3, pad is 12px, making the right padding 36px, the corner radius 60px and the
        // avatar 72px.
        int pad = (int) (4 * getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad * 3, pad);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.parseColor("#99000000"));
        bg.setCornerRadius(pad * 5);
        setBackground(bg);
        int size = pad * 6;
        CircleImageView head = new CircleImageView(context);
        addView(head, new LayoutParams(size, size));
        HImageLoader.loadHeadImage(context, ad.avatar, head);
        TextView text = new TextView(context);
        text.setTextColor(Color.WHITE);
        text.setTextSize(12);
        text.setPadding(pad, 0, 0, 0);
        text.setText(ad.title);
        addView(text);
    }

    /** Places the bubble at a random height between 0 and maxTop pixels. */
    public void randomVerticalPos(int maxTop) {
        // Math.random is below 1, so the offset is always less than maxTop. A negative maxTop is
        // clamped to 0, which leaves the bubble at the top.
        setTranslationY((float) (Math.random() * Math.max(maxTop, 0)));
    }
}
