/*
 * Two public static int ids, not final, in a final class that cannot be instantiated.
 */
package com.raltevo.android.vhbuildertools.resources3;

public final class StringIds {
    private StringIds() {}

    public static int items_removed = 2131820546;
    /**
     * Three above items_removed, so the two values are not consecutive.
     */
    public static int see_products = 2131820549;
}
