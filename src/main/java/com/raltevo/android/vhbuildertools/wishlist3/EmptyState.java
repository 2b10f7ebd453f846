/*
 * Field-less singleton PreviewConstantsHolder; its private constructor allows only INSTANCE.
 */
package com.raltevo.android.vhbuildertools.wishlist3;

public final class EmptyState extends PreviewConstantsHolder {
    public static final EmptyState INSTANCE = new EmptyState();

    private EmptyState() {
        super(null);
    }
}
