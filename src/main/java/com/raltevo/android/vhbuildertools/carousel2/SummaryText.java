/*
 * Immutable holder of four strings: title, subtitle, image URL and caption, each set once by the
 * constructor without checks.
 */
package com.raltevo.android.vhbuildertools.carousel2;

public final class SummaryText {
    public final String title;
    public final String subtitle;
    public final String imageUrl;
    public final String caption;

    public SummaryText(String title, String subtitle, String imageUrl, String caption) {
        this.title = title;
        this.subtitle = subtitle;
        this.imageUrl = imageUrl;
        this.caption = caption;
    }
}
