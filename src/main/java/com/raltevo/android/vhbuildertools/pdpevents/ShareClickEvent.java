/*
 * Field-free singleton event reached through INSTANCE. Any two objects of this class compare equal
 * and share one constant hash code, and toString returns a fixed label.
 */
package com.raltevo.android.vhbuildertools.pdpevents;

public final class ShareClickEvent extends PdpEvent {
    public static final ShareClickEvent INSTANCE = new ShareClickEvent();

    private ShareClickEvent() {
        super();
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ShareClickEvent)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1659400612;
    }

    @Override
    public final String toString() {
        return "ShareClick";
    }
}
