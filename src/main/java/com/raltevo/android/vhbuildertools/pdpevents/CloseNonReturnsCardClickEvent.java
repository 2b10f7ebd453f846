/*
 * Stateless singleton event. The private constructor keeps INSTANCE the only instance built,
 * equals accepts any object of this class, and the fixed hashCode keeps equal events hashing
 * alike. toString gives a short label.
 */
package com.raltevo.android.vhbuildertools.pdpevents;

public final class CloseNonReturnsCardClickEvent extends PdpEvent {
    public static final CloseNonReturnsCardClickEvent INSTANCE = new CloseNonReturnsCardClickEvent();

    private CloseNonReturnsCardClickEvent() {
        super();
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CloseNonReturnsCardClickEvent)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -276637787;
    }

    @Override
    public final String toString() {
        return "CloseNonReturnsCardClick";
    }
}
