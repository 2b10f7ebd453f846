/*
 * Wraps a long pointer identifier with value-based equality, hashing and text form; the static
 * helpers do the same work on a bare long.
 */
package com.raltevo.android.vhbuildertools.pointer;

public final class PointerId {
    public final long value;

    private PointerId(long value) {
        this.value = value;
    }

    /**
     * Every call allocates a new wrapper, so compare with equals, not ==.
     */
    public static final PointerId of(long value) {
        return new PointerId(value);
    }

    public static final boolean areEqual(long value, long other) {
        return value == other;
    }

    // Implementation for Kotlin's custom toString()
    public static String toStringImpl(long value) {
        // For a value of 7 this returns PointerId(value=7).
        return "PointerId(value=" + value + ")";
    }

    @Override
    public final boolean equals(Object arg0) {
        // Equal only to another PointerId holding the same value: PointerId.of(5) equals
        // PointerId.of(5), but a plain Long 5 does not.
        if (arg0 instanceof PointerId) {
            long other = ((PointerId) arg0).value;
            return this.value == other;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Hashes the same long that equals compares, so equal ids always share a hash.
        return Long.hashCode(value);
    }

    @Override
    public final String toString() {
        return toStringImpl(value);
    }
}
