package com.raltevo.android.vhbuildertools.collections;

import com.raltevo.android.vhbuildertools.comparison.CompareToBuilder;

import java.io.Serializable;
import java.util.Map;

/**
 * A map entry whose key and value are both always null.
 */

public abstract class NullMapEntry implements Map.Entry, Comparable, Serializable {

    private static final long serialVersionUID = 4954918890077093841L;


    /**
     * Casts both sides to NullMapEntry, so comparing with any other type throws
     * ClassCastException.
     */
    public int compareTo(Object other) {
        NullMapEntry mapEntry = (NullMapEntry) this;
        CompareToBuilder bb = new CompareToBuilder();
        bb.append(mapEntry.getKey(), ( (NullMapEntry) other).getKey());
        bb.append(mapEntry.getValue(), ( (NullMapEntry) other).getValue());
        return bb.comparison;
    }

    /**
     * Gets the key from the entry.
     *
     * @return the immutable (null) key
     */

    public final Object getKey() {
        Object key = null;
        return key;
    }

    /**
     * Gets the value from the entry.
     *
     * @return the immutable (null) value
     */

    public final Object getValue() {
        Object value = null;
        return value;
    }

    /**
     * Gets the String representation of the entry.
     *
     * @return the entry as a string
     */

    public final String toString() {
        Object key = null;
        Object value = null;
        return "(" + key + "," + value + ")";
    }

    /**
     * Compares this Map Entry with another Map Entry.
     *
     * @param obj  the object to compare to
     * @return true if equal key and value
     */

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Any Map.Entry with a null key and a null value is equal to this entry, whatever its
        // class.
        if (obj instanceof Map.Entry == false) {
            return false;
        }
        Map.Entry other = (Map.Entry) obj;
        Object key = null;
        Object value = null;
        boolean bb = key == null ? other.getKey() == null : key.equals(other.getKey());
        bb = bb && (value == null ? other.getValue() == null : value.equals(other.getValue()));
        return bb;
    }

    /**
     * Gets a hashCode compatible with the equals method.
     *
     * @return a suitable hash code
     */

    public final int hashCode() {
        // Follows the Map.Entry hash rule, key hash XOR value hash; for two nulls that is 0 ^ 0 =
        // 0.
        Object key = null;
        Object value = null;
        return (key == null ? 0 : key.hashCode()) ^
            (value == null ? 0 : value.hashCode());
    }

}
