/*
 * Base for a collected value that observers watch. The constructor takes its label and group from
 * an optional config. publish stores a new non-null value and notifies observers with a z record
 * holding the value's string form, a collector source tag, the group, a type from getValueType and
 * the label. Nothing is published until setEnabled(true), since enabled starts false.
 */
package com.raltevo.android.vhbuildertools.feedback;

import java.util.Observable;

public abstract class ObservableValue extends Observable {
    public String label;
    public Object value;
    public CollectorGroup source;
    public boolean enabled;

    public ObservableValue(CollectorConfig collectorConfig) {
        // Without a config, label and source stay null and are sent as null in every notification.
        if (collectorConfig != null) {
            label = collectorConfig.getName();
            source = collectorConfig.getGroup();
        }
    }

    public abstract Category createDescriptor();

    public void publish(Object object) {
        // A null argument and a disabled state are both ignored, leaving the old value in place
        // and sending no notification.
        if (object != null && enabled) {
            this.value = object;
            // setChanged must come first, because java.util.Observable's notifyObservers does
            // nothing unless the object is marked changed, and it clears that mark after
            // notifying.
            setChanged();
            notifyObservers(new com.zalbetia.digital.mobilesdk.z(value == null ? null : value.toString(), DataSourceType.collector, source, getValueType(), label));
        }
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public Object getValue() {
        return value;
    }

    /**
     * Picks the type from the stored value's runtime class, with null and any unlisted class
     * mapping to TypeString. So 3L gives TypeLong, but 2.5f, a Float, gives TypeString because
     * only Double is checked.
     */
    public CartApi getValueType() {
        if (value == null) {
            return CartApi.TypeString;
        }
        if (value instanceof Integer) {
            return CartApi.TypeInteger;
        }

        if (value instanceof Double) {
            return CartApi.TypeDouble;
        }
        if (value instanceof Long) {
            return CartApi.TypeLong;
        }
        if (value instanceof Boolean) {
            return CartApi.TypeBoolean;
        }
        return CartApi.TypeString; // by default converting all remaining to string value
    }
}
