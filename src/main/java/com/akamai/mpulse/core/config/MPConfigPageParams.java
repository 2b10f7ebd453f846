/*
 * Holds the page-level configuration: a network request filter mode and four lists of page groups,
 * custom metrics, custom timers and custom dimensions, each parsed from arrays in one JSON object.
 * initWithJson builds each element by handing that element's JSON text to its class's constructor,
 * and assigns the four lists together once the whole document has parsed. When a newer
 * configuration arrives, deepCopy installs the new lists while carrying runtime state (responder
 * flags, beacon flags, timer beacons) over from matching existing elements. A network monitoring
 * override, stored before parsing, keeps a caller-chosen filter mode instead of the one in the
 * JSON. The by-name getters return the first element whose name matches.
 */
package com.akamai.mpulse.core.config;

import androidx.annotation.Keep;

import com.akamai.android.annotations.PublicApi;
import com.akamai.android.sdk.Logger;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@Keep
@PublicApi
public class MPConfigPageParams {
    private static final String LOG_TAG = "MPConfigPageParams";

    private List<MPConfigDimension> _dimensions;

    private MPConfigPageParams.NetworkRequestFilterOptions _filterOptions;

    private List<MPConfigMetric> _metrics;

    /**
     * When true, initWithJson leaves _filterOptions alone instead of reading the "xhr" key.
     */
    private boolean _networkMonitoringOverride = false;

    private List<MPConfigPageGroup> _pageGroups;

    private List<MPConfigTimer> _timers;

    /**
     * Starts with empty lists so the getters, lookups, deepCopy and toString can iterate before
     * any JSON has been applied.
     */
    public MPConfigPageParams() {
        _pageGroups = new ArrayList<MPConfigPageGroup>();
        _metrics = new ArrayList<MPConfigMetric>();
        _timers = new ArrayList<MPConfigTimer>();
        _dimensions = new ArrayList<MPConfigDimension>();
    }

    /**
     * The lists are assigned only when jsonString is non-null and parses. Otherwise they stay
     * unset and the filter mode stays null.
     */
    public MPConfigPageParams(String jsonString) {
        initWithJson(jsonString);
    }

    /**
     * The override flag and filter mode must be stored before initWithJson runs, because
     * initWithJson checks the flag to decide whether to read "xhr". With isOverride false, the
     * filterOption argument is ignored and the mode comes from the JSON.
     */
    public MPConfigPageParams(String jsonString, boolean isOverride,
                              MPConfigPageParams.NetworkRequestFilterOptions filterOption) {
        _networkMonitoringOverride = isOverride;

        if (_networkMonitoringOverride) {
            setNetworkRequestFilterOptions(filterOption);
        }

        initWithJson(jsonString);
    }

