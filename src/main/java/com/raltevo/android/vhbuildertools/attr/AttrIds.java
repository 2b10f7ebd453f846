package com.raltevo.android.vhbuildertools.attr;

public final class AttrIds {
    /**
     * These fields are not final, so callers read the values at runtime instead of inlining them.
     */
    public static int alpha = 2130968628;
    public static int drawerLayoutStyle = 2130969001;
    public static int elevation = 2130969009;
    public static int font = 2130969110;
    public static int fontProviderAuthority = 2130969112;
    public static int fontProviderCerts = 2130969113;
    public static int fontProviderFetchStrategy = 2130969114;
    public static int fontProviderFetchTimeout = 2130969115;
    public static int fontProviderPackage = 2130969116;
    public static int fontProviderQuery = 2130969117;
    public static int fontStyle = 2130969119;
    public static int fontVariationSettings = 2130969120;
    public static int fontWeight = 2130969121;
    public static int ttcIndex = 2130969938;

    private AttrIds() {}
}
