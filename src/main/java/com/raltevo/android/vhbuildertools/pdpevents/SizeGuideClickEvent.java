/*
 * Data-free singleton event. Its private constructor leaves INSTANCE as the one instance built,
 * equals is true for any object of this class, and hashCode is a matching constant.
 */
package com.raltevo.android.vhbuildertools.pdpevents;

public final class SizeGuideClickEvent extends PdpEvent {
    public static final SizeGuideClickEvent INSTANCE = new SizeGuideClickEvent();

    private SizeGuideClickEvent() {
        super();
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SizeGuideClickEvent)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 630622728;
    }

    @Override
    public final String toString() {
        return "SizeGuideClick";
    }
}
