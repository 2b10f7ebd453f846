/*
 * Static entry points set up the shared session, the config and a single-threaded scheduler, and
 * they pass metrics and action start and stop on to beacons and ActionManager. initialize must run
 * first, because it creates the executor that setApiKey needs; later calls only reapply settings.
 * Each instance subscribes to config-refresh notifications in its constructor. When one arrives,
 * it moves queued custom dimension values into fixed slots at the index the page config gives, and
 * it drops names the config lacks. Most operations catch and log exceptions instead of throwing
 * them.
 */
package com.raltevo.android.vhbuildertools.mpulse;

import com.raltevo.android.vhbuildertools.actions.ActionManager;
import com.raltevo.android.vhbuildertools.beacon.CustomMetricBeacon;
import com.raltevo.android.vhbuildertools.mpconfig.PageConfig;
import com.raltevo.android.vhbuildertools.mpconfig.PageDimension;
import com.raltevo.android.vhbuildertools.mpconfig.PulseConfig;
import com.raltevo.android.vhbuildertools.mpconfig.PulseSettings;
import com.raltevo.android.vhbuildertools.runtime.PulseRuntime;
import com.dalnonex.mpulse.core.MPulseException;

import java.net.URL;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public class MPulse extends MPulseState implements Observer {
    
    public static final PulseSettings.StopBehavior defaultTimeout = PulseSettings.StopBehavior.TIMEOUT;
    /**
     * Serializes initialize, so concurrent first calls create only one executor.
     */
    public static final Object initLock = new Object();
    public static ScheduledExecutorService executor;
    /**
     * Becomes true even when setup threw, so a failed first initialize is never retried.
     */
    public static boolean initialized;

    public long refreshIntervalMs;
    public int sampleRate;
    public PulseSettings.StopBehavior timeoutPolicy;
    public Object context;
    /**
     * Ten slots indexed by PageDimension.index. An index outside 0–9 throws inside onNotification;
     * that exception is logged, and the entries not yet reached stay queued.
     */
    public final String[] dimensionValues;
    /**
     * Dimension name to value, held until a config refresh can resolve the name to a slot.
     */
    public final HashMap pendingDimensions;
    public final HashMap dimensionSlots;
    public String apiKey;
    public final String sdkName;

    public MPulse() {
        this.sampleRate = 250;
        this.timeoutPolicy = MPulse.defaultTimeout;
        this.dimensionValues = new String[10];
        this.pendingDimensions = new HashMap();
        this.dimensionSlots = new HashMap();
        this.apiKey = "";
        this.sdkName = "";
        this.timeoutPolicy = MPulse.defaultTimeout;
        this.refreshIntervalMs = 1000L;
        this.sampleRate = 250;
        // Every constructed instance stays referenced by the shared NotificationCenter and
        // receives each refresh post.
        NotificationCenter.instance.addObserver(this, "BoomerangConfigRefreshed");
    }

    public static void initialize(String _apiKey, URL beaconUrl, PulseSettings settings) {
        synchronized (MPulse.initLock) {
            if (!MPulse.initialized) {
                // The executor is created before the try, so it exists even if the rest of the
                // setup fails.
                MPulse.executor = Executors.newSingleThreadScheduledExecutor();
                try {
                    PulseConfig.getInstance().beaconUrl = beaconUrl;
                    ActionManager.getInstance();

                    // This is the session's setApiKey, not the instance method below.
                    MPulse.session.setApiKey(_apiKey);

                    MPulse.applySettings(settings);
                }
                catch (Exception _e) {
                    MPulseLog.logWarningWithException("MPulseInternal", "Unable to initialize mPulse Mobile with API Key. Exception occurred.", _e);
                }

                MPulse.initialized = true;
            }
            else {
                MPulseLog.logDebug("MPulseInternal", "Already initialized");

                MPulse.applySettings(settings);
            }
        }
    }

    /**
     * Does nothing until a session exists; constructing the beacon is the only step, and the
     * object is not kept.
     */
    public static void sendMetric(String _metricName, Number _data) {
        try {
            if (MPulseState.session != null) {
                new CustomMetricBeacon(_metricName, _data, null);
            }
        }
        catch (Exception _e) {
            MPulseLog.logWarningWithException("MPulseInternal", "Unable to send metric. Exception occurred.", _e);
        }
    }

    public static void startAction() {
        try {
            PulseSettings settings = new PulseSettings();
            try {
                ActionManager s = ActionManager.getInstance();

                s.startAction(settings);
            }
            catch (Exception e_4) {
                // Formatting a null argument with %s produces text ending in "starting action:
                // null".
                MPulseLog.logDebugWithException("MPulseInternal", String.format("An exception occurred when starting action: %s", new Object[]{((String)null)}), e_4);
            }
        }
        catch (Exception e) {
            MPulseLog.logDebugWithException("MPulseInternal", "An exception occured starting action", e);
        }
    }

    public static void stopAction() {
        try {
            ActionManager s = ActionManager.getInstance();

            s.stopAction(false);
        }
        catch (Exception e) {
            MPulseLog.logDebugWithException("MPulseInternal", "An exception occured stopping action", e);
        }
    }

    /**
     * A null behavior or timeout leaves the session's current value in place. A null session
     * causes an exception that is caught and logged.
     */
    public static void applySettings(PulseSettings settings) {
        try {
            PulseConfig.getInstance();

            if (settings.behavior != null) {
                MPulseState.session.stopBehavior = settings.behavior;
            }

            if (settings.timeout != null) {
                MPulseState.session.actionTimeout = settings.timeout;
            }
        }
        catch (Exception _e) {
            MPulseLog.logWarningWithException("MPulseInternal", "Unable to apply settings:", _e);
        }
    }

    @Override
    public void onNotification(NotificationCenter.Notification notif) {
        // Other notification names, and refreshes with nothing queued, are ignored.
        if (notif.name.equals("BoomerangConfigRefreshed") && !this.pendingDimensions.isEmpty()) {
            try {
                PulseConfig config = PulseConfig.getInstance();
                PageConfig page_config = config.pageConfig;
                // Without a page config the queue is kept intact for the next refresh.
                if (page_config != null) {
                    Iterator iter = this.pendingDimensions.entrySet().iterator();
                    while (iter.hasNext()) {
                        Map.Entry current = (Map.Entry) iter.next();
                        String currentName = (String) current.getKey();
                        PageDimension currentDim = page_config.getDimension(currentName);
                        if (currentDim != null) {
                            String currentVal = (String) current.getValue();
                            this.dimensionValues[currentDim.index] = currentVal;
                        }
                        else {
                            MPulseLog.logWarning("MPulseInternal", "Dimension '" + currentName + "' not found in config, removing");
                        }

                        // Removed whether or not it was applied, so an unknown name is not retried
                        // on later refreshes.
                        iter.remove();
                    }
                }
            }
            catch (Exception _e) {
                MPulseLog.logWarningWithException("MPulseInternal", "Applying deferred custom dimensions failed.", _e);
            }
        }
    }

    /**
     * Needs a live executor from initialize; otherwise it throws internally and only logs. It
     * stores the key, updates the config on the caller's thread, then queues the refresh to run
     * later on the executor thread.
     */
    public final void setApiKey(String _apiKey) {
        try {
            if (MPulse.executor == null || MPulse.executor.isShutdown() || MPulse.executor.isTerminated()) {
                throw new MPulseException("Cannot set API key during shutdown.");
            }

            PulseRuntime.prepare();

            PulseConfig config = PulseConfig.getInstance();
            config.apiKey = _apiKey;
            config.update();
            MPulse.executor.submit(new ConfigRefreshTask(this, config));
        }
        catch (Exception _e) {
            MPulseLog.logWarningWithException("MPulseInternal", "Unable to set API Key. Exception occurred.", _e);
        }
    }

    static {
        MPulse.executor = null;
        MPulse.initialized = false;

        MPulseLog.logInfo("MPulseInternal", "mPulse Java API build: " + "2.6.3");
        MPulseLog.logInfo("MPulseInternal", "mPulse initialized.");
    }
}
