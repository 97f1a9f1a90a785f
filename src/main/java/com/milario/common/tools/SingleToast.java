/*
 * Keeps a lazily created singleton that holds the last Toast; every show call, from any thread,
 * ends on the main thread, cancels that toast and shows a new short one built on the application
 * context. String resources are resolved through the same context.
 */
package com.milario.common.tools;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

import com.milario.MApplication;

/**
 * One toast for the whole app: a new message replaces the one on screen instead of queueing.
 */
public class SingleToast {

    private static volatile SingleToast instance;
    private Toast toast;

    private SingleToast() {
    }

    public static SingleToast getSingleInstance() {
        // Double-checked locking; the volatile field makes the fully built instance visible to
        // other threads.
        if (instance == null) {
            synchronized (SingleToast.class) {
                if (instance == null) {
                    instance = new SingleToast();
                }
            }
        }
        return instance;
    }

    public void showButtomToast(String message) {
        show(message, Gravity.BOTTOM);
    }

    public void showButtomToast(int resId) {
        show(MApplication.getAppContext().getString(resId), Gravity.BOTTOM);
    }

    public void showMiddleToast(String message) {
        show(message, Gravity.CENTER);
    }

    public void showMiddleToast(int resId) {
        show(MApplication.getAppContext().getString(resId), Gravity.CENTER);
    }

    private void show(final String message, final int gravity) {
        // Null or empty text shows nothing and leaves the current toast alone.
        if (TextUtils.isEmpty(message)) {
            return;
        }
        if (Looper.myLooper() != Looper.getMainLooper()) {
            // Re-posts the same call to the main thread, so the toast field is only touched there.
            new Handler(Looper.getMainLooper()).post(() -> show(message, gravity));
            return;
        }
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(MApplication.getAppContext(), message, Toast.LENGTH_SHORT);
        // Bottom requests keep the toast's default position; only center sets gravity explicitly.
        if (gravity == Gravity.CENTER) {
            toast.setGravity(Gravity.CENTER, 0, 0);
        }
        toast.show();
    }
}
