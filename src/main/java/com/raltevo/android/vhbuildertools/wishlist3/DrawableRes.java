/*
 * Static integer drawable resource ids, referenced by field name.
 */
package com.raltevo.android.vhbuildertools.wishlist3;

public final class DrawableRes {
    public static int empty_wishlist_heart = 2131230958;
    public static int ic_bin = 2131231059;

    private DrawableRes() {
    }
}
