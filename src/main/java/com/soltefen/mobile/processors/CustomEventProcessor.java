/*
 * Builds a CustomEvent payload from a user custom event's name, value and attributes. The event is
 * discarded when the server has disabled custom events or excluded its name. Attribute values are
 * converted recursively. Collections and maps are walked entry by entry; boxed primitives, strings
 * and classes in java.* packages pass through unchanged; other objects are replaced by their
 * toString. Null or unconvertible entries are dropped and reported to the ErrorReporter under a
 * key built from the attribute name, plus the position for collection items. onConfig replaces
 * both the enabled flag and the excluded-name set.
 */
package com.soltefen.mobile.processors;

import com.soltefen.mobile.ErrorReporter;
import com.soltefen.mobile.config.ConfigListener;
import com.soltefen.mobile.config.Configuration;
import com.soltefen.mobile.event.Event;
import com.soltefen.mobile.event.trigger.EventType;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;
import com.soltefen.mobile.payload.CustomEvent;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public class CustomEventProcessor extends BaseProcessor implements ConfigListener {

    public static final Logger LOG = LogFactory.getLogger(CustomEventProcessor.class);

    /**
     * A sentinel, compared by identity, that tells a failed conversion apart from a null value so
     * the two get different error reports.
     */
    public final static Object INVALID_VALUE = new Object();

    public final ErrorReporter errorReporter;
    public boolean customEventsEnabled = true;
    public Collection<String> excludedEventNames;

    public CustomEventProcessor(ErrorReporter errorReporter) {
        this.errorReporter = errorReporter;
        // Starts empty so process works before the first onConfig.
        excludedEventNames = Collections.emptySet();
    }

    @Override
    public Collection<Integer> getEventTypes() {
        return Configuration.CUSTOM_EVENTS_TYPES;
    }

    @Override
    public ProcessResult process(Event event, EventType type) {
        String name = event.getCustomEventName();
        LOG.log('d', "On User Custom event : name : %s", name);

        if (!customEventsEnabled) {
            LOG.log('d', "Custom events have been disabled by the server");
            return ProcessResult.Discard;
        }

        // The match is exact and case-sensitive against names set by onConfig.
        if (excludedEventNames.contains(name)) {
            LOG.log('w', "Discarding event %s as it is black listed by configuration", name);
            return ProcessResult.Discard;
        }

        Map<String, Object> o = event.getCustomEventAttributes();
        Map<String, Object> attributes = null;
        // Without attributes, the payload gets null rather than an empty map.
        if (o != null) {
            attributes = convertMap(o);
        }
        event.setCustomEvent(new CustomEvent(event.getCustomEventName(), event.getCustomEventValue(), attributes));
        return ProcessResult.Processed;
    }

    @Override
    public void onConfig(Configuration config) {
        // Custom events stay enabled when the key is absent.
        customEventsEnabled = config.getValue("customEventsEnabled", Boolean.TRUE);
        // Each exclusion is a map, and only a non-null String under "eventName" counts; a
        // non-String value there throws ClassCastException on the cast below.
        Collection<Map<String, Object>> excluded = config.getSection("events").getValue("exclude", Collections.<Map<String, Object>>emptySet());
        Set<String> excludedEventNames = new HashSet<>();
        for (Map<String, Object> exclusion : excluded) {
            String excludedEventName = (String) exclusion.get("eventName");
            if (excludedEventName != null) {
                excludedEventNames.add(excludedEventName);
            }
        }
        // An empty result is replaced by the shared empty set, so the field is never null.
        if (!excludedEventNames.isEmpty()) {
            this.excludedEventNames = excludedEventNames;
        } else {
            this.excludedEventNames = Collections.emptySet();
        }
    }

    /**
     * Returns null when toString throws, and convertValue turns that null into INVALID_VALUE.
     */
    public final String safeToString(Object o) {

        try {
            return o.toString();
        } catch (Exception e) {
            LOG.log('e', "Exception when attempting toString a param object", e);
            return null;
        }
    }

    /**
     * Anything in a java.* package counts as supported. If the package lookup throws, for instance
     * because getPackage returned null, the value is treated as unsupported and logged.
     */
    public final boolean isSupportedType(Object value) {
        try {
            if (value instanceof Boolean || value instanceof Byte ||
                    value instanceof Character || value instanceof Double ||
                    value instanceof Float || value instanceof Integer ||
                    value instanceof Long || value instanceof Short ||
                    value instanceof String || value.getClass().getPackage().getName().startsWith("java.")) {
                return true;
            }
        } catch (Exception e) {
            // treated as unsupported below
        }
        LOG.log('e', "Class %s is a custom unsupported class as event parameters", value.getClass().getSimpleName());
        return false;
    }

    /**
     * Collection is checked before Map, and nested values carry the outer key, so errors deep
     * inside an attribute are reported under its top-level name. Example: a list holding a custom
     * object becomes a list holding that object's toString.
     */
    public final Object convertValue(String key, Object value) {
        if (value == null) {
            return null;
        }

        if (value instanceof Collection) {
            return convertCollection(key, (Collection<?>) value);
        } else if (value instanceof Map) {
            return convertMap((Map<String, Object>) value);
        } else {
            if (isSupportedType(value)) {
                return value;
            } else {
                String convertedValue = safeToString(value);
                return convertedValue != null ? convertedValue : INVALID_VALUE;
            }
        }
    }

    /**
     * Builds a new HashMap, so the input is not modified and entry order is not kept.
     */
    public final Map<String, Object> convertMap(Map<String, Object> value) {
        Map<String, Object> result = new HashMap<>();
        for (Map.Entry<String, Object> kvp : value.entrySet()) {
            String key = kvp.getKey();
            Object convertedValue = convertValue(key, kvp.getValue());
            if (convertedValue == null) {
                String reportKey = "CustomEvent_Dictionary_" + key;
                errorReporter.report(reportKey, String.format(Locale.US, "Error value on key: %s is NULL! Discarding the entry", key));
            } else if (convertedValue != INVALID_VALUE) {
                result.put(key, convertedValue);
            } else {
                String reportKey = "CustomEvent_Dictionary_" + key;
                errorReporter.report(reportKey, String.format(Locale.US, "Error parsing CustomEvents value on key: %s, discarding entry", key));
            }
        }

        return result;
    }

    public final Collection<Object> convertCollection(String key, Collection<?> value) {
        Collection<Object> result = new ArrayList<>();

        // i counts every position, dropped ones included, so a report names the original index.
        // Example: [a, null, b] yields [a, b] and a report for position 1.
        int i = 0;

        for (Object o : value) {
            Object convertedValue = convertValue(key, o);
            if (convertedValue == null) {
                String reportKey = "CustomEvent_Collection_" + key + "_" + i;
                errorReporter.report(reportKey, String.format(Locale.US, "Error value on key: %s position %d is NULL! Discarding the entry", key, i));
            } else if (convertedValue != INVALID_VALUE) {
                result.add(convertedValue);
            } else {
                String reportKey = "CustomEvent_Collection_" + key + "_" + i;
                errorReporter.report(reportKey, String.format(Locale.US, "Error parsing CustomEvents value on key: %s position %d, discarding entry", key, i));
            }
            i++;
        }
        return result;
    }
}
