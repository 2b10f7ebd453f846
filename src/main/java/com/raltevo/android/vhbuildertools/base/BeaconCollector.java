package com.raltevo.android.vhbuildertools.base;

import api.payload.Request;
import com.raltevo.android.vhbuildertools.beacon.ActionBeacon;
import com.raltevo.android.vhbuildertools.beacon.Beacon;
import com.raltevo.android.vhbuildertools.beacon.CustomMetricBeacon;
import com.raltevo.android.vhbuildertools.beacon.CustomTimerBeacon;
import com.raltevo.android.vhbuildertools.dispatch.BeaconDispatchTask;
import com.raltevo.android.vhbuildertools.events.EventListener;
import com.raltevo.android.vhbuildertools.filters.FilterManager;
import com.raltevo.android.vhbuildertools.mpconfig.ConfigManager;
import com.raltevo.android.vhbuildertools.mpconfig.PageConfig;
import com.raltevo.android.vhbuildertools.mpconfig.PulseSettings;
import com.raltevo.android.vhbuildertools.mpulse.DimensionConfig;
import com.raltevo.android.vhbuildertools.mpulse.MPulseLog;
import com.raltevo.android.vhbuildertools.mpulse.NotificationCenter;
import com.raltevo.android.vhbuildertools.mpulse.Observer;
import com.raltevo.android.vhbuildertools.obfuscation.QueryStringRedactor;
import com.raltevo.android.vhbuildertools.types.BeaconType;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * The class that collects {@link Beacon Beacons} and attaches them to the
 * currently active Action.
 * <p>
 * Beacons deferred because of a lack of configuration are re-scheduled
 * for sending when the configuration has been refreshed.
 */
public class BeaconCollector implements Observer {

    /**
     * Created lazily inside getInstance while holding lock; volatile so every thread sees the
     * fully built instance.
     */
    public static volatile BeaconCollector instance;

    public final static Object lock = new Object();
    /**
     * Held only while pendingBeacons is checked and swapped for a new list in onNotification.
     */
    public final static Object pendingLock = new Object();

    // Currently active Action
    public ActionBeacon currentAction;
    /**
     * Each startActionTimeout call replaces it with a new Timer holding one ActionTimeoutTask;
     * startAction cancels and clears it before switching Actions.
     */
    public Timer actionTimer;
    /**
     * Raw set; notifyListeners casts each element to EventListener and iterates while synchronized
     * on the set itself.
     */
    public final HashSet listeners = new HashSet();
    public final ConcurrentHashMap<String, QueryStringRedactor> obfuscators;
    public ArrayList<Beacon> queuedBeacons;
    public ArrayList<Beacon> pendingBeacons;
    /**
     * Values are cast to Beacon in stopAction. Whether this map is empty decides if startAction
     * starts a timeout and if stopAction returns early.
     */
    public final ConcurrentHashMap unfinishedBeacons;
    /**
     * With a single worker thread, beacon tasks run one at a time, and tasks due at the same time
     * run in the order they were submitted.
     */
    public final ScheduledExecutorService executor;

    /**
     * Inner class whose instances are only created by startActionTimeout and run on actionTimer's
     * thread.
     */
    public class ActionTimeoutTask extends TimerTask
    {
        private ActionTimeoutTask()
        {
        }

        @Override
        public final void run()
        {
            // Reads the Action current when the timer fires, not the one current when it was
            // scheduled; startAction cancels the old timer, so a stale task does not stop a newer
            // Action.
            ActionBeacon currentAction = BeaconCollector.getInstance().currentAction;
            // Only Actions whose stopBehavior is TIMEOUT are stopped here; for any other behavior,
            // firing the timer does nothing.
            if (currentAction != null && currentAction.settings.stopBehavior == PulseSettings.StopBehavior.TIMEOUT)
            {
                MPulseLog.logDebug("ActionTimeoutTask", "Action timeout reached! Notifying MPBeaconCollector to stop the action.");

                // Passes true as stallForTimeout, unlike the false passed when startAction ends an
                // Action early.
                BeaconCollector.getInstance().stopAction(true);
            }
        }
    }

