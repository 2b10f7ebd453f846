/*
 * Static int identifiers named for icons; the private constructor blocks instances.
 */
package com.raltevo.android.vhbuildertools.sizeguide;

public final class SizeGuideIcons {
    public static int ic_info = 2131231139;
    public static int ic_minus = 2131231165;

    private SizeGuideIcons() {
    }
}
