/*
 * Watches every layout pass of the content view's first child and resizes it to the visible window
 * height while the keyboard is up, restoring MATCH_PARENT when it goes.
 */
package com.milario.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Keeps the input visible above the soft keyboard on screens where adjustResize does not act
 * (full-screen/translucent windows): the content's height shrinks to the part the keyboard leaves.
 */
public class SoftHideKeyBoardUtil {
    private final View childOfContent;
    private int usableHeightPrevious;
    private final FrameLayout.LayoutParams frameLayoutParams;

    public static void assistActivity(Activity activity) {
        // The caller keeps no reference; the layout listener holds the instance for as long as the
        // view lives.
        new SoftHideKeyBoardUtil(activity);
    }

    private SoftHideKeyBoardUtil(Activity activity) {
        FrameLayout content = activity.findViewById(android.R.id.content);
        childOfContent = content.getChildAt(0);
        frameLayoutParams = childOfContent == null ? null : (FrameLayout.LayoutParams) childOfContent.getLayoutParams();
        if (childOfContent != null) {
            childOfContent.getViewTreeObserver().addOnGlobalLayoutListener(this::possiblyResizeChildOfContent);
        }
    }

    private void possiblyResizeChildOfContent() {
        Rect r = new Rect();
        childOfContent.getWindowVisibleDisplayFrame(r);
        int usableHeightNow = r.bottom - r.top;
        // Skipping unchanged heights stops the requestLayout below from retriggering this listener
        // in a loop.
        if (usableHeightNow != usableHeightPrevious && usableHeightNow > 0) {
            int usableHeightSansKeyboard = childOfContent.getRootView().getHeight();
            int heightDifference = usableHeightSansKeyboard - usableHeightNow;
            // A gap over a quarter of the root height counts as the keyboard: root 2000 and
            // visible 1200 give 800 > 500, so the height becomes 1200; a gap of 100 only restores
            // MATCH_PARENT.
            if (heightDifference > usableHeightSansKeyboard / 4) {
                frameLayoutParams.height = usableHeightSansKeyboard - heightDifference;
            } else {
                frameLayoutParams.height = FrameLayout.LayoutParams.MATCH_PARENT;
            }
            childOfContent.requestLayout();
            usableHeightPrevious = usableHeightNow;
        }
    }
}
