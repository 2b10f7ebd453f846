/*
 * Singleton event without state. INSTANCE comes from the private constructor, every object of this
 * class equals every other, and the fixed hash code keeps hashing consistent with that. toString
 * returns a short label.
 */
package com.raltevo.android.vhbuildertools.pdpevents;

public final class TaggstarTagViewedEvent extends PdpEvent {
    public static final TaggstarTagViewedEvent INSTANCE = new TaggstarTagViewedEvent();

    private TaggstarTagViewedEvent() {
        super();
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TaggstarTagViewedEvent)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1558761476;
    }

    @Override
    public final String toString() {
        return "TaggstarTagViewed";
    }
}
