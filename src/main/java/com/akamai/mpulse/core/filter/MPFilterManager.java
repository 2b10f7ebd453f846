/*
 * Holds five ordered lists of named filters (page-params blacklist and whitelist, user blacklist
 * and whitelist, and view-group names) and tests beacons against them. The add methods route
 * through addFilter, which either replaces an entry with the same name or appends a new one. Each
 * match method delegates to matchFilter, which walks one list in order, stops at the first match,
 * notifies the registered listeners and may copy a view group onto the beacon. Matching also reads
 * the global MPConfig to decide whether view groups apply to results that did not match.
 */
package com.akamai.mpulse.core.filter;

import androidx.annotation.Keep;

import com.akamai.android.annotations.PublicApi;
import com.akamai.android.sdk.Logger;
import com.akamai.mpulse.core.beacons.MPBeacon;
import com.akamai.mpulse.core.config.MPConfig;
import com.akamai.mpulse.core.config.MPConfigPageParams;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * MPFilterManager keeps track of filters and matches beacons against them.
 */
@Keep
@PublicApi
public class MPFilterManager {

    private static final String LOG_TAG = "MPFilterManager";
    /**
     * Page-params blacklist; only addBlackListFilter with replace false adds here, and it appends
     * without checking names.
     */
    protected List<MPulseFilterInstance> _blackListFilters;
    protected List<MPulseFilterInstance> _whiteListFilters;
    /**
     * User blacklist; every add path into it uses name replacement, so a name that is added again
     * overwrites the earlier entry instead of growing the list.
     */
    protected List<MPulseFilterInstance> _userBlackListFilters;
    protected List<MPulseFilterInstance> _userWhiteListFilters;
    /**
     * Tested only by matchViewGroupNameFilter, which does not notify listeners.
     */
    protected List<MPulseFilterInstance> _viewGroupNameFilters;

    // Support a list of listeners (.onMatched) that will be fired on matches
    private List<MPFilterEventListener> _listeners;

    public void consumePageParams(MPConfigPageParams pageParams) {
    }

    @Keep
    @PublicApi
    public MPFilterManager() {
        // Every list starts empty rather than null, so the has* checks and matchFilter can call
        // isEmpty without null guards.
        _blackListFilters = new ArrayList<MPulseFilterInstance>();
        _whiteListFilters = new ArrayList<MPulseFilterInstance>();
        _userBlackListFilters = new ArrayList<MPulseFilterInstance>();
        _userWhiteListFilters = new ArrayList<MPulseFilterInstance>();
        _viewGroupNameFilters = new ArrayList<MPulseFilterInstance>();
        _listeners = new ArrayList<MPFilterEventListener>();
    }

    @Keep
    @PublicApi
    public void addBlackListFilter(String name, MPFilter filter) {
        // The two-argument form replaces by name, so it writes to the user blacklist, not the
        // page-params one.
        addBlackListFilter(name, filter, true);
    }

    /**
     * replace picks both the target list and the policy: true puts the filter in the user
     * blacklist and replaces any entry with the same name; false appends to the page-params
     * blacklist even if that name is already present.
     */
    public void addBlackListFilter(String name, MPFilter filter, boolean replace) {
        MPulseFilterInstance newInstance = new MPulseFilterInstance(name, filter);
        if (replace)
            addFilter(_userBlackListFilters, newInstance, true);
        else
            addFilter(_blackListFilters, newInstance, false);
    }

    @Keep
    @PublicApi
    public void addUserBlackListFilter(String name, MPFilter filter) {
        MPulseFilterInstance newInstance = new MPulseFilterInstance(name, filter);
        addFilter(_userBlackListFilters, newInstance, true);
    }

    @Keep
    @PublicApi
    public void addUserWhiteListFilter(String name, MPFilter filter) {
        MPulseFilterInstance newInstance = new MPulseFilterInstance(name, filter);
        addFilter(_userWhiteListFilters, newInstance, true);
    }

    @Keep
    @PublicApi
    public void addWhiteListFilter(String name, MPFilter filter) {
        addWhiteListFilter(name, filter, true);
    }

