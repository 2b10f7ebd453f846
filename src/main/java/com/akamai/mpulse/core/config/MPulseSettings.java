package com.akamai.mpulse.core.config;

import androidx.annotation.Keep;

import com.akamai.android.annotations.PublicApi;
import com.akamai.mpulse.core.filter.MPFilter;

import java.util.HashMap;
import java.util.Map;

/**
 * Every field starts null, so each getter returns null until its setter runs; callers must treat
 * null as "not configured" rather than as a default value.
 */
@Keep
@PublicApi
public class MPulseSettings {

    private static String LOG_TAG = "MPulseSettings";

    @Keep
    @PublicApi
    public enum ActionCollectionBehavior {
        WAIT, TIMEOUT
    }

    /**
     * Boxed types keep "unset" (null) apart from explicit values such as a timeout of 0 or
     * maxResources of 0.
     */
    private Long _actionTimeout = null;
    private ActionCollectionBehavior _actionCollectionBehavior = null;
    private MPConfigPageParams.NetworkRequestFilterOptions _filterOptions = null;
    private String _actionName = null;
    private Map<String, String> _customDimensions = null;
    private HashMap<String, MPFilter> _blacklistFilters = null;
    private HashMap<String, MPFilter> _whitelistFilters = null;
    private String _viewGroup = null;
    private String _abTest = null;
    private Integer _maxActionResources = null;
    private Boolean _stripQueryString = null;

    /**
     * Disables monitoring of all network requests.
     */
    @Keep
    @PublicApi
    public void disableNetworkMonitoring() {
        _filterOptions = MPConfigPageParams.NetworkRequestFilterOptions.NONE;
    }

    /**
     * Monitors only the network requests selected by the filters.
     */
    @Keep
    @PublicApi
    public void enableFilteredNetworkMonitoring() {
        _filterOptions = MPConfigPageParams.NetworkRequestFilterOptions.MATCH;
    }

    /**
     * Enables monitoring of all network requests.
     */
    @Keep
    @PublicApi
    public void enableNetworkMonitoring() {
        _filterOptions = MPConfigPageParams.NetworkRequestFilterOptions.ALL;
    }

    /**
     * @return the stored AB Test value
     */
    @Keep
    @PublicApi
    public String getABTest() {
        return _abTest;
    }

    /**
     * Returns the stored value for action collection behavior.
     * 
     * @return ActionCollectionBehavior either
     *         {@link ActionCollectionBehavior#TIMEOUT timeout} or
     *         {@link ActionCollectionBehavior#WAIT wait}
     */
    @Keep
    @PublicApi
    public ActionCollectionBehavior getActionCollectionBehavior() {
        return _actionCollectionBehavior;
    }

    /**
     * Returns the stored value for action max resources count.
     * 
     * @return the max size for custom resources
     */
    @Keep
    @PublicApi
    public Integer getActionMaxResources() {
        return _maxActionResources;
    }

    /**
     * Returns the stored value for action name.
     * 
     * @return the action name
     */
    @Keep
    @PublicApi
    public String getActionName() {
        return _actionName;
    }

    /**
     * @return the actionTimeout
     */
    @Keep
    @PublicApi
    public Long getActionTimeout() {
        return _actionTimeout;
    }

    /**
     * getBlacklistFilters returns the set of blacklist filters.
     * 
     * @return HashMap<String, MPFilter> a map of blacklist filters
     */
    @Keep
    @PublicApi
    public HashMap<String, MPFilter> getBlacklistFilters() {
        return _blacklistFilters;
    }

    /**
     * getCustomDimensions returns the set of custom dimensions.
     * 
     * @return Map<String, String> a map of custom dimensions
     */
    @Keep
    @PublicApi
    public Map<String, String> getCustomDimensions() {
        return _customDimensions;
    }

    /**
     * @return the network requests filter options to be used.
     */
    @Keep
    @PublicApi
    public MPConfigPageParams.NetworkRequestFilterOptions getNetworkRequestFilterOptions() {
        return _filterOptions;
    }

    /**
     * @return the view group to be captured for dimension beacon
     */
    @Keep
    @PublicApi
    public String getViewGroup() {
        return _viewGroup;
    }

    /**
     * getWhitelistFilters returns the set of whitelist filters.
     * 
     * @return HashMap<String, MPFilter> a map of whitelist filters
     */
    @Keep
    @PublicApi
    public HashMap<String, MPFilter> getWhitelistFilters() {
        return _whitelistFilters;
    }

    /**
     * Stores the provided AB Test value.
     */
    @Keep
    @PublicApi
    public void setABTest(String abTest) {
        _abTest = abTest;
    }

    /**
     * @param actionCollectionBehavior the ActionCollectionBehavior to set;
     *        null selects WAIT
     */
    @Keep
    @PublicApi
    public void setActionCollectionBehavior(ActionCollectionBehavior actionCollectionBehavior) {
        // Null is mapped to WAIT, so this setter never leaves the behavior null once called; only
        // a fresh instance reports null.
        if (actionCollectionBehavior == null) {
            _actionCollectionBehavior = ActionCollectionBehavior.WAIT;
        } else {
            _actionCollectionBehavior = actionCollectionBehavior;
        }
    }

    /**
     * Stores the max resource count.
     * 
     * @param maxResources the max size for custom resources
     */
    @Keep
    @PublicApi
    public void setActionMaxResources(int maxResources) {
        // The int is autoboxed, so after this call the getter never returns null.
        _maxActionResources = maxResources;
    }

