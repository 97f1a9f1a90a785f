// Stand-in for the Anchors start-up task library: AnchorsManager, starts a task graph from its first task.
package com.common.anchors;

import android.util.Log;

public class AnchorsManager {
    private static final AnchorsManager INSTANCE = new AnchorsManager();
    private boolean mDebuggable;

    public static AnchorsManager getInstance() {
        return INSTANCE;
    }

    public AnchorsManager debuggable(boolean debuggable) {
        mDebuggable = debuggable;
        return this;
    }

    /** Runs task, then each task that depends on it as soon as all of its dependencies are done. */
    public void start(Task task) {
        if (mDebuggable) {
            Log.d("Anchors", "start from " + task.getId());
        }
        task.start();
    }
}
