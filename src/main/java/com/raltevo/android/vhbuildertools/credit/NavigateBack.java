/*
 * Singleton marker object with type-based equality, a fixed hash code and its name as string form.
 */
package com.raltevo.android.vhbuildertools.credit;

public final class NavigateBack extends UtilityBase {
    public static final NavigateBack INSTANCE = new NavigateBack();

    private NavigateBack() {
        super();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Any NavigateBack equals another; the private constructor leaves INSTANCE as the only
        // one.
        return (obj instanceof NavigateBack) && true;
    }

    @Override
    public final int hashCode() {
        return 491550589;
    }

    @Override
    public final String toString() {
        return "NavigateBack";
    }
}
