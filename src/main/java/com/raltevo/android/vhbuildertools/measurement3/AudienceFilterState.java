/*
 * Holds per-filter evaluation state for one app: two bit sets keyed by filter id, the latest
 * timestamp for each filter, and a list of timestamps for each filter. It is either created empty
 * or rebuilt from stored values, and applyResult merges one FilterEvaluation into it. Whether the
 * timestamp lists skip repeated values depends on an app-level setting read through the config
 * component.
 */
package com.raltevo.android.vhbuildertools.measurement3;

import com.raltevo.android.vhbuildertools.CryptoHelperCompanion;
import com.raltevo.android.vhbuildertools.collection.SimpleKeyValueMap;
import com.raltevo.android.vhbuildertools.measurementinternal.FeatureCheck;
import com.raltevo.android.vhbuildertools.measurementinternal.FilterResults;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.List;
import java.util.Map;

public final class AudienceFilterState {
    public final BaseComponent config;
    public final String appId;
    public final boolean fresh;
    public final BitSet booleanValues;
    public final BitSet booleanSet;
    public final Map latestTimestamps;
    public final CryptoHelperCompanion timestampLists;
    public FilterResults filter;

    public AudienceFilterState(BaseComponent baseComponent, String appId) {
        this.config = baseComponent;
        this.appId = appId;
        this.fresh = true;
        this.booleanValues = new BitSet();
        this.booleanSet = new BitSet();
        this.latestTimestamps = new CryptoHelperCompanion();
        this.timestampLists = new CryptoHelperCompanion();
    }

    /**
     * Restores stored state. The bit sets and the latest-timestamp map are used as passed, while
     * each value in map2 becomes a one-element list in a new map.
     */
    public AudienceFilterState(BaseComponent baseComponent, String appId, FilterResults results, BitSet bitSet, BitSet bitSet2, Map map, Map map2) {
        this.config = baseComponent;
        this.appId = appId;
        this.booleanValues = bitSet;
        this.booleanSet = bitSet2;
        this.latestTimestamps = map;
        this.timestampLists = new CryptoHelperCompanion();
        if (map2 != null) {
            for (Integer num : (Iterable<Integer>) map2.keySet()) {
                ArrayList arrayList = new ArrayList();
                arrayList.add((Long) map2.get(num));
                this.timestampLists.put(num, arrayList);
            }
        }
        this.fresh = false;
        this.filter = results;
    }

    public final void applyResult(FilterEvaluation result) {
        int filterId = result.getFilterId();
        Boolean bool = result.hasResult;
        if (bool != null) {
            // A null flag leaves the bit as it is, so only filters that reported a value are
            // overwritten.
            this.booleanSet.set(filterId, bool.booleanValue());
        }
        Boolean bool2 = result.resultValue;
        if (bool2 != null) {
            this.booleanValues.set(filterId, bool2.booleanValue());
        }
        if (result.timestamp != null) {
            Map map = this.latestTimestamps;
            Long l = (Long) map.get(Integer.valueOf(filterId));
            // Integer division by 1000 truncates, e.g. 1699999 becomes 1699, and the stored value
            // is replaced only by a larger one.
            long longValue = result.timestamp.longValue() / ((long) 1000);
            if (l == null || longValue > l.longValue()) {
                map.put(Integer.valueOf(filterId), Long.valueOf(longValue));
            }
        }
        if (result.eventTimestamp != null) {
            SimpleKeyValueMap lists = this.timestampLists;
            List list = (List) lists.get(Integer.valueOf(filterId));
            if (list == null) {
                list = new ArrayList();
                lists.put(Integer.valueOf(filterId), list);
            }
            // A reset clears earlier timestamps for this filter before the new one is added.
            if (result.isResetRequired()) {
                list.clear();
            }
            FeatureCheck.run();
            ServiceComponent component = this.config;
            boolean dedupe = component.serviceCoordinator.settings.isEnabled(this.appId, Config.DEDUPE_TIMESTAMPS);
            // With deduplication enabled, a deduplicated result also drops the earlier timestamps.
            if (dedupe && result.isDeduplicated()) {
                list.clear();
            }
            FeatureCheck.run();
            // With deduplication on, a value already in the list is not added again; after
            // truncation 5000 and 5999 both give 5, so the second is skipped. With it off, every
            // call appends.
            if (component.serviceCoordinator.settings.isEnabled(this.appId, Config.DEDUPE_TIMESTAMPS)) {
                long longValue2 = result.eventTimestamp.longValue() / ((long) 1000);
                if (!list.contains(Long.valueOf(longValue2))) {
                    list.add(Long.valueOf(longValue2));
                    return;
                }
                return;
            }
            list.add(Long.valueOf(result.eventTimestamp.longValue() / ((long) 1000)));
        }
    }
}