    /**
     * Instantiates a new instance.
     */
    private BeaconCollector() {

        super();

        new ConcurrentHashMap();
        obfuscators = new ConcurrentHashMap<String, QueryStringRedactor>();
        queuedBeacons = new ArrayList<Beacon>();
        pendingBeacons = new ArrayList<Beacon>();
        unfinishedBeacons = new ConcurrentHashMap();
        new ConcurrentHashMap();

        // The executor is created before any task is scheduled, and scheduleBeacon checks its
        // shutdown state before using it.
        executor = Executors.newSingleThreadScheduledExecutor();
        // BatchSendTask is submitted once, five seconds after construction.
        executor.schedule(new BatchSendTask(this), 5, TimeUnit.SECONDS);

        // Add this class as the listener for 'BoomerangConfig refreshed' messages
        NotificationCenter.instance.addObserver(this, "BoomerangConfigRefreshed");
    }

    /**
     * Returns a singleton instance of this class.
     */
    public static BeaconCollector getInstance() {
        // Every call takes the lock, which makes the null check and creation atomic, so only one
        // instance is ever built.
        synchronized (lock) {
            if (instance == null) {
                instance = new BeaconCollector();
            }
            return instance;
        }
    }

    /**
     * Called when we are notified that the {@link ConfigManager} has refreshed.
     */
    @Override
    public final void onNotification(NotificationCenter.Notification notification) {
        // Notifications with any other name are ignored.
        if (notification.name.equals("BoomerangConfigRefreshed")) {
            ArrayList<Beacon> oldQueue = null;

            // The list is swapped under pendingLock so beacons deferred while rescheduling runs go
            // into the new list instead of the one being drained.
            synchronized (pendingLock) {
                if (pendingBeacons.isEmpty())
                    return;

                oldQueue = pendingBeacons;
                pendingBeacons = new ArrayList<Beacon>();
            }

            // Each old beacon gets enabled set to false, goes back through scheduleBeacon with a
            // null dimension, and is removed from the old list.
            for (Iterator<Beacon> queueIterator = oldQueue.iterator(); queueIterator.hasNext(); ) {
                Beacon beacon = queueIterator.next();
                beacon.enabled = false;
                MPulseLog.logDebug("MPBeaconCollector", "Re-adding beacon " + beacon.getClass().getName());
                scheduleBeacon(beacon, null);
                queueIterator.remove();
            }
        }
    }

    /**
     * Performs a check to see if the beacon can be sent to the mPulse server
     *
     * @param beacon Reference to beacon to be tested
     * @return true if the beacon can be sent to the mPulse Server at this time, otherwise false
     */
    public static boolean isBeaconValid(Beacon beacon) {
        // Any exception from the config lookups or from validate is logged and ends in false.
        try {
            ConfigManager configManager = ConfigManager.getInstance();
            MPulseLog.logDebug("MPBeaconCollector", "Checking if beacon needs to be deferred. " + "(" + beacon + ")");
            // Check if a config is available
            if (configManager != null) {
                // Check if pageParams are available
                if (configManager.pageConfig != null) {
                    // Check if beacons are enabled
                    if (!(configManager.configLoaded) ? false :
                            configManager.beaconsEnabled) {
                        // Check if mpulse.filterManager exists
                        if (configManager.filterManager != null) {
                            // validate is reached only after config, pageConfig, beaconsEnabled
                            // and filterManager all pass; any failed check logs its reason and
                            // falls through.
                            if (beacon.validate()) {
                                MPulseLog.logDebug("MPBeaconCollector", "Beacon validated successfully.");
                                return true;
                            } else {
                                MPulseLog.logDebug("MPBeaconCollector", "Beacon failed to validate.");
                            }
                        } else {
                            MPulseLog.logDebug("MPBeaconCollector", "MPulse FilterManager was not initialized.");
                        }
                    } else {
                        MPulseLog.logDebug("MPBeaconCollector", "Beacon are not enabled in the configuration.");
                    }
                } else {
                    MPulseLog.logDebug("MPBeaconCollector", "mPulse config has no page params.");
                }
            } else {
                MPulseLog.logDebug("MPBeaconCollector", "mPulse configuration was not available.");
            }
        } catch (Exception e) {
            MPulseLog.logError("MPBeaconCollector", "Failed to verify if the beacon should be sent.");
        }
        // Reached by every failed check and by any exception.
        MPulseLog.logDebug("MPBeaconCollector", "Beacon can not be sent to the server at this time.");
        return false;
    }

