/*
 * Holds drawable resource identifiers as public static int fields, so code refers to each icon by
 * name rather than by number.
 */
package com.raltevo.android.vhbuildertools.pdpevents;

public final class DrawableRes {
    public static int ic_add_to_wishlist = 2131231047;
    public static int ic_arrow_left_imagegallery = 2131231049;
    public static int ic_arrow_right_imagegallery = 2131231051;
    public static int ic_bag = 2131231055;
    public static int ic_click_and_collect = 2131231082;
    public static int ic_close = 2131231090;
    public static int ic_close_black = 2131231091;
    public static int ic_info_circle = 2131231140;
    public static int ic_magnifying_glass = 2131231152;
    public static int ic_promote_delivery = 2131231189;
    public static int ic_share = 2131231198;
    public static int ic_size_guide = 2131231205;
    public static int ic_sort = 2131231206;
    public static int star_rating_empty = 2131231445;
    public static int star_rating_full = 2131231446;

    /**
     * The private constructor stops instantiation, so the class is used only through its static
     * fields.
     */
    private DrawableRes() {
    }
}
