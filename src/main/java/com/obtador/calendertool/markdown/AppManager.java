/*
 * Eagerly created singleton whose addActivity pushes each Activity onto a shared Stack and holds a
 * strong reference to it; adding the same Activity twice pushes it again.
 */
package com.obtador.calendertool.markdown;

import android.app.Activity;

import java.util.Stack;

/**
 * 记录打开过的Activity
 */
public class AppManager {
    private static final AppManager instance = new AppManager();
    private final Stack<Activity> activityStack = new Stack<>();

    public static AppManager getAppManager() {
        return instance;
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }
}