    /**
     * Check to see if the beacon passes Client Side Filtering.
     *
     * @param beacon The beacon to be tested.
     * @return true if the filters allow the beacon to be sent, otherwise false
     */
    public static boolean passesFilters(Beacon beacon) {
        // Assumes the config, its pageConfig and its filterManager are non-null, the state
        // isBeaconValid checks; otherwise the field reads below throw NullPointerException.
        ConfigManager configManager = ConfigManager.getInstance();

        PageConfig.XhrMode mode = configManager.pageConfig.xhrMode;
        FilterManager filterManager = configManager.filterManager;

        MPulseLog.logDebug("MPBeaconCollector", "Checking beacon against filters in: " + configManager.filterManager);

        //
        // Test for the various combinations of XHR mode and filters to see if the beacon should be sent
        //

        // First check for exclusive cases. (i.e., If there are no filters defined for the given XHR mode, then we can immediately return 'true')
        if (mode == PageConfig.XhrMode.MATCH && (!filterManager.pageWhitelist.isEmpty() || !filterManager.userWhitelist.isEmpty())) {
            MPulseLog.logDebug("MPFilterManager", "Matching against Whitelist PageParams Filters...");
            if (filterManager.matches(beacon, filterManager.pageWhitelist, true)) {
                return true;
            } else {
                MPulseLog.logDebug("MPFilterManager", "Matching against User Whitelist Filters...");
                return !filterManager.userWhitelist.isEmpty() && filterManager.matches(beacon, filterManager.userWhitelist, true);
            }
        } else if (mode == PageConfig.XhrMode.ALL && (!filterManager.pageBlacklist.isEmpty() || !filterManager.userBlacklist.isEmpty() || !filterManager.ignoredFilters.isEmpty())) {
            filterManager.matches(beacon, filterManager.ignoredFilters, false);
            MPulseLog.logDebug("MPFilterManager", "Matching against Blacklist PageParams Filters...");
            if (!filterManager.matches(beacon, filterManager.pageBlacklist, true)) {
                if (filterManager.userBlacklist.isEmpty()) {
                    return true;
                }
                MPulseLog.logDebug("MPFilterManager", "Matching against User Blacklist Filters...");
                return !filterManager.matches(beacon, filterManager.userBlacklist, true);
            } else {
                return false;
            }
        } else if (mode == PageConfig.XhrMode.NONE && (!filterManager.pageBlacklist.isEmpty() || !filterManager.userBlacklist.isEmpty())) {
            MPulseLog.logDebug("MPFilterManager", "Matching against Blacklist PageParams Filters...");
            if (!filterManager.matches(beacon, filterManager.pageBlacklist, true)) {
                if (filterManager.userBlacklist.isEmpty()) {
                    return true;
                }
                MPulseLog.logDebug("MPFilterManager", "Matching against User Blacklist Filters...");
                return !filterManager.matches(beacon, filterManager.userBlacklist, true);
            } else {
                return false;
            }
        } else {
            // Otherwise it appears that there are no filters for the configured mode so we can immediately return true.
            return true;
        }
    }

    /**
     * Add the beacon to the queue to be processed and sent by the internal
     * scheduler
     */
    public final void scheduleBeacon(Beacon beacon, DimensionConfig dimension) {
        // Once the executor is shut down or terminated, the beacon is dropped without any log. A
        // delay of 0 runs it as soon as the worker thread is free.
        if (!executor.isShutdown() && !executor.isTerminated()) {
            executor.schedule(new BeaconProcessTask(this, beacon, dimension), 0, TimeUnit.SECONDS);
        }
    }

    public final void setObfuscator(QueryStringRedactor redactor) {
        synchronized (lock) {
            obfuscators.put("MPBeaconObfuscator", redactor);
        }
    }

