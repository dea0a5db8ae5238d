/*
 * Keeps one process-wide list of activities. Screens add themselves when created and remove
 * themselves when destroyed, and finishAllActivity finishes every listed one that is still open
 * and then empties the list.
 */
package com.example.wangning.ylianw.myview;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 管理打开的Activity，注销或退出时一并关闭
 */
public class ExitApplication {
    private static ExitApplication instance;
    private final List<Activity> activityList = new ArrayList<>();

    private ExitApplication() {
    }

    public static synchronized ExitApplication getInstance() {
        if (instance == null) {
            instance = new ExitApplication();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        // The contains check stops an activity from being listed twice.
        if (!activityList.contains(activity)) {
            activityList.add(activity);
        }
    }

    public void removeActivity(Activity activity) {
        activityList.remove(activity);
    }

    public void finishAllActivity() {
        // Loops over a copy so the list can change during the loop without a
        // ConcurrentModificationException.
        for (Activity activity : new ArrayList<>(activityList)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activityList.clear();
    }
}
