/*
 * Singleton event with no fields. INSTANCE is the only instance the private constructor allows,
 * equality depends on the class alone, and the constant hashCode stays consistent with that.
 */
package com.raltevo.android.vhbuildertools.pdpevents;

public final class ErrorTryAgainEvent extends PdpEvent {
    public static final ErrorTryAgainEvent INSTANCE = new ErrorTryAgainEvent();

    private ErrorTryAgainEvent() {
        super();
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ErrorTryAgainEvent)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 337327602;
    }

    @Override
    public final String toString() {
        return "ErrorTryAgain";
    }
}
