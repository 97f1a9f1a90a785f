/*
 * Overlays a count badge on another view. The constructor makes it a small white label on a
 * rounded red background, placed top-end in a FrameLayout and hidden. setBadgeCount shows it only
 * for positive counts, and setTargetView moves it beside a target inside a FrameLayout, wrapping
 * the target in one when needed. All dp sizes go through dip2px.
 */
package com.milario.component.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A small count shown over the top right corner of another view; a count of 0 hides it.
 */
public class BadgeView extends AppCompatTextView {

    public BadgeView(Context context) {
        this(context, null);
    }

    public BadgeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // These FrameLayout params carry the top-end gravity, and setBadgeMargin casts them back.
        // addView without params keeps them, so they survive setTargetView.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.END | Gravity.TOP;
        setLayoutParams(lp);
        setTextColor(Color.WHITE);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        setGravity(Gravity.CENTER);
        setPadding(dip2px(5), dip2px(1), dip2px(5), dip2px(1));
        // The corner radius is 9 dp.
        setBackground(9, Color.parseColor("#D51F24"));
        // Hidden until a positive count arrives.
        setVisibility(View.GONE);
    }

    /**
     * A rounded background with the corner radius in dp.
     */
    public void setBackground(int dipRadius, int badgeColor) {
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(dip2px(dipRadius));
        background.setColor(badgeColor);
        setBackground(background);
    }

    public void setBadgeCount(int count) {
        // The text is set even for zero or negative counts; for example, -1 hides the badge while
        // its text reads "-1".
        setText(String.valueOf(count));
        setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Margins in dp.
     */
    public void setBadgeMargin(int leftDipMargin, int topDipMargin, int rightDipMargin, int bottomDipMargin) {
        // Requires the layout params still to be FrameLayout.LayoutParams, as the constructor set
        // them.
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) getLayoutParams();
        lp.setMargins(dip2px(leftDipMargin), dip2px(topDipMargin), dip2px(rightDipMargin), dip2px(bottomDipMargin));
        setLayoutParams(lp);
    }

    /**
     * Puts the badge over the target: into its FrameLayout parent, or else into a FrameLayout
     * that takes the target's place.
     */
    public void setTargetView(View target) {
        ViewParent current = getParent();
        // Already a sibling of the target, as after an earlier call that wrapped it: nothing
        // moves.
        if (current != null && target != null && current == target.getParent()) {
            return;
        }
        // The badge first leaves any old parent, since ViewGroup refuses a child that already has
        // a parent.
        if (current instanceof ViewGroup) {
            ((ViewGroup) current).removeView(this);
        }
        // A null or unattached target leaves the badge detached.
        if (target == null || !(target.getParent() instanceof ViewGroup)) {
            return;
        }
        ViewGroup parent = (ViewGroup) target.getParent();
        if (parent instanceof FrameLayout) {
            parent.addView(this);
        } else {
            // The wrapper takes the target's index and params, so it fills the same slot. For
            // example, a target at index 2 of a LinearLayout moves into the wrapper, and the
            // wrapper sits at index 2.
            int index = parent.indexOfChild(target);
            ViewGroup.LayoutParams targetParams = target.getLayoutParams();
            parent.removeView(target);
            FrameLayout container = new FrameLayout(getContext());
            parent.addView(container, index, targetParams);
            // The target fills the wrapper, and the badge, added last, draws above it.
            container.addView(target, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            container.addView(this);
        }
    }

    private int dip2px(float dip) {
        // Rounds to the nearest pixel; for example, 5 dp at density 1.5 gives 7.5 + 0.5, which is
        // 8 px.
        return (int) (dip * getResources().getDisplayMetrics().density + 0.5f);
    }
}
