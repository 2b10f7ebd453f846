/*
 * Holds fixed int identifiers under attribute names, one field per name, in a class with a private
 * constructor so it is never instantiated. The fields are static but not final, so any code can
 * reassign them.
 */
package com.raltevo.android.vhbuildertools.attr;

public final class AttrIds {
    public static int alpha = 2130772020;
    public static int drawerLayoutStyle = 2130772393;
    public static int elevation = 2130772401;
    public static int font = 2130772502;
    public static int fontProviderAuthority = 2130772504;
    public static int fontProviderCerts = 2130772505;
    public static int fontProviderFetchStrategy = 2130772506;
    public static int fontProviderFetchTimeout = 2130772507;
    public static int fontProviderPackage = 2130772508;
    public static int fontProviderQuery = 2130772509;
    public static int fontStyle = 2130772511;
    public static int fontVariationSettings = 2130772512;
    public static int fontWeight = 2130772513;
    public static int ttcIndex = 2130773330;

    private AttrIds() {}
}
