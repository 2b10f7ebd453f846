/*
 * Singleton UtilityBase value compared by type: the private constructor leaves instance as the
 * only object, equals accepts any RetryDocument, hashCode is one constant and toString gives the
 * class name.
 */
package com.raltevo.android.vhbuildertools.credit;

public final class RetryDocument extends UtilityBase {
    public static final RetryDocument instance = new RetryDocument();

    private RetryDocument() {
        super();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RetryDocument)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1897514750;
    }

    @Override
    public final String toString() {
        return "RetryDocument";
    }
}
