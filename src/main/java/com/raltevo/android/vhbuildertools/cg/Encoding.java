/*
 * Immutable value holding one non-null name, built only through the factory a; equality and
 * hashing use name alone, so equal names give interchangeable keys.
 */
package com.raltevo.android.vhbuildertools.cg;

import androidx.annotation.NonNull;

public final class Encoding {
    public final String name;

    private Encoding(@NonNull String str) {
        // The explicit check is needed because @NonNull is not enforced at runtime; a null name
        // throws NullPointerException instead of being stored.
        if (str != null) {
            this.name = str;
            return;
        }
        throw new NullPointerException("name is null");
    }

    public static Encoding a(String str) {
        return new Encoding(str);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Encoding)) {
            return false;
        }
        return this.name.equals(((Encoding) obj).name);
    }

    @Override
    public final int hashCode() {
        return 1000003 ^ this.name.hashCode();
    }

    @Override
    public final String toString() {
        return "Encoding{name=\"" + this.name + "\"}";
    }
}
