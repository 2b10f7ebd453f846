/*
 * Holds a parsed page configuration: page groups, custom metrics, custom timers and custom
 * dimensions, plus an XHR mode. initFromJson builds each list element from one entry of a JSON
 * array, using that element's own config class. It parses into local lists and assigns the fields
 * only after all four arrays succeed, so a JSONException keeps the earlier lists. The lookup
 * methods scan their list in order and return the first entry whose name matches; otherwise they
 * log a warning and return null. xhrProvided is fixed at construction and decides whether the
 * caller's XHR mode or the JSON "xhr" key sets xhrMode.
 */
package com.raltevo.android.vhbuildertools.mpconfig;

import com.raltevo.android.vhbuildertools.mpulse.MPulseLog;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PageConfig {
    /**
     * ALL is used whenever the mode comes from JSON and the "xhr" key is missing or holds any text
     * other than "match", "none" or "all".
     */
    public enum XhrMode {
        MATCH,
        NONE,
        ALL
    }

    public ArrayList pageGroups;
    public ArrayList metrics;
    public ArrayList timers;
    public ArrayList dimensions;
    public XhrMode xhrMode;
    /**
     * When true, initFromJson leaves xhrMode untouched; when false, each call overwrites xhrMode
     * from the JSON.
     */
    public final boolean xhrProvided;

    /**
     * Only this constructor creates empty non-null lists; xhrMode stays null because initFromJson
     * is not called.
     */
    public PageConfig() {
        this.xhrProvided = false;
        this.pageGroups = new ArrayList();
        this.metrics = new ArrayList();
        this.timers = new ArrayList();
        this.dimensions = new ArrayList();
    }

    /**
     * If str is null or is not a JSON object, the four lists and xhrMode all stay null.
     */
    public PageConfig(String str) {
        this.xhrProvided = false;
        initFromJson(str);
    }

    /**
     * When xhrProvided is false, the mode passed in is dropped and initFromJson takes the mode
     * from JSON instead.
     */
    public PageConfig(String str, boolean xhrProvided, XhrMode xhrMode) {
        this.xhrProvided = xhrProvided;
        if (xhrProvided) {
            this.xhrMode = xhrMode;
        }
        initFromJson(str);
    }

    public final DimensionConfig getDimension(String str) {
        // The name must be non-null; an empty name returns null without logging a warning.
        if (str.length() > 0) {
            Iterator it = this.dimensions.iterator();
            while (it.hasNext()) {
                DimensionConfig dimensionConfig = (DimensionConfig) it.next();
                // A name match is returned only when its index is below 10; for example, a
                // "region" entry with index 12 is skipped, and if no later entry qualifies, the
                // warning is logged. The comparison is case-sensitive, and with duplicate names
                // the first qualifying entry in array order wins.
                if (dimensionConfig.name.equals(str) && dimensionConfig.index < 10) {
                    return dimensionConfig;
                }
            }
            MPulseLog.logWarning("MPConfigPageParams", "Getting dimension '" + str + "' from config failed.");
        }
        return null;
    }

    public final MetricConfig getMetric(String str) {
        if (str.length() > 0) {
            Iterator it = this.metrics.iterator();
            while (it.hasNext()) {
                MetricConfig metricConfig = (MetricConfig) it.next();
                // With repeated names, the first metric in JSON array order is returned.
                if (metricConfig.name.equals(str)) {
                    return metricConfig;
                }
            }
            MPulseLog.logWarning("MPConfigPageParams", "Getting metric '" + str + "' from config failed.");
        }
        return null;
    }

    public final TimerConfig getTimer(String str) {
        if (str.length() > 0) {
            Iterator it = this.timers.iterator();
            while (it.hasNext()) {
                TimerConfig timerConfig = (TimerConfig) it.next();
                if (timerConfig.name.equals(str)) {
                    return timerConfig;
                }
            }
            MPulseLog.logWarning("MPConfigPageParams", "Getting timer '" + str + "' from config failed.");
        }
        return null;
    }

    public final void initFromJson(String str) {
        if (str == null) {
            return;
        }
        // Collecting into locals means the four fields change together, and only on success.
        ArrayList pageGroupList = new ArrayList();
        ArrayList metricList = new ArrayList();
        ArrayList timerList = new ArrayList();
        ArrayList dimensionList = new ArrayList();
        try {
            JSONObject jsonObject = new JSONObject(str);
            if (!this.xhrProvided) {
                XhrMode xhrMode = XhrMode.ALL;
                this.xhrMode = xhrMode;
                // xhrMode is assigned before any array is read, so a later failure leaves the new
                // mode in place while the lists keep their old values.
                if (jsonObject.has("xhr")) {
                    String string = jsonObject.getString("xhr");
                    if (string.equals("match")) {
                        this.xhrMode = XhrMode.MATCH;
                    } else if (string.equals("none")) {
                        this.xhrMode = XhrMode.NONE;
                    } else if (string.equals("all")) {
                        this.xhrMode = xhrMode;
                    }
                }
            }
            if (jsonObject.has("pageGroups")) {
                JSONArray jsonArray = jsonObject.getJSONArray("pageGroups");
                for (int i = 0; i < jsonArray.length(); i++) {
                    // Each element is turned back into text and parsed again by the element
                    // constructor; that constructor logs and absorbs its own errors, so a
                    // malformed entry still adds an object with default fields.
                    pageGroupList.add(new PageGroupConfig(jsonArray.get(i).toString()));
                }
            }
            if (jsonObject.has("customMetrics")) {
                JSONArray jsonArray2 = jsonObject.getJSONArray("customMetrics");
                for (int i2 = 0; i2 < jsonArray2.length(); i2++) {
                    metricList.add(new MetricConfig(jsonArray2.get(i2).toString()));
                }
            }
            if (jsonObject.has("customTimers")) {
                JSONArray jsonArray3 = jsonObject.getJSONArray("customTimers");
                for (int i3 = 0; i3 < jsonArray3.length(); i3++) {
                    timerList.add(new TimerConfig(jsonArray3.get(i3).toString()));
                }
            }
            if (jsonObject.has("customDimensions")) {
                JSONArray jsonArray4 = jsonObject.getJSONArray("customDimensions");
                for (int i4 = 0; i4 < jsonArray4.length(); i4++) {
                    dimensionList.add(new DimensionConfig(jsonArray4.get(i4).toString()));
                }
            }
            // Reached only when all four arrays have been read without a JSONException.
            this.pageGroups = pageGroupList;
            this.metrics = metricList;
            this.timers = timerList;
            this.dimensions = dimensionList;
        } catch (JSONException e) {
            MPulseLog.logErrorWithException("MPConfigPageParams", "JSONException from initWithJson", e);
        }
    }

    @Override // java.lang.Object
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        ArrayList pageGroupList = this.pageGroups;
        Iterator it = pageGroupList.iterator();
        while (it.hasNext()) {
            // Entries are concatenated with no separator, and a null entry adds empty text.
            Object pageGroupConfig = (PageGroupConfig) it.next();
            if (pageGroupConfig == null) {
                pageGroupConfig = "";
            }
            sb.append(pageGroupConfig);
        }
        StringBuilder sb2 = new StringBuilder();
        ArrayList metricList = this.metrics;
        Iterator it2 = metricList.iterator();
        while (it2.hasNext()) {
            Object metricConfig = (MetricConfig) it2.next();
            if (metricConfig == null) {
                metricConfig = "";
            }
            sb2.append(metricConfig);
        }
        StringBuilder sb3 = new StringBuilder();
        ArrayList timerList = this.timers;
        Iterator it3 = timerList.iterator();
        while (it3.hasNext()) {
            Object timerConfig = (TimerConfig) it3.next();
            if (timerConfig == null) {
                timerConfig = "";
            }
            sb3.append(timerConfig);
        }
        StringBuilder sb4 = new StringBuilder();
        ArrayList dimensionList = this.dimensions;
        Iterator it4 = dimensionList.iterator();
        while (it4.hasNext()) {
            Object dimensionConfig = (DimensionConfig) it4.next();
            if (dimensionConfig == null) {
                dimensionConfig = "";
            }
            sb4.append(dimensionConfig);
        }
        // For example, one page group and no other entries gives "[MPConfigPageParams:
        // pageGroups=([MPConfigPageGroup: ...]), metrics=(), timers=(), dimensions=()]".
        return "[MPConfigPageParams: pageGroups=(" + sb + "), metrics=(" + sb2 + "), timers=(" + sb3 + "), dimensions=(" + sb4 + ")]";
    }
}
