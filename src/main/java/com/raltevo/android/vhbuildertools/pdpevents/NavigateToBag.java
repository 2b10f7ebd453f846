/*
 * A data-free singleton built on ConstructorLockedBase; the private constructor leaves INSTANCE as
 * the only object, and equals, hashCode and toString are fixed per type.
 */
package com.raltevo.android.vhbuildertools.pdpevents;

public final class NavigateToBag extends ConstructorLockedBase {
    public static final NavigateToBag INSTANCE = new NavigateToBag();

    private NavigateToBag() {
        super();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Equality depends on type alone, so every NavigateToBag compares equal to INSTANCE.
        return !(other instanceof NavigateToBag) ? false : true;
    }

    @Override
    public final int hashCode() {
        return -1107455487;
    }

    @Override
    public final String toString() {
        return "NavigateToBag";
    }
}