    /**
     * Returns true when the caller should still send the beacon directly, and false when the
     * Action keeps it. Network requests are copied into the Action and still return true.
     */
    public final boolean addBeaconToAction(Beacon beacon, DimensionConfig dimension) {
        // Default settings
        if (dimension == null) {
            // Missing defaults are written into the caller's DimensionConfig object itself, not
            // into a copy.
            dimension = new DimensionConfig();
        }
        if (dimension.mode == null) {
            dimension.mode = DimensionConfig.BeaconMode.INCLUDE_ON_ACTION_BEACON;
        }
        if (dimension.policy == null) {
            dimension.policy = DimensionConfig.MergePolicy.SEND_DIRECT_BEACON;
        }

        synchronized (lock) {
            ActionBeacon currentAction = this.currentAction;
            // Without an Action, every beacon is sent directly.
            if (currentAction == null) {
                return true;
            }
            else if (beacon.getType() == BeaconType.API_NETWORK_REQUEST) {
                MPulseLog.logDebug("MPBeaconCollector", "Adding beacon to Action Collection: " + beacon.toString());
                // Add Beacon to Action
                Request apiRequest = new Request();
                beacon.writeTo(apiRequest);
                currentAction.addRequest(apiRequest);
            } else if (beacon.getType() == BeaconType.API_CUSTOM_METRIC) {
                // Metrics configured for direct sending are not attached to the Action.
                if (dimension.mode == DimensionConfig.BeaconMode.SEND_DIRECT_BEACON) {
                    return true;
                }
                CustomMetricBeacon metricBeacon = (CustomMetricBeacon) beacon;
                // Metrics are matched to the Action's existing ones by name only.
                CustomMetricBeacon actionMetric = (CustomMetricBeacon) currentAction.customMetrics.get(metricBeacon.name);
                if (actionMetric != null) {
                    // A metric of this name is already on the Action; apply the merge policy
                    MPulseLog.logDebug("MPBeaconCollector", "Duplicate Custom Metric '" + metricBeacon.name + "' for this Action:" + dimension.policy);
                    // SUM folds the new value into the stored metric, so 3 plus 4 leaves 7 on the
                    // Action. SEND_DIRECT_BEACON sends the duplicate on its own, and IGNORE drops
                    // it. Any other policy leaves the switch and replaces the stored metric.
                    switch (dimension.policy) {
                        case SUM:
                            actionMetric.value += metricBeacon.value;
                            return false;
                        case SEND_DIRECT_BEACON:
                            return true;
                        case IGNORE:
                            return false;
                    }
                }
                // Reached for a new name, or for a duplicate whose policy the switch does not
                // handle.
                currentAction.customMetrics.put(metricBeacon.name, metricBeacon);
                // The metric is kept on the Action instead of being sent directly.
                return false;
            } else if (beacon.getType() == BeaconType.API_CUSTOM_TIMER) {
                // Timers configured for direct sending are not attached to the Action.
                if (dimension.mode == DimensionConfig.BeaconMode.SEND_DIRECT_BEACON) {
                    return true;
                }
                // Check for and apply beacon nesting policies as necessary
                CustomTimerBeacon timerBeacon = (CustomTimerBeacon) beacon;
                CustomTimerBeacon actionTimer = (CustomTimerBeacon) currentAction.customTimers.get(timerBeacon.name);
                if (actionTimer != null) {
                    // A timer of this name is already on the Action; apply the merge policy
                    MPulseLog.logDebug("MPBeaconCollector", "Duplicate Custom Timer '" + timerBeacon.name + "' for this Action:" + dimension.policy);
                    // Same rules as for metrics, but summing durations: a stored 120 plus a new 80
                    // leaves 200.
                    switch (dimension.policy) {
                        case SUM:
                            actionTimer.duration += timerBeacon.duration;
                            return false;
                        case SEND_DIRECT_BEACON:
                            return true;
                        case IGNORE:
                            return false;
                    }
                }
                currentAction.customTimers.put(timerBeacon.name, timerBeacon);
                // The timer is kept on the Action instead of being sent directly.
                return false;
            }
            // Reached by network requests and by every other beacon type, all of which are also
            // sent directly.
            return true;
        }
    }

    /**
     * Distributes a beacon to listeners
     *
     * @param beacon The beacon to distribute
     */
    public final void notifyListeners(Beacon beacon) {
        new BeaconDispatchTask(this, beacon);

        // Iterating while holding the set's monitor means code that changes the set must hold the
        // same monitor, or the iteration can throw ConcurrentModificationException.
        synchronized (this.listeners) {
            MPulseLog.logDebug("MPBeaconCollector", "Beacon has been added, distributing to " + this.listeners.size() + " listener(s)... " + beacon);

            Iterator listenerIterator = this.listeners.iterator();
            while (listenerIterator.hasNext()) {
                Object listener = listenerIterator.next();
                // A throwing or null listener is logged, and the rest still hear the beacon.
                try {
                    ((EventListener) listener).onEvent(beacon);
                } catch (Exception e) {
                    MPulseLog.logErrorWithException("MPBeaconCollector", "Beacon listener caused an exception", e);
                }
            }
        }
    }

