package com.raltevo.android.vhbuildertools.carousel2;

/**
 * Immutable holder whose fields are assigned in constructor-argument order.
 */
public final class SummaryText {
    public final String title;
    public final String subtitle;
    public final String imageUrl;
    public final String caption;

    public SummaryText(String str, String str2, String str3, String str4) {
        this.title = str;
        this.subtitle = str2;
        this.imageUrl = str3;
        this.caption = str4;
    }
}