    /**
     * Mirrors addBlackListFilter: true writes to the user whitelist with replacement, false
     * appends to the page-params whitelist.
     */
    public void addWhiteListFilter(String name, MPFilter filter, boolean replace) {
        MPulseFilterInstance newInstance = new MPulseFilterInstance(name, filter);
        if (replace)
            addFilter(_userWhiteListFilters, newInstance, true);
        else
            addFilter(_whiteListFilters, newInstance, false);
    }

    // Adds or Replace existing
    private void addFilter(List<MPulseFilterInstance> list, MPulseFilterInstance filter, boolean override) {

        // Replace an existing filter with the same name
        if (override) {
            // Linear scan by name. With list [a, b] and a new instance named b, index 1 is
            // overwritten and the size stays 2; without override, or with no name match, the
            // instance is appended and the size becomes 3.
            for (int i = 0; i < list.size(); i++) {
                MPulseFilterInstance filterInstance = list.get(i);
                // Null slots are skipped rather than compared.
                if (filterInstance == null)
                    continue;

                String currentFilterName = filterInstance.getName();
                // The comparison calls getName on the new instance, so its name must be non-null
                // whenever override is true.
                if (filter.getName().equals(currentFilterName)) {
                    // Replacing in place keeps the entry's position, and therefore its priority,
                    // because matchFilter stops at the first match.
                    list.set(i, filter);
                    return;
                }
            }
        }

        list.add(filter);
    }

    @Keep
    @PublicApi
    public void addMatchEventListener(MPFilterEventListener evtListener) {
        // Listeners are kept in registration order and duplicates are not removed; each listener
        // gets its own event object for every match.
        _listeners.add(evtListener);
    }

    @Keep
    @PublicApi
    public void clearBlackListFilters() {
        // The field is pointed at a new empty list; the previous list object itself is not
        // emptied.
        _blackListFilters = new ArrayList<MPulseFilterInstance>();
    }

    @Keep
    @PublicApi
    public void clearUserBlackListFilters() {
        _userBlackListFilters = new ArrayList<MPulseFilterInstance>();
    }

    @Keep
    @PublicApi
    public void clearUserWhiteListFilters() {
        _userWhiteListFilters = new ArrayList<MPulseFilterInstance>();
    }

    @Keep
    @PublicApi
    public void clearWhiteListFilters() {
        _whiteListFilters = new ArrayList<MPulseFilterInstance>();
    }

    @Keep
    @PublicApi
    public boolean hasBlackListFilters() {
        return !_blackListFilters.isEmpty();
    }

    @Keep
    @PublicApi
    public boolean hasUserBlackListFilters() {
        return !_userBlackListFilters.isEmpty();
    }

    @Keep
    @PublicApi
    public boolean hasUserWhiteListFilters() {
        return !_userWhiteListFilters.isEmpty();
    }

    @Keep
    @PublicApi
    public boolean hasViewGroupNameFilters() {
        return !_viewGroupNameFilters.isEmpty();
    }

    @Keep
    @PublicApi
    public boolean hasWhiteListFilters() {
        return !_whiteListFilters.isEmpty();
    }

