/*
 * Field-less singleton PreviewConstantsHolder; the private constructor leaves INSTANCE as its only
 * instance.
 */
package com.raltevo.android.vhbuildertools.wishlist3;

public final class ContentState extends PreviewConstantsHolder {
    public static final ContentState INSTANCE = new ContentState();

    private ContentState() {
        super(null);
    }
}
