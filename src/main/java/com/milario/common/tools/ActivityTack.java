package com.milario.common.tools;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The stack of open activities (BaseActivity adds and removes itself), used to close screens by
 * class or to return to an earlier screen.
 */
public class ActivityTack {

    private static final ActivityTack INSTANCE = new ActivityTack();
    private final List<Activity> activities = new ArrayList<>();

    private ActivityTack() {
    }

    public static ActivityTack getInstanse() {
        return INSTANCE;
    }

    public synchronized void addActivity(Activity activity) {
        activities.add(activity);
    }

    public synchronized void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * Finishes every open activity of this class.
     */
    public synchronized void removeActivityByClass(Class<?> cls) {
        for (Activity activity : new ArrayList<>(activities)) {
            if (activity.getClass().equals(cls)) {
                activities.remove(activity);
                activity.finish();
            }
        }
    }

    /**
     * Finishes the activities above the newest one of this class, which stays open. Without one of
     * that class on the stack nothing is closed.
     */
    public synchronized void popUntilActivity(Class<?> cls) {
        int target = -1;
        for (int i = activities.size() - 1; i >= 0; i--) {
            if (activities.get(i).getClass().equals(cls)) {
                target = i;
                break;
            }
        }
        if (target < 0) {
            return;
        }
        for (int i = activities.size() - 1; i > target; i--) {
            activities.remove(i).finish();
        }
    }

    public synchronized void removeAllActivity() {
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
        activities.clear();
    }
}