    /**
     * Stores the provided value.
     * 
     * @param actionName the action name
     */
    @Keep
    @PublicApi
    public void setActionName(String actionName) {
        _actionName = actionName;
    }

    /**
     * Stores the provided value; a timeout of 0 selects WAIT behavior.
     * 
     * @param actionTimeout the timeout for the action
     */
    @Keep
    @PublicApi
    public void setActionTimeout(long actionTimeout) {
        // A zero timeout forces WAIT before storing, so setActionTimeout(0) also overrides an
        // earlier setTimeoutForStop(). A non-zero timeout leaves the behavior unchanged, even if
        // it is still null.
        if (actionTimeout == 0) {
            this.setActionCollectionBehavior(ActionCollectionBehavior.WAIT);
        }
        _actionTimeout = actionTimeout;

    }

    /**
     * setBlacklistFilters stores the map of blacklist filters provided.
     * 
     * @param blacklistFilters the map of user defined blacklist filters
     */
    @Keep
    @PublicApi
    public void setBlacklistFilters(HashMap<String, MPFilter> blacklistFilters) {
        // The caller's map is stored by reference; later changes the caller makes to it show up
        // through getBlacklistFilters.
        _blacklistFilters = blacklistFilters;
    }

    /**
     * Adds the provided custom dimension key value pair.
     * 
     * @param key of the custom dimension
     * @param value of the custom dimension
     */
    @Keep
    @PublicApi
    public void setCustomDimension(String key, String value) {
        // The map is created lazily, so getCustomDimensions stays null until the first dimension
        // is added. A repeated key overwrites the earlier value.
        if (_customDimensions == null) {
            _customDimensions = new HashMap<String, String>();
        }
        _customDimensions.put(key, value);
    }

    /**
     * @param options the network request filter options to be used
     */
    @Keep
    @PublicApi
    public void setNetworkRequestFilterOptions(MPConfigPageParams.NetworkRequestFilterOptions options) {
        _filterOptions = options;
    }

    /**
     * When set to true, query string params are to be stripped.
     * 
     * @param stripQueryString whether to strip query string params
     */
    public void setStripQueryString(boolean stripQueryString) {
        // Autoboxed; stripQueryString() returns null until this is called, which lets callers tell
        // "unset" apart from false.
        _stripQueryString = stripQueryString;
    }

    /**
     * Stores the configuration to use the timeout.
     */
    @Keep
    @PublicApi
    public void setTimeoutForStop() {
        _actionCollectionBehavior = ActionCollectionBehavior.TIMEOUT;
    }

    /**
     * @param viewGroup the view group to be used in the dimension beacon
     */
    @Keep
    @PublicApi
    public void setViewGroup(String viewGroup) {
        _viewGroup = viewGroup;
    }

    /**
     * Stores the configuration to wait for the action to be stopped.
     */
    @Keep
    @PublicApi
    public void setWaitForStop() {
        _actionCollectionBehavior = ActionCollectionBehavior.WAIT;
    }

    /**
     * setWhitelistFilters stores the map of whitelist filters provided.
     * 
     * @param whitelistFilters the map of user defined whitelist filters
     */
    @Keep
    @PublicApi
    public void setWhitelistFilters(HashMap<String, MPFilter> whitelistFilters) {
        // Stored by reference, like the blacklist map.
        _whitelistFilters = whitelistFilters;
    }

    /**
     * Returns whether timeout should be used.
     * 
     * @return boolean true or false
     */
    @Keep
    @PublicApi
    public boolean shouldTimeoutForStop() {
        // Both should* methods return false while the behavior is still null, so neither WAIT nor
        // TIMEOUT is implied by default.
        return (_actionCollectionBehavior == ActionCollectionBehavior.TIMEOUT);
    }

    /**
     * Returns whether the action should wait to be stopped.
     * 
     * @return boolean true or false
     */
    @Keep
    @PublicApi
    public boolean shouldWaitForStop() {
        return (_actionCollectionBehavior == ActionCollectionBehavior.WAIT);
    }

    /**
     * @return if set "true" indicates stripping of query string params needed.
     */
    public Boolean stripQueryString() {
        return _stripQueryString;
    }

    @Override
    @Keep
    @PublicApi
    public String toString() {
        String behavior = "";
        String filterOpts = "";

        // An unset behavior or filter option prints as an empty string rather than "null".
        if (_actionCollectionBehavior != null) {
            if (_actionCollectionBehavior == ActionCollectionBehavior.WAIT) {
                behavior = "waitForStop";
            } else if (_actionCollectionBehavior == ActionCollectionBehavior.TIMEOUT) {
                behavior = "timeoutForStop";
            }
        }
        if (_filterOptions != null) {
            if (_filterOptions == MPConfigPageParams.NetworkRequestFilterOptions.ALL) {
                filterOpts = "all";
            } else if (_filterOptions == MPConfigPageParams.NetworkRequestFilterOptions.MATCH) {
                filterOpts = "match";
            } else if (_filterOptions == MPConfigPageParams.NetworkRequestFilterOptions.NONE) {
                filterOpts = "none";
            }
        }
        // Timeout, MaxResources and other unset boxed fields print as "null".
        return "[" + LOG_TAG + ": Behavior=" + behavior + ", Timeout=" + _actionTimeout + ", MaxResources=" + _maxActionResources + ", ActionName="
                + _actionName + ", ViewGroup=" + _viewGroup + ", abTest" +_abTest +", CustomDimensions=" + _customDimensions + ", NetworkRequestFilter=" + filterOpts
                + ", StripQueryString=" + String.valueOf(_stripQueryString) + "]";
    }

}
