/*
 * Implements the public measurement API on top of shared singletons: static initialization and
 * shutdown build and tear down the config, session and beacon collector under one lock, while
 * instance methods forward actions, metrics, timers and filters to them. A single-thread executor
 * created at initialization runs config refreshes off the caller's thread, and setAPIKey works
 * only while that executor exists. Custom dimensions live in a ten-slot array indexed by the
 * loaded config. Names set before any config exists wait in a deferred map until the
 * config-refreshed notification moves them into slots. Most methods that reach the shared
 * components catch and log their exceptions instead of throwing.
 */
package com.akamai.mpulse.core;

import androidx.annotation.Keep;

import com.akamai.android.annotations.PublicApi;
import com.akamai.android.sdk.AkaCommon;
import com.akamai.android.sdk.Logger;
import com.akamai.mpulse.android.intercept.MPInterceptDelegate;
import com.akamai.mpulse.core.beacons.MPApiCustomMetricBeacon;
import com.akamai.mpulse.core.beacons.MPApiCustomTimerBeacon;
import com.akamai.mpulse.core.collection.MPBeaconCollector;
import com.akamai.mpulse.core.config.MPConfig;
import com.akamai.mpulse.core.config.MPConfigDimension;
import com.akamai.mpulse.core.config.MPConfigPageParams;
import com.akamai.mpulse.core.config.MPulseSettings;
import com.akamai.mpulse.core.filter.MPFilterManager;
import com.akamai.mpulse.core.session.MPSession;

import java.net.URL;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

@Keep
@PublicApi
public class MPulseInternal extends MPulseBase implements AkaCommon.AkaCommonInitialization, MPNotificationCenter.MPNotificationCenterObserver {
    private static final String LOG_TAG = "MPulseInternal";
    public static final String MPULSE_BUILD_VERSION_NUMBER = "21.90.13";

    /**
     * Default action timeout, restored by the constructor; settings can replace it through
     * setActionTimeout.
     */
    static final long ACTION_TIMEOUT_DEFAULT = 1000; // 1 second
    static final int MAX_ACTION_RESOURCES_DEFAULT = 250;
    static final MPulseSettings.ActionCollectionBehavior ACTION_COLLECTION_BEHAVIOR_DEFAULT = MPulseSettings.ActionCollectionBehavior.TIMEOUT;
    /**
     * Class-wide lock that serializes initialization and shutdown, so the two never interleave
     * while building or tearing down the executor and the singletons.
     */
    private static final Object _initializeLockObject = new Object();

    /**
     * Single-thread executor for config refreshes. It is created on first initialization and
     * nulled on shutdown, and setAPIKey refuses to work while it is null or shut down.
     */
    private static ExecutorService _threadExecutionScheduler = null;
    /**
     * Decides whether initializeWithAPIKey takes the full setup path or only updates key, endpoint
     * and settings; cleared by shutdown.
     */
    protected static boolean _initialized = false;
    /**
     * Compared on re-initialization so that an unchanged key does not queue another config
     * refresh.
     */
    private static String _apiKey = "";
    private long _actionTimeout = ACTION_TIMEOUT_DEFAULT;
    private int _maxActionResources = MAX_ACTION_RESOURCES_DEFAULT;
    private MPulseSettings.ActionCollectionBehavior _actionCollectionBehavior = ACTION_COLLECTION_BEHAVIOR_DEFAULT;
    private String _viewGroup;
    private String _abTest;
    /**
     * Ten slots indexed by each config dimension's index; null means unset. Element writes happen
     * only under _dimensionsLockObject.
     */
    private String[] _customDimensions;
    /**
     * Dimension values set while no config was loaded, keyed by name; emptied as the
     * config-refreshed notification applies them.
     */
    private Map<String, String> _deferredCustomDimensions;
    private final Object _dimensionsLockObject;
    /**
     * Running timers keyed by the string startTimer returns; entries leave on stopTimer or
     * cancelTimer.
     */
    private Map<String, MPApiCustomTimerBeacon> _customTimerDictionary;

