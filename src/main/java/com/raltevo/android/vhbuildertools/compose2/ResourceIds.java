/*
 * Holds four integer resource identifiers as static, non-final fields; the private constructor
 * prevents instantiation.
 */
package com.raltevo.android.vhbuildertools.compose2;

public final class ResourceIds {

    public static int error_shop_data_missing = 2131952070;
    public static int generic_error_message = 2131952171;
    public static int try_again = 2131952964;
    public static int view_all = 2131953003;

    private ResourceIds() {
    }
}
