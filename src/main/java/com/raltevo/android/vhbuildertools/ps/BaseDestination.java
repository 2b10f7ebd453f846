/*
 * Identity-based base whose equals also accepts a Destination whose getOriginal returns this very
 * instance; hashCode stays Object's identity hash.
 */
package com.raltevo.android.vhbuildertools.ps;

public abstract class BaseDestination {
    public static final int $stable = 0;

    public final boolean equals(Object obj) {
        return obj instanceof Destination ? this == ((Destination) obj).getOriginal() : this == obj;
    }

    public final int hashCode() {
        return super.hashCode();
    }
}