    static {
        // Logged once when the class loads, before any initialization call.
        Logger.i("AkaSdkLogger-mpulse", String.format(LOG_TAG + " mPulse Java API build: %s", MPULSE_BUILD_VERSION_NUMBER));
        Logger.i("AkaSdkLogger-mpulse", LOG_TAG + " mPulse initialized.");
    }

    @Keep
    @PublicApi
    static public MPulseBase initializeWithAPIKey(String apiKey, URL mpulseEndpoint) {
        // Delegates with no settings, so only the key and endpoint are applied.
        return MPulseInternal.initializeWithAPIKey(apiKey, mpulseEndpoint, null);
    }

    @Keep
    @PublicApi
    static public MPulseBase initializeWithAPIKey(String apiKey, URL mpulseEndpoint, MPulseSettings settings) {
        synchronized (_initializeLockObject) {
            if (_initialized) {
                Logger.dd("AkaSdkLogger-mpulse", LOG_TAG + " Already initialized");
                // A null or unchanged key keeps the current one and skips the refresh that
                // setAPIKey would queue.
                if (!_apiKey.equals(apiKey) && apiKey != null) {
                    Logger.dd("AkaSdkLogger-mpulse", LOG_TAG + " Updating API Key");
                    _apiKey = apiKey;
                    mPulseInstance.setAPIKey(apiKey);
                }

                try {
                    // The endpoint passed is set again on every call, even when already
                    // initialized.
                    MPConfig.sharedInstance().setMPulseServerURL(mpulseEndpoint);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Dimensions from settings go through setDimension, so they are deferred if no
                // config has loaded yet.
                updateDimensions(mPulseInstance, settings);
                mPulseInstance.updateSettings(settings);

                return mPulseInstance;
            }

            // The executor must exist before setAPIKey below, which otherwise rejects the key and
            // only logs.
            _threadExecutionScheduler = Executors.newSingleThreadScheduledExecutor();
            // Create a new mPulse instance
            MPulseBase.sharedInstance();
            // A failure here is logged and initialization is still marked complete, so a later
            // call takes the update path rather than retrying full setup.
            try {
                MPConfig.sharedInstance().setMPulseServerURL(mpulseEndpoint);
                // Initialize MPBeaconCollector
                MPBeaconCollector.sharedInstance();
                // With a null key, no key is set and the settings passed are not applied on this
                // path.
                if (apiKey != null) {
                    mPulseInstance.setAPIKey(apiKey);
                    mPulseInstance.updateSettings(settings);
                }
            } catch (Exception e) {
                Logger.e("AkaSdkLogger-mpulse", LOG_TAG + " Unable to initialize mPulse Mobile with API Key. Exception occurred.", e);
            }
            _initialized = true;
            return mPulseInstance;
        }
    }

    @Keep
    @PublicApi
    static public void shutdown() {
        try {
            // Uses the config's beacon interval plus 5 as the timeout; an interval of 60 gives 65.
            // If the config cannot be read, the exception is logged and nothing is shut down.
            shutdown((int)MPConfig.sharedInstance().getBeaconInterval() + 5);
        } catch (Exception e) {
            Logger.e("AkaSdkLogger-mpulse", LOG_TAG + " Config shutdown failed.", e);
        }
    }

    @Keep
    @PublicApi
    static public void shutdown(int timeoutInMilliSeconds) {
        Logger.dd("AkaSdkLogger-mpulse", LOG_TAG + " Shutting down");

        synchronized (MPulseInternal._initializeLockObject)
        {
                // shutdownNow drops queued config refreshes and interrupts a running one. Nulling
                // the field makes later setAPIKey calls refuse until initialization runs again.
                if (_threadExecutionScheduler != null) {
                    _threadExecutionScheduler.shutdownNow();
                    _threadExecutionScheduler = null;
                }

                if (MPNotificationCenter.defaultCenter() != null) {
                    MPNotificationCenter.defaultCenter().clearObservers();
                }

                try {
                    // Refresh is disabled first, then the config is shut down and disposed. A
                    // failure in any of these steps skips the rest of this block but not the steps
                    // after it.
                    if (MPConfig.sharedInstance() != null) {
                        MPConfig.sharedInstance().setRefreshDisabled(true);
                        MPConfig.sharedInstance().shutdown();
                        MPConfig.dispose();
                    }
                } catch (Exception e) {
                    Logger.e("AkaSdkLogger-mpulse", LOG_TAG + " Config shutdown failed.", e);
                }

                MPSession.dispose();

                // The collector gets the timeout for its own shutdown before it is disposed.
                if (MPBeaconCollector.sharedInstance() != null) {
                    MPBeaconCollector.sharedInstance().shutdown(timeoutInMilliSeconds);
                    MPBeaconCollector.dispose();
                }

                // Don't reset _apiKey so we can determine if this is a re-initialization or not

                _initialized = false;
        }
    }

    /**
     * Set the API Key.
     *
     * @param apiKey (NonRandomString) The API key.
     */
    @Override
    @Keep
    @PublicApi
    public void setAPIKey(String apiKey) {
        try {
            // Refuses while the executor is missing or shut down, that is before initialization or
            // after shutdown. The exception is caught below and only logged.
            if (_threadExecutionScheduler == null || _threadExecutionScheduler.isShutdown() ||
                _threadExecutionScheduler.isTerminated()) {
                throw new MPulseException("Cannot set API key during shutdown.");
            }

            // Initialize MPSession
            MPSession.sharedInstance();

            // The key is stored and the request URL rebuilt on the caller's thread before the
            // refresh is submitted, so the queued refresh runs after both.
            final MPConfig config = MPConfig.sharedInstance();
            config.setAPIKey(apiKey);
            config.buildConfigRequestURL();
            // The refresh runs on the single-thread executor, off the caller's thread and in
            // submission order; its failures are logged inside the task.
            _threadExecutionScheduler.submit(new Runnable() {
                @Override
                public void run() {
                    try {
                        config.refresh();
                    } catch (Exception e) {
                        Logger.e("AkaSdkLogger-mpulse", LOG_TAG + " Unable to refresh Config.", e);
                    }
                }
            });
        } catch (Exception e) {
            Logger.e("AkaSdkLogger-mpulse", LOG_TAG + " Unable to set API Key. Exception occurred.", e);
        }
    }

    /**
     * Returns the API Key.
     *
     * @return String The API Key.
     */
    @Override
    @Keep
    @PublicApi
    public String getAPIKey() {
        try {
            // Returns null if reading the config throws.
            return (MPConfig.sharedInstance().getAPIKey());
        } catch (Exception e) {
            Logger.e("AkaSdkLogger-mpulse", LOG_TAG + " Unable to get API Key. Exception occurred.", e);
        }
        return null;
    }

    /**
     * Returns the Server Beacon URL.
     *
     * @return String The Beacon URL.
     */
    @Override
    @Keep
    @PublicApi
    public URL getServerURL() {
        try {
            return (MPConfig.sharedInstance().getMPulseServerURL());
        } catch (Exception e) {
            Logger.e("AkaSdkLogger-mpulse", LOG_TAG + " Unable to get Server URL. Exception occurred.", e);
        }
        return null;
    }

    /**
     * Enable mPulse
     */
    @Override
    @Keep
    @PublicApi
    public void enable() {
        try {
            // Only the config's user-enabled beacon flag changes here; disable below clears the
            // same flag.
            MPConfig.sharedInstance().setUserEnabledBeacons(true);
        } catch (Exception e) {
            Logger.e("AkaSdkLogger-mpulse", LOG_TAG + " Unable to enable mPulse Mobile. Exception occurred.", e);
        }
    }

    /**
     * Disable mPulse
     */
    @Override
    @Keep
    @PublicApi
    public void disable() {
        try {
            MPConfig.sharedInstance().setUserEnabledBeacons(false);
        } catch (Exception e) {
            Logger.e("AkaSdkLogger-mpulse", LOG_TAG + " Unable to disable mPulse Mobile. Exception occurred.", e);
        }
    }

    @Keep
    @PublicApi
    public void disableNetworkMonitoring() {
        try {
            // Failures in these monitoring toggles are logged at debug level only.
            MPConfig.sharedInstance().disableNetworkMonitoring();
        } catch (Exception e) {
            Logger.dd("AkaSdkLogger-mpulse", LOG_TAG + " An exception occured when disabling network monitoring", e);
        }
    }

    @Keep
    @PublicApi
    public void enableNetworkMonitoring() {
        try {
            MPConfig.sharedInstance().enableNetworkMonitoring();
        } catch (Exception e) {
            Logger.dd("AkaSdkLogger-mpulse", LOG_TAG + " An exception occured when enabling network monitoring", e);
        }
    }

    @Keep
    @PublicApi
    public void enableFilteredNetworkMonitoring() {
        try {
            MPConfig.sharedInstance().enableFilteredNetworkMonitoring();
        } catch (Exception e) {
            Logger.dd("AkaSdkLogger-mpulse", LOG_TAG + " An exception occured when enabling filtered network monitoring", e);
        }
    }

    /**
     * Add a Custom Dimension.
     *
     * @param custDimName (NonRandomString) The Custom Dimension key.
     * @param value (V) The Custom Dimension value.
     */
    @Override
    @Keep
    @PublicApi
    public void setDimension(String custDimName, String value) {
        try {
            // Silently ignores the call while no shared instance exists.
            if (!this.isInstanceInitialized()) {
                return;
            }

            synchronized(_dimensionsLockObject) {
                // A null config means none has been loaded yet, so the value is parked in the
                // deferred map by name instead of in a slot.
                MPConfigPageParams config = MPConfig.sharedInstance().getConfig();
                if (config == null) {
                    // A null or empty value cancels any pending deferred value for this name.
                    if(value == null || value.length() == 0) {
                        Logger.dd("AkaSdkLogger-mpulse", LOG_TAG + " Deferred Dimension, '" + custDimName + "' reset");
                        _deferredCustomDimensions.remove(custDimName);
                    } else {
                        Logger.dd("AkaSdkLogger-mpulse", LOG_TAG + " Deferring set Dimension, '" + custDimName + "' = '" + value + "'");
                        _deferredCustomDimensions.put(custDimName, value);
                    }
                } else {
                    // The config maps the name to a slot, so a dimension at index 3 writes
                    // _customDimensions[3]. An index outside 0 to 9 throws and is logged by the
                    // outer catch.
                    MPConfigDimension dimension = config.getDimension(custDimName);
                    if (dimension != null) {
                        // Empty strings are stored as null, so they read the same as unset.
                        if (value != null && value.length() > 0) {
                            _customDimensions[dimension.getIndex()] = value;
                        } else {
                            _customDimensions[dimension.getIndex()] = null;
                        }
                    } else {
                        // Names unknown to the loaded config are dropped, not deferred.
                        Logger.e("AkaSdkLogger-mpulse", LOG_TAG + " Dimension '" + custDimName + "' not found in config, ignoring");
                    }
                }
            }
        } catch (Exception e) {
            Logger.e("AkaSdkLogger-mpulse", LOG_TAG + " Unable to set Dimension. Exception occurred.", e);
        }
    }

    /**
     * Reset Custom Dimension.
     *
     * @param custDimName (NonRandomString) The Custom Dimension key.
     */
    @Override
    @Keep
    @PublicApi
    public void resetDimension(String custDimName) {
        // Null routes through setDimension's clearing branch: it empties the slot, or drops the
        // deferred entry when no config is loaded.
        setDimension(custDimName, null);
    }

    /**
     * Reset All Custom Dimensions.
     */
    @Override
    @Keep
    @PublicApi
    public void resetAllDimensions() {
        // Unlike setDimension, this runs even when no shared instance exists.
        synchronized (_dimensionsLockObject) {
            _deferredCustomDimensions.clear();

            for (int i=0; i<_customDimensions.length; i++) {
                _customDimensions[i] = null;
            }
        }
    }

    /**
     * Listen for notifications
     */
    @Keep
    @PublicApi
    @Override
    public void onNotification(MPNotificationCenter.MPNotification notification) {
        // Reads and writes the dimension state under _dimensionsLockObject, like setDimension.
        if (notification != null && notification.getName().equals("BoomerangConfigRefreshed")) {
            synchronized (_dimensionsLockObject) {
            // Nothing to do when no dimensions are deferred.
            if (!_deferredCustomDimensions.isEmpty()) {
                try {
                    MPConfigPageParams config = MPConfig.sharedInstance().getConfig();
                    // With still no config, the deferred entries stay for the next refresh.
                    if(config == null) return;

                    // Suppose plan=gold is deferred and the config maps plan to index 2. The loop
                    // leaves _customDimensions[2] as gold and the map empty. Removing through the
                    // iterator avoids a concurrent modification error.
                    Iterator<Map.Entry<String, String>> iterator = _deferredCustomDimensions.entrySet().iterator();
                    while (iterator.hasNext()) {
                        Map.Entry<String, String> entry = iterator.next();
                        String dimensionName = entry.getKey();
                        MPConfigDimension dimension = config.getDimension(dimensionName);
                        if (dimension != null) {
                            _customDimensions[dimension.getIndex()] = entry.getValue();
                        } else {
                            // Unknown names are logged and still removed below, so they are not
                            // retried.
                            Logger.e("AkaSdkLogger-mpulse", LOG_TAG + " Dimension '" + dimensionName + "' not found in config, removing");
                        }
                        iterator.remove();
                    }

                } catch (Exception e) {
                    // An exception stops the loop, and entries not yet reached remain deferred.
                    Logger.e("AkaSdkLogger-mpulse", LOG_TAG + " Applying deferred custom dimensions failed.", e);
                }
            }
            }
        }
    }

    @Keep
    @PublicApi
    @Override
    public String[] getDimensions() {
        // Returns a copy of the array, so writes by the caller do not reach the slots.
        return _customDimensions.clone();
    }

    @Keep
    @PublicApi
    @Override
    public Map<String, String> getDeferredDimensions() {
        // A new map is returned, so callers cannot change the pending entries.
        return new HashMap<>(_deferredCustomDimensions);
    }

    //
    // MPCustomTimer methods
    //

    /**
     * Returns whether or not this instance is initialized
     */
    public boolean isInstanceInitialized() {
        // Depends only on the shared instance being non-null, not on the static _initialized flag.
        return MPulseInternal.sharedInstance() != null;
    }

    @Keep
    @PublicApi
    @Override
    public void sendMetric(String metricName, Number value) {
        this.sendMetric(metricName, value, null);
    }

    @Keep
    @PublicApi
    @Override
    public void sendMetric(String metricName, Number value, MPulseMetricTimerOptions options) {
        try {
            if(!this.isInstanceInitialized()) return;
            // The beacon is only constructed; nothing here keeps a reference to it.
            new MPApiCustomMetricBeacon(metricName, value, options);
        } catch (Exception e) {
            Logger.e("AkaSdkLogger-mpulse", LOG_TAG + " Unable to send metric. Exception occurred.", e);
        }
    }

    @Keep
    @PublicApi
    @Override
    public void sendTimer(String timerName, long value) {
        this.sendTimer(timerName, value, null);
    }

    @Keep
    @PublicApi
    @Override
    public void sendTimer(String timerName, long value, MPulseMetricTimerOptions options) {
        try {
            if(!this.isInstanceInitialized()) return;

            // Clamps before the int cast, so 3,000,000,000 becomes 2,147,483,647 instead of
            // wrapping to -1,294,967,296.
            if(value > Integer.MAX_VALUE) value = Integer.MAX_VALUE;
            new MPApiCustomTimerBeacon(timerName, (int)value, options);
        } catch (Exception e) {
            Logger.e("AkaSdkLogger-mpulse", LOG_TAG + " Unable to send Timer. Exception occurred.", e);
        }
    }

    @Keep
    @PublicApi
    @Override
    public String startTimer(String timerName) {
        return this.startTimer(timerName, null);
    }

    @Keep
    @PublicApi
    @Override
    public String startTimer(String timerName, MPulseMetricTimerOptions options) {
        try {
            // Returns an empty key when uninitialized and null after an exception; stopping or
            // cancelling either key finds no entry.
            if(!this.isInstanceInitialized()) return "";

            MPApiCustomTimerBeacon beacon = new MPApiCustomTimerBeacon(timerName, options);
            // The random suffix keeps keys distinct, so two timers named checkout can run at once,
            // each under its own checkout-<uuid> key.
            String timerKey = timerName + "-" + UUID.randomUUID();
            Logger.dd("AkaSdkLogger-mpulse", LOG_TAG + " TimerKey " + timerKey);
            _customTimerDictionary.put(timerKey, beacon);
            return timerKey;
        } catch (Exception e) {
            Logger.e("AkaSdkLogger-mpulse", LOG_TAG + " Unable to start Timer. Exception occurred.", e);
        }

        return null;
    }

    @Keep
    @PublicApi
    @Override
    public void stopTimer(String timerKey) {
        this.stopTimer(timerKey, false);
    }

    @Keep
    @PublicApi
    @Override
    public void stopTimer(String timerKey, boolean updateDimensionsFlag) {
        try {
            if(!this.isInstanceInitialized()) return;

            // Unknown, cancelled or already stopped keys are ignored.
            MPApiCustomTimerBeacon beacon = _customTimerDictionary.get(timerKey);
            if (beacon != null) {
                if(updateDimensionsFlag) {
                    Logger.dd("AkaSdkLogger-mpulse", LOG_TAG + " Updating dimensions for " + timerKey);
                    beacon.updatePageDimensions();
                }
                beacon.endTimer();
                // Removed after ending, so a second stop with the same key does nothing.
                _customTimerDictionary.remove(timerKey);
            }
        } catch (Exception e) {
            Logger.e("AkaSdkLogger-mpulse", LOG_TAG + " Unable to stop Timer. Exception occurred.", e);
        }
    }

    @Keep
    @PublicApi
    @Override
    public void cancelTimer(String timerKey) {
        try {
            if(!this.isInstanceInitialized()) return;

            // Drops the timer without calling endTimer, so its beacon is never ended through this
            // class.
            _customTimerDictionary.remove(timerKey);
        } catch (Exception e) {
            Logger.e("AkaSdkLogger-mpulse", LOG_TAG + " Unable to cancel Timer. Exception occurred.", e);
        }
    }

    //
    // MPAction methods
    //

    @Keep
    @PublicApi
    @Override
    public void startAction() {
        try {
            startAction(new MPulseSettings());
        } catch (Exception e) {
            Logger.dd("AkaSdkLogger-mpulse", LOG_TAG + " An exception occured starting action", e);
        }
    }

    @Keep
    @PublicApi
    @Override
    public void startAction(String actionName) {
        try {
            MPulseSettings settings = new MPulseSettings();
            settings.setActionName(actionName);
            startAction(settings);
        } catch (Exception e) {
            Logger.dd("AkaSdkLogger-mpulse", LOG_TAG + " An exception occurred starting an action", e);
        }
    }

    @Keep
    @PublicApi
    @Override
    public void startAction(MPulseSettings settings) {
        try {
            // All three startAction overloads end here; failures are logged at debug level.
            MPBeaconCollector.sharedInstance().startAction(settings);
        } catch (Exception e) {
            Logger.dd("AkaSdkLogger-mpulse", LOG_TAG + " An exception occurred when starting action: " + settings.getActionName(), e);
        }
    }

    @Keep
    @PublicApi
    @Override
    public void stopAction() {
        try {
            MPBeaconCollector.sharedInstance().stopAction(false);
        } catch (Exception e) {
            Logger.dd("AkaSdkLogger-mpulse", LOG_TAG + " An exception occured stopping action", e);
        }
    }

    @Override
    public void updateSettings(MPulseSettings settings) {
        // Null settings change nothing.
        if (settings == null) {return;};

        try {
            // Null or empty view group and A/B test values leave the current ones; resetViewGroup
            // or resetABTest clears them. Writes go to mPulseInstance rather than this object.
            if (settings.getViewGroup() != null && !settings.getViewGroup().equals("")) {
                mPulseInstance.setViewGroup(settings.getViewGroup());
            }

            if (settings.getABTest() != null && !settings.getABTest().equals("")) {
                mPulseInstance.setABTest(settings.getABTest());
            }

            updateDimensions(mPulseInstance, settings);

            // Update Config settings
            MPConfig config = MPConfig.sharedInstance();
            // ALL, MATCH and NONE map to the config's enable, filtered-enable and disable calls; a
            // null option leaves the monitoring mode unchanged.
            if(config != null) {
                MPConfigPageParams.NetworkRequestFilterOptions networkFilterOptions = settings.getNetworkRequestFilterOptions();
                if (networkFilterOptions != null) {
                    if (networkFilterOptions == MPConfigPageParams.NetworkRequestFilterOptions.ALL) {
                        config.enableNetworkMonitoring();
                    } else if(networkFilterOptions == MPConfigPageParams.NetworkRequestFilterOptions.MATCH) {
                        config.enableFilteredNetworkMonitoring();
                    } else if(networkFilterOptions == MPConfigPageParams.NetworkRequestFilterOptions.NONE) {
                        config.disableNetworkMonitoring();
                    }
                }

                // stripQueryString is written only when supplied and different from the config's
                // current value.
                if (settings.stripQueryString() != null && config.stripQueryString() != settings.stripQueryString()) {
                    config.setStripQueryString(settings.stripQueryString());
                }
            }

            // A supplied filter map replaces the user blacklist as a whole. Only its values are
            // added and the keys are ignored, so {a=x, b=y} leaves user filters x and y.
            if (settings.getBlacklistFilters() != null) {
                MPConfig.sharedInstance().getFilterManager().clearUserBlackListFilters();
                for (String key : settings.getBlacklistFilters().keySet()) {
                    MPConfig.sharedInstance().getFilterManager().addUserBlackListFilter(null, settings.getBlacklistFilters().get(key));
                }
            }

            // Same replacement rule for the user whitelist.
            if (settings.getWhitelistFilters() != null) {
                MPConfig.sharedInstance().getFilterManager().clearUserWhiteListFilters();
                for (String key : settings.getWhitelistFilters().keySet()) {
                    MPConfig.sharedInstance().getFilterManager().addUserWhiteListFilter(null, settings.getWhitelistFilters().get(key));
                }
            }

            // Update Internal settings
            if (settings.getActionCollectionBehavior() != null) {
                // Each action option is applied only when set; a null keeps the current value.
                mPulseInstance.setActionCollectionBehavior(settings.getActionCollectionBehavior());
            }
            if (settings.getActionTimeout() != null) {
                mPulseInstance.setActionTimeout(settings.getActionTimeout());
            }
            if (settings.getActionMaxResources() != null) {
                mPulseInstance.setActionMaxResources(settings.getActionMaxResources());
            }
        } catch (Exception e) {
            // An exception skips every later step, so settings after the failing one are not
            // applied.
            Logger.e("AkaSdkLogger-mpulse", LOG_TAG + " Unable to apply settings:", e);
        }
    }

    private static void updateDimensions(MPulseBase base, MPulseSettings settings) {
        // Each entry passes through setDimension, so it is deferred, cleared or ignored by that
        // method's rules; an empty map changes nothing.
        if (settings != null && settings.getCustomDimensions() != null && settings.getCustomDimensions().size() > 0) {
            for (Map.Entry<String, String> entry : settings.getCustomDimensions().entrySet()) {
                base.setDimension(entry.getKey(), entry.getValue());
            }
        }
    }

    @Keep
    @PublicApi
    @Override
    public void cancelAction() {
        try {
            MPBeaconCollector.sharedInstance().cancelAction();
        } catch (Exception e) {
            Logger.dd("AkaSdkLogger-mpulse", LOG_TAG + " An exception occurred when cancelling action.", e);
        }
    }

    //
    // A/B and view group methods
    //

    @Keep
    @PublicApi
    @Override
    public void setABTest(String src) {
        _abTest = src;
    }

    @Keep
    @PublicApi
    @Override
    public String getABTest() {
        return _abTest;
    }

    @Keep
    @PublicApi
    @Override
    public void resetABTest() {
        // Resetting stores an empty string, not null, matching the constructor's initial value.
        _abTest = "";
    }

    @Override
    public void setViewGroup(String viewGroup) {
        _viewGroup = viewGroup;
    }

    @Override
    public String getViewGroup() {
            return _viewGroup;
    }

    @Override
    public void resetViewGroup() {
        _viewGroup = "";
    }

    @Override
    public void setActionCollectionBehavior(MPulseSettings.ActionCollectionBehavior behavior) {
        // Stored without a null check; updateSettings only calls this with a non-null value.
        _actionCollectionBehavior = behavior;
    }

    @Keep
    @PublicApi
    @Override
    public MPulseSettings.ActionCollectionBehavior getActionCollectionBehavior() {
        return _actionCollectionBehavior;
    }

    @Override
    public void setActionTimeout(long timeoutMilliSeconds) {
        // Stored without range checks; updateSettings passes the settings value as is.
        _actionTimeout = timeoutMilliSeconds;
    }

    @Override
    public long getActionTimeout() {
        return _actionTimeout;
    }

    @Override
    public void setActionMaxResources(int numResources) {
        _maxActionResources = numResources;
    }

    @Override
    public int getActionMaxResources() {
        return _maxActionResources;
    }

    @Keep
    @PublicApi
    @Override
    public void initializationStatus(boolean success) {
        // Called back through the AkaCommon listener registered in the constructor. The intercept
        // delegate is initialized whatever the success flag says.
        MPInterceptDelegate.sharedInstance().init();
    }

    @Keep
    @PublicApi
    public void clearBlackListFilters() {
        try {
            // Clears only the user blacklist filters, as updateSettings does before adding new
            // ones.
            MPConfig.sharedInstance().getFilterManager().clearUserBlackListFilters();
        } catch (Exception e) {
            Logger.dd("AkaSdkLogger-mpulse", LOG_TAG + " An exception occured clearing blacklist filters", e);
        }
    }

    @Keep
    @PublicApi
    public void clearWhiteListFilters() {
        try {
            MPConfig.sharedInstance().getFilterManager().clearUserWhiteListFilters();
        } catch (Exception e) {
            Logger.dd("AkaSdkLogger-mpulse", LOG_TAG + " An exception occured clearing whitelist filters", e);
        }
    }

    @Keep
    @PublicApi
    public MPFilterManager getFilterManager() {
        try {
            // Returns null if the config cannot be reached.
            return MPConfig.sharedInstance().getFilterManager();
        } catch (Exception e) {
            Logger.dd("AkaSdkLogger-mpulse", LOG_TAG + " An exception occured when getting filtermanager instance", e);
        }

        return null;
    }

    public MPulseInternal() {
        // These repeat the field initializers, so every new instance starts from the defaults.
        this._actionCollectionBehavior = ACTION_COLLECTION_BEHAVIOR_DEFAULT;
        this._actionTimeout = ACTION_TIMEOUT_DEFAULT;
        this._maxActionResources = MAX_ACTION_RESOURCES_DEFAULT;


        // Ten slots limit the dimension indexes the config may use to 0 through 9.
        this._customDimensions = new String[10];
        this._deferredCustomDimensions = new HashMap<>();
        this._dimensionsLockObject = new Object();
        this._customTimerDictionary = new HashMap<>();
        this._viewGroup = "";
        this._abTest = "";

        /*
         * Add Listeners
         */
        MPNotificationCenter.defaultCenter().addObserver(this, "BoomerangConfigRefreshed");
        // Registers this object for the config-refreshed notification, which drives
        // onNotification, and as an AkaCommon listener for initializationStatus. Each new instance
        // registers again.
        AkaCommon.addListener(this);
    }
}
