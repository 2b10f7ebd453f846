/*
 * Tracks the lifecycle state of every activity that is not excluded, in one process-wide instance,
 * so callers can ask whether the app is open and which activity is in front. After
 * registerActivityLifecycleCallbacks hooks it into the Application, each lifecycle callback
 * overwrites that activity's entry in a shared concurrent map, and onActivityDestroyed removes it.
 * On resume, the activity's launch intent is examined once to record an app-open event through
 * EvdeNorManager. The launcher and permissions activities are skipped by every callback that
 * changes state, so they never affect the app status or the foreground activity.
 */
package com.evdenor.manager;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;

/**
 * An enum with a single constant is the singleton, and its constructor runs once when the class is
 * initialized.
 */
public enum PIOAppLifecycleManager implements Application.ActivityLifecycleCallbacks {
    INSTANCE;

    /**
     * Keys are strong references to live activities, and each value is the last lifecycle state
     * seen for that activity. An entry leaves the map only through onActivityDestroyed.
     */
    private ConcurrentHashMap<Activity, ActivityStatus> mActivityStatusMap;
    /** Launch intents already examined, held weakly so each intent records at most one event. */
    private final Set<Intent> mExaminedIntents =
            Collections.synchronizedSet(Collections.newSetFromMap(new WeakHashMap<Intent, Boolean>()));
    /**
     * Prevents a second registration with the Application, which would deliver every callback
     * twice. It is only read and written inside the synchronized register method.
     */
    private boolean mIsRegisteredForCallbacks;
    /**
     * Lookups compare the exact runtime class with List.contains, so a subclass of an excluded
     * activity is still tracked.
     */
    private List<Class> mExcludedActivities;

    PIOAppLifecycleManager() {
        PIOLogger.v("PIOALM init ");
        if (mActivityStatusMap == null) {
            mActivityStatusMap = new ConcurrentHashMap<Activity, ActivityStatus>();
        }

        mIsRegisteredForCallbacks = false;

        mExcludedActivities = new ArrayList<Class>();
        // Launcher activity
        mExcludedActivities.add(EvdeNorActivityLauncher.class);
        // Permissions Activity
        mExcludedActivities.add(PIOPermissionsActivity.class);
    }

    /**
     * Records at most one app-open event per launch intent, and only for view, notification-press
     * or launcher-main intents. The extra evdeNorLaunchSource can turn the generic
     * "$ExplicitAppOpen" into a push or deep-link event.
     */
    @PIOGenerated
	private void checkIAMDisplayability(Activity activity) {
        PIOLogger.v("PIOALM cIAMD activity: " + activity.getComponentName());
        Intent intent = activity.getIntent();
        // Set.add returns false for an intent already in the set, so resuming again with the same
        // intent records nothing. The weak keys let old intents be collected.
        if (intent == null || !mExaminedIntents.add(intent)) {
            return;
        }
        String action = intent.getAction();
        Set<String> category = intent.getCategories();

        PIOLogger.v("PIOALM cIAMD action: " + action);

        if (!TextUtils.isEmpty(action)) { // check for valid action
            // There are three qualifying cases: a VIEW action matched without regard to case, any
            // action containing ".NOTIFICATIONPRESSED" (case-sensitive), or MAIN with the LAUNCHER
            // category. An action such as SEND falls through and records no event.
            if (action.equalsIgnoreCase("android.intent.action.VIEW")
                    || action.contains(".NOTIFICATIONPRESSED")
			 // OR launched from the launcher with the launcher category set
                    || (action.equalsIgnoreCase(Intent.ACTION_MAIN)
                        && (category != null)
                        && !category.isEmpty()
                        && category.contains(Intent.CATEGORY_LAUNCHER)))
            {
                Bundle extras = intent.getExtras();
                if (extras != null) {
                    PIOLogger.v("PIOALM cIAMD extras not null");

                    // Check if evdeNor source available
                    if (extras.containsKey("evdeNorLaunchSource")) {
                        String source = extras.getString("evdeNorLaunchSource");
                        PIOLogger.v("PIOALM cIAMD source: " + source);
                        if (!TextUtils.isEmpty(source)) {
                            PIOLogger.v("PIOALM cIAMD source: " + source +
                                    ", const: pushNotification");
                            // For example, a source of "pushNotification" tracks "$PushAppOpen"
                            // and "deeplink" tracks "$DeepLinkAppOpen". A missing or empty source
                            // falls through to "$ExplicitAppOpen".
                            if (source.equals("pushNotification")) {
                                // Track Push App Open event
                                EvdeNorManager.getInstance(activity.getApplicationContext()).
                                        trackEvent("$PushAppOpen");
                            } else if (source.equals("deeplink")) {
                                // Track DL Open
                                EvdeNorManager.getInstance(activity.getApplicationContext()).
                                        trackEvent("$DeepLinkAppOpen");
                            }
                            // Any non-empty source returns here, so an unrecognized value such as
                            // "email" records no event at all instead of the generic one.
                            return;
                        }
                    }
                }

                // all other conditions missed, send generic explicit app open
                EvdeNorManager.getInstance(activity.getApplicationContext()).trackEvent("$ExplicitAppOpen");
            }
        }
    }

