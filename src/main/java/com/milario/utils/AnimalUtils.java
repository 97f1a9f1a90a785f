/*
 * Swaps one view for another with a two-stage card flip around the Y axis, each stage lasting time
 * milliseconds.
 */
package com.milario.utils;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.OvershootInterpolator;

public class AnimalUtils {
    /**
     * 翻转效果
     */
    public static void FlipAnimatorXViewShow(final View oldView, final View newView, final long time) {
        // The old view turns from flat to edge-on (0 to 90 degrees), so hiding it at the end of
        // this stage is not visible.
        final ObjectAnimator animator = ObjectAnimator.ofFloat(oldView, "rotationY", 0.0f, 90f);
        // The new view starts edge-on from the other side at -90 degrees and overshoots past 0
        // before it settles.
        final ObjectAnimator animator2 = ObjectAnimator.ofFloat(newView, "rotationY", -90f, 0.0f);
        animator2.setInterpolator(new OvershootInterpolator(2f));
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                oldView.setVisibility(View.GONE);
                // The second stage starts only when the first ends, so with time 300 the whole
                // flip takes about 600 ms.
                animator2.setDuration(time).start();
                newView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animator.setDuration(time).start();

    }
}
