/*
 * Base for all beacons: it fixes a start time at construction and takes a copy of the session's
 * view group, A/B test and dimension values. populate writes these shared fields into an event
 * builder, and subclasses call it before adding their own fields. isValid places dimensions that
 * were named before the page config knew them into their configured slots and reports valid only
 * when none remain pending. getBeaconType and getDuration return defaults that subclasses
 * override.
 */
package com.raltevo.android.vhbuildertools.beacon;

import com.raltevo.android.vhbuildertools.base.RumEvent;
import com.raltevo.android.vhbuildertools.event.AnalyticsEvent;
import com.raltevo.android.vhbuildertools.mpconfig.ConfigManager;
import com.raltevo.android.vhbuildertools.mpconfig.DimensionSpec;
import com.raltevo.android.vhbuildertools.mpconfig.PageConfig;
import com.raltevo.android.vhbuildertools.mpulse.MPulse;
import com.raltevo.android.vhbuildertools.mpulse.MPulseLog;
import com.raltevo.android.vhbuildertools.mpulse.MPulseState;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public abstract class Beacon {

    public boolean disabled = false;
    public String viewGroup = "";
    public String abTest = "";
    public String[] dimensions = null;
    public HashMap deferredDimensions = null;
    public boolean enabled = true;
    public final Date startTime = new Date();

    public Beacon() {
        this.disabled = false;

        // With no session this leaves the defaults: empty viewGroup and abTest, and null
        // dimensions and deferredDimensions.
        this.updateDimensions();
    }

    public double getDuration() {
        return -1;
    }

    public void populate(RumEvent.ActionEvent.Builder builder) {
        if (this.startTime != null) {
            builder.timestamp = this.startTime.getTime();
        }
        // The beacon type's index picks an entry of RumEvent.EventType by position; an index past
        // the end of that enum leaves eventType unset.
        if(getBeaconType().getIndex() < RumEvent.EventType.values().length) {
            builder.eventType = (RumEvent.EventType.values()[getBeaconType().getIndex()]);
        }
        if (this.abTest != null && this.abTest.length() > 0) {
            builder.abTest = (this.abTest);
        }
        if (this.viewGroup != null && this.viewGroup.length() > 0) {
            builder.viewGroup = (this.viewGroup);
        }
        if (this.dimensions != null) {
            builder.dimensions = new ArrayList<>();
            for (int i = 0; i < this.dimensions.length; i++) {
                // Null or empty entries become "", so each list position matches its array slot.
                String dimension = (this.dimensions[i]) != null && (this.dimensions[i]).length() > 0? (this.dimensions[i]):"";
                builder.dimensions.add(dimension);

            }
        }
    }

    public void updateDimensions() {
        if (MPulseState.session != null) {
            // The call to this.toString() runs any subclass override before that subclass's fields
            // are initialized, so ActionBeacon's lists and settings read as null here.
            MPulseLog.logDebug("MPBeacon", "Updating dimensions on beacon: " + this.toString());
            MPulse session = MPulseState.session;
            this.viewGroup = session.apiKey;
            this.abTest = session.sdkName;
            // Both the array and the map are copied, so later session changes don't reach this
            // beacon.
            this.dimensions = session.dimensionValues.clone();
            this.deferredDimensions = new HashMap<>(session.pendingDimensions);
        }
    }

    public boolean isValid() {
        // Try to apply the deferred custom dimensions from the config
        if (this.deferredDimensions != null && !this.deferredDimensions.isEmpty()) {
            try {
                PageConfig pageConfig = ConfigManager.getInstance().pageConfig;
                if (pageConfig != null) {
                    // Each entry is removed whether it was placed or dropped. For example, pending
                    // {"region":"eu"} with config index 2 sets dimensions[2] to "eu" and leaves
                    // the map empty, so the method returns true. With no page config, nothing is
                    // removed and the beacon stays invalid.
                    Iterator<Map.Entry<String, String>> entries = this.deferredDimensions.entrySet().iterator();
                    while (entries.hasNext()) {
                        Map.Entry<String, String> dim = entries.next();

                        DimensionSpec config = pageConfig.getDimension(dim.getKey());
                        if (config != null) {
                            // Found in config
                            this.dimensions[config.index] = dim.getValue();
                        } else {
                            // Not in config, drop it
                            MPulseLog.logWarning("MPBeacon", "Dimension '" + dim.getKey() + "' not found in config, removing.");
                        }
                        entries.remove();
                    }
                }
            } catch (Exception e) {
                // An exception, such as one from a null or too-short dimensions array, stops the
                // loop and leaves the current and remaining entries pending.
                MPulseLog.logWarningWithException("MPBeacon", "Error applying deferred custom dimensions", e);
            }

            // Are there any custom dimensions NOT yet known?
            return this.deferredDimensions.isEmpty();
        }

        // No deferred custom dimsions means we're good.
        return true;
    }

    public AnalyticsEvent getBeaconType() {
        return AnalyticsEvent.BATCH;
    }
}
