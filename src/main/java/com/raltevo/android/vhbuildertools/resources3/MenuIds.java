/*
 * Four public static int ids in a final class that cannot be instantiated, consecutive from
 * 2131689472 to 2131689475 in declaration order and not final, so any code can reassign them.
 */
package com.raltevo.android.vhbuildertools.resources3;

public final class MenuIds {
    private MenuIds() {}

    public static int bottom_nav_menu = 2131689472;
    public static int checkout_toolbar_menu = 2131689473;
    public static int default_toolbar_menu = 2131689474;
    public static int legacy_toolbar_menu = 2131689475;
}
