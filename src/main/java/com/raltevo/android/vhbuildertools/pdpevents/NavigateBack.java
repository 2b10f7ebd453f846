/*
 * A PdpEvent singleton with no data; the private constructor makes INSTANCE the sole object, and
 * type-based equality with a fixed hashCode and name lets handlers match it by type.
 */
package com.raltevo.android.vhbuildertools.pdpevents;

public final class NavigateBack extends PdpEvent {
    public static final NavigateBack INSTANCE = new NavigateBack();

    private NavigateBack() {
        super();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Equality is by type alone, so any NavigateBack matches INSTANCE.
        return !(other instanceof NavigateBack) ? false : true;
    }

    @Override
    public final int hashCode() {
        return -174820365;
    }

    @Override
    public final String toString() {
        return "NavigateBack";
    }
}