    /**
     * matchFilter Utility method to handle matching beacons against filters
     * 
     * @param beacon the beacon to match
     * @param filters the filters to match against
     * @param fireEvent boolean Fire listeners
     * @param filterType String identifying the filter type
     * @return boolean True if even one of the filters match with the beacon
     */
    private boolean matchFilter(MPBeacon beacon, List<MPulseFilterInstance> filters, boolean fireEvent, String filterType) {

        // Name reported in the error log if a failure happens before any filter has been reached.
        String currentName = "<emtpy>";

        try {
            // Returning before the loop means the catch block's beacon.toString is only ever
            // reached with a non-null beacon.
            if (beacon == null)
                return false; // can't match against a "null" object

            if (filters.isEmpty()) {
                Logger.dd("AkaSdkLogger-mpulse", LOG_TAG + " List of filters was empty");
                return false;
            }
            // Order matters: the first filter that reports a match wins, and the filters after it
            // are not tried.
            for (int i = 0; i < filters.size(); i++) {

                MPulseFilterInstance filterI = filters.get(i);

                Logger.dd("AkaSdkLogger-mpulse", LOG_TAG + " Testing beacon(" + beacon.toString() + ") with filter: " + filterI.getName());

                MPFilter filter = filterI.getFilter();
                currentName = filterI.getName();
                MPFilterResult result = filter.match(beacon);
                // A null result counts as no match and sets no view group.
                if (result == null)
                    continue;

                // When all network requests are monitored, apply the view group even without a match
                if (MPConfig.sharedInstance().getConfig() != null) {
                    // The global config is read for every filter. With options ALL, a non-empty
                    // view group is copied even from a result that did not match. Example: filter
                    // A does not match but returns group cart, and filter B matches with an empty
                    // group; the beacon keeps cart, because B's empty group does not overwrite it.
                    if (MPConfig.sharedInstance().getConfig()
                            .getNetworkRequestFilterOptions() == MPConfigPageParams.NetworkRequestFilterOptions.ALL) {
                       
                        String viewGroup = result.getViewGroup();
                        if ((viewGroup != null) && !viewGroup.equals("")) {
                            Logger.dd("AkaSdkLogger-mpulse", LOG_TAG + " BlackList Filter (" + currentName + ") had ViewGroupName: " + viewGroup);
                            beacon.setViewGroup(viewGroup);
                        }
                    }
                }

                if (result.matched()) {

                    // fireEvent is false only for the view-group list, so those matches stay
                    // silent.
                    if (!_listeners.isEmpty() && fireEvent) {
                        for (MPFilterEventListener listener : _listeners) {
                            // Each listener is isolated: its exception is logged, the remaining
                            // listeners still run, and the match still counts.
                            try {
                                listener.onMatched(new MPFilterMatchEvent(this, beacon));
                            } catch (Exception e) {
                                Logger.e("AkaSdkLogger-mpulse", LOG_TAG + " Filter listener caused an exception", e);
                            }
                        }
                    }

                    String viewGroup = result.getViewGroup();
                    Logger.dd("AkaSdkLogger-mpulse", "AkaSdkLogger-mpulse", LOG_TAG + " Filter (" + currentName + ") had ViewGroupName: " + viewGroup);
                    // A null or empty group leaves the beacon's current view group untouched,
                    // including one set in the ALL branch above.
                    if ((viewGroup != null) && !viewGroup.equals("")) {
                        beacon.setViewGroup(viewGroup);
                    }

                    Logger.dd("AkaSdkLogger-mpulse", LOG_TAG + " Filter (" + currentName + "): matched for beacon: " + beacon.toString());

                    return true;
                } // End of matched
            } // next filter
        } catch (Exception e) {
            // Any exception from a filter, the config or the beacon ends the whole scan: it is
            // logged with the current filter name, and the method returns false, so filters after
            // the failing one are never consulted.
            Logger.e("AkaSdkLogger-mpulse", LOG_TAG + " An exception occured when iterating match for filter: " + currentName + " matching with Beacon: " + beacon.toString(), e);
        }
        return false;

    }

    @Keep
    @PublicApi
    public boolean matchBlackListFilter(MPBeacon beacon) {
        Logger.dd("AkaSdkLogger-mpulse", LOG_TAG + " Matching against Blacklist PageParams Filters...");
        return matchFilter(beacon, _blackListFilters, true, "PageParams BlackList Filters");
    }

    @Keep
    @PublicApi
    public boolean matchUserBlackListFilter(MPBeacon beacon) {
        Logger.dd("AkaSdkLogger-mpulse", LOG_TAG + " Matching against User Blacklist Filters...");
        return matchFilter(beacon, _userBlackListFilters, true, "User supplied Blacklist Filters");
    }

    @Keep
    @PublicApi
    public boolean matchUserWhiteListFilter(MPBeacon beacon) {
        Logger.dd("AkaSdkLogger-mpulse", LOG_TAG + " Matching against User Whitelist Filters...");
        return matchFilter(beacon, _userWhiteListFilters, true, "User supplied Whitelist Filters");
    }

    @Keep
    @PublicApi
    public boolean matchViewGroupNameFilter(MPBeacon beacon) {
        // Unlike the other match methods, this one passes false for fireEvent, so listeners are
        // not called for these matches.
        return matchFilter(beacon, _viewGroupNameFilters, false, "ViewGroup Names Filters");
    }

    @Keep
    @PublicApi
    public boolean matchWhiteListFilter(MPBeacon beacon) {
        Logger.dd("AkaSdkLogger-mpulse", LOG_TAG + " Matching against Whitelist PageParams Filters...");
        return matchFilter(beacon, _whiteListFilters, true, "PageParams Whitelist Filters");
    }
}
