/*
 * Holds integer identifiers of string resources for the debug screens as static fields.
 * NavigationHeader, for one, passes debug_utils to stringResource to get its title.
 */
package com.raltevo.android.vhbuildertools.debug;

public final class AppStrings {
    public static int copy = 2131951911;
    public static int analytics_events = 2131951730;
    public static int view_analytics_events = 2131953004;
    public static int debug_utils = 2131951949;
    public static int environment = 2131952049;
    public static int production = 2131952707;
    public static int qa = 2131952721;
    public static int preprod = 2131952688;
    public static int apply = 2131951749;
    public static int device_id = 2131952026;
    public static int sdk_level = 2131952830;
    public static int version_code = 2131952999;
    public static int version_name = 2131953000;

    /**
     * The private constructor keeps the class from being instantiated.
     */
    private AppStrings() {
    }
}
