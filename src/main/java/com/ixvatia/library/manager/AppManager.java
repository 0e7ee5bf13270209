/*
 * Tracks open activities in creation order. init hooks lifecycle callbacks onto the Application:
 * each created activity is added to one shared list, and each destroyed one is removed from it.
 * currentActivity reads the newest entry, and finishAllActivity finishes every listed activity.
 * Activities created before init is called are never listed.
 */
package com.ixvatia.library.manager;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/** Keeps the stack of open activities, from the ActivityLifecycleCallbacks registered in init. */
public class AppManager {
    /**
     * Eagerly built single instance; the callbacks registered in init write straight into its
     * list.
     */
    private static final AppManager INSTANCE = new AppManager();
    /**
     * Kept in creation order, so the last element is the newest activity that has not yet been
     * destroyed.
     */
    private final List<Activity> activities = new ArrayList<>();

    public static AppManager getInstance() {
        return INSTANCE;
    }

    public static void init(Application application) {
        // Only the created and destroyed callbacks change state; the other callbacks are empty.
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                INSTANCE.activities.add(activity);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                INSTANCE.activities.remove(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }
        });
    }

    /** The most recently created activity still open, or null. */
    public Activity currentActivity() {
        // With A then B created and B destroyed, the list is [A] and A is returned; an empty list
        // gives null.
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    public void finishAllActivity() {
        // Loops over a copy so the loop is not broken if the list changes while it runs, since
        // onActivityDestroyed removes entries.
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
    }
}
