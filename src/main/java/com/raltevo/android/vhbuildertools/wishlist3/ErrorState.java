/*
 * Singleton PreviewConstantsHolder without fields; INSTANCE is the only instance it allows.
 */
package com.raltevo.android.vhbuildertools.wishlist3;

public final class ErrorState extends PreviewConstantsHolder {
    public static final ErrorState INSTANCE = new ErrorState();

    private ErrorState() {
        super(null);
    }
}
