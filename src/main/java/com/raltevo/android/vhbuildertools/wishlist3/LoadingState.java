/*
 * Singleton PreviewConstantsHolder with no own fields; it is reachable only via INSTANCE.
 */
package com.raltevo.android.vhbuildertools.wishlist3;

public final class LoadingState extends PreviewConstantsHolder {
    public static final LoadingState INSTANCE = new LoadingState();

    private LoadingState() {
        super(null);
    }
}
