/*
 * Singleton event with no data. Equality depends only on the class, so the constant hashCode stays
 * consistent with equals, and toString yields a fixed label.
 */
package com.raltevo.android.vhbuildertools.pdpevents;

public final class SizeClickEvent extends PdpEvent {
    public static final SizeClickEvent INSTANCE = new SizeClickEvent();

    private SizeClickEvent() {
        super();
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SizeClickEvent)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 444166636;
    }

    @Override
    public final String toString() {
        return "SizeClick";
    }
}
