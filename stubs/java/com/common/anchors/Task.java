// Stand-in for the Anchors start-up task library: Task, one unit of start-up work run after the tasks it depends on.
package com.common.anchors;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class Task {
    private static final ExecutorService POOL = Executors.newCachedThreadPool();

    private final String mId;
    private final boolean mAsync;
    private int mPriority;
    private int mWaiting;
    private final List<Task> mBehind = new ArrayList<>();

    public Task(String id) {
        this(id, false);
    }

    /** An async task runs on a worker thread, any other on the main thread. */
    public Task(String id, boolean async) {
        mId = id;
        mAsync = async;
    }

    protected abstract void run(String name);

    public String getId() {
        return mId;
    }

    /** Among tasks that become ready together, the higher priority starts first. */
    public void setPriority(int priority) {
        mPriority = priority;
    }

    /** This task starts only after task has finished. */
    public void dependOn(Task task) {
        mWaiting++;
        task.mBehind.add(this);
    }

    void start() {
        if (mAsync) {
            POOL.execute(this::runAndRelease);
        } else if (Looper.myLooper() == Looper.getMainLooper()) {
            runAndRelease();
        } else {
            new Handler(Looper.getMainLooper()).post(this::runAndRelease);
        }
    }

    private void runAndRelease() {
        run(mId);
        List<Task> behind = new ArrayList<>(mBehind);
        Collections.sort(behind, (a, b) -> Integer.compare(b.mPriority, a.mPriority));
        for (Task task : behind) {
            if (task.dependencyDone()) {
                task.start();
            }
        }
    }

    private synchronized boolean dependencyDone() {
        return --mWaiting == 0;
    }
}
