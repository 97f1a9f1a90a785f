/*
 * Runs posted work and messages on the main thread through a private Handler whose callback
 * reference is weak. The WeakHandler itself holds the only strong reference to the callback, so
 * the callback lives as long as the WeakHandler does. Runnables go straight to the inner handler's
 * queue. Messages are passed to the callback only while it is still reachable. If the owner drops
 * the WeakHandler, pending messages are later dropped without any effect.
 */
package com.milario.model.helper;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * A main-thread Handler whose queued messages do not keep the callback's owner (an activity)
 * alive: the callback is held weakly by the queue's handler and strongly only by this object.
 */
public class WeakHandler {

    private final Handler.Callback callback;
    private final Handler handler;

    public WeakHandler() {
        this(null);
    }

    /**
     * A null callback is allowed: posted Runnables still run, and every message is ignored.
     */
    public WeakHandler(Handler.Callback callback) {
        this.callback = callback;
        // The same callback object is referenced twice, strongly by the field and weakly by the
        // handler, which is what ties its lifetime to this object.
        this.handler = new ExecHandler(new WeakReference<>(callback));
    }

    public boolean post(Runnable r) {
        return handler.post(r);
    }

    public boolean postDelayed(Runnable r, long delayMillis) {
        return handler.postDelayed(r, delayMillis);
    }

    public boolean sendEmptyMessage(int what) {
        return handler.sendEmptyMessage(what);
    }

    public boolean sendEmptyMessageDelayed(int what, long delayMillis) {
        return handler.sendEmptyMessageDelayed(what, delayMillis);
    }

    public void removeMessages(int what) {
        handler.removeMessages(what);
    }

    /**
     * A null token removes every pending Runnable and message on this handler, the usual cleanup
     * when the owner is destroyed.
     */
    public void removeCallbacksAndMessages(Object token) {
        handler.removeCallbacksAndMessages(token);
    }

    private static class ExecHandler extends Handler {
        private final WeakReference<Handler.Callback> callback;

        ExecHandler(WeakReference<Handler.Callback> callback) {
            super(Looper.getMainLooper());
            this.callback = callback;
        }

        @Override
        public void handleMessage(Message msg) {
            // A collected callback yields null here, and the message is then discarded.
            Handler.Callback cb = callback.get();
            if (cb != null) {
                cb.handleMessage(msg);
            }
        }
    }
}