    /**
     * The app is OPEN when at least one tracked activity is CREATED, STARTED or RESUMED. An empty
     * map, or one holding only PAUSED and STOPPED entries, gives CLOSED.
     */
    public AppStatus getCurrentAppStatus() {
        AppStatus appStatus = AppStatus.CLOSED;
        if ((mActivityStatusMap != null) &&
                (mActivityStatusMap.containsValue(ActivityStatus.CREATED)
                        || mActivityStatusMap.containsValue(ActivityStatus.STARTED)
                        || mActivityStatusMap.containsValue(ActivityStatus.RESUMED))
        ) {
            appStatus = AppStatus.OPEN;
        }
        return appStatus;
    }

    /**
     * Scans every entry and keeps the last RESUMED activity it meets, in the map's unspecified
     * iteration order. It returns null when none is resumed.
     */
    public Activity getForegroundActivity() {
        Activity currentActivity = null;
        Iterator<Map.Entry<Activity, ActivityStatus>> it = mActivityStatusMap.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<Activity, ActivityStatus> pair = it.next();
            ActivityStatus activityStatus = pair.getValue();
            if (activityStatus== ActivityStatus.RESUMED) {
                currentActivity = pair.getKey();
            }
        }
        PIOLogger.v("PIOALM " + "gFA " +currentActivity);
        return currentActivity;
    }

    // Lifecycle Events
    @Override
    @PIOGenerated
	public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        PIOLogger.v("PIOALM " + "oAC " + activity.getComponentName());
        if (mExcludedActivities != null && mExcludedActivities.contains(activity.getClass())) {
            PIOLogger.v("PIOALM " + "oAC " + "Not counting PIO Activity " + activity.getComponentName());
            return;
        }

        // Each put replaces the previous state, so the map holds only the latest state of each
        // activity.
        mActivityStatusMap.put(activity, ActivityStatus.CREATED);
    }

    @Override
    @PIOGenerated
	public void onActivityDestroyed(Activity activity) {
        PIOLogger.v("PIOALM " + "oAD " + activity.getComponentName());
        if (mExcludedActivities != null && mExcludedActivities.contains(activity.getClass())) {
            PIOLogger.v("PIOALM " + "oAD " + "Not counting PIO Activity " + activity.getComponentName());
            return;
        }

        // If this callback never fires for an activity, its entry and reference stay in the map.
        mActivityStatusMap.remove(activity);
    }

    @Override
    @PIOGenerated
	public void onActivityPaused(Activity activity) {
        PIOLogger.v("PIOALM " + "oAP " + activity.getComponentName());
        if (mExcludedActivities != null && mExcludedActivities.contains(activity.getClass())) {
            PIOLogger.v("PIOALM " + "oAP " + "Not counting PIO Activity " + activity.getComponentName());
            return;
        }

        mActivityStatusMap.put(activity, ActivityStatus.PAUSED);
    }

    @Override
    @PIOGenerated
	public void onActivityResumed(Activity activity) {
        // The state is set to RESUMED before the launch intent is examined. An excluded activity
        // skips both steps, so resuming it never records an app-open event.
        PIOLogger.v("PIOALM " + "oAR " + activity.getComponentName());
        if (mExcludedActivities != null && mExcludedActivities.contains(activity.getClass())) {
            PIOLogger.v("PIOALM " + "oAR " + "Not counting PIO Activity " + activity.getComponentName());
            return;
        }
        // Put status
        mActivityStatusMap.put(activity, ActivityStatus.RESUMED);
        // Check if IAM has to be displayed
        checkIAMDisplayability(activity);
    }

    /**
     * Only logs and leaves the tracked state unchanged.
     */
    @Override
    @PIOGenerated
	public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        PIOLogger.v("PIOALM " + "oASIS " + activity.getComponentName());
    }

    @Override
    @PIOGenerated
	public void onActivityStarted(Activity activity) {
        PIOLogger.v("PIOALM " + "oAStr " + activity.getComponentName());
        if (mExcludedActivities != null && mExcludedActivities.contains(activity.getClass())) {
            PIOLogger.v("PIOALM " + "oAStr " + "Not counting PIO Activity " + activity.getComponentName());
            return;
        }

        mActivityStatusMap.put(activity, ActivityStatus.STARTED);
    }

    @Override
    @PIOGenerated
	public void onActivityStopped(Activity activity) {
        PIOLogger.v("PIOALM " + "oAStp " + activity.getComponentName());
        if (mExcludedActivities != null && mExcludedActivities.contains(activity.getClass())) {
            PIOLogger.v("PIOALM " + "oAStp " + "Not counting PIO Activity " + activity.getComponentName());
            return;
        }

        mActivityStatusMap.put(activity, ActivityStatus.STOPPED);
    }

    /**
     * Synchronized so that two threads cannot both see the flag as false and register this
     * listener twice.
     */
    synchronized public void registerActivityLifecycleCallbacks(Application application) {
        if (!mIsRegisteredForCallbacks) {
            mIsRegisteredForCallbacks = true;
            application.registerActivityLifecycleCallbacks(this);
        }
    }

    public enum AppStatus {
        OPEN, CLOSED
    }

    public enum ActivityStatus {
        CREATED, STARTED, RESUMED, STOPPED, PAUSED
    }
}