    /**
     * Returns the timeout as an int for Timer.schedule, which reads it as milliseconds. Without an
     * Action or its settings, a default PulseSettings is used.
     */
    public final int getActionTimeout() {
        int actionTimeout = 0;
        synchronized (lock) {
            try {
                PulseSettings localPulseSettings = new PulseSettings();
                ActionBeacon currentAction = this.currentAction;
                if (currentAction != null && currentAction.settings != null) {
                    localPulseSettings = currentAction.settings;
                }
                // A null timeout becomes 0. A stored 30000L gives 30000, and intValue keeps only
                // the low 32 bits of values past the int range.
                Long localObject = (localPulseSettings.timeout != null && localPulseSettings.timeout != 0L) ? localPulseSettings.timeout : 0L;
                actionTimeout = localObject.intValue();
            }
            catch (Exception localException)
            {
                // Any failure while reading the settings gives a timeout of 0.
                MPulseLog.logDebugWithException("MPBeaconCollector", "An error occurred when getting action timeout.", localException);
                actionTimeout = 0;
            }
        }
        return actionTimeout;
    }
    /**
     * Hands back the live map, not a copy, so the lock covers only the read of the reference.
     */
    public final ConcurrentHashMap getUnfinishedBeacons()
    {
        synchronized (lock) {
            return this.unfinishedBeacons;
        }
    }

