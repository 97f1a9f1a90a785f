/*
 * Holds the current screen's mask, title, button and open column in static fields, so only one
 * column is tracked as open app-wide. init must run before toggle so those views are set; toggle
 * opens a column, shows the mask and title and checks the button, and hide or a tap on the mask
 * reverses it. The fields are cleared when the screen that registered them is destroyed.
 */
package com.milario.common.widget.dropmenu.utils;

import android.app.Activity;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.milario.common.widget.dropmenu.view.DropdownButton;
import com.milario.common.widget.dropmenu.view.DropdownColumnView;

/**
 * Opens and closes the one dropdown column of a screen together with its mask and title.
 */
public class DropdownUtils {

    private static View sMask;
    private static TextView sTitleView;
    private static DropdownButton sButton;
    private static DropdownColumnView sShown;

    public static void init(Activity activity, View mask, TextView titleView, String title, DropdownButton button) {
        sMask = mask;
        sTitleView = titleView;
        sButton = button;
        // Drops any column still recorded as open from an earlier screen.
        sShown = null;
        if (titleView != null) {
            titleView.setText(title);
        }
        if (mask != null) {
            mask.setOnClickListener(v -> hide());
        }
        if (activity instanceof LifecycleOwner) {
            // Released when this screen is destroyed, unless a newer screen has called init since.
            ((LifecycleOwner) activity).getLifecycle().addObserver((LifecycleEventObserver) (owner, event) -> {
                if (event == Lifecycle.Event.ON_DESTROY && sMask == mask && sTitleView == titleView && sButton == button) {
                    sMask = null;
                    sTitleView = null;
                    sButton = null;
                    sShown = null;
                }
            });
        }
    }

    public static void initFragment(Activity activity, Object fragment, View root, View mask, TextView titleView, String title, DropdownButton button) {
        init(activity, mask, titleView, title, button);
    }

    public static void toggle(DropdownColumnView view) {
        // Toggling the column that is already open closes it; any other column becomes the open
        // one.
        if (sShown == view) {
            hide();
            return;
        }
        sShown = view;
        view.setVisibility(View.VISIBLE);
        if (sMask != null) {
            sMask.setVisibility(View.VISIBLE);
        }
        if (sTitleView != null) {
            sTitleView.setVisibility(View.VISIBLE);
        }
        if (sButton != null) {
            sButton.setChecked(true);
        }
    }

    public static void hide() {
        if (sShown != null) {
            // The 200 ms fade is started, then hideWithoutAnim sets the column to GONE right away.
            AlphaAnimation fade = new AlphaAnimation(1f, 0f);
            fade.setDuration(200);
            sShown.startAnimation(fade);
        }
        hideWithoutAnim();
    }

    /**
     * Every step checks for null, so this works before init and when nothing is open.
     */
    public static void hideWithoutAnim() {
        if (sShown != null) {
            sShown.setVisibility(View.GONE);
        }
        // Cleared here so that a later toggle of the same column opens it again instead of closing
        // it.
        sShown = null;
        if (sMask != null) {
            sMask.setVisibility(View.GONE);
        }
        if (sTitleView != null) {
            sTitleView.setVisibility(View.GONE);
        }
        if (sButton != null) {
            sButton.setChecked(false);
        }
    }
}