    /**
     * The resulting lists are new ArrayList objects, but their elements are the same objects held
     * by copyFrom, so the flag updates below also show in copyFrom. Each incoming element takes
     * state from every existing element it equals under that class's isEqualTo method. If several
     * match, the last one in the old list wins, and an element with no match keeps its current
     * state. Example: an old metric {name "load", index 1} with beaconSent true, and an incoming
     * metric with the same five parsed values, ends up with beaconSent true. Change the incoming
     * index to 2 and it keeps false.
     */
    public void deepCopy(MPConfigPageParams copyFrom) {
        List<MPConfigPageGroup> pageGroupsCopy = new ArrayList<MPConfigPageGroup>(copyFrom.getPageGroups());
        Iterator pageGroupsIter = pageGroupsCopy.iterator();
        MPConfigPageGroup tempPageGroup;
        while (pageGroupsIter.hasNext()) {
            tempPageGroup = (MPConfigPageGroup) pageGroupsIter.next();
            Iterator iterator = _pageGroups.iterator();

            while (iterator.hasNext()) {
                MPConfigPageGroup pgParams = (MPConfigPageGroup) iterator.next();
                if (tempPageGroup.isEqualToPageGroup(pgParams)) {
                    tempPageGroup.setHasResponderInjected(pgParams.hasResponderInjected());
                }
            }
        }
        // The old list is still read inside the loop above, so the field is replaced only after
        // every flag has been transferred.
        _pageGroups = pageGroupsCopy;
        List<MPConfigMetric> metricsCopy = new ArrayList<MPConfigMetric>(copyFrom.getMetrics());
        Iterator metricsIter = metricsCopy.iterator();
        while (metricsIter.hasNext()) {
            MPConfigMetric tempMetric = (MPConfigMetric) metricsIter.next();
            Iterator existingMetricsIter = _metrics.iterator();

            while (existingMetricsIter.hasNext()) {
                MPConfigMetric metric = (MPConfigMetric) existingMetricsIter.next();
                if (tempMetric.isEqualToMetric(metric)) {
                    tempMetric.setHasResponderInjected(metric.hasResponderInjected());
                    tempMetric.setBeaconSent(metric.getBeaconSent());
                }
            }
        }
        _metrics = metricsCopy;
        List<MPConfigTimer> timersCopy = new ArrayList<MPConfigTimer>(copyFrom.getTimers());
        Iterator timerIter = timersCopy.iterator();
        while (timerIter.hasNext()) {
            MPConfigTimer tempTimer = (MPConfigTimer) timerIter.next();
            Iterator existingTimerIter = _timers.iterator();

            while (existingTimerIter.hasNext()) {
                MPConfigTimer timer = (MPConfigTimer) existingTimerIter.next();
                if (tempTimer.isEqualToTimer(timer)) {
                    tempTimer.setHasStartTimerResponderInjected(timer.hasStartTimerResponderInjected());
                    tempTimer.setHasEndTimerResponderInjected(timer.hasEndTimerResponderInjected());
                    // Only a non-null beacon is carried over, so an old timer with no beacon does
                    // not erase one already on the incoming timer.
                    if (timer.getBeacon() != null) {
                        tempTimer.setBeacon(timer.getBeacon());
                    }
                }
            }
        }
        _timers = timersCopy;
        List<MPConfigDimension> dimensionsCopy = new ArrayList<MPConfigDimension>(copyFrom.getDimensions());
        Iterator dimensionIter = dimensionsCopy.iterator();
        while (dimensionIter.hasNext()) {
            MPConfigDimension tempDimension = (MPConfigDimension) dimensionIter.next();
            Iterator existingDimensionIter = _dimensions.iterator();

            while (existingDimensionIter.hasNext()) {
                MPConfigDimension dimension = (MPConfigDimension) existingDimensionIter.next();
                if (tempDimension.isEqualToDimension(dimension)) {
                    tempDimension.setHasResponderInjected(dimension.hasResponderInjected());
                    tempDimension.setBeaconSent(dimension.getBeaconSent());
                }
            }
        }
        _dimensions = dimensionsCopy;
    }

    /**
     * dimName must be non-null, and an empty name returns null without logging. The result is the
     * first dimension with that name whose index is below 10. For example, a dimension named
     * "region" at index 12 is skipped, and the miss is logged.
     */
    public MPConfigDimension getDimension(String dimName) {
        Iterator dimIter;
        MPConfigDimension dimParams;
        if (dimName.length() > 0) {
            dimIter = getDimensions().iterator();

            while (dimIter.hasNext()) {
                dimParams = (MPConfigDimension) dimIter.next();
                if (dimParams.getName().equals(dimName) &&
                    dimParams.getIndex() < 10) {
                    return dimParams;
                }
            }
            Logger.e("AkaSdkLogger-mpulse",
                     "MPConfigPageParams Getting dimension '" + dimName +
                     "' from config failed.");
            return null;
        }

        dimParams = null;

        return dimParams;
    }

    public List<MPConfigDimension> getDimensions() {
        return _dimensions;
    }