    /**
     * Internal method that runs any configured obfuscators against a beacon.
     *
     * @param beacon the beacon to process
     */
    public final void runObfuscators(Beacon beacon) {
        synchronized (lock) {
            boolean running = false;
            synchronized (lock) {
                if (obfuscators.size() > 0) {
                    running = true;
                }
            }
            if (running) {
                Iterator iterator = obfuscators.entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry<String, QueryStringRedactor> pairs =
                            (Map.Entry<String, QueryStringRedactor>) iterator.next();
                    // Each stored value is cast to EventListener, so a redactor that does not
                    // implement it throws ClassCastException here.
                    EventListener obfuscator = (EventListener) pairs.getValue();
                    if (obfuscator.shouldConsume(beacon.getType())) {
                        MPulseLog.logDebug("MPBeaconCollector", "Running beacon obfuscator: " + "MPBeaconObfuscator" + " on beacon: " + beacon.toString());
                        obfuscator.onEvent(beacon);
                    }
                }
            }
        }
    }

    public final void startAction(PulseSettings pulseSettings) {
        synchronized (lock) {
            try {
                ActionBeacon currentAction = this.currentAction;
                // An unfinished previous Action is marked interrupted and stopped without
                // stalling. If stopAction returns early because beacons are unfinished, the old
                // Action is still replaced below.
                if (currentAction != null && !currentAction.finished) {
                    MPulseLog.logDebug("MPBeaconCollector", "startAction while Action still in progress! Ending previous action. " + this.currentAction.toString());
                    this.currentAction.interrupted = true;
                    stopAction(false);
                }

                // Create reference to new Action and set it to the current Action
                ActionBeacon newAction = new ActionBeacon(pulseSettings);

                // Calls the ConfigManager method for the page's XHR mode at each Action start; a
                // null pageConfig or mode skips this step.
                PageConfig pageConfig = ConfigManager.getInstance().pageConfig;
                if (pageConfig != null && pageConfig.xhrMode != null) {
                    switch (pageConfig.xhrMode) {
                        case ALL:
                            ConfigManager.getInstance().applyAllXhrMode();
                            break;
                        case MATCH:
                            ConfigManager.getInstance().applyMatchXhrMode();
                            break;
                        case NONE:
                            ConfigManager.getInstance().applyNoXhrMode();
                            break;
                        default:
                            break;
                    }
                }

                // Cancelling here keeps the old Action's timeout from firing after the switch.
                if (this.actionTimer != null) {
                    this.actionTimer.cancel();
                    this.actionTimer = null;
                }

                this.currentAction = newAction;

                // If no unfinished beacons, we should start an action timeout.
                if (this.getUnfinishedBeacons() != null && this.getUnfinishedBeacons().isEmpty()) {
                    startActionTimeout();
                }

                MPulseLog.logDebug("MPBeaconCollector", "Starting new Action:" + newAction);

                return;
            } catch (Exception e) {
                // An exception is logged and swallowed, so currentAction may or may not have been
                // replaced by then.
                MPulseLog.logErrorWithException("MPBeaconCollector", "Failed to start Action Beacon.", e);
            }
        }
    }

    public final void startActionTimeout() {
        synchronized (lock) {
            try {
                // Without an Action, no timer is started and any existing timer is left as it is.
                if (this.currentAction != null) {
                    if (this.actionTimer != null) {
                        this.actionTimer.cancel();

                        MPulseLog.logDebug("MPBeaconCollector", "Re-starting Action Timeout of: " + String.valueOf(getActionTimeout()) + " for action beacon: " + this.currentAction.toString());
                    } else {
                        MPulseLog.logDebug("MPBeaconCollector", "Starting Action Timeout of: " + String.valueOf(getActionTimeout()) + " for action beacon: " + this.currentAction.toString());
                    }

                    // Each restart creates a new Timer, and so a new timer thread, after
                    // cancelling the old one.
                    this.actionTimer = new Timer();
                    ActionTimeoutTask stopActionTask = new ActionTimeoutTask();
                    // getActionTimeout takes lock again, which is allowed because the monitor is
                    // reentrant. A timeout of 0 makes the task run at once.
                    this.actionTimer.schedule(stopActionTask, getActionTimeout());
                }
            }
            catch (Exception localException)
            {
                MPulseLog.logErrorWithException("MPBeaconCollector", "An exception occured resetting action timeout timer", localException);
            }
        }
    }

    /**
     * Attempts to stop any active Action.
     */
    public final void stopAction(boolean stallForTimeout) {
        // The stop time is taken before waiting for the lock, so time spent waiting is not counted
        // in the Action.
        Date localDate = new Date();
        synchronized (lock) {
            try {
                if (this.currentAction != null) {
                    MPulseLog.logDebug("MPBeaconCollector", "Stop called on active action: " + this.currentAction.toString());

                    // WAIT copies every unfinished network-request beacon into the Action as an
                    // unfinished request and then stops it. Other behaviors only stop when nothing
                    // is unfinished.
                    boolean waitForUnfinishedRequests =
                            (this.currentAction.settings.stopBehavior ==
                                    PulseSettings.StopBehavior.WAIT);
                    if (waitForUnfinishedRequests) {
                        ConcurrentHashMap networkRequests = getUnfinishedBeacons();
                        if (networkRequests != null) {
                            Iterator iterator = networkRequests.entrySet().iterator();
                            while (iterator.hasNext()) {
                                Map.Entry pairs = (Map.Entry) iterator.next();
                                Beacon networkBeacon = (Beacon) pairs.getValue();
                                if (networkBeacon.getType() == BeaconType.API_NETWORK_REQUEST) {
                                    // Add Beacon to Action
                                    Request apiRequest = new Request();
                                    networkBeacon.writeTo(apiRequest);
                                    this.currentAction.addUnfinishedRequest(apiRequest);
                                }
                            }
                        }
                    } else if (!getUnfinishedBeacons().isEmpty() && !waitForUnfinishedRequests) {
                        // The method returns without stopping or clearing the Action;
                        // ActionTimeoutTask or a later startAction stops it instead.
                        MPulseLog.logDebug("MPBeaconCollector", "StopAction() called for TIMEOUT based action");
                        MPulseLog.logDebug("MPBeaconCollector", "There are still: " + String.valueOf(getUnfinishedBeacons().size()) + " unfinished beacon! Waiting for them to finish.");
                        return;
                    }
                    // The Action is stopped with the saved time and then queued like any other
                    // beacon through the executor.
                    this.currentAction.stop(stallForTimeout, localDate);

                    scheduleBeacon(this.currentAction, null);

                    synchronized (lock) {
                        // After this, addBeaconToAction returns true for every beacon until
                        // startAction sets a new Action.
                        this.currentAction = null;
                    }
                }
            }
            catch (Exception localException)
            {
                MPulseLog.logErrorWithException("MPBeaconCollector", "An error occured stopping action.", localException);
            }
        }
    }
}
