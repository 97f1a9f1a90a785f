package com.milario.model.helper;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;

/**
 * Small view animations: fading a view in or out, and turning a drop-down arrow.
 */
public class UIViewHelper {

    /**
     * Shows the view, fading it in over duration ms when isNeedAnimation is set.
     */
    public static void fadeIn(View view, int duration, Animation.AnimationListener listener, boolean isNeedAnimation) {
        if (view == null) {
            return;
        }
        if (!isNeedAnimation) {
            view.clearAnimation();
            view.setVisibility(View.VISIBLE);
            return;
        }
        AlphaAnimation alpha = new AlphaAnimation(0f, 1f);
        alpha.setDuration(duration);
        alpha.setFillAfter(true);
        if (listener != null) {
            alpha.setAnimationListener(listener);
        }
        view.setVisibility(View.VISIBLE);
        view.startAnimation(alpha);
    }

    /**
     * Hides the view (GONE), fading it out over duration ms first when isNeedAnimation is set.
     */
    public static void fadeOut(final View view, int duration, final Animation.AnimationListener listener,
                               boolean isNeedAnimation) {
        if (view == null) {
            return;
        }
        if (!isNeedAnimation) {
            view.clearAnimation();
            view.setVisibility(View.GONE);
            return;
        }
        AlphaAnimation alpha = new AlphaAnimation(1f, 0f);
        alpha.setDuration(duration);
        alpha.setFillAfter(true);
        alpha.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                if (listener != null) {
                    listener.onAnimationStart(animation);
                }
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                view.clearAnimation();
                view.setVisibility(View.GONE);
                if (listener != null) {
                    listener.onAnimationEnd(animation);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                if (listener != null) {
                    listener.onAnimationRepeat(animation);
                }
            }
        });
        view.startAnimation(alpha);
    }

    /**
     * Turns an arrow back from 180 to 0 degrees (the list has closed).
     */
    public static void animationIvOpen(View view, Animation.AnimationListener listener, int duration) {
        rotate(view, 180f, 0f, listener, duration);
    }

    /**
     * Turns an arrow from 0 to 180 degrees (a list is open below it).
     */
    public static void animationIvClose(View view, Animation.AnimationListener listener, int duration) {
        rotate(view, 0f, 180f, listener, duration);
    }

    private static void rotate(View view, float from, float to, Animation.AnimationListener listener, int duration) {
        if (view == null) {
            return;
        }
        RotateAnimation rotate = new RotateAnimation(from, to, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(duration);
        rotate.setFillAfter(true);
        if (listener != null) {
            rotate.setAnimationListener(listener);
        }
        view.startAnimation(rotate);
    }
}