    /**
     * Works like getDimension but with no index limit: the first metric whose name matches is
     * returned. Any miss on a non-empty name is logged.
     */
    public MPConfigMetric getMetric(String metricName) {
        Iterator metricIter;
        MPConfigMetric metricParams;
        if (metricName.length() > 0) {
            metricIter = getMetrics().iterator();
            while (metricIter.hasNext()) {
                metricParams = (MPConfigMetric) metricIter.next();
                if (metricParams.getName().equals(metricName))
                    return metricParams;
            }
            Logger.e("AkaSdkLogger-mpulse",
                     "MPConfigPageParams Getting metric '" + metricName +
                     "' from config failed.");
            return null;
        }

        metricParams = null;

        return metricParams;
    }

    public List<MPConfigMetric> getMetrics() {
        return _metrics;
    }

    public boolean getNetworkMonitoringOverride() {
        return _networkMonitoringOverride;
    }

    public NetworkRequestFilterOptions getNetworkRequestFilterOptions() {
        return _filterOptions;
    }

    public List<MPConfigPageGroup> getPageGroups() {
        return _pageGroups;
    }

    /**
     * Returns the first timer with a matching name. An empty name returns null without logging,
     * and a non-empty miss logs and returns null.
     */
    public MPConfigTimer getTimer(String timerName) {
        Iterator iter;
        MPConfigTimer configTimer;
        if (timerName.length() > 0) {
            Iterator iterator = iter = getTimers().iterator();
            while (iterator.hasNext()) {
                configTimer = (MPConfigTimer)iterator.next();
                iterator = iter;
                if (configTimer.getName().equals(timerName)) {
                    return configTimer;
                }
            }
            Logger.e("AkaSdkLogger-mpulse","MPConfigPageParams Getting timer '" + timerName +
                    "' from config failed.");
        }
        configTimer = null;

        return configTimer;
    }

    public List<MPConfigTimer> getTimers() {
        return _timers;
    }

    /**
     * A null string returns without changing anything. Elements are collected into local lists and
     * assigned to the fields together after every array has been read, so a JSONException anywhere
     * leaves all four lists as they were. The filter mode, set before the arrays are read, may
     * already have changed by then.
     */
    public void initWithJson(String jsonString) {
        if (jsonString == null) {
            return;
        }
        List<MPConfigPageGroup> pgList = new ArrayList<MPConfigPageGroup>();
        List<MPConfigMetric> metricsList = new ArrayList<MPConfigMetric>();
        List<MPConfigTimer> timersList = new ArrayList<MPConfigTimer>();
        List<MPConfigDimension> dimensionsList = new ArrayList<MPConfigDimension>();
        try {
            JSONObject jsonPageParams = new JSONObject(jsonString);

            // Unless overridden, the mode starts at ALL and the "xhr" value is matched
            // case-sensitively. "match" gives MATCH and "none" gives NONE, while "all" or any
            // other string keeps ALL.
            if (!getNetworkMonitoringOverride()) {
                NetworkRequestFilterOptions defaultOption = NetworkRequestFilterOptions.ALL;
                setNetworkRequestFilterOptions(defaultOption);

                if (jsonPageParams.has("xhr")) {
                    String filtersString = jsonPageParams.getString("xhr");
                    if (filtersString.equals("match")) {
                        setNetworkRequestFilterOptions(NetworkRequestFilterOptions.MATCH);
                    } else if (filtersString.equals("none")) {
                        setNetworkRequestFilterOptions(NetworkRequestFilterOptions.NONE);
                    } else if (filtersString.equals("all")) {
                        setNetworkRequestFilterOptions(defaultOption);
                    }
                }
            }
            if (jsonPageParams.has("pageGroups")) {
                JSONArray array = jsonPageParams.getJSONArray("pageGroups");
                for (int i = 0; i < array.length(); i++) {
                    // Each array entry is turned back into JSON text and parsed by the element's
                    // own constructor. An entry that is not an object, such as a bare number,
                    // makes that constructor log a JSONException and yields an element with
                    // default values, rather than aborting the whole parse.
                    String pageGroupJsonString = array.get(i).toString();
                    pgList.add(new MPConfigPageGroup(pageGroupJsonString));
                }
            }
            if (jsonPageParams.has("customMetrics")) {
                JSONArray array = jsonPageParams.getJSONArray("customMetrics");
                for (int i = 0; i < array.length(); i++) {
                    String metricJsonString = array.get(i).toString();
                    metricsList.add(new MPConfigMetric(metricJsonString));
                }
            }
            if (jsonPageParams.has("customTimers")) {
                JSONArray array = jsonPageParams.getJSONArray("customTimers");
                for (int i = 0; i < array.length(); i++) {
                    String timerJsonString = array.get(i).toString();
                    timersList.add(new MPConfigTimer(timerJsonString));
                }
            }
            if (jsonPageParams.has("customDimensions")) {
                JSONArray array = jsonPageParams.getJSONArray("customDimensions");
                for (int i = 0; i < array.length(); i++) {
                    String dimensionJsonString = array.get(i).toString();
                    dimensionsList.add(new MPConfigDimension(dimensionJsonString));
                }
            }
            _pageGroups = pgList;
            _metrics = metricsList;
            _timers = timersList;
            _dimensions = dimensionsList;
            return;
        } catch (JSONException e) {
            Logger.e("AkaSdkLogger-mpulse", "MPConfigPageParams JSONException from initWithJson", e);
        }
    }

    public void setDimensions(List<MPConfigDimension> dimensions) {
        _dimensions = dimensions;
    }

    public void setMetrics(List<MPConfigMetric> metrics) {
        _metrics = metrics;
    }

    /**
     * Changing this after construction affects only later initWithJson calls. It does not alter
     * the mode already stored.
     */
    public void setNetworkMonitoringOverride(boolean isOverride) {
        _networkMonitoringOverride = isOverride;
    }

    public void setNetworkRequestFilterOptions(NetworkRequestFilterOptions option) {
        _filterOptions = option;
    }

    public void setPageGroups(List<MPConfigPageGroup> pageGroups) {
        _pageGroups = pageGroups;
    }

    public void setTimers(List<MPConfigTimer> timers) {
        _timers = timers;
    }

    /**
     * Each list is rendered by concatenating its elements' own toString output. Null entries add
     * nothing, and all four lists must be non-null.
     */
    public String toString() {
        Iterator<MPConfigPageGroup> pgIter = getPageGroups().iterator();

        StringBuilder pageGroupString = new StringBuilder();
        while (pgIter.hasNext()) {
            MPConfigPageGroup tempPageGroup = pgIter.next();
            pageGroupString.append((tempPageGroup != null) ? tempPageGroup.toString() : "");
        }
        Iterator<MPConfigMetric> metricIter = getMetrics().iterator();
        StringBuilder metricString = new StringBuilder();
        while (metricIter.hasNext()) {
            MPConfigMetric tempMetric = metricIter.next();
            metricString.append((tempMetric != null) ? tempMetric.toString() : "");
        }
        Iterator<MPConfigTimer> timerIter = getTimers().iterator();
        StringBuilder timerString = new StringBuilder();
        while (timerIter.hasNext()) {
            MPConfigTimer tempTimer = timerIter.next();
            timerString.append((tempTimer != null) ? tempTimer.toString() : "");
        }
        Iterator<MPConfigDimension> dimensionIter = getDimensions().iterator();
        StringBuilder dimensionString = new StringBuilder();
        while (dimensionIter.hasNext()) {
            MPConfigDimension tempDimension = dimensionIter.next();
            dimensionString.append((tempDimension != null) ? tempDimension.toString() : "");
        }
        return "[MPConfigPageParams: pageGroups=(" + pageGroupString + "), metrics=(" +
                metricString + "), timers=(" + timerString + "), dimensions=(" +
                dimensionString + ")]";
    }


    /**
     * MATCH, NONE and ALL correspond to the "xhr" values "match", "none" and "all" read in
     * initWithJson. ALL is also the default when the key is absent or holds another string.
     */
    @Keep
    @PublicApi
    public enum NetworkRequestFilterOptions {
        @Keep
        @PublicApi MATCH,
        @Keep
        @PublicApi NONE,
        @Keep
        @PublicApi ALL
    }
}
